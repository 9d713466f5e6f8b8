/*
 * Shows one class's submitted feedback as a read-only bottom sheet. The constructor puts the
 * EventFeedbackItem and two flags in the arguments, which a recreated sheet keeps: isStudent
 * selects the student or teacher answer list and title, and forEventSheets selects the newer
 * layout and strips its header elements. onViewCreated first fills the class details, then walks
 * the chosen answer list and sends each visible question either to the rating bar or to inflated
 * answer rows. Teachers also get the class closing status.
 * Every helper reads views through requireView, so they may run only once the view exists.
 */
package com.evvero.master.ui.screens.feedback

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.data.bean.EventFeedbackItem
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.enums.FeedbackQuestionType
import com.caldevio.sdk.model.courseCalendar.FeedbackX
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The inflated layout must contain every view id looked up below, because views are fetched by id
 * whichever layout was chosen.
 */
class FeedbackCompletedFragment() : BottomSheetDialogFragment() {

    constructor(item: EventFeedbackItem, isStudent: Boolean, forEventSheets: Boolean = false) : this() {
        arguments = bundleOf("item" to item, "isStudent" to isStudent, "forEventSheets" to forEventSheets)
    }

    val item get() = requireArguments().getParcelable<EventFeedbackItem>("item")!!
    val isStudent get() = requireArguments().getBoolean("isStudent")
    val forEventSheets get() = requireArguments().getBoolean("forEventSheets")

    val TAG = "FeedbackInputFragment"
    var formId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
                if (forEventSheets) R.layout.fragment_completed_feedback
                else R.layout.fragment_feedback_complete_old, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because it hides the closing-status block, which addClassStatus may later
        // reveal for teachers. Reversing the order would hide that block again.
        bindClassTakenDetails()

        //STUDENT-FEEDBACK
        if (isStudent) {
            requireView().findViewById<TextView>(R.id.feedback_complete_title).text =
                    "Student Feedback for Lumen Class"
            if (!item.studentFeedbackList.isNullOrEmpty())
                    // An empty or null list skips everything in showQuestionFeedback, including
                    // the teacher closing status, which is only added from there.
                    showQuestionFeedback(item.studentFeedbackList)
        }
        //TEACHER-FEEDBACK
        else {
            requireView().findViewById<TextView>(R.id.feedback_complete_title).text =
                    "Teacher Feedback for Lumen Class"
            if (!item.teacherFeedbackList.isNullOrEmpty())
                    showQuestionFeedback(item.teacherFeedbackList)
        }

