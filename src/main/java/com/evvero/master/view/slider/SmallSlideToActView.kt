/*
 * A slide-to-confirm bar: a round thumb at the left of a rounded track with a caption. Dragging the
 * thumb to the right end completes the slide and calls onSlideCompleteListener; letting go
 * earlier moves the thumb back. While disabled the thumb does not move.
 */
package com.evvero.master.view.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evvero.master.R

class SmallSlideToActView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Called once per completed slide, after the thumb has already been sent back to the start.
     */
    var onSlideCompleteListener: OnSlideCompleteListener? = null

    /**
     * The caption is drawn centred on the view's horizontal middle in onDraw.
     */
    val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text: String = context.getString(R.string.slide_to_send)
    /**
     * The thumb's left edge in pixels, kept within 0..maxOffset by the move handler.
     */
    private var thumbOffset = 0f
    /**
     * Set by ACTION_DOWN. Move and up events change nothing unless it is set.
     */
    private var dragging = false

    init {
        mTextPaint.color = Color.BLACK
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = resources.getDimension(R.dimen.slider_text_size)
        innerPaint.color = Color.RED
    }

    fun setInnerColor(color: Int) {
        innerPaint.color = color
        invalidate()
    }

    /**
     * The thumb is a circle whose diameter equals the view's height, so its size follows layout.
     */
    private val thumbSize: Float get() = height.toFloat()

    /**
     * The rightmost left edge the thumb can take; e.g. width 300 and height 60 give 240. It is 0
     * when the view is narrower than it is tall.
     */
    private val maxOffset: Float get() = (width - thumbSize).coerceAtLeast(0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the baseline by the midpoint of ascent and descent so the glyphs are centred
        // vertically rather than resting on the middle line.
        val textY = height / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f
        canvas.drawText(text, width / 2f, textY, mTextPaint)
        val radius = thumbSize / 2f
        canvas.drawCircle(thumbOffset + radius, radius, radius, innerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false declines the gesture, so no later events of it arrive here.
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // At rest this accepts touches within the first thumbSize pixels; other touches
                // return false and the rest of that gesture is not delivered.
                dragging = event.x <= thumbOffset + thumbSize
                return dragging
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // Centres the thumb under the finger; e.g. x 100 with height 60 gives offset 70,
                // then it is clamped.
                thumbOffset = (event.x - thumbSize / 2f).coerceIn(0f, maxOffset)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // Checks the finger's position, not the thumb's: with width 300 and height 60 the
                // release must be at x 270 or more. A cancel never completes.
                val completed = event.action == MotionEvent.ACTION_UP && event.x - thumbSize / 2f >= maxOffset
                thumbOffset = 0f
                invalidate()
                if (completed) onSlideCompleteListener?.onSlideComplete(this)
            }
        }
        return true
    }

    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SmallSlideToActView)
    }
}
