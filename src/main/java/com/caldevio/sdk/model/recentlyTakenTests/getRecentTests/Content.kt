/*
 * One recently taken test.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Eleven nullable fields. info is a nested Info object, so the whole test can be passed between
 * screens as one parcel.
 */
data class Content(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("testType") val testType: String? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("totalQuestions") val totalQuestions: Int? = null,
    @SerializedName("durationInMin") val durationInMin: Int? = null,
    @SerializedName("info") val info: Info? = null
) : Parcelable {
    /**
     * The read order is fixed: contentId, the five strings from name to testType, then subjectId,
     * chapterId, totalQuestions, durationInMin, and info last. A new field must be added at the
     * same position here and in writeToParcel, or every later field reads the wrong bytes.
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
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(Info::class.java.classLoader)
    )

    /**
     * The Ints go through writeValue so that nulls survive. info goes through writeParcelable,
     * which writes its class name first so readParcelable with Info's loader can rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(contentId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(provider)
        parcel.writeString(providerId)
        parcel.writeString(testType)
        parcel.writeValue(subjectId)
        parcel.writeValue(chapterId)
        parcel.writeValue(totalQuestions)
        parcel.writeValue(durationInMin)
        // Written last, to match the final read in the parcel constructor.
        parcel.writeParcelable(info, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel) = Content(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Content>(size)
    }
}
