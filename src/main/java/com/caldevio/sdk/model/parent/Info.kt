/*
 * Gson model for a child's location, grade and lmsUserId strings. It is made Parcelable by writing
 * the three strings in a fixed order and reading them back in that same order.
 */
package com.caldevio.sdk.model.parent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("grade")
    var grade: String? = null,
    @SerializedName("lmsUserId")
    var lmsUserId: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeString accepts null, so no presence flag is needed; this order must match the
        // arguments in createFromParcel.
        writeString(location)
        writeString(grade)
        writeString(lmsUserId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
            // Positional arguments read location, grade and lmsUserId in the order they were
            // written.
            override fun createFromParcel(source: Parcel): Info = Info(
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }
    }
}
