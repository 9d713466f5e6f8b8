/*
 * Shows a dialog that cannot be cancelled, describing one class reschedule request, and lets the
 * user withdraw it while the request is still pending. getInstance packs the type and the item
 * into the arguments, and onCreateDialog reads them back. onCreateDialog then binds the views and
 * sets the title, the button state and the denial section from the type. After that it starts an
 * SDK fetch of the request details and fills the class fields from the local item. The request id
 * from that fetch is kept in a field and sent only after the user agrees in a
 * RequestConfirmationDialog, which reports back through RequestConfirmationListener.
 */
package com.evvero.master.ui.screens.reschedule

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnovia.parentapp.utils.RescheduleItem
import com.evvero.master.R
import com.evvero.master.data.adapters.SelectedDayAdapter
import com.evvero.master.data.adapters.SelectedSlotAdapterState
import com.evvero.master.utils.ClassUtil
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.reschedule.RescheduleRequestDetails
import com.caldevio.sdk.model.reschedule.WithdrawRescheduleRequest
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WithdrawRequestRescheduleDialog : DialogFragment(), RequestConfirmationListener {
    companion object {
        /**
         * Builds the dialog with its type and item in the arguments bundle, but sets the withdraw
         * callback directly on the instance rather than in the bundle.
         */
        fun getInstance(
            type: Int,
            rescheduleItem: RescheduleItem,
            onRescheduleWithdraw: () -> Unit = {}
        ): WithdrawRequestRescheduleDialog {
            val dialog = WithdrawRequestRescheduleDialog()
            val args = Bundle()
            args.putInt("type", type)
            args.putParcelable("event", rescheduleItem)
            dialog.onRescheduleWithdraw = onRescheduleWithdraw
            dialog.arguments = args
            return dialog
        }

        val TAG = WithdrawRequestRescheduleDialog::class.java.simpleName

        /**
         * These values drive the `when` in onCreateDialog: both request types enable withdrawing,
         * and the denied and expired types disable it.
         */
        const val TypeRequestedInfo = 0 // reschedule request sent
        const val TypeRequestedInfoByStudent = 1 //reschedule request by student
        const val TypeRequestDenied = 2 //reschedule request got denied
        const val TypeRequestExpired = 3 // reschedule request got expired
    }

    /**
     * Runs after a withdraw call succeeds, once the dialog has been dismissed.
     */
    var onRescheduleWithdraw: () -> Unit = {}

    var closeImageView: ImageView? = null
    var titleTextView: TextView? = null
    var descriptionText: TextView? = null
    var subjectTextView: TextView? = null
    var chapterInfoTextView: TextView? = null
    var classNameTextView: TextView? = null
    var dateTextView: TextView? = null
    var classTypeTextView: TextView? = null
    var timeTextView: TextView? = null
    var teacherNameTextView: TextView? = null
    var selectedDaysRecyclerView: RecyclerView? = null
    var rescheduleReasonTextView: TextView? = null
    var denialReasonLayout: LinearLayout? = null
    var denialReasonTextView: TextView? = null
    var withdrawButton: Button? = null
    var progressBar: ProgressBar? = null
    var selectedDayAdapter: SelectedDayAdapter? = null

    var dialogType: Int? = null
    var rescheduleItem: RescheduleItem? = null
    /**
     * Comes from the first details result, so it stays null until getRescheduleRequestDetails
     * succeeds, and onAgreed sends it unchanged.
     */
    var id: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Bundle.getInt returns 0 when the key is missing, so a dialog without a type behaves as
        // TypeRequestedInfo.
        arguments?.let {
            dialogType = it.getInt("type")
            rescheduleItem = it.getParcelable("event")
        }

        val dialog = Dialog(requireContext())
        // Neither back nor an outside touch closes the dialog; only the close icon or a successful
        // withdraw call does.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_withdraw_reschedule)

        closeImageView = dialog.findViewById(R.id.close_iv)
        titleTextView = dialog.findViewById(R.id.title_tv)
        // Unlike the other views, these two ids come from com.caldevio.R.
        descriptionText = dialog.findViewById(com.caldevio.R.id.description_tv)
        subjectTextView = dialog.findViewById(com.caldevio.R.id.subject_tv)
        chapterInfoTextView = dialog.findViewById(R.id.chapter_info_tv)
        classNameTextView = dialog.findViewById(R.id.class_name_tv)
        dateTextView = dialog.findViewById(R.id.date_tv)
        classTypeTextView = dialog.findViewById(R.id.class_type_tv)
        timeTextView = dialog.findViewById(R.id.time_tv)
        teacherNameTextView = dialog.findViewById(R.id.teacher_tv)
        selectedDaysRecyclerView = dialog.findViewById(R.id.selected_days_rv)
        rescheduleReasonTextView = dialog.findViewById(R.id.reschedule_reason_tv)
        denialReasonLayout = dialog.findViewById(R.id.denial_reason_layout)
        denialReasonTextView = dialog.findViewById(R.id.denial_reason_tv)
        progressBar = dialog.findViewById(R.id.pb)
        withdrawButton = dialog.findViewById(R.id.withdraw_btn)

        // There is no else branch, so any other type value leaves the title empty and the button
        // and denial layout as the layout file defines them.
        when (dialogType) {
            TypeRequestedInfo -> {
                titleTextView?.text = "Requested for reschedule"
                enableSendButton(true)
                denialReasonLayout?.visibility = android.view.View.GONE
            }

            TypeRequestedInfoByStudent -> {
                titleTextView?.text = "Requested for reschedule by student"
                enableSendButton(true)
                denialReasonLayout?.visibility = android.view.View.GONE
            }

            TypeRequestDenied -> {
                titleTextView?.text = "Request got denied"
                enableSendButton(false)
                // The denied type is the only one that shows the denial reason, which the details
                // fetch fills in later.
                denialReasonLayout?.visibility = android.view.View.VISIBLE
            }

            TypeRequestExpired -> {
                titleTextView?.text = "Request got expired"
                enableSendButton(false)
                denialReasonLayout?.visibility = android.view.View.GONE
            }
        }

        selectedDaysRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is created in DISPLAY state and starts empty; the details callback supplies
        // its list.
        selectedDayAdapter = SelectedDayAdapter(selectedSlotAdapterState = SelectedSlotAdapterState.DISPLAY)
        selectedDaysRecyclerView?.adapter = selectedDayAdapter
        closeImageView?.setOnClickListener {
            onCloseClicked(it)
        }
        withdrawButton?.setOnClickListener {
            onWithdrawClicked(it)
        }
        // The fetch is asynchronous, so bindData fills the item fields right away, and the reason
        // and slot views fill in when the response arrives.
        getRescheduleRequestDetails()
        bindData()
        return dialog
    }

    fun getRescheduleRequestDetails() {
        // Without an item or a session code there is nothing to fetch, so the method returns
        // before any SDK call.
        val sessionCode = rescheduleItem?.contentSessionCode ?: return
        showProgress(true)
        CaldeVioSDK.getNewInstance(this@WithdrawRequestRescheduleDialog.context).courseManager.getRescheduleRequestDetails(sessionCode, object :
            CourseManager.CourseManagerCallback<List<RescheduleRequestDetails?>> {
            override fun onSuccess(resList: List<RescheduleRequestDetails?>) {
                showProgress(false)
                // Only the first element is used; an empty list leaves id null and both reason
                // texts empty.
                val res = resList.firstOrNull()
                id = res?.id

                log("getRescheduleRequestDetails ${res?.rescheduleReason} ${res?.proposedSlots?.size}")

                rescheduleReasonTextView?.text = res?.rescheduleReason ?: ""
                denialReasonTextView?.text = res?.reasonForDenial ?: ""

                // group the proposed slots by their start day
                val selectedDayList = arrayListOf<SelectedDay>()
                // Slots that lack a start or end time are skipped, and a missing seqNo becomes 0.
                // Each valid slot joins the day entry whose start time matches, or starts a new
                // one. For example, two slots sharing a start time give one day with two slots,
                // and two different start times give two days.
                res?.proposedSlots?.forEach { slot ->
                    if (slot?.slotStartTime != null && slot.slotEndTime != null) {
                        val selectedSlot = Slot(
                            start = slot.slotStartTime!!,
                            end = slot.slotEndTime!!,
                            priority = slot.seqNo ?: 0
                        )
                        // The lookup compares against a probe with an empty slot list, so merging
                        // relies on how SelectedDay defines equality.
                        val index = selectedDayList.indexOf(SelectedDay(slot.slotStartTime!!, arrayListOf()))
                        if (index == -1) {
                            selectedDayList.add(
                                SelectedDay(
                                    slot.slotStartTime!!,
                                    arrayListOf(selectedSlot)
                                )
                            )
                        } else {
                            selectedDayList[index].slotList.add(selectedSlot)
                        }
                    }
                }
                selectedDayAdapter?.list = selectedDayList
            }

            override fun onFailure(error: ErrorData) {
                log("getR/escheduleRequestDetails error ${error?.message}")
                showProgress(false)
            }
        })
    }

    fun withdrawRescheduleRequest(withdrawRescheduleRequest: WithdrawRescheduleRequest) {
        showProgress(true)

        CaldeVioSDK.getNewInstance(this@WithdrawRequestRescheduleDialog.context).courseManager.withdrawRescheduleRequest(withdrawRescheduleRequest, object : CourseManager.CourseManagerCallback<String> {
            override fun onSuccess(success: String) {
                // Both callbacks move their UI work onto the main thread through lifecycleScope,
                // whatever thread the SDK calls back on.
                lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                    // Falls back to the literal message when the context is null and the string
                    // resource cannot be read.
                    UiUtils.showToast(context, context?.getString(R.string.reschedule_withdrawn) ?: "Requested for reschedule is withdrawn")
                    showProgress(false)
                    dialog?.dismiss()
                    onRescheduleWithdraw()
                }
            }

            // Failure shows the error message and keeps the dialog open without running the
            // callback.
            override fun onFailure(error: ErrorData) {
                lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                    showProgress(false)
                    UiUtils.showToast(context, error.message ?: "Could not withdraw the request")
                }
            }
        })
    }

    fun bindData() {
        subjectTextView?.text = rescheduleItem?.subjectName

        //set subject color
        subjectTextView?.backgroundTintList =
            ColorStateList.valueOf(ClassUtil.getColorOfSubject(rescheduleItem?.subjectName))

        //set chapter and course
        chapterInfoTextView?.text = UiUtils.getDotSeparatedString(arrayListOf(rescheduleItem?.chapterTitle, rescheduleItem?.courseName))

        //set name
        classNameTextView?.text = rescheduleItem?.name

        //set date
        dateTextView?.let {
            // Produces an abbreviated month, the day without padding and a four-digit year, in the
            // device locale.
            val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
            rescheduleItem?.scheduledStartTime?.let { dateTextView?.text = format.format(it) }
        }

        //set type of class
        val webClassType = rescheduleItem?.contentProvider
        // The two listed provider values display as "White Board". Any other value only has its
        // first letter upper-cased, so "zoom" becomes "Zoom", and a null provider leaves the text
        // null.
        classTypeTextView?.text = if (webClassType == "ext" || webClassType == "tencent")
            "White Board"
        else
            webClassType?.replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }

        //set timing
        val startTime = rescheduleItem?.scheduledStartTime
        val endTime = rescheduleItem?.scheduledEndTime
        // The time line is set only when both times exist. It reads as the start time, a dash, the
        // end time, then the UiUtils duration in spaced parentheses, for example "09:00 AM - 10:00
        // AM ( … )".
        if (startTime != null && endTime != null) {
            timeTextView?.text = SimpleDateFormat(
                "hh:mm a - ",
                Locale.getDefault()
            ).format(startTime) + SimpleDateFormat(
                "hh:mm a ",
                Locale.getDefault()
            ).format(endTime) + "( " + UiUtils.getClassDuration(
                startTime = startTime,
                endTime = endTime
            ) + " )"
        }

        // set teacher name
        teacherNameTextView?.text = rescheduleItem?.contentTeacherName
    }

    /**
     * Both SDK calls switch the bar on at their start and off in each callback.
     */
    fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * The enabled flag and the background drawable change together, so a disabled button also
     * looks disabled.
     */
    fun enableSendButton(isEnable: Boolean) {
        withdrawButton?.isEnabled = isEnable
        withdrawButton?.setBackgroundResource(
            if (isEnable) R.drawable.button_reschedule_red_fill else R.drawable.button_red_fill_disabled
        )
    }

    private fun onWithdrawClicked(view: View) {
        // This dialog is passed as the listener, so the user's answer comes back through onAgreed
        // or onCancel.
        val confirmationDialog = RequestConfirmationDialog.getInstance(this, 0)
        confirmationDialog.show(parentFragmentManager, RequestConfirmationDialog.TAG)
    }

    override fun onAgreed() {
        log("withdrawRequestConfirmationDialog onAgreed")
        // Sends the stored id together with the fixed role string "parent". The id is null if the
        // details fetch has not yet succeeded, and then nothing is sent.
        if (id == null) {
            UiUtils.showToast(context, "Request details are not loaded yet")
            return
        }
        withdrawRescheduleRequest(
            WithdrawRescheduleRequest(
                id,
                "parent"
            )
        )
    }

    /**
     * Cancelling only logs and leaves this dialog open and unchanged.
     */
    override fun onCancel() {
        log("withdrawRequestConfirmationDialog onCancel")
    }
}
