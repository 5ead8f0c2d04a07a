package com.meltafen.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** A card cut to a circle: its corner radius is half its smaller side. */
class CircularCardView(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = minOf(w, h) / 2f
    }
}
