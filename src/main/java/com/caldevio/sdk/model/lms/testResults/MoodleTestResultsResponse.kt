/*
 * Results for a Moodle test come from JSON through Gson and travel between Android components as a
 * Parcelable. The secondary constructor reads fields back in exactly the order writeToParcel
 * writes them, so both must change together. A null list and an empty list stay distinct, and null
 * entries inside the list also survive the round trip.
 */
package com.caldevio.sdk.model.lms.testResults

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MoodleTestResultsResponse(

    @field:SerializedName("apistatus")
    val apistatus: Boolean? = null,

    @field:SerializedName("warnings")
    val warnings: String? = null,

    @field:SerializedName("list")
    val list: List<UserTestListItem?>? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each element carries its own flag, so a null item reads back as null without
            // consuming any UserTestListItem fields.
            if (parcel.readInt() == 0) null else UserTestListItem.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * For a list of one item followed by null, this writes 1, 2, 1, the item's fields, then 0
     * after the apistatus flags and warnings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val apistatus = apistatus
        if (apistatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (apistatus) 1 else 0)
        }
        // Parcel strings encode null themselves, so warnings needs no presence flag.
        parcel.writeString(warnings)
        val list = list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so that the reading constructor knows how
            // many entries to build.
            parcel.writeInt(list.size)
            for (item in list) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MoodleTestResultsResponse> {
        override fun createFromParcel(parcel: Parcel): MoodleTestResultsResponse {
            return MoodleTestResultsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MoodleTestResultsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
