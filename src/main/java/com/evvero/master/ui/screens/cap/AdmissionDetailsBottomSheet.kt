/*
 * Shows one university application in a bottom sheet: its numbered name, the date it was applied
 * on, a course summary and a four-step status track with remarks. Callers go through the companion
 * show, which packs the University and the sequence number into the fragment arguments.
 * onCreateView reads them back, fills the views and passes the user-university record to
 * updateStatus, which sets the step icons, the status texts and the remarks. updateStatus reaches
 * every view through the nullable binding, so it changes nothing unless onCreateView has already
 * inflated it.
 */
package com.evvero.master.ui.screens.cap

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.databinding.BottomSheetAdmissionDetailsBinding
import com.evvero.master.utils.Util
import com.caldevio.sdk.model.cap.University
import java.text.SimpleDateFormat
import java.util.Locale

class AdmissionDetailsBottomSheet: BottomSheetDialogFragment() {

    companion object {

        fun show(
            fragment: CAPPrepFragment,
            seqNo: Int,
            university: University,
        ) {
            val bottomSheet = AdmissionDetailsBottomSheet()
            bottomSheet.arguments = bundleOf(
                universityKey to university,
                seqNoKey to seqNo
            )
            // Shown on the caller's parent fragment manager, with the simple class name as the
            // tag.
            bottomSheet.show(fragment.parentFragmentManager, tag)

        }

        val tag = AdmissionDetailsBottomSheet::class.java.simpleName

        val universityKey = "universityKey"
        val seqNoKey = "seqNoKey"

    }

    /**
     * Stays null until onCreateView inflates it, so every view access uses safe calls.
     */
    var binding: BottomSheetAdmissionDetailsBinding? = null

    val acceptedRes = R.drawable.icon_cap_accept
    val rejectedRes = R.drawable.icon_cap_reject
    val inProgressRes = R.drawable.icon_cap_in_progress

    val acceptedTextColor = Color.parseColor("#4dcb5c")

    /**
     * Each status's position here is also the index of its step icon in updateStatus's ivList, so
     * adding a status needs a matching icon.
     */
    val statusOrder = arrayOf("started", "in-review", "documents-required")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogNew)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BottomSheetAdmissionDetailsBinding.inflate(LayoutInflater.from(requireContext()))

        val university = arguments?.getParcelable<University>(universityKey)
        // Falls back to 0 when there are no arguments, and getInt itself returns 0 for a missing
        // key.
        var seqNo = arguments?.getInt(seqNoKey) ?: 0


        val userUni = university?.userUniversity
        val course = university?.course
        // The prefix increment makes the label start at 1, so seqNo 2 reads "3. <name>".
        val nameString = "${++seqNo}. ${university?.university?.name ?: ""}    "
        binding?.nameTV?.setText(CapUtil.withOpenDrawable(requireContext(), nameString))
        userUni?.apply {
            updateStatus(this)
        }

        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val appliedOnText =
            "Applied on: ${sdf.format(userUni?.appliedDate ?: 0L)}"
        val courseText = CapUtil.getCourseString(course)

        binding?.info1TV?.setText(appliedOnText)
        binding?.info2TV?.setText(courseText)

        val link = university?.course?.websiteLink
        // link is read once, when the view is created; a tap does nothing when it is null or
        // empty.
        binding?.nameTV?.setOnClickListener { view ->
            if(!link.isNullOrEmpty()) {
                Util.openUrlOnBrowser(view.context, university?.university?.name ?: "", link)
            }
        }

        return binding?.root
    }

    fun updateStatus(userUni: University.UserUniversity) {
        val ivList = arrayOf(
            binding?.startedIV, binding?.reviewIV,
            binding?.requirementsIV, binding?.statusIV
        )

        val status = userUni.applicationStatus

        // A final status (accepted or rejected) marks every intermediate step as done
        val ordinal = when (status) {
            "accepted", "rejected" -> statusOrder.size
            else -> statusOrder.indexOf(status)
        }

        // An unknown status gives -1 and leaves every icon as it is. For "in-review", ordinal is
        // 1, so startedIV is marked accepted and reviewIV in progress. For "accepted", ordinal is
        // 3, so the first three icons are marked accepted with none in progress, and statusIV is
        // set in the when below.
        if (ordinal > -1) {
            for (index in 0 until ordinal) {
                ivList[index]?.setImageResource(acceptedRes)
            }
            if (ordinal < statusOrder.size) {
                ivList[ordinal]?.setImageResource(inProgressRes)
            }
        }

        when (status) {
            "rejected" -> {
                // Any non-null remark is shown here, while the accepted branch also skips empty
                // remarks.
                userUni.rejectedRemarks?.apply {
                    binding?.statusRemarksTV?.visibility = View.VISIBLE
                    binding?.statusRemarksTV?.text = "Remarks: $this"
                }
                binding?.statusTV?.text = "Rejected"
                binding?.statusIV?.setImageResource(rejectedRes)
            }
            "accepted" -> {
                binding?.statusTV?.setTextColor(acceptedTextColor)

                binding?.statusInfo1TV?.visibility = View.VISIBLE
                binding?.statusInfo1TV?.text = CapUtil.getTotalAmountString(userUni)

                binding?.statusInfo2TV?.visibility = View.VISIBLE
                binding?.statusInfo2TV?.text = CapUtil.getLastDateString(userUni)

                userUni.acceptedRemarks?.apply {
                    if(this.isNotEmpty()) {
                        binding?.statusRemarksTV?.visibility = View.VISIBLE
                        binding?.statusRemarksTV?.text = "Remarks: ${userUni.acceptedRemarks}"
                    }
                }


                binding?.statusIV?.setImageResource(acceptedRes)
            }
            "started" -> {

            }
            "in-review" -> {
                // Review remarks go to their own view, separate from the status remarks.
                userUni.reviewedRemarks?.apply {
                    binding?.reviewRemarksTV?.visibility = View.VISIBLE
                    binding?.reviewRemarksTV?.text = "Remarks: $this"
                }

            }
            "documents-required" -> {
                userUni.extraInfoRemarks?.apply {
                    binding?.requirementsRemarksTV?.visibility = View.VISIBLE
                    binding?.requirementsRemarksTV?.text = "Remarks: $this"
                }
            }

        }

    }
}
