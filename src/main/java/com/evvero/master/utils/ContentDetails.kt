/*
 * One playable content item as ContentAction opens it: the ids, names, provider and event times
 * of a chapter's content entry. It travels to the players in a bundle as "input_object". The
 * loading callback stays with the screen that built it and is not parcelled.
 */
package com.evvero.master.utils

import android.os.Parcelable
import com.caldevio.sdk.model.chapterContents.ContentsItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentDetails(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val chapterId: Int? = null,
    val chapterName: String? = null,
    val subjectId: Int? = null,
    val teacherId: Int? = null,
    val teacherName: String? = null,
    val provider: String? = null,
    val providerId: String? = null,
    val testType: String? = null,
    val totalQuestions: Int? = null,
    val durationInSec: Int? = null,
    val eventId: String? = null,
    val eventType: String? = null,
    val eventStatus: String? = null,
    val eventScheduledStartTime: Long? = null,
    val eventScheduledEndTime: Long? = null,
    val eventActualStartTime: Long? = null,
    val sourceSubsection: String? = null
) : Parcelable {

    @IgnoredOnParcel
    var showLoading: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Returns null for a null item; the event fields stay null when the entry has no event.
         */
        fun createContentDetails(item: ContentsItem?): ContentDetails? {
            item ?: return null
            return ContentDetails(
                id = item.contentId?.toString(),
                type = item.type,
                name = item.name,
                chapterId = item.chapterId,
                chapterName = item.chapterName,
                subjectId = item.subjectId,
                teacherId = item.teacher?.id,
                teacherName = item.teacher?.name,
                provider = item.provider,
                providerId = item.providerId,
                testType = item.testType,
                totalQuestions = item.totalQuestions,
                durationInSec = item.durationInSec,
                eventId = item.eventId?.toString(),
                eventType = item.event?.eventType,
                eventStatus = item.event?.status,
                eventScheduledStartTime = item.event?.scheduledStartTime,
                eventScheduledEndTime = item.event?.scheduledEndTime,
                eventActualStartTime = item.event?.actualStartTime
            )
        }
    }
}
