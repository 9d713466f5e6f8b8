/*
 * Turns left swipes on RecyclerView rows into a reveal of one or two action buttons instead of a
 * dismissal, acting as an ItemTouchHelper callback. onChildDraw fetches the button styles for the
 * swiped row. While nothing is revealed, it also installs a chain of touch listeners on the
 * RecyclerView: a lift or cancel decides whether the row stays open, the next press records
 * whether it landed in the button area, and the lift after that closes the row and runs the
 * matching button's onClick. The shared flags swipeBack and buttonShowedState carry this state
 * between frames and steer convertToAbsoluteDirection and onChildDraw. Buttons are painted only
 * through onDraw, into rectangles that the release handler later hit-tests.
 */
package com.evvero.master.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils.pxFromDp

/**
 * Rows for which isInvalidViewType is true cannot be swiped. The style lambdas are queried with
 * the adapter position on every draw, and a null getButtonTwoStyle means a single button.
 */
class SwipeControllerCallbackV2(
    val context: Context?,
    var isInvalidViewType: (viewHolder: RecyclerView.ViewHolder) -> Boolean,
    var getButtonOneStyle: (position: Int) -> SwipeButtonState,
    var getButtonTwoStyle: ((position: Int) -> SwipeButtonState)? = null,
) : ItemTouchHelper.Callback() {

    /**
     * Serves as the drag distance needed to keep the row open and the minimum offset it is held at
     * once open: 90dp for one button, or 160dp (two 80dp buttons) when a second style is given. It
     * is fixed at construction, so assigning getButtonTwoStyle later does not change it.
     */
    private val buttonWidth = if (getButtonTwoStyle == null) pxFromDp(90f) else pxFromDp(160f)
    /**
     * Set on finger lift or cancel so that convertToAbsoluteDirection reports no direction and the
     * row is not swiped away.
     */
    private var swipeBack = false
    private var swipeButtonOneState = SwipeButtonState()
    private var swipeButtonTwoState: SwipeButtonState? = null
    /**
     * GONE while nothing is revealed. RIGHT_VISIBLE holds the row clamped open and stops
     * onChildDraw from installing new swipe listeners.
     */
    var buttonShowedState: ButtonsState = ButtonsState.GONE
    private var buttonInstance: RectF? = null
    var currentItemViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Rebuilt by drawButtons on every paint and hit-tested on the releasing touch; leftButton
     * belongs to the second style and rightButton to the first.
     */
    private var leftButton = RectF()
    private var rightButton = RectF()
    var currentSwipePosition = -1
    /**
     * Stays null without a context, in which case the paint keeps its default typeface.
     */
    var typeface: Typeface? = context?.let { ResourcesCompat.getFont(it, R.font.poppins) }
    var firstTime = true

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Flags of 0 allow neither drag nor swipe for this row.
        if (isInvalidViewType(viewHolder))
            return 0
        // Only leftward swipes are allowed; dragging is never enabled.
        return makeMovementFlags(0, ItemTouchHelper.LEFT)
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Returning 0 makes ItemTouchHelper treat the release as having no swipe direction, so the
        // row animates back instead of being dismissed. swipeBack stays set only while buttons
        // remain shown.
        if (swipeBack) {
            swipeBack = buttonShowedState != ButtonsState.GONE
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows are never reordered.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Remembered so that onDraw knows which row to paint buttons for.
        currentItemViewHolder = viewHolder
        viewHolder?.let {
            swipeButtonOneState = getButtonOneStyle.invoke(it.adapterPosition)
            swipeButtonTwoState = getButtonTwoStyle?.invoke(it.adapterPosition)
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                currentSwipePosition = viewHolder.adapterPosition
            if (buttonShowedState != ButtonsState.GONE) {
                var newDx = dX
                if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
                    // Assuming buttonWidth is 480px, a drawn dX of -150 becomes -480, while a dX
                    // of -600 stays -600, so the row cannot close over its buttons while they are
                    // shown.
                    newDx = newDx.coerceAtMost(-buttonWidth)
                }
                super.onChildDraw(c, recyclerView, viewHolder, newDx, dY, actionState, isCurrentlyActive)
            } else {
                // Reinstalled on every frame while the row is closed, so the listener always
                // captures the latest dX.
                setTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        // Also draws the frame that installed the listener, because that path does not call super
        // itself.
        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { _, event ->
            swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
            if (swipeBack) {
                if (dX < -buttonWidth) buttonShowedState = ButtonsState.RIGHT_VISIBLE
                if (buttonShowedState != ButtonsState.GONE) {
                    setTouchDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    // Row clicks are turned off while the row is open, so a press on the buttons
                    // does not also click the attached items.
                    setItemsClickable(recyclerView, false)
                }
            }
            // Returning false leaves every event to ItemTouchHelper and the RecyclerView.
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchDownListener(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val clickX = event.x
                val clickY = event.y
                // The flag passed on is true only when the press lies within buttonWidth of the
                // RecyclerView's right edge and vertically inside the open row.
                setTouchUpListener(
                    c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive,
                    recyclerView.measuredWidth - clickX < buttonWidth && viewHolder.itemView.y < clickY && clickY < viewHolder.itemView.y + viewHolder.itemView.measuredHeight
                )
            }
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchUpListener(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
        isClickedOutSide: Boolean
    ) {
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Redraws the row at offset 0 to close it.
                super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive)
                // Replaces the chain with a no-op listener, so the next swipe starts again from
                // setTouchListener.
                recyclerView.setOnTouchListener { _, _ -> false }
                setItemsClickable(recyclerView, true)
                swipeBack = false
                // The button is chosen by where the finger lifts, checked against the rectangles
                // from the last drawButtons. A press in the area that lifts outside both
                // rectangles runs nothing.
                if (isClickedOutSide) {
                    if (leftButton.contains(event.x, event.y)) {
                        swipeButtonTwoState?.onClick?.invoke(viewHolder.adapterPosition)
                    } else if (rightButton.contains(event.x, event.y)) {
                        swipeButtonOneState.onClick?.invoke(viewHolder.adapterPosition)
                    }
                }
                // The row closes whether or not a button was hit, which also stops onDraw from
                // painting.
                buttonShowedState = ButtonsState.GONE
                currentItemViewHolder = null
            }
            false
        }
    }

    fun revertSwipe(recyclerView: RecyclerView) {
        // Does nothing if no row is tracked. Otherwise it resets the translation directly rather
        // than going through ItemTouchHelper.
        currentItemViewHolder?.let {
            it.itemView?.translationX = 0f
            currentItemViewHolder = null
            setItemsClickable(recyclerView, true)
            swipeBack = false
            buttonShowedState = ButtonsState.GONE
        }
    }

    private fun setItemsClickable(recyclerView: RecyclerView, isClickable: Boolean) {
        // Only children currently attached are changed.
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).isClickable = isClickable
        }
    }

    /**
     * Rows are never removed here; releases are turned back through convertToAbsoluteDirection.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    private fun drawButtons(c: Canvas, viewHolder: RecyclerView.ViewHolder) {
        // Each button is 80dp wide: the first sits flush with the row's right edge and the second
        // directly to its left.
        val twoButtonWidth = pxFromDp(80f)
        val itemView = viewHolder.itemView
        val right = itemView.right.toFloat()
        val rightButtonX = right - twoButtonWidth
        val left = rightButtonX - twoButtonWidth
        val top = itemView.top.toFloat()
        val bottom = itemView.bottom.toFloat()
        rightButton = RectF(rightButtonX, top, right, bottom)
        leftButton = RectF(left, top, rightButtonX, bottom)
        drawButton(rightButton, c, swipeButtonOneState)
        swipeButtonTwoState?.let { drawButton(leftButton, c, it) }
    }

    private fun drawButton(button: RectF, c: Canvas, buttonState: SwipeButtonState) {
        val cornerRadius = pxFromDp(15f)
        val p = Paint().also {
            it.color = buttonState.backgroundColor
        }
        c.drawRect(button, p)
        val buttonDrawable = context?.let {
            ContextCompat.getDrawable(it, buttonState.icon)
        }
        // Without a context or drawable, both dimensions fall back to 20, which gives a square
        // aspect ratio.
        val imageWidth = buttonDrawable?.intrinsicWidth ?: 20
        val imageHeight = buttonDrawable?.intrinsicHeight ?: 20
        // The icon height is fixed at 20dp and its width follows the aspect ratio. For example, a
        // 48x24 icon gets a 40dp width and a margin of (80-40)/2 = 20dp on each side, and it sits
        // in the 20dp just above the button's vertical centre.
        val boundedWidth = pxFromDp(20f) * imageWidth / imageHeight
        val margin = (pxFromDp(80f) - boundedWidth) / 2
        buttonDrawable?.setBounds(
            (button.left + margin).toInt(),
            (button.centerY() - pxFromDp(20f)).toInt(),
            (button.right - margin).toInt(),
            (button.centerY()).toInt()
        )
        buttonDrawable?.draw(c)
        // A single label is drawn at 12dp, 16dp below the centre. Two labels are drawn at 9dp, at
        // 11dp and 22dp below the centre.
        if (buttonState.text2.isEmpty()) {
            drawText(buttonState.text1, buttonState.textColor, pxFromDp(12f), c, button.centerY() + pxFromDp(16f), button, p)
        } else {
            drawText(buttonState.text1, buttonState.textColor, pxFromDp(9f), c, button.centerY() + pxFromDp(11f), button, p)
            drawText(buttonState.text2, buttonState.textColor, pxFromDp(9f), c, button.centerY() + pxFromDp(22f), button, p)
        }
    }

    private fun drawText(
        text: String,
        color: Int,
        textSize: Float,
        c: Canvas,
        centerY: Float,
        button: RectF,
        p: Paint
    ) {
        // Reuses the background paint and overwrites its colour, size and typeface on every call.
        p.apply {
            textSize.also { this.color = color
                isAntiAlias = true
                this.textSize = textSize
                typeface = this@SwipeControllerCallbackV2.typeface
            }
        }
        val textWidth = p.measureText(text)
        // Centres the text horizontally by subtracting half its measured width.
        c.drawText(text, button.centerX() - textWidth/2, centerY, p)
    }

    /**
     * Buttons appear only when a caller invokes this with the RecyclerView's canvas while a row is
     * tracked, that is, after onChildDraw and before the closing touch or revertSwipe.
     */
    fun onDraw(c: Canvas) {
        currentItemViewHolder?.let { drawButtons(c, it) }
    }

}
