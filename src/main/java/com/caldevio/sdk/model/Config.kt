/*
 * Carries the student feedback setting taken from the "student_feedback_setting" JSON key and
 * passes it through a Parcel as one string.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("student_feedback_setting") val studentFeedbackSetting: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only this one string, which the parcel constructor reads back; a null setting comes
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentFeedbackSetting)
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config = Config(parcel)
        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }
}
