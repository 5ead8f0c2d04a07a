/*
 * Builds a Glide resource from an already-decoded source, choosing the kind of resource by the
 * integer passed to the constructor. Ids 0, 1 and 2 wrap a File, a Bitmap or a Drawable as they
 * are. Any other id treats the source as an image file and reads only its bounds and EXIF
 * orientation. It then returns those bounds as BitmapFactory.Options, with width and height
 * swapped when the image is rotated a quarter turn. handles accepts every source for every id, so
 * the id alone decides the path.
 */
package com.bumptech.glide.load.resource.file

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.gif.GifDrawableResource

import java.io.File

/**
 * The source is cast to the type implied by classId, so a mismatched source throws
 * ClassCastException instead of returning null.
 */
class FileDecoder(val classId: Int) : ResourceDecoder<Any, Any> {
    override fun decode(source: Any, width: Int, height: Int, options: Options): com.bumptech.glide.load.engine.Resource<Any>? {
        return when (classId) {
            0 -> {
                val file = source as java.io.File
                FileResource(file) as Resource<Any>
            }
            1 -> {
                val bitmap = source as Bitmap
                SimpleResource(bitmap)
            }
            2 -> {
                val gifDrawable = source as Drawable?
                if (gifDrawable != null) GifDrawableResource(gifDrawable, 1) else null
            }
            else -> {
                val file = source as java.io.File
                // Only the image bounds are decoded, not the pixels
                val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options()
                bitmapOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, bitmapOptions)
                val exif = ExifInterface(file.absolutePath)
                val orientation = exif.getAttributeInt(

                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED,

                )
                // Each orientation maps to the rotation its pixels need, with transpose and
                // transverse counted as 90 and 270. Unknown or missing tags give 0.
                val degree = when (orientation) {

                    ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90

                    ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180

                    ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270

                    else -> 0
                }
                val outHeight = bitmapOptions.outHeight
                val outWidth = bitmapOptions.outWidth
                // For a 4000x3000 file tagged ROTATE_90, the returned options report width 3000
                // and height 4000.
                if (degree == 90 || degree == 270) {
                    bitmapOptions.outHeight = outWidth
                    bitmapOptions.outWidth = outHeight
                }
                // The result wraps the options object, not a bitmap; no pixels are decoded on this
                // path.
                SimpleResource(bitmapOptions)
            }
        }
    }

    /**
     * Every branch returns true, so this decoder claims all sources for every classId.
     */
    override fun handles(source: Any, options: Options): Boolean {
        return when (classId) {
            0 -> true
            1 -> true
            2 -> true
            else -> true
        }
    }
}
