/*
 * Describes a feature by code, module code and name as Gson reads them from JSON. It passes
 * between components as a Parcelable by writing the three strings in that fixed order.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feature(

    @SerializedName("code")
    val code: String?,

    @SerializedName("moduleCode")
    val moduleCode: String?,

    @SerializedName("name")
    val name: String?): Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(code)
      parcel.writeString(moduleCode)
      parcel.writeString(name)
   }

   companion object {
      @JvmField
      val CREATOR : Parcelable.Creator<Feature> = object : Parcelable.Creator<Feature> {

         override fun createFromParcel(parcel: Parcel): Feature {
            // Kotlin evaluates these named arguments top to bottom, matching the write order of
            // code, moduleCode, name. Moving one would swap the values read.
            return Feature(
                    code = parcel.readString(),
                    moduleCode = parcel.readString(),
                    name = parcel.readString()
            )
         }

         override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
         }
      }
   }
}
