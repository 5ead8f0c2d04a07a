// Stand-in for crystalrangeseekbar's CrystalRangeSeekbar (the library is not served here): a bar
// with two thumbs that holds a range and its selected pair, moved by touch, with the members that
// the app calls.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The attrs reach only View here: XML settings such as min_value, max_value, steps or the bar and
 * thumb colors are not read, unlike the library, which takes them from attrs, and the bar and
 * thumbs are always drawn in fixed colors.
 */
class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var minValue = 0f
    private var maxValue = 100f
    private var minStart = 0f
    private var maxStart = 100f
    private var selectedMin = 0f
    private var selectedMax = 100f
    private var movingMin = true
    private var changeListener: OnRangeSeekbarChangeListener? = null
    private var finalListener: OnRangeSeekbarFinalValueListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 6f }

    fun setMinValue(value: Float): CrystalRangeSeekbar { minValue = value; return this }
    fun setMaxValue(value: Float): CrystalRangeSeekbar { maxValue = value; return this }
    fun setMinStartValue(value: Float): CrystalRangeSeekbar { minStart = value; return this }
    fun setMaxStartValue(value: Float): CrystalRangeSeekbar { maxStart = value; return this }

    /** Takes the values set before: the selected pair becomes the start pair, kept in range. */
    fun apply() {
        selectedMin = minStart.coerceIn(minValue, maxValue)
        selectedMax = maxStart.coerceIn(selectedMin, maxValue)
        changeListener?.valueChanged(selectedMin.roundToInt(), selectedMax.roundToInt())
        invalidate()
    }

    fun getSelectedMinValue(): Number = selectedMin.roundToInt()
    fun getSelectedMaxValue(): Number = selectedMax.roundToInt()

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        changeListener = listener
        listener?.valueChanged(getSelectedMinValue(), getSelectedMaxValue())
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener?) {
        finalListener = listener
    }

    private val span get() = (width - paddingLeft - paddingRight).coerceAtLeast(1)
    private fun xOf(value: Float) = paddingLeft + span * (value - minValue) / (maxValue - minValue).coerceAtLeast(1f)
    private fun valueAt(x: Float) = (minValue + (x - paddingLeft) / span * (maxValue - minValue)).coerceIn(minValue, maxValue)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val value = valueAt(event.x)
        if (event.action == MotionEvent.ACTION_DOWN) {
            movingMin = abs(value - selectedMin) <= abs(value - selectedMax)
        }
        if (movingMin) selectedMin = value.coerceAtMost(selectedMax) else selectedMax = value.coerceAtLeast(selectedMin)
        changeListener?.valueChanged(getSelectedMinValue(), getSelectedMaxValue())
        if (event.action == MotionEvent.ACTION_UP) {
            finalListener?.finalValue(getSelectedMinValue(), getSelectedMaxValue())
        }
        invalidate()
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(48, heightMeasureSpec))

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
        paint.color = Color.rgb(0xD8, 0x1B, 0x60)
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint)
        canvas.drawCircle(xOf(selectedMin), y, 16f, paint)
        canvas.drawCircle(xOf(selectedMax), y, 16f, paint)
    }
}
