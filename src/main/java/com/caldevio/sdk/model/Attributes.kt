/*
 * Holds a user's profile attributes, all as nullable strings, mapped from JSON keys by Gson
 * through the SerializedName annotations. It implements Parcelable so it can be passed between
 * Android components: writeToParcel writes the thirteen fields in a fixed order, and CREATOR reads
 * them back by position into the constructor.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("display_language") var displayLanguage: String? = null,
    @SerializedName("whatsApp_notification") var whatsAppNotification: String? = null,

    @SerializedName("lms_user_id") val lmsUserId: String? = null,
    @SerializedName("iit_jee_neet_application_no") val iitJeeNeetApplicationNo: String? = null,
    @SerializedName("past_score") val pastScore: String? = null,
    @SerializedName("targeted_exam") val targetedExam: String? = null,
    @SerializedName("lms_user_name") val lmsUserName: String? = null,
    @SerializedName("selected_lang_codes") val selectedLangCodes: String? = null,
    @SerializedName("lms_password") val lmsPassword: String? = null,
    @SerializedName("grade") val grade: String? = null,
    @SerializedName("marketing_updates") val marketingUpdates: String? = null,
    @SerializedName("email_notification") val emailNotification: String? = null,
    @SerializedName("board") val board: String? = null,

) : Parcelable {

    /**
     * Each string may be null; readString gives null back for it. Adding a field means writing it
     * here and reading it at the same position in createFromParcel, or every later value shifts
     * into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayLanguage)
        parcel.writeString(whatsAppNotification)
        parcel.writeString(lmsUserId)
        parcel.writeString(iitJeeNeetApplicationNo)
        parcel.writeString(pastScore)
        parcel.writeString(targetedExam)
        parcel.writeString(lmsUserName)
        parcel.writeString(selectedLangCodes)
        parcel.writeString(lmsPassword)
        parcel.writeString(grade)
        parcel.writeString(marketingUpdates)
        parcel.writeString(emailNotification)
        parcel.writeString(board)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<Attributes> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Attributes {
            // The arguments are positional, so the first read fills displayLanguage and the
            // thirteenth fills board.
            return Attributes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by the framework when unparceling arrays, and it returns all null slots.
         */
        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }
}
