/*
 * Carries seven optional fields that Gson fills from the JSON keys named in each SerializedName,
 * and lets the object travel through an Android Parcel. writeToParcel and the private parcel
 * constructor form a pair that must write and read the same fields in the same order. Progres
 * relies on this pair too, since it embeds a ContentData inside its own parcel.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("endedMethod")
    val endedMethod: String?,
    @SerializedName("marks")
    val marks: Double?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("providerId")
    val providerId: String?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {
    // Nullable numbers are stored as a presence flag (0 or 1) followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endedMethod)
        // For marks 7.5 this writes 1 then 7.5, and for null it writes a single 0 with no double,
        // so the reader must take the flag first to know whether a value follows.
        if (marks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(marks)
        }
        parcel.writeString(provider)
        parcel.writeString(providerId)
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            return ContentData(parcel)
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
