/*
 * Runs a one-question-at-a-time feedback flow for a class event inside a bottom sheet.
 * onViewCreated asks the view model for the feedback form. Once the form id arrives, it requests
 * the first question. Each question result is routed by its type to one of four loaders, which
 * show the matching input section and rewire the shared submit button. Every submit builds a
 * SubmitFeedbackQuestion, sends it through the view model, then asks for the next question using
 * the current question id, so the same observer keeps driving the loop. A failed question fetch,
 * the cancel button or a conditional rating with no follow-up dismisses the sheet and notifies
 * feedbackListener.
 */
package com.evvero.master.ui.screens.feedback

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.data.adapters.MultiAnswerAdapter
import com.evvero.master.data.bean.EventFeedbackItem
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.Resource
import com.evvero.master.utils.enums.FeedbackQuestionType
import com.caldevio.sdk.model.feedback.Option
import com.caldevio.sdk.model.feedback.QuestionDetails
import com.caldevio.sdk.model.feedback.submit.SelectedOption
import com.caldevio.sdk.model.feedback.submit.SubmitFeedbackQuestion

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Takes the event item shown in the header, the listener told when the flow ends, a flag choosing
 * between two layouts, and an optional row of action views hidden once a rating is picked. The
 * class also implements FeedbackListener, so the multi-answer adapter and the loaders can toggle
 * the submit button through multiAnswerSelectionListener.
 */
