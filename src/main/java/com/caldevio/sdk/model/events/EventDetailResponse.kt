/*
 * Holds the details of one event (its quiz, test, attribute lists, event record and enrollment)
 * and flattens them into an Android Parcel so they can be passed between components. writeToParcel
 * and CREATOR.createFromParcel share one layout. Every field is written in declaration order, and
 * each is preceded by a 0/1 presence flag. List fields also carry a size and a flag for each item.
 * Any change to the layout must be made to both sides together.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventDetailResponse(
        @SerializedName("quiz")
        val quiz: Quiz? = null,

        @SerializedName("test")
        val test: Test? = null,

        @SerializedName("attributes")
        val attributes: List<AttributesItem?>? = null,

        @SerializedName("event")
        val event: Event? = null,

        @SerializedName("inputAttributes")
        val inputAttributes: ArrayList<InputAttributesItem?>? = null,

        @SerializedName("enrollment")
        val enrollment: Enrollment? = null ):Parcelable {
    override fun describeContents() = 0

    /**
     * Each nested value is written by its own writeToParcel, so this layout also depends on those
     * classes reading back exactly what they write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (quiz == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quiz.writeToParcel(dest, flags)
        }
        if (test == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            test.writeToParcel(dest, flags)
        }
        if (attributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a list, the size follows the presence flag, and each element then gets its own
            // flag; for example, attributes of [a, null] writes 1, 2, 1, a's fields, 0.
            dest.writeInt(attributes.size)
            for (item in attributes) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }
        if (inputAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inputAttributes.size)
            for (item in inputAttributes) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        if (enrollment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            enrollment.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDetailResponse> = object : Parcelable.Creator<EventDetailResponse> {
            override fun createFromParcel(source: Parcel): EventDetailResponse {
                // Arguments are evaluated left to right, matching the write order. Each readInt
                // consumes a presence flag before the nested CREATOR reads that value's fields, so
                // reordering either the constructor parameters or these arguments desynchronizes
                // the stream.
                return EventDetailResponse(
                        if (source.readInt() == 0) null else Quiz.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else Test.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else {
                            // The list is rebuilt as an ArrayList sized from the written count; a
                            // count of zero yields an empty list, which is distinct from the null
                            // produced by a 0 flag.
                            val _attributes_size = source.readInt()
                            val _attributes = ArrayList<AttributesItem?>(_attributes_size)
                            for (i in 0 until _attributes_size) {
                                _attributes.add(if (source.readInt() == 0) null else AttributesItem.CREATOR.createFromParcel(source))
                            }
                            _attributes
                        },
                        if (source.readInt() == 0) null else Event.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else {
                            val _inputAttributes_size = source.readInt()
                            val _inputAttributes = ArrayList<InputAttributesItem?>(_inputAttributes_size)
                            for (i in 0 until _inputAttributes_size) {
                                _inputAttributes.add(if (source.readInt() == 0) null else InputAttributesItem.CREATOR.createFromParcel(source))
                            }
                            _inputAttributes
                        },
                        if (source.readInt() == 0) null else Enrollment.CREATOR.createFromParcel(source))
            }

            // Returns an array of nulls for the platform to fill when it reads arrays of this
            // type.
            override fun newArray(size: Int): Array<EventDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
