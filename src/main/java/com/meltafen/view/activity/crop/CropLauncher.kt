package com.meltafen.view.activity.crop

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.yalantis.ucrop.UCrop

/**
 * The crop launcher as ErrorProcessUtil.startCrop takes it: the crop Intent's input Uri goes
 * through CropImageContract, whose result the fragment's callback gets.
 */
fun ActivityResultLauncher<UInputParams>.asIntentLauncher(): ActivityResultLauncher<Intent> {
    val crop = this
    return object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) =
            crop.launch(UInputParams(null, input.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!, null, null, 0), options)

        override fun unregister() = crop.unregister()

        /**
         * Launches always go through crop; this contract is only what gets reported.
         */
        override fun getContract(): ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
    }
}
