/*
 * Wraps the banner list, which can be null and can contain null entries, so that it can be
 * parceled. The whole list has a presence flag, and each item has its own flag. BannerListItem's
 * own code writes and reads each item's fields.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerResponse(

    @field:SerializedName("list")
    val list: List<BannerListItem?>? = null
) : Parcelable {
    // Layout: presence flag, size, then a presence flag before each item
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each item is read through BannerListItem.CREATOR, so this depends on BannerListItem
            // reading its fields in the same order it wrote them.
            if (parcel.readInt() == 0) null else BannerListItem.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader's List(size) knows how many to read.
            // For example, [a, null] is written as 1, 2, 1, <a's fields>, 0.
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

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BannerResponse> = object  : Parcelable.Creator<BannerResponse> {
            override fun createFromParcel(parcel: Parcel): BannerResponse {
                return BannerResponse(parcel)
            }

            override fun newArray(size: Int): Array<BannerResponse?> {
                return arrayOfNulls(size)
            }


        }
    }
}
