/*
 * Describes one piece of document content (code, page count, download flag, chapter, name,
 * orientation, description, file URL and type, ids) as parsed by Gson from the annotated keys,
 * with every field optional. writeToParcel and the CREATOR form a matched pair: strings are
 * written directly, while each nullable Int or Boolean gets a presence int and, when present, its
 * value, so the reader must mirror the writer field for field.
 */
package com.caldevio.sdk.model.documentContentDetails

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
    companion object CREATOR : Parcelable.Creator<DocumentContent> {
        /**
         * Constructor arguments are evaluated left to right, so the reads happen in exactly the
         * order of writeToParcel; for example numPages = 12 arrives as the ints 1, 12, while a
         * null numPages arrives as the single int 0.
         */
        override fun createFromParcel(parcel: Parcel): DocumentContent {
            // Nullable values are preceded by a presence flag (0 = null)
            return DocumentContent(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DocumentContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.documentCode)
        if (this.numPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.numPages as Int)
        }
        // The Boolean is stored as an int after its presence flag, so true becomes 1, 1 and false
        // becomes 1, 0.
        if (this.isDownloadable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isDownloadable as Boolean) 1 else 0)
        }
        if (this.chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.chapterId as Int)
        }
        parcel.writeString(this.name)
        if (this.contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.contentId as Int)
        }
        parcel.writeString(this.displayOrientation)
        parcel.writeString(this.description)
        parcel.writeString(this.fileUrl)
        parcel.writeString(this.fileType)
        // This is the last field, so the null case can return early without skipping any later
        // writes.
        if (this.docContentId == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(this.docContentId)
    }
}
