/*
 * The student's progress on one content of a chapter.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills it from a chapter's progress reply, and it passes through a Parcel field by field.
 * writeToParcel stores the eight fields in declaration order, with the nullable numbers and flags
 * as tagged values and contentData as a nested Parcelable, and the Parcel constructor reads them
 * in that same order.
 */
data class ContentsProgressItem(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("percentCompleted") val percentCompleted: Double? = null,
    @SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
    @SerializedName("isBookmarked") val isBookmarked: Boolean? = null,
    @SerializedName("contentData") val contentData: ContentData? = null,
    @SerializedName("showProgress") val showProgress: Boolean? = null
) : Parcelable {
    /**
     * readValue keeps each boxed type, so a percentCompleted of 37.5 returns as a Double and
     * lastActivityDate returns as a Long; a null for either returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(ContentData::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(contentId)
        parcel.writeString(contentType)
        parcel.writeString(status)
        parcel.writeValue(percentCompleted)
        parcel.writeValue(lastActivityDate)
        parcel.writeValue(isBookmarked)
        parcel.writeParcelable(contentData, flags)
        // showProgress is written last, after contentData. isBookmarked and showProgress are both
        // Booleans, so misplacing one of them in either list would swap their values with no
        // error.
        parcel.writeValue(showProgress)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContentsProgressItem> {
        override fun createFromParcel(parcel: Parcel) = ContentsProgressItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ContentsProgressItem>(size)
    }
}
