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
        val monthText = format.format(date);
        answer = SimpleDateFormat("dd").format(date)
        // "dd" is zero-padded ("05"). parseInt drops the zero, so the result reads like "5th Mar
        // ".
        answer = ordinal(
            Integer.parseInt(answer)
        )
        return answer + monthText
    }

    fun getOnlyTime(dateinmillisec: Long): String {

        val date: Date = Date(dateinmillisec);
        // The leading space is part of the result, e.g. " 02:30 PM".
        val format = SimpleDateFormat(" hh:mm a")
        return format.format(date)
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

    /**
     * Date and time of a test, such as "12 Mar, 10:30 AM".
     */
    fun getEventTestTimeFormat(dateinmillisec: Long): String {
        return SimpleDateFormat("dd MMM, hh:mm a").format(Date(dateinmillisec))
    }

    /**
     * Date row of the event sheet, such as "Tue, 12 Mar 2024".
     */
    fun getDateBottomSheet(dateinmillisec: Long): String {
        return SimpleDateFormat("EEE, dd MMM yyyy").format(Date(dateinmillisec))
    }

    /**
     * Month and year, such as "March 2024".
     */
    fun getMonthDate(dateinmillisec: Long): String {
        return SimpleDateFormat("MMMM yyyy").format(Date(dateinmillisec))
    }

    /**
     * Date and time of a class in the feedback header, such as "12 Mar 2024 | 10:30 AM"; empty
     * without a time.
     */
    fun formatDateStringForFeedback(dateinmillisec: Long?): String {
        if (dateinmillisec == null) return ""
        return SimpleDateFormat("dd MMM yyyy | hh:mm a").format(Date(dateinmillisec))
    }

    fun getDayMonthYear(date: Date): String {
        return SimpleDateFormat("dd MMMM yyyy").format(date)
    }

    /**
     * Moves the calendar to 00:00:00.000 of its day.
     */
    fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Start (00:00) of the day that lies the given number of days from today, in epoch millis; a
     * negative count goes back, so -30 gives the start of the day 30 days ago.
     */
    fun addDaysAndGetStartTime(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Moves the calendar to 23:59:59.999 of its day.
     */
    fun setTimeToEndofDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }

    /**
     * 1800 seconds show as "30 Mins", 90 seconds as "1 Min 30 Secs".
     */
    fun getMinutesFromSeconds(seconds: Long): String {
        val minutes = seconds / 60
        val rest = seconds % 60
        val minText = if (minutes == 1L) "1 Min" else "$minutes Mins"
        return if (rest == 0L) minText else "$minText $rest Secs"
    }

    /**
     * The test window as "dd MMM yyyy  hh:mm a - dd MMM yyyy  hh:mm a"; a missing (0) end leaves
     * only the start, and a missing start gives "".
     */
    fun getTestTimingForAnalytics(timeOpen: Long, timeClose: Long): String {
        if (timeOpen == 0L) return ""
        val open = getFullDateAndTime(timeOpen)
        return if (timeClose == 0L) open else "$open - ${getFullDateAndTime(timeClose)}"
    }

    /**
     * The reports' date strings are digits only, yyyyMMdd, so they also parse as numbers.
     */
    fun getDateInYYYYMMDDFormat(dateinmillisec: Long): String? {
        return SimpleDateFormat("yyyyMMdd").format(Date(dateinmillisec))
    }

    fun getToDateInYYYYMMDDFormat(): String? {
        return getDateInYYYYMMDDFormat(Date().time)
    }

    fun getFirstDateOnCurrentMonth(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return getDateInYYYYMMDDFormat(calendar.timeInMillis)!!
    }

    /**
     * Last week runs from Monday to Sunday of the calendar week before the current one.
     */
    fun getLastWeekStartDate(): String {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        return getDateInYYYYMMDDFormat(calendar.timeInMillis)!!
    }

    fun getLastWeekEndDate(): String {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return getDateInYYYYMMDDFormat(calendar.timeInMillis)!!
    }

    fun getYesterdayDate(): String {
        return getDateInYYYYMMDDFormat(addDaysAndGetStartTime(-1))!!
    }

    /**
     * Re-formats a date string from one pattern into another, e.g. "20240105" from yyyyMMdd to
     * "05 Jan" with dd MMM.
     */
    fun formatDates(date: String, inputFormat: SimpleDateFormat, outputFormat: SimpleDateFormat): String {
        return outputFormat.format(inputFormat.parse(date)!!)
    }

    /**
     * A duration as its two largest units: "2 days 3 hrs", "3 hrs 20 mins" or "20 mins"; the
     * seconds are dropped.
     */
    fun convertTimetoDaysnHours(millis: Long): String {
        val minutesTotal = millis / 60000
        return daysHoursMinutes(minutesTotal)
    }

    /**
     * Same as convertTimetoDaysnHours, but a started minute counts as a whole one, so 61 seconds
     * give "2 mins".
     */
    fun convertTimetoDaysnHoursRoundUp(millis: Long): String {
        val minutesTotal = (millis + 59999) / 60000
        return daysHoursMinutes(minutesTotal)
    }

    private fun daysHoursMinutes(minutesTotal: Long): String {
        val days = minutesTotal / (24 * 60)
        val hours = minutesTotal / 60 % 24
        val minutes = minutesTotal % 60
        return when {
            days > 0 -> "$days day${days.ifPlural()} $hours hr${hours.ifPlural()}"
            hours > 0 -> "$hours hr${hours.ifPlural()} $minutes min${minutes.ifPlural()}"
            else -> "$minutes min${minutes.ifPlural()}"
        }
    }

}
