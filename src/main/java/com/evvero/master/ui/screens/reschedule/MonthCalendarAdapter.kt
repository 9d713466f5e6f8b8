/*
 * Feeds a twelve-cell month grid in which at most one month is highlighted. A cell is highlighted
 * only when its position equals selectedPos and the adapter's currentYear equals selectedYear, so
 * a selection stays tied to the year it was made in. The owning popup writes currentYear and
 * rebinds when the year changes, and tapping a cell toggles or moves the highlight.
 */
package com.evvero.master.ui.screens.reschedule

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import java.util.Calendar

class MonthCalendarAdapter:
    RecyclerView.Adapter<MonthCalendarAdapter.CalenderViewHolder>() {

    var currentYear = 0
    val VIEW_TYPE_WEEK_NAME = 0
    val VIEW_TYPE_DATE = 1
    var disableUntil: Long = System.currentTimeMillis()
    var disabledDateList: ArrayList<Long> = ArrayList()

    var calender: Calendar = Calendar.getInstance()
    var calendarState = CalendarState.NO_SELECTION
    /**
     * Zero-based month index, the same scale as Calendar.MONTH and the adapter position; -1 after
     * the highlighted month is tapped again.
     */
    var selectedPos = Calendar.getInstance().get(Calendar.MONTH)
    var selectedYear = calender.get(Calendar.YEAR)
    /**
     * Hands the shared calendar to the caller for editing, then rebinds every cell.
     */
    fun updateCalender(onUpdate: (Calendar) -> Unit) {
        onUpdate(calender)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalenderViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_calender_month, parent, false)

        return CalenderViewHolder(itemView)
    }

    override fun getItemCount() = 12

    override fun onBindViewHolder(holder: CalenderViewHolder, position: Int) {
        holder.monthTV.text = when(position) {
            0 -> "January"
            1 -> "February"
            2 -> "March"
            3 -> "April"
            4 -> "May"
            5 -> "June"
            6 -> "July"
            7 -> "August"
            8 -> "September"
            9 -> "October"
            10 -> "November"
            11 -> "December"
            else -> ""
        }
        // Example: with March selected in one year, moving currentYear to the next year binds
        // position 2 with default(), because the years differ.
        if (selectedPos == position && currentYear == selectedYear) {
            holder.select()
        }else {
            holder.default()
        }

        holder.itemView.setOnClickListener {
            // Tapping the highlighted cell clears the selection instead of re-selecting it.
            if (selectedPos == position && currentYear == selectedYear) {
                holder.default()
                selectedPos = -1
            }else {
                holder.select()
                // Runs before selectedPos is overwritten, so it rebinds the previously highlighted
                // cell, which then draws as default.
                notifyItemChanged(selectedPos)
                selectedPos = position
                selectedYear = currentYear
            }
        }
    }

    /**
     * Holds one month label; default and select swap its background and text color between the
     * plain and highlighted looks.
     */
    class CalenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val monthTV: TextView = view.findViewById(com.caldevio.R.id.monthTV)

        val darkColor: Int = Color.parseColor("#1d2634")

        fun default() {
            monthTV.setBackgroundResource(R.color.transparent)
            monthTV.setTextColor(darkColor)
        }

        fun select() {
            monthTV.setBackgroundResource(R.drawable.selected_calendar_first_or_last_date)
            monthTV.setTextColor(Color.WHITE)
        }

    }
}
