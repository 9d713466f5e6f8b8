/*
 * Runs one attempt at a timed or untimed test, or replays the solutions of a past attempt, inside
 * a host screen that swaps child fragments. The arguments bundle is read once in onViewCreated and
 * fills the shared TestSharedViewModel. The view model then publishes questionDetails, and
 * observe() picks either the single-question fragment or the passage fragment and relabels the
 * navigation buttons. The Save & Next, Previous and question-list controls set currentNavFrom
 * before asking the view model for another question, so the observer can tell how it was reached.
 * onResume asks the server for the quiz status, which restarts the countdown; onPause stops it and
 * saves the attempt state. Most user actions also rebuild the shared analytics map and send it as
 * a named event.
 */
package com.evvero.master.ui.screens.testtime

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.bottomsheet.EndTestBottomSheet
import com.evvero.master.bottomsheet.QuestionsInfoBottomSheet
import com.evvero.master.bottomsheet.TestEndedBottomSheet
import com.evvero.master.databinding.FragmentTestTimeBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.screens.subjectinstructions.SubjectInstructionsFragment
import com.evvero.master.ui.screens.testinstructions.TestInstructionsBottomSheet
import com.evvero.master.utils.ApiUtil
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.CourseUtil
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.PollApi
import com.evvero.master.utils.Resource
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.model.test.navigation.QuizNavigation
import com.caldevio.sdk.model.test.questiondetails.QuestionInfo
import com.caldevio.sdk.utils.ValidatorUtils

import java.util.Date
import java.util.HashMap

/**
 * Host fragment for a test attempt; the view model gets this instance as its navigator, so it can
 * call back into showLoading, goBack and openInstructionBottomSheet.
 */
class TestTimeFragment : BaseFragment<FragmentTestTimeBinding, TestSharedViewModel>(), TestTimeNavigator {

    /**
     * Navigation object taken from the bundle's quiz_nav_object entry; null when the entry is
     * missing or holds another type.
     */
    var quizNav: QuizNavigation? = null
    var ansNumbering: String? = null
    /**
     * Total number of questions from the bundle; a question counts as the last one when its
     * sequence number equals this value.
     */
    var lastQuestion: Int? = null
    /**
     * Seconds left on the attempt, first from the bundle and later from each quiz status response;
     * addTimer multiplies it by 1000.
     */
    var quizRemainingTimeInSec: Long = 0L
    /**
     * Only true while some time remains: addTimer forces it to false when quizRemainingTimeInSec
     * is zero or less.
     */
    var isQuizHasTimeLimit: Boolean = false
    var feedbackBehaviour: String? = null
    var openReports: Boolean = false
    /**
     * True when the bundle holds a first solution question id other than -1; this read-only mode
     * hides the timer, skips saving and relabels buttons.
     */
    var isForShowingSolutions: Boolean = false
    var mBundle: Bundle? = null
    var endTestBottomSheet: EndTestBottomSheet? = null
    var questionsInfoBottomSheet: QuestionsInfoBottomSheet? = null
    var testEndedBottomSheet: TestEndedBottomSheet? = null
    var testInstructionsBottomSheet: TestInstructionsBottomSheet? = null
    var passageFragment: TestPassageFragment? = null
    var questionFragment: TestQuestionsFragment? = null
    var currentFragment: Fragment? = null
    var countdownTimer: CountDownTimer? = null
    /**
     * Ten minutes in milliseconds (10 × 60 × 1000 = 600000), the threshold at which the timer
     * switches to warning style.
     */
    val tenMinInMillis = 10 * 60 * 1000
    var sectionId: Int? = null
    /**
     * Set once when the countdown first reaches ten minutes, so the warning dialog and style
     * change happen a single time per fragment instance.
     */
    var isTimeWarningMode: Boolean = false
    /**
     * Polls the server while an untimed test is open; created only under the conditions checked in
     * onViewCreated, and ended in showLoadingDialog.
     */
    var pollApi: PollApi? = null
    /**
     * Records which control asked for the latest question; the questionDetails observer reads it
     * to decide whether a section change opens the instructions sheet.
     */
    var currentNavFrom: NavFrom = NavFrom.QUESTION_BUTTON
    /**
     * Question id picked in the questions sheet.
     */
    var selected: Int? = null

    var quizName: String = ""
    var testType: String = ""
    /**
     * Shared analytics payload; addUserAndDeviceEvents clears and refills it before each event,
     * and the event helpers add their own keys on top.
     */
    var map : HashMap<String, Any> = HashMap()
    var courseId: String = ""
    var courseName: String = ""

    val darkColor = Color.parseColor("#030202")
    val blue = Color.parseColor("#272848")

    private val bindingVariable = 5
    private val layoutId = R.layout.fragment_test_time

    /**
     * Running counter shown in the memory log lines, incremented on every getAvailableMemory call.
     */
    var count = 0

    /**
     * Writes the device's available memory, low-memory flag, threshold and total memory to the
     * log, with an optional label; called on every Save & Next press.
     */
    fun getAvailableMemory(log: String? = null) {
        val activityManager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        this.log("getAvailableMemory ${log ?: ""} ${count++} availMem: ${memoryInfo.availMem}, lowMemory: ${memoryInfo.lowMemory}, threshold: ${memoryInfo.threshold}, totalMem: ${memoryInfo.totalMem}, ")
    }


    override fun getBindingVariable(): Int = bindingVariable

    override fun getLayoutId(): Int = layoutId


