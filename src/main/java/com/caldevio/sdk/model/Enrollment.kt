/*
 * Holds one enrollment record that Gson fills from the JSON keys named in the annotations, and
 * lets it pass between Android components as a Parcelable. A Parcel is read back by position and
 * carries no field names. So writeToParcel and CREATOR.createFromParcel must visit the ten fields
 * in the same order and with the same encoding. Nullable numbers and nested objects carry a
 * leading presence flag, while strings rely on the Parcel's own null handling.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so JSON or a caller may leave any of them out, and the data
 * class bases equals, hashCode and copy on all ten.
 */
data class Enrollment(

    @SerializedName("expiryDate")
    val expiryDate: Long? = null,

    @SerializedName("school")
    val school: School? = null,

    @SerializedName("institute")
    val institute: Institute? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("courseId")
    val courseId: Int? = null,

    @SerializedName("userId")
    val userId: Int? = null,

    @SerializedName("remarks")
    val remarks: String? = null,

    @SerializedName("startDate")
    val startDate: Long? = null,

    @SerializedName("tags")
    val tags: String? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Long, Int or nested object is written as an Int flag: 0 for null, or 1
     * followed by the value. For example, id = 7 writes 1 then 7, while a null id writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (expiryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expiryDate)
        }
        if (school == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested School is written inline rather than through writeParcelable, so no class
            // name is stored and the reader must call School.CREATOR directly.
            school.writeToParcel(dest, flags)
        }
        if (institute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            institute.writeToParcel(dest, flags)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (courseId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courseId)
        }
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        // writeString records null itself, so remarks, tags and status need no flag.
        dest.writeString(this.remarks)
        if (startDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startDate)
        }
        dest.writeString(this.tags)
        dest.writeString(this.status)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Enrollment> =
            object : Parcelable.Creator<Enrollment> {

                // Reads in exactly the order writeToParcel wrote. Each flag decides whether the
                // next value belongs to this field, so a skipped or reordered read would shift
                // every later field.
                override fun createFromParcel(parcel: Parcel): Enrollment {
                    val expiryDate = if (parcel.readInt() == 0) null else parcel.readLong()
                    val school = if (parcel.readInt() == 0) null else School.CREATOR.createFromParcel(parcel)
                    val institute = if (parcel.readInt() == 0) null else Institute.CREATOR.createFromParcel(parcel)
                    val id = if (parcel.readInt() == 0) null else parcel.readInt()
                    val courseId = if (parcel.readInt() == 0) null else parcel.readInt()
                    val userId = if (parcel.readInt() == 0) null else parcel.readInt()
                    val remarks = parcel.readString()
                    val startDate = if (parcel.readInt() == 0) null else parcel.readLong()
                    val tags = parcel.readString()
                    val status = parcel.readString()
                    return Enrollment(
                        expiryDate = expiryDate,
                        school = school,
                        institute = institute,
                        id = id,
                        courseId = courseId,
                        userId = userId,
                        remarks = remarks,
                        startDate = startDate,
                        tags = tags,
                        status = status
                    )
                }

                override fun newArray(size: Int): Array<Enrollment?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
