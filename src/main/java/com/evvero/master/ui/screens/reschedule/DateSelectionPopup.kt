/*
 * Shows a month calendar in a PopupWindow and reports the chosen day to onDateSelected as epoch
 * milliseconds, or null. The init block inflates the layout, wires the arrow and save buttons and
 * attaches a CalendarAdapter through updateUI. Each showing copies the selection and limits into
 * the adapter first. The arrow buttons step the adapter's calendar and relabel the header from it.
 */
package com.evvero.master.ui.screens.reschedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class DateSelectionPopup(
    var context: Context,
    var onDateSelected: (Long?) -> Unit,
) : PopupWindow() {

    /**
     * Reset to false every time the popup is shown.
     */
    var isClearClicked = false
    val saveTv: TextView
    val monthYearTV: TextView
    val leftArrowBtn: ImageView
    val rightArrowBtn: ImageView
    val calenderRV: RecyclerView
    val calenderAdapter = CalendarAdapter()

    init {
        setWidth(context.getResources().getDimension(R.dimen._280swdp).toInt())
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflated with no parent, so the popup's width and height come from the settings above.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_date_selection_request_reschedule, null)
        isFocusable = true
        elevation = context.resources.getDimension(R.dimen._4swdp)

        monthYearTV = contentView.findViewById(R.id.monthYearTV)
        leftArrowBtn = contentView.findViewById(R.id.leftArrowBtn)
        rightArrowBtn = contentView.findViewById(R.id.rightArrowBtn)
        calenderRV = contentView.findViewById(R.id.calenderRV)
        saveTv = contentView.findViewById<TextView>(R.id.save_tv)

        leftArrowBtn.setOnClickListener(this::onLeftArrowButtonClicked)
        rightArrowBtn.setOnClickListener(this::onRightArrowButtonClicked)
        saveTv.setOnClickListener(this::onSaveClicked)

        updateUI()
    }

    /**
     * Does the same as onSaveClicked: dismisses, then reports the selected day's local midnight in
     * milliseconds, or null.
     */
    fun onCancelClicked(view: View) {
        val d = calenderAdapter.selectedDate
        val timeInMillis = if (d != null) GregorianCalendar(d.year, d.month, d.dayOfMonth).timeInMillis else null
        dismiss()
        onDateSelected(timeInMillis)
    }


    /**
     * GregorianCalendar turns selectedDate into local midnight. dismiss runs before the callback,
     * so the popup is already closed when the callback runs.
     */
    fun onSaveClicked(view: View) {
        val d = calenderAdapter.selectedDate
        val timeInMillis = if (d != null) GregorianCalendar(d.year, d.month, d.dayOfMonth).timeInMillis else null
        dismiss()
        onDateSelected(timeInMillis)
    }

    /**
     * The adapter is set up before showing: the selection, class start, course expiry from
     * preferences and disabled days all feed binding, and one full refresh applies them.
     */
    fun showAtLocation(selectedTime: Long?, classStartTime: Long?, disabledDateList: ArrayList<Long>, parent: View?, gravity: Int, x: Int, y: Int) {
        isClearClicked = false
        if (selectedTime == null) {
            // A null selection clears any highlight left from an earlier showing.
            calenderAdapter.select(null)
        } else {
            val cal = Calendar.getInstance()
            cal.timeInMillis = selectedTime
            // Converted in the default time zone, so only the day of selectedTime matters.
            val date = Date(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR))
            calenderAdapter.select(date)
        }

        calenderAdapter.classStartTime = classStartTime
        calenderAdapter.courseExpiryDate = PreferencesUtils.getInstance(context).getLongPreference("course_expiry_date")

        calenderAdapter.disabledDateList = disabledDateList

        calenderAdapter.notifyDataSetChanged()

        showAtLocation(parent, gravity, x, y)
    }

    fun updateUI() {
        val calender = Calendar.getInstance()
        updateMonthYear(calender)
        // Seven columns match the seven header cells, so the headers fill the first row and dates
        // wrap every seven cells.
        val layoutManager = GridLayoutManager(context, 7)

        // Change animations are turned off, so notifyItemChanged on a selection swap redraws
        // without a cross-fade.
        val itemAnimator = calenderRV.getItemAnimator()
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        calenderRV.layoutManager = layoutManager
        calenderRV.adapter = calenderAdapter

        calenderAdapter.notifyDataSetChanged()
    }


    fun updateMonthYear(calender: Calendar) {
        // The month name uses SimpleDateFormat's default locale.
        monthYearTV.text = SimpleDateFormat("MMMM yyyy").format(calender.time)
    }

    private fun onRightArrowButtonClicked(view: View) {
        // The header is updated inside the callback, from the same calendar the adapter then uses
        // to rebuild dates.
        calenderAdapter.updateCalender { calender ->
            val m = calender.get(Calendar.MONTH)
            val y = calender.get(Calendar.YEAR)
            if (m + 1 == 13) {
                calender.set(Calendar.MONTH, 1)
                calender.set(Calendar.YEAR, y + 1)
            } else {
                calender.set(Calendar.MONTH, m + 1)
            }

            updateMonthYear(calender)
        }

    }

    private fun onLeftArrowButtonClicked(view: View) {
        calenderAdapter.updateCalender { calender ->
            val m = calender.get(Calendar.MONTH)
            val y = calender.get(Calendar.YEAR)
            if (m - 1 == 0) {
                calender.set(Calendar.YEAR, y - 1)
                calender.set(Calendar.MONTH, 12)
            } else {
                calender.set(Calendar.MONTH, m - 1)
            }

            updateMonthYear(calender)
        }
    }
}

