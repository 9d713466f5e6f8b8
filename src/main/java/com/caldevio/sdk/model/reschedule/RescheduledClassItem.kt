/*
 * Holds one class-reschedule record, mapped from JSON by the Gson field names and passed between
 * Android components as a Parcelable. Writing runs through the outer writeToParcel, which writes
 * its own scalar fields and calls each nested object's writeToParcel in between. The private
 * parcel constructor reads everything back through the nested CREATORs. Parcel data is positional,
 * so every constructor must read fields in exactly the order its writeToParcel wrote them.
 */
package com.caldevio.sdk.model.reschedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RescheduledClassItem(
    @SerializedName("id") val id: Int,
    @SerializedName("info") val info: Info,
    @SerializedName("interactiveSessionCode") val interactiveSessionCode: String,
    @SerializedName("isLatest") val isLatest: Boolean,
    @SerializedName("proposedSlots") val proposedSlots: List<ProposedSlot>,
    @SerializedName("requestDetails") val requestDetails: RequestDetails,
    @SerializedName("scheduledEndTime") val scheduledEndTime: Long,
    @SerializedName("scheduledStartTime") val scheduledStartTime: Long,
    @SerializedName("status") val status: String,
    @SerializedName("teacher") val teacher: Teacher
) : Parcelable {
    
    /**
     * Reads mirror writeToParcel: id, info, session code, latest flag, slot count and slots,
     * request details, end time, start time, status, teacher. Non-null strings are unwrapped with
     * !!, so a null read here throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Info.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        // Slots are stored as a count followed by each slot's fields
        List(parcel.readInt()) { ProposedSlot.CREATOR.createFromParcel(parcel) },
        RequestDetails.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        Teacher.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        info.writeToParcel(parcel, flags)
        parcel.writeString(interactiveSessionCode)
        // Booleans travel as ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isLatest) 1 else 0)
        // The count goes first so the reader's List(size) knows how many slot blocks follow. With
        // two slots the parcel holds 2 and then two slot blocks; an empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(proposedSlots.size)
        for (slot in proposedSlots) {
            slot.writeToParcel(parcel, flags)
        }
        requestDetails.writeToParcel(parcel, flags)
        // End time is written before start time, and the constructor reads them in that same
        // order. Both are Long, so swapping only one side would silently exchange the two times.
        parcel.writeLong(scheduledEndTime)
        parcel.writeLong(scheduledStartTime)
        parcel.writeString(status)
        teacher.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    data class Info(
        @SerializedName("classId") val classId: Int,
        @SerializedName("courseName") val courseName: String,
        @SerializedName("subjectName") val subjectName: String,
        @SerializedName("className") val className: String,
        @SerializedName("courseId") val courseId: String
    ) : Parcelable {
        /**
         * Reads the int id and then four strings, in the order writeToParcel writes them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(classId)
            parcel.writeString(courseName)
            parcel.writeString(subjectName)
            parcel.writeString(className)
            parcel.writeString(courseId)
        }

        override fun describeContents(): Int = 0

        /**
         * Android locates the creator through the static field named CREATOR, and the outer
         * constructor calls this one directly for the nested info block.
         */
        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info = Info(parcel)
            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }
    }

    data class ProposedSlot(
        @SerializedName("classRescheduleID") val classRescheduleID: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("isAccepted") val isAccepted: Boolean,
        @SerializedName("seqNo") val seqNo: Int,
        @SerializedName("slotEndTime") val slotEndTime: Long,
        @SerializedName("slotStartTime") val slotStartTime: Long
    ) : Parcelable {
        /**
         * Reads two ints, the accepted flag as an int, the sequence number, then end time before
         * start time, matching writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(classRescheduleID)
            parcel.writeInt(id)
            parcel.writeInt(if (isAccepted) 1 else 0)
            parcel.writeInt(seqNo)
            parcel.writeLong(slotEndTime)
            parcel.writeLong(slotStartTime)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ProposedSlot> {
            override fun createFromParcel(parcel: Parcel): ProposedSlot = ProposedSlot(parcel)
            override fun newArray(size: Int): Array<ProposedSlot?> = arrayOfNulls(size)
        }
    }

    /**
     * responseRemarks is the only nullable, mutable field in the model; every other string is read
     * with !!.
     */
    data class RequestDetails(
        @SerializedName("requestDate") val requestDate: Long,
        @SerializedName("requestedByRole") val requestedByRole: String,
        @SerializedName("rescheduleReason") val rescheduleReason: String,
        @SerializedName("respondedByRole") val respondedByRole: String,
        @SerializedName("responseDate") val responseDate: Long,
        @SerializedName("responseRemarks") var responseRemarks: String?
    ) : Parcelable {
        /**
         * Remarks are read without !!, since Parcel.writeString accepts null and readString
         * returns it, so a request with no remarks round-trips as null.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(requestDate)
            parcel.writeString(requestedByRole)
            parcel.writeString(rescheduleReason)
            parcel.writeString(respondedByRole)
            parcel.writeLong(responseDate)
            parcel.writeString(responseRemarks)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RequestDetails> {
            override fun createFromParcel(parcel: Parcel): RequestDetails = RequestDetails(parcel)
            override fun newArray(size: Int): Array<RequestDetails?> = arrayOfNulls(size)
        }
    }

    data class Teacher(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String
    ) : Parcelable {
        /**
         * Reads id then name, the same order writeToParcel uses.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Teacher> {
            override fun createFromParcel(parcel: Parcel): Teacher = Teacher(parcel)
            override fun newArray(size: Int): Array<Teacher?> = arrayOfNulls(size)
        }
    }

    /**
     * Entry point Android uses to rebuild the whole record, including all nested objects, from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<RescheduledClassItem> {
        override fun createFromParcel(parcel: Parcel): RescheduledClassItem {
            return RescheduledClassItem(parcel)
        }

        /**
         * Returns an array of nulls of the given size, which the framework fills when unparceling
         * arrays of records.
         */
        override fun newArray(size: Int): Array<RescheduledClassItem?> {
            return arrayOfNulls(size)
        }
    }
}
