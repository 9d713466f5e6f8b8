/*
 * Holds one document's metadata, which Gson reads from the JSON keys in the @SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. A Parcel carries no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order: documentCode, numPages, isDownloadable, chapterId, name, contentId, four strings, then
 * docContentId. Strings are written directly because writeString accepts null, while each nullable
 * Int or Boolean gets a flag first.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentContent(

    @SerializedName("documentCode")
    val documentCode: String? = null,

    @SerializedName("numPages")
    val numPages: Int? = null,

    @SerializedName("isDownloadable")
    val isDownloadable: Boolean? = null,

    @SerializedName("chapterId")
    val chapterId: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("contentId")
    val contentId: Int? = null,

    @SerializedName("displayOrientation")
    val displayOrientation: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("fileUrl")
    val fileUrl: String? = null,

    @SerializedName("fileType")
    val fileType: String? = null,

    @SerializedName("docContentId")
    val docContentId: Int? = null
) : Parcelable {
    // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentCode)
        // A null numPages writes a single 0, and numPages = 12 writes 1 then 12, so the reader
        // reads the flag before deciding whether to read a value.
        if (numPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numPages)
        }
        if (isDownloadable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, with true written as 1 and false as 0. On reading,
            // flag 1 followed by 0 becomes false, not null.
            parcel.writeInt(if (isDownloadable) 1 else 0)
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        // name sits between chapterId and contentId. Moving this write without moving the matching
        // read would shift every later field.
        parcel.writeString(name)
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        parcel.writeString(displayOrientation)
        parcel.writeString(description)
        parcel.writeString(fileUrl)
        parcel.writeString(fileType)
        // docContentId is written last, matching the last constructor argument.
        if (docContentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(docContentId)
        }
    }

    /**
     * Returning 0 reports that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static field of that name, which Android
     * looks up when it reads a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<DocumentContent> {
        override fun createFromParcel(parcel: Parcel): DocumentContent {
            return DocumentContent(parcel)
        }

        override fun newArray(size: Int): Array<DocumentContent?> {
            // The array is returned filled with nulls at the requested size.
            return arrayOfNulls(size)
        }
    }

}
