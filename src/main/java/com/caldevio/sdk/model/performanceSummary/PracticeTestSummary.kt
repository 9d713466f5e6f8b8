/*
 * Holds aggregate practice-test figures that Gson decodes using the SerializedName keys, and
 * flattens them into an Android Parcel so they can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must stay in step. Both walk the five fields in constructor order and
 * put a flag int before each optional value.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PracticeTestSummary(
    @SerializedName("avg_accuracy_per")
    val avg_accuracy_per: Int? = null,
    @SerializedName("avg_attempt_per")
    val avg_attempt_per: Int? = null,
    @SerializedName("avg_percentile")
    val avg_percentile: Int? = null,
    @SerializedName("total_questions")
    val total_questions: Int? = null,
    @SerializedName("total_testtaken")
    val total_testtaken: Int? = null
):Parcelable{

    /**
     * Each nullable Int takes one or two ints in the parcel. A null avg_accuracy_per writes just
     * 0, while a value of 85 writes 1 then 85, so reordering or dropping a block shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (avg_accuracy_per == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(avg_accuracy_per)
        }
        if (avg_attempt_per == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(avg_attempt_per)
        }
        if (avg_percentile == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(avg_percentile)
        }
        if (total_questions == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(total_questions)
        }
        if (total_testtaken == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(total_testtaken)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticeTestSummary> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag-and-value pair of reads lands
         * on the matching constructor parameter in declaration order.
         */
        override fun createFromParcel(parcel: Parcel): PracticeTestSummary {
            // Each value is preceded by a presence flag (0 = null)
            return PracticeTestSummary(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PracticeTestSummary?> {
            return arrayOfNulls(size)
        }
    }

}
