/*
 * The grades of a GradeListInfo, in the list key.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The grade list passes through a Parcel as a typed list: writeTypedList stores the size and then
 * each item, and the Parcel constructor rebuilds the list with createTypedArrayList.
 */
data class GradeListResponse(
    @SerializedName("list") val list: List<ListItem>? = null
) : Parcelable {
    /**
     * parcelableCreator fetches ListItem's CREATOR; a null list is written as size -1 and comes
     * back null rather than empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(parcelableCreator<ListItem>())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GradeListResponse> {
        override fun createFromParcel(parcel: Parcel) = GradeListResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GradeListResponse>(size)
    }
}
