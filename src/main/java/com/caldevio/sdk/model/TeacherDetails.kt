/*
 * Wraps an optional Teacher under the JSON key "teacher". It parcels that Teacher by writing a
 * presence flag and then delegating to Teacher's own field-by-field parcel format.
 */
package com.caldevio.sdk.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TeacherDetails(@SerializedName("teacher") val teacher: Teacher? = null) :Parcelable{
    companion object CREATOR : Parcelable.Creator<TeacherDetails> {
        override fun createFromParcel(parcel: Parcel): TeacherDetails {
            return parcel.run {
                // A 0 flag means no Teacher fields follow. Otherwise Teacher.CREATOR reads them
                // from the parcel's current position, right after the flag.
                TeacherDetails(if (readInt() == 0) null else Teacher.CREATOR.createFromParcel(this))
            }
        }

        override fun newArray(size: Int): Array<TeacherDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        teacher?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
