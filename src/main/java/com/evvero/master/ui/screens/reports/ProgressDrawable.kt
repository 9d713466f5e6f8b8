/*
 * The bar of a ProgressAdapter row: a rounded pale track with a rounded fill in the row's colour,
 * as wide as the progress share (0 to 100) of the bounds.
 */
package com.evvero.master.ui.screens.reports

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class ProgressDrawable : Drawable() {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFEEF0F4.toInt() }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var progress = 0f

    fun updateColor(color: Int) {
        fillPaint.color = color
        invalidateSelf()
    }

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 100f)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val radius = bounds.height() / 2f
        rect.set(bounds)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        rect.right = bounds.left + bounds.width() * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        trackPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        trackPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
