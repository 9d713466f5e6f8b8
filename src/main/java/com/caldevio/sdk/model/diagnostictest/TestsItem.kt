/*
 * TestsItem pairs a nested Test with its sequence, course and display data, which Gson reads from
 * JSON and which can be passed through a Parcel. Writing and reading walk the same field order,
 * and every nullable non-string field has an int presence flag in front of it. The nested Test is
 * written inline by its own writeToParcel and read back by Test.CREATOR, so Test's write and read
 * must stay aligned as well.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TestsItem(
    @SerializedName("test")
    val test: Test? = null,

    @SerializedName("seqNo")
    val seqNo: Int? = null,

    @SerializedName("contentId")
    val contentId: Int? = null,

    @SerializedName("descriptionHtml")
    val descriptionHtml: String? = null,

    @SerializedName("courseId")
    val courseId: Int? = null,

    @SerializedName("testPosition")
    val testPosition: String? = null,

    @SerializedName("isMandatory")
    val isMandatory: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (test == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Test's fields follow flag 1 directly with no length prefix, so reading Test must
            // consume exactly what it wrote before seqNo is read.
            test.writeToParcel(parcel, flags)
        }
        if (seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        }
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        // The two strings are written without flags because writeString already encodes null.
        parcel.writeString(descriptionHtml)
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        parcel.writeString(testPosition)
        if (isMandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present isMandatory is written as 1, 1 for true or 1, 0 for false; the reader maps
            // any nonzero value back to true.
            parcel.writeInt(if (isMandatory == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestsItem> {
            // The reads follow the write order exactly, and the nested Test is rebuilt only when
            // its flag is nonzero.
            override fun createFromParcel(parcel: Parcel): TestsItem {
                // Each nullable value is preceded by a presence flag (0 = null)
                return TestsItem(
                    parcel.readInt().let { if (it == 0) null else Test.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
                )
            }

            // Returns a null-filled array of the requested size for reading arrays of TestsItem.
            override fun newArray(size: Int): Array<TestsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
