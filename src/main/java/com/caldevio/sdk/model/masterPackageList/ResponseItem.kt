/*
 * Describes one package entry, with fields Gson maps from JSON, and makes it parcelable so
 * GetMasterPackageList can write it inline. writeToParcel writes the nine fields in a fixed order,
 * and createFromParcel reads them back in exactly that order. Strings and the features list rely
 * on Parcel's own null encoding. Each nullable number gets an explicit leading 0/1 presence int.
 * Any field added, removed or reordered must change both methods identically.
 */
package com.caldevio.sdk.model.masterPackageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseItem(@SerializedName("image") private val image: String? = null,
                        @SerializedName("features") private val features: List<String>? = null,
                        @SerializedName("code") private val code: String? = null,
                        @SerializedName("endDate") private val endDate: Int? = null,
                        @SerializedName("langCode") private val langCode: String? = null,
                        @SerializedName("name") private val name: String? = null,
                        @SerializedName("description") private val description: String? = null,
                        @SerializedName("networkId") private val networkId: Int? = null,
                        @SerializedName("startDate") private val startDate: Long? = null): Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseItem> {
            override fun createFromParcel(parcel: Parcel): ResponseItem {
                return parcel.run {
                    ResponseItem(
                            image = readString(),
                            features = createStringArrayList(),
                            code = readString(),
                            endDate = if (readInt() != 0) readInt() else null,
                            langCode = readString(),
                            name = readString(),
                            description = readString(),
                            networkId = if (readInt() != 0) readInt() else null,
                            startDate = if (readInt() != 0) readLong() else null
                    )
                }
            }

            override fun newArray(size: Int) = Array<ResponseItem?>(size) { null }
        }
    }

    fun getImage(): String? = image

    fun getFeatures(): List<String>? = features

    fun getCode(): String? = code

    fun getEndDate(): Int? = endDate

    fun getLangCode(): String? = langCode

    fun getName(): String? = name

    fun getDescription(): String? = description

    fun getNetworkId(): Int? = networkId

    fun getStartDate(): Long? = startDate

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(image)
        writeStringList(features)
        writeString(code)
        // For example, an endDate of 5 writes 1 then 5. A null endDate writes a single 0, so
        // langCode begins right after it.
        endDate.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(langCode)
        writeString(name)
        writeString(description)
        networkId.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        startDate.let { if (it == null) writeInt(0) else { writeInt(1); writeLong(it) } }
    }
}
