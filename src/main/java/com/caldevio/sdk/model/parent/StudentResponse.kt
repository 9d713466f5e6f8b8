/*
 * Parcelable wrapper around one non-null User. Its parcel holds exactly the User's own bytes, with
 * no presence flag.
 */
package com.caldevio.sdk.model.parent

import android.os.Parcel
import android.os.Parcelable

data class StudentResponse(
    val user: User
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null flag is written because user is non-nullable, so createFromParcel passes the
        // parcel straight to User.CREATOR.
        user.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentResponse> = object : Parcelable.Creator<StudentResponse> {
            override fun createFromParcel(source: Parcel): StudentResponse =
                StudentResponse(User.CREATOR.createFromParcel(source))
            override fun newArray(size: Int): Array<StudentResponse?> = arrayOfNulls(size)
        }
    }
}
