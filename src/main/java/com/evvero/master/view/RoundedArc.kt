/*
 * Draws a round-capped arc centered in the view that starts at the top and sweeps clockwise by a
 * percentage of a full circle. onSizeChanged sets the bounding oval, setValues sets color and
 * sweep, and onDraw paints only after both have happened.
 */
package com.evvero.master.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import kotlin.math.min

class RoundedArc : View {

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        mPaint.strokeWidth = strokeWidth
        mPaint.isDither = true

        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.pathEffect = corner
        mPaint.isAntiAlias = true
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(
        context,
        attributeSet,
        android.R.attr.textViewStyle
    )

    constructor(context: Context) : this(context, null, android.R.attr.textViewStyle)

    val mPaint: Paint = Paint()

    /*-------Arc based class members--------*/
    var corner: CornerPathEffect = CornerPathEffect(50f)
    var oval: RectF? = null
    /**
     * -90 degrees is the top of the oval, since Android angles start at the right and run
     * clockwise.
     */
    var startAngle = -90f
    var endAngle = 90f
    var strokeWidth = SimpleTooltipUtils.pxFromDp(10f)

    /*-------Generic class members-----------*/
    var canvasWidth = 0
    var canvasHeight = 0
    var mX = 0f
    var mY = 0f
    var radius = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        canvasWidth = w
        canvasHeight = h
        // The radius is inset by the stroke width so the stroke stays inside the view. For 200 by
        // 160 px with a 30 px stroke, the radius is 80 - 30 = 50.
        radius = min(w, h) / 2 - strokeWidth.toInt()
        mX = canvasWidth / 2f
        mY = canvasHeight / 2f
        oval = RectF(mX - radius, mY - radius, mX + radius, mY + radius)
    }

    var isValuesSet = false
    fun setValues(color: Int, percentage: Int) {
        isValuesSet = true
        // endAngle is passed to drawArc as the sweep, so 25 gives 90 degrees, from the top to the
        // right side.
        endAngle = percentage / 100f * 360f
        mPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (oval != null && isValuesSet) {
            canvas.drawArc(oval!!, startAngle, endAngle, false, mPaint)
        }
    }

}
