/*
 * Displays a single live quiz question, its options and a countdown, and sends the chosen option
 * back through QuizQuestionViewModel. Callers push each new question into updateData, and the quiz
 * type picks the mode. send-options and ask-question reset the per-question flags and start the
 * response clock. show-poll reveals the correct option and compares it with the answer id saved in
 * preferences. showDynamicViews then rebuilds the question text or image, the option adapter and
 * the timer. The submit click checks the shared flags isInitOption, isOptionResult,
 * isSubmitDisabled and isTimerOver before it captures an answer, and the view model calls back
 * through the navigator methods to toggle the score, timer, success and error views.
 */
package com.evvero.master.ui.screens.quiz.question

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.QQuizAdapter
import com.evvero.master.data.bean.Options
import com.evvero.master.data.bean.Quiz
import com.evvero.master.data.bean.UserMetadata
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentQuizQuestionBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal

/**
 * Countdown length in milliseconds, two minutes by default. It is a file-level variable, so every
 * instance of this fragment shares it. showDynamicViews overwrites it with w_seconds × 1000 before
 * each startTimer, and the tick math divides by it.
 */
private var questionTimerInMilliSecs: Long = 120000

class QuizQuestionFragment : BaseFragment<FragmentQuizQuestionBinding, QuizQuestionViewModel>(), QuizQuestionNavigator, AdapterListener {

    private lateinit var factory: ViewModelProviderFactory
    /**
     * Assigned only in getViewModels. onViewCreated and the other view-model calls reach it
     * through safe calls, so they do nothing while it is still null.
     */
    private var mQuizQuestionViewModel: QuizQuestionViewModel? = null
    private var mQuiz: Quiz? = null
    /**
     * Option last picked in onItemClick; it is set back to null when a tapped option has
     * pollResult set.
     */
    private var mOptions: Options? = null
    /**
     * Set when a normal option is tapped and cleared by updateData for each new question; the
     * submit click requires it, and onItemClick never clears it.
     */
    private var isInitOption = false
    private var isOptionResult = false
    /**
     * Set and cleared by updateSubmitButton; in show-poll mode showDynamicViews passes it to the
     * adapter.
     */
    private var isAnswered = false
    private var mQuizId : Int? = null
    /**
     * Epoch millis when the current question was shown; submit subtracts it to get the response
     * time. Example: shown at 1_000_000 and submitted at 1_004_500 gives 4500.
     */
    private var responseInterval: Long = 0
    /**
     * Becomes true once disableClickAnswered runs or the countdown finishes; the submit click then
     * shows an error instead of capturing an answer.
     */
    var isSubmitDisabled = false
    /**
     * True only after the countdown's onFinish; updateData and startTimer reset it to false.
     */
    var isTimerOver = false
    /**
     * Drawable resource ids, not colors: the selected and unselected submit backgrounds applied in
     * onItemClick and updateData.
     */
    private var mBackGreen9 : Int? = null
    private var mBackGreen9UnSelected : Int? = null
    /**
     * Option list adapter. showDynamicViews may replace it with a new one from the view model for
     * each question, and it is null until the first question that has options.
     */
    private var mAdapter: QQuizAdapter? = null
    private var mNeedToInvalidate = false
    private var mNeedToQuestion = false

    private var countDownTimer: CountDownTimer? = null
    /**
     * Gate for the score observer: -1 hides the score, and any other value lets a valid
     * marks_scored show. show-poll sets -1, send-options and ask-question set 1, and the observer
     * itself sets 1 after its first hidden update.
     */
    private var increment : Int = -1

    /**
     * Green ring for normal time, swapped for the red one in the last seconds or when time runs
     * out.
     */
    private var circularProgressGreen : Drawable? = null
    var circularProgressRed : Drawable? = null
    private var greenLight3 : Int? = null
    private var greyLight1 : Int? = null
    private var red1 : Int? = null
    private var smilyHappy : Drawable? = null
    private var smilySaid : Drawable? = null
    private var hurrayItsThe = ""
    /**
     * Format string that setTextSuccess fills with the correct option's letter.
     */
    private var Ohh = ""
    private var textcolor : Int? = null

