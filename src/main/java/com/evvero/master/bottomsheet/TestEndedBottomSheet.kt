/*
 * Non-cancelable bottom sheet shown when a quiz attempt ends. It fetches the attempt's summary,
 * shows the answered, unanswered and marked counts, and then asks the TestTimeFragment to submit
 * the quiz unless noQuizAttempts is true. Both newInstance overloads store their arguments in
 * companion fields shared by all instances, so one of them must run before the view is created.
 */
package com.evvero.master.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.ui.screens.testtime.TestTimeFragment
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK

class TestEndedBottomSheet : BottomSheetDialogFragment() {
    companion object {
        lateinit var quizCode: String
        /**
         * When null, no summary is requested, so the progress bar stays visible and the counts
         * stay hidden.
         */
        var attemptId: Int? = null
        var isEndTestClicked: Boolean = false;
        private var testTimeFragment: TestTimeFragment? = null;
        /**
         * Nullable, so only an explicit true skips submission; false or null lets the quiz be
         * submitted once the summary request ends.
         */
        var noQuizAttempts:Boolean?=false

        fun newInstance(
            quizCode: String, attemptId: Int, testTimeFragment: TestTimeFragment,
            isEndTestClicked: Boolean
        ): TestEndedBottomSheet {
            this.quizCode = quizCode;
            this.attemptId = attemptId;
            this.isEndTestClicked = isEndTestClicked
            this.testTimeFragment = testTimeFragment;
            this.noQuizAttempts = false
            return TestEndedBottomSheet()
        }
        /**
         * This overload leaves isEndTestClicked unchanged in the companion, so submitQuiz receives
         * whatever value it already holds.
         */
        fun newInstance(
            quizCode: String,
            attemptId: Int,
            noQuizAttemptsAvailable:Boolean,
            testTimeFragment: TestTimeFragment,
        ): TestEndedBottomSheet {
            this.quizCode = quizCode;
            this.attemptId = attemptId;
            this.testTimeFragment = testTimeFragment;
            this.noQuizAttempts = noQuizAttemptsAvailable;
            return TestEndedBottomSheet()
        }
    }

    private val sheetTestTimeFragment = testTimeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
        // Restored after the process was killed, the sheet has no test screen to submit to or to
        // close it, and it cannot be cancelled: it closes itself.
        if (savedInstanceState != null && sheetTestTimeFragment == null) dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (testTimeFragment === sheetTestTimeFragment && activity?.isChangingConfigurations != true) {
            testTimeFragment = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_test_ended, container, false)
        val contentContainer = view.findViewById<LinearLayout>(R.id.question_info_layout)
        val progressBar = view.findViewById<ProgressBar>(com.caldevio.R.id.progress_bar)
        val dialogTitleTV = view.findViewById<TextView>(R.id.dialogTitleTV)
        // The sheet cannot be dismissed by a back press or an outside tap.
        this.isCancelable = false;

        contentContainer.visibility = View.INVISIBLE

        log("TestEndedBottomSheet : noQuizAttempts : "+noQuizAttempts)

        attemptId?.let {
            // If getNewInstance or getQuizManager returns null, no request is made and the sheet
            // stays in its loading state.
            CaldeVioSDK.getNewInstance(requireContext())?.getQuizManager()?.getQuizAttemptSummary(
                quizCode,
                it,
                TestTimeUtils.getCallback({
                    // Here "it" is the summary result, shadowing the attempt id, and each count is
                    // null when summary is null.
                    TestTimeUtils.updateQuestionInfo(
                        view,
                        it.summary?.unAnsweredCount,
                        it.summary?.answeredCount,
                        it.summary?.markedCount,
                        it.summary?.markedAnsweredCount
                    )
                    contentContainer.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE

                    if (noQuizAttempts==true)
                    {
                        log("Not Submitted the quiz by us ")

                    }
                    else
                    {
                        // This sheet's own fragment: a summary that arrives after the sheet was
                        // dismissed (the test screen paused) still submits the quiz.
                        sheetTestTimeFragment?.submitQuiz(isEndTestClicked)
                    }
                }, {
                    // On this path the counts stay invisible: the error is shown and, as on
                    // success, the quiz is submitted unless noQuizAttempts is true.
                    progressBar.visibility = View.GONE
                    TestTimeUtils.toast(view.context, it.message)
                    if (noQuizAttempts != true) sheetTestTimeFragment?.submitQuiz(isEndTestClicked)
                })
            )
        }

        val okBtn = view.findViewById<Button>(R.id.ok_btn)
        // The button only asks the fragment to show its loading dialog.
        okBtn.setOnClickListener {
            testTimeFragment?.showLoadingDialog()
        }
        return view
    }
}
