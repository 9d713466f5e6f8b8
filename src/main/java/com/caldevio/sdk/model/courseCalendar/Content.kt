/*
 * The content a calendar event delivers: a class, lecture, video or test, with its teacher.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the sixteen fields from a calendar event's content, and parcelling copies them in
 * declaration order. writeToParcel and the Parcel constructor walk the same list, using tagged
 * values for the nullable Ints, strings for the text fields and nested Parcelables for teacher and
 * info. The two lists must stay in step, because the Parcel carries no field names.
 */
data class Content(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("chapterName") val chapterName: String? = null,
    @SerializedName("lectureCode") val lectureCode: String? = null,
    @SerializedName("interactiveSessionCode") val interactiveSessionCode: String? = null,
    @SerializedName("testType") val testType: String? = null,
    @SerializedName("totalQuestions") val totalQuestions: Int? = null,
    @SerializedName("durationInMin") val durationInMin: Int? = null,
    @SerializedName("durationInSec") val durationInSec: Int? = null,
    @SerializedName("teacher") val teacher: Teacher? = null,
    @SerializedName("info") val info: Info? = null
) : Parcelable {
    /**
     * Reads mirror the writes one for one. For example, the three Ints totalQuestions,
     * durationInMin and durationInSec are read in that order, so a test of 30 questions and 45
     * minutes comes back right only if the writes keep that order too.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(Teacher::class.java.classLoader),
        parcel.readParcelable(Info::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(contentId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(provider)
        parcel.writeString(providerId)
        parcel.writeValue(subjectId)
        parcel.writeValue(chapterId)
        parcel.writeString(chapterName)
        parcel.writeString(lectureCode)
        parcel.writeString(interactiveSessionCode)
        parcel.writeString(testType)
        parcel.writeValue(totalQuestions)
        parcel.writeValue(durationInMin)
        parcel.writeValue(durationInSec)
        // teacher and info go last through writeParcelable, which stores each object's class name
        // before its fields. The Parcel constructor therefore needs the Teacher and Info class
        // loaders to rebuild them, and either one written as null reads back as null.
        parcel.writeParcelable(teacher, flags)
        parcel.writeParcelable(info, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel) = Content(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Content>(size)
    }
}
