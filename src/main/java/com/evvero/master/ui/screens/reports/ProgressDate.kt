/*
 * Names the time windows a report can be filtered by and turns each into an inclusive start/end
 * pair of epoch milliseconds, with null on both sides meaning no bound. Parcelling goes through
 * the display name: the companion Parceler writes and reads that string, fromDisplayName maps it
 * back to a constant, and CREATOR hands reading to that Parceler.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.evvero.master.utils.log
import com.evvero.master.utils.startOfDay
import java.util.Calendar
import kotlinx.parcelize.Parceler

enum class ProgressDate(val displayName: String) : Parcelable {

    OVERALL ("Overall"){
        override fun getTimeFilterPair(context: Context?): Pair<Long?, Long?> {
            return Pair(null,null)
        }
     },
    THIS_MONTH("This Month") {
        override fun getTimeFilterPair(context: Context?): Pair<Long?, Long?> {
            val calendar = Calendar.getInstance()
            calendar.startOfDay()
            // Example: on the 15th of a month, start falls on the 1st and end is one millisecond
            // before the same time on the 1st of the next month.
            calendar[Calendar.DAY_OF_MONTH] = 1
            val start = calendar.timeInMillis
            calendar.add(Calendar.MONTH, 1)
            log(this, "DATES_THIS_MONTH: start: $start, end: ${calendar.timeInMillis}")

            return Pair(start, calendar.timeInMillis - 1)
        }
    },
    LAST_WEEK("Last Week") {
        override fun getTimeFilterPair(context: Context?): Pair<Long?, Long?> {
            val calendar = Calendar.getInstance()
            calendar.startOfDay()
            // With the week taken to start on Monday, this picks the Monday
            // of the current week, then steps back seven days so the range covers the
            // previous Monday-to-Sunday week.
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            val start = calendar.timeInMillis

            calendar.add(Calendar.DAY_OF_MONTH, 7)
            log(this, "DATES_LAST_WEEK: start: $start, end: ${calendar.timeInMillis}")
            return Pair(start,calendar.timeInMillis - 1)
        }

    },
    YESTERDAY("Yesterday") {
        override fun getTimeFilterPair(context: Context?): Pair<Long?, Long?> {
           val calendar = Calendar.getInstance()
            calendar.startOfDay()
            // The end is one millisecond before today's start, so the range stops just short of
            // today.
            val end = calendar.timeInMillis - 1
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val start = calendar.timeInMillis
            log(this, "DATES_YESTERDAY: start: $start, end: $end")

            return Pair(start,end)
        }

    };

    abstract fun getTimeFilterPair(context: Context? = null): Pair<Long?, Long?>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // with(Companion) brings the Parceler's extension write into scope so this instance is
        // written by it.
        with(Companion) {
            write(parcel, flags)
        }
    }
    companion object : Parceler<ProgressDate> {
        override fun ProgressDate.write(parcel: Parcel, flags: Int) {
            parcel.writeString(displayName)
        }

        override fun create(parcel: Parcel): ProgressDate {
            // A null or unknown name falls back to OVERALL instead of failing.
            return fromDisplayName(parcel.readString()) ?: OVERALL
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProgressDate> =
            object : Parcelable.Creator<ProgressDate> {
                override fun createFromParcel(parcel: Parcel): ProgressDate {
                    return create(parcel)
                }

                override fun newArray(size: Int): Array<ProgressDate?> {
                    return arrayOfNulls(size)
                }
            }


        /**
         * Linear scan returning the first constant whose displayName equals the argument, or null
         * when none does.
         */
        fun fromDisplayName(displayName: String?): ProgressDate? {
            var result:ProgressDate? = null
            for (p in values()) {
                if (p.displayName == displayName) {
                    result = p
                    break
                }
            }
            return result
        }


    }
}
