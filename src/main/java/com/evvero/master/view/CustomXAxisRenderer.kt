/*
 * Draws axis labels for a horizontal bar chart that can span several lines. Each formatted label
 * is split on newline characters and the pieces are stacked downward from the given point, all
 * with the renderer's label paint, anchor and angle.
 */
package com.evvero.master.view

import android.graphics.Canvas
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?, chart: HorizontalBarChart
) : XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, trans, chart) {

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        val lines = formattedLabel.split("\n")
        // The first line is drawn at the given position unchanged, so a label with no newline
        // draws as one line.
        Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees)
        for (i in 1 until lines.size) {
            Utils.drawXAxisValue(
                c,
                lines[i],
                x,
                y + (i * mAxisLabelPaint.textSize),
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
        }
    }
}
