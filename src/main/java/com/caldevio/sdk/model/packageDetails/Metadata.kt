/*
 * Groups a package entry's metadata, where each field (partner name, code, id, content type, pay
 * type, monochrome image, content count, title) is its own Parcelable object. Every slot is
 * written as a presence flag, followed by the nested object's fields when it is present. The
 * private constructor reads the eight slots back in the same order through each type's CREATOR.
 * partnerName is the only mutable field, so it can be replaced after parsing.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Metadata(
    @field:SerializedName("partnerName")
    var partnerName: PartnerName? = null,

    @field:SerializedName("code")
    val code: Code? = null,

    @field:SerializedName("id")
    val id: Id? = null,

    @field:SerializedName("contentType")
    val contentType: ContentType? = null,

    @field:SerializedName("payType")
    val payType: PayType? = null,

    @field:SerializedName("monochromeImage")
    val monochromeImage: PayType? = null,

    @field:SerializedName("contentCount")
    val contentCount: KeyValue? = null,

    @field:SerializedName("title")
    val title: KeyValue? = null
) : Parcelable {
    // Each value is preceded by an int flag: 0 for null, 1 for present
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PartnerName.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Id.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContentType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PayType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PayType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else KeyValue.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else KeyValue.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // partnerName is a var, so it is copied into a local val to let the compiler smart-cast it
        // after the null check below.
        val partnerName = this.partnerName
        if (partnerName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partnerName.writeToParcel(parcel, flags)
        }
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            code.writeToParcel(parcel, flags)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id.writeToParcel(parcel, flags)
        }
        if (contentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentType.writeToParcel(parcel, flags)
        }
        // payType and monochromeImage are both PayType and are told apart only by position: the
        // fifth slot is payType and the sixth is monochromeImage.
        if (payType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payType.writeToParcel(parcel, flags)
        }
        if (monochromeImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            monochromeImage.writeToParcel(parcel, flags)
        }
        // contentCount and title are both KeyValue as well; a Metadata with only title set writes
        // seven 0 flags, then 1, then the title's own fields.
        if (contentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentCount.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is what Parcel readers use to build Metadata, through createFromParcel; newArray
     * only allocates an array of null slots.
     */
    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            return Metadata(parcel)
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }
}
