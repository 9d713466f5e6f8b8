/*
 * Bundles a test, its event, the user's progress and a bookmark flag into one Gson-mapped item
 * that can travel in a Parcel. Each nested object is written inline by its own writeToParcel after
 * a presence flag, and is read back through that type's CREATOR. The nested layouts therefore
 * become part of this item's sequence. isBookmarked is the only var, so callers can toggle it in
 * place.
 */
package com.caldevio.sdk.model.courseTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventTestsItem(
    @SerializedName("isBookmarked") var isBookmarked: Boolean? = null,
    @SerializedName("test") val test: Test? = null,
    @SerializedName("event") val event: Event? = null,
    @SerializedName("progress") val progress: Progress? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean takes two ints, a presence flag and then 1 for true or 0 for false. So false
        // writes 1, 0, and null writes only 0.
        isBookmarked?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        test?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        event?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        progress?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<EventTestsItem> {
        /**
         * Each presence check must read before its payload. The named arguments are evaluated in
         * source order, which matches the write order above.
         */
        override fun createFromParcel(parcel: Parcel): EventTestsItem {
            return EventTestsItem(
                isBookmarked = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                test = if (parcel.readInt() == 0) null else Test.CREATOR.createFromParcel(parcel),
                event = if (parcel.readInt() == 0) null else Event.CREATOR.createFromParcel(parcel),
                progress = if (parcel.readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventTestsItem?> {
            return arrayOfNulls(size)
        }
    }
}
