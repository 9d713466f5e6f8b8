/*
 * Describes a master course that Gson parses from JSON and that is sent through a Parcel inside
 * DefaultCoursesItem. A Parcel stores no field names, and each read takes the next value in line.
 * For that reason writeToParcel and createFromParcel must list the fields in exactly the same
 * order, and adding, removing or moving a property means changing both methods together.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasterCourse(

    @field:SerializedName("image")
    val image: String,

    @field:SerializedName("code")
    val code : String,

    @field:SerializedName("displayCode")
    val displayCode: String,

    @field:SerializedName("icon")
    val icon: String,

    @field:SerializedName("description")
    val description: String,

    @field:SerializedName("boardCodes")
    val boardCodes: String,

    @field:SerializedName("gradeCodes")
    val gradeCodes: String,

    @field:SerializedName("keyFeatures")
    val keyFeatures: List<String>,

    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("masterStreamCode")
    val masterStreamCode: String,

    @field:SerializedName("features")
    val features: List<String>,

    @field:SerializedName("hasBatches")
    val hasBatches: Boolean,

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("langCodes")
    val langCodes: List<String>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(code)
        out.writeString(displayCode)
        out.writeString(icon)
        out.writeString(description)
        out.writeString(boardCodes)
        out.writeString(gradeCodes)
        // String lists are written with writeStringList, and createStringArrayList reads them back
        // as an ArrayList at the same position.
        out.writeStringList(keyFeatures)
        out.writeString(title)
        out.writeString(masterStreamCode)
        out.writeStringList(features)
        // The Boolean is written as an Int, 1 for true and 0 for false; the reader maps any
        // nonzero value to true.
        out.writeInt(if (hasBatches) 1 else 0)
        out.writeInt(id)
        out.writeStringList(langCodes)
    }

    companion object CREATOR : Parcelable.Creator<MasterCourse> {
        /**
         * Every property is non-null, so each !! throws a NullPointerException if a null string or
         * list was written at that position.
         */
        override fun createFromParcel(parcel: Parcel): MasterCourse {
            return MasterCourse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<MasterCourse?> {
            return arrayOfNulls(size)
        }
    }
}
