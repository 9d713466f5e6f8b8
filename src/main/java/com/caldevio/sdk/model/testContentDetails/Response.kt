/*
 * Holds an optional status Boolean and four optional nested objects, and one of those objects is
 * another Response, so instances can nest to any depth. Gson fills the fields by their
 * SerializedName keys. Every field goes into the Parcel as an int presence flag and, when set, its
 * value. createFromParcel reads the flags and values back in the same field order, so reordering
 * either side shifts every later read.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("testContent")
    val testContent: TestContent? = null,
    @SerializedName("userProgress")
    val userProgress: UserProgress? = null,
    @SerializedName("event")
    val event: Event? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (response == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested Response writes itself with this same layout, inline. The chain ends
                // at the first null response, which writes only 0.
                response.writeToParcel(this, flags)
            }
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // After the presence flag the Boolean is stored as an int. True writes 1 then 1,
                // false writes 1 then 0, and null writes just 0.
                writeInt(if (status) 1 else 0)
            }
            if (testContent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                testContent.writeToParcel(this, flags)
            }
            if (userProgress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userProgress.writeToParcel(this, flags)
            }
            if (event == null) {
                writeInt(0)
            } else {
                writeInt(1)
                event.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(
                parcel.readInt().let { flag ->
                    when (flag) {
                        // Flag 0 means nothing more was written for this field. Any non-zero flag
                        // makes the nested creator consume the bytes that follow.
                        0 -> null
                        else -> Response.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { flag ->
                    when (flag) {
                        // Any non-zero stored int reads back as true, which matches the 1/0
                        // encoding used on write.
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { flag ->
                    when (flag) {
                        0 -> null
                        else -> TestContent.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { flag ->
                    when (flag) {
                        0 -> null
                        else -> UserProgress.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { flag ->
                    when (flag) {
                        0 -> null
                        else -> Event.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
