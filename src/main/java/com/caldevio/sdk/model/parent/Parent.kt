/*
 * Gson model for a parent account with an id, name, email and mobile. It is Parcelable so it can
 * be nested in ParentLoginResponse's parcel. A Parcel has no nullable int, so parentId is stored
 * as a flag followed by the value, while the strings rely on writeString's null support.
 */
package com.caldevio.sdk.model.parent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Parent(
    @SerializedName("parentId")
    var parentId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Copied to a local because a var property cannot be smart-cast to Int after the null
            // check.
            val mParentId = parentId
            if (mParentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mParentId)
            }
        writeString(name)
        writeString(email)
        writeString(mobile)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parent> = object : Parcelable.Creator<Parent> {
            override fun createFromParcel(source: Parcel): Parent = Parent(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Parent?> = arrayOfNulls(size)
        }
    }
}
