/*
 * Shows a modal dialog where the student either accepts one of a reschedule request's proposed
 * slots or denies the request with a reason, and then submits that choice through the SDK course
 * manager. The request comes in as a parcelable argument, is read in onCreateDialog, and its
 * proposed slots become Slot rows in AcceptSlotAdapter. isInAcceptState decides both how the two
 * sections look and which SDK call is made. Saving does not call the SDK directly: it opens
 * RequestConfirmationDialog with this dialog as the listener, so only onAgreed sends the request,
 * while onCancel makes save usable again.
 */
package com.evvero.master.ui.screens.reschedule

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvero.master.R
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.reschedule.AcceptRescheduleRequest
import com.caldevio.sdk.model.reschedule.DenyRescheduleRequest
import com.caldevio.sdk.model.reschedule.RescheduledClassItem

class RespondRescheduleRequestDialog : DialogFragment(), RequestConfirmationListener {

    //Views
    var acceptRadioLayout: LinearLayout? = null
    var acceptRadioImageView: ImageView? = null
    var acceptContentLayout: LinearLayout? = null
    var slotsRecyclerView: RecyclerView? = null

    var denyRadioLayout: LinearLayout? = null
    var denyRadioImageView: ImageView? = null
    var denyContentLayout: LinearLayout? = null
    var denyReasonEditText: EditText? = null

    var cancelButton: Button? = null
    var saveButton: Button? = null
    var progressBar: ProgressBar? = null

    //vars
    var onResponded: () -> Unit = {}
    /**
     * Starts true, so the dialog opens with the accept section active.
     */
    var isInAcceptState = true
    lateinit var acceptSlotAdapter: AcceptSlotAdapter
    var item: RescheduledClassItem? = null


    init {
        acceptSlotAdapter = AcceptSlotAdapter()

    }

