/*
 * Draws a walkthrough overlay: it dims the whole view, clears rounded holes at rect1 and rect2,
 * and places an arrow drawable and a block of white text beside each hole. Callers position the
 * highlights by filling rect1 and rect2 before the view draws. The two TextViews are never shown;
 * they only supply configured text paints (12sp, white, left-aligned, with the bundled font) that
 * draw() uses for canvas.drawText.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evvero.master.R

class InfoView1 : View {

    /**
     * Property initializers run before this body, so textView1 and textView2 already exist here.
     * Inside apply, paint resolves to the TextView's own paint, not the overlay's CLEAR paint,
     * which is why textPaint1 ends up carrying the 12sp size and the font.
     */
    constructor(context: Context) : super(context) {
        textView1.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            textPaint1 = paint
            textPaint1.textAlign = Paint.Align.LEFT
            textPaint1.color = Color.WHITE
        }
        textView2.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            textPaint2 = paint
            textPaint2.textAlign = Paint.Align.LEFT
            textPaint2.color = Color.WHITE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        textView1.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            textPaint1 = paint
            textPaint1.textAlign = Paint.Align.LEFT
            textPaint1.color = Color.WHITE
        }
        textView2.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            textPaint2 = paint
            textPaint2.textAlign = Paint.Align.LEFT
            textPaint2.color = Color.WHITE
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        textView1.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            textPaint1 = paint
            textPaint1.textAlign = Paint.Align.LEFT
            textPaint1.color = Color.WHITE
        }
        textView2.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            textPaint2 = paint
            textPaint2.textAlign = Paint.Align.LEFT
            textPaint2.color = Color.WHITE
        }
    }

    private val backgroundPaint = Paint()
    /**
     * Reused in draw() as the erasing paint for the highlight cutouts.
     */
    private val paint = Paint()
    val textView1   = TextView(context)
    private val text1 = "Next, this box will show the number of\nReschedules made by you for the respective\ncourse  per month."
    private var textPaint1: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint2: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textView2   = TextView(context)
    private val text2 = "From here you can enter the details for\nRescheduling a request."

    /**
     * Either arrow can be null, and draw() then skips it and falls back to 0 for text placement.
     */
    var arrow1 = ResourcesCompat.getDrawable(resources, R.drawable.dashed_arrow_resch_wh_2_1, context.theme)
    var arrow2 = ResourcesCompat.getDrawable(resources, R.drawable.dashed_arrow_resch_wh_2_2, context.theme)

    /**
     * Highlight areas in this view's pixel coordinates; they start empty and are only read in
     * draw().
     */
    var rect1 = RectF()
    var rect2 = RectF()

    val borderRadius1 =  pxFromDp(12f)
    val borderRadius2 =  pxFromDp(10f)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // CLEAR needs a layer to erase into; the software layer keeps the holes to this view's own
        // pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Half-transparent black dims everything outside the holes.
        backgroundPaint.color = Color.parseColor("#80000000")
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // Cut highlighted areas out of the dimmed background
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
        canvas.drawRoundRect(rect1, borderRadius1, borderRadius1, paint)


        arrow1?.apply {
            // The arrow keeps its intrinsic size, with its right edge 5dp left of the hole and its
            // bottom 15dp below the hole's top. Example at density 2, with a 100x60 px arrow and
            // rect1 at left 300, top 400: the bounds become 190, 370, 290, 430.
            bounds = Rect(
                ((rect1.left - (intrinsicWidth ?: 0)) - pxFromDp(5f)).toInt(), (rect1.top - (intrinsicHeight ?: 0) + pxFromDp(15f)).toInt(), (rect1.left - pxFromDp(5f)).toInt(), (rect1.top + pxFromDp(15f)).toInt()
            )
        }
        arrow1?.draw(canvas)

        val lineHeight = textPaint1.descent() - textPaint1.ascent()
        val x = (arrow1?.bounds?.left?:0).toFloat()
        // Text block ends just above the arrow
        var y = (arrow1?.bounds?.top?:0) + pxFromDp(5f) - 3*lineHeight
        text1.split("\n").forEach {
            canvas.drawText(it, x, y, textPaint1)
            y += lineHeight  // <-- Increase y with line height
        }


        canvas.drawRoundRect(rect2, borderRadius2, borderRadius2, paint)

        arrow2?.apply {
            bounds = Rect(
                ((rect2.left - (intrinsicWidth ?: 0)) - pxFromDp(5f)).toInt(), (rect2.top - (intrinsicHeight ?: 0) + pxFromDp(15f)).toInt(), (rect2.left - pxFromDp(5f)).toInt(), (rect2.top + pxFromDp(15f)).toInt()
            )
        }
        arrow2?.draw(canvas)

        // Spacing uses textPaint1, which the constructors configure the same way as textPaint2.
        val lineHeight1 = textPaint1.descent() - textPaint1.ascent()
        // x2 is the x position, 20dp right of the arrow's left edge. y2 is the
        // first baseline, 5dp above the arrow's top, and each of the two lines moves it down by
        // one line height.
        var x2 = (arrow2?.bounds?.left?:0).toFloat() + pxFromDp(20f)
        var y2 = (arrow2?.bounds?.top?:0) - pxFromDp(5f)
        text2.split("\n").forEach {
            canvas.drawText(it, x2, y2, textPaint2)
            y2 += lineHeight1  // <-- Increase y with line height
        }
    }

    /**
     * Scales by the display density; for example, 12dp at density 2.625 gives 31.5 px.
     */
    fun pxFromDp(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

}
