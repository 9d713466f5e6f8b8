/*
 * Draws a full-screen coaching overlay for one walkthrough step. It dims the whole view and clears
 * a transparent rounded hole over rect1, so the highlighted control shows through. It then draws a
 * dashed arrow just above the hole's top-left corner, with a two-line caption laid out from the
 * arrow's corner. The caller positions the hole by setting rect1 and must redraw the view for the
 * change to appear. All three constructors set up the same white 12sp Montserrat text paint, taken
 * from a detached TextView.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.evvero.master.R

class InfoView2 : View {

    private val backgroundPaint: Paint = Paint()
    private val paint: Paint = Paint()
    private var textPaint1: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint2: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    private val text1 =
        "Once all the required details are entered, you can\nthen confirm the request."

    /**
     * Never attached to a layout; it only supplies a configured Paint whose sp size and typeface
     * are applied by TextView.
     */
    val textView1 = TextView(context)

    var arrow1 = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.dashed_arrow_resch_wh_3,
        context.theme
    )

    constructor(context: Context) : super(context) {
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView1.setTextColor(Color.WHITE)
        textView1.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

        // textPaint1 now shares the TextView's own paint object, so the size and typeface set just
        // above carry over to the caption.
        textPaint1 = textView1.paint
        textPaint1.textAlign = Paint.Align.LEFT
        textPaint1.color = Color.WHITE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView1.setTextColor(Color.WHITE)
        textView1.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

        textPaint1 = textView1.paint
        textPaint1.textAlign = Paint.Align.LEFT
        textPaint1.color = Color.WHITE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView1.setTextColor(Color.WHITE)
        textView1.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

        textPaint1 = textView1.paint
        textPaint1.textAlign = Paint.Align.LEFT
        textPaint1.color = Color.WHITE
    }

    /**
     * Hole bounds in view pixels. While left at the default all-zero rect, the hole is empty and
     * the arrow is placed above the view's top edge.
     */
    var rect1 = RectF()
    /**
     * Kotlin runs property initialisers right after the super call and before any constructor
     * body, so context is usable here. At density 2.0 this is 24px.
     */
    val borderRadius1 = pxFromDp(12f)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Avoid hardware acceleration on PorterDuff.Mode.CLEAR
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Semi-transparent dim background
        backgroundPaint.color = Color.parseColor("#B3000000")
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // Transparency of highlighted area
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(rect1, borderRadius1, borderRadius1, paint)

        arrow1?.let {
            // The arrow box starts 5dp left of the hole's corner and ends 5dp above it, and is
            // sized to the drawable's intrinsic dimensions.
            it.setBounds(
                (rect1.left - pxFromDp(5f)).toInt(),
                (rect1.top - it.intrinsicHeight - pxFromDp(5f)).toInt(),
                (rect1.left + it.intrinsicWidth - pxFromDp(5f)).toInt(),
                (rect1.top - pxFromDp(5f)).toInt()
            )
        }

        arrow1?.draw(canvas)

        // ascent is negative, so for example ascent -11 and descent 3 give a 14px step between
        // baselines.
        val lineHeight = textPaint1.descent() - textPaint1.ascent()
        // drawText's y is the baseline, so the first line's glyphs rise above the arrow's top edge
        // and later lines step down from there.
        var startY = (arrow1?.bounds?.top ?: 0).toFloat()
        var startX = (arrow1?.bounds?.left ?: 0).toFloat()
        for (line in text1.split("\n")) {
            canvas.drawText(line, startX, startY, textPaint1)
            startY += lineHeight
        }

    }

    fun pxFromDp(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
