/*
 * The student's progress on a lecture.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Mixes Int ids, a Long lastActivityDate, Boolean flags and a nested ContentData, each nullable;
 * Gson fills them from the keys shown and absent keys stay null.
 */
data class UserProgress(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("courseId") val courseId: Int? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("percentCompleted") val percentCompleted: Int? = null,
    @SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
    @SerializedName("showProgress") val showProgress: Boolean? = null,
    @SerializedName("contentData") val contentData: ContentData? = null,
    @SerializedName("isBookmarked") val isBookmarked: Boolean? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field. Long and Boolean values come back through readValue so
     * nulls survive, and readParcelable rebuilds contentData with ContentData's class loader,
     * giving null when null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(ContentData::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * The order must match the constructor exactly; for example, writing contentData before
     * showProgress would make the reader take the wrong bytes for showProgress and throw off every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(contentId)
        parcel.writeString(contentType)
        parcel.writeValue(courseId)
        parcel.writeValue(subjectId)
        parcel.writeValue(chapterId)
        parcel.writeValue(userId)
        parcel.writeString(status)
        parcel.writeValue(percentCompleted)
        parcel.writeValue(lastActivityDate)
        parcel.writeValue(showProgress)
        // flags is passed through so ContentData writes itself under the same flags as its parent.
        parcel.writeParcelable(contentData, flags)
        parcel.writeValue(isBookmarked)
    }

    override fun describeContents() = 0

    /**
     * Static CREATOR that Android uses to rebuild a UserProgress.
     */
    companion object CREATOR : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel) = UserProgress(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UserProgress>(size)
    }
}
