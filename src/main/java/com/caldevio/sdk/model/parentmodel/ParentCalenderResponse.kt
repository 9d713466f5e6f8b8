/*
 * Carries one calendar entry for a parent view: times, media strings, a course id and three nested
 * lists of progress, practice-test and event items. Gson fills the fields from JSON by their
 * serialized names, and any field may be null. writeToParcel and the CREATOR's createFromParcel
 * share one fixed layout, where each nullable number or list is preceded by an int flag, 0 for
 * null and 1 for present. The reader consumes exactly the same sequence in the same order. Nested
 * items write themselves into the same parcel, so their own readers must also stay in step.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.courseCalendar.EventsItem

data class ParentCalenderResponse(
    @SerializedName("contentsProgress")
    val contentsProgress: List<ContentsProgressItem?>? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("icon")
    val icon: String? = null,

    @field:SerializedName("startTime")
    val startTime: Long? = null,

    @field:SerializedName("practiceTests")
    val practiceTests: List<PracticeTestsItem?>? = null,

    @field:SerializedName("endTime")
    val endTime: Long? = null,

    @field:SerializedName("video")
    val video: String? = null,

    @field:SerializedName("courseId")
    val courseId: Int? = null,

    @field:SerializedName("events")
    val events: List<EventsItem?>? = null
): Parcelable {
    /**
     * Writes fields in declaration order. Any change to this order, or to a flag or length, must
     * be mirrored in createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contentsProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present list is written as flag 1, then its size, then for each element either 0
            // for a null slot or 1 followed by the item's own data; for example [a, null] becomes
            // 1, 2, 1, a's fields, 0.
            parcel.writeInt(contentsProgress.size)
            contentsProgress.forEach {
                if (it == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    it?.writeToParcel(parcel, flags)
                }
            }
        }
        // Strings get no flag because Parcel.writeString stores null itself and readString returns
        // it as null.
        parcel.writeString(image)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(icon)
        // Nullable Long and Int values cannot be written directly, so a flag marks whether the
        // number follows.
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        if (practiceTests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(practiceTests.size)
            practiceTests.forEach {
                if (it == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1)
                    it?.writeToParcel(parcel, flags)
                }
            }
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        parcel.writeString(video)
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        if (events == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            events.forEach {
                if (it == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1)
                    it?.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentCalenderResponse?> =
            object : Parcelable.Creator<ParentCalenderResponse?> {
                override fun createFromParcel(parcel: Parcel): ParentCalenderResponse? {
                    return ParentCalenderResponse(
                        contentsProgress = if (parcel.readInt() == 0) null else List<ContentsProgressItem?>(
                            parcel.readInt()
                        ) {
                            // List(size) calls this lambda once per index in order, so each call
                            // reads the element's flag and, if it is 1, the element itself,
                            // matching the loop in writeToParcel.
                            if (parcel.readInt() == 0) null else ContentsProgressItem.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        image = parcel.readString(),
                        code = parcel.readString(),
                        name = parcel.readString(),
                        icon = parcel.readString(),
                        startTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                        practiceTests = if (parcel.readInt() == 0) null else List<PracticeTestsItem?>(
                            parcel.readInt()
                        ) {
                            if (parcel.readInt() == 0) null else PracticeTestsItem?.CREATOR?.createFromParcel(
                                parcel
                            )
                        },
                        endTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                        video = parcel.readString(),
                        courseId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        events = if (parcel.readInt() == 0) null else List<EventsItem?>(parcel.readInt()) {
                            if (parcel.readInt() == 0) null else EventsItem?.CREATOR?.createFromParcel(
                                parcel
                            )
                        },
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<ParentCalenderResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
