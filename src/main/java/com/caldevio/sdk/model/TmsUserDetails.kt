/*
 * Carries a user's teacher flag, ids and role list, mapped from JSON, as a Parcelable.
 * writeToParcel writes each nullable field as a 0/1 presence int followed by its value.
 * createFromParcel must consume the same sequence in the same order (id, isTeacher, roles,
 * teacherId, userId), or every later field is misread. Role entries are nested through Role's own
 * writeToParcel and CREATOR.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TmsUserDetails(
    @SerializedName("id") val id: Int?,
    @SerializedName("isTeacher") val isTeacher: Boolean?,
    @SerializedName("roles") val roles: MutableList<Role?>?,
    @SerializedName("teacherId") val teacherId: Int?,
    @SerializedName("userId") val userId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(id);
        }
        if (isTeacher == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The Boolean is stored as an int after its presence flag, 1 for true and 0 for false.
            parcel.writeInt(if (isTeacher!!) 1 else 0);
        }
        if (roles == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The count goes first so the reader knows how many entries follow, and each entry
            // gets its own flag; for example, [roleA, null] writes 1, 2, 1, roleA's fields, 0.
            parcel.writeInt(roles!!.size);
            for (_item in roles!!) {
                if (_item == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    _item!!.writeToParcel(parcel, flags);
                }
            }
        }
        if (teacherId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(teacherId);
        }
        if (userId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(userId);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmsUserDetails> {
        override fun createFromParcel(parcel: Parcel): TmsUserDetails {
            // Each nullable value is preceded by a 0/1 presence flag
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            // Any nonzero int decodes as true, which matches the 1 written for true.
            val isTeacher = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val roles: MutableList<Role?>?
            if (parcel.readInt() == 0) {
                roles = null
            } else {
                val size = parcel.readInt()
                // Null entries are kept as null slots instead of being dropped, so the list size
                // always equals the written count.
                val list = ArrayList<Role?>(size)
                for (index in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else Role.CREATOR.createFromParcel(parcel))
                }
                roles = list
            }
            val teacherId = if (parcel.readInt() == 0) null else parcel.readInt()
            val userId = if (parcel.readInt() == 0) null else parcel.readInt()
            return TmsUserDetails(id, isTeacher, roles, teacherId, userId)
        }

        override fun newArray(size: Int): Array<TmsUserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
