/*
 * Gathers the details of one scheduled class event into a flat object of nullable fields, built by
 * either of two companion factories. fromEventsItem copies from a calendar EventsItem, reading
 * each nested part through safe calls, so any missing part leaves its field null. fromClass copies
 * the same set from a Classes entry, whose timing and status sit under content.event, and takes
 * the course id from its caller. The Parcelable methods must stay paired, with one int written and
 * one int read.
 */
package com.pelnovia.parentapp.utils

import android.os.Parcel
import android.os.Parcelable
import com.caldevio.sdk.model.classes.Classes
import com.caldevio.sdk.model.courseCalendar.EventsItem

class RescheduleItem : Parcelable {
    var name: String? = null
    var subjectName: String? = null
    var chapterTitle: String? = null
    var contentProvider: String? = null
    /**
     * Start and end times are copied unchanged from the source as Long values, with no unit
     * conversion here.
     */
    var scheduledStartTime: Long? = null
    var scheduledEndTime: Long? = null
    var contentTeacherId: Int? = null
    var contentTeacherName: String? = null
    var contentSessionCode: String? = null
    var latestRescheduleStatus: String? = null
    var eventStatus: String? = null
    var eventType: String? = null
    var rescheduleRequestedByRole: String? = null
    var courseName: String? = null
    var courseId: String? = null

    constructor() {}

    companion object {
        const val BundleKey = "event"

        // Only a marker int is parcelled; field values are not carried across.
        @JvmField
        val CREATOR: Parcelable.Creator<RescheduleItem> = object : Parcelable.Creator<RescheduleItem> {
            override fun createFromParcel(parcel: Parcel): RescheduleItem {
                // Reading the int consumes exactly what writeToParcel wrote, so the parcel
                // position stays aligned for anything read after this object. The returned
                // instance comes from the empty constructor.
                parcel.readInt()
                return RescheduleItem()
            }

            override fun newArray(size: Int): Array<RescheduleItem?> {
                return arrayOfNulls(size)
            }
        }

        fun fromEventsItem(eventsItem: EventsItem): RescheduleItem {
            val rescheduleItem = RescheduleItem()
            rescheduleItem.name = eventsItem.name
            rescheduleItem.subjectName = eventsItem.subject?.name
            rescheduleItem.chapterTitle = eventsItem.chapter?.title
            rescheduleItem.contentProvider = eventsItem.content?.provider
            rescheduleItem.scheduledStartTime = eventsItem.scheduledStartTime
            rescheduleItem.scheduledEndTime = eventsItem.scheduledEndTime
            rescheduleItem.contentTeacherId = eventsItem.content?.teacher?.id
            rescheduleItem.contentTeacherName = eventsItem.content?.teacher?.name
            // The lecture code wins when present. The interactive session code is used only when
            // lectureCode is null.
            rescheduleItem.contentSessionCode = (eventsItem.content?.lectureCode) ?: eventsItem.content?.interactiveSessionCode
            rescheduleItem.latestRescheduleStatus = eventsItem.latestRescheduleStatus
            rescheduleItem.eventStatus = eventsItem.status
            rescheduleItem.eventType = eventsItem.eventType
            rescheduleItem.rescheduleRequestedByRole = eventsItem.rescheduleRequestedByRole
            rescheduleItem.courseName = eventsItem.course?.CourseName
            // A missing course or id leaves courseId null here, just as courseName stays null.
            rescheduleItem.courseId = eventsItem.course?.id?.toString()

            return rescheduleItem
        }

        /**
         * courseName is never set on this path, so it stays null. courseId is the caller's
         * courseID exactly as given.
         */
        fun fromClass(classes: Classes, courseID: String): RescheduleItem {
            val rescheduleItem = RescheduleItem()
            rescheduleItem.name = classes.content?.name
            rescheduleItem.subjectName = classes.subject?.name
            rescheduleItem.chapterTitle = classes.content?.chapterName
            rescheduleItem.contentProvider = classes.content?.provider
            // Timing, reschedule status, event status and type all come from content.event. A
            // Classes entry without an event therefore leaves all six of those fields null.
            rescheduleItem.scheduledStartTime = classes.content?.event?.scheduledStartTime
            rescheduleItem.scheduledEndTime = classes.content?.event?.scheduledEndTime
            rescheduleItem.contentTeacherId = classes.content?.teacher?.id
            rescheduleItem.contentTeacherName = classes.content?.teacher?.name
            rescheduleItem.contentSessionCode = (classes.content?.lectureCode) ?: classes.content?.interactiveSessionCode
            rescheduleItem.latestRescheduleStatus = classes.content?.event?.latestRescheduleStatus
            rescheduleItem.eventStatus = classes.content?.event?.status
            rescheduleItem.eventType = classes.content?.event?.eventType
            rescheduleItem.rescheduleRequestedByRole = classes.content?.event?.rescheduleRequestedByRole
            rescheduleItem.courseId = courseID

            return rescheduleItem
        }
    }

    /**
     * Zero signals that the parcelled form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This single int is the whole parcelled form, and createFromParcel reads exactly this one
        // value back.
        parcel.writeInt(1)
    }

    override fun toString(): String {
        return "RescheduleItem(name=$name, subjectName=$subjectName, chapterTitle=$chapterTitle, contentProvider=$contentProvider, scheduledStartTime=$scheduledStartTime, scheduledEndTime=$scheduledEndTime, contentTeacherId=$contentTeacherId, contentTeacherName=$contentTeacherName, contentSessionCode=$contentSessionCode, latestRescheduleStatus=$latestRescheduleStatus, eventStatus=$eventStatus, eventType=$eventType, rescheduleRequestedByRole=$rescheduleRequestedByRole, courseName=$courseName, courseId=$courseId)"
    }

}
