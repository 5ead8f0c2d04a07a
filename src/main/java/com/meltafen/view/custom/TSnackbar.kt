package com.meltafen.view.custom

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meltafen.ext.px
import com.meltafen.ext.setupImage

/**
 * The app's own top banner: a photo, a title and a text over the top of a screen, shown for a
 * while; a tap on it does what its caller set on [SnackbarLayout.relative].
 */
class TSnackbar private constructor(private val parent: ViewGroup, val view: SnackbarLayout, private val duration: Int) {

    class SnackbarLayout(parent: ViewGroup) : FrameLayout(parent.context) {
        val relative = RelativeLayout(context)
        val image = ImageView(context)
        val title = TextView(context)
        val text = TextView(context)

        init {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(12.px, 12.px, 12.px, 12.px)
            }
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            title.setTextColor(Color.WHITE)
            title.textSize = 16f
            text.setTextColor(Color.WHITE)
            texts.addView(title)
            texts.addView(text)
            row.addView(image, LinearLayout.LayoutParams(40.px, 40.px).apply { marginEnd = 12.px })
            row.addView(texts)
            relative.addView(row)
            relative.setBackgroundColor(Color.parseColor("#E6323232"))
            addView(relative, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Adds the banner at the top of its parent; it goes after its duration. */
    fun show() {
        parent.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        view.postDelayed({ dispatchDismiss(DISMISS_EVENT_TIMEOUT) }, duration.toLong())
    }

    /** Removes the banner; event tells why (0 swipe, 2 timeout, 3 manual). */
    fun dispatchDismiss(event: Int) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    companion object {
        const val LENGTH_LONG = 3500
        const val DISMISS_EVENT_TIMEOUT = 2

        /** A banner in the view (a container, or the screen that holds the view). */
        fun make(
            view: View,
            text: String,
            title: String? = null,
            drawableUrl: String? = null,
            sex: String? = null,
            targetArea: String? = null,
            topInset: Int = 0
        ): TSnackbar {
            val parent = view as? ViewGroup ?: view.rootView as ViewGroup
            val layout = SnackbarLayout(parent)
            layout.setPadding(0, topInset, 0, 0)
            layout.text.text = text
            layout.title.text = title
            layout.title.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
            if (drawableUrl != null) {
                setupImage(layout.image, parent.context, drawableUrl, targetArea, sex)
            } else {
                layout.image.visibility = View.GONE
            }
            return TSnackbar(parent, layout, LENGTH_LONG)
        }
    }
}
