/*
 * An ImageSpan that draws its drawable centred on the line's height instead of on the baseline,
 * for icons set into text by CapUtil, CountryFlagGenerator, the profile screens and the tutor chat.
 */
package com.evvero.master.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

//Special class for aligning the bitmap icon as per maximum height of line.
//The icon will align to the center of line
class CenteredImageSpanSubclass(drawable: Drawable) : ImageSpan(drawable) {

    /**
     * Draws the drawable itself instead of using ImageSpan's baseline placement, working in a
     * saved canvas state so the translation does not leak to later text.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        canvas.save()
        val b = drawable
        // The line's top plus half the line height minus half the icon height. For example, a
        // 60-pixel line and a 40-pixel icon give an offset of 10 below the line's top, centring
        // the icon vertically.
        val transY = top + ((bottom - top) / 2
                - b.bounds.height() / 2)
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
