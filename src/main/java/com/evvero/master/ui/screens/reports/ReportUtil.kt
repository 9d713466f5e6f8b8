/*
 * Shared helpers for the report screens: a color chosen from a percentage, and a preconfigured
 * tooltip builder.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.evvero.master.R

object ReportUtil {

    /**
     * The ranges overlap at 40 and the first match wins: 0 to 40 get the first color, 41 to 80 the
     * second, and 81 and above the last.
     */
    fun getPercentColor(percent: Long): Int {
        when (percent) {
            in 0..40 -> return Color.parseColor("#ed1b36")
            in 40..80 -> return Color.parseColor("#e8bf21")
            else -> return Color.parseColor("#4dcb5c")
        }
    }

    /**
     * Returns the builder rather than a built balloon, so each caller sets its own text before
     * build; the typeface falls back to the default when the font cannot be loaded.
     */
    fun createBalloon(context:Context):Balloon.Builder {
        return Balloon.Builder(context)
            .setMaxWidthResource(R.dimen._250swdp)
            // Int.MIN_VALUE lets the balloon wrap its content height
            .setHeight(Int.MIN_VALUE)
            .setTextColorResource(R.color.white)
            .setTextSizeResource(R.dimen._11swdp)
            .setTextTypeface(ResourcesCompat.getFont(context, R.font.poppins) ?: Typeface.DEFAULT)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(6)
            .setArrowPosition(0.5f)
            .setPadding(6)
            .setMarginHorizontal(10)
            .setCornerRadius(6f)
            .setBackgroundColorResource(R.color.tab_text_color_selected)
            .setBalloonAnimation(BalloonAnimation.FADE)
    }

}
