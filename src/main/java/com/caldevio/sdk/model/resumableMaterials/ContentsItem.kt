/*
 * One material a student can resume, with its event and teacher.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable
import com.caldevio.sdk.model.chapterContents.Event
import com.caldevio.sdk.model.chapterContents.Teacher
import com.google.gson.annotations.SerializedName

/**
 * Fifteen nullable fields describe one resumable material. Event and Teacher here come from the
 * chapterContents package, not from recentConcepts or testContentDetails, and both must stay
 * Parcelable for the readParcelable and writeParcelable calls to compile.
 */
data class ContentsItem(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("chapterName") val chapterName: String? = null,
    @SerializedName("durationInSec") val durationInSec: Int? = null,
    @SerializedName("totalQuestions") val totalQuestions: Int? = null,
    @SerializedName("lectureCode") val lectureCode: String? = null,
    @SerializedName("interactiveSessionCode") val interactiveSessionCode: String? = null,
    @SerializedName("event") val event: Event? = null,
    @SerializedName("teacher") val teacher: Teacher? = null
) : Parcelable {
    /**
     * Fifteen reads in a fixed order that mixes types: an Int, five strings, two Ints, the
     * chapterName string, two Ints, two strings, then Event and Teacher. chapterName sits between
     * Int fields, which is where a reordering most easily slips. Any mismatch with writeToParcel
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Event::class.java.classLoader),
        parcel.readParcelable(Teacher::class.java.classLoader)
    )

    /**
     * Mirrors the constructor field for field: writeValue carries the nullable Ints, writeString
     * the strings, and writeParcelable the two nested objects with the caller's flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(contentId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(provider)
        parcel.writeString(providerId)
        parcel.writeValue(subjectId)
        parcel.writeValue(chapterId)
        parcel.writeString(chapterName)
        parcel.writeValue(durationInSec)
        parcel.writeValue(totalQuestions)
        parcel.writeString(lectureCode)
        parcel.writeString(interactiveSessionCode)
        // event is written before teacher, matching the last two reads in the constructor.
        parcel.writeParcelable(event, flags)
        parcel.writeParcelable(teacher, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContentsItem> {
        override fun createFromParcel(parcel: Parcel) = ContentsItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ContentsItem>(size)
    }
}
