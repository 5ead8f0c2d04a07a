/*
 * Launches the crop screen through the Activity Result API and turns its reply into a CropResult.
 * createIntent packs the caller's UInputParams, a fixed aspect ratio, on-screen texts and a cache
 * output path into extras for UCropActivity. parseResult then reads offsets, output size, original
 * size, id and position back out of the returned Intent, or reports an error or a cancellation.
 */
package com.meltafen.view.activity.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.meltafen.ext.texts
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

class CropImageContract : ActivityResultContract<UInputParams, CropResult>() {

    override fun createIntent(context: Context, input: UInputParams): Intent {
        val bundle = Bundle()
        // These two values are passed as the X and Y aspect ratio, so the crop frame keeps the
        // proportion 218:379.
        val contentWidth = 218.0f
        val contentHeight = 379.0f
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", contentWidth)
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", contentHeight)
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, input.uri)
        // Id and position play no part in the crop itself. parseResult reads them back with
        // UCrop.getId and UCrop.getPosition, so the result carries them.
        bundle.putString("com.yalantis.ucrop.ID", input.id)
        bundle.putInt("com.yalantis.ucrop.POSITION", input.position)
        bundle.putParcelable("com.yalantis.ucrop.SIZE_2", input.size)
        bundle.putIntegerArrayList("com.yalantis.ucrop.TargetArea", input.targetArea)
        bundle.putString("com.yalantis.ucrop.TITLE", context.texts("photo_position_customization_title"))
        bundle.putString("com.yalantis.ucrop.DESCR", context.texts("photo_position_customization_ios_description"))
        bundle.putString("com.yalantis.ucrop.BUTTON", context.texts("done_button"))
        bundle.putString("com.yalantis.ucrop.INFO", context.texts("photo_position_customization_info"))
        val cacheDir: File = context.cacheDir
        // Every launch writes to the same sample.jpg in the app cache directory, so successive
        // crops share one output path.
        val file: File = File(cacheDir, "sample.jpg")
        val destinationUri = Uri.fromFile(file)
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)

        val intent = Intent(context, UCropActivity::class.java)
        intent.putExtras(bundle)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropResult {
        return when {
            // A null intent and RESULT_CANCELED both become a result with isCanceled set.
            // RESULT_ERROR is checked only after that.
            intent != null && resultCode != Activity.RESULT_CANCELED -> {
                if (resultCode == UCrop.RESULT_ERROR) {
                    CropResult(error = UCrop.getError(intent))
                } else {
                    val inputUri = UCrop.getInputUri(intent)
                    val offsetX = UCrop.getOutputOffsetX(intent)
                    val offsetY = UCrop.getOutputOffsetY(intent)
                    // The locals are named crosswise and also passed crosswise below. The local
                    // width holds the output height and goes into the height parameter, so
                    // CropResult.width ends up with UCrop's output width.
                    val width = UCrop.getOutputImageHeight(intent)
                    val height = UCrop.getOutputImageWidth(intent)
                    val originalSize = UCrop.getOriginalSize(intent)
                    val position = UCrop.getPosition(intent)
                    val id = UCrop.getId(intent)
                    // The original dimensions stay null when UCrop.getOriginalSize returns null.
                    val originalWidth = originalSize?.width
                    val originalHeight = originalSize?.height
                    CropResult(
                        id,
                        offsetX,
                        offsetY,
                        height,
                        width,
                        originalWidth,
                        originalHeight,
                        inputUri,
                        position,
                        false,
                        error = null
                    )
                }
            }
            else -> CropResult(isCanceled = true)
        }
    }
}
