/*
 * Groups one scheduled event's details with its teacher and student feedback lists; every field is
 * nullable, so readers must handle missing values.
 */
package com.evvero.master.data.bean

import android.os.Parcelable
import com.caldevio.sdk.model.courseCalendar.FeedbackX
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventFeedbackItem(
    var contentId: Int?,
    var contentType: String?,
    var teacherName: String?,
    var eventName: String?,
    var subjectName: String?,
    var scheduledStartTime: Long?,
    var teacherFeedbackList: List<FeedbackX>?,
    var studentFeedbackList: List<FeedbackX?>?,
    var closingStatus: String?
) : Parcelable
