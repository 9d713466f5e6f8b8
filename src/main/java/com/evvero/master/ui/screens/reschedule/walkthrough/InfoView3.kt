/*
 * Draws the same dim-and-cutout overlay as InfoView2, but for a different walkthrough step. Here
 * the dashed arrow sits to the left of the highlighted rounded rect1, and a three-line caption is
 * drawn below and to the left of the arrow. rect1 is supplied by the caller in view pixels and is
 * read on every draw, so changing it needs a redraw. Each constructor configures the white 12sp
 * text paint in the same way.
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

class InfoView3 : View {

    private val backgroundPaint: Paint = Paint()
    private val paint: Paint = Paint()
    private var textPaint1: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint2: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    private val text1 =
        "From here, you can go to Reschedule Classes\nsection which will show all the details of the\nclass rescheduling requests"

    val textView1 = TextView(context)

    var arrow1 = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.dashed_arrow_resch_wh_5,
        context.theme
    )

    constructor(context: Context) : super(context) {
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView1.setTextColor(Color.WHITE)
        textView1.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

        // textView1 is created by its property initialiser before this body runs, so its paint
        // already exists here.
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
     * Declared after the constructors, but still initialised before their bodies run; read on
     * every draw.
     */
    var rect1 = RectF()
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
            // The arrow's right edge sits 5dp left of the hole and its top 25dp below the hole's
            // top. For example, at density 2 with rect1.left 300 and arrow width 100, left is 190
            // and right is 290.
            it.setBounds(
                (rect1.left - it.intrinsicWidth - pxFromDp(5f)).toInt(),
                (rect1.top + pxFromDp(25f)).toInt(),
                (rect1.left - pxFromDp(5f)).toInt(),
                (rect1.top + it.intrinsicHeight + pxFromDp(25f)).toInt()
            )
        }

        arrow1?.draw(canvas)

        // Distance between baselines; because ascent is negative, the difference equals the full
        // glyph height.
        val lineHeight = textPaint1.descent() - textPaint1.ascent()
        // Adding one lineHeight to the arrow's bottom keeps the first line's glyphs, which rise
        // above the baseline, clear of the arrow.
        var startY =
            (arrow1?.bounds?.bottom ?: 0) + lineHeight
        // The text starts 80dp left of the arrow. With left 190 at density 2 that is x 30, and a
        // small rect1.left can push it negative so the text is clipped.
        var startX =
            (arrow1?.bounds?.left ?: 0).toFloat() - pxFromDp(80f)
        for (line in text1.split("\n")) {
            canvas.drawText(line, startX, startY, textPaint1)
            startY += lineHeight
        }

    }

    fun pxFromDp(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
