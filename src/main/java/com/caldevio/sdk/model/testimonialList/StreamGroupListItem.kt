/*
 * Models one critic review entry that Gson reads from JSON by its serialized names and that
 * Android components pass to each other as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel work as a pair. Both must walk the eight fields in the same order and
 * with the same encoding, or every later field is read from the wrong bytes.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamGroupListItem(
    @SerializedName("seqNo")
    val seqNo: Int? = null,
    @SerializedName("masterPackageCode")
    val masterPackageCode: String? = null,
    @SerializedName("review")
    val review: String? = null,
    @SerializedName("criticType")
    val criticType: String? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("criticName")
    val criticName: String? = null,
    @SerializedName("streamCode")
    val streamCode: String? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    // Nullable numbers are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is seqNo, masterPackageCode, review, criticType, rating, id, criticName
        // and streamCode, and createFromParcel reads in that same order.
        if (seqNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seqNo)
        }
        // Strings need no presence flag because writeString accepts null and readString gives it
        // back as null.
        dest.writeString(masterPackageCode)
        dest.writeString(review)
        dest.writeString(criticType)
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(criticName)
        dest.writeString(streamCode)
    }

    companion object CREATOR : Parcelable.Creator<StreamGroupListItem> {
        override fun createFromParcel(source: Parcel): StreamGroupListItem {
            // Kotlin evaluates the arguments in the order they are written, so each read takes the
            // next value. For example, when seqNo was null only a 0 was written, so the next
            // readString returns masterPackageCode.
            return StreamGroupListItem(
                seqNo = if (source.readInt() == 0) null else source.readInt(),
                masterPackageCode = source.readString(),
                review = source.readString(),
                criticType = source.readString(),
                rating = if (source.readInt() == 0) null else source.readDouble(),
                id = if (source.readInt() == 0) null else source.readInt(),
                criticName = source.readString(),
                streamCode = source.readString()
            )
        }

        override fun newArray(size: Int): Array<StreamGroupListItem?> {
            return arrayOfNulls(size)
        }
    }
}
