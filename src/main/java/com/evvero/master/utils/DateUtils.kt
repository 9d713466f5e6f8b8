package com.evvero.master.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Every formatter here is built per call and uses the device's default time zone and locale, so
 * the same millis can print differently across devices.
 */
object DateUtils {
    fun getFormattedDate(timeInMillis: Long): String {
        val calender = Calendar.getInstance()
        val date = Date(timeInMillis)
        calender.time = date
        // Days 11 to 18 always take "th", which covers 11th, 12th and 13th. Other days use the
        // last digit: day 21 gives 21 % 10 = 1, so "Jan 21st | 14:05".
        return when (calender.get(Calendar.DAY_OF_MONTH)) {
            in 11..18 -> SimpleDateFormat("MMM d'th' '|' HH:mm").format(date)
            else -> when (calender.get(Calendar.DAY_OF_MONTH) % 10) {
                1 -> SimpleDateFormat("MMM d'st' '|' HH:mm").format(date)
                2 -> SimpleDateFormat("MMM d'nd' '|' HH:mm").format(date)
                3 -> SimpleDateFormat("MMM d'rd' '|' HH:mm").format(date)
                else -> SimpleDateFormat("MMM d'th' '|' HH:mm").format(date)
            }
        }
    }

    /**
     * The time of a chat's last message: "hh:mm a" on the same day, "dd MMM" otherwise, and "" for 0
     * (no message).
     */
    fun formatDateTime(timeInMillis: Long): String {
        if (timeInMillis <= 0L) return ""
        val then = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val now = Calendar.getInstance()
        val sameDay = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        return SimpleDateFormat(if (sameDay) "hh:mm a" else "dd MMM").format(Date(timeInMillis))
    }

    fun getFullDate(dateinmillisec: Long): String {
        val date: Date = Date(dateinmillisec);
        val format = SimpleDateFormat("dd MMM yyyy ")
        val answer = format.format(date);
        println(answer);
        return answer
    }

    fun getFullDateAndTime(dateinmillisec: Long): String {
        val date: Date = Date(dateinmillisec);
        // "hh" with "a" is 12-hour time. Two spaces separate date and time.
        val format = SimpleDateFormat("dd MMM yyyy  hh:mm a")
        val answer = format.format(date);
        println(answer);
        return answer
    }

    fun getQuizFullDateAndTime(dateinmillisec: Long): String {
        val date: Date = Date(dateinmillisec);
        val format = SimpleDateFormat("dd MMM yyyy, EEEE | hh:mm a")
        val answer = format.format(date);
        println(answer);
        return answer
    }
    fun getOnlyDate(dateinmillisec: Long): String {
        var answer: String = ""
        val date: Date = Date(dateinmillisec);
        val format = SimpleDateFormat(" MMM ")
        val answer2 = format.format(date);
        answer = SimpleDateFormat("dd").format(date)
        // "dd" is zero-padded ("05"). parseInt drops the zero, so the result reads like "5th Mar
        // ".
        answer = ordinal(
            Integer.parseInt(answer)
        )
        return answer + answer2
    }

    fun getOnlyTime(dateinmillisec: Long): String {

        val date: Date = Date(dateinmillisec);
        // The leading space is part of the result, e.g. " 02:30 PM".
        val format = SimpleDateFormat(" hh:mm a")
        val answer = format.format(date);
        return answer
    }

    fun ordinal(i: Int): String {
        val suffixes =
            arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
        // i % 100 catches 11, 12 and 13 at any size, so 112 gives "112th". i must be non-negative,
        // or i % 10 indexes outside suffixes.
        return when (i % 100) {
            11, 12, 13 -> i.toString() + "th"
            else -> i.toString() + suffixes[i % 10]
        }
    }

}
