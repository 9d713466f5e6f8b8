/*
 * Holds a user's identity and contact fields, filled from JSON by Gson through the serialized
 * names and passed between Android components as a Parcelable. writeToParcel writes the seven
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must change together.
 */
package com.caldevio.sdk.model.parent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class User(

    @field:SerializedName("email")
    var email: String? = null,

    @field:SerializedName("loginId")
    var loginId: String? = null,

    @field:SerializedName("lastName")
    var lastName: String? = null,

    @field:SerializedName("firstName")
    var firstName: String? = null,

    @field:SerializedName("userId")
    var userId: Int? = null,

    @field:SerializedName("iconImage")
    var iconImage: String? = null,

    @field:SerializedName("mobile")
    var mobile: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(loginId)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        // A leading flag tells whether userId is present
        val id = userId
        // The id is copied to a local first because a mutable property cannot be smart-cast to
        // non-null after the check.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(iconImage)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Before userId, a flag is read: 0 gives null, and anything else reads the next int. For
         * example, flag 1 followed by 42 gives userId 42.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }


}
