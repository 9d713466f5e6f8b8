/*
 * Holds a login id, country code, gender, referral URL, time zone and an optional TmsUserDetails,
 * read by Gson from JSON and passed between components as a Parcelable. The Parcel holds the five
 * strings first, then a 0/1 flag. When the flag is 1, the nested TmsUserDetails follows, written
 * inline.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * tmsUserDetails has no default, so every direct constructor call must pass it, even as null.
 */
data class ExternalInfo(

   @SerializedName("loginId")
   val loginId: String? = null,

   @SerializedName("countryCode")
   val countryCode: String? = null,

   @SerializedName("gender")
   val gender: String? = null,

   @SerializedName("referralUrl")
   val referralUrl: String? = null,

   @SerializedName("timeZone")
   val timeZone: String? = null,

   @SerializedName("tmsUserDetails")
   var tmsUserDetails: TmsUserDetails?
) : Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(loginId)
      parcel.writeString(countryCode)
      parcel.writeString(gender)
      parcel.writeString(referralUrl)
      parcel.writeString(timeZone)
      if (tmsUserDetails == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         // The !! is needed because tmsUserDetails is a var, which Kotlin will not smart-cast
         // after the null check.
         tmsUserDetails!!.writeToParcel(parcel, flags)
      }
   }

   companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<ExternalInfo> = object : Parcelable.Creator<ExternalInfo> {

         override fun createFromParcel(parcel: Parcel): ExternalInfo {
            // Named arguments are evaluated in the order written here, and that is the read order.
            // Reordering them would misalign the Parcel.
            return ExternalInfo(
               loginId = parcel.readString(),
               countryCode = parcel.readString(),
               gender = parcel.readString(),
               referralUrl = parcel.readString(),
               timeZone = parcel.readString(),
               tmsUserDetails = if (parcel.readInt() == 0)  null else {
                  TmsUserDetails.CREATOR.createFromParcel(parcel)
               }
            )
         }

         override fun newArray(size: Int): Array<ExternalInfo?> {
            return arrayOfNulls(size)
         }
      }
   }
}
