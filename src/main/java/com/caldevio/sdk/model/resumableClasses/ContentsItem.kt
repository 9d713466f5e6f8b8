/*
 * Holds one content entry that Gson fills from JSON using the keys in the SerializedName
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back in that same order
 * through the primary constructor, so the two must always be changed together. The nested Teacher
 * and Event are written inline by their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so a JSON key that is absent leaves its field
 * null.
 */
data class ContentsItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("chapterName")
	val chapterName: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("lectureCode")
	val lectureCode: String? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("durationInSec")
	val durationInSec: Int? = null,

	@field:SerializedName("teacher")
	val teacher: Teacher? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("event")
	val event: Event? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("providerId")
	val providerId: String? = null
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag here because Parcel.writeString and readString carry null
        // themselves.
        parcel.writeString(image)
        parcel.writeString(chapterName)
        parcel.writeString(icon)
        // For example, contentId = 42 writes 1 and then 42, while null writes only 0. The reader
        // must check the flag before it reads a value, or every later field would be read from the
        // wrong position.
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        parcel.writeString(type)
        parcel.writeString(lectureCode)
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
        if (durationInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationInSec)
        }
        if (teacher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Teacher's fields go into the same parcel with no length prefix. Reading only stays
            // aligned if Teacher.CREATOR consumes exactly what this call writes.
            teacher.writeToParcel(parcel, flags)
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        parcel.writeString(name)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
        parcel.writeString(provider)
        parcel.writeString(providerId)
    }

    /**
     * Returning 0 reports that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentsItem> {
        override fun createFromParcel(parcel: Parcel): ContentsItem {
            // Kotlin evaluates these positional arguments left to right, so their order must match
            // writeToParcel one for one. Each readInt() == 0 test consumes the flag, and the value
            // is read only when the flag is not 0.
            return ContentsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Teacher.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Event.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it reads a typed array.
         */
        override fun newArray(size: Int): Array<ContentsItem?> {
            return arrayOfNulls(size)
        }
    }
}
