/*
 * Lets a RecyclerView row be swiped left to reveal one or two rounded action buttons painted on
 * the canvas, and runs the tapped button's callback. The ItemTouchHelper callbacks record the
 * swiped holder and fetch per-position button styles each frame. On release, a chain of touch
 * listeners on the RecyclerView takes over, each replacing the previous one: release pins the row
 * open, the next down records whether it hit the button strip, and the following up closes the row
 * and dispatches the click. buttonShowedState, swipeBack and currentItemViewHolder are shared by
 * these listeners and revertSwipe; onDraw paints the buttons but is never called from inside the
 * class.
 */
package com.evvero.master.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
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

// ✅ SwipeControllerCallback class for handling swipe actions
class SwipeControllerCallback(
    val context: Context?,// Function to check if viewType is invalid
    var isInvalidViewType: (RecyclerView.ViewHolder) -> Boolean,
    var getButtonOneStyle: ((Int) -> SwipeButtonState),
    var getButtonTwoStyle: ((Int) -> SwipeButtonState)? = null
) : ItemTouchHelper.Callback() {

    /**
     * Set on every onChildDraw and cleared when the row closes; getButtonWidth and onDraw read it.
     */
    var currentItemViewHolder: RecyclerView.ViewHolder? = null
    /**
     * While true, convertToAbsoluteDirection reports no direction, so releasing a swiped row never
     * completes a swipe.
     */
    private var swipeBack = false
    var buttonShowedState: ButtonsState = ButtonsState.GONE
    private var swipeButtonOneState = SwipeButtonState()
    private var swipeButtonTwoState: SwipeButtonState? = null

    private var buttonInstance: RectF? = null
    private var rightButton = RectF()
    private var leftButton = RectF()
    var currentSwipePosition = -1
    var firstTime = true

    var typeface: Typeface? = null

    init {
        // Loaded once; stays null without a context, and drawText then falls back to the paint's
        // default typeface.
        typeface = if (context == null) null else ResourcesCompat.getFont(context, R.font.poppins)
    }

    // ✅ Dynamically calculate button width based on style
    private fun getButtonWidth(): Float {
        // Both getButtonTwoStyle checks pass whenever the second-style function exists and the
        // holder is set, giving a 160dp strip for two buttons and 90dp otherwise, converted to
        // pixels.
        val width = if (getButtonTwoStyle != null && currentItemViewHolder?.absoluteAdapterPosition != null
            && getButtonTwoStyle?.invoke(currentItemViewHolder!!.absoluteAdapterPosition) != null)
            160f else 90f

        return pxFromDp(width)
    }

    // ✅ Prevent swiping if the viewHolder type is invalid
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags disable both drag and swipe for this holder.
        if (isInvalidViewType(viewHolder)) { // ✅ Check if viewType is invalid
            return 0 // ✅ No swipe allowed
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT) // ✅ Allow left swipe
    }

    // ✅ Control swipe behavior
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Returns 0 so ItemTouchHelper animates the row back instead of swiping it away; swipeBack
        // stays set only while buttons still show, so normal flags return once the row has closed.
        if (swipeBack) {
            swipeBack = buttonShowedState != ButtonsState.GONE
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    // ✅ Main swipe function
    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        var dX = dX
        currentItemViewHolder = viewHolder
        viewHolder?.let {
            // Styles are refreshed every frame so drawing and clicks use the current row's
            // position.
            val position = viewHolder.absoluteAdapterPosition // Get position from captured viewHolder
            swipeButtonOneState = getButtonOneStyle.invoke(position) // Retrieve state
            swipeButtonTwoState = getButtonTwoStyle?.invoke(position) // Retrieve state

        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            currentSwipePosition = viewHolder.absoluteAdapterPosition
            if (buttonShowedState != ButtonsState.GONE) {
                // Clamps dX to at most minus the button width, so an open row stays open: with one
                // button, dX -30 becomes -pxFromDp(90).
                if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) dX = dX.coerceAtMost(-getButtonWidth())
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            } else {
                // While closed, only installs the release listener; the drawing for this case
                // happens in the GONE branch below.
                setTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        // Covers every non-swipe action state and the closed swipe state, so the row follows the
        // finger; the open branch above already drew and is skipped here.
        if (buttonShowedState == ButtonsState.GONE) super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun setTouchListener(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Returning false leaves the events to ItemTouchHelper, which keeps tracking the gesture.
        recyclerView.setOnTouchListener { view, event ->
            swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
            if (swipeBack) {
                // dX is the value captured when this listener was installed, so the row opens only
                // if the last drawn offset passed the button width.
                if (dX < -getButtonWidth()) buttonShowedState = ButtonsState.RIGHT_VISIBLE
                if (buttonShowedState != ButtonsState.GONE) {
                    setTouchDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    // Rows become unclickable while buttons show, so the next tap only closes the
                    // row or hits a button.
                    setItemsClickable(recyclerView, false)
                }
            }
            false
        }
    }

    private fun setTouchDownListener(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The flag is true when the down lands within one button width of the
                // RecyclerView's right edge and strictly inside the row's vertical span.
                setTouchUpListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive, recyclerView.measuredWidth - event.x < getButtonWidth() && viewHolder.itemView.y < event.y && event.y < viewHolder.itemView.y + viewHolder.itemView.measuredHeight)
            }
            false
        }
    }

    private fun setTouchUpListener(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean, isClickedOutSide: Boolean
    ) {
        recyclerView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Redraws the row at offset 0, then swaps in a pass-through listener, ending the
                // chain.
                super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive)
                recyclerView.setOnTouchListener { _, _ -> false }
                setItemsClickable(recyclerView, true)
                swipeBack = false
                // The up point is tested against the rectangles from the last drawButtons: the
                // left rectangle runs the second style's click, the right runs the first's.
                if (isClickedOutSide) {
                    if (leftButton.contains(event.x, event.y)) {
                        swipeButtonTwoState?.onClick?.invoke(viewHolder.absoluteAdapterPosition)
                    }
                    else if (rightButton.contains(event.x, event.y)) {
                        swipeButtonOneState.onClick?.invoke(viewHolder.absoluteAdapterPosition)
                    }
                }

                buttonShowedState = ButtonsState.GONE
                currentItemViewHolder = null
            }
            false
        }
    }
    // ✅ Function to reset the currently swiped item
    fun revertSwipe(recyclerView: RecyclerView?) {
        // No-op when the RecyclerView is null or no row is swiped; translationX is reset directly,
        // with no animation.
        recyclerView?.let {
            if (currentItemViewHolder != null) {
                currentItemViewHolder?.itemView?.translationX = 0f  // Reset position
                currentItemViewHolder = null
                setItemsClickable(recyclerView, true) // Enable clicks
                swipeBack = false
                buttonShowedState = ButtonsState.GONE
            }
        }
    }
    /**
     * Only children attached at call time are affected.
     */
    private fun setItemsClickable(recyclerView: RecyclerView, isClickable: Boolean) {
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val view = recyclerView.getChildAt(i)
            view.isClickable = isClickable
        }
    }

    // ✅ Draw the buttons with **RIGHT** alignment before **LEFT**
    private fun drawButtons(c: Canvas, viewHolder: RecyclerView.ViewHolder) {
        val itemView = viewHolder.itemView
        // Buttons are squares of side min(60dp, row height). A row no taller than 60dp gets
        // full-height buttons at its top; a taller row centres them, e.g. side 150px in a 200px
        // row leaves 25px above.
        val buttonWidth = kotlin.math.min(pxFromDp(60f), itemView.height.toFloat())
        val isBottom = (buttonWidth == itemView.height.toFloat())
        val paddingBottom = (itemView.height - buttonWidth) / 2

        // ✅ **RIGHT Button** bounds
        val rightRight = itemView.right - pxFromDp(18f)
        val rightLeft = rightRight - buttonWidth
        val rightTop = itemView.top + if (isBottom) 0f else paddingBottom
        val rightBottom = rightTop + buttonWidth
        rightButton = RectF(rightLeft.toFloat(), rightTop.toFloat(), rightRight.toFloat(), rightBottom.toFloat())

        // ✅ **LEFT Button** bounds
        val leftRight = rightLeft - pxFromDp(17f)
        val leftLeft = leftRight - buttonWidth
        val leftTop = itemView.top + if (isBottom) 0f else paddingBottom
        val leftBottom = leftTop + buttonWidth
        leftButton = RectF(leftLeft.toFloat(), leftTop.toFloat(), leftRight.toFloat(), leftBottom.toFloat())

        // Style one always takes the right slot; the left slot is drawn only when a second style
        // exists.
        drawButton(rightButton, c, swipeButtonOneState)
        swipeButtonTwoState?.let { drawButton(leftButton, c, it) }
    }

    // ✅ Draw individual button
    private fun drawButton(button: RectF, c: Canvas, swipeButtonState: SwipeButtonState) {
        val corners = pxFromDp(15f)

        val p = Paint()
        p.color = swipeButtonState.backgroundColor
        // drawText reuses this Paint, so the labels inherit the shadow layer as well.
        p.setShadowLayer(pxFromDp(10f), 0f, 0f, Color.parseColor("#3A242424"))
        c.drawRoundRect(button, corners, corners, p)

        val icon = if (context == null) null else ContextCompat.getDrawable(context, swipeButtonState.icon)
        // Falls back to 20 for a missing icon, which makes the aspect ratio 1.
        val intrinsicWidth = icon?.intrinsicWidth ?: 20
        val intrinsicHeight = icon?.intrinsicHeight ?: 20

        // The icon is 20dp tall (9dp from the top to 31dp from the bottom of a 60dp button) with
        // its width scaled by the aspect ratio: a 24x24 icon gives dWidth 20dp and a 20dp inset on
        // each side.
        val dWidth = pxFromDp(20f) * intrinsicWidth / intrinsicHeight
        val buttonHeight = pxFromDp(60f)
        val xo = (buttonHeight - dWidth) / 2

        icon?.setBounds(
            (button.left + xo).toInt(),
            (button.top + pxFromDp(9f)).toInt(),
            (button.right - xo).toInt(),
            (button.bottom - pxFromDp(31f)).toInt()
        )

        icon?.draw(c)

        // A single label is drawn at 12dp with its baseline 16dp below centre; two labels are
        // drawn at 9dp with baselines 11dp and 22dp below centre.
        if (swipeButtonState.text2.isEmpty()) {
            drawText(swipeButtonState.text1, swipeButtonState.textColor, pxFromDp(12f), c, button.centerY() + pxFromDp(16f), button, p)
        } else {
            drawText(swipeButtonState.text1, swipeButtonState.textColor, pxFromDp(9f), c, button.centerY() + pxFromDp(11f), button, p)
            drawText(swipeButtonState.text2, swipeButtonState.textColor, pxFromDp(9f), c, button.centerY() + pxFromDp(22f), button, p)
        }
    }

    // ✅ Draw text with the correct color
    private fun drawText(text: String, color: Int, fontSize: Float, c: Canvas, positionY: Float, button: RectF, p: Paint) {
        p.color = color
        p.isAntiAlias = true
        p.textSize = fontSize
        p.typeface = typeface
        // Centres the label horizontally by its measured width; positionY is the text baseline.
        val textWidth = p.measureText(text)
        c.drawText(text, button.centerX() - textWidth / 2, positionY, p)
    }

    // ✅ Draw buttons on canvas
    fun onDraw(c: Canvas) {
        if (currentItemViewHolder != null) {
            drawButtons(c, currentItemViewHolder!!)
        }
    }
    /**
     * onSwiped stays empty because swipeBack keeps a swipe from completing, and onMove returns
     * false because drag is never enabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
}