    companion object {
        const val TAG = "RespondRescheduleRequestDialog"
        /**
         * Stores the request under the "item" key, which onCreateDialog reads back into item.
         */
        fun getInstance(
            item: RescheduledClassItem,
            onResponded: () -> Unit
        ): RespondRescheduleRequestDialog {
            val dialog = RespondRescheduleRequestDialog()
            val args = Bundle()
            args.putParcelable("item", item)
            dialog.onResponded = onResponded
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        item = arguments?.getParcelable("item")
        val dialog = Dialog(requireContext())

        // Neither back press nor an outside touch closes the dialog, so it closes only through
        // cancel or after an SDK response.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_respond_request)
        acceptRadioLayout = dialog.findViewById(R.id.accept_radio_layout)
        acceptRadioImageView = dialog.findViewById(R.id.accept_radio_iv)
        acceptContentLayout = dialog.findViewById(R.id.accept_content)
        slotsRecyclerView = dialog.findViewById(R.id.slots_rv)

        denyRadioLayout = dialog.findViewById(R.id.deny_radio_layout)
        denyRadioImageView = dialog.findViewById(R.id.deny_radio_iv)
        denyContentLayout = dialog.findViewById(R.id.deny_content)
        denyReasonEditText = dialog.findViewById(R.id.deny_reason_et)
        cancelButton = dialog.findViewById(R.id.cancel_btn)
        saveButton = dialog.findViewById(R.id.save_btn)
        progressBar = dialog.findViewById(R.id.pb)

        acceptRadioLayout?.setOnClickListener { onAcceptRadioClicked(it) }
        denyRadioLayout?.setOnClickListener { onDenyRadioClicked(it) }

        cancelButton?.setOnClickListener { onCancelClicked(it) }
        saveButton?.setOnClickListener { onSaveClicked(it) }

        (slotsRecyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        slotsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        slotsRecyclerView?.adapter = acceptSlotAdapter
        // Applies the default accept styling before the rows are filled.
        updateState()
        updateUi()

        return dialog
    }

    fun updateUi() {

        log(this, "getRescheduleRequestDetails ${item?.requestDetails?.rescheduleReason} ${item?.proposedSlots?.size}")
        // Only slots with a start time become rows, and each slot's seqNo is carried as priority
        // so that onAgreed can map the chosen row back to the proposed slot and its id.
        val slotList = arrayListOf<Slot>()
        if (item?.proposedSlots != null) {
            for (slot in item?.proposedSlots!!) {
                if (slot?.slotStartTime != null) {
                    slot.slotEndTime
                    slotList.add(Slot(slot.slotStartTime, slot.slotEndTime, priority = slot.seqNo))
                }
            }
        }

        acceptSlotAdapter.list = slotList
    }

    //Controls
    fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onDenyRadioClicked(view: View) {
        isInAcceptState = false
        updateState()
    }
    private fun onAcceptRadioClicked(view: View) {
        isInAcceptState = true
        updateState()
    }

    private fun onSaveClicked(view: View) {

        // Only deny needs a check here: it must have a non-empty reason.
        if (!isInAcceptState && denyReasonEditText?.text?.isEmpty() == true) {
            Toast.makeText(context, "Enter deny reason", Toast.LENGTH_SHORT).show()
            return
        }
        // Save stays disabled until the confirmation is cancelled or the SDK answers, which blocks
        // a second submission while one is pending.
        saveButton?.isEnabled = false
        val dialog =
            RequestConfirmationDialog.getInstance(this, if (isInAcceptState) 1 else 2)
        dialog.isCancelable = false
        dialog.show(parentFragmentManager, RequestConfirmationDialog.TAG)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    //States
    fun updateState() {
        if (isInAcceptState) {
            acceptRadioImageView?.setBackgroundResource(R.drawable.reschedule_radio_checked)
            denyRadioImageView?.setBackgroundResource(R.drawable.reschedule_radio_unchecked)
            acceptContentLayout?.alpha = 1f
            denyContentLayout?.alpha = 0.5f
            // An inputType of TYPE_NULL keeps the soft keyboard from editing the reason while
            // deny is not selected.
            denyReasonEditText?.inputType = InputType.TYPE_NULL
            acceptSlotAdapter.isClickable = true
        } else {
            acceptRadioImageView?.setBackgroundResource(R.drawable.reschedule_radio_unchecked)
            denyRadioImageView?.setBackgroundResource(R.drawable.reschedule_radio_checked)
            acceptContentLayout?.alpha = 0.5f
            denyContentLayout?.alpha = 1f
            denyReasonEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            acceptSlotAdapter.isClickable = false
        }
    }

    /**
     * Runs once the confirmation dialog is agreed to. In the accept state, the selected row's
     * priority is matched against each proposed slot's seqNo; for example, a selected row with
     * priority 2 picks the proposed slot whose seqNo is 2 and sends that slot's id.
     */
    override fun onAgreed() {
        showProgress(true)
        var accptdSlotId: Int? = null
        val requestId = item?.id
        if (isInAcceptState) {
            // selectedPos indexes the adapter's list directly, so it must point at an existing
            // row.
            val selectedSlot = (acceptSlotAdapter.list[acceptSlotAdapter.selectedPos])
            if (item?.proposedSlots != null) {
                for (slot in item?.proposedSlots!!) {
                    if (slot.seqNo == selectedSlot.priority) {
                        accptdSlotId = slot.id
                        log(this, "onAgreed accepted $accptdSlotId $requestId ${selectedSlot.priority}")
                        break
                    }
                }
            }
            // If no proposed slot matches, the request has no id, or the fragment has no context,
            // this returns without calling the SDK.
            if (accptdSlotId == null || requestId == null || context==null) {
                showProgress(false)
                saveButton?.isEnabled = true
                return
            }
            log(this, "onAgreed accepted $accptdSlotId $requestId ")
            CaldeVioSDK.getNewInstance(context).getCourseManager().acceptRescheduleRequest(
                AcceptRescheduleRequest(requestId,
                "student", accptdSlotId), object : CourseManager.CourseManagerCallback<String> {

                // Success and failure both re-enable save, notify onResponded and dismiss the
                // dialog; failure also shows the error message.
                override fun onSuccess(success: String) {
                    showProgress(false)
                    saveButton?.isEnabled = true
                    onResponded()
                    dismiss()
                }

                override fun onFailure(error: ErrorData) {
                    showProgress(false)
                    Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
                    saveButton?.isEnabled = true
                    onResponded()
                    dismiss()
                }
            })

        } else {
            // Sends the typed reason, or an empty string when the text is null, together with
            // "student".
            CaldeVioSDK.getNewInstance(context).getCourseManager().denyRescheduleRequest(
                DenyRescheduleRequest(requestId, denyReasonEditText?.text?.toString() ?: "" , "student"),
                object : CourseManager.CourseManagerCallback<String> {
                override fun onSuccess(success: String) {
                    saveButton?.isEnabled = true
                    showProgress(false)
                    onResponded()
                    dismiss()
                }

                override fun onFailure(error: ErrorData) {
                    showProgress(false)
                    Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
                    saveButton?.isEnabled = true
                    onResponded()
                    dismiss()
                }
            })
        }
    }

    /**
     * The confirmation was declined, so save becomes usable again.
     */
    override fun onCancel() {
        saveButton?.isEnabled = true
    }

}
