/*
 * What a test content stores for the student: the result and where they stopped.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Mixes strings with boxed Double, Boolean, Long and Int values, all nullable. A content with no
 * saved result simply leaves marks or isCompleted null.
 */
data class ContentData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("marks") val marks: Double? = null,
    @SerializedName("isCompleted") val isCompleted: Boolean? = null,
    @SerializedName("lastPositionInSec") val lastPositionInSec: Long? = null,
    @SerializedName("currentPage") val currentPage: Int? = null
) : Parcelable {
    /**
     * Each boxed value is read with readValue and a safe cast to its exact type. writeValue tags a
     * Long as a Long, so lastPositionInSec must be cast as? Long; cast as? Int, it would come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * The order type, status, marks, isCompleted, lastPositionInSec, currentPage must match the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeValue(marks)
        parcel.writeValue(isCompleted)
        parcel.writeValue(lastPositionInSec)
        parcel.writeValue(currentPage)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel) = ContentData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ContentData>(size)
    }
}
