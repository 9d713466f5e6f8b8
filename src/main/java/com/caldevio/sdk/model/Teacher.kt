/*
 * Holds one teacher's profile, which Gson decodes from the JSON keys named in each SerializedName,
 * and lets it travel through an Android Parcel. writeToParcel writes the fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order as positional constructor
 * arguments. Because of this, both sequences must always change together. Strings and the string
 * list carry their own null marker.
 */
package com.caldevio.sdk.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Teacher(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("demoRating")
    val demoRating: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("experienceInYears")
    val experienceInYears: Int? = null,

    @SerializedName("iconUrl")
    val iconUrl: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("preferredClasses")
    val preferredClasses: List<String?>? = null,

    @SerializedName("preferredGrades")
    val preferredGrades: String? = null,


    @SerializedName("preferredStreams")
    val preferredStreams: String? = null,

    @SerializedName("preferredSubjects")
    val preferredSubjects: String? = null,

    @SerializedName("qualification")
    val qualification: String? = null,

    @SerializedName("teacherType")
    val teacherType: String? = null,

    @SerializedName("userId")
    val userId: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0


    /**
     * Android looks up a static field named CREATOR on a Parcelable class, and a companion object
     * with that name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            // Nullable ints are preceded by a presence flag (0 = null)
            return parcel.run {
                // Each argument consumes the next value in the parcel, so one extra or missing
                // read shifts every later field. experienceInYears, id and userId take a second
                // int only when their flag is nonzero.
                Teacher(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt()
                    ,
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    createStringArrayList(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt()
                    )
            }
        }

        override fun newArray(size: Int): Array<Teacher?> = arrayOfNulls(size)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        return  with(parcel){
            writeString(code)
            writeString(demoRating)
            writeString(description)
            // experienceInYears = 5 writes 1 and then 5, while null writes only 0 with no value
            // after it.
            experienceInYears?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(iconUrl)
            id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(name)
            // writeStringList marks a null list itself, and createStringArrayList turns that mark
            // back into null, so this field needs no separate flag.
            writeStringList(preferredClasses)
            writeString(preferredGrades)
            writeString(preferredStreams)
            writeString(preferredSubjects)
            writeString(qualification)
            writeString(teacherType)
            userId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        }
    }
}
