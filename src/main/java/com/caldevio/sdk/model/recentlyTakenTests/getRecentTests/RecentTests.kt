/*
 * Wraps a RecentTakeTestsResponse, read from the Gson key "response", together with a status flag.
 * Its parcel form is the nested response's fields followed by the status written as an int.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentTests(
    @SerializedName("response") val recentTakeTestsResponse: RecentTakeTestsResponse,
    val status  : Boolean
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested response is written inline with no presence flag, because the property is
        // non-null.
        recentTakeTestsResponse.writeToParcel(parcel, flags)
        parcel.writeInt(if (status) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RecentTests> {
        override fun createFromParcel(parcel: Parcel): RecentTests {
            // Kotlin evaluates arguments left to right, so the whole response is read before the
            // status int, which matches the write order.
            return RecentTests(
                RecentTakeTestsResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecentTests?> {
            return arrayOfNulls(size)
        }
    }
}
