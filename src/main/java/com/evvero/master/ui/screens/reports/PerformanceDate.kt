/*
 * Defines the report date ranges offered for filtering. Each constant returns a pair of start and
 * end milliseconds: the start is startOfDay applied to the day N days back, and the end is the
 * current time. A parcel stores only the display name.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.evvero.master.utils.startOfDay
import java.util.Calendar
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PerformanceDate(val displayName: String, val filter: Int?) : Parcelable {
    LAST_60_DAYS("Last 60 Days", 60){
        override fun getTimeFilterPair(context: Context?): Pair<Long, Long> =
            Pair(getPastStartTime(60), System.currentTimeMillis())
    },LAST_30_DAYS("Last 30 Days", 30){
        override fun getTimeFilterPair(context: Context?): Pair<Long, Long> =
            Pair(getPastStartTime(30), System.currentTimeMillis())
    },LAST_15_DAYS("Last 15 Days", 15){
        override fun getTimeFilterPair(context: Context?): Pair<Long, Long> =
            Pair(getPastStartTime(15), System.currentTimeMillis())
    };

    companion object: Parceler<PerformanceDate> {
        fun fromDisplayName(displayName: String?): PerformanceDate? = values().firstOrNull { it.displayName == displayName }

        override fun PerformanceDate.write(parcel: Parcel, flags: Int) = parcel.writeString(displayName)

        /**
         * An unknown or null name reads back as LAST_60_DAYS.
         */
        override fun create(parcel: Parcel) = fromDisplayName(parcel.readString()) ?: LAST_60_DAYS
    }

    abstract fun getTimeFilterPair(context: Context? = null): Pair<Long, Long>

    /**
     * Starts from the device's current time; e.g. for 30 it steps the calendar back 30 days,
     * applies startOfDay and returns that time.
     */
    fun getPastStartTime(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -days)
        calendar.startOfDay()
        return calendar.timeInMillis
    }
}
