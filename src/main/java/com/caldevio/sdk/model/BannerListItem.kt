/*
 * Holds one banner record that Gson fills from JSON and that can be sent through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and the private Parcel constructor
 * reads them back in that same order. Nullable Int, Long and Boolean fields are each written as an
 * int presence flag followed by the value, while strings and string lists carry their own null
 * marker. CREATOR rebuilds instances, and BannerResponse also calls it for each item in its list.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * languages is the only var, so it can be reassigned after the object is built; every other field
 * is fixed at construction.
 */
data class BannerListItem(

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("buttonText")
    val buttonText: String? = null,

    @field:SerializedName("metadata")
    val metadata: String? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("languages")
    var languages: List<String>? = null,

    @field:SerializedName("bannerType")
    val bannerType: String? = null,

    @field:SerializedName("targetPath")
    val targetPath: String? = null,

    @field:SerializedName("targetType")
    val targetType: String? = null,

    @field:SerializedName("geoRuleId")
    val geoRuleId: Int? = null,

    @field:SerializedName("sourcePaths")
    val sourcePaths: List<String>? = null,

    @field:SerializedName("priority")
    val priority: Long? = null,

    @field:SerializedName("isInternal")
    val isInternal: Boolean? = null,

    @field:SerializedName("subTitle")
    val subTitle: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: Int? = null
) : Parcelable {
    /**
     * The reads must follow the write order exactly, because one extra or missing read shifts
     * every later field. For example, geoRuleId written as flag 1 then 42 reads back as 42, while
     * flag 0 gives null and no value is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)  ,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(buttonText)
        parcel.writeString(metadata)
        parcel.writeString(code)
        // A null list comes back as null from createStringArrayList, so no separate flag is needed
        // here.
        parcel.writeStringList(languages)
        parcel.writeString(bannerType)
        parcel.writeString(targetPath)
        parcel.writeString(targetType)
        if (geoRuleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(geoRuleId)
        }
        parcel.writeStringList(sourcePaths)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(priority)
        }
        // isInternal takes two ints when present: the flag 1, then 1 for true or 0 for false. A
        // null value takes only the flag 0.
        if (isInternal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInternal) 1 else 0)
        }
        parcel.writeString(subTitle)
        parcel.writeString(name)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    /**
     * No file descriptors are written, so the flags stay 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerListItem> = object : Parcelable.Creator<BannerListItem> {
            override fun createFromParcel(parcel: Parcel): BannerListItem {
                return BannerListItem(parcel)
            }

            override fun newArray(size: Int): Array<BannerListItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
