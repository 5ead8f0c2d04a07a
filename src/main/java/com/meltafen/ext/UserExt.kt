package com.meltafen.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltafen.repository.remote.model.response.auth.PhotoObj
import com.meltafen.repository.remote.model.response.auth.UserResponse

/**
 * A user's photos in their order. Like texts, a value of an extension function type: called as
 * `photosSorted(user)` and as `user.photosSorted()`.
 */
val photosSorted: UserResponse.() -> List<PhotoObj> = {
    photos.orEmpty().sortedBy { it.order ?: Int.MAX_VALUE }
}

/** The address of the user's first photo, or null without photos. */
val firstPhoto: UserResponse.() -> String? = {
    photosSorted().firstOrNull()?.let { it.middle ?: it.original ?: it.picture }
}

/** The crop area of the first photo; the profile's photos carry none, so it is null. */
val firstTargetArea: UserResponse.() -> String? = { null }

/** Loads the photo at url into the view, at most width pixels wide; onReady or onError follows. */
fun setupImage(
    imageView: ImageView,
    context: Context,
    url: String?,
    targetArea: String?,
    sex: String?,
    onReady: () -> Unit = {},
    onError: () -> Unit = {},
    width: Int = Target.SIZE_ORIGINAL
) {
    Glide.with(context)
        .load(url)
        .override(width, Target.SIZE_ORIGINAL)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                onError()
                // false lets Glide go on and show its error drawable in the view.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onReady()
                // false lets Glide put the image in the view itself. true would leave that to the
                // listener.
                return false
            }
        })
        .into(imageView)
}
