/*
 * Describes a user's course package, with start and expiry times and an optional offline order,
 * mapped from JSON by Gson and written to a Parcel. Each nullable field is preceded by an Int
 * presence marker (0 absent, 1 present). createFromParcel reads the fields back in exactly the
 * order they were written.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Suppress("UNCHECKED_CAST")
data class PersonalizedPackage(
    @SerializedName("expiryDate")
    val expiryDate: Long? = null,
    @SerializedName("offlineOrder")
    val offlineOrder: OfflineOrder? = null,
    @SerializedName("courseTemplateId")
    val courseTemplateId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("startDate")
    val startDate: Long? = null
) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Dates are Long values written with writeLong, so the reader must use readLong at the
        // same positions.
        if (expiryDate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(expiryDate)
        }
        // The nested order writes its own fields inline after the marker, so OfflineOrder's reader
        // must consume exactly what its writer produced or every later field misaligns.
        if (offlineOrder == null) out.writeInt(0) else {
            out.writeInt(1)
            offlineOrder.writeToParcel(out, flags)
        }
        if (courseTemplateId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(courseTemplateId)
        }
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (courseId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(courseId)
        }
        if (userId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(userId)
        }
        if (startDate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(startDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<PersonalizedPackage> {
        override fun createFromParcel(parcel: Parcel): PersonalizedPackage {
            // Each readInt() == 0 test consumes a marker, and the value itself is read only when
            // the marker is nonzero. For example, a null courseId leaves a single 0, so the next
            // read lands on userId's marker.
            return PersonalizedPackage(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcelableCreator<OfflineOrder>().createFromParcel(
                    parcel
                ) as com.caldevio.sdk.model.OfflineOrder?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PersonalizedPackage?> {
            return arrayOfNulls(size)
        }
    }
}
