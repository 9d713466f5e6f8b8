/*
 * Callbacks for showing teacher or student feedback for an event, taking student feedback input,
 * opening a feedback popup by content id, and reacting when the whiteboard closes.
 */
package com.evvero.master.interfaces

import com.evvero.master.data.bean.EventFeedbackItem

interface FeedbackCalendarListener {
    fun showFeedbackTeacher(eventFeedbackItem: EventFeedbackItem)
    fun inputFeedbackStudent(eventFeedbackItem: EventFeedbackItem)
    fun showFeedbackStudent(eventFeedbackItem: EventFeedbackItem)
    fun openFeedbackPopUP(contentId : String)
    fun onWhiteBoardScreenClosed()
}
