/*
 * Shows a bottom sheet asking whether to end a quiz attempt, loading that attempt's answer counts
 * from the SDK while a progress bar spins. newInstance gives it the quiz code, the attempt id and
 * the callback. onCreateView starts the summary request with them, and the two buttons report the
 * user's choice through onEnd. A recreated sheet has none of them and closes.
 */
package com.evvero.master.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.utils.TestTimeUtils
import com.caldevio.sdk.CaldeVioSDK

class EndTestBottomSheet : BottomSheetDialogFragment() {
        /**
         * Both ids must be set before onCreateView, because the summary request reads them there;
         * newInstance does this.
         */
        var quizCode: String = ""
        var attemptId: Int = 0
        /**
         * Receives false when the user resumes and true when the user ends the test; the default
         * does nothing.
         */
        var onEnd: (endTest: Boolean) -> Unit = {}

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
            // A sheet the system recreates has lost its ids and callback, so it closes; the test
            // screen opens a new one when asked again.
            if (savedInstanceState != null) dismiss()
        }



        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.bottom_sheet_end_test, container, false)
            val questionInfoLayout = view.findViewById<LinearLayout>(R.id.question_info_layout)
            val progressBar = view.findViewById<ProgressBar>(com.caldevio.R.id.progress_bar)
            // INVISIBLE keeps the layout's space reserved while the counts load, so the sheet does
            // not resize when they appear.
            questionInfoLayout.visibility = View.INVISIBLE
            // On error the counts stay hidden and only the progress bar goes away. A null summary
            // passes null for all four counts.
            CaldeVioSDK.getNewInstance(requireContext())?.quizManager?.getQuizAttemptSummary(
                    quizCode,
                    attemptId,
                    TestTimeUtils.getCallback(onSuccess = { res ->
                        val total = res.summary
                        TestTimeUtils.updateQuestionInfo(
                            view,
                            total?.unAnsweredCount,
                            total?.answeredCount,
                            total?.markedCount,
                            total?.markedAnsweredCount
                        )
                        questionInfoLayout.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }, onFailure = {
                        progressBar.visibility = View.GONE
                    }))
            // Resume reports false and then closes the sheet itself.
            view.findViewById<Button>(R.id.resume_test_btn).setOnClickListener {
                onEnd(false)
                dismiss()
            }
            // End reports true but does not dismiss the sheet here.
            view.findViewById<Button>(com.caldevio.R.id.end_test_btn).setOnClickListener {
                onEnd(true)
            }
            return view
        }

        companion object {

            fun newInstance(
                quizCode: String,
                attemptId: Int,

                    onEnd: (endTest: Boolean) -> Unit
            ): EndTestBottomSheet {
                val bottomSheet = EndTestBottomSheet()
                bottomSheet.quizCode = quizCode
                bottomSheet.attemptId = attemptId

                bottomSheet.onEnd = onEnd
                return bottomSheet
            }
        }
    }