class StudentFeedbackInputFragment() :
    BottomSheetDialogFragment(), FeedbackListener {

    lateinit var item: EventFeedbackItem
    lateinit var feedbackListener: FeedbackListener
    var isNewUI: Boolean = false
    var actionBtn: LinearLayout? = null

    constructor(
        item: EventFeedbackItem,
        feedbackListener: FeedbackListener,
        isNewUI: Boolean = false,
        actionBtn: LinearLayout? = null
    ) : this() {
        this.item = item
        this.feedbackListener = feedbackListener
        this.isNewUI = isNewUI
        this.actionBtn = actionBtn
    }

    val TAG = "FeedbackInputFragment"

    /**
     * Created in onCreate. Every call goes through ?. and does nothing while it is null.
     */
    var viewModel: StudentFeedbackInputViewModel? = null

    /**
     * Filled from the course_id preference on every onResume and sent as an Int with each answer.
     * Null becomes 0, and a non-null value must hold digits for toInt to succeed.
     */
    var courseId: String? = null
    /**
     * Set when the form request succeeds and reused for every submission and next-question
     * request.
     */
    var formId: Long? = null
    /**
     * Replaced with a fresh adapter each time a multi-answer question loads. The submit click
     * reads its selections and free-text state.
     */
    var multiAnswerAdapter: MultiAnswerAdapter? = null
    var userRated = false
    private var descriptiveWatcher: TextWatcher? = null

    /**
     * Applied to the buttons in onViewCreated, so these flags must be set before the view is
     * created. Later changes need showCancelButton or showSubmitButton.
     */
    var showCancel = true
    var showSubmit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the bottom sheet to use
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
        // A sheet the system recreates has lost its item, listener and action row, so it closes.
        if (savedInstanceState != null) dismiss()
        // The view model is scoped to this fragment, so each new sheet instance starts the form
        // from scratch.
        viewModel = ViewModelProvider(this)[StudentFeedbackInputViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // isNewUI picks the layout. Both layouts must contain every view id looked up below.
        return inflater.inflate(
            if (isNewUI) R.layout.fragment_student_feedback_input else R.layout.fragment_feedback_input_old,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the chain by requesting the form. LiveData keeps its latest value, so a result
        // posted before the observer below is attached is still delivered.
        viewModel?.getFeedbackForm(requireContext())

        viewModel?.feedbackFormLiveData?.observe(this) {
            when (it) {
                is Resource.Success -> {
                    AppLog.e(TAG, it.data.toString())
                    // A form without an id stops the flow here: no question is requested and the
                    // sheet stays open.
                    if (it.data?.id != null) {
                        formId = it.data?.id
                        viewModel?.getFeedbackQuestionFirst(requireContext(), it.data?.id!!)
                    }
                }
                is Resource.Error -> {
                    AppLog.e(TAG, it.message.toString())

                }
                else -> {
                }
            }

        }

        // Each successful result is one question. Its type string is compared with the
        // FeedbackQuestionType values, and a type matching none of them leaves the previous
        // section on screen.
        viewModel?.feedbackQuestionLiveData?.observe(this) {
            when (it) {
                is Resource.Success -> {
                    AppLog.e(TAG, it.data.toString())
                    it.data?.questionDetails?.question?.question?.type?.let { questionType ->

                        if (questionType == FeedbackQuestionType.MULTI_CHOICE.value) {
                            loadMultiChoiceQestion(it.data?.questionDetails)
                        } else if (questionType == FeedbackQuestionType.RATING.value) {
                            loadRatingQestion(it.data?.questionDetails)
                        } else if (questionType == FeedbackQuestionType.MULTI_ANSWER.value) {
                            loadMultiAnswerQestion(it.data?.questionDetails)
                        } else if (questionType == FeedbackQuestionType.DESCRIPTIVE.value) {
                            loadDescriptiveQuestion(it.data?.questionDetails)
                        }

                    }

                }
                is Resource.Error -> {
                    AppLog.e(TAG, it.message.toString())
                    // Any failure while fetching a question closes the sheet and reports
                    // completion to feedbackListener, just as cancel does.
                    dismiss()

                    feedbackListener.onStudentSubmitFeedback()
                }
                else -> {
                }
            }

        }
        // Fills the header from item alone; it does not wait for any network result.
        bindClassTakenDetails()


        // Cancel reports through the same onStudentSubmitFeedback call as a finished flow, so the
        // caller cannot tell the two apart.
        requireView().findViewById<AppCompatButton>(R.id.student_input_cancel_btn)
            .setOnClickListener {
                dismiss()

                feedbackListener.onStudentSubmitFeedback()

            }
        showCancelButton(showCancel)
        showSubmitButton(showSubmit)
    }


    /**
     * Shows the checklist section for a question that allows several answers and lets
     * MultiAnswerAdapter hold the selections. Submit starts disabled and is enabled only by a
     * later multiAnswerSelectionListener(true) call. The adapter is given this fragment as its
     * listener.
     */
    private fun loadMultiAnswerQestion(questionDetails: QuestionDetails?) {
        multiAnswerSelectionListener(false)
        // In the new layout the rating bar stays visible but is made read-only for non-rating
        // questions; the old layout hides it.
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_rating_layout).visibility =
            if (isNewUI) View.VISIBLE else View.GONE
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setIsIndicator(true)
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_desc_ques_layout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multichoice_layout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multiSelect_layout).visibility =
            View.VISIBLE

        requireView().findViewById<TextView>(R.id.multi_select_feedback_heading).text =
            questionDetails?.question?.question?.questionText ?: "Select Options"


        multiAnswerAdapter = MultiAnswerAdapter()
        // A missing options list gives an empty list. Missing free-text settings default to not
        // allowed and a 50-character limit.
        multiAnswerAdapter?.questionList = questionDetails?.options ?: arrayListOf()
        multiAnswerAdapter?.isOtherInputAllowed = questionDetails?.question?.allowOtherInput ?: false
        multiAnswerAdapter?.maxCharOtherInput = questionDetails?.question?.otherInputMaxLength ?:50
        requireView().findViewById<RecyclerView>(R.id.multi_select_feedback_rc).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.multi_select_feedback_rc).adapter =
            multiAnswerAdapter
        multiAnswerAdapter?.listener = this
        // Submit on the last question, Save otherwise. The same flag travels with the answer to
        // the view model.
        val isLastQuestion = questionDetails?.isLastQuestion ?: false
         requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).text =
             if(isLastQuestion) "Submit" else "Save"

        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn)
            .setOnClickListener {

                // An "other" position of -12 means no free-text option is in use.
                if(multiAnswerAdapter?.isOtherInputAllowed ?: false){
                    if(multiAnswerAdapter?.otherInputPosition == -12 ) {

                    }else{
                        // With free text allowed and an other position set, empty text blocks
                        // submission with a toast, and nothing is sent.
                        if(multiAnswerAdapter?.otherInputText.isNullOrEmpty()){
                            Toast.makeText(requireContext(),"Specify Other Options",Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                }
               // Free text becomes the answer string only when an other option is active;
               // otherwise the answer is empty.
               var otherText =  "";
                if(multiAnswerAdapter?.isOtherInputAllowed ?: false){
                    otherText = if(multiAnswerAdapter?.otherInputPosition == -12 ) {
                        ""
                    }else{
                        multiAnswerAdapter?.otherInputText ?: ""
                    }
                }

                // The selected options are the adapter map's values, so their order follows that
                // map's iteration order.
                buildSubmitQuestionObject(
                    FeedbackQuestionType.MULTI_ANSWER,
                    questionDetails,
                    otherText,
                    multiAnswerAdapter?.map?.values?.toList(),
                    isLastQuestion
                )
                // Clears the free-text state back to the no-other position once the answer has
                // been built.
                multiAnswerAdapter?.otherInputText = null
                multiAnswerAdapter?.otherInputPosition = -12

                // Asks for the question after the current id. The observer in onViewCreated
                // renders whatever the question LiveData delivers next.
                viewModel?.getFeedbackQuestion(
                    requireContext(),
                    formId ?: -121,
                    questionDetails?.question?.question?.id,
                )
            }

    }


    /**
     * Builds one radio button per option at runtime and maps each assigned view id back to its
     * Option, so submit can recover which option is checked.
     */
    private fun loadMultiChoiceQestion(questionDetails: QuestionDetails?) {
        multiAnswerSelectionListener(false)

        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_rating_layout).visibility =
            if (isNewUI) View.VISIBLE else View.GONE
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setIsIndicator(true)
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multiSelect_layout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_desc_ques_layout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multichoice_layout).visibility =
            View.VISIBLE

        requireView().findViewById<TextView>(R.id.multi_choice_feedback_heading).text =
            questionDetails?.question?.question?.questionText ?: "Choose Option"

        // Ids start at 110 and step by 100: three options get 110, 210 and 310. optionMap uses the
        // same numbers as keys.
        var optionId = 110
        val optionMap = mutableMapOf<Int, Option?>()
        requireView().findViewById<RadioGroup>(R.id.feedback_input_multichoice_radioGroup)
            .setOnCheckedChangeListener(null)
        requireView().findViewById<RadioGroup>(R.id.feedback_input_multichoice_radioGroup)
            .clearCheck()
        requireView().findViewById<RadioGroup>(R.id.feedback_input_multichoice_radioGroup)
            .removeAllViews()
        questionDetails?.options?.forEach { option ->
            val radioBtn = LayoutInflater.from(requireContext())
                .inflate(R.layout.feedback_radio_input_item, null, false) as RadioButton
            radioBtn.text = option?.content
            radioBtn.id = optionId
            optionMap[optionId] = option
            optionId += 100

            requireView().findViewById<RadioGroup>(R.id.feedback_input_multichoice_radioGroup)
                .addView(radioBtn)
        }

        val isLastQuestion = questionDetails?.isLastQuestion ?: false
         requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).text =
             if(isLastQuestion) "Submit" else "Save"

        // Any check change enables submit. A radio group cannot be unchecked by tapping, so submit
        // stays enabled for this question once a choice is made.
        requireView().findViewById<RadioGroup>(R.id.feedback_input_multichoice_radioGroup)
            .setOnCheckedChangeListener { multiradioGroup, checkedId ->
                requireView().findViewById<RadioGroup>(R.id.feedback_input_multichoice_radioGroup).isEnabled =
                    true
                multiAnswerSelectionListener(true)

            }


        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn)
            .setOnClickListener {

                // checkedRadioButtonId is -1 when nothing is checked, which maps to null, but
                // submit is disabled until a check happens.
                val seleectedOption = optionMap[requireView().findViewById<RadioGroup>(R.id.feedback_input_multichoice_radioGroup).checkedRadioButtonId]

                buildSubmitQuestionObject(
                    FeedbackQuestionType.MULTI_CHOICE,
                    questionDetails,
                    "",
                    arrayListOf(seleectedOption),
                    isLastQuestion
                )

                viewModel?.getFeedbackQuestion(
                    requireContext(),
                    formId ?: -121,
                    questionDetails?.question?.question?.id,
                )
            }

    }

    /**
     * Makes the rating bar interactive and turns a rating choice into an immediate submit. For
     * conditional questions the rating also picks the path: a value listed in lastQuestionOn ends
     * the flow, and any other value is sent along to fetch the follow-up.
     */
    private fun loadRatingQestion(questionDetails: QuestionDetails?) {
        multiAnswerSelectionListener(false)

        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_rating_layout).visibility =
            View.VISIBLE
        // Passing false lets the bar accept touches; the other loaders pass true to lock it.
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setIsIndicator(!true)
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multiSelect_layout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_desc_ques_layout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multichoice_layout).visibility =
            View.GONE

        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setOnRatingChangeListener(null)
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .rating = 0f
        // Max defaults to 5 stars. With allowFractions the step is half a star, so 3.5 can be
        // chosen.
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setMax(questionDetails?.question?.maxRating ?: 5)
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setStepSize(if(questionDetails?.question?.allowFractions ?: false) 0.5f else 1f)
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setOnRatingChangeListener { ratingBar, rating ->
                userRated = true
                // A rating of 0 disables submit, and any positive rating enables it.
                multiAnswerSelectionListener(if(rating > 0f) true else false)
                // Submit immediately once a rating is chosen.
                val hasNextQuestion =
                    hasNextQuestionForThisRating(rating.toInt(), questionDetails?.lastQuestionOn)
                // Example: a conditional question with lastQuestionOn ["1","2"] labels the button
                // Submit for rating 2 and Save for rating 4.
                requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).text =
                    if ((questionDetails?.isConditional ?: false) && hasNextQuestion == false) "Submit" else "Save"

                // Runs the click listener set further down in this method, which is already in
                // place by the time a rating changes.
                requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn)
                    .callOnClick()

                // For Rating, hide cross and save buttons once rating is selected.
                actionBtn?.visibility = View.GONE


            }

        // Initial label from isLastQuestion. The rating listener overrides it for conditional
        // questions.
        val isLastQuestion = questionDetails?.isLastQuestion ?: false
        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).text =
            if(isLastQuestion) "Submit" else "Save"

        // The answer is the rating as text: with fractions 3.5 is sent as "3.5", and without them
        // 3.0 becomes "3".
        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn)
            .setOnClickListener {

                // Create submit question object from current question first.
                buildSubmitQuestionObject(
                    FeedbackQuestionType.RATING,
                    questionDetails,
                    (if ((questionDetails?.question?.allowFractions ?: false) == true)
                        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
                            .rating.toString()
                    else
                        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
                            .rating.toInt().toString()),
                    null,
                    isLastQuestion
                )

                // rating.toInt() drops the fraction, so a 2.5 rating is checked against
                // lastQuestionOn as "2".
                val hasNextQuestion = hasNextQuestionForThisRating(
                    requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar).rating.toInt(),
                    questionDetails?.lastQuestionOn
                )
                // Special handling for conditional questions.
                if ((questionDetails?.isConditional ?: false)){
                    if(hasNextQuestion == false){ // For a given rating in conditional, no question available. (Simply close the bottom sheet.)
                        dismiss()
                        feedbackListener.onStudentSubmitFeedback()
                        return@setOnClickListener
                    }
                }


                // If not a conditional or question available for given rating, then move to next question.
                viewModel?.getFeedbackQuestion(
                    requireContext(),
                    formId ?: -121,
                    questionDetails?.question?.question?.id,
                    if (questionDetails!!.isConditional == true) requireView().findViewById<MaterialRatingBar>(
                        R.id.feedback_input_ratingBar
                    )
                        .rating.toInt() else null
                )

                // Only conditional questions pass the whole-number rating with the next-question
                // request. This line then keeps the submit button visible for whatever loads next.
                showSubmitButton(true)
            }
    }
    /**
     * Shows a free-text box limited to maxLength characters, default 256. Submit is enabled while
     * the box holds text.
     */
    private fun loadDescriptiveQuestion(questionDetails: QuestionDetails?) {
        multiAnswerSelectionListener(false)

        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_rating_layout).visibility =
            if (isNewUI) View.VISIBLE else View.GONE
        requireView().findViewById<MaterialRatingBar>(R.id.feedback_input_ratingBar)
            .setIsIndicator(true)
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multiSelect_layout).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_desc_ques_layout).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_input_multichoice_layout).visibility =
            View.GONE

        val maxLength = questionDetails?.question?.maxLength
        requireView().findViewById<TextView>(R.id.descriptive_question_feedback_heading).text =
            questionDetails?.question?.question?.questionText

        descriptiveWatcher?.let {
            requireView().findViewById<EditText>(R.id.descriptive_input_feedback)
                .removeTextChangedListener(it)
        }
        requireView().findViewById<EditText>(R.id.descriptive_input_feedback).setText("")
        requireView().findViewById<EditText>(R.id.descriptive_input_feedback)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                }
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Only the first typed character is checked. A lone leading space is wiped
                    // with a toast, and the early return leaves the submit state as it was. Spaces
                    // later in the text pass.
                    if (charSequence != null && charSequence.length == 1)
                        if (charSequence.startsWith(" ")) {
                            requireView().findViewById<EditText>(R.id.descriptive_input_feedback)
                                .setText("")
                            Toast.makeText(
                                context,
                                "Text Should not Start with Space", Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                    // Any non-empty text enables submit, and clearing the box disables it.
                    multiAnswerSelectionListener((charSequence != null && charSequence.length > 0))
                }
                override fun afterTextChanged(editable: Editable?) {
                }
            }.also { descriptiveWatcher = it })


        // Assigning filters replaces any filters declared in the layout.
        requireView().findViewById<EditText>(R.id.descriptive_input_feedback).filters = arrayOf(
            InputFilter.LengthFilter(maxLength ?: 256)
        )
        val isLastQuestion = questionDetails?.isLastQuestion ?: false
        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).text =
            if(isLastQuestion) "Submit" else "Save"
        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn)
            .setOnClickListener {

                // The text is sent exactly as typed, trailing spaces included.
                buildSubmitQuestionObject(
                    FeedbackQuestionType.DESCRIPTIVE,
                    questionDetails,
                    requireView().findViewById<EditText>(R.id.descriptive_input_feedback).text.toString(),
                    null,
                    isLastQuestion
                )

                viewModel?.getFeedbackQuestion(
                    requireContext(),
                    formId ?: -121,
                    questionDetails?.question?.question?.id,
                )
            }

    }





    /**
     * Converts the on-screen answer into a SubmitFeedbackQuestion and hands it to the view model
     * along with isLastQuestion. Text and rating answers travel in answer. Choice answers travel
     * as SelectedOption entries, and the entry list is empty when list is null.
     */
    private fun buildSubmitQuestionObject(
        questionType: FeedbackQuestionType,
        questionDetails: QuestionDetails?,
        answer: String?,
        list: List<Option?>?,
        isLastQuestion: Boolean
    ) {


        val selectedOptionList = arrayListOf<SelectedOption>()
        list?.forEach {
            // Each option is copied field by field. A null option or null ids give 0 rather than
            // failing.
            selectedOptionList.add(
                SelectedOption(
                    it?.content,
                    it?.id?.toInt() ?: 0,
                    it?.optionFormat,
                    it?.questionId?.toInt() ?: 0,
                    it?.seqNo
                )
            )
        }

        // Rebuilds the question header from the loaded question's fields; all are nullable and
        // passed as they are.
        val question = com.caldevio.sdk.model.feedback.submit.Question(
            questionDetails?.question?.question?.code,
            questionDetails?.question?.question?.id,
            questionDetails?.question?.question?.name,
            questionDetails?.question?.question?.questionText,
            questionDetails?.question?.question?.questionTextFormat,
            questionDetails?.question?.question?.seqNo,
            questionDetails?.question?.question?.type
        )

        // A null answer or content type becomes an empty string, and null course or form ids
        // become 0.
        val submitFeedbackResponse =
            SubmitFeedbackQuestion(
                answer ?: "",
                item.contentId,
                item.contentType ?: "",
                courseId?.toInt() ?: 0,
                formId?.toInt() ?: 0,
                question,
                selectedOptionList
            )

        viewModel?.submitFeedbackForQuestion(
            requireContext(),
            submitFeedbackResponse,
            isLastQuestion
        )

    }

    /**
     * Returns false when rating, as a whole-number string, appears in noNextQuesRatingList,
     * meaning that rating has no follow-up. A null or empty list means every rating has one.
     * Example: rating 3 gives false with ["1","3"] and true with ["1","2"]. The match is exact
     * text, so an entry "3.0" never matches.
     */
    private fun hasNextQuestionForThisRating(
        rating: Int,
        noNextQuesRatingList: List<String>?
    ): Boolean {
        if (noNextQuesRatingList == null || noNextQuesRatingList.isEmpty())
            return true

        noNextQuesRatingList.forEach {
            if (rating.toString() == it) {
                return false
            }
        }
        return true
    }

    /**
     * requireView throws if this is called before onCreateView or after the view is destroyed.
     */
    fun showCancelButton(show: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.student_input_cancel_btn)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun showSubmitButton(show: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Required by FeedbackListener. This fragment reports completion to feedbackListener rather
     * than handling it here.
     */
    override fun onStudentSubmitFeedback() {}

    /**
     * Header example: eventName "Physics" with teacherName "T" reads "Physics class with T". A
     * null or empty teacher name leaves just "Physics".
     */
    private fun bindClassTakenDetails() {
        val emptyTeacherName = item.teacherName
        requireView().findViewById<TextView>(R.id.feedback_class_name_tv).text = item.eventName + (
                if (emptyTeacherName.isNullOrEmpty()) "" else  " class with ${item.teacherName}")
        requireView().findViewById<TextView>(R.id.feedback_class_subjectName).text = item.subjectName
        requireView().findViewById<TextView>(R.id.feedback_class_teacherName).text = emptyTeacherName
        requireView().findViewById<TextView>(R.id.feedback_class_date_time_TV).text =
            DateUtils.formatDateStringForFeedback(item.scheduledStartTime)
    }

    /**
     * Shared by all loaders and the multi-answer adapter. The background drawable is swapped by
     * hand alongside isEnabled, between the filled and disabled versions.
     */
    override fun multiAnswerSelectionListener(atleastOneSelected: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).isEnabled = atleastOneSelected
        if(atleastOneSelected)
            requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).background = resources.getDrawable(R.drawable.button_red_fill)
        else
            requireView().findViewById<AppCompatButton>(R.id.student_input_submit_btn).background = resources.getDrawable(R.drawable.button_red_fill_disabled)

    }

    companion object {
        fun getNewInstance(
            item: EventFeedbackItem,
            feedbackListener: FeedbackListener,
            isNewUI: Boolean = false,
            actionBtn: LinearLayout? = null
        ) =
            StudentFeedbackInputFragment(item, feedbackListener, isNewUI, actionBtn)
    }

    override fun onResume() {
        super.onResume()
        // Rereads course_id on every resume, so later answers carry the latest stored course. If
        // the activity is gone, courseId keeps its last value.
        activity?.let { courseId = PreferencesUtils.getInstance(it).getStringPreference("course_id") }
    }
}