    /**
     * A new factory is built on each call, but ViewModelProvider keeps one view model per
     * fragment, so repeated calls return the same instance with the navigator set again.
     */
    override fun getViewModel(): TestSharedViewModel {
        val factory = ViewModelProviderFactory()
        val viewModel = ViewModelProvider(this, factory).get(TestSharedViewModel::class.java)
        viewModel.navigator = this
        return viewModel
    }

    /**
     * Reads the arguments, builds the child fragments, wires all click listeners and then either
     * loads the first solution question or shows the section instructions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("onViewCreated")
        mBundle = arguments
        // The view model is seeded with the raw bundle before any other field is read from it.
        viewModel.seedStart(mBundle)

        // The bundle value goes through toString, so a missing course_id becomes the text "null"
        // rather than an empty string.
        courseId = mBundle?.getString("course_id").toString()
        courseName = CourseUtil.getCourseNameFromID(courseId)

        passageFragment = TestPassageFragment.newInstance()
        questionFragment = TestQuestionsFragment.newInstance()
        val sectionInstructionsFragment = SubjectInstructionsFragment.newInstance(mBundle)
        // The instructions fragment calls back into this host, which later loads the first
        // question through navigateFromSectionInstructionToTest.
        sectionInstructionsFragment.testTimeListener = this
        ansNumbering = mBundle?.getString("quiz_answer_numbering")
        quizNav = mBundle?.getSerializable("quiz_nav_object") as? QuizNavigation
        quizRemainingTimeInSec = mBundle?.getLong("quiz_remaining_sec") ?: 0L
        isQuizHasTimeLimit = mBundle?.getBoolean("is_has_time_limit") ?: false
        feedbackBehaviour = mBundle?.getString("feedbackBehaviour")
        openReports = mBundle?.getBoolean("open_reports") ?: false
        // Defaults to -1, the marker for a normal attempt; any other id opens solution mode at
        // that question.
        val firstQuestionId = mBundle?.getInt("solution_first_question_id", -1)
        isForShowingSolutions = (firstQuestionId != -1)
        quizName = mBundle?.getString("quiz_name") ?: ""
        testType = mBundle?.getString("Test") ?: ""

        // A content id that is not a whole number becomes null, which keeps polling off.
        val contentId = mBundle?.getString("content_id")?.toIntOrNull()
        val contentName = mBundle?.getString("content_name")

        log("POLL_API isQuizHasTimeLimit: $isQuizHasTimeLimit, isForShowingSolutions: $isForShowingSolutions, contentId: $contentId, contentName: $contentName")

        // Polling runs only for untimed attempts that are not solution replays and have both a
        // numeric content id and a content name.
        if (isQuizHasTimeLimit.not() && isForShowingSolutions.not() && contentId != null && contentName != null ) {
            pollApi = PollApi(this, contentId, "ClientTestContent", contentName)
        }

        log("onViewCreated: $isQuizHasTimeLimit $quizNav $ansNumbering")
        viewModel.feedbackBehaviour = feedbackBehaviour
        lastQuestion = mBundle?.getInt("quiz_total_questions")

        // Opens the question list sheet; nothing happens unless quiz code, attempt id, current
        // question id and the activity's fragment manager are all available.
        requireView().findViewById<TextView>(R.id.questions_tv).setOnClickListener {
            val supportFragmentManager = try {
                requireActivity().supportFragmentManager
            } catch (e: Exception) {
                null
            }
            val question = viewModel.questionDetails.value
            val questionId = question?.questionAttempt?.question?.questionId
            // Captured before the sheet opens, so the click event can report the question the user
            // left from.
            val questionNumber = getQuestionNumber()
            if (viewModel.quizCode != null && viewModel.attemptId != null && questionId != null && supportFragmentManager != null) {
                questionsInfoBottomSheet = QuestionsInfoBottomSheet.newInstance(
                    viewModel.quizCode!!,
                    viewModel.attemptId!!,
                    questionId,
                    isForShowingSolutions,
                    TestTimeQuestionClickListener(this, questionNumber)
                )
                questionsInfoBottomSheet?.show(supportFragmentManager, "questionsInfoBottomSheet")
            }
        }

        // The header End Test button opens the confirmation sheet, or in solution mode closes the
        // screen through back navigation.
        requireView().findViewById<AppCompatButton>(R.id.end_test_btn).setOnClickListener {
            openEndTestBottomSheet()
            addHeaderEndTestClickEvent()
        }

        // Save & Next first decides whether to load the next question or open the end sheet, then
        // saves or clears the current answer unless in solution mode.
        requireView().findViewById<AppCompatButton>(R.id.save_next_btn).setOnClickListener {
            getAvailableMemory()
            currentNavFrom = NavFrom.NEXT_BUTTON
            val context = try {
                requireContext()
            } catch (e: Exception) {
                // Leaves the listener when the fragment is no longer attached to a context.
                return@setOnClickListener
            }
            val question = viewModel.questionDetails.value?.questionAttempt?.question
            val questionInfo = question?.questionInfo

            // Per-sequence-number flags from the question fragment; a true flag means a partly
            // filled drag-and-drop answer should warn once before moving on.
            val dragDropShowToast = questionFragment?.dragDropShowToastList
            val seqNo = questionInfo?.seqNo
            val dragDropNeedToShowToast =
                seqNo != null && dragDropShowToast != null && dragDropShowToast.get(
                    seqNo,
                    false
                ) == true

            // The event name is chosen from the button's current label, so the label must be set
            // before this runs.
            addNextBtnClickEvent(requireView().findViewById<AppCompatButton>(R.id.save_next_btn).text.toString())
            var dragDropNotCompletelyAttempted = false
            // A drag-and-drop question counts as not fully attempted only when some blanks are
            // filled, not all are, and its warning flag is still set.
            if (questionInfo?.question?.type == "dragdrop" &&
                (questionFragment?.questionHelper?.isAllAnswered() == false) &&
                dragDropNeedToShowToast &&
                (questionFragment?.questionHelper?.isAnswered() == true)
            ) {
                dragDropNotCompletelyAttempted = true
            }


            // On the last question with immediate feedback, the end sheet opens and the listener
            // returns when nothing new needs submitting or nothing is answered.
            if (isLastQuestion()) {
                if (isImmediateFeedback()) {
                    if ((isQuestionAnswered() && hasToSubmitAnyNewAnswers().not()) || isAnswered().not()) {
                        openEndTestBottomSheet()
                        return@setOnClickListener
                    }
                } else if (dragDropNotCompletelyAttempted.not()) {
                    openEndTestBottomSheet()
                }
            }

            // Records whether the next question was requested; the passage save callback uses it
            // to skip submitting an answer value of 0.
            var getNextQuestionDetails = false
            if (isImmediateFeedback()) {
                // With immediate feedback, moving on is allowed when the answer was already
                // submitted with nothing new, or when nothing is answered; otherwise the press
                // only submits.
                if (isQuestionAnswered() && hasToSubmitAnyNewAnswers().not()) {
                    getNextQuestionDetails = true
                    viewModel.getQuizNextQuestionDetails(context)
                } else if (isAnswered().not()) {
                    getNextQuestionDetails = true
                    viewModel.getQuizNextQuestionDetails(context)
                }
            } else {
                // Example: seqNo 4 flagged true shows the toast and sets the flag to false, so a
                // second press on the same question loads the next one.
                if (dragDropNotCompletelyAttempted) {
                    dragDropShowToast?.put(seqNo!!, false)
                    Toast.makeText(
                        context,
                        "You didn't completely attempt the question, few blanks are empty.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    getNextQuestionDetails = true
                    viewModel.getQuizNextQuestionDetails(context)
                }
            }

            // Solution replays never save or clear answers.
            if (isForShowingSolutions) {
                return@setOnClickListener
            }

        if (currentFragment == questionFragment) {
            // A previously answered question whose answer was removed is cleared instead of saved
            var isAnswerCleared = false
            val isNonImmediateFeedback = isImmediateFeedback().not()
            if ((isQuestionAnswered() && isAnswered().not()) && isNonImmediateFeedback)
                isAnswerCleared = true
            if (isAnswerCleared) {
                viewModel.clearQuestion(context)
            } else {
                // The question fragment's current answer is sent; saving happens after the next
                // question was already requested.
                viewModel.saveAnswer(context, answer = questionFragment?.getAnswer())
            }
        }
        if (currentFragment == passageFragment) {
            // The passage fragment finishes its own saving first; the callback then submits 0 when
            // no next question was requested and always saves the attempt state.
            passageFragment?.onSave {
                if (getNextQuestionDetails.not())
                    viewModel.saveAnswer(context, answer = "0")

                viewModel.saveAttemptState(context)
            }
        }

        }

        // Previous marks the navigation source so a section change reached backwards does not
        // reopen the instructions sheet.
        requireView().findViewById<LinearLayout>(R.id.prev_btn).setOnClickListener {
            currentNavFrom = NavFrom.PREV_BUTTON
            viewModel.getQuizPreviousQuestionDetails(requireContext())
            addNextBtnClickEvent("previous")
        }

        if (isForShowingSolutions) {
            requireView().findViewById<AppCompatButton>(R.id.end_test_btn).text = "Close"
        }

        // Quiz code, id and attempt id are copied into the view model and both child fragments
        // after the fragments exist, so their later requests use the same attempt.
        viewModel.quizCode = mBundle?.getString("quiz_code")
        viewModel.quizId = mBundle?.getInt("quiz_id")
        viewModel.attemptId = mBundle?.getInt("quiz_attempt_id")

        questionFragment?.quizCode = viewModel.quizCode
        questionFragment?.quizId = viewModel.quizId
        questionFragment?.attemptId = viewModel.attemptId

        passageFragment?.quizCode = viewModel.quizCode
        passageFragment?.quizId = viewModel.quizId
        passageFragment?.attemptId = viewModel.attemptId

        requireView().findViewById<ImageView>(R.id.instruction_iv).setOnClickListener {
            openInstructionBottomSheet()
        }

        log("onViewCreated: ${viewModel.quizCode} ${viewModel.quizId} ${viewModel.attemptId}")

        // Observers are registered before any question is requested, so the first response is
        // shown.
        observe()

        updateTimeStyle()

        // Solution mode hides the timer bar and loads the given first question directly; a normal
        // attempt starts on the section instructions with the loader hidden.
        if (isForShowingSolutions) {
            requireView().findViewById<LinearLayout>(R.id.status_bar).visibility = View.GONE
            viewModel.getQuizQuestionDetails(requireContext(), questionId = firstQuestionId!!)
        } else {
            if (currentFragment == null || currentFragment == sectionInstructionsFragment) {
                showLoading(false)
                showSectionInstructionScreen(true)
                updateFragment(sectionInstructionsFragment)
            }
        }
    }

    /**
     * Rebuilds the countdown from quizRemainingTimeInSec; runs after each successful status check,
     * so any older timer is cancelled first.
     */
    private fun addTimer() {
        log("addTimer: $isQuizHasTimeLimit $quizRemainingTimeInSec ")
        // Example: a response with 0 seconds left turns the time limit off even if the server
        // reported one, and the status bar is hidden.
        isQuizHasTimeLimit = quizRemainingTimeInSec > 0 && isQuizHasTimeLimit
        if (isQuizHasTimeLimit && isForShowingSolutions.not()) {
            countdownTimer?.cancel()
            // Example: 900 seconds becomes 900000 ms; ticks above 600000 ms only update the label,
            // and the first tick at or below it switches to warning style and shows the dialog.
            countdownTimer = UiUtils.getCountDownTimerForTest(
                quizRemainingTimeInSec * 1000,
                { timeInMilis, timeStr ->
                    if (timeInMilis <= tenMinInMillis) {
                        if (isTimeWarningMode.not()) {
                            isTimeWarningMode = true
                            updateTimeStyle()
                            showTenMinWarning()
                        }
                    }
                    val timerTV = requireView().findViewById<TextView>(R.id.timer_tv)
                    timerTV?.text = timeStr
                },
                {
                    // On finish the test-ended sheet opens as a timeout, not as a manual end; a
                    // failure such as a detached fragment is ignored.
                    try {
                        openTestEndedBottomSheet(false)
                    } catch (e:Exception){}
                }
            )
            val statusBar = requireView().findViewById<LinearLayout>(R.id.status_bar)
            statusBar?.visibility = View.VISIBLE
        } else {
            val statusBar = requireView().findViewById<LinearLayout>(R.id.status_bar)
            statusBar?.visibility = View.GONE
        }
    }