/*
 * Helpers that lay out one month as a Monday-first grid of cells for a date picker. getDates takes
 * the leading blank cells from the weekday of day 1, then fills the rest with consecutive days;
 * getDayOfWeekShort labels columns in that same order.
 */
/**
 * Moves the given calendar to day 1 of its month as a side effect, so the caller's calendar stays
 * changed; returns a Calendar weekday constant.
 */
fun getFirstDayOfMonth(calendar: Calendar): Int {
    calendar[Calendar.DAY_OF_MONTH] = 1
    return calendar[Calendar.DAY_OF_WEEK]
}

fun getNumberOfDaysMonth(calendar: Calendar): Int {
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}

/*  Number of empty grid cells before the first day of the month, weeks start on Monday  */
fun getGapOfFirstDayMonth(calendar: Calendar): Int {
    var found = getFirstDayOfMonth(calendar)
    return when (found) {
        Calendar.MONDAY -> {
            0
        }
        Calendar.TUESDAY -> {
            1
        }
        Calendar.WEDNESDAY -> {
            2
        }
        Calendar.THURSDAY -> {
            3
        }
        Calendar.FRIDAY -> {
            4
        }
        Calendar.SATURDAY -> {
            5
        }
        Calendar.SUNDAY -> {
            6
        }
        else -> {
            0
        }
    }
}

/**
 * Example: a 30-day month whose day 1 is a Wednesday gives gap 2 and 32 cells, with indices 0 and
 * 1 null and index 2 holding day 1.
 */
fun getDates(calendar: Calendar): Array<Date?> {
    var gap = getGapOfFirstDayMonth(calendar)
    val gridItemCount: Int = gap + getNumberOfDaysMonth(calendar)

    val dates = arrayOfNulls<Date>(gridItemCount)

    for (i in 0 until gridItemCount) {
        dates[i] = null
    }

    var day = 1

    while (gap < gridItemCount) {
        dates[gap] = Date(day, calendar[Calendar.MONTH], calendar[Calendar.YEAR])
        day++
        gap++
    }

    return dates
}

/**
 * Month is compared zero-based, matching the Calendar.MONTH value getDates stores.
 */
fun isToday(date: Date): Boolean {
    val todayCal = Calendar.getInstance()
    return date.year == todayCal[Calendar.YEAR]
            && date.month == todayCal[Calendar.MONTH]
            && date.dayOfMonth == todayCal[Calendar.DAY_OF_MONTH]
}

fun getDayOfWeekShort(index: Int): String {
    return when (index) {
        0 -> "Mon"
        1 -> "Tue"
        2 -> "Wed"
        3 -> "Thu"
        4 -> "Fri"
        5 -> "Sat"
        6 -> "Sun"
        else -> ""
    }
}
