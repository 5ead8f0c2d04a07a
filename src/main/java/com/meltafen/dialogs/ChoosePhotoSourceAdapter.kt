/*
 * Shows a fixed two-row list of photo sources, library first and camera second, and reports the
 * tapped source to the listener given at construction. getItemViewType maps each source to view
 * type 0 or 1. RecyclerView passes that type to onCreateViewHolder, which builds the matching
 * holder, and then to onBindViewHolder, which casts to that holder and binds a click lambda
 * carrying the row's source. The casts only hold because both methods use the same type numbers.
 */
package com.meltafen.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.meltafen.databinding.CameraPhotoSourceItemBinding
import com.meltafen.databinding.LibraryPhotoSourceItemBinding
import com.meltafen.view.activity.intro.PhotoSource
import com.meltafen.view.fragment.fillData.ChoosePhotoDialogFragment.SourceListener as ChoosePhotoListener

import com.meltafen.ext.texts

class ChoosePhotoSourceAdapter(
    @JvmField val selectedSourceClickListener: ChoosePhotoListener
): RecyclerView.Adapter<ViewHolder>() {

    /**
     * Order fixes the positions: position 0 is LIBRARY and position 1 is CAMERA. The list is never
     * reassigned, so getItemCount returns 2.
     */
    @JvmField
    val dataSource = listOf(PhotoSource.LIBRARY, PhotoSource.CAMERA)

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Example: position 0 holds LIBRARY and yields 0, while position 1 holds CAMERA and yields 1;
     * any source other than LIBRARY gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSource[position] == PhotoSource.LIBRARY) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = dataSource[position]
        // The source is stored as the row view's tag, so code holding only the view can read which
        // source it shows.
        holder.itemView.tag = element
        when(getItemViewType(position))  {
            0 -> {
                holder as LibraryViewHolder
                // The same listener goes to every row; only the element tells the callback which
                // source was chosen.
                holder.bind { selectedSourceClickListener.onSourceSelected(element) }
            }
            1 -> {
                holder as CameraViewHolder
                holder.bind { selectedSourceClickListener.onSourceSelected(element) }
            }
            else -> {
                holder as CameraViewHolder
                holder.bind { selectedSourceClickListener.onSourceSelected(element) }
            }
        }
    }

    /**
     * Each type inflates its own binding with attachToRoot false, since RecyclerView adds the row
     * to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when(viewType) {
            0 -> {
                val binding = LibraryPhotoSourceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LibraryViewHolder(binding)
            }
            1 -> {
                val binding = CameraPhotoSourceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CameraViewHolder(binding)
            }
            else -> {
                val binding = CameraPhotoSourceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CameraViewHolder(binding)
            }
        }
    }

    class LibraryViewHolder (@JvmField val binding : LibraryPhotoSourceItemBinding) : ViewHolder(binding.root) {
        /**
         * The label is looked up by string key through texts with the row's context. The listener
         * goes into the binding's clickListener variable rather than being set on a view here.
         */
        fun bind(listener: View.OnClickListener) = with(itemView) {
            val buttonText = texts(context, "add_photo_source_option_button_library")
            binding.button.text = buttonText
            binding.clickListener = listener
        }
    }

    /**
     * Works like LibraryViewHolder, but with the camera item layout and the camera label key.
     */
    class CameraViewHolder (@JvmField val binding : CameraPhotoSourceItemBinding) : ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener) = with(itemView) {
            val buttonText = texts(context, "add_photo_source_option_button_camera")
            binding.button.text = buttonText
            binding.clickListener = listener
        }
    }

}
