package com.meltafen.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.meltafen.repository.room.repo.SettingsRepository
import java.io.File

/**
 * Makes a JPEG of a picked image within the photo limits of the backend's init call: pwi/phe
 * minimal and pmw/pmh maximal width/height in px, pwe/pmwe minimal and maximal size in bytes.
 * It fails when the picture is too small (size), its JPEG too light (weight) or, even at the
 * lowest quality tried, too heavy (compression).
 */
object ImageCompressionUtils {
    class WrongWeightException : Exception()
    class WrongSizeException : Exception()
    class TooLongCompressionException : Exception()

    fun compress(context: Context, uri: Uri, settings: SettingsRepository): File {
        /**
         * A missing or non-numeric setting falls back to the default.
         */
        fun limit(key: String, default: Int) = settings.getValue(key, null)?.toIntOrNull() ?: default
        /**
         * Only the size is read here and no pixels are allocated. The stream is opened again below
         * because decoding consumes it.
         */
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth < limit("pwi", 1) || bounds.outHeight < limit("phe", 1)) throw WrongSizeException()
        // scaled down to fit the maximal width and height, never up
        val scale = minOf(1f, limit("pmw", 2048).toFloat() / bounds.outWidth, limit("pmh", 2048).toFloat() / bounds.outHeight)
        val width = maxOf(1, (bounds.outWidth * scale).toInt())
        val height = maxOf(1, (bounds.outHeight * scale).toInt())
        val options = BitmapFactory.Options().apply { inSampleSize = 1 }
        /**
         * The sample size doubles while the halved decode still covers the target. For example,
         * 8000x6000 for 2048x1536 stops at 2 and decodes 4000x3000.
         */
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2
        }
        val decoded = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw WrongSizeException()
        val bitmap = Bitmap.createScaledBitmap(decoded, width, height, true)
        /**
         * The name is fixed, so each call overwrites the previous file.
         */
        val file = File(context.cacheDir, "upload.jpg")
        /**
         * Quality runs 90, 80, …, 30, seven tries, and the first one under the maximum is kept.
         */
        for (quality in 90 downTo 30 step 10) {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            if (file.length() <= limit("pmwe", Int.MAX_VALUE)) {
                // A lower quality only makes the file lighter, so a file under the minimum fails
                // here without another try.
                if (file.length() < limit("pwe", 0)) throw WrongWeightException()
                return file
            }
        }
        throw TooLongCompressionException()
    }
}
