// Stand-in for chatkit (com.stfalcon:chatkit), which no registry serves: the avatar loader that the
// list's adapter takes; the stand-in's list shows no avatars.
package com.stfalcon.chatkit.commons

import android.widget.ImageView

fun interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String?, payload: Any?)
}
