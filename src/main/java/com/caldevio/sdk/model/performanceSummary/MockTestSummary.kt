/*
 * A subject's mock-test summary: tests taken, questions, and average accuracy, attempt rate and
 * percentile.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The counts and averages are whole numbers mapped from snake_case JSON keys. The property names
 * keep those keys exactly as written.
 */
data class MockTestSummary(
    @SerializedName("avg_accuracy_per") val avg_accuracy_per: Int? = null,
    @SerializedName("avg_attempt_per") val avg_attempt_per: Int? = null,
    @SerializedName("avg_percentile") val avg_percentile: Int? = null,
    @SerializedName("total_questions") val total_questions: Int? = null,
    @SerializedName("total_testtaken") val total_testtaken: Int? = null
) : Parcelable {
    /**
     * readValue returns the boxed value that writeValue stored, or null where null was written.
     * The safe cast as? Int turns any other type into null instead of throwing. The read order
     * must match writeToParcel: accuracy, attempt, percentile, questions, tests taken.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * writeValue is used instead of writeInt because it tags each value with its type, which is
     * what lets a null field survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(avg_accuracy_per)
        parcel.writeValue(avg_attempt_per)
        parcel.writeValue(avg_percentile)
        parcel.writeValue(total_questions)
        parcel.writeValue(total_testtaken)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MockTestSummary> {
        override fun createFromParcel(parcel: Parcel) = MockTestSummary(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MockTestSummary>(size)
    }
}
