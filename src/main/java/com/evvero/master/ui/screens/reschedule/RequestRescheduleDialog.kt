/*
 * Runs a multi-step dialog in which the user asks to move a scheduled session: pick a reason, pick
 * one or more dates, choose slots on each date, rank them, then slide to submit. Data flows from
 * the SDK's course manager into a reason spinner and a slot list. Each saved date becomes a
 * SelectedDay held by the selected-days adapter, and those slots, the reason and month bounds form
 * the final request. The view fields, `selectedTime`, `selectedDayToEdit` and the adapters are
 * shared state that every click handler reads and changes. `updateState` switches which sections
 * are visible, and `updateSendButton` must be re-run after any change that affects validity.
 */
package com.evvero.master.ui.screens.reschedule

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnovia.parentapp.utils.RescheduleItem
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.SelectedDayAdapter
import com.evvero.master.data.adapters.SelectedSlotAdapterState
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log
import com.evvero.master.view.slider.SmallSlideToActView
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.reschedule.AvailableSlotsRequest
import com.caldevio.sdk.model.reschedule.AvailableSlotsResponse
import com.caldevio.sdk.model.reschedule.ProposedRescheduleSlot
import com.caldevio.sdk.model.reschedule.RequestRescheduleRequest
import com.caldevio.sdk.model.reschedule.RescheduleReasonList

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestRescheduleDialog : DialogFragment() {
    companion object {

        val TAG = "RequestRescheduleDialog"

        /**
         * Builds the dialog with the item under the "event" key and the code under the "code" key.
         * The completion callback is stored only in a field, not in the arguments bundle.
         */
        fun getInstance(
            rescheduleItem: RescheduleItem?,
            code: String,
            onRescheduleRequest: () -> Unit
        ): RequestRescheduleDialog {
            val dialog = RequestRescheduleDialog()
            val bundle = Bundle()
            // A null item is simply left out, so `rescheduleItem` reads back as null in
            // `onCreateDialog`.
            rescheduleItem?.let { bundle.putParcelable("event", it) }
            bundle.putString("code", code)
            dialog.arguments = bundle
            dialog.onRescheduleRequest = onRescheduleRequest
            return dialog
        }
    }

    var closeImageView: ImageView? = null
    var titleTextView: TextView? = null
    var descriptionTextView: TextView? = null
    var prioritizeInfoLayout: LinearLayout? = null
    var mainNestedScrollView: NestedScrollView? = null
    var reasonSpinner: Spinner? = null
    var dateLayout: LinearLayout? = null
    var dateSelectLayout: LinearLayout? = null
    var dateTextView: TextView? = null
    var reasonSpinnerArrowImageView: ImageView? = null
    var otherReasonLayout: RelativeLayout? = null
    var otherReasonEditText: EditText? = null
    var reasonLayoutBorderView: View? = null
    var otherReasonTextView: TextView? = null
    var cancelOtherReasonTextView: TextView? = null
    var saveOtherReasonTextView: TextView? = null
    var slotsLayout: LinearLayout? = null
    var tutorSlotsInfoLayout: RelativeLayout? = null
    var noSlotsTextView: TextView? = null
    var slotsRecyclerView: RecyclerView? = null
    var cancelSlotsTextView: TextView? = null
    var saveSlotsTextView: TextView? = null
    var selectedDaysLayout: LinearLayout? = null
    var selectedDaysRecyclerView: RecyclerView? = null
    var addDayLayout: LinearLayout? = null
    var sendButton: Button? = null
    var sliderLayout: FrameLayout? = null
    var sliderView: SmallSlideToActView? = null
    var progressBar: ProgressBar? = null

    var reasonAdapter: WithDefaultSpinnerAdapter? = null
    var dateSelectionPopup: DateSelectionPopup? = null
    var slotAdapter: SlotAdapter? = null
    var selectedDayAdapter: SelectedDayAdapter? = null
    /**
     * Epoch millis of the date whose slots are being chosen right now; null when no date is open.
     */
    var selectedTime: Long? = null
    var onRescheduleRequest: () -> Unit = {}

    /**
     * Reused for every slot lookup; `getAvailableSlotsOf` overwrites all four fields before each
     * call.
     */
    var availableSlotsRequest = AvailableSlotsRequest(null, null, null, null)
    var code: String? = null

    var rescheduleItem: RescheduleItem? = null
    /**
     * Copy of a saved day's slots taken when editing starts, so that cancelling the edit can put
     * the old selection back.
     */
    var selectedDayToEdit: SelectedDay? = null

    /**
     * Reads the arguments before anything uses them, inflates the layout, binds every view and
     * wires the listeners, then opens in the reason/date step and starts loading reasons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        code = arguments?.getString("code")
        rescheduleItem = arguments?.getParcelable<RescheduleItem>("event")
        val dialog = Dialog(requireContext())
        // The dialog cannot be closed by back or outside touch, so the close icon is the only way
        // to leave without sending.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_request_reschedule)

        closeImageView = dialog.findViewById(R.id.close_iv)
        titleTextView = dialog.findViewById(R.id.title_tv)
        descriptionTextView = dialog.findViewById(com.caldevio.R.id.description_tv)
        prioritizeInfoLayout = dialog.findViewById(R.id.prioritize_info_layout)
        mainNestedScrollView = dialog.findViewById(R.id.main_nsv)
        reasonSpinner = dialog.findViewById(R.id.reason_spinner)
        dateLayout = dialog.findViewById(R.id.date_layout)
        dateSelectLayout = dialog.findViewById(R.id.date_select_layout)
        dateTextView = dialog.findViewById(R.id.date_tv)
        sendButton = dialog.findViewById(R.id.send_btn)
        otherReasonLayout = dialog.findViewById(R.id.other_reason_layout)
        otherReasonEditText = dialog.findViewById(R.id.other_reason_et)
        otherReasonTextView = dialog.findViewById(R.id.other_reason_tv)
        reasonSpinnerArrowImageView = dialog.findViewById(R.id.reason_spinner_arrow_iv)
        reasonLayoutBorderView = dialog.findViewById(R.id.reason_layout_border_view)
        cancelOtherReasonTextView = dialog.findViewById(R.id.cancel_other_reason_tv)
        saveOtherReasonTextView  = dialog.findViewById(R.id.save_other_reason_tv)
        slotsLayout = dialog.findViewById(R.id.slots_layout)
        tutorSlotsInfoLayout = dialog.findViewById(R.id.tutorInfoLayout)
        noSlotsTextView = dialog.findViewById(R.id.no_slots_tv)
        slotsRecyclerView = dialog.findViewById(R.id.slots_rv)
        cancelSlotsTextView = dialog.findViewById(R.id.cancel_slots_tv)
        saveSlotsTextView  = dialog.findViewById(R.id.save_slots_tv)
        selectedDaysLayout = dialog.findViewById(R.id.selected_days_layout)
        selectedDaysRecyclerView = dialog.findViewById(R.id.selected_days_rv)
        addDayLayout = dialog.findViewById(R.id.add_day_layout)
        sliderLayout = dialog.findViewById(R.id.slider_layout)
        sliderView = dialog.findViewById(R.id.slider_view)
        progressBar = dialog.findViewById(R.id.pb)

        closeImageView?.setOnClickListener(::onCloseClicked)

        reasonAdapter =  WithDefaultSpinnerAdapter(requireContext())
        dateSelectionPopup = DateSelectionPopup(requireContext(), ::onDateSelected)
        reasonSpinner?.onItemSelectedListener = onReasonItemSelected
        reasonSpinner?.adapter = reasonAdapter
        otherReasonEditText?.setOnClickListener(::onOtherReasonEditTextClicked)
        cancelOtherReasonTextView?.setOnClickListener(::onOtherReasonCancelClicked)
        saveOtherReasonTextView?.setOnClickListener(::onOtherReasonSaveClicked)
        dateSelectLayout?.setOnClickListener(::openCalender)
        cancelSlotsTextView?.setOnClickListener(::onSlotCancelClicked)
        saveSlotsTextView?.setOnClickListener(::onSlotSaveClicked)
        selectedDaysRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        selectedDayAdapter = SelectedDayAdapter(::onEditClicked, ::onItemPrioritySelected)
        selectedDaysRecyclerView?.adapter = selectedDayAdapter
        slotAdapter = SlotAdapter(this)
        slotsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        slotsRecyclerView?.adapter = slotAdapter
        addDayLayout?.setOnClickListener(::onAddClicked)
        addDayLayout?.visibility = View.GONE
        // `setOnClickListener` makes the button clickable, so `updateSendButton` below must run
        // after it for the disabled look and the click gating to agree.
        sendButton?.setOnClickListener(::onSendClicked)
        sliderView?.onSlideCompleteListener = onSlideCompleteListener

        updateState(DialogState.ReasonDateSelect)

        updateSelectedDaysLayoutVisibility()
        updateSendButton()
        getReasons()

        return dialog
    }

    /**
     * Each state sets only the views it names, and anything it leaves out keeps its current
     * visibility. For example, ShowSlots leaves `slotsLayout` alone.
     */
    fun updateState(state: DialogState) {
        when (state) {
            DialogState.ReasonDateSelect -> {
                descriptionTextView?.visibility = View.GONE
                slotsLayout?.visibility = View.GONE
                prioritizeInfoLayout?.visibility = View.GONE
                sliderLayout?.visibility = View.GONE
                sendButton?.visibility = View.VISIBLE
                otherReasonTextView?.visibility = View.GONE
            }
            DialogState.ShowSlots -> {
                descriptionTextView?.visibility = View.VISIBLE
                prioritizeInfoLayout?.visibility = View.GONE
                sliderLayout?.visibility = View.GONE
                sendButton?.visibility = View.VISIBLE
                otherReasonTextView?.visibility = View.GONE
            }
            DialogState.SlotSelect -> {
                descriptionTextView?.visibility = View.VISIBLE
                slotsLayout?.visibility = View.VISIBLE
                prioritizeInfoLayout?.visibility = View.GONE
                sliderLayout?.visibility = View.GONE
                sendButton?.visibility = View.VISIBLE
                otherReasonTextView?.visibility = View.GONE
            }
            // The confirmation step hides every editing control, switches the day list into
            // priority-ranking mode and replaces the spinner with a plain text copy of the chosen
            // reason.
            DialogState.PrioritizeSlots -> {
                titleTextView?.text = "Reschedule Request Confirmation"
                descriptionTextView?.visibility = View.GONE
                dateLayout?.visibility = View.GONE
                slotsLayout?.visibility = View.GONE
                addDayLayout?.visibility = View.GONE
                prioritizeInfoLayout?.visibility = View.VISIBLE
                sliderLayout?.visibility = View.VISIBLE
                sendButton?.visibility = View.GONE
                selectedDayAdapter?.selectedSlotAdapterState = SelectedSlotAdapterState.PRIORITIZE
                selectedDayAdapter?.notifyDataSetChanged()
                otherReasonLayout?.visibility = View.GONE
                reasonSpinner?.visibility = View.GONE
                reasonSpinnerArrowImageView?.visibility = View.GONE
                reasonLayoutBorderView?.visibility = View.GONE
                otherReasonTextView?.visibility = View.VISIBLE
                val selectedItemPosition = reasonSpinner?.selectedItemPosition
                val size = reasonAdapter?.list?.size

                // The spinner position equal to the list size counts as the free-text choice.
                // Otherwise the position is mapped to list index position minus one: with 4
                // reasons, position 4 shows `otherText` and position 2 shows list[1]. An index
                // that falls outside the list leaves an empty string.
                otherReasonTextView?.text = if (selectedItemPosition == size) reasonAdapter?.otherText else
                    try {
                        reasonAdapter?.list?.get(selectedItemPosition.let { if (it == null) -1 else it - 1 })
                    } catch (e: Exception) {
                        ""
                    }
            }
        }
    }

    /**
     * Loads the reason list and hands it to the spinner adapter. On failure it only hides the
     * progress bar, so the spinner keeps whatever list it had.
     */
    fun getReasons() {
        showProgress(true)
        CaldeVioSDK.getNewInstance(context).courseManager.getReasonList(object :
            CourseManager.CourseManagerCallback<RescheduleReasonList> {
            override fun onSuccess(res: RescheduleReasonList) {
                showProgress(false)
                val list = mutableListOf<String>()
                // Null reason entries and entries with a null text are skipped.
                res.reasons?.let { for (reason in it) {
                    reason?.reason?.let { i -> list.add(i) }
                } }
                reasonAdapter?.submitList(list)
            }

            override fun onFailure(error: ErrorData) {
                showProgress(false)
            }
        })


    }
    /**
     * Fills the shared request with duration, teacher, student and date, then asks for free slots
     * on that date. On success it moves to slot selection and scrolls to the date section.
     */
    fun getAvailableSlotsOf(date: Long) {
        showProgress(true)
        // Duration is the session's length in the same units as its times. For example, 10:00 to
        // 10:45 in millis gives 2,700,000.
        availableSlotsRequest.duration =
            if (rescheduleItem?.scheduledEndTime != null && rescheduleItem?.scheduledStartTime != null) {
                (rescheduleItem?.scheduledEndTime!! - rescheduleItem?.scheduledStartTime!!).toInt()
            } else {
                // Used when either scheduled time is missing: 3,600,000, which is one hour if the
                // units are milliseconds.
                1000 * 60 * 60
            }

        availableSlotsRequest.teacherId = rescheduleItem?.contentTeacherId

        // A user id that cannot be parsed as an Int, or a failed lookup, leaves the student id
        // null instead of aborting.
        availableSlotsRequest.studentId = try {
            CaldeVioSDK.getNewInstance(CaldeVioApplication.applicationContext())
                ?.preferenceManager?.userId?.toInt()
        } catch (e: Exception) {
            null
        }

        availableSlotsRequest.requestDate = date
        noSlotsTextView?.visibility = View.GONE
        CaldeVioSDK.getNewInstance(context).courseManager.getAvailableSlots(
            availableSlotsRequest, object : CourseManager.CourseManagerCallback<AvailableSlotsResponse> {
                override fun onSuccess(res: AvailableSlotsResponse) {
                    showProgress(false)
                    // The tutor info banner stays hidden only when the flag is true; false or null
                    // both show it.
                    if( res.slotsAsPerTeacherAvailability == true){
                        tutorSlotsInfoLayout?.visibility = View.GONE
                    }else{
                        tutorSlotsInfoLayout?.visibility = View.VISIBLE
                    }
                    val list = ArrayList<Slot>()
                    // Only slots with a start time are turned into Slot rows.
                    res.slots?.let { for (slot in it) {
                        if(slot?.startTime != null && slot.startTime != null) {
                            list.add(Slot(slot.startTime!!, slot.endTime!!))
                        }
                    } }
                    // The state change comes before `setList`, so the slot section is visible when
                    // the list is filled.
                    updateState(DialogState.SlotSelect)
                    slotAdapter?.list = list
                    slotsLayout?.visibility = View.VISIBLE
                    scrollTo (dateLayout)
                }

                override fun onFailure(error: ErrorData) {
                    // A failure whose message contains "slots", in any case, is taken as "no slots
                    // on this day" and shows the empty message. Other failures only stop the
                    // progress bar.
                    if (error?.message?.contains("slots", true) == true) {
                        // No slots available
                        slotsLayout?.visibility = View.GONE
                        noSlotsTextView?.visibility = View.VISIBLE
                    }
                    showProgress(false)
                }
            }
        )
    }

    /**
     * Builds the final request from the ranked slots, the chosen reason and the month around the
     * session, and sends it. Success and failure both dismiss the dialog and fire the completion
     * callback.
     */
    fun requestReschedule() {
        showProgress(true)
        val selectedSlots = ArrayList<ProposedRescheduleSlot>()
        selectedDayAdapter?.getSelectedSlots()?.let {
            // The constructor is given priority, end and start in that order.
            for (slot in it) selectedSlots.add(ProposedRescheduleSlot(slot.priority, slot.end, slot.start))
        }

        val courseId = rescheduleItem?.courseId.toString()

        val listSize = reasonAdapter?.list?.size
        // Uses the same position rule as the confirmation text: the last position means
        // `otherText`, and any other position means list[position - 1].
        val selectedReason = if (reasonSpinner?.selectedItemPosition == listSize) {
            reasonAdapter?.otherText
        } else {
            if (reasonSpinner?.selectedItemPosition == null) "" else reasonAdapter?.list?.get(reasonSpinner?.selectedItemPosition!! - 1)
        }

        // Falls back to the end time when the start time is missing, and sends null month bounds
        // when both are missing.
        var startMillis = rescheduleItem?.scheduledStartTime
        if (startMillis == null) startMillis = rescheduleItem?.scheduledEndTime

        val monthStartTime: Long?
        val monthEndTime: Long?
        if (startMillis != null) {
            // Truncates to midnight on the first of the session's month. For example, 17 March
            // 14:30 becomes 1 March 00:00.
            val startYear = Calendar.getInstance()
            startYear.timeInMillis = startMillis
            startYear[Calendar.HOUR_OF_DAY] = 0
            startYear[Calendar.MINUTE] = 0
            startYear[Calendar.SECOND] = 0
            startYear[Calendar.MILLISECOND] = 0
            startYear[Calendar.DAY_OF_MONTH] = 1
            val endYear = Calendar.getInstance()
            endYear.timeInMillis = startMillis
            endYear[Calendar.HOUR_OF_DAY] = 0
            endYear[Calendar.MINUTE] = 0
            endYear[Calendar.SECOND] = 0
            endYear[Calendar.MILLISECOND] = 0
            // Adds one month before setting the day, which gives midnight on the first of the next
            // month: 17 March becomes 1 April. Calendar's default lenient mode turns December + 1
            // into January of the next year.
            endYear[Calendar.MONTH] = endYear[Calendar.MONTH] + 1
            endYear[Calendar.DAY_OF_MONTH] = 1
            monthStartTime = startYear.timeInMillis
            monthEndTime = endYear.timeInMillis
        } else {
            monthStartTime = null
            monthEndTime = null
        }

        log("requestReschedule $selectedReason")

        val requestRescheduleRequest = RequestRescheduleRequest(
            courseId.toInt(),
            code,
            monthStartTime,
            monthEndTime,
            selectedSlots,
            selectedReason,
            "student"
        )
        CaldeVioSDK.getNewInstance(context).courseManager.requestReschedule(
            requestRescheduleRequest, object : CourseManager.CourseManagerCallback<String> {
                override fun onSuccess(success: String) {
                    // The SDK callback may arrive on any thread, so UI work is posted to the main
                    // dispatcher under the fragment's lifecycle.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showProgress(false)
                        UiUtils.showToast(context, "")
                        dialog?.dismiss()
                        onRescheduleRequest()
                    }
                }

                override fun onFailure(error: ErrorData) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showProgress(false)
                        Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
                        dialog?.dismiss()
                        onRescheduleRequest()
                    }
                }

            }
        )
    }

    fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Reacts to spinner changes by revalidating and by showing or hiding the free-text box for the
     * last position.
     */
    val onReasonItemSelected: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Selections are ignored while the list holds one entry or none, for example
                // before the reasons have loaded.
                if ((reasonAdapter?.list?.size ?: 0) <= 1) return

                val isOtherSelected = position == reasonAdapter?.list?.size
                updateSendButton()
                updateOtherReasonEditTextVisibility(isOtherSelected)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }

        }

    /**
     * Refills the box with the saved free text each time, so unsaved typing is discarded whenever
     * the selection changes.
     */
    fun updateOtherReasonEditTextVisibility(isOtherSelected: Boolean) {
        otherReasonEditText?.setText(reasonAdapter?.otherText ?: "")
        otherReasonLayout?.visibility = if (isOtherSelected) View.VISIBLE else View.GONE
    }

    /**
     * The first tap turns the box into an editor and shows save and cancel. Later taps do nothing
     * while save is visible.
     */
    private fun onOtherReasonEditTextClicked(view: View) {
        if (saveOtherReasonTextView?.visibility == View.VISIBLE) return
        saveOtherReasonTextView?.visibility = View.VISIBLE
        cancelOtherReasonTextView?.visibility = View.VISIBLE
        otherReasonEditText?.isFocusable = true
        otherReasonEditText?.isFocusableInTouchMode = true
        otherReasonEditText?.isCursorVisible = true
    }

    /**
     * Drops the free text and returns the spinner to position 0, which fails `validate` until
     * another reason is picked.
     */
    private fun onOtherReasonCancelClicked(view: View) {
        reasonAdapter?.otherText = null
        reasonSpinner?.setSelection(0)
    }

    /**
     * Commits the typed text as the free-text reason, makes the box read-only again and
     * revalidates the send button.
     */
    private fun onOtherReasonSaveClicked(view: View) {
        reasonAdapter?.otherText = otherReasonEditText?.text?.toString()
        updateOtherReasonEditTextVisibility(true)
        reasonAdapter?.notifyDataSetChanged()
        saveOtherReasonTextView?.visibility = View.GONE
        cancelOtherReasonTextView?.visibility = View.GONE
        otherReasonEditText?.isFocusable = false
        otherReasonEditText?.isFocusableInTouchMode = false
        otherReasonEditText?.isCursorVisible = false
        updateSendButton()
    }

    /**
     * Opening a new date, or clearing it with null, always drops any pending edit backup. A
     * non-null date triggers a slot lookup for that date.
     */
    private fun onDateSelected(time: Long?) {
        selectedTime = time
        selectedDayToEdit = null
        if (time == null) {
            dateTextView?.text = "Select the alternate date"
            updateState(DialogState.ReasonDateSelect)
        } else {
            dateTextView?.text = SimpleDateFormat(
                "dd MMM, yyyy | EEEE",
                Locale.getDefault()
            ).format(time)
            getAvailableSlotsOf(time)
        }
    }

    /**
     * Shows the date popup just below the tapped view: its screen y plus its height plus a
     * dimension. For example, 600 + 120 + 42 gives 762. The popup also receives the dates already
     * saved.
     */
    fun openCalender(view: View?) {
        val context: Context = context ?: return
        val size = context.resources.getDimension(R.dimen._14swdp).toInt()
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val y = location[1]
        val list = selectedDayAdapter?.list ?: ArrayList()
        val epochList = ArrayList<Long>()
        for (item in list)
            epochList.add(item.date)
        dateSelectionPopup?.let { popup ->
            popup.showAtLocation(selectedTime, rescheduleItem?.scheduledStartTime, epochList, view, Gravity.TOP, 0, y + (view?.height ?: 0) + size )
        }
    }

    /**
     * Asks the view's direct parent to treat the view as focused; a scrolling parent answers by
     * bringing it into view.
     */
    fun scrollTo(view: View?) {
        view?.parent?.requestChildFocus(view, view)
    }

    /**
     * Opens a blank date section for one more day and hides the add button while it is open.
     */
    fun onAddClicked(view: View) {
        dateLayout?.visibility = View.VISIBLE
        onDateSelected(null)
        addDayLayout?.visibility = View.GONE
        scrollTo (dateLayout)
    }

    /**
     * If a saved day was being edited and slots are still selected, the backup copy is re-added,
     * so the edit is thrown away rather than lost.
     */
    fun onSlotCancelClicked(view: View) {
        if (selectedDayToEdit != null && selectedTime != null && (slotAdapter?.getSelectedCount() ?: 0) > 0)
            selectedDayAdapter?.add(SelectedDay(selectedTime!!, selectedDayToEdit!!.slotList))
        onDateSelected(null)
        updateSelectedDaysLayoutVisibility()
    }

    /**
     * Saves the open date as a SelectedDay only when at least one slot is picked, then closes the
     * date and slot sections whether or not anything was saved.
     */
    fun onSlotSaveClicked(view: View?) {
        log("$TAG onSlotSaveClicked selectedTime $selectedTime selectedSlotList ${slotAdapter?.getSelectedCount()} ")
        if (selectedTime != null && (slotAdapter?.getSelectedCount() ?: 0) > 0)
            selectedDayAdapter?.add(SelectedDay(selectedTime!!, slotAdapter?.list!!))

        selectedTime = null
        slotAdapter?.list = ArrayList()
        updateSendButton()
        dateLayout?.visibility = View.GONE
        slotsLayout?.visibility = View.GONE
        updateSelectedDaysLayoutVisibility()
    }

    /**
     * Commits any date that is open with picked slots, keeps a deep copy of the chosen day's slots
     * as the cancel backup, then loads that day's own slot list into the slot editor.
     */
    private fun onEditClicked(selectedDay: SelectedDay) {
        if (selectedTime != null && (slotAdapter?.getSelectedCount() ?: 0) > 0)
            selectedDayAdapter?.add(SelectedDay(selectedTime!!, slotAdapter?.list!!))
        val temp = ArrayList<Slot>()
        // Copies each Slot so that the backup does not change while the editor works on the
        // original list.
        selectedDay.slotList?.let { for (slot in it) temp.add(Slot(slot.start, slot.end, slot.isSelected, slot.priority))}
        selectedDayToEdit = SelectedDay(selectedDay.date, temp)
        updateSelectedDaysLayoutVisibility()
        dateLayout?.visibility = View.VISIBLE
        slotsLayout?.visibility = View.VISIBLE
        addDayLayout?.visibility = View.GONE
        slotAdapter?.list = selectedDay.slotList
        selectedTime = selectedDay.date
        dateTextView?.text = SimpleDateFormat("dd MMM, yyyy | EEEE", Locale.getDefault()).format(selectedDay.date)
        scrollTo (dateLayout)
        updateSendButton()
    }

    /**
     * With no saved days the date section is forced open. The add-day button appears only when
     * fewer than 5 slots are selected and no date section is open.
     */
    fun updateSelectedDaysLayoutVisibility() {
        val isEmpty = selectedDayAdapter?.list?.isEmpty() == true
        selectedDaysLayout?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty)
            dateLayout?.visibility = View.VISIBLE
        addDayLayout?.visibility = if ((selectedDayAdapter?.getSelectedSlotsCount() ?: 0) < 5) {
            when {
                dateLayout?.visibility == View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
        } else {
            View.GONE
        }
    }

    /**
     * Called by the day adapter when a priority changes, so the slider follows the ranking state.
     */
    private fun onItemPrioritySelected() {
        log("onItemPrioritySelected ${selectedDayAdapter?.isPrioritized()}")
        updateSlider()
    }

    /**
     * The slider is enabled only once the adapter reports every slot ranked. It is drawn in full
     * red when enabled and in a fixed lighter colour when disabled.
     */
    fun updateSlider() {
        val prioritized = selectedDayAdapter?.isPrioritized() == true
        log("PRIORITY isPrioritized $prioritized")
        sliderView?.setEnabled(prioritized)
        // The enabled flag is set before this check, so a detached fragment still gets the right
        // enabled state and skips only the colours.
        if (context == null) return
        val redColor = ContextCompat.getColor(requireContext(), R.color.redPrimary)
        val transRedColor = Color.parseColor("#f68d9a")
        when (prioritized) {
            true -> {
                sliderView?.mTextPaint?.color = Color.BLACK
                sliderView?.setInnerColor(redColor)
                sliderLayout?.backgroundTintList = ColorStateList.valueOf(redColor)
            }
            false -> {
                sliderView?.mTextPaint?.color = Color.GRAY
                sliderView?.setInnerColor(transRedColor)
                sliderLayout?.backgroundTintList = ColorStateList.valueOf(transRedColor)
            }
        }
    }

    /**
     * Clicks reach here only while `updateSendButton` has left the button clickable.
     */
    fun onSendClicked(view: View?) {
        updateState(DialogState.PrioritizeSlots)
    }

    /**
     * Valid when a real reason is chosen (position 0 fails), when the free-text choice has
     * non-empty text, and when between 1 and 5 slots are selected across all days.
     */
    fun validate(): Boolean {
        if (reasonSpinner?.selectedItemPosition == reasonAdapter?.list?.size && reasonAdapter?.otherText.isNullOrEmpty()) return false
        return if ((selectedDayAdapter?.getSelectedSlotsCount() != null && selectedDayAdapter?.getSelectedSlotsCount() in 1..5) && reasonSpinner?.selectedItemPosition != 0) {
            true
        } else {
            false
        }
    }

    /**
     * Gates the button through `isClickable` and a matching background, so it must be called after
     * every change to the reason or the saved slots.
     */
    fun updateSendButton() {
        val validated = validate()
        sendButton?.isClickable = validated
        sendButton?.setBackgroundResource(if (validated) R.drawable.button_reschedule_red_fill else R.drawable.button_red_fill_disabled)
    }

    /**
     * Sliding to the end is the only action that sends the request.
     */
    val onSlideCompleteListener: SmallSlideToActView.OnSlideCompleteListener = object : SmallSlideToActView.OnSlideCompleteListener {
        override fun onSlideComplete(view: SmallSlideToActView) {
            log("onSlideCompleteListener")
            requestReschedule()
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

}

/**
 * Formats epoch milliseconds as twelve-hour time, such as 03:05 PM.
 */
fun getTime(time: Long): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time)