        // Applied last, so it overrides the title text set above by hiding the title entirely.
        if (forEventSheets) changeUiForEventSheets()
    }

    private fun changeUiForEventSheets() {
        requireView().findViewById<ImageView>(R.id.bottom_sheet_notch).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.feedback_complete_title).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_course_detail_card)
                .visibility = View.GONE
        requireView().findViewById<TextView>(R.id.rating_heading).text = "Your Feedback:"
    }

    private fun showQuestionFeedback(feedbacks: List<FeedbackX?>?) {
        feedbacks?.let { list ->
            list.forEach { feedback ->
                //showing only the questions meant for everyone
                if (feedback?.showToEverOne == true) {
                    // Types matching none of the four values are skipped. Multi-answer,
                    // multi-choice and descriptive questions all render the same way, as a heading
                    // with one row per answer.
                    when (feedback?.question?.type ?: "") {
                        FeedbackQuestionType.RATING.value -> showRatingFeedback(
                            feedback
                        )
                        FeedbackQuestionType.MULTI_ANSWER.value -> addMultiAnswerQuestion(
                            feedback
                        )
                        FeedbackQuestionType.MULTI_CHOICE.value -> addMultiAnswerQuestion(
                            feedback
                        )
                        FeedbackQuestionType.DESCRIPTIVE.value -> addMultiAnswerQuestion(
                            feedback
                        )
                    }
                }
            }

            // for teacher showing class closing status
            if (!isStudent) addClassStatus()
        }
    }

    private fun addClassStatus() {
        // A null closing status is treated like an empty one and falls to the red "Not updated"
        // branch.
        val closureStatus = item.closingStatus ?: ""
        // INVISIBLE rather than GONE, so any rating shown earlier in the loop is hidden for
        // teachers but still keeps its space.
        requireView().findViewById<ConstraintLayout>(R.id.feedback_complete_rating_layout)
                .visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.classCompleteStatusLayout).visibility =
                View.VISIBLE
        // if closing status not empty, show closing status
        if (closureStatus.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.classStatusTV).text = closureStatus
            requireView().findViewById<TextView>(R.id.classStatusTV)
                    .setTextColor(Color.parseColor("#26af65"))
        }
        // if status empty, showing not updated in red
        else {
            requireView().findViewById<TextView>(R.id.classStatusTV).text = "Not updated"
            requireView().findViewById<TextView>(R.id.classStatusTV)
                    .setTextColor(resources.getColor(R.color.redPrimary))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addMultiAnswerQuestion(feedback: FeedbackX?) {
        // Inflated with a null parent, so layout_ attributes on the inflated root are not applied
        // when it is added to the container.
        val mainQuestionView = LayoutInflater.from(requireContext()).inflate(
                R.layout.feedback_complete_question_main_layout,
                null,
                false
        )
        mainQuestionView.findViewById<TextView>(com.caldevio.R.id.multi_select_feedback_heading).text =
                feedback?.question?.questionText
        val linearLayout: LinearLayout =
                mainQuestionView.findViewById(R.id.feedback_complete_multitext_linear_layout)
        // Multiple answers are stored in one string joined by the <!> marker. For example,
        // "Clear<!>Too fast" gives two rows, shown to students as "- Clear" and "- Too fast" and
        // to teachers without the dash. A null answer adds neither rows nor the heading.
        val array = feedback?.answer?.split("<!>")
        array?.let { answers ->
            answers.forEach { selectedAnswer ->
                val childAnswerView =
                    LayoutInflater.from(requireContext()).inflate(
                            R.layout.view_feedback_complete_multichoice,
                            null,
                            false
                    )
                childAnswerView.findViewById<TextView>(R.id.feedback_answer_tv).text =
                    if (isStudent) "- $selectedAnswer" else selectedAnswer
                linearLayout.addView(childAnswerView)
            }
            requireView().findViewById<LinearLayout>(R.id.feedback_completed_main_LinearLayout)
                    .addView(mainQuestionView)
        }
    }

    private fun showRatingFeedback(feedback: FeedbackX?) {
        requireView().findViewById<ConstraintLayout>(R.id.feedback_complete_rating_layout)
                .visibility = View.VISIBLE
        // All rating questions share this one bar, so with several the last processed one wins. An
        // answer of "4" gives a rating of 4.0, and a null answer gives 0.
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_complete_ratingBar).rating =
                feedback?.answer?.toFloat() ?: 0.0f

    }

    /**
     * Public, but it reads views through requireView, so it may only be called after onCreateView
     * has returned a view.
     */
    fun bindClassTakenDetails() {
        val teacherName = item.teacherName
        // Appends " class with " and the teacher name only when a teacher name is present;
        // otherwise only the event name shows.
        requireView().findViewById<TextView>(R.id.feedback_class_name_tv).text =
                item.eventName +
                        if (!teacherName.isNullOrEmpty()) " class with ${item.teacherName}" else ""
        requireView().findViewById<TextView>(R.id.feedback_class_subjectName).text =
                item.subjectName
        requireView().findViewById<TextView>(R.id.feedback_class_teacherName).text =
                teacherName
        requireView().findViewById<TextView>(R.id.feedback_class_date_time_TV).text =
                DateUtils.formatDateStringForFeedback(item.scheduledStartTime)
        // hiding closing status by default
        requireView().findViewById<LinearLayout>(R.id.classCompleteStatusLayout).visibility =
                View.GONE
    }
}
