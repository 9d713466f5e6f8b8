/*
 * Shows a popup month calendar for picking a date range. CalendarAdapter handles taps in the
 * seven-column grid and calls back here when the first and last dates are picked. The arrow
 * buttons change the month held by the adapter's calendar and update the header. Picking the last
 * date, or clearing, dismisses the popup after a short delay. The single dismiss listener turns
 * the adapter's range into epoch millis and reports it to onDateSelected.
 */
package com.evvero.master.ui.screens.classes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class DateSelectionPopup(var context: Context, var onDateSelected: (startDate: Long?, endDate: Long?, isClearButtonClicked: Boolean) -> Unit) : PopupWindow() {

    /**
     * Bound references let the adapter reveal the clear button after the first pick and close the
     * popup after the last one.
     */
    val calenderAdapter = CalendarAdapter(::onFirstDateSelected, ::onLastDateSelected)

    val monthYearTV: TextView
    val leftArrowBtn: ImageView
    val rightArrowBtn: ImageView
    val calenderRV: RecyclerView
    val clearSelectionRL: RelativeLayout
    /**
     * Set only by the clear handler and reset on each showAtLocation, so one clear does not carry
     * over to the next opening.
     */
    var isClearClicked = false //tells the listener that the selection was cleared

    init {

        // The width is set explicitly because the layout is inflated with a null root, so its own
        // root layout params are not applied.
        width = context.resources.getDimension(R.dimen._280swdp).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val view = LayoutInflater.from(context).inflate(R.layout.popup_date_selection, null)
        contentView = view

        // Set focus to make sure the popup can be dismissed on outside touch
        isFocusable = true

        // Set elevation for dropdown shadow
        elevation =
            context.resources.getDimension(R.dimen._4swdp)

        // These vals must be assigned before updateUI runs, because updateMonthYear writes to
        // monthYearTV.
        monthYearTV = contentView.findViewById(R.id.monthYearTV)
        leftArrowBtn = contentView.findViewById(R.id.leftArrowBtn)
        rightArrowBtn = contentView.findViewById(R.id.rightArrowBtn)
        calenderRV = contentView.findViewById(R.id.calenderRV)
        clearSelectionRL = contentView.findViewById(R.id.clearSelectionRL)

        leftArrowBtn.setOnClickListener(::onLeftArrowButtonClicked)
        rightArrowBtn.setOnClickListener(::onRightArrowButtonClicked)
        clearSelectionRL.setOnClickListener(::onClearSelectionButtonClicked)

        updateUI()

        // Runs on every dismissal, including an outside touch on the focusable popup, so
        // onDateSelected may get null start or end values when no range was completed.
        setOnDismissListener {
            var startDate = calenderAdapter.firstDate
            var endDate = calenderAdapter.lastDate
            //endDate is included, increase the date to make it exclusive
            endDate = endDate?.getNextDay()
            // The GregorianCalendar month is zero-based, matching Date.month as filled from
            // Calendar.MONTH in getDates, and the result is midnight in the default time zone.
            val startLong = startDate?.let { GregorianCalendar(it.year, it.month, it.dayOfMonth).timeInMillis }
            val endLong = endDate?.let { GregorianCalendar(it.year, it.month, it.dayOfMonth).timeInMillis }
            onDateSelected(startLong, endLong, isClearClicked)
        }

    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        isClearClicked = false //reset value to false
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Triggers a full rebind so visible cells pick up the new past-date rule at once.
     */
    fun setPastDatesDisable(isDisable:Boolean){
        log(this, "isDisabled $isDisable")
        calenderAdapter.isPastDatesDisabled = isDisable
        calenderAdapter.notifyDataSetChanged()
    }

    /**
     * The header shows the current month from a fresh Calendar, and each call rebuilds a
     * seven-column grid for the adapter.
     */
    fun updateUI() {
        val calender = Calendar.getInstance()
        updateMonthYear(calender)
        val gridLayoutManager = GridLayoutManager(context, 7)
        calenderRV.layoutManager = gridLayoutManager
        calenderRV.adapter = calenderAdapter
        calenderAdapter.notifyDataSetChanged() //update dates
    }


    /**
     * Without a Locale, the pattern gives the full month name in the device's default locale
     * followed by the four-digit year.
     */
    @SuppressLint("SimpleDateFormat")
    fun updateMonthYear(calendar:Calendar){
        val monthNamePattern = SimpleDateFormat("MMMM yyyy")
        val monthName = monthNamePattern.format(calendar.time)
        monthYearTV.text = monthName
    }

    fun onFirstDateSelected(){
        clearSelectionRL.visibility = View.VISIBLE
    }

    fun onLastDateSelected(){
        dismissPopup()
    }

    /**
     * The 700 ms delay is posted to the main looper, and each call posts its own dismiss.
     */
    fun dismissPopup(){
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        },700) //to show user that second selected
    }

    private fun onClearSelectionButtonClicked(view: View){
        // The flag is set before the delayed dismiss so the listener reports a clear along with
        // whatever range the adapter then returns.
        isClearClicked = true
        calenderAdapter.clearSelection()
        clearSelectionRL.visibility = View.GONE
        dismissPopup()
    }


    /**
     * Changes the month inside the adapter's updateCalender callback, then writes the header from
     * that same calendar so the label and grid agree.
     */
    private fun onLeftArrowButtonClicked(view: View){
        calenderAdapter.updateCalender {calender->
            val currentMonth = calender.get(Calendar.MONTH)
            val currentYear = calender.get(Calendar.YEAR)
            log(this, "CALENDER currentMonth $currentMonth $currentYear")
            val backMonth = currentMonth - 1
            if (backMonth == 0) {
                calender.set(Calendar.YEAR, currentYear - 1)
                calender.set(Calendar.MONTH, 12)
            }
            else calender.set(Calendar.MONTH, backMonth)
            updateMonthYear(calender)
        }
    }

    /**
     * Mirrors the left arrow in the other direction and refreshes the header from the changed
     * calendar.
     */
    private fun onRightArrowButtonClicked(view: View){
        calenderAdapter.updateCalender {calender->
            val currentMonth = calender.get(Calendar.MONTH)
            val currentYear = calender.get(Calendar.YEAR)
            log(this, "CALENDER currentMonth $currentMonth $currentYear")
            val nextMonth = currentMonth + 1
            if (nextMonth == 13) {
                calender.set(Calendar.MONTH, 1)
                calender.set(Calendar.YEAR, currentYear + 1)
            }
            else calender.set(Calendar.MONTH, nextMonth)
            updateMonthYear(calender)
        }
    }
}
