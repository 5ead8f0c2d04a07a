// Stand-in for crystalrangeseekbar's CrystalSeekbar (the library is not served here): a bar with
// one thumb that holds a range and its selected value, moved by touch, with the members that the
// app calls.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener
import kotlin.math.roundToInt

/**
 * The attrs reach only View here: XML settings such as min_value, max_value, steps or the bar and
 * thumb colors are not read, unlike the library, which takes them from attrs, and the bar and
 * thumb are always drawn in fixed colors.
 */
class CrystalSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var minValue = 0f
    private var maxValue = 100f
    private var minStart = 0f
    private var selected = 0f
    private var changeListener: OnSeekbarChangeListener? = null
    private var finalListener: OnSeekbarFinalValueListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 6f }

    fun setMinValue(value: Float): CrystalSeekbar { minValue = value; return this }
    fun setMaxValue(value: Float): CrystalSeekbar { maxValue = value; return this }
    fun setMinStartValue(value: Float): CrystalSeekbar { minStart = value; return this }

    /** Takes the values set before: the selected value becomes the start value, kept in range. */
    fun apply() {
        selected = minStart.coerceIn(minValue, maxValue)
        changeListener?.valueChanged(getSelectedMinValue())
        invalidate()
    }

    fun getSelectedMinValue(): Number = selected.roundToInt()

    fun setOnSeekbarChangeListener(listener: OnSeekbarChangeListener?) {
        changeListener = listener
        listener?.valueChanged(getSelectedMinValue())
    }

    fun setOnSeekbarFinalValueListener(listener: OnSeekbarFinalValueListener?) {
        finalListener = listener
    }

    private val span get() = (width - paddingLeft - paddingRight).coerceAtLeast(1)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        selected = (minValue + (event.x - paddingLeft) / span * (maxValue - minValue)).coerceIn(minValue, maxValue)
        changeListener?.valueChanged(getSelectedMinValue())
        if (event.action == MotionEvent.ACTION_UP) finalListener?.finalValue(getSelectedMinValue())
        invalidate()
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(48, heightMeasureSpec))

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val x = paddingLeft + span * (selected - minValue) / (maxValue - minValue).coerceAtLeast(1f)
        paint.color = Color.LTGRAY
        canvas.drawLine(x, y, (width - paddingRight).toFloat(), y, paint)
        paint.color = Color.rgb(0xD8, 0x1B, 0x60)
        canvas.drawLine(paddingLeft.toFloat(), y, x, y, paint)
        canvas.drawCircle(x, y, 16f, paint)
    }
}
