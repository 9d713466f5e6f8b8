/*
 * Draws a month grid for picking a date range: seven weekday header cells, then one cell per entry
 * of dates, with null entries shown as blanks. Taps move calendarState from NO_SELECTION to
 * FIRST_DATE to LAST_DATE, storing firstDate and lastDate and firing the matching callback, and
 * clearSelection starts over. Every bind restyles its holder from these shared fields, so the
 * selection survives recycling.
 */
package com.evvero.master.ui.screens.classes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.log
import java.util.Calendar

class CalendarAdapter(
    var onFirstDateSelected: () -> Unit,
    var onLastDateSelected: () -> Unit,
):RecyclerView.Adapter<CalendarAdapter.CalenderViewHolder>(){

    var VIEW_TYPE_WEEK_NAME =0
        private set
    val VIEW_TYPE_DATE =1

    /**
     * Declared before dates because dates is built from it during construction, so the calendar
     * must be set first.
     */
    var calender: Calendar = Calendar.getInstance()

    var dates: Array<Date?> = getDates(calender)

    var firstDate : Date? = null
    var lastDate : Date? = null
    var isPastDatesDisabled : Boolean = false
    var calendarState: CalendarState = CalendarState.NO_SELECTION

    /**
     * The lambda changes calender in place, for example moving it to the next month. Only after it
     * returns are dates rebuilt and the grid redrawn, so the lambda must finish all its changes
     * first.
     */
    fun updateCalender(onUpdate:(Calendar)->Unit) {
        onUpdate(calender)
        dates = getDates(calender)
        notifyDataSetChanged()
    }

    class CalenderViewHolder(view: View):RecyclerView.ViewHolder(view){

        val _1dp = view.context.resources.getDimension(R.dimen._1swdp).toInt()
        val _5dp = view.context.resources.getDimension(R.dimen._5swdp).toInt()
        val greyColor = Color.parseColor("#9393a3")
        val darkColor = Color.parseColor("#1d2634")
        val dateTV:TextView = view.findViewById(R.id.dateTV)
        val dotView:View = view.findViewById(R.id.dotView)
        val bgView:View = view.findViewById(R.id.bgView)
        /**
         * Header cells do not respond to taps, so any listener left over from a recycled date cell
         * is removed.
         */
        fun updateDay(day: String) {
            dateTV.setTextColor(greyColor)
            dateTV.setTextSize(10f)
            dotView.isVisible = false
            dateTV.text = day
            bgView.isVisible = false
            itemView.setOnClickListener(null)
        }

        /**
         * Hides bgView and resets the colour so that a recycled cell loses its old selection
         * styling before onBindViewHolder reapplies it. Null entries show empty text.
         */
        fun updateDate(date: Date?) {
            dateTV.setTextColor(darkColor)
            dateTV.setTextSize(12f)
            dotView.isVisible = date?.let { isToday(it) } ?: false
            dateTV.text = date?.dayOfMonth?.toString()?:""
            bgView.isVisible = false
        }

        /**
         * The ends of the range get a 1dp vertical margin, taller than the 5dp band that
         * selection() uses for the dates between them. Both functions cast bgView's layout params
         * to MarginLayoutParams, so the parent must supply that type.
         */
        fun firstOrLastSelection() {
            dateTV.setTextColor(Color.WHITE)
            bgView.isVisible = true
            bgView.layoutParams.let {
                it as MarginLayoutParams
                it.setMargins(0,_1dp,0,_1dp)
            }
            bgView.setBackgroundResource(R.drawable.selected_calendar_first_or_last_date)
        }

        fun selection() {
            dateTV.setTextColor(darkColor)
            bgView.isVisible = true
            bgView.layoutParams.let {
                it as MarginLayoutParams
                it.setMargins(0,_5dp,0,_5dp)
            }
            bgView.setBackgroundResource(R.drawable.selected_calendar_date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalenderViewHolder {
        return CalenderViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calender_date,parent,false)
        )
    }

    /**
     * Past dates are blocked only when isPastDatesDisabled is set. Today is rebuilt as a Date from
     * Calendar fields in (day, month, year) order. A null cell counts as disabled when the flag is
     * on and as enabled when it is off.
     */
    fun isDisabled(date: Date?): Boolean {
        if(isPastDatesDisabled.not()) return false
        val today = Calendar.getInstance()
        val todayDate = Date(
            today.get(Calendar.DAY_OF_MONTH),
            today.get(Calendar.MONTH),
            today.get(Calendar.YEAR)
        )
        return date?.isBefore(todayDate) ?: true
    }

    override fun onBindViewHolder(holder: CalenderViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if(viewType ==VIEW_TYPE_WEEK_NAME){
            holder.updateDay(getDayOfWeekShort(position))
        }
        else if(viewType==VIEW_TYPE_DATE) {
            // Dates start after the seven headers, so position 7 reads dates[0] and position 13
            // reads dates[6].
            val date =dates[position-7]
            holder.updateDate(date)
            // The two ends use firstOrLastSelection and the dates strictly between them use
            // selection. While only firstDate is set, just that one cell is highlighted.
            if(firstDate!=null){
                if(date==firstDate) holder.firstOrLastSelection()
                if(lastDate!=null) {
                    if(date==lastDate) holder.firstOrLastSelection()
                    if(((date?.isAfter(firstDate!!) ?: false) && (date?.isBefore(lastDate!!) ?: false))){
                        holder.selection()
                    }
                }
            }
            log(this,"isDisabled ${isDisabled(date)} ${date?.dayOfMonth}/${date?.month}/${date?.year} ")
            holder.dateTV.alpha = if (isDisabled(date)) 0.5f else 1f
            holder.itemView.setOnClickListener {
                date ?: return@setOnClickListener
                if (isDisabled(date)) return@setOnClickListener
                when (calendarState) {
                    // Only this holder is restyled, without a refresh, because no other cell
                    // changes yet.
                    CalendarState.NO_SELECTION -> {
                        holder.firstOrLastSelection()
                        firstDate = date
                        onFirstDateSelected()
                        calendarState = CalendarState.FIRST_DATE
                    }
                    CalendarState.FIRST_DATE -> {
                        holder.firstOrLastSelection()
                        // If the second tap is earlier than firstDate, the ends are swapped so
                        // that firstDate stays the earlier one. For example, tapping the 20th and
                        // then the 12th gives firstDate 12 and lastDate 20.
                        if(firstDate!=null){
                            if(date.isBefore(firstDate!!)){
                                lastDate = firstDate
                                firstDate = date
                            }
                            else lastDate = date
                        }
                        else lastDate = date
                        // The full refresh is needed to draw the band between the two ends.
                        notifyDataSetChanged()
                        onLastDateSelected()
                        // From here on, taps do nothing until clearSelection resets the state.
                        calendarState = CalendarState.LAST_DATE

                    }
                    else -> {}

                }
            }
        }
    }

    override fun getItemCount() = 7 + dates.size

    // The first seven positions are the weekday headers
    override fun getItemViewType(position: Int): Int {
        return if(position in 0..6) VIEW_TYPE_WEEK_NAME else VIEW_TYPE_DATE
    }

    /**
     * Also allows taps again, since the LAST_DATE state ignores them.
     */
    fun clearSelection() {
        firstDate = null
        lastDate = null
        calendarState = CalendarState.NO_SELECTION
        notifyDataSetChanged()
    }

}
