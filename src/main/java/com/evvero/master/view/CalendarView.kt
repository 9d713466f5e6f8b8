/*
 * A month calendar: a header with the month name and arrows, then six Monday-first weeks. Days on
 * which the listener's classes fall are marked. Tapping a day reports it through onDateSelected;
 * moving to another month first hands the listener the new grid window (first to last cell) through
 * onDateUpdateForApiCall, then calls monthChanged so it can fetch that window. The marks follow
 * the class list given to setCalendarData.
 */
package com.evvero.master.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvero.master.R
import com.caldevio.sdk.model.courseCalendar.TotalClasse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: CalendarViewDataListener? = null
    private val monthCalendar: Calendar = Calendar.getInstance()
    private var selectedDate: Date = Date()
    private val monthTitle = TextView(context)
    private val dayCells = ArrayList<TextView>()
    private val cellDates = ArrayList<Date>()

    /**
     * Day keys (year * 1000 + day of year) that hold at least one class.
     */
    private val classDays = HashSet<Int>()

    init {
        orientation = VERTICAL
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        val header = LinearLayout(context)
        header.gravity = Gravity.CENTER_VERTICAL
        header.addView(arrow(R.string.calendar_previous_month, -1))
        monthTitle.gravity = Gravity.CENTER
        header.addView(monthTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(arrow(R.string.calendar_next_month, 1))
        addView(header)
        val weekDays = LinearLayout(context)
        for (name in listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")) {
            weekDays.addView(cell(name), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(weekDays)
        for (week in 0 until 6) {
            val row = LinearLayout(context)
            for (day in 0 until 7) {
                val cell = cell("")
                val index = week * 7 + day
                cell.setOnClickListener { selectDate(cellDates[index]) }
                dayCells.add(cell)
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(row)
        }
        drawMonth()
    }

    fun setDateChangeListener(listener: CalendarViewDataListener) {
        this.listener = listener
    }

    /**
     * Replaces the marked days with the days of the given classes and redraws the month.
     */
    fun setCalendarData(totalClasses: MutableList<TotalClasse?>?) {
        markClassDays(totalClasses)
        drawMonth()
        listener?.datesShowLoading(false)
    }

    private fun arrow(text: Int, months: Int): TextView {
        val arrow = cell(context.getString(text))
        arrow.setOnClickListener { moveMonth(months) }
        return arrow
    }

    private fun cell(text: String): TextView {
        val cell = TextView(context)
        cell.text = text
        cell.gravity = Gravity.CENTER
        val padding = resources.getDimensionPixelSize(R.dimen.calendar_cell_padding)
        cell.setPadding(padding, padding, padding, padding)
        return cell
    }

    private fun moveMonth(months: Int) {
        monthCalendar.add(Calendar.MONTH, months)
        markClassDays(listener?.getTotalClassesList())
        drawMonth()
        listener?.onDateUpdateForApiCall(cellDates.first(), cellDates.last())
        listener?.datesShowLoading(true)
        listener?.monthChanged(monthCalendar.timeInMillis)
    }

    private fun selectDate(date: Date) {
        selectedDate = date
        drawMonth()
        listener?.onDateSelected(date)
    }

    private fun markClassDays(totalClasses: List<TotalClasse?>?) {
        classDays.clear()
        val calendar = Calendar.getInstance()
        totalClasses?.forEach { totalClass ->
            val date = totalClass?.date
            if (date != null && !totalClass?.classes.isNullOrEmpty()) {
                calendar.timeInMillis = date
                classDays.add(dayKey(calendar))
            }
        }
    }

    private fun dayKey(calendar: Calendar) = calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]

    /**
     * Fills the 42 cells from the Monday on or before the first of the month.
     */
    private fun drawMonth() {
        monthTitle.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(monthCalendar.time)
        val day = monthCalendar.clone() as Calendar
        day.add(Calendar.DATE, -((day[Calendar.DAY_OF_WEEK] + 5) % 7))
        val selected = Calendar.getInstance()
        selected.time = selectedDate
        cellDates.clear()
        for (cell in dayCells) {
            cellDates.add(day.time)
            cell.text = day[Calendar.DAY_OF_MONTH].toString()
            val inMonth = day[Calendar.MONTH] == monthCalendar[Calendar.MONTH]
            cell.setTextColor(ContextCompat.getColor(context, if (inMonth) R.color.black else R.color.text_lite_grey))
            cell.setBackgroundColor(ContextCompat.getColor(context, when {
                dayKey(day) == dayKey(selected) -> R.color.blue
                classDays.contains(dayKey(day)) -> R.color.powderblue
                else -> android.R.color.transparent
            }))
            if (dayKey(day) == dayKey(selected)) cell.setTextColor(ContextCompat.getColor(context, R.color.white))
            day.add(Calendar.DATE, 1)
        }
    }

    /**
     * The screen that shows the calendar: it loads the classes of a window and hears of taps.
     */
    interface CalendarViewDataListener {
        fun datesShowLoading(isLoading: Boolean)
        fun onDateUpdateForApiCall(startDate: Date, endDate: Date)
        fun onDateSelected(date: Date)
        fun getTotalClassesList(): MutableList<TotalClasse?>?
        fun monthChanged(firstCurrentMonthDate: Long)
    }
}
