/*
 * Bottom sheet listing a quiz attempt's questions grouped by subject so the user can jump to one.
 * newInstance stores its arguments in companion fields that every instance reads, and in the
 * sheet's arguments, which onCreate reads back so a sheet the system restores fetches the same quiz. onCreateView shows a progress bar while TestTimeUtils
 * fetches the navigation info, then fills the list and reveals it. Tapping a question dismisses
 * the sheet and hands that question to the stored callback.
 */
package com.evvero.master.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.data.adapters.SubjectQuestionsAdapter
import com.evvero.master.utils.TestTimeUtils
import com.caldevio.sdk.model.test.navigation.QuestionX

class QuestionsInfoBottomSheet : BottomSheetDialogFragment() {
    companion object {
        var quizCode: String = "";
        /**
         * Set through newInstance. A sheet restored by the system before any newInstance call
         * has none, and a tapped question then only closes the sheet.
         */
        lateinit var onClick: ((QuestionX) -> Unit)
        var quizAttemptId: Int = 0
        var currentQuestionId: Int = 0
        var isForShowing = false

        private fun isClickSet() = this::onClick.isInitialized

        fun newInstance(
            quizCode: String,
            quizAttemptId: Int,
            currentQuestionId: Int,
            isForShowing: Boolean,
            onClick: ((QuestionX) -> Unit),
        ): QuestionsInfoBottomSheet {
            this.onClick = onClick
            this.quizCode = quizCode
            this.quizAttemptId = quizAttemptId
            this.currentQuestionId = currentQuestionId;
            this.isForShowing = isForShowing;
            val bottomSheet = QuestionsInfoBottomSheet()
            val args = Bundle()
            args.putString("quizCode", quizCode)
            args.putInt("quizAttemptId", quizAttemptId)
            args.putInt("currentQuestionId", currentQuestionId)
            args.putBoolean("isForShowing", isForShowing)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
        arguments?.let {
            quizCode = it.getString("quizCode", quizCode)
            quizAttemptId = it.getInt("quizAttemptId", quizAttemptId)
            currentQuestionId = it.getInt("currentQuestionId", currentQuestionId)
            isForShowing = it.getBoolean("isForShowing", isForShowing)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_questions, null)

        // A LinearLayout that SubjectQuestionsAdapter fills directly; it stays hidden until the
        // fetch returns.
        val rvSubjectQuestion = view.findViewById<LinearLayout>(R.id.subject_questions_rv)
        val progressBar = view.findViewById<ProgressBar>(com.caldevio.R.id.progress_bar)
        // The callback's value may be null, and in that case null is passed on to setList.
        TestTimeUtils.getQuizNavInfo(requireContext(), quizCode, quizAttemptId) {
            progressBar.visibility = View.GONE
            rvSubjectQuestion.visibility = View.VISIBLE
            SubjectQuestionsAdapter(
                rvSubjectQuestion, currentQuestionId, isForShowing, ::onQuestionClick
            ).list = it?.subjects

        }
        return view
    }

    fun onQuestionClick(questionNumber: QuestionX) {
        dismiss()
        if (isClickSet()) onClick(questionNumber)
    }
}