    /**
     * Error and toast texts, loaded in onViewCreated; they stay empty if the fragment had no
     * activity then.
     */
    private var youCannotSubmit = ""
    private var selectAnOptionBefore = ""
    private var youCanNotChange = ""

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quiz_question
    }

    override fun getViewModel(): QuizQuestionViewModel {
        return getViewModels()
    }

    /**
     * Builds the view model through ViewModelProviders, so repeated calls return the same instance
     * for this fragment. It also registers this fragment as the navigator for the view model's
     * callbacks and caches the instance in mQuizQuestionViewModel, which the rest of the fragment
     * reads.
     */
    fun getViewModels(): QuizQuestionViewModel {
        factory = ViewModelProviderFactory()
        mQuizQuestionViewModel = ViewModelProviders.of(this, factory).get(QuizQuestionViewModel::class.java)
        mQuizQuestionViewModel?.setNavigator(this)
        return mQuizQuestionViewModel as QuizQuestionViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the fragment arguments and activity to the view model; this is skipped when
        // getViewModels has not yet set mQuizQuestionViewModel.
        mQuizQuestionViewModel?.seedStart(arguments, activity)

        // The branches are checked in order, so an accepted answer or an expired timer takes
        // priority over the select-an-option toast.
        view.findViewById<AppCompatButton>(R.id.btnSubmit)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Capture happens only when a normal option is picked, no answer has been accepted
                // yet and time remains.
                if(isInitOption && mQuiz != null && mOptions != null && isOptionResult && !isSubmitDisabled && !isTimerOver){
                    val responseTime = System.currentTimeMillis() - responseInterval
                    if(mQuiz != null) {
                        // The !! asserts rely on mQuiz and mOptions being checked above; quiz_id,
                        // question_id and questionoptionid must also be non-null or this throws.
                        mQuizQuestionViewModel?.getCaptureAnswer(activity, mQuiz?.quiz_id!!,
                                                    mQuiz?.question_id!!, mOptions?.questionoptionid!!,
                                                    mQuiz?.question, responseTime)
                    }
                }else if(isSubmitDisabled && !isTimerOver){
                    // Answer already accepted while time remains: tv_message_2 is shown with the
                    // cannot-change text.
                    updateSubmitShowError(true)
                    updateSubmitErrorText(false)
                }else if(!isTimerOver){
                    // Nothing usable is picked yet and time remains.
                    Toast.makeText(activity, selectAnOptionBefore, Toast.LENGTH_SHORT).show()
                }else{
                    // Timer expired. onFinish also sets isSubmitDisabled, so after a normal expiry
                    // this branch shows the cannot-submit text.
                    if(isSubmitDisabled && isTimerOver){
                        updateSubmitErrorText(true)
                        updateSubmitShowError(true)
                    }else{
                        updateSubmitErrorText(false)
                        updateSubmitShowError(true)
                    }
                }

            }
        })

        // Colors, drawables and strings are resolved once here. If the fragment has no activity at
        // this point they stay null or empty, and setTextQuestionCountColor then leaves the title
        // color unchanged.
        activity?.let {
            circularProgressGreen = ContextCompat.getDrawable(it, R.drawable.circular_progress_bar)
            circularProgressRed = ContextCompat.getDrawable(it, R.drawable.circular_progress_bar_red)
            greenLight3 = ContextCompat.getColor(it, R.color.green_light_3)
            greyLight1 = ContextCompat.getColor(it, R.color.grey_light_1)
            red1 = ContextCompat.getColor(it, R.color.red_light_1)
            smilyHappy = ContextCompat.getDrawable(it, R.drawable.ic_happy_happy)
            smilySaid = ContextCompat.getDrawable(it, R.drawable.ic_happy_said)
            hurrayItsThe = resources.getString(R.string.hurray_its_the)
            Ohh = resources.getString(R.string.Ohh)
            textcolor = ContextCompat.getColor(it, R.color.textcolor)
            youCannotSubmit = resources.getString(R.string.you_cannot_submit)
            selectAnOptionBefore = resources.getString(R.string.select_an_option_before)
            youCanNotChange = resources.getString(R.string.you_can_not_change)
            mBackGreen9 = R.drawable.backgreen9
            mBackGreen9UnSelected = R.drawable.backgreen9_unselected
        }

        // A score shows only when increment is not -1 and marks_scored is neither null nor -1.
        // Example: with increment 1 and marks_scored 7 the text is "7", while marks_scored -1
        // hides the score block and sets increment to 1.
        mQuizQuestionViewModel?.studentScoreTotalLiveData?.observe(viewLifecycleOwner, object : Observer<StudentScoreTotal?>{
            override fun onChanged(it: StudentScoreTotal?) {
                if(increment != -1 && it != null && it.marks_scored != null && it.marks_scored != -1){
                    showScoreView(true)
                    view.findViewById<CustomTextView>(R.id.tvScore)?.setText(it.marks_scored.toString() + "")
                }else{
                    showScoreView(false)
                    increment = 1
                }
            }
        })

    }

    /**
     * Toggles the timer and the score header together. Showing also hides the success smiley and
     * text, while hiding leaves them unchanged.
     */
    override fun showScoreAndTimerView(state: Boolean) {
        if(state){
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.timerImage)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvTimer)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.top_bg)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.headerImage)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.leftView)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvYourScore)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.rightView)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvScore)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.smileImage)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvCongrats)?.visibility = View.GONE
        }else{
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.timerImage)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvTimer)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.top_bg)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.headerImage)?.visibility = View.GONE
            view?.findViewById<View>(R.id.leftView)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvYourScore)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rightView)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvScore)?.visibility = View.GONE
        }
    }

    /**
     * Toggles only the score header views; the timer and success views keep their state.
     */
    override fun showScoreView(state: Boolean) {
        if(state){
            view?.findViewById<AppCompatImageView>(R.id.top_bg)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.headerImage)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.leftView)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvYourScore)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.rightView)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvScore)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<AppCompatImageView>(R.id.top_bg)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.headerImage)?.visibility = View.GONE
            view?.findViewById<View>(R.id.leftView)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvYourScore)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rightView)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvScore)?.visibility = View.GONE
        }
    }

    /**
     * Showing also clears the timer text, so the last question's time is not visible before the
     * first tick.
     */
    override fun showTimerView(state: Boolean) {
        if(state){
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.timerImage)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvTimer)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvTimer)?.text = ""
        }else{
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.timerImage)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvTimer)?.visibility = View.GONE
        }
    }

    /**
     * Smiley image and result text used in show-poll mode.
     */
    override fun showSuccessView(state: Boolean) {
        if(state){
            view?.findViewById<AppCompatImageView>(R.id.smileImage)?.visibility = View.VISIBLE
            view?.findViewById<CustomTextView>(R.id.tvCongrats)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<AppCompatImageView>(R.id.smileImage)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvCongrats)?.visibility = View.GONE
        }
    }


    /**
     * A correct saved answer gets the plain success text, the happy icon and a green title.
     * Otherwise the Ohh format is filled with the correct letter, for example 'C', with the sad
     * icon and a red title.
     */
    private fun setTextSuccess(value : Char, status: Boolean){
        if(status){
            view?.findViewById<CustomTextView>(R.id.tvCongrats)?.text = hurrayItsThe
            view?.findViewById<AppCompatImageView>(R.id.smileImage)?.setImageDrawable(smilyHappy)
            setTextQuestionCountColor(1)
        }else{
            view?.findViewById<CustomTextView>(R.id.tvCongrats)?.text = String.format(Ohh, value)
            view?.findViewById<AppCompatImageView>(R.id.smileImage)?.setImageDrawable(smilySaid)
            setTextQuestionCountColor(2)
        }
    }


    /**
     * 1 is green, 2 is red, and any other value restores the default text color; a color still
     * null is skipped.
     */
    private fun setTextQuestionCountColor(position: Int){
        when(position){
            1 -> {
                if(greenLight3 != null) {
                    view?.findViewById<CustomTextView>(R.id.tvTitle)?.setTextColor(greenLight3!!)
                }
            }
            2 -> {
                if(red1 != null) {
                    view?.findViewById<CustomTextView>(R.id.tvTitle)?.setTextColor(red1!!)
                }
            }
            else -> {
                if(textcolor != null) {
                    view?.findViewById<CustomTextView>(R.id.tvTitle)?.setTextColor(textcolor!!)
                }
            }
        }
    }

    /**
     * Called for each incoming question. The submit and timer flags are reset for every type, and
     * type is compared ignoring case. An unknown type only stores the quiz and the id and leaves
     * the views alone.
     */
    fun updateData(quiz: Quiz, quizId: Int, needToInvalidate: Boolean, needToQuestion: Boolean) {
        mQuiz = quiz
        val type = quiz.type
        mQuizId = quizId
        isSubmitDisabled = false
        isTimerOver = false
        // Answerable question with a submit button. The earlier selection and saved answer ids are
        // cleared, the response clock starts and the views are rebuilt, with the submit background
        // unselected until an option is tapped.
        if(type.equals("send-options", true)){
            isInitOption = false
            isAnswered = false
            mAdapter?.disableAlreadyAnsweredClickable(true, false)
            increment = 1
            clearPreference()
            showSuccessView(false)
            responseInterval = System.currentTimeMillis()
            hideShowBottomTextView(false)
            showDynamicViews(needToInvalidate, needToQuestion)
            mBackGreen9UnSelected?.let {
                view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.setBackgroundResource(it)
            }
            // With increment now 1, the score observer in onViewCreated may show a valid score
            // again.
            mQuizId?.let {
                mQuizQuestionViewModel?.studentScoreTotal(mQuizId!!)
            }
            updateQNumber(mQuiz?.question_number_str ?: "")
        }else if(type.equals("ask-question", true)){
            isAnswered = false
            mAdapter?.disableAlreadyAnsweredClickable(true, false)
            isInitOption = false
            increment = 1
            updateSubmitButton(false)
            clearPreference()
            hideShowBottomTextView(false)
            showSuccessView(false)
            responseInterval = System.currentTimeMillis()
            showDynamicViews(needToInvalidate, needToQuestion)
            updateQNumber(mQuiz?.question_number_str ?: "")
            setTextQuestionCountColor(0)
            mQuizId?.let {
                mQuizQuestionViewModel?.studentScoreTotal(mQuizId!!)
            }
        }else if(type.equals("show-poll", true)){
            isInitOption = false
            increment = -1
            showScoreView(false)
            hideShowBottomTextView(false)
            showDynamicViews(needToInvalidate, needToQuestion)
            showSuccessView(true)
            updateQNumber(mQuiz?.question_number_str ?: "")
            val userMetadata = mQuiz?.userMetadata
            val list = userMetadata?.list
            // Any exception in this block is caught and ignored, so the result views stay as they
            // were already set.
            try {
                if (list != null && list.size > 0) {
                    val size: Int = list.size
                    var savedAnsId : Int? = null
                    var position = -1
                    activity?.let {
                        // Option id saved for the current answer. clearPreference writes -1 to
                        // this key, so -1, 0 or null all mean nothing was saved.
                        savedAnsId = PreferencesUtils.getInstance(it).getIntPreference("quid_s_o_id")
                    }
                    // Finds the first option flagged isAnswer; position stays -1 if there is none.
                    for (i in 0 until size){
                        if(list[i].isAnswer){
                            position = i
                            break
                        }
                    }
                    // Letter of the correct option, counted from 'A'
                    var value : Char = 'A'
                    // Only indexes 1 to 4 are mapped. Index 0, no correct option (-1) or an index
                    // past 4 all leave 'A'; for example, a correct option at index 3 gives 'D'.
                    when(position){
                        1 -> value = 'B'
                        2 -> value = 'C'
                        3 -> value = 'D'
                        4 -> value = 'E'
                    }
                    // With a saved id, the option carrying that id decides the result: correct
                    // gives the success text, wrong gives the Ohh text. Without a saved id, the
                    // first correct option triggers the Ohh text. A saved id that matches no
                    // option changes nothing. Example: saved id 42 on a wrong option at index 1,
                    // with the answer at index 3, shows Ohh with 'D'.
                    for (j in 0 until size) {
                        if (savedAnsId != null && savedAnsId != 0 && savedAnsId != -1) {
                            if (list[j].questionoptionid == savedAnsId && list[j].isAnswer) {
                                setTextSuccess(value, true)
                                return
                            }else if (list[j].questionoptionid == savedAnsId && !list[j].isAnswer) {
                                setTextSuccess(value, false)
                                return
                            }
                        } else {
                            if (list[j].isAnswer) {
                                setTextSuccess(value, false)
                                return
                            }
                        }
                    }
                }
            }catch (e : Exception){ }
        }
    }


    /**
     * Rebuilds the question area from mQuiz. When needToInvalidate is true, every dynamic view is
     * cleared and hidden first so no leftovers from the last question show. Content appears only
     * if the question text is non-empty or at least one option exists.
     */
    fun showDynamicViews(needToInvalidate: Boolean, needToQuestion: Boolean) {
        mNeedToInvalidate = needToInvalidate
        mNeedToQuestion = needToQuestion

        updateSubmitShowError(false)

        if(needToInvalidate){
            view?.findViewById<NestedScrollView>(R.id.scrollView_hold)?.invalidate()
            view?.findViewById<LinearLayout>(R.id.relative_top_hold)?.invalidate()
            view?.findViewById<LinearLayout>(R.id.relative_top_hold)?.removeAllViews()
            view?.findViewById<LinearLayout>(R.id.relative_bottom_hold)?.invalidate()
            view?.findViewById<LinearLayout>(R.id.relative_bottom_hold)?.removeAllViews()
            view?.findViewById<AppCompatTextView>(R.id.successTextView)?.text = ""
            view?.findViewById<AppCompatTextView>(R.id.successTextView)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.questionTextView)?.text = ""
            view?.findViewById<AppCompatTextView>(R.id.questionTextView)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.questionImage)?.invalidate()
            view?.findViewById<AppCompatImageView>(R.id.questionImage)?.visibility = View.GONE
            view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.visibility = View.GONE
            view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.isClickable = true
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.timerImage)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvTimer)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvTimer)?.text = ""
            view?.findViewById<AppCompatImageView>(R.id.top_bg)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.headerImage)?.visibility = View.GONE
            view?.findViewById<View>(R.id.leftView)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvYourScore)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rightView)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvScore)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.smileImage)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvCongrats)?.visibility = View.GONE
            view?.findViewById<CustomTextView>(R.id.tvCongrats)?.text = ""
        }
        // Local copy so that smart casts work on the property.
        val mQuiz: Quiz? = mQuiz
        var question: String? = null
        if (mQuiz?.question != null) {
            question = mQuiz.question
        }
        var userMetadata: UserMetadata? = null
        if (mQuiz?.userMetadata != null) {
            userMetadata = mQuiz.userMetadata
        }
        var type: String? = null
        if (mQuiz?.type !=null) {
            type = mQuiz.type
        }
        var mOptionsList: List<Options>? = null
        if (userMetadata?.list != null) {
            mOptionsList = userMetadata.list
        }

        val context = activity

        if ((question?.isNotEmpty() == true) || (mOptionsList != null && mOptionsList.size > 0)) {
            if (question != null) {
                // Text that starts with "http" is treated as an image URL and loaded with Glide;
                // any other text is shown as plain text.
                if(!question.startsWith("http") && !question.startsWith("https")){
                    view?.findViewById<AppCompatTextView>(R.id.questionTextView)?.text = question
                    view?.findViewById<AppCompatTextView>(R.id.questionTextView)?.visibility = View.VISIBLE
                    view?.findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility = View.VISIBLE
                }else{
                    context?.let {
                        if(view?.findViewById<AppCompatImageView>(R.id.questionImage) != null) {
                            Glide.with(it)
                                    .load(question)
                                    .into(view?.findViewById<AppCompatImageView>(R.id.questionImage)!!)
                            view?.findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility = View.VISIBLE
                            view?.findViewById<AppCompatImageView>(R.id.questionImage)?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Options, the submit button and the timer are handled only when userMetadata exists;
            // without it, the list is cleared and hidden.
            if (userMetadata != null) {
                val size: Int = mOptionsList?.size ?: 0
                if (mOptionsList != null && size > 0) {
                    view?.findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility = View.VISIBLE
                    if (question == null || question.equals("")) {
                        view?.findViewById<AppCompatTextView>(R.id.questionTextView)?.text = ""
                    }
                    view?.findViewById<AppCompatTextView>(R.id.questionTextView)?.visibility = View.VISIBLE
                    // The first option with non-empty text, or failing that an image path, decides
                    // the adapter type for the whole list. For example, if that text starts with
                    // "http", every option uses the image adapter. The loop breaks once the
                    // adapter is filled. If no option has either, mAdapter and the list keep what
                    // they held before.
                    for (i in 0 until size) {
                        val options: Options = mOptionsList[i]
                        val optiontext = options.optiontext
                        if (optiontext != null && !optiontext.equals("")) {
                            if ((optiontext.startsWith("http") || optiontext.startsWith("https"))) {
                                mAdapter = mQuizQuestionViewModel?.provideQuizAdapter(context, AdapterViewType.QUIZ_IMAGE_VIEW, this)
                            } else {
                                mAdapter = mQuizQuestionViewModel?.provideQuizAdapter(context, AdapterViewType.QUIZ_TEXT_VIEW, this)
                            }
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.setLayoutManager(GridLayoutManager(context, 1))
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = DefaultItemAnimator()
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
                            // Only in show-poll mode is the adapter given the current isAnswered
                            // value.
                            if(type == "show-poll"){
                                mAdapter?.disableAlreadyAnsweredClickable(true, isAnswered)
                            }
                            // Items are cleared before adding so a reused adapter drops the last
                            // question's options; the listener sends taps to onItemClick.
                            mAdapter?.clearItems()
                            mAdapter?.addItems(mOptionsList)
                            mAdapter?.setListener(this)
                            break
                        } else if (options.optionimagepath != null && !options.optionimagepath.equals("")) {
                            mAdapter = mQuizQuestionViewModel?.provideQuizAdapter(context, AdapterViewType.QUIZ_IMAGE_VIEW, this)
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.setLayoutManager(GridLayoutManager(context, 1))
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = DefaultItemAnimator()
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
                            view?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
                            if(type == "show-poll"){
                                mAdapter?.disableAlreadyAnsweredClickable(true, isAnswered)
                            }
                            mAdapter?.clearItems()
                            mAdapter?.addItems(mOptionsList)
                            mAdapter?.setListener(this)
                            break
                        }
                    }
                    // Submit is shown only for send-options; a null type leaves its visibility as
                    // it was.
                    if(type != null){
                        if(type == "send-options"){
                            view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.visibility = View.VISIBLE
                        }else{
                            view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.visibility = View.GONE
                        }
                    }
                } else {
                    // Options list is present but empty.
                    mAdapter?.clearItemsNotifyDataSet()
                    view?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
                }

                // A non-zero w_seconds sets the countdown length and restarts it; for example, 45
                // gives 45000 ms. Any running timer is cancelled first so that two timers never
                // write to the same view.
                if(mQuiz != null){
                    if(mQuiz.w_seconds != null && mQuiz.w_seconds != 0){
                        questionTimerInMilliSecs = 1000
                        questionTimerInMilliSecs = questionTimerInMilliSecs.times(mQuiz.w_seconds!!)
                        showTimerView(true)
                        stopTimer()
                        startTimer(context, view?.findViewById(R.id.tvTimer))
                    }
                }
            }else{
                mAdapter?.clearItemsNotifyDataSet()
                view?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            }
        }
    }

    /**
     * Tapping an option switches submit to the selected background. A normal option becomes the
     * pending answer, while an option with pollResult set clears it, so a submit click then falls
     * to the toast branch.
     */
    override fun onItemClick(position: Int, item: Any?) {
        Log.e("TAG","*******" + position)
        try {
            mBackGreen9?.let {
                view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.setBackgroundResource(it)
            }
        }catch (e : Exception){ }
        if (item is Options) {
            val mOptions: Options = item
            if (!mOptions.pollResult) {
                isInitOption = true
                this.mOptions = mOptions
                isOptionResult = true
            } else {
                this.mOptions = null
                isOptionResult = false
            }
        }
    }

    override fun showLoading(show: Boolean) {
        // Does nothing if the layout has no loader view.
        if(view?.findViewById<ProgressBar>(R.id.progressBarLoader) == null){
            return
        }
        if(show){
            view?.findViewById<ProgressBar>(R.id.progressBarLoader)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<ProgressBar>(R.id.progressBarLoader)?.visibility = View.GONE
        }
    }

    /**
     * Locks the question: submit clicks now show the error text, and the adapter disables option
     * clicks. The countdown is cancelled only when status is true. The button stays clickable so
     * the error can still appear.
     */
    override fun disableClickAnswered(status: Boolean) {
        view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.isClickable = true
        isSubmitDisabled = true
        if(status) {
            stopTimer()
        }
        mAdapter?.disableClickable(true)
    }

    /**
     * Cancels the running countdown if there is one; the object is kept, so a later call just
     * cancels it again.
     */
    fun stopTimer(){
        if(countDownTimer != null){
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
        }
    }

    /**
     * This ticks once per second over questionTimerInMilliSecs. It fills the progress ring, turns
     * it red in the last ten seconds, and writes the time as mm:ss.
     */
    private fun startTimer(context: FragmentActivity?, tvZone : TextView?) {
        // Number of ticks so far; it drives the progress percentage.
        var count = 0
        isTimerOver = false
        view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = count
        view?.findViewById<ProgressBar>(R.id.progressBar)?.progressDrawable = circularProgressGreen
        var isRedBgSet = false
        // Example with 30000 ms: a tick with 29500 ms left gives second 29, count 1, progress
        // 1*100/30 = 3 and the text "00:29".
        countDownTimer = object : CountDownTimer(questionTimerInMilliSecs, 1000) {
            override fun onTick(millisSeconds: Long) {
                var second = millisSeconds / 1000
                // A tick with under one second left goes to the else branch, which shows "00:00"
                // and a full red ring.
                if (second > 0) {
                    count++
                    val progress = (count * 100 / (questionTimerInMilliSecs / 1000)).toInt()
                    // Splits the time into minutes and seconds; for example, 119 s gives min 1 and
                    // second 59.
                    val min = second / 60
                    second %= 60
                    var length = 0
                    try {
                        length = min.toString().length
                    }catch (e : Exception){ }
                    // Only minute values of two or more digits take this branch, and it does not
                    // update the progress ring; for example, 605 s shows "10:05".
                    if(min != 0L && length != 0 && length != 1){
                        if(second.toString().length == 1) {
                            tvZone?.text = "$min:0$second"
                        }else {
                            tvZone?.text = "$min:$second"
                        }
                    }else{
                        // Under ten seconds in the final minute, the ring switches to the red
                        // drawable once per timer; isRedBgSet stops it being set again on every
                        // tick.
                        if(!isRedBgSet && (length == 0 || length == 1) && second < 10 && min == 0L) {
                            view?.findViewById<ProgressBar>(R.id.progressBar)?.progressDrawable = circularProgressRed
                            view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = progress
                            isRedBgSet = true
                        }else{
                            view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = progress
                        }
                        // Single-digit minutes are zero-padded: min 1 with second 59 gives
                        // "01:59", and min 0 with second 7 gives "00:07".
                        if(length == 1){
                            if(second.toString().length == 1) {
                                tvZone?.text = ("0$min:0$second")
                            }else{
                                tvZone?.text = ("0$min:$second")
                            }
                        }else{
                            if(second.toString().length == 1) {
                                tvZone?.text = ("00:0$second")
                            }else{
                                tvZone?.text = ("00:$second")
                            }
                        }
                    }
                }else{
                    tvZone?.text = "00:00"
                    count++
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.progressDrawable = circularProgressRed
                    view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = 100
                }
            }

            // Time is up: the ring is full and red, and both flags are set, so the next submit
            // click shows the cannot-submit error.
            override fun onFinish() {
                count++
                view?.findViewById<ProgressBar>(R.id.progressBar)?.progressDrawable = circularProgressRed
                view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = 100
                tvZone?.text = "00:00"
                stopTimer()
                view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.isClickable = true
                isSubmitDisabled = true
                isTimerOver = true
            }
        }.start()
    }

    /**
     * true marks the question answered, swaps the label to the submitted text and shows
     * tv_message_1; false undoes all three.
     */
    override fun updateSubmitButton(status: Boolean) {
        if(status){
            isAnswered = true
            view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.text = activity?.resources?.getString(R.string.btn_submited)
            view?.findViewById<AppCompatTextView>(R.id.tv_message_1)?.visibility = View.VISIBLE
        }else{
            isAnswered = false
            view?.findViewById<AppCompatButton>(R.id.btnSubmit)?.text = activity?.resources?.getString(R.string.btn_submit)
            view?.findViewById<AppCompatTextView>(R.id.tv_message_1)?.visibility = View.GONE
        }
    }

    /**
     * tv_message_2 is shared: updateSubmitErrorText picks its text and this method sets its
     * visibility, so callers call both.
     */
    override fun updateSubmitShowError(status: Boolean) {
        if(status){
            view?.findViewById<AppCompatTextView>(R.id.tv_message_2)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<AppCompatTextView>(R.id.tv_message_2)?.visibility = View.GONE
        }
    }

    /**
     * true selects the cannot-submit text used after time runs out; false selects the
     * cannot-change text.
     */
    override fun updateSubmitErrorText(status: Boolean) {
        if(status){
            view?.findViewById<AppCompatTextView>(R.id.tv_message_2)?.text = youCannotSubmit
        }else{
            view?.findViewById<AppCompatTextView>(R.id.tv_message_2)?.text = youCanNotChange
        }
    }

    override fun onRetryClick() {}

    /**
     * Shows or hides both bottom messages together; updateData hides them for each new question.
     */
    private fun hideShowBottomTextView(status: Boolean){
        if(status){
            view?.findViewById<AppCompatTextView>(R.id.tv_message_1)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_message_2)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<AppCompatTextView>(R.id.tv_message_1)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_message_2)?.visibility = View.GONE
        }
    }

    /**
     * This overload only logs the item.
     */
    override fun onItemClick(item: Any?) {
        Log.e("TAG","onItemClick *******" + item)
    }

    /**
     * Cancels the countdown so its callbacks stop once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    private fun updateQNumber(value: String?){
        // A null or empty number falls back to the plain "Question " label.
        if(value == null || value.equals("")){
            view?.findViewById<CustomTextView>(R.id.tvTitle)?.text = "Question "
        }else{
            view?.findViewById<CustomTextView>(R.id.tvTitle)?.text = "" + value
        }
    }

    /**
     * Writes -1 to the three saved answer keys, so show-poll treats the new question as unanswered
     * until new ids are stored.
     */
    private fun clearPreference(){
        activity?.let {
            val mPreferencesUtils = PreferencesUtils.getInstance(it)
            mPreferencesUtils.setIntPreference("quiz_s_id", -1)
            mPreferencesUtils.setIntPreference("quid_s_q_id", -1)
            mPreferencesUtils.setIntPreference("quid_s_o_id", -1)
        }
    }

    companion object {

        val TAG: String = QuizQuestionFragment::class.java.simpleName

        /**
         * Plain constructor with no arguments bundle, so seedStart gets null arguments unless the
         * caller sets them.
         */
        fun newInstance(): QuizQuestionFragment {
            return QuizQuestionFragment()
        }
    }
}
