/*
 * Shows a read-only summary of one scheduled class and offers a way to ask for a reschedule. The
 * class item arrives through the fragment arguments and is read when the dialog is created, then
 * fills the views. The reschedule button closes this dialog and passes the same item and the
 * stored callback to RequestRescheduleDialog. onCreateDialog must look up every view before the
 * binding and button-state methods run, because those methods write through nullable view fields
 * and do nothing while they are null.
 */
package com.evvero.master.ui.screens.reschedule

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelnovia.parentapp.utils.RescheduleItem
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.ClassUtil
import com.evvero.master.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class PreRequestRescheduleDialog : DialogFragment() {

    var closeImageView: ImageView? = null
    var descriptionTextView: TextView? = null
    var subjectTextView: TextView? = null
    var chapterInfoTextView: TextView? = null
    var classNameTextView: TextView? = null
    var dateTextView: TextView? = null
    var classTypeTextView: TextView? = null
    var timeTextView: TextView? = null
    var teacherNameTextView: TextView? = null
    var rescheduleButton: Button? = null
    var progressBar: ProgressBar? = null
    /**
     * Passed through to RequestRescheduleDialog; nothing in this dialog calls it.
     */
    var onRescheduleRequest: () -> Unit = {}

    var rescheduleItem: RescheduleItem? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        rescheduleItem = arguments?.getParcelable("event")
        val dialog = Dialog(requireContext())
        // Back presses and taps outside do not close the dialog, so only the close icon or the
        // reschedule button dismiss it.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_reschedule_info)
        closeImageView = dialog.findViewById(R.id.close_iv)
        descriptionTextView = dialog.findViewById(com.caldevio.R.id.description_tv)
        subjectTextView = dialog.findViewById(com.caldevio.R.id.subject_tv)
        chapterInfoTextView = dialog.findViewById(R.id.chapter_info_tv)
        classNameTextView = dialog.findViewById(R.id.class_name_tv)
        dateTextView = dialog.findViewById(R.id.date_tv)
        classTypeTextView = dialog.findViewById(R.id.class_type_tv)
        timeTextView = dialog.findViewById(R.id.time_tv)
        teacherNameTextView = dialog.findViewById(R.id.teacher_tv)
        rescheduleButton = dialog.findViewById(R.id.reschedule_btn)
        progressBar = dialog.findViewById(R.id.pb)
        closeImageView?.setOnClickListener(::onCloseClicked)
        rescheduleButton?.setOnClickListener(::onRescheduleClicked)
        // Runs after the button lookup, so the enabled state it sets lands on a real view.
        getRescheduleMadeInfo()
        bindData()
        return dialog
    }


    fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getRescheduleMadeInfo() {
        val calendar = Calendar.getInstance()
        // Without a start time the calendar stays at the current moment, so the month bounds below
        // come from today.
        if (rescheduleItem?.scheduledStartTime != null) {
            calendar.setTimeInMillis(rescheduleItem?.scheduledStartTime!!)
        }
        // Both bounds begin on the first day of the class's month, and end is then moved one month
        // ahead. For example, a class on 14 March gives 1 March and 1 April.
        val start = GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
        val end = GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
        end.add(Calendar.MONTH, 1)
        val context = requireContext()
        val courseId: String? =
            context.let { PreferencesUtils.getInstance(context).getStringPreference("course_id") }
        // Enables the reschedule button whatever the values above hold.
        updateSendButton(true)

    }

    fun bindData() {
        // When no item was passed, every view keeps its layout default.
        rescheduleItem?.let {
            subjectTextView?.text = rescheduleItem?.subjectName

            subjectTextView?.backgroundTintList = ColorStateList.valueOf(
                ClassUtil.getColorOfSubject(
                    rescheduleItem?.subjectName
                )
            );

            // UiUtils joins the chapter title and course name into one dot-separated line.
            chapterInfoTextView?.text = UiUtils.getDotSeparatedString(
                arrayListOf(
                    rescheduleItem?.chapterTitle,
                    rescheduleItem?.courseName
                )
            )

            classNameTextView?.text = rescheduleItem?.name
            rescheduleItem?.scheduledStartTime?.let { t -> dateTextView?.text = SimpleDateFormat(
                "MMM d, yyyy",
                Locale.getDefault()
            ).format(t) }

            // These two provider codes share the "White Board" label. Any other code is shown with
            // its first letter capitalised, so "live" becomes "Live", and a null provider leaves
            // the text empty.
            if (rescheduleItem?.contentProvider == "ext" || rescheduleItem?.contentProvider == "tencent") {

                classTypeTextView?.text = "White Board"
            } else {
                classTypeTextView?.text = rescheduleItem?.contentProvider?.replaceFirstChar { c -> c.uppercase() }
            }
            // The line is built only when both ends are known. It gives text such as "09:00 AM -
            // 10:00 AM ( duration )", where the duration text comes from UiUtils.getClassDuration.
            if (rescheduleItem?.scheduledStartTime != null && rescheduleItem?.scheduledEndTime != null) {
                timeTextView?.text = StringBuilder().append(
                    SimpleDateFormat(
                        "hh:mm a - ",
                        Locale.getDefault()
                    ).format(
                        rescheduleItem?.scheduledStartTime
                    )
                ).append(
                    SimpleDateFormat(
                        "hh:mm a ",
                        Locale.getDefault()
                    ).format(
                        rescheduleItem?.scheduledEndTime
                    )
                ).append("( ").append(
                    UiUtils.getClassDuration(
                        rescheduleItem?.scheduledStartTime!!, rescheduleItem?.scheduledEndTime!!
                    )
                ).append(
                    " )"
                ).toString()
            }

            teacherNameTextView?.text = rescheduleItem?.contentTeacherName
        }

    }

    /**
     * isClickable controls whether clicks are delivered, and the background swap makes the state
     * visible.
     */
    fun updateSendButton(isEnable: Boolean) {
        rescheduleButton?.isClickable = isEnable
        rescheduleButton?.setBackgroundResource(
            if (isEnable) R.drawable.button_reschedule_red_fill else R.drawable.button_red_fill_disabled
        )
    }

    private fun onCloseClicked(view: View) {
        dialog?.dismiss()
    }

    /**
     * This dialog is dismissed in every case. If the item or its session code is null, no
     * follow-up dialog appears.
     */
    private fun onRescheduleClicked(view: View) {
        dismiss()
        rescheduleItem?.contentSessionCode?.let {
            val dialog =
                RequestRescheduleDialog.getInstance(rescheduleItem, it, onRescheduleRequest)
            // Uses the parent fragment manager, which outlives this fragment once it is dismissed.
            dialog.show(parentFragmentManager, RequestRescheduleDialog.TAG)
        }
    }

    companion object {

        val TAG = "PreRequestRescheduleDialog"

        /**
         * The item travels in the arguments bundle under "event", the key that onCreateDialog
         * reads back. The callback is assigned straight to the instance field instead of going
         * into the bundle.
         */
        fun getInstance(
            rescheduleItem: RescheduleItem,
            onRescheduleRequest: () -> Unit
        ): PreRequestRescheduleDialog {
            val dialog = PreRequestRescheduleDialog()
            val bundle = Bundle()
            bundle.putParcelable("event", rescheduleItem)
            dialog.onRescheduleRequest = onRescheduleRequest
            dialog.arguments = bundle
            return dialog
        }
    }
}
