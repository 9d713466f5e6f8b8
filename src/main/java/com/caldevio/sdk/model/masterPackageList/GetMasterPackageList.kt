/*
 * Holds a package list response whose fields Gson maps from the JSON keys `response` and `status`,
 * and lets it pass through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the same sequence of ints in the same order. First comes a presence flag for the list,
 * then its size, then a flag for each item followed by that item's own fields, and last a flag and
 * a 0/1 value for status. If one side changes without the other, every later read is misaligned.
 */
package com.caldevio.sdk.model.masterPackageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetMasterPackageList(@SerializedName("response") private val response: List<ResponseItem?>? = null,
                                @SerializedName("status") private val status: Boolean? = null): Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetMasterPackageList> {
            override fun createFromParcel(parcel: Parcel): GetMasterPackageList {
                return parcel.run {
                    GetMasterPackageList(
                            response = if (readInt() != 0) ArrayList<ResponseItem?>().apply {
                                // A 0 flag gives a null item. Otherwise ResponseItem reads its
                                // fields straight from this parcel. For example, the list [item,
                                // null] is written as 1, 2, 1, then the item's fields, then 0.
                                repeat(readInt()) { add(if (readInt() == 0) null else ResponseItem.CREATOR.createFromParcel(parcel)) }
                            } else null,
                            status = if (readInt() != 0) readInt() != 0 else null
                    )
                }
            }

            override fun newArray(size: Int) = Array<GetMasterPackageList?>(size) { null }
        }
    }

    fun getResponse(): List<ResponseItem?>? = response

    fun getStatus(): Boolean? = status

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        response.also {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        status.let { if (it == null) writeInt(0) else {writeInt(1); writeInt(if (it) 1 else 0)}}
    }
}