    /**
     * Registers the two view-model observers; both are bound to the view lifecycle, so they stop
     * when the view is destroyed.
     */
    fun observe() {
        viewModel.questionDetails.observe(viewLifecycleOwner) { it ->
            log( "observe: $currentNavFrom")
            // Each new question resets the per-question start time and saves the attempt state
            // straight away.
            viewModel.startQuestionTime = System.currentTimeMillis()
            try {
                viewModel.saveAttemptState(requireContext())
            } catch (_:Exception){}
            val questionDetails = it
            val questionInfo = questionDetails.questionAttempt?.question?.questionInfo
            val newSectionId = it.questionAttempt?.section?.id
            log( "$currentNavFrom")
            // A section change opens the instructions sheet only when reached with Save & Next;
            // sectionId starts null, so the first question loaded is always a change.
            if (sectionId != newSectionId) {
                if (currentNavFrom == NavFrom.NEXT_BUTTON) {
                    openInstructionBottomSheet()
                }
            }
            sectionId = newSectionId
            // A plain question shows the single-question fragment; Previous is hidden only for
            // sequence number 1.
            if (questionInfo != null) {
                questionFragment?.questionDetails = it
                enablePrevButton(questionInfo.seqNo != 1)
                if (isLastQuestion()) {
                    showSaveAndFinish()
                } else {
                    showSaveAndNext()
                }

                showQuestionFragment()
            }
            // A passage uses its first sub-question's number for Previous and its last
            // sub-question's number to detect the end of the test.
            val clozeQuestionInfo = questionDetails.questionAttempt?.question?.clozeQuestionInfo
            if (clozeQuestionInfo != null) {
                passageFragment?.questionDetails = it

                for(n in clozeQuestionInfo.questionInfos.orEmpty()){
                    for(state in n.answerOptions.orEmpty()){
                        log( "TEST_FRACTION ${state.fraction}")
                    }
                }
                enablePrevButton(clozeQuestionInfo.questionInfos?.first()?.seqNo != 1)

                // On the last passage with immediate feedback, Finish appears only after the
                // passage has been answered; otherwise the label stays Next.
                if (clozeQuestionInfo.questionInfos?.last()?.seqNo == lastQuestion) {
                    if (isImmediateFeedback()) {
                        if (isQuestionAnswered()) {
                            showSaveAndFinish()
                        } else {
                            showSaveAndNext()
                        }
                    } else {
                        showSaveAndFinish()
                    }
                } else {
                    showSaveAndNext()
                }

                showPassageFragment()
            }
        }

        // Status responses either restart the timer with the server's remaining time or, on error,
        // log an analytics event and may end the test.
        viewModel.checkQuizStatusResponse.observe(viewLifecycleOwner) { it ->
            when(it) {
                is Resource.Success -> {
                    // Missing attempt details mean no time left and no limit, which leaves the
                    // timer bar hidden.
                    quizRemainingTimeInSec = it.data?.attemptDetails?.remainingTimeInSec ?: 0
                    isQuizHasTimeLimit = it.data?.attemptDetails?.hasTimeLimit ?: false
                    log("onViewCreated: $isQuizHasTimeLimit")
                    addTimer()
                }
                is Resource.Error -> {

                    // A local map shadows the field; it gets the error text and resume time, then
                    // the fields of the last built event are merged in.
                    val map = hashMapOf<String, Any>()

                    map["Error_Message"] = it.message ?: "Message is empty"

                    map["TestResumedTime"] = "" + Date(System.currentTimeMillis())

                    map.putAll(this.map)

                    CTAnalytics.getInstance().trackEvents("Test_Screen_Resumed", map)

                    // Only these exact server messages end the test as a timeout; a message
                    // containing the no-attempts text opens the server-ended variant, and any
                    // other error is only logged.
                    if (it.message?.equals("quiz has been ended") == true || it.message?.equals("quiz timeout") == true) {
                        try {
                            openTestEndedBottomSheet(false)
                        } catch (e: Exception) {
                        }
                    } else if (it.message?.contains("no quiz attempts available") == true) {
                        try {
                            openTestEndedByServerBottomSheet()
                        } catch (e: Exception) {
                        }
                    }
                }
                is Resource.Loading -> {

                }
            }
        }

    }

