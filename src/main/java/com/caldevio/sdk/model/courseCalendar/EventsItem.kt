/*
 * Holds one calendar event, with its nested chapter, subject, course, content and feedback, as
 * parsed by Gson and passed between Android components as a Parcelable. writeToParcel emits every
 * field in declaration order and the Parcel constructor reads them back in that same order, so
 * adding or moving a field means changing both together. Nested objects are written through their
 * own writeToParcel and read back through their CREATOR, each behind a presence flag.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventsItem(

  @field:SerializedName("chapter")
  val chapter: Chapter? = null,

  @field:SerializedName("subject")
  val subject: Subject? = null,

  @field:SerializedName("course")
  val course: Course? = null,

  @field:SerializedName("rescheduleRequestedByRole")
  val rescheduleRequestedByRole: String? = null,

  @field:SerializedName("scheduledStartTime")
  val scheduledStartTime: Long? = null,

  @field:SerializedName("actualStartTime")
  val actualStartTime: Long? = null,

  @field:SerializedName("actualEndTime")
  val actualEndTime: Long? = null,

  @field:SerializedName("name")
  val name: String? = null,

  @field:SerializedName("scheduledEndTime")
  val scheduledEndTime: Long? = null,

  @field:SerializedName("eventType")
  val eventType: String? = null,

  @field:SerializedName("id")
  val id: Int? = null,

  @field:SerializedName("isPersonalized")
  val isPersonalized: Boolean? = null,

  @field:SerializedName("content")
  val content: Content? = null,

  @field:SerializedName("subStatus")
  val subStatus: String? = null,

  @field:SerializedName("status")
  val status: String? = null,

  @field:SerializedName("latestRescheduleStatus")
  val latestRescheduleStatus: String? = null,

  @field:SerializedName("feedback")
  val feedback: Feedback? = null
) : Parcelable {
  /**
   * Each nullable field that is not a String is read as an int flag first. A flag of 0 means null
   * and consumes nothing more, and any other value means the payload follows. The feedback line
   * tests != 0 rather than == 0, which gives the same result.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else Chapter.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else Course.CREATOR.createFromParcel(parcel),
    parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
            if (parcel.readInt() != 0) Feedback.CREATOR.createFromParcel(parcel) else null
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writing flag 1 before delegating tells the constructor whether Chapter.CREATOR must consume
    // data. A null chapter takes up only the single 0.
    if (chapter == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      chapter.writeToParcel(parcel, flags)
    }

    if (subject == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      subject.writeToParcel(parcel, flags)
    }

    if (course == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      course.writeToParcel(parcel, flags)
    }



    // Strings need no flag because writeString and readString carry null themselves.
    parcel.writeString(rescheduleRequestedByRole)

    // Timestamps are written with writeLong behind a flag, so a scheduledStartTime of 1000 is
    // stored as int 1 then long 1000.
    if (scheduledStartTime == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeLong(scheduledStartTime)
    }

    if (actualStartTime == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeLong(actualStartTime)
    }

    if (actualEndTime == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeLong(actualEndTime)
    }

    parcel.writeString(name)

    if (scheduledEndTime == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeLong(scheduledEndTime)
    }

    parcel.writeString(eventType)

    // id and isPersonalized use the same flag scheme as in Course, with the Boolean written as 1
    // or 0 after its flag.
    if(id == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(id)
    }

    if(isPersonalized == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(if(isPersonalized == true) 1 else 0)
    }

    if (content == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      content.writeToParcel(parcel, flags)
    }

    // These three strings must stay in this order to match the three readString calls that follow
    // the content entry in the constructor.
    parcel.writeString(subStatus)
    parcel.writeString(status)
    parcel.writeString(latestRescheduleStatus)

    // Feedback is written last, so any field appended to the class must be written after it and
    // read after it.
    if(feedback == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      feedback.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EventsItem> {
      override fun createFromParcel(parcel: Parcel): EventsItem {
        return EventsItem(parcel)
      }

      override fun newArray(size: Int): Array<EventsItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
