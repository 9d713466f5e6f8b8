/*
 * Holds a dataType and value string pair decoded from JSON through Gson, and makes it Parcelable
 * so it can pass between Android components. It is written field by field and read back in the
 * same order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotalRecurrenceCount(
  @SerializedName("dataType")
  val dataType: String? = null,
  @SerializedName("value")
  val value: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here (dataType, then value) must match the read order in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(dataType)
    parcel.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TotalRecurrenceCount> = object : Parcelable.Creator<TotalRecurrenceCount> {
      override fun createFromParcel(parcel: Parcel): TotalRecurrenceCount {
        return TotalRecurrenceCount(
            parcel.readString(),
            parcel.readString()
            )
      }

      override fun newArray(size: Int): Array<TotalRecurrenceCount?> {
        return arrayOfNulls(size)
      }
    }
  }
}
