/*
 * Shows a focusable popup with a year header, arrows to change the year and a three-column grid of
 * months from MonthCalendarAdapter. The init block inflates the layout, finds the views and wires
 * the clicks, then sets currentYear before updateUI attaches the adapter. currentYear is kept both
 * here and in the adapter, and updateMonthYear copies it across. Save turns the chosen month into
 * a start and end time in milliseconds and passes them to onDateSelected.
 */
package com.evvero.master.ui.screens.reschedule

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvero.master.R
import java.util.Calendar

class MonthSelectionPopup(
    var context: Context,
    onDateSelected: (startDate: Long, endDate: Long)->Unit,
): PopupWindow() {

    val yearTV: TextView
    val leftArrowBtn: ImageView
    val rightArrowBtn: ImageView
    val calenderRV: RecyclerView
    val saveTv: TextView
    var isClearClicked = false

    var currentYear = 0
    /**
     * Mutable, so the owner can replace the callback after construction.
     */
    var onDateSelected = onDateSelected
    val monthCalenderAdapter = MonthCalendarAdapter()

    init {
        width = context.resources.getDimension(R.dimen._280swdp).toInt()
        height = WindowManager.LayoutParams.WRAP_CONTENT

        contentView = LayoutInflater.from(this.context).inflate(R.layout.popup_month_selection_request_reschedule, null)

        contentView.clipToOutline = true
        isFocusable = true
        elevation = this.context.resources.getDimension(R.dimen._4swdp)

        yearTV = contentView.findViewById(R.id.yearTV)
        leftArrowBtn = contentView.findViewById(R.id.leftArrowBtn)
        rightArrowBtn = contentView.findViewById(R.id.rightArrowBtn)
        calenderRV = contentView.findViewById(R.id.calenderRV)
        saveTv = contentView.findViewById(R.id.save_tv)
        leftArrowBtn.setOnClickListener(this::onLeftArrowButtonClicked)
        rightArrowBtn.setOnClickListener(this::onRightArrowButtonClicked)
        saveTv.setOnClickListener(this::onSaveClicked)

        currentYear = Calendar.getInstance().get(Calendar.YEAR)

        updateUI()
    }

    /**
     * Reads the selection before dismissing, then builds two midnight timestamps: day 1 of the
     * chosen month in currentYear, and day 1 of the next month.
     */
    fun onSaveClicked(view: View) {
        val monthPos = monthCalenderAdapter.selectedPos

        dismiss()
        val fromCal = Calendar.getInstance()
        fromCal.set(Calendar.HOUR_OF_DAY, 0);
        fromCal.set(Calendar.MINUTE, 0);
        fromCal.set(Calendar.SECOND, 0);
        fromCal.set(Calendar.MILLISECOND, 0)
        fromCal.set(Calendar.YEAR, currentYear)
        fromCal[Calendar.MONTH] = monthPos
        fromCal[Calendar.DATE] = 1

        val toCal = Calendar.getInstance()
        toCal.set(Calendar.HOUR_OF_DAY, 0);
        toCal.set(Calendar.MINUTE, 0);
        toCal.set(Calendar.SECOND, 0);
        toCal.set(Calendar.MILLISECOND, 0)
        toCal.set(Calendar.YEAR, currentYear)
        // Month 12 is passed through when December is chosen; the default lenient Calendar rolls
        // it into January of the following year, so the end stays one month after the start.
        toCal.set(Calendar.MONTH, monthPos + 1)
        toCal.set(Calendar.DAY_OF_MONTH, 1)
        onDateSelected(fromCal.timeInMillis, toCal.timeInMillis)
    }

    /**
     * Places the popup horizontally centered with its top just under the anchor: anchor's screen
     * top plus its height plus the margin.
     */
    fun showAtLocation(anchor: View?) {
        isClearClicked = false
        val margin = context.resources.getDimension(R.dimen._14swdp).toInt()
        val anchorLocation = IntArray(2)
        anchor?.getLocationOnScreen(anchorLocation)
        showAtLocation(anchor, Gravity.TOP, 0, anchorLocation[1] + (anchor?.height ?: 0) + margin)
    }

    /**
     * Change animations are turned off so that notifyItemChanged swaps a cell's highlight without
     * a cross-fade. Three columns lay the twelve months out as four rows.
     */
    fun updateUI() {
        (calenderRV.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        calenderRV.layoutManager = GridLayoutManager(context, 3)

        calenderRV.adapter = monthCalenderAdapter

        updateMonthYear()
    }

    /**
     * With no argument it only syncs the header and adapter year, as the initial call does. With a
     * direction it slides the grid 100 pixels right for a later year or left for an earlier one
     * over 200 ms. It then snaps the grid back and rebinds all months, so the highlight follows
     * the new year only after the slide.
     */
    fun updateMonthYear(isAdded: Boolean? = null) {
        yearTV.text = "$currentYear"
        monthCalenderAdapter.currentYear = currentYear
        if (isAdded != null) {
            calenderRV.animate().translationX(if (isAdded) 100f else -100f).setDuration(200).start()

            calenderRV.postDelayed({
                calenderRV.animate().translationX(0f).setDuration(0)
                monthCalenderAdapter.notifyDataSetChanged()
            }, 200)
        }
    }

    private fun onRightArrowButtonClicked(v: View) {
        // No bound is applied; the year can move without limit in either direction.
        currentYear++
        updateMonthYear(true)
    }

    private fun onLeftArrowButtonClicked(v: View) {
        currentYear--
        updateMonthYear(false)
    }
}
