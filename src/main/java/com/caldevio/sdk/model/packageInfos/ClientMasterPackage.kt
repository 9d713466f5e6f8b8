/*
 * Carries one package record decoded from JSON by Gson and makes it Parcelable so it can be passed
 * between Android components. writeToParcel flattens every field in declaration order, and CREATOR
 * rebuilds the object by calling the constructor positionally with reads in that same order, so
 * both sides must change together. Nullable numbers and booleans are prefixed by a presence flag,
 * while strings and the string list rely on Parcel's own null handling.
 */
package com.caldevio.sdk.model.packageInfos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ClientMasterPackage(
  @SerializedName("image")
  val image: String? = null,
  @SerializedName("code")
  val code: String? = null,
  @SerializedName("endDate")
  val endDate: Int? = null,
  @SerializedName("langCode")
  val langCode: String? = null,
  @SerializedName("description")
  val description: String? = null,
  @SerializedName("isRecurring")
  val isRecurring: Boolean? = null,
  @SerializedName("secondaryStreamCodes")
  val secondaryStreamCodes: String? = null,
  @SerializedName("isVisible")
  val isVisible: Boolean? = null,
  @SerializedName("priority")
  val priority: Int? = null,
  @SerializedName("primaryStreamCode")
  val primaryStreamCode: String? = null,
  @SerializedName("features")
  val features: List<String?>? = null,
  @SerializedName("selectionAttributes")
  val selectionAttributes: SelectionAttributes? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("networkId")
  val networkId: Int? = null,
	@SerializedName("attributes")
	val attributes: String? = null,
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("transactional")
  val transactional: Boolean? = null,
  @SerializedName("upgradablePackages")
  val upgradablePackages: String? = null,
  @SerializedName("startDate")
  val startDate: Long? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable primitive is written as a flag followed by the value. For example, endDate = 5
   * writes 1 then 5, while a null endDate writes only 0, so the reader consumes one int and skips
   * the value.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(image)
    parcel.writeString(code)
    if(endDate == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(endDate)
    }
    parcel.writeString(langCode)
    parcel.writeString(description)
    if(isRecurring == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Booleans become two ints: isRecurring = false writes 1 then 0, and createFromParcel turns
      // that back into false by testing the second int against 0.
      parcel.writeInt(if(isRecurring)1 else 0)
    }
    parcel.writeString(secondaryStreamCodes)
    if(isVisible == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if(isVisible)1 else 0)
    }
    if(priority == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(priority)
    }
    parcel.writeString(primaryStreamCode)
    parcel.writeStringList(features)
    if(selectionAttributes == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The nested object writes its own fields into this same parcel right after the flag, and
      // createFromParcel hands the parcel to SelectionAttributes' creator at the matching position.
      selectionAttributes.writeToParcel(parcel, flags)
    }
    parcel.writeString(name)
    if(networkId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(networkId)
    }
    // attributes sits between networkId and id in both the writer and the reader; moving it on one
    // side only would shift every later read.
    parcel.writeString(attributes)
    if(id == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(id)
    }
    if(transactional == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if(transactional)1 else 0)
    }
    parcel.writeString(upgradablePackages)
    if(startDate == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // startDate is a Long, so it is written with writeLong and must be read with readLong to
      // consume the right number of bytes.
      parcel.writeLong(startDate)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ClientMasterPackage> = object : Parcelable.Creator<ClientMasterPackage> {
      override fun createFromParcel(parcel: Parcel): ClientMasterPackage {
        // Kotlin evaluates each if condition before its branch, so every flag int is read before
        // its value, keeping the reads aligned with the writes.
        return ClientMasterPackage(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0)null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0)null else parcel.readInt()!=0,
            parcel.readString(),
            if(parcel.readInt() == 0)null else parcel.readInt()!=0,
            if(parcel.readInt() == 0)null else parcel.readInt(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if(parcel.readInt() == 0)null else parcelableCreator<SelectionAttributes>().createFromParcel(parcel),
            parcel.readString(),
            if(parcel.readInt() == 0)null else parcel.readInt(),
					  parcel.readString(),
            if(parcel.readInt() == 0)null else parcel.readInt(),
            if(parcel.readInt() == 0)null else parcel.readInt()!=0,
            parcel.readString(),
            if(parcel.readInt() == 0)null else parcel.readLong()
            )
      }

      override fun newArray(size: Int): Array<ClientMasterPackage?> {
        return arrayOfNulls(size)
      }
    }
  }
}
