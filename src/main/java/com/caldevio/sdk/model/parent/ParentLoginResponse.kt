/*
 * Gson model of a parent login result, holding the parent record plus that parent's children, all
 * Parcelable as one nested blob. The parcel holds a presence flag and the Parent data, then a
 * child count, then each Children entry, which itself nests User and Info. createFromParcel walks
 * the same layout.
 */
package com.caldevio.sdk.model.parent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ParentLoginResponse(
        @SerializedName("parent")
        var parent: Parent? = null,

        @SerializedName("children")
        var children: List<Children> = mutableListOf()
) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                if (parent == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        parent!!.writeToParcel(this, flags)
                }
                // The count goes before the entries so the reader knows how many to read; an empty
                // list writes only 0.
                writeInt(children.size)
                children.forEach { it.writeToParcel(this, flags) }
        }

        override fun describeContents() = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ParentLoginResponse> = object : Parcelable.Creator<ParentLoginResponse> {
                        override fun createFromParcel(source: Parcel): ParentLoginResponse {
                                val parent = source.readInt().let {
                                        if (it == 0) null else Parent.CREATOR.createFromParcel(source)
                                }
                                val size = source.readInt()
                                // Capacity is preset to the count; a count of 0 gives an empty
                                // list, and repeat runs no iterations.
                                val children = ArrayList<Children>(size)
                                repeat(size) { children.add(Children.CREATOR.createFromParcel(source)) }
                                return ParentLoginResponse(parent, children)
                        }
                        override fun newArray(size: Int): Array<ParentLoginResponse?> = arrayOfNulls(size)
                }
        }

}
