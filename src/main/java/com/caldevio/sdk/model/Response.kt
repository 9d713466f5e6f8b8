/*
 * Wraps a Gson-mapped nullable list of courses items and passes it through an Android Parcel. The
 * list is written as a presence marker, then a size, then per entry a marker of 0 for null or 1
 * followed by that entry's own writeToParcel output. createFromParcel reads the same sequence and
 * hands each present entry to CoursesItem.CREATOR, so the two methods must change together.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("courses")
    val courses: MutableList<CoursesItem?>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes just 0, while an empty list writes 1 then a size of 0, so the two
        // states stay distinct through the round trip.
        when(courses) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(courses.size)
                courses.forEach {
                    when(it) {
                        null -> parcel.writeInt(0)
                        else -> {
                            parcel.writeInt(1)
                            it.writeToParcel(parcel, flags)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(
                    courses = when(parcel.readInt()) {
                        0 -> null
                        else -> {
                            val size = parcel.readInt()
                            // The size read from the parcel sets the ArrayList's starting capacity
                            // and the number of entry markers the loop consumes.
                            val result = ArrayList<CoursesItem?>(size)
                            for(i in 0 until size) {
                                result.add(
                                    when (parcel.readInt()) {
                                        0 -> null
                                        else -> CoursesItem.CREATOR.createFromParcel(parcel)
                                    }
                                )
                            }
                            result
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
