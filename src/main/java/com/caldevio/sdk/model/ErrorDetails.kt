/*
 * Holds the reference id, phone number and description attached to an error, mapped from JSON by
 * Gson and made Parcelable so it can travel inside ErrorData.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorDetails : Parcelable {
    @Expose
    @SerializedName("referenceId")
    var referenceId: String? = null

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referenceId)
        dest.writeString(phoneNumber)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All three fields start null until Gson or the caller sets them.
     */
    constructor()

    /**
     * Reads the three strings in the order writeToParcel writes them. writeString and readString
     * carry null themselves, so no presence flags are needed.
     */
    protected constructor(`in`: Parcel) {
        referenceId = `in`.readString()
        phoneNumber = `in`.readString()
        description = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDetails> = object : Parcelable.Creator<ErrorDetails> {
            override fun createFromParcel(source: Parcel): ErrorDetails {
                return ErrorDetails(source)
            }

            override fun newArray(size: Int): Array<ErrorDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