    /**
     * Answers whether the section's mandatory limit has already been reached; sections where every
     * question is mandatory never report it.
     */
    fun isMandatoryQuestionsAnswered(answeredPassageQuestions: Int? = null): Boolean {
        val mandatoryQuestionsInSection = viewModel.mandatoryQuestionsInSection
        val totalQuestionsInSection = viewModel.totalQuestionsInSection
        if (mandatoryQuestionsInSection == totalQuestionsInSection) {
            return false
        }
        return if (answeredPassageQuestions == null) {
            // Example: 5 mandatory of 10, 5 attempted and the current question unanswered gives
            // true; if the current question is already answered it gives false, so revisiting it
            // is allowed.
            viewModel.attemptedQuestionsInSection >= viewModel.mandatoryQuestionsInSection && isQuestionAnswered().not()
        } else {
            // For a passage the caller's count of answered sub-questions is added: 3 attempted
            // plus 2 gives 5, which meets a limit of 5.
            viewModel.attemptedQuestionsInSection + answeredPassageQuestions >= viewModel.mandatoryQuestionsInSection
        }
    }

    /**
     * Shows the section limit message whenever the limit is reached outside solution mode.
     */
    fun showMandatoryQuestionsAttemptedToast(answeredPassageQuestions: Int? = null) {
        if (isForShowingSolutions.not() && isMandatoryQuestionsAnswered(answeredPassageQuestions)) {
            Toast.makeText(
                context,
                "You can only attempt ${viewModel.mandatoryQuestionsInSection} questions out of ${viewModel.totalQuestionsInSection} in this section",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
     */
    private fun enablePrevButton(enable: Boolean) {
        if (enable) {
            requireView().findViewById<LinearLayout>(R.id.prev_btn).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.prev_btn).visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the question list, instructions icon and navigation bar while section instructions are
     * shown, and restores them otherwise.
     */
    fun showSectionInstructionScreen(show: Boolean) {
        if (show) {
            requireView().findViewById<TextView>(R.id.questions_tv).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.instruction_iv).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.questions_nav).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.questions_tv).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.instruction_iv).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.questions_nav).visibility = View.VISIBLE
        }
    }

    /**
     * Label for the end of the test: "Finish" with immediate feedback, "Save & Finish" otherwise,
     * and "Next" in solution mode.
     */
    fun showSaveAndFinish() {
        if (isForShowingSolutions) {
            requireView().findViewById<AppCompatButton>(R.id.save_next_btn).text = "Next"
            return
        }
        requireView().findViewById<AppCompatButton>(R.id.save_next_btn).text =
            "${if (isImmediateFeedback()) "" else "Save & "}Finish"
    }

    /**
     * Example: immediate feedback on a middle question gives "Next"; deferred feedback on the last
     * question gives "Save & Finish".
     */
    fun showSaveAndNext() {
        if (isForShowingSolutions) {
            requireView().findViewById<AppCompatButton>(R.id.save_next_btn).text = "Next"
            return
        }
        requireView().findViewById<AppCompatButton>(R.id.save_next_btn).text =
            "${if (isImmediateFeedback()) "" else "Save & "}${if (isLastQuestion()) "Finish" else "Next"}"
    }

    /**
     * True when the single question's sequence number, or the passage's last sub-question number,
     * equals lastQuestion; example: 20 questions and a passage covering 18 to 20 gives true.
     */
    fun isLastQuestion(): Boolean {
        log("${viewModel.questionDetails.value?.questionAttempt?.question?.questionInfo?.seqNo} ${viewModel.questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.last()?.seqNo} $lastQuestion")
        if (viewModel.questionDetails.value?.questionAttempt?.question?.questionInfo?.seqNo == lastQuestion) {
            return true
        }
        if (viewModel.questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.last()?.seqNo == lastQuestion) {
            return true
        }
        return false
    }

    /**
     * Passage screens keep the instructions icon visible; single-question screens hide it.
     */
    fun showPassageFragment() {
        showSectionInstructionScreen(false)
        requireView().findViewById<ImageView>(R.id.instruction_iv).visibility = View.VISIBLE
        updateFragment(passageFragment)
    }

    fun showQuestionFragment() {
        showSectionInstructionScreen(false)
        requireView().findViewById<ImageView>(R.id.instruction_iv).visibility = View.GONE
        updateFragment(questionFragment)
    }

    /**
     * The old child is removed synchronously with commitNow before the new one is committed, so
     * two question fragments never sit in the container together.
     */
    fun updateFragment(fragment: Fragment?) {
        if (currentFragment != null) {
            childFragmentManager.beginTransaction().remove(currentFragment!!).commitNow()
        }
        currentFragment = fragment

        childFragmentManager.beginTransaction().replace(R.id.test_fragment, currentFragment!!)
            .commit()
    }

    /**
     * Applies the warning or normal timer colours from isTimeWarningMode; called on view creation
     * and when the warning starts.
     */
    fun updateTimeStyle() {
        if (isTimeWarningMode) {
            showWarningTimeStyle()
        } else {
            showNormalTimeStyle()
        }
    }

    fun showWarningTimeStyle() {
        val statusBar = requireView().findViewById<LinearLayout>(R.id.status_bar)
        statusBar?.setBackgroundResource(R.drawable.warning_bg)
        val clockIV = requireView().findViewById<ImageView>(R.id.clock_iv)
        clockIV?.imageTintList = ColorStateList.valueOf(darkColor)
        val timerTV = requireView().findViewById<TextView>(R.id.timer_tv)
        timerTV?.setTextColor(darkColor)
    }

    fun showNormalTimeStyle() {
        val statusBar = requireView().findViewById<LinearLayout>(R.id.status_bar)
        statusBar?.setBackgroundColor(blue)
        val clockIV = requireView().findViewById<ImageView>(R.id.clock_iv)
        clockIV?.imageTintList = ColorStateList.valueOf(Color.WHITE)
        val timerTV = requireView().findViewById<TextView>(R.id.timer_tv)
        timerTV?.setTextColor(Color.WHITE)
    }

    private fun showTenMinWarning() {
        try {
            NavigationUtils.showDialog(requireActivity(), DialogType.TEN_MIN_TEST_WARNING_DIALOG, hashMapOf<String, Any>(), null)
        } catch (e: Exception){}
    }

    /**
     * Needs both quiz code and attempt id; in solution mode it closes the screen instead of asking
     * to end the test.
     */
    fun openEndTestBottomSheet() {
        if (viewModel.quizCode != null && viewModel.attemptId != null) {
            if (isForShowingSolutions) {
                activity?.let {
                    requireActivity().onBackPressed()
                }
                return
            }
            try {
                // The sheet's answer decides the path: ending opens the test-ended sheet as a
                // manual end, resuming only sends the resume event.
                endTestBottomSheet  = EndTestBottomSheet.newInstance(viewModel.quizCode!!, viewModel.attemptId!!) {
                    shouldEndTest ->
                    if (shouldEndTest) {
                        addEndTestClickEvent()
                        try {
                            openTestEndedBottomSheet(true)
                        } catch (e:Exception){}
                    } else {
                        addResumeTestClickEvent()
                    }
                }
                endTestBottomSheet?.show(requireActivity().supportFragmentManager, "endTestBottomSheet")
            } catch (e: Exception) { }
        }

    }

    /**
     * The flag tells the ended sheet whether the user ended the test or the time ran out.
     */
    fun openTestEndedBottomSheet(isEndTestClicked: Boolean) {
        if (viewModel.quizCode != null && viewModel.attemptId != null) {
            try {
                testEndedBottomSheet  = TestEndedBottomSheet.newInstance(viewModel.quizCode!!, viewModel.attemptId!!, this, isEndTestClicked)
                testEndedBottomSheet?.show(requireActivity().supportFragmentManager, "test_instruction_bottom_fragment")
            } catch (e: Exception) {}
        }
    }

    /**
     * Uses the other TestEndedBottomSheet factory overload for a test ended by the server.
     */
    fun openTestEndedByServerBottomSheet() {
        if (viewModel.quizCode != null && viewModel.attemptId != null) {
            try {
                testEndedBottomSheet  = TestEndedBottomSheet.newInstance(viewModel.quizCode!!, viewModel.attemptId!!, true, this)
                testEndedBottomSheet?.show(requireActivity().supportFragmentManager, "test_instruction_bottom_fragment")
            } catch (e: Exception) {}
        }
    }

    /**
     * Falls back to an empty quiz code and attempt id 0 when the view model has none yet.
     */
    override fun openInstructionBottomSheet() {
        try {
            testInstructionsBottomSheet  = TestInstructionsBottomSheet.newInstance(viewModel.quizCode ?: "",viewModel.attemptId ?: 0)
            testInstructionsBottomSheet?.show(requireActivity().supportFragmentManager, "test_instruction_bottom_fragment")
        } catch (e: Exception) {}
    }

    override fun showLoading(show: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.progress_bar)?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun goBack() {
        try {
            requireActivity().onBackPressed()
        } catch (e: Exception) {
        }
    }

    /**
     * Called by the section instructions when the user starts; the view model loads the question
     * for the saved attempt state, which reaches observe().
     */
    override fun navigateFromSectionInstructionToTest() {
        viewModel.getAttemptStateQuestion(requireContext())
    }

    /**
     * Rebuilds the shared map and sends a question click event with the optional previous and new
     * question numbers.
     */
    fun questionClickEvent(
        prev: Int?,
        current: Int?
    ) {
        addUserAndDeviceEvents()
        if (prev != null)
            map["Previous_Question_Number"] = "" + prev
        if (current != null)
            map["Question_Number"] = "" + current
        addCleverTapEventName("Question_Click")
    }

    /**
     * Submits with the current analytics map; immediate and deferred feedback also trigger
     * evaluation, and any failure is ignored.
     */
    fun submitQuiz(isEndTestClickManually: Boolean) {
        try {
            viewModel.submitQuiz(requireContext(), map, isEndTestClickManually)
            if (feedbackBehaviour == TestTimeUtils.IMMEDIATE_FEEDBACK ||
                feedbackBehaviour == TestTimeUtils.DEFERRED_FEEDBACK
            ) {
                viewModel.evaluateQuiz(requireContext())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Dismisses every open sheet and stops the countdown, so onResume's status check starts a
     * fresh timer with the server's remaining time.
     */
    override fun onPause() {
        super.onPause()
        log("onPause")
        questionsInfoBottomSheet?.dismiss()
        endTestBottomSheet?.dismiss()
        testEndedBottomSheet?.dismiss()
        testInstructionsBottomSheet?.dismiss()
        countdownTimer?.cancel()
        try {
            viewModel.saveAttemptState(requireContext())
        } catch (e:Exception){}
        val question = viewModel.questionDetails.value
        val questionId = question?.questionAttempt?.question?.questionId
        // Time spent on the current question is reported only while a question is loaded and the
        // fragment is attached.
        if (questionId != null && context != null) {
            viewModel.updateQuestionTiming(requireContext(), questionId)
        }
    }

    fun isImmediateFeedback() = feedbackBehaviour == TestTimeUtils.IMMEDIATE_FEEDBACK

    /**
     * Answers lock in solution mode, and with immediate feedback once the question has a submitted
     * answer.
     */
    fun isAnswerNonEditable(): Boolean {
        return isForShowingSolutions || (isImmediateFeedback() && isQuestionAnswered())
    }

    /**
     * With immediate feedback the main button reads "Submit" while an unsent answer exists and
     * "Next" otherwise; other modes keep the current label.
     */
    fun answered(answered: Boolean) {
        log("ANSWERED $answered")
        if (isImmediateFeedback()) {

            if (isQuestionAnswered()) {
                requireView().findViewById<AppCompatButton>(R.id.save_next_btn).text = "Next"
            }
            requireView().findViewById<AppCompatButton>(R.id.save_next_btn).text =
                if (answered) "Submit" else "Next"
        }
    }

    /**
     * True when any passage sub-question has no server response summary but its adapter already
     * returns an answer, meaning the press must submit instead of moving on.
     */
    fun hasToSubmitAnyNewAnswers(): Boolean {

        viewModel.questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.forEach {
            val answered = it.attempt?.responseSummary != null
            val adapterMap = passageFragment?.passageQuestionsAdapter?.adapterMap
            val adapter = adapterMap?.get(it)
            val answer = adapter?.invoke()
            log( "adapterMap ANSWERED ${it.seqNo} -> $answered $answer")
            if (!answered && answer != null) {
                return true
            }
        }

        return false
    }

    fun isQuestionAnswered(): Boolean {
        return TestTimeUtils.isQuestionAnswered(viewModel.questionDetails.value)
    }

    /**
     * A failure such as an index beyond the sub-question list gives false.
     */
    fun isPassageQuestionAnswered(index: Int): Boolean {
        return try {
            val question = viewModel.questionDetails.value
            val responseSummary = question?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.get(index)?.attempt?.responseSummary
            val response = responseSummary != null
            return response
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Asks the shown child fragment for its answer state; when neither is shown, such as on
     * instructions, it counts as answered.
     */
    fun isAnswered(): Boolean {
        if (currentFragment == passageFragment) {
            return passageFragment?.isAnswered() ?: return false
        }
        if (currentFragment == questionFragment) {
            return questionFragment?.isAnswered() ?: return false
        }
        return true
    }

    /**
     * For a passage the number of its first sub-question is returned; null when neither question
     * screen is shown.
     */
    fun getQuestionNumber(): Int? {
        var questionInfo: QuestionInfo? = null
        if (currentFragment == passageFragment) {
            return viewModel.questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.first()?.seqNo

        }
        if (currentFragment == questionFragment) {
            questionInfo = viewModel.questionDetails.value?.questionAttempt?.question?.questionInfo
            return questionInfo?.seqNo
        }
        return null
    }


    /**
     * Builds an analytics event from the button label; labels without a matching name, such as
     * "Finish" or "Submit", send nothing.
     */
    fun addNextBtnClickEvent(text: String) {
        addUserAndDeviceEvents()
        val number = getQuestionNumber()
        val section = viewModel.questionDetails.value?.questionAttempt?.section?.name ?: ""

        val subject = viewModel.questionDetails.value?.questionAttempt?.question?.questionInfo?.question?.baseSubjectCode ?: viewModel.questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.question?.baseSubjectCode ?: ""
        val answered: Boolean = isAnswered()

        if (number != null)
            map["Question_Number"] = "" + number
        if (section != "")
            map["Section"] = "" + section
        if (subject != "")
            map["Subject"] = "" + subject

        var funName = ""
        when (text) {
            "Save & Next" -> {
                funName = "Save_And_Next"
            }
            "Next" -> {
                funName = "Next_Click"
            }
            "Save & Finish" -> {
                funName = "Save_And_Finish"
            }
            "previous" -> {
                funName = "Previous_Click"
            }
        }
        if (funName == "")
            return

        // Every event except Next_Click also records whether the current question has an answer.
        if (funName != "Next_Click") {
            map["What_Option_Did_The_Student_Give"] = "" + answered
        }

        // Finishing records the end time of the test; the other events record the click time.
        if (funName == "Save_And_Finish")
            map["End_Time_Of_TheTest"] = "" + Date(System.currentTimeMillis())
        else
            map["Time_Of_The_Click"] = "" + Date(System.currentTimeMillis())

        addCleverTapEventName(funName)
    }

    fun addEndTestClickEvent() {
        addUserAndDeviceEvents()
        map["Time_When_The_End_Test_Is_Clicked"] = "" + Date(System.currentTimeMillis())
        addCleverTapEventName("End_Test_Click")
    }

    fun addResumeTestClickEvent() {
        addUserAndDeviceEvents()
        map["Time_When_The_Resume_Test_Is_Clicked"] = "" + Date(System.currentTimeMillis())
        addCleverTapEventName("Resume_Test")
    }

    fun addHeaderEndTestClickEvent() {
        addUserAndDeviceEvents()
        map["Time_When_The_End_Test_Is_Clicked_From_Header"] = "" + Date(System.currentTimeMillis())
        addCleverTapEventName("End_Test_Header")
    }

    /**
     * The given map becomes the shared payload and is then cleared and refilled with user, device,
     * course and test fields.
     */
    override fun addBasicCleverTapEvents(map: HashMap<String, Any>) {
        this.map = map
        addUserAndDeviceEvents()
    }

    /**
     * Sends the shared map as it stands, so callers build it with addUserAndDeviceEvents and their
     * own keys first.
     */
    fun addCleverTapEventName(eventName: String) {
        CTAnalytics.getInstance().trackEvents(eventName, map)
    }


    /**
     * Clears the shared map and refills it with user, device, course and test fields; empty values
     * are left out.
     */
    fun addUserAndDeviceEvents() {
        map.clear()
        var id = ""
        var email = ""
        var phone = ""
        var deviceType = ""
        var userName = ""
        // Values read before a failure are kept, the remaining ones stay empty
        try {
            val preferencesManager: PreferenceManager? =
                CaldeVioSDK.getInstance().preferenceManager
            if (preferencesManager != null) {
                id = preferencesManager.userId
                email = preferencesManager.email
                phone = preferencesManager.phoneNumber
                val firstName = preferencesManager.loggedUser.firstName ?: ""
                val lastName = preferencesManager.loggedUser.lastName ?: ""
                // Full name when both parts exist, otherwise whichever part exists, otherwise the
                // stored user name.
                userName = if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                    "$firstName $lastName"
                } else if (firstName.isNotEmpty()) {
                    firstName
                } else if (lastName.isNotEmpty()) {
                    lastName
                } else {
                    val storedUserName: String = preferencesManager.userName
                    if (storedUserName.isNotEmpty()) preferencesManager.userName else ""
                }
                deviceType = UiUtils.getClientType()
            }
        } catch (ignore: Exception) {
        }
        if ("" != id) map["User_ID"] = id
        if ("" != email) map["User_Email"] = email
        if ("" != phone) map["User_Phone_Number"] = phone
        if ("" != deviceType) map["Device_Type"] = deviceType
        if ("" != userName) map["User_Name"] = userName

        if ("" != courseId) map["Course_ID"] = "" + courseId
        if ("" != courseName) map["Course_Name"] = "" + courseName

        if (testType != "") map["Test_Type"] = "" + testType
        // Always set; a missing content_id is recorded as the text "null".
        map["Test_ID"] = mBundle?.getString("content_id").toString()
        if (quizName != "") map["Test_Name"] = "" + quizName

        AppLog.e("addUserAndDeviceEvents","++++++++++$map")

    }


    /**
     * Ends polling, marks the activity result OK and shows a non-cancelable loading dialog for
     * 5000 ms before leaving the screen.
     */
    fun showLoadingDialog() {
        pollApi?.end()
        try {
            activity?.setResult(Activity.RESULT_OK)
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.dialog_loading_reports)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    if (dialog.isShowing)
                        dialog.dismiss()
                } catch (e: Exception){}
                if (context == null) return@postDelayed
                // Post-quiz feedback with a content id reopens the content through ApiUtil; other
                // reports open the test report screen in a new HelperActivity; without reports the
                // activity just finishes.
                if (openReports) {
                    val contentId = mBundle?.getString("content_id")
                    if (feedbackBehaviour != null && feedbackBehaviour == TestTimeUtils.POST_QUIZ && contentId != null) {
                        ApiUtil.getContentDetailsAndOpenTest(
                            requireContext(),
                            viewModel.viewModelScope,
                            contentId,
                            courseId,
                            map,
                            null
                        ) {
                            showLoading(false)
                        }
                    } else {
                        activity?.finish()
                        val intent = HelperActivity.newIntent(requireContext())
                        intent.putExtra("event_name", "Test")
                        intent.putExtra("quiz_code", viewModel.quizCode)
                        intent.putExtra("quiz_id", viewModel.quizId)
                        intent.putExtra("event_status", mBundle?.getString("event_status"))
                        intent.putExtra("exam_id", "${viewModel.quizCode}")
                        intent.putExtra("screen_type", ScreenType.TEST_REPORT_FRAGMENT)
                        intent.putExtra("feedbackBehaviour", feedbackBehaviour)
                        intent.putExtra("max_attempts", mBundle?.getInt("max_attempts"))
                        intent.putExtra("show_last", true)
                        intent.putExtra("course_id", courseId)
                        startActivity(intent)
                    }
                } else {
                    activity?.finish()
                }
            }, 5000)
        } catch (e: Exception){}
    }

    override fun onStart() {
        super.onStart()
        log("onStart")
    }

    /**
     * Every resume outside solution mode with internet asks for the quiz status, whose response
     * restarts the timer or ends the test.
     */
    override fun onResume() {
        super.onResume()
        if (ValidatorUtils.hasInternet(context) && isForShowingSolutions.not()) {
            viewModel.checkQuizStatus(requireContext(), viewModel.quizCode ?: "")
        }
    }

    companion object {

        val TAG: String = TestTimeFragment::class.java.simpleName

        /**
         * The bundle becomes the fragment's arguments, so it is read again in onViewCreated after
         * recreation.
         */
        fun newInstance(bundle: Bundle): TestTimeFragment {
            return TestTimeFragment().apply {
                arguments = bundle
            }
        }
    }
}
