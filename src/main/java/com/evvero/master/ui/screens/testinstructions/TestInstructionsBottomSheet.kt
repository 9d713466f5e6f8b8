/*
 * Hosts the test-instructions screen in a bottom sheet with two child fragments. newInstance
 * stores the quiz code and attempt id in the sheet's arguments, and onCreateView later reads them
 * into a shared argument Bundle. That Bundle goes to a TestInstructionsFragment and a
 * SubjectInstructionsFragment, which fill the two frames of the inflated layout.
 */
package com.evvero.master.ui.screens.testinstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.ui.screens.subjectinstructions.SubjectInstructionsFragment

class TestInstructionsBottomSheet: BottomSheetDialogFragment(){
    /**
     * These values hold the latest newInstance call; each sheet reads its own values from its
     * arguments and falls back to these only when it has none.
     */
    companion object{
        var quizCode = ""
        var attemptId = 0
        fun newInstance(quizCode: String, attemptId: Int): TestInstructionsBottomSheet {
            this.quizCode = quizCode
            this.attemptId = attemptId
            return TestInstructionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("quiz_code", quizCode)
                    putInt("quiz_attempt_id", attemptId)
                }
            }
        }
    }

    lateinit var container : FrameLayout
    lateinit var instructionFragment : TestInstructionsFragment
    lateinit var subjectInstructionFragment : SubjectInstructionsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the custom dialog style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.bottom_sheet_instructoins, container, false)
        this.container = view.findViewById(R.id.bottom_frame)

        // Both children are created with a null first argument and true, and their arguments are
        // then replaced by the Bundle below.
        instructionFragment =  TestInstructionsFragment.newInstance(null,true)
        subjectInstructionFragment = SubjectInstructionsFragment.newInstance(null,true)

        // One Bundle object is handed to both children, so each gets the same quiz_code and
        // quiz_attempt_id.
        val bundle = Bundle()
        bundle.putString("quiz_code", arguments?.getString("quiz_code") ?: quizCode)
        bundle.putInt("quiz_attempt_id", arguments?.getInt("quiz_attempt_id", attemptId) ?: attemptId)

        instructionFragment.arguments = bundle
        subjectInstructionFragment.arguments = bundle

        // Two separate transactions, each committed asynchronously, put one child in each of the
        // layout's two frames.
        childFragmentManager.beginTransaction().replace(R.id.bottom_frame,instructionFragment,TestInstructionsFragment.TAG).commit()
        childFragmentManager.beginTransaction().replace(R.id.bottom_frame_subject_instr,subjectInstructionFragment,SubjectInstructionsFragment.TAG).commit()

        return view
    }
}
