/*
 * Builds preset SwipeButtonState values for swipe actions on list rows, each passing the caller's
 * onClick through unchanged, and can fire a synthetic tap on a RecyclerView. The first presets
 * fill text1 and text2 by position as two stacked lines. The V2 presets set only text1 by name,
 * which leaves text2 empty and every field they don't name at the data class default.
 */
package com.evvero.master.utils

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

object SwipeButtonStyleUtil {

    // V1
    fun getMarkAsCompleteButton(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        "Mark as",
        "Complete",
        R.drawable.ic_circle_tick_disable,
        Color.WHITE,
        Color.parseColor("#83878f"),
        onClick
    )
    /**
     * The reverse of the Mark as Complete preset: a green background with white text replaces the
     * white background with grey text, and the ticked icon replaces the disabled one.
     */
    fun getMarkedAsCompletedButton(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        "Marked as",
        "Completed",
        R.drawable.ic_circle_tick,
        Color.parseColor("#2dca72"),
        Color.WHITE,
        onClick
    )
    fun getAddToBookmarkButton(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        "Add to",
        "Bookmark",
        R.drawable.ic_swipe_bookmark_disable,
        Color.WHITE,
        Color.parseColor("#83878f"),
        onClick
    )


    // V2
    fun getBookmarkButtonV2(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        text1 = "Bookmark",
        icon = R.drawable.ic_bookmark_disable,
        backgroundColor = Color.parseColor("#1a1a1a1a"),
        textColor = Color.parseColor("#1a1a1a"),
        onClick = onClick
    )
    /**
     * Color.parseColor reads "#1a1a1a1a" as #AARRGGBB, which gives the dark grey 1a1a1a at low
     * alpha behind opaque dark grey text.
     */
    fun getBookmarkedButtonV2(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        text1 = "Bookmarked",
        icon = R.drawable.ic_bookmarked,
        backgroundColor = Color.parseColor("#1a1a1a1a"),
        textColor = Color.parseColor("#1a1a1a"),
        onClick = onClick
    )

    fun getRemoveFromBookmarkButton(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        "Remove from",
        "Bookmark",
        R.drawable.ic_bookmark,
        Color.parseColor("#2dca72"),
        Color.WHITE,
        onClick,
    )
    /**
     * Returns the same state as getRemoveFromBookmarkButton.
     */
    fun getRemoveFromBookmarkButtonV2(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        "Remove from",
        "Bookmark",
        R.drawable.ic_bookmark,
        Color.parseColor("#2dca72"),
        Color.WHITE,
        onClick,
    )
    fun getRemoveButton(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        text1 = "Remove",
        icon = R.drawable.ic_remove,
        backgroundColor = Color.parseColor("#eb5454"),
        textColor = Color.WHITE,
        onClick = onClick
    )
    /**
     * Follows the pattern of the bookmark V2 background: a translucent tint of ed1b36 sits behind
     * opaque ed1b36 text, unlike getRemoveButton's solid red with white text.
     */
    fun getRemoveButtonV2(onClick: ((Int) -> Unit)? = null) = SwipeButtonState(
        text1 = "Remove",
        icon = R.drawable.ic_remove,
        backgroundColor = Color.parseColor("#1aed1b36"),
        textColor = Color.parseColor("#ed1b36"),
        onClick = onClick
    )

    fun performClick(view: RecyclerView) {
        // Get the position of the RecyclerView on the screen
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Tap at the top-left corner of the RecyclerView
        val centerX = (location[0])
        val centerY = (location[1])
        // The down and up events share downTime and eventTime, so the pair arrives as an instant
        // tap with no movement.
        val downTime = SystemClock.uptimeMillis()
        val eventTime = SystemClock.uptimeMillis()
        val x = (centerX - location[0]).toFloat()
        val y = (centerY - location[1]).toFloat()
        val metaState = 0
        val motionEventDown = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_DOWN,
            x,
            y,
            metaState
        )
        // The down event goes first so the view receives a complete gesture, followed by the
        // matching up.
        view.dispatchTouchEvent(motionEventDown)
        motionEventDown.recycle()
        val motionEventUp = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_UP,
            x,
            y,
            metaState
        )
        view.dispatchTouchEvent(motionEventUp)
        motionEventUp.recycle()
    }
}
