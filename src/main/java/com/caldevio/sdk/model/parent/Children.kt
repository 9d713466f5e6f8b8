/*
 * Pairs a child's user record with its info record, both filled from JSON by Gson and passed
 * between Android components as a Parcelable. Each nullable field is written as a 0 or 1 presence
 * flag. Only when the flag is 1 does that object's own parcel data follow. createFromParcel reads
 * in exactly this order, so the two methods must change together.
 */
package com.caldevio.sdk.model.parent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Children(
        @SerializedName("user")
        var user: User? = User(),

        @SerializedName("info")
        var info: Info? = Info()
) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Flag 0 stands for null and no User bytes follow, so the reader must not call
                // User.CREATOR.
                if (user == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        user!!.writeToParcel(dest, flags)
                }
                if (info == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        info!!.writeToParcel(dest, flags)
                }
        }

        override fun describeContents() = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Children> = object : Parcelable.Creator<Children> {
                        // Constructor arguments are evaluated left to right, so user's flag and
                        // data are read before info's, matching writeToParcel.
                        override fun createFromParcel(source: Parcel): Children = Children(
                                source.readInt().let {
                                        if (it == 0) null else User.CREATOR.createFromParcel(source)
                                },
                                source.readInt().let {
                                        if (it == 0) null else Info.CREATOR.createFromParcel(source)
                                }
                        )
                        override fun newArray(size: Int): Array<Children?> = arrayOfNulls(size)
                }
        }
}
