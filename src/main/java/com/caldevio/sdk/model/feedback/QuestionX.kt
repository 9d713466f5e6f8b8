/*
 * Holds one feedback question that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, so a new field needs matching changes in both.
 */
package com.caldevio.sdk.model.feedback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionX(
    @SerializedName("code")
    var code: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("questionText")
    var questionText: String?,
    @SerializedName("questionTextFormat")
    var questionTextFormat: String?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("type")
    var type: String?
):Parcelable{
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Copying the property to a local lets Kotlin smart-cast it to non-null Int after the
        // check, which a mutable property would not allow.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(questionText)
        parcel.writeString(questionTextFormat)
        // A null seqNo is written as the single int 0, while seqNo 4 becomes the ints 1 then 4.
        val seqNo = seqNo
        if (seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this Creator by the name CREATOR to rebuild single instances and arrays from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<QuestionX> {
        override fun createFromParcel(parcel: Parcel): QuestionX {
            return QuestionX(parcel)
        }

        override fun newArray(size: Int): Array<QuestionX?> {
            return arrayOfNulls(size)
        }
    }
}
