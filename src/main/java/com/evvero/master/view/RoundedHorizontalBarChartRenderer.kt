/*
 * Draws the bars of a horizontal bar chart with rounded ends: the base end (left) takes leftRadius
 * and the value end (right) takes rightRadius, so a chart can round only the end away from the axis.
 */
package com.evvero.master.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class RoundedHorizontalBarChartRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : HorizontalBarChartRenderer(chart, animator, viewPortHandler) {

    private var leftRadius = 0f
    private var rightRadius = 0f
    private val path = Path()
    private val rect = RectF()

    fun setLeftRadius(radius: Float) {
        leftRadius = radius
    }

    fun setRightRadius(radius: Float) {
        rightRadius = radius
    }

    override fun drawBar(c: Canvas, bar: RectF, paint: Paint) {
        rect.set(bar)
        rect.sort()
        // A radius never exceeds half the bar's height, or the two corners of an end would overlap.
        val left = minOf(leftRadius, rect.height() / 2f, rect.width() / 2f)
        val right = minOf(rightRadius, rect.height() / 2f, rect.width() / 2f)
        path.reset()
        path.addRoundRect(
            rect,
            floatArrayOf(left, left, right, right, right, right, left, left),
            Path.Direction.CW
        )
        c.drawPath(path, paint)
    }
}
