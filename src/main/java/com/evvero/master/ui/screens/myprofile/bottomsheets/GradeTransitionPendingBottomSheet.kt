/*
 * Shows a read-only notice of a pending grade change, displaying the current grade and the
 * requested grade. show stores both strings in the arguments under the keys exposed by the
 * companion, and onCreateView copies them into two text views. The sheet has no actions of its
 * own.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.evvero.master.databinding.BottomSheetGradeTransitionPendingBinding
import com.evvero.master.ui.screens.myprofile.MyProfileFragment

class GradeTransitionPendingBottomSheet : MyProfileBottomSheet() {

    var binding: BottomSheetGradeTransitionPendingBinding? = null

    companion object {
        private const val CurrentGradeKey = "currentGradeKey"
        private const val RequestedGradeKey = "requestedGradeKey"
        val currentGradeKey get() = CurrentGradeKey
        val requestedGradeKey get() = RequestedGradeKey

        fun show(
            fragment: MyProfileFragment,
            currentGrade: String,
            requestedGrade: String
        ) {
            // The arguments are attached before show, so onCreateView can read them, including
            // when the fragment is recreated from its saved arguments.
            GradeTransitionPendingBottomSheet().apply {
                arguments = bundleOf(
                    currentGradeKey to currentGrade,
                    requestedGradeKey to requestedGrade
                )
            }.show(fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetGradeTransitionPendingBinding.inflate(inflater)


        // A missing key leaves the text view blank and does not throw.
        binding?.gradeFromTV?.text = arguments?.getString(currentGradeKey) ?: ""
        binding?.gradeToTV?.text = arguments?.getString(requestedGradeKey) ?: ""

        return binding?.root
    }

}
