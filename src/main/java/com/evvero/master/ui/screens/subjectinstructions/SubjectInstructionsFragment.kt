/*
 * Shows the section instructions for the current quiz attempt. When the view is created, the
 * fragment reads the quiz code and attempt id from its arguments. It then asks its view model to
 * fetch the attempt state and fills the labels when the view model's LiveData emits. The view
 * model calls back through the navigator interface for loading and navigation, and the fragment
 * forwards navigation to an optional test-time listener. A companion flag set at creation switches
 * the layout into a bottom-sheet form.
 */
package com.evvero.master.ui.screens.subjectinstructions

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentSubjectInstructionsBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.testtime.TestTimeNavigator
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log
import com.evvero.master.utils.setHtml

class SubjectInstructionsFragment :
    BaseFragment<FragmentSubjectInstructionsBinding, SubjectInstructionsViewModel>(),
    SubjectInstructionsNavigator{

    /**
     * Holds the arguments bundle; it is assigned in onViewCreated, so it is null before then.
     */
    var mBundle: Bundle? = null
    var quizCode: String? = null
    /**
     * Null only when there are no arguments; a bundle without the key yields 0 from getInt.
     */
    var quizAttemptId: Int? = null
    /**
     * Receives instruction and forward-navigation requests; while it is null, the instruction
     * button and navigationToFlow do nothing.
     */
    var testTimeListener: TestTimeNavigator? = null

    override fun getBindingVariable(): Int = 5
    override fun getLayoutId(): Int = R.layout.fragment_subject_instructions

    /**
     * ViewModelProvider returns the same instance for this fragment on every call, so repeated
     * calls re-register the navigator on one model rather than creating new ones.
     */
    override fun getViewModel(): SubjectInstructionsViewModel {
        val model = ViewModelProvider(this, ViewModelProviderFactory()).get(SubjectInstructionsViewModel::class.java)
        model.setNavigator(this)
        return model
    }

    companion object {
        val TAG: String = SubjectInstructionsFragment::class.java.simpleName

        /**
         * Passing null leaves isBottomSheet at its previous value, while the default false resets
         * it. Because the flag lives in the companion, it applies to every instance created
         * afterwards, not only the one returned here.
         */
        fun newInstance(bundle: Bundle?, isBottomSheetStatus : Boolean? = false): SubjectInstructionsFragment {
            if(isBottomSheetStatus != null) {
                this.isBottomSheet = isBottomSheetStatus
            }
            val fragment = SubjectInstructionsFragment()
            fragment.arguments = bundle
            return fragment
        }
        var isBottomSheet : Boolean = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBundle = arguments
        // Seeds the view model before any request; a null bundle keeps whatever it already held.
        getViewModel().seedStart(mBundle)
        quizCode = mBundle?.getString("quiz_code")
        quizAttemptId = mBundle?.getInt("quiz_attempt_id")
        log(this,"QUIZ_ATTEMPT_ID $quizAttemptId")
        // In bottom-sheet mode the navigation controls are hidden and the content wraps its height
        if(isBottomSheet){
            (requireView().findViewById(R.id.continue_btn) as AppCompatButton).visibility = View.INVISIBLE
            (requireView().findViewById(R.id.back_iv) as ImageView).visibility = View.GONE
            (requireView().findViewById(R.id.subject_tv) as TextView).visibility = View.GONE
            (requireView().findViewById(R.id.subject_name_tv) as TextView).visibility = View.GONE
            (requireView().findViewById(R.id.section_instruction_btn) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.sub_main_layout) as ConstraintLayout).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            (requireView().findViewById(R.id.sub_main_layout) as ConstraintLayout).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (requireView().findViewById(R.id.sub_main_layout) as ConstraintLayout).requestLayout()
            (requireView().findViewById(R.id.sub_instructions_cv) as NestedScrollView).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            (requireView().findViewById(R.id.sub_instructions_cv) as NestedScrollView).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (requireView().findViewById(R.id.sub_instructions_cv) as NestedScrollView).requestLayout()
        }
        // Runs on each emitted attempt state, and only while the view lifecycle is active. Subject
        // name and type prefer the regular question info and fall back to the cloze info. Section
        // marks are marksPerQuestion converted to Int times totalQuestions, so 4.0 marks and 25
        // questions show 100; missing values count as 0.
        getViewModel().getUserQuizRecentAttemptQuestionObserver.observe(viewLifecycleOwner, {
                (requireView().findViewById(R.id.subject_name_tv) as TextView).text = UiUtils.getSubjectNameCapitalizeLetter(it.questionAttempt?.question?.questionInfo?.question?.baseSubjectCode
                        ?: it.questionAttempt?.question?.clozeQuestionInfo?.question?.baseSubjectCode)
                (requireView().findViewById(R.id.section_tv) as TextView).text = UiUtils.getSectionTextFromSeqNo(it.questionAttempt?.section?.seqNo)
                (requireView().findViewById(R.id.mc_tv) as TextView).text = (it.questionAttempt?.question?.questionInfo?.question?.type ?: it.questionAttempt?.question?.clozeQuestionInfo?.question?.type)?.toUpperCase()
                (requireView().findViewById(R.id.q_no_tv) as TextView).text = it.questionAttempt?.section?.totalQuestions?.toString() ?: "0"
                (requireView().findViewById(R.id.mq_no_tv) as TextView).text = it.questionAttempt?.section?.totalMandatoryQuestions?.toString() ?: "0"
                (requireView().findViewById(R.id.sec_mark_no_tv) as TextView).text = ((it.questionAttempt?.section?.marksPerQuestion?.toInt()
                    ?: 0) * (it.questionAttempt?.section?.totalQuestions ?: 0)).toString()
                (requireView().findViewById(R.id.negative_mark_no_tv) as TextView).text = TestTimeUtils.toString('-', it.questionAttempt?.section?.negativeMarks?.toFloat())
                (requireView().findViewById(R.id.section_instructionsTV) as TextView).setHtml( it.questionAttempt?.section?.instructions)
        })
        // Missing values fall back to an empty quiz code and attempt id 1. The id is null only
        // without arguments, so a bundle lacking the key sends 0.
        getViewModel().getUserQuizRecentAttemptQuestion(requireContext(),quizCode?:"",quizAttemptId?:1)
        (requireView().findViewById(R.id.section_instruction_btn) as LinearLayout).setOnClickListener{
            // Opens the full instruction sheet through the listener.
            testTimeListener?.openInstructionBottomSheet()
        }
    }

    override fun showLoading(show: Boolean) {
        // Returns without effect when the view is gone or the layout has no progress bar.
        if (view?.findViewById<ProgressBar>(R.id.progressBar) == null) return
        if (show) {
            // Delegates to the ProgressBar overload inherited from the base fragment.
            showLoading((requireView().findViewById(R.id.progressBar) as ProgressBar))
        } else {
            hideLoading((requireView().findViewById(R.id.progressBar) as ProgressBar))
        }
    }

    override fun goBack() {
        // Lets the activity handle back navigation as if the back key had been pressed.
        requireActivity().onBackPressed()
    }

    /**
     * Reached through the view model's navigateToFlow; moves from the section instructions into
     * the test by way of the listener.
     */
    override fun navigationToFlow() {
        testTimeListener?.navigateFromSectionInstructionToTest()
    }

}
