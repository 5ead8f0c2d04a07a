package com.meltafen.view.fragment.fillData

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltafen.dialogs.ChoosePhotoSourceAdapter
import com.meltafen.view.activity.intro.PhotoSource
import java.io.File

/**
 * Asks where a new photo comes from (library or camera), gets it and hands its Uri to the parent
 * fragment, an OnImageSelectedListener, with the photo's position.
 */
class ChoosePhotoDialogFragment : DialogFragment() {

    interface OnImageSelectedListener {
        fun onImageSelected(uri: Uri, position: Int)
    }

    fun interface SourceListener {
        fun onSourceSelected(source: PhotoSource)
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { selected(it) } ?: dismissAllowingStateLoss()
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { selected(save(it)) } ?: dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ChoosePhotoSourceAdapter(SourceListener { source ->
                if (source == PhotoSource.LIBRARY) pickImage.launch("image/*") else takePicture.launch(null)
            })
        }

    private fun save(bitmap: Bitmap): Uri {
        val file = File(requireContext().cacheDir, "camera.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    private fun selected(uri: Uri) {
        (parentFragment as? OnImageSelectedListener)?.onImageSelected(uri, requireArguments().getInt(ARG_POSITION))
        dismissAllowingStateLoss()
    }

    companion object {
        const val ARG_POSITION = "ARG_POSITION"
    }
}
