/*
 * Drives a month grid for a RecyclerView: seven weekday header cells followed by one cell per
 * entry in dates, which getDates builds from the shared calender field. Callers set
 * classStartTime, courseExpiryDate and disabledDateList, and isDisabled turns them into dimmed,
 * unclickable cells. Tapping an enabled cell toggles selectedDate. Changing month goes through
 * updateCalender, which mutates calender and rebuilds dates.
 */
package com.evvero.master.ui.screens.reschedule

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.log
import java.util.Calendar

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.CalenderViewHolder>() {
    val VIEW_TYPE_WEEK_NAME = 0
    val VIEW_TYPE_DATE = 1

    /**
     * Epoch milliseconds; every day after this one, in local time, is disabled.
     */
    var courseExpiryDate: Long? = null
    /**
     * Epoch milliseconds; selectable days lie within 30 days either side of this day.
     */
    var classStartTime: Long? = null
    /**
     * Epoch milliseconds of extra days to disable, matched by day, month and year, so the time of
     * day is ignored.
     */
    var disabledDateList = ArrayList<Long>()

    /**
     * Shared with callers through updateCalender; dates is derived from it and must be rebuilt
     * whenever it changes.
     */
    var calender = Calendar.getInstance()
    var dates = getDates(calender)
    var selectedDate: Date? = null
    var calendarState = CalendarState.NO_SELECTION
    /**
     * The callback runs first so getDates sees the changed calendar, then a full refresh redraws
     * every cell.
     */
    fun updateCalender(onUpdate: (Calendar) -> Unit) {
        onUpdate?.invoke(calender)
        dates = getDates(calender)
        notifyDataSetChanged()
    }

    class CalenderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val _1dp = view.context.resources.getDimension(R.dimen._1swdp).toInt()
        val _5dp = view.context.resources.getDimension(R.dimen._5swdp).toInt()
        val greyColor = Color.parseColor("#9393a3")
        val darkColor = Color.parseColor("#1d2634")
        val dateTV: TextView = view.findViewById(R.id.dateTV)
        val dotView: View = view.findViewById(R.id.dotView)
        val bgView: View = view.findViewById(R.id.bgView)

        /**
         * Styles a weekday header cell with small grey text, no dot or highlight, and no click
         * handler.
         */
        fun updateDay(day: String) {
            dateTV.setTextColor(greyColor)
            dateTV.textSize = 10f

            dotView.visibility = View.GONE
            dateTV.text = day
            bgView.visibility = View.GONE
            itemView.setOnClickListener(null)
        }

        fun updateDate(date: Date?) {
            dateTV.setTextColor(darkColor)
            dateTV.textSize = 12f

            dotView.visibility = if (date?.let { isToday(it) } == true) View.VISIBLE else View.GONE
            dateTV.text = date?.dayOfMonth?.toString() ?: ""

            bgView.visibility = View.GONE
        }

        fun default() {
            dateTV.setTextColor(darkColor)
            bgView.visibility = View.GONE
        }


        /**
         * Highlights the cell with a background drawable inset 1dp top and bottom, with white text
         * on it.
         */
        fun select() {
            dateTV.setTextColor(Color.WHITE)
            bgView.visibility = View.VISIBLE
            val params = bgView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, _1dp, 0, _1dp)
            bgView.setBackgroundResource(R.drawable.selected_calendar_first_or_last_date)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalenderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calender_date, parent, false)
        return CalenderViewHolder(view)
    }

    /**
     * Redraws the previously selected cell before replacing selectedDate; the new date's cell is
     * not notified here, so callers refresh it, as showAtLocation does with notifyDataSetChanged.
     */
    fun select(date: Date?) {
        if (date == null) {
            selectedDate?.let { notifyDateSelectionChanged(it) }
            selectedDate = null
        } else {
            notifyDateSelectionChanged(selectedDate)
            selectedDate = date
        }
    }

    fun notifyDateSelectionChanged(date: Date?) {
        // Date items come after the 7 week-name header cells
        val viewChangedAt = dates.indexOf(date)
        if (viewChangedAt >= 0) notifyItemChanged(viewChangedAt + 7)
    }

    /**
     * Converts each stored value to a Date in the default time zone and compares by day, month and
     * year; an empty list or a null d gives false.
     */
    fun isInDisabledDateList(d: Date?): Boolean {
        disabledDateList.forEach {
            val cal = Calendar.getInstance()
            cal.timeInMillis = it
            val date = Date(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR))
            if (date == d) {
                return true
            }
        }
        return false
    }

    /**
     * Today is always disabled. The other limits work at day granularity, because Date holds only
     * day, month and year.
     */
    fun isDisabled(date: Date?): Boolean {
        val cal = Calendar.getInstance()
        val today = Date(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR))
        if (date == today) return true

        // Without a class start time the method stops here, so past days, course expiry and the
        // disabled list are not checked.
        val classStart = classStartTime ?: return false

        cal.timeInMillis = classStart
        cal.add(Calendar.DAY_OF_MONTH, -30)
        val beforeClassStart = Date(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR))

        cal.timeInMillis = classStart
        cal.add(Calendar.DAY_OF_MONTH, 30)
        val afterClassStart = Date(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR))

        val afterCourseExpiry = if (courseExpiryDate != null) {
            cal.timeInMillis = courseExpiryDate!!
            date?.isAfter(Date(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR))) ?: false
        } else false

        if (afterCourseExpiry) return true

        // The bounds are exclusive through strict isBefore and isAfter, so the days exactly 30
        // before and 30 after class start remain enabled.
        if (date?.isBefore(today) == true) return true
        if (date?.isBefore(beforeClassStart) == true) return true
        if (date?.isAfter(afterClassStart) == true) return true
        if (isInDisabledDateList(date)) return true

        return false
    }

    /**
     * Positions 0 to 6 are headers, and date cells read dates at position minus 7.
     */
    override fun onBindViewHolder(holder: CalenderViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_WEEK_NAME) {
            holder.updateDay(getDayOfWeekShort(position))
        } else if (viewType == VIEW_TYPE_DATE) {
            val date = dates[position - 7]
            holder.updateDate(date)

            if (date != null && date == selectedDate) {
                log(this, "select selected ${date?.dayOfMonth}")
                holder.select()
            } else {
                holder.default()
            }

            // Disabled dates are dimmed to half opacity, and their click listener ignores taps.
            holder.dateTV.alpha = if(isDisabled(date)) 0.5F else 1F

            holder.itemView.setOnClickListener {
                if (date == null) return@setOnClickListener
                if (isDisabled(date)) return@setOnClickListener

                // Tapping the selected date clears it; tapping another highlights this holder
                // directly, then rebinds the old cell so it draws unselected.
                if (selectedDate == date) {
                    holder.default()
                    selectedDate = null
                } else {
                    holder.select()
                    notifyDateSelectionChanged(selectedDate)
                    selectedDate = date
                }
            }
        }
    }

    /**
     * Seven header cells always come first, so an empty dates list still gives one row.
     */
    override fun getItemCount(): Int {
        return 7 + dates.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < 7) VIEW_TYPE_WEEK_NAME else VIEW_TYPE_DATE
    }

    fun clearSelection() {
        selectedDate = null
        calendarState = CalendarState.NO_SELECTION
        notifyDataSetChanged()
    }


}
