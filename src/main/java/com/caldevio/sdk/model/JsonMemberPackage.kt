/*
 * Holds one member package record that Gson fills from JSON by the serialized names, with every
 * field nullable and defaulting to null, and lets Android pass it between components as a
 * Parcelable. writeToParcel and the parcel constructor must keep the same field order and the same
 * presence markers, because the parcel carries no field names.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JsonMemberPackage(
    @SerializedName("expiryDate") val expiryDate: Long? = null,
    @SerializedName("parentOrderId") val parentOrderId: String? = null,
    @SerializedName("packageId") val packageId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("isDemo") val isDemo: Boolean? = null,
    @SerializedName("packageType") val packageType: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("isRecurring") val isRecurring: Boolean? = null
) : Parcelable {
    /**
     * Reads fields in declaration order. Each nullable number or flag is preceded by an int
     * marker, where 0 means null, so a missing userId reads as marker 0 and the next read moves
     * straight on to isDemo. Strings use readString, which gives back null when null was written.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (expiryDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(expiryDate)
        }
        parcel.writeString(parentOrderId)
        if (packageId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(packageId)
        }
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (userId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (isDemo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Booleans travel as ints, 1 for true and 0 for false. The reader maps any nonzero
            // value back to true.
            parcel.writeInt(if (isDemo) 1 else 0)
        }
        parcel.writeString(packageType)
        parcel.writeString(duration)
        if (isRecurring == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecurring) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JsonMemberPackage> {
        override fun createFromParcel(parcel: Parcel): JsonMemberPackage {
            return JsonMemberPackage(parcel)
        }

        override fun newArray(size: Int): Array<JsonMemberPackage?> {
            return arrayOfNulls(size)
        }
    }
}
