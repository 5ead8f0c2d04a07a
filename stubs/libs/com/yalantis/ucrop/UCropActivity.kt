/*
 * The screen reads only the image's bounds and returns a centred crop rectangle along with the
 * caller's output URI. Upstream uCrop's activity lets the user move and scale the crop and saves
 * the cropped image to that URI. This stub allows no adjustment and writes no output file.
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.yalantis.ucrop.view.Size2

/**
 * Stand-in for the uCrop fork's crop screen (the fork is not served). It shows the picked image
 * with the done button and returns the largest centred area of the asked aspect ratio
 * ("AspectRatioX" / "AspectRatioY"; the whole image when none is asked), with the result extras
 * that CropImageContract reads.
 */
class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val image = ImageView(this).apply {
            runCatching { contentResolver.openInputStream(input!!).use { setImageBitmap(BitmapFactory.decodeStream(it)) } }
        }
        val done = Button(this).apply {
            text = intent.getStringExtra("com.yalantis.ucrop.BUTTON")
            setOnClickListener { finishWith(input) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
    }

    private fun finishWith(input: Uri?) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            contentResolver.openInputStream(input!!).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
            finish()
            return
        }
        val ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f)
        val ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0f)
        var width = options.outWidth
        var height = options.outHeight
        if (ratioX > 0f && ratioY > 0f) {
            if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).toInt()
            else height = (width * ratioY / ratioX).toInt()
        }
        setResult(RESULT_OK, Intent()
            .putExtra(UCrop.EXTRA_INPUT_URI, input)
            .putExtra(UCrop.EXTRA_OUTPUT_URI, intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI))
            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
            .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, (options.outWidth - width) / 2)
            .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, (options.outHeight - height) / 2)
            .putExtra(UCrop.EXTRA_SIZE, Size2(options.outWidth, options.outHeight))
            .putExtra(UCrop.EXTRA_ID, intent.getStringExtra(UCrop.EXTRA_ID))
            .putExtra(UCrop.EXTRA_POSITION, intent.getIntExtra(UCrop.EXTRA_POSITION, 0)))
        finish()
    }
}
