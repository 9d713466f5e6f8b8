/*
 * Holds analytics settings mapped from JSON by Gson field names and passes them between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must keep the same
 * order: two strings, the server time, the analytics ID, then the heartbeat rate. Each nullable
 * number goes out as a presence flag, 0 for null or 1, followed by the value only when present.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents analytics configuration and tracking details.
 */
data class AnalyticsInfo(
    /**
     * Authentication key for analytics service.
     */
    @SerializedName("authKey")
    var authKey: String? = null,

    /**
     * API endpoint for the analytics collector.
     */
    @SerializedName("collectorAPI")
    var collectorAPI: String? = null,

    /**
     * Server timestamp.
     */
    @SerializedName("serverTime")
    var serverTime: Long? = null,

    /**
     * Unique identifier for analytics tracking.
     */
    @SerializedName("analyticsId")
    var analyticsId: String? = null,

    /**
     * Heartbeat rate in milliseconds for analytics.
     */
    @SerializedName("hbRateInMillis")
    var hbRateInMillis: Int? = null
) : Parcelable {

    /** Creates an AnalyticsInfo instance from a Parcel. */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: null,
        parcel.readString() ?: null,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString() ?: null,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /** Returns 0 as this object does not contain file descriptors. */
    override fun describeContents(): Int = 0

    /** Writes the object's data to the given Parcel. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order here must match the private constructor's reads exactly, or every later value is
        // read from the wrong position.
        parcel.writeString(authKey)
        parcel.writeString(collectorAPI)
        // Example: a null serverTime writes only 0, and the reader sees 0 and skips readLong;
        // 1500L writes 1 then 1500.
        if (serverTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serverTime!!)
        }
        parcel.writeString(analyticsId)
        // Same flag scheme as serverTime, but the value is written with writeInt to match the
        // reader's readInt.
        if (hbRateInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hbRateInMillis!!)
        }
    }

    companion object {
        /** Creates instances of AnalyticsInfo from a Parcel. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsInfo> {
            // Delegates to the private constructor, which is where all reading happens.
            override fun createFromParcel(parcel: Parcel) = AnalyticsInfo(parcel)

            // Supplies typed arrays for the framework; every slot starts as null.
            override fun newArray(size: Int): Array<AnalyticsInfo?> = arrayOfNulls(size)
        }
    }
}
