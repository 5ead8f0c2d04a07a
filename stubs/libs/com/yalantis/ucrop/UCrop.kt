package com.yalantis.ucrop

import android.content.Intent
import android.net.Uri
import com.yalantis.ucrop.view.Size2

/**
 * Stand-in for the project's uCrop fork (not served): the members of its UCrop that the app calls.
 * Upstream uCrop's UCrop is final and lacks the fork's input URI, size, position and id, so the
 * two cannot be combined; the keys are upstream's where upstream has them.
 */
object UCrop {
    const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
    const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
    const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
    const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"
    const val EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX"
    const val EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY"
    const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
    const val EXTRA_ID = "com.yalantis.ucrop.ID"
    const val EXTRA_POSITION = "com.yalantis.ucrop.POSITION"
    const val EXTRA_SIZE = "com.yalantis.ucrop.SIZE_2"
    const val RESULT_ERROR = 96

    fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as? Throwable

    fun getInputUri(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_INPUT_URI)

    fun getOutputOffsetX(intent: Intent) = intent.getIntExtra(EXTRA_OUTPUT_OFFSET_X, 0)

    fun getOutputOffsetY(intent: Intent) = intent.getIntExtra(EXTRA_OUTPUT_OFFSET_Y, 0)

    fun getOutputImageWidth(intent: Intent) = intent.getIntExtra(EXTRA_OUTPUT_IMAGE_WIDTH, -1)

    fun getOutputImageHeight(intent: Intent) = intent.getIntExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, -1)

    fun getOriginalSize(intent: Intent): Size2? = intent.getParcelableExtra(EXTRA_SIZE)

    fun getPosition(intent: Intent) = intent.getIntExtra(EXTRA_POSITION, 0)

    fun getId(intent: Intent): String? = intent.getStringExtra(EXTRA_ID)
}
