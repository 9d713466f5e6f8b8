/*
 * Runs the screen shown before a test. It reads the quiz code and related ids from the fragment
 * arguments, asks the view model for quiz details, and fills in the name, duration, question
 * count, type, per-subject marks table and HTML instructions. When the details arrive it fetches
 * the latest attempt and then the quiz status. Those two answers set the shared flags
 * isStartNewTestCase and isQuizAttemptIsAlsoError, which decide whether the start button begins a
 * new attempt or resumes the current one. The view model calls back through the navigator methods,
 * and both start paths end by launching HelperActivity with the collected extras and finishing the
 * host activity.
 */
package com.evvero.master.ui.screens.testinstructions

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.card.MaterialCardView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentTestInstructionsBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.screens.testreports.TestReportsFragment
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.Resource
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.TestConstantType
import com.evvero.master.utils.log
import com.evvero.master.utils.setHtml
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.test.QuizAttemptDetails
import com.caldevio.sdk.model.test.QuizDetailsResponse
import com.caldevio.sdk.model.test.Subject
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import java.io.Serializable
import java.util.Date

/**
 * Binds FragmentTestInstructionsBinding to TestInstructionsViewModel through BaseFragment and
 * receives the view model's navigation callbacks as a TestInstructionsNavigator.
 */
class TestInstructionsFragment : BaseFragment<FragmentTestInstructionsBinding, TestInstructionsViewModel>(),
    TestInstructionsNavigator {

    /**
     * Inside this class's methods an unqualified TAG resolves to this instance property rather
     * than the companion's TAG, so the log calls here use this text.
     */
    val TAG = "TestInstFragment"

    /**
     * Latest attempt returned by the view model; it is set only on a successful latest-attempt
     * response and is then the source of quizId.
     */
    var quizAttemptDetails: QuizAttemptDetails? = null

    /**
     * Attempt id passed to the test screen. Each response replaces it only when it carries a
     * non-null id, so a new attempt's id overrides the latest attempt's and a null keeps the
     * previous value.
     */
    var quizAttemptId: Int? = null
    /**
     * Course id from the arguments. startNewTest may reset it to null for quiz-zone launches, and
     * that value is then also what navigateTheIntent passes on.
     */
    var courseId: String? = null
    var quizId: Int? = null
    var quizCode: String? = null
    /**
     * Content id from the arguments, reported as Test_ID in analytics only when non-null.
     */
    var testID: String? = null
    /**
     * Seconds shown as the time left. It starts equal to the full limit from the quiz details, is
     * replaced by the status response's remaining time, and is then sent to the test screen.
     */
    var quizTimeRemainingInSec: Long = 0L
    var totalQuizTimeInSec: Long = 0L
    /**
     * Set once the status check succeeds for an attempt that is being continued; this class only
     * writes it.
     */
    var isInResumedState = false
    /**
     * Decides what the start button does in navigationToFlow: true creates a new attempt, false
     * continues the one in quizAttemptId. It is cleared on each view creation and set when the
     * latest attempt is finished, when the latest attempt could not be fetched, or after a new
     * attempt is created.
     */
    var isStartNewTestCase = false
    var isUserProgressCompleted: Boolean = false
    var isResultPending: Boolean = false
    var isPostQuizDuration: Boolean = false
    /**
     * True while the last latest-attempt request failed; both status observer branches read it to
     * switch to the new-attempt path.
     */
    var isQuizAttemptIsAlsoError: Boolean = false
    /**
     * Whether the attempt has a time limit, taken only from a successful status response and false
     * until then.
     */
    var isQuizHasTimer: Boolean = false
    var mBundle: Bundle? = null
    /**
     * Analytics properties. The map lives on the fragment, so keys from an earlier event stay in
     * it and are overwritten only when set again.
     */
    var map: HashMap<String, Any> = HashMap()

    companion object {
        val TAG: String = TestInstructionsFragment::class.java.simpleName
        // Held in the companion, so it is shared by every instance and reflects the value passed
        // to the latest newInstance call rather than anything stored per fragment.
        var isBottomSheet: Boolean = false
        // Creates the fragment with the given arguments; a null bundle leaves the new fragment's
        // arguments unchanged, which is null for a fresh fragment.
        fun newInstance(
            bundle: Bundle?,
            isBottomSheet: Boolean
        ): TestInstructionsFragment {
            this.isBottomSheet = isBottomSheet
            val fragment = TestInstructionsFragment()
            fragment.arguments = bundle ?: fragment.arguments
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 5

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_test_instructions

    /**
     * Each read asks ViewModelProvider, which returns the same instance for this fragment's scope,
     * and attaches this fragment as navigator again, so the navigator is always set before any
     * call through it.
     */
    override fun getViewModel(): TestInstructionsViewModel {
            val viewModel: TestInstructionsViewModel =
                ViewModelProvider(this, ViewModelProviderFactory()).get(TestInstructionsViewModel::class.java)
            viewModel.setNavigator(this@TestInstructionsFragment)
            return viewModel
        }

    /**
     * Arguments are read and the details request is sent before the observers are registered on
     * the view lifecycle. LiveData replays its latest value to a new observer, so a response that
     * lands in between is still delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBundle = arguments
        val marksTl = view.findViewById<TableLayout>(com.caldevio.R.id.marks_tl)
        isStartNewTestCase = false
        AppLog.e("testID", "CONTENT_ID : " + mBundle?.getString("content_id"))
        quizCode = mBundle?.getString("quiz_code")
        testID = mBundle?.getString("content_id")
        courseId = mBundle?.getString("course_id")
        viewModel.seedStart(mBundle)
        // Starts the request chain: the details observer then asks for the attempts and the latest
        // attempt, and that observer asks for the status.
        viewModel.getQuizDetails(requireContext(), quizCode ?: "0")


        // In bottom-sheet mode the footer and back arrow are hidden, and the main layout and
        // instruction scroller switch to full width and content height, so the sheet sizes to its
        // content.
        if (isBottomSheet) {
            requireView().findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.back_iv).visibility = View.GONE

            val layoutParams = requireView().findViewById<ConstraintLayout>(R.id.test_instr_main_layout).layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requireView().findViewById<ConstraintLayout>(R.id.test_instr_main_layout).requestLayout()

            val paramsC = requireView().findViewById<NestedScrollView>(R.id.instructions_cv).layoutParams
            paramsC.width = ViewGroup.LayoutParams.MATCH_PARENT
            paramsC.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requireView().findViewById<NestedScrollView>(R.id.instructions_cv).requestLayout()

        }

        // The evaluating card appears only when all three argument values agree: progress
        // "finished", result "pending" and post-quiz feedback, as for a finished attempt whose
        // results are not yet released.
        isUserProgressCompleted = mBundle?.getString("progress_status") == "finished"
        isResultPending = mBundle?.getString("test_result_status") == "pending"
        isPostQuizDuration = mBundle?.getString("feedbackBehaviour") == TestTimeUtils.POST_QUIZ
        if (isUserProgressCompleted && isPostQuizDuration && isResultPending) {
            requireView().findViewById<MaterialCardView>(R.id.evaluating_layout).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.start_btn).visibility = View.GONE
        }

        observeQuizDetails()
        // Status responses arrive after the latest-attempt observer asks for them. On success, a
        // pending latest-attempt error turns into the new-attempt path; otherwise the screen is in
        // resume mode and the evaluating card is hidden. Time values come from the attempt when
        // present: total 3600 and remaining 1200 make the label show 1200 seconds in minutes.
        viewModel.checkQuizStatusResponse.observe(viewLifecycleOwner) { it ->

            if (it is Resource.Success) {

                if (isQuizAttemptIsAlsoError)
                    isStartNewTestCase = true
                if (!isStartNewTestCase) {
                    isInResumedState = true
                    requireView().findViewById<MaterialCardView>(R.id.evaluating_layout).visibility = View.GONE
                }
                totalQuizTimeInSec = it.data?.attemptDetails?.totalQuizTimeInSec ?: totalQuizTimeInSec
                quizTimeRemainingInSec = it.data?.attemptDetails?.remainingTimeInSec ?: quizTimeRemainingInSec
                // A missing time-limit flag counts as no timer.
                isQuizHasTimer = it.data?.attemptDetails?.hasTimeLimit ?: false
                updateTimeLeftTextView()
                AppLog.e(TAG, "checkQuizStatusResponse: ${it.data}")
            } else if (it is Resource.Error) {
                AppLog.e(TAG, "checkQuizStatusResponseError: ${it.data}")
                if (isQuizAttemptIsAlsoError)
                    isStartNewTestCase = true
            }
        }
        // Result of startNewTest: success records the new attempt id and opens the test; failure
        // hides the spinner that startNewTest showed and toasts the server message.
        viewModel.startNewTestAttempt.observe(viewLifecycleOwner) { it ->

            if (it is Resource.Success) {
                // Kept true so that a later tap also follows the new-attempt path.
                isStartNewTestCase = true
                val newQuizAttemptId = it.data?.attemptDetails?.quizAttemptId
                quizAttemptId = newQuizAttemptId ?: quizAttemptId
                log(this, "QUIZ_ATTEMPT_ID_START $newQuizAttemptId")
                navigateTheIntent()
            } else if (it is Resource.Error) {
                val progressBar: ProgressBar? = requireView().findViewById<ProgressBar?>(R.id.progress_bar_loading)
                progressBar?.visibility = View.GONE
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Requests a new attempt and shows the spinner; the outcome arrives through the
     * startNewTestAttempt observer, not through this method. Any exception, such as from
     * requireView when no view is attached, is swallowed, so the tap then does nothing.
     */
    fun startNewTest() {
        try {
            val isCalledFromQuiz = (arguments?.getBoolean("from_quiz_zone", false) ?: false)
            // Launches from the quiz zone send no course id, and the field keeps that null for the
            // later navigation extras.
            courseId = if (isCalledFromQuiz) null else mBundle?.getString("course_id")
            log(this, "CourseID startNewTest from bundle: ${mBundle?.getString("course_id")}")
            viewModel.startNewQuizAttempt(requireContext(), quizCode ?: "", courceId = courseId)

            val progressBar: ProgressBar? = requireView().findViewById<ProgressBar?>(R.id.progress_bar_loading)
            progressBar?.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    /**
     * Each details response resets the start button, records the max attempts, requests the
     * attempt list and fills every header field. The time label starts from the full limit, so an
     * 1800-second limit shows 1800 seconds until a status response replaces it. The method then
     * registers the latest-attempt observer and requests that attempt, which leads on to the
     * status check.
     */
    fun observeQuizDetails() {
        viewModel.quizDetailsResponse.observe(viewLifecycleOwner) { it ->
            quizId = it.quizDetails?.quiz?.id
            updateButton(it)

            viewModel.maxAttempts = it.quizDetails?.quiz?.grade?.maxAttempts
            viewModel.getQuizAttempts(context, quizId)
            updateQuizName(it.quizDetails?.quiz?.name)
            totalQuizTimeInSec = it.quizDetails?.quiz?.timing?.timeLimit?.toLong() ?: 0L
            quizTimeRemainingInSec = totalQuizTimeInSec
            updateTimeLeftTextView()
            // Missing counts and types fall back to 0 and "Unknown" before formatting.
            requireView().findViewById<TextView>(R.id.test_number_of_questions).setText(UiUtils.getQuestionString(it.quizDetails?.quiz?.grade?.totalQuestions ?: 0))
            requireView().findViewById<TextView>(R.id.test_typeTV).setText(UiUtils.getTestType(it.quizDetails?.quiz?.generalInfo?.type ?: "Unknown"))
            addSubjectsToTable(it.quizDetails?.subjects)
            updateQuizInstructions(it.quizDetails?.quiz?.generalInfo?.instructions)

            observeQuizLatestAttemptDetails()
            viewModel.getQuizLatestAttemptDetails(requireContext(), quizId = quizId ?: 0)
        }
        viewModel.quizAttempts.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Sets the start button's state from the quiz status, matched ignoring case, and the user's
     * latest attempt status, matched exactly. Each call first hides the missed-test message and
     * makes the button visible and enabled, and any status outside the handled values keeps that
     * default. A finished attempt with no reattempt either hides the button for post-quiz feedback
     * or, outside a bottom sheet, opens the report screen at once and finishes this activity.
     */
    private fun updateButton(quizDetailsResponse: QuizDetailsResponse) {
        requireView().findViewById<TextView?>(R.id.missedTesterrorTV)?.visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.start_btn).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.isEnabled = true
        val userAttemptStatus = quizDetailsResponse.latestAttemptStatus ?: ""
        val quizStatus = quizDetailsResponse.quizDetails?.quiz?.generalInfo?.status ?: ""
        AppLog.e("updateButton ", "quizStatus : $quizStatus")
        AppLog.e("updateButton ", "userAttemptStatus : $userAttemptStatus")
        // A quiz that has not opened gets a disabled grey "Upcoming Test" button.
        when {
            quizStatus.equals("not-started", true) -> {
                requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.text = "Upcoming Test"
                requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.isEnabled = false
                requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor))
                requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.setBackgroundResource(R.drawable.button_grayout_fill)
            }

            // While the quiz is open the label follows the attempt: in progress continues,
            // finished offers a reattempt, and not-started starts.
            quizStatus.equals("started", true) -> {
                when (userAttemptStatus) {
                    "inprogress" ->
                        requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.text = "Continue Test"

                    "finished" -> {
                        // Only an explicit true allows a reattempt; null counts as none.
                        if (quizDetailsResponse.isReAttemptAvailable == true)
                            requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.text =
                                "Reattempt Test"
                        else {
                            requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.text =
                                "View Results"
                            val  isPostQuizBehaviour =
                                quizDetailsResponse.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour == TestTimeUtils.POST_QUIZ
                            // With post-quiz feedback the button is hidden instead of offering
                            // results.
                            if (isPostQuizBehaviour) {
                                requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.visibility = View.GONE
                            } else {
                                val feedbackBehaviour =
                                    quizDetailsResponse.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour
                                val isPostQuiz =
                                    quizDetailsResponse.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour == TestTimeUtils.POST_QUIZ
                                val isPending =
                                    quizDetailsResponse.quizDetails?.quiz?.resultReleaseStatus?.equals("pending")
                                        ?: false
                                // Outside a bottom sheet the report screen opens right away with
                                // the quiz, course and feedback extras, and the host activity is
                                // finished, so back does not return here. Inside a bottom sheet
                                // only the label changes.
                                if (!isBottomSheet) {
                                    val intent = HelperActivity.newIntent(context)
                                    intent.putExtra(
                                        "content_id", mBundle?.getString("content_id")
                                    )
                                    intent.putExtra("exam_id", quizCode)
                                    intent.putExtra("event_name", "Test")
                                    intent.putExtra("quiz_code", quizCode)
                                    intent.putExtra("event_status", quizStatus)
                                    intent.putExtra("course_id", courseId)
                                    intent.putExtra("feedbackBehaviour", feedbackBehaviour)
                                    intent.putExtra("screen_type", ScreenType.TEST_REPORT_FRAGMENT)
                                    intent.putExtra("quiz_id", quizDetailsResponse.quizDetails?.quiz?.id)
                                    intent.putExtra("max_attempts", quizDetailsResponse.quizDetails?.quiz?.grade?.maxAttempts)
                                    context?.startActivity(intent)
                                    activity?.finish()
                                }
                            }
                        }
                    }

                    "not-started" -> {
                        requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.text = "Start Test"

                    }
                }
            }

            // After the quiz closes, a user who never started sees a disabled Missed button plus
            // the missed-test message. A finished user gets the same post-quiz and report handling
            // as above, and an in-progress attempt keeps the default enabled button.
            quizStatus.equals("ended", true) -> {
                if (userAttemptStatus == "not-started") {
                    AppLog.e("updateButton", "MissedTest")
                    requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.isEnabled = false
                    requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.text = "Missed "
                    requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textcolor))
                    requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.setBackgroundResource(R.drawable.button_grayout_fill)
                    requireView().findViewById<TextView?>(R.id.missedTesterrorTV)?.visibility = View.VISIBLE
                } else if (userAttemptStatus == "finished") {
                    AppLog.e("updateButton", "finished ")
                    val isPostQuizBehaviour =
                        quizDetailsResponse.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour == TestTimeUtils.POST_QUIZ
                    if (isPostQuizBehaviour) {
                        requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.visibility = View.GONE
                    } else {
                        requireView().findViewById<AppCompatButton?>(R.id.start_btn)?.text = "View results"
                        val feedbackBehaviour =
                            quizDetailsResponse.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour
                        val isPostQuiz =
                            quizDetailsResponse.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour == TestTimeUtils.POST_QUIZ
                        val isPending =
                            quizDetailsResponse.quizDetails?.quiz?.resultReleaseStatus?.equals("pending")
                                ?: false
                        if (!isBottomSheet) {
                            val intent = HelperActivity.newIntent(context)
                            intent.putExtra(
                                "content_id", mBundle?.getString("content_id")
                            )
                            intent.putExtra("exam_id", quizCode)
                            intent.putExtra("event_name", "Test")
                            intent.putExtra("quiz_code", quizCode)
                            intent.putExtra("event_status", quizStatus)
                            intent.putExtra("course_id", courseId)
                            intent.putExtra("feedbackBehaviour", feedbackBehaviour)
                            intent.putExtra("screen_type", ScreenType.TEST_REPORT_FRAGMENT)
                            intent.putExtra("quiz_id", quizDetailsResponse.quizDetails?.quiz?.id)
                            intent.putExtra("max_attempts", quizDetailsResponse.quizDetails?.quiz?.grade?.maxAttempts)
                            context?.startActivity(intent)
                            activity?.finish()
                        }
                    }

                }
            }
        }
    }

    /**
     * Writes the remaining seconds as formatted by DateUtils.getMinutesFromSeconds; the label is
     * looked up as nullable, so a layout without it changes nothing.
     */
    private fun updateTimeLeftTextView() {
        requireView().findViewById<TextView?>(R.id.test_durationTV)?.text =
            DateUtils.getMinutesFromSeconds(quizTimeRemainingInSec)
    }

    /**
     * Handles the latest attempt. Success clears the error flag, keeps a non-null attempt id,
     * takes quizId from the attempt and marks a finished attempt for a fresh start. Both success
     * and error then request the quiz status, so the status observer always runs after these flags
     * are set.
     */
    private fun observeQuizLatestAttemptDetails() {
        viewModel.quizAttemptDetailsResponse.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {

                quizAttemptDetails = it.data
                isQuizAttemptIsAlsoError = false

                val latestQuizAttemptId = it.data?.attemptDetails?.quizAttemptId
                quizAttemptId = latestQuizAttemptId ?: quizAttemptId
                log(this, "QUIZ_ATTEMPT_ID ${latestQuizAttemptId}")
                quizId = quizAttemptDetails?.attemptDetails?.quizId
                val quizAttemptState = quizAttemptDetails?.attemptDetails?.state
                // A finished attempt cannot be continued, so the next tap creates a new one.
                if (quizAttemptState == TestConstantType.QUIZ_ATTEMPT_STATE_FINISHED.type) {
                    isStartNewTestCase = true
                }

                viewModel.checkQuizStatusResponse(requireContext(), quizCode ?: "")
                AppLog.e(TAG, "observeQuizLatestAttemptDetails: $quizAttemptDetails")
            } else if (it is Resource.Error) {
                isQuizAttemptIsAlsoError = true
                AppLog.e(TAG, "observeQuizLatestAttemptDetailsError: ${it.data as? ErrorData}")
                viewModel.checkQuizStatusResponse(requireContext(), quizCode ?: "")
            }
        }
    }

    private fun updateQuizInstructions(instructions: String?) {
        requireView().findViewById<TextView>(R.id.test_instructionTV).setHtml(instructions)
    }

    fun updateQuizName(quizName: String?) {
        requireView().findViewById<TextView?>(R.id.test_paper_nameTV)?.text = quizName
    }

    /**
     * Appends one row per subject with a divider after each, then a total row whose sections cell
     * is blank. For example, subjects with 30 questions and 120 marks and with 20 questions and 80
     * marks produce two rows, two dividers and a total of 50 and 200. Rows are added after
     * whatever the table already holds, and a null list adds nothing, not even the total.
     */
    fun addSubjectsToTable(subjects: List<Subject>?) {
        if (subjects == null)
            return
        AppLog.e(TAG, "addSubjectsToTable: $subjects")
        var questions = 0
        var marks = 0

        subjects.forEach { subject ->
            val subjectQuestions = subject.subject?.totalQuestions ?: 0
            // Missing counts are taken as zero both in the row and in the totals.
            val subjectMarks = subject.subject?.totalMarks?.toInt() ?: 0
            questions += subjectQuestions
            marks += subjectMarks
            requireView().findViewById<TableLayout>(R.id.marks_tl).addView(
                getTableRow(
                    subject = subject.subject?.name ?: "",
                    sections = subject.totalSections ?: 0,
                    question = subjectQuestions,
                    marks = subjectMarks
                )
            )
            requireView().findViewById<TableLayout>(R.id.marks_tl).addView(getTableRowBorder())
        }

        requireView().findViewById<TableLayout>(R.id.marks_tl).addView(
            getTableRow(
                subject = getString(R.string.total_text),
                sections = null,
                question = questions,
                marks = marks
            )
        )
    }

    /**
     * Builds a four-column row: the subject is left-aligned and capitalized, and the other cells
     * are centred. A null number becomes an empty cell, which is how the total row leaves sections
     * blank. The row height is fixed to the _40swdp dimension.
     */
    fun getTableRow(subject: String?, sections: Int?, question: Int?, marks: Int?): TableRow {
        val tableRow = TableRow(context)
        val paddingValue = getDimen(R.dimen._10swdp)
        tableRow.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
        tableRow.addView(getTableRowText(subject?.capitalize() ?: "", false))
        tableRow.addView(getTableRowText(sections?.toString() ?: ""))
        tableRow.addView(getTableRowText(question?.toString() ?: ""))
        tableRow.addView(getTableRowText(marks?.toString() ?: ""))

        val params = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDimen(R.dimen._40swdp))
        tableRow.layoutParams = params
        return tableRow
    }

    /**
     * Each cell gets weight 1, so the four columns share the row width equally.
     */
    fun getTableRowText(text: String, centerGravity: Boolean = true): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), R.color.test_grey
                )
            )
        )

        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.montserrat_semi_bold)
        if (centerGravity)
            textView.gravity = Gravity.CENTER
        // getDimension already returns pixels, so the size is set in pixel units and is not scaled
        // a second time.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.context.resources.getDimension(R.dimen._12swsp)
        )
        textView.layoutParams = TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
        )
        return textView
    }

    /**
     * Returns a divider row whose single weighted view is 1 dp high, converted to pixels, and
     * fills the row width.
     */
    fun getTableRowBorder(): TableRow {

        val tableRow = TableRow(context)

        val view = View(tableRow.context)
        view.layoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                SimpleTooltipUtils.pxFromDp(1F).toInt(),
                1f
            )

        view.setBackgroundColor(Color.parseColor("#ffeaecef"))
        tableRow.addView(view)

        val params = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tableRow.layoutParams = params
        return tableRow
    }

    /**
     * Returns the dimension in pixels, truncated toward zero by toInt.
     */
    fun getDimen(@DimenRes dimen: Int) = requireContext().resources.getDimension(dimen).toInt()

    /**
     * Called by the view model to toggle the loading spinner, the same one that startNewTest shows
     * and that navigation and attempt errors hide.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            val progressBar: ProgressBar? = view?.findViewById<ProgressBar?>(R.id.progress_bar_loading)
            progressBar?.visibility = View.VISIBLE
        } else {
            val progressBar: ProgressBar? = view?.findViewById<ProgressBar?>(R.id.progress_bar_loading)
            progressBar?.visibility = View.GONE
        }
    }

    override fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Entry point for the start button. The analytics event is sent first, while
     * isStartNewTestCase still names the chosen path, and then a new attempt is created or the
     * current one is continued.
     */
    override fun navigationToFlow() {
        addCleverTapEvents()
        if (isStartNewTestCase) {
            startNewTest()
        } else {
            navigateTheIntent()
        }
    }

    /**
     * Loads the navigation structure for the quiz code and attempt id, and builds the test-screen
     * intent only inside its callback, so the launch waits for that data. The remaining time and
     * timer flag come from the last status response, and the host activity finishes right after
     * the launch.
     */
    fun navigateTheIntent() {
        TestTimeUtils.getQuizNavInfo(requireContext(), quizCode, quizAttemptId) {
            // The sequence number of the last question stands for the total count; cloze questions keep it on their last child
            val lastQuestion = it?.subjects?.lastOrNull()?.sections?.lastOrNull()?.questions?.lastOrNull()
            val lastQuestionId = lastQuestion?.question?.seqNo
                ?: lastQuestion?.cloze?.childQuestions?.lastOrNull()?.seqNo

            requireView().findViewById<ProgressBar?>(R.id.progress_bar_loading)?.visibility = View.GONE
            val intent = HelperActivity.newIntent(context)
            // With CLEAR_TOP, an existing HelperActivity in the task has the activities above it
            // removed instead of another one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("screen_type", ScreenType.TEST)
            intent.putExtra("quiz_code", quizCode)
            intent.putExtra("quiz_id", quizId)
            intent.putExtra("course_id", courseId)
            intent.putExtra("quiz_name", requireView().findViewById<TextView>(R.id.test_paper_nameTV).text.toString())
            intent.putExtra("Test", viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.generalInfo?.type ?: "")
            log(this, "QUIZ_ATTEMPT_ID ${quizAttemptId}")
            intent.putExtra("quiz_answer_numbering", viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.flags?.answerNumbering)
            // The navigation object is passed whole as a Serializable, or null when the callback
            // got none.
            intent.putExtra("quiz_nav_object", it as Serializable?)
            intent.putExtra("quiz_attempt_id", quizAttemptId)
            intent.putExtra("content_id", mBundle?.getString("content_id"))
            intent.putExtra("content_name", viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.name)
            intent.putExtra("event_status", mBundle?.getString("event_status"))
            intent.putExtra("max_attempts", viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.grade?.maxAttempts)
            intent.putExtra("quiz_total_questions", lastQuestionId)
            intent.putExtra("quiz_remaining_sec", quizTimeRemainingInSec)
            intent.putExtra("is_has_time_limit", isQuizHasTimer)
            intent.putExtra("open_reports", mBundle?.getBoolean("open_reports"))
            intent.putExtra("feedbackBehaviour", viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour)
            // The request code lets onActivityResult recognise the reply from this screen.
            startActivityForResult(intent, TestReportsFragment.ReportsResultCode)
            activity?.finish()
        }
    }

    /**
     * Collects analytics properties and sends one event: Start_Test for a new attempt,
     * Continue_Click otherwise. The test timing is derived from the quiz open and close times,
     * with 0 standing in for missing ones.
     */
    fun addCleverTapEvents(){
        val testTiming = DateUtils.getTestTimingForAnalytics(
            viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.timing?.timeOpen ?: 0L,
            viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.timing?.timeClose ?: 0L
        )

        var userId: String = ""
        var userName: String = ""
        var userEmail: String = ""
        var userPhoneNumber: String = ""
        var deviceType: String = ""
        var courseName: String = ""
        val mapDataTest = ""
        val testType = viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.generalInfo?.type ?: ""

        // User details come from the SDK preferences. A missing preference manager or any
        // exception leaves the values not yet read empty, and empty values are not sent.
        try {
            val preferenceManager = CaldeVioSDK.getInstance().preferenceManager
            if (preferenceManager != null) {
                // Values are read in order; once one fails, it and all later ones stay empty
                userId = preferenceManager.getUserId()
                userEmail = preferenceManager.getEmail()
                userPhoneNumber = preferenceManager.getPhoneNumber()
                deviceType = UiUtils.getClientType()
                // The course name comes from the stored package_name preference; the SDK's course
                // name is used only when there is no context or that read gives null.
                courseName = context?.let { PreferencesUtils.getInstance(it).getStringPreference("package_name") } ?: preferenceManager.getCourseName()
                val firstName = preferenceManager.getLoggedUser().firstName ?: ""
                val lastName = preferenceManager.getLoggedUser().lastName ?: ""
                // Name choice: both names give "first last", a single name is used alone, neither
                // falls back to the stored user name, and otherwise the name is empty.
                userName = if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                    "$firstName $lastName"
                } else if (firstName.isNotEmpty()) {
                    firstName
                } else if (lastName.isNotEmpty()) {
                    lastName
                } else if (preferenceManager.getUserName().isNotEmpty()) {
                    preferenceManager.getUserName()
                } else {
                    ""
                }
            }
        }catch (e:Exception){
        }

        // Only present values are put. A zero duration, an empty type, timing or name, or a null
        // test id is left out, so the map may keep an older value for those keys.
        if(userId.isNotEmpty())map?.put("User_ID", userId)
        if(userEmail.isNotEmpty())map?.put("User_Email", userEmail)
        if(userPhoneNumber.isNotEmpty())map?.put("User_Phone_Number", userPhoneNumber)
        if(deviceType.isNotEmpty())map?.put("Device_Type", deviceType)
        if(userName.isNotEmpty())map?.put("User_Name", userName)
        if(mapDataTest != "")map?.put("Course_ID", "$mapDataTest")
        if(courseName.isNotEmpty())map?.put("Course_Name", "$courseName")
        if(totalQuizTimeInSec != 0L)map?.put("Duration", "$totalQuizTimeInSec")
        if(testType != "")map?.put("Test_Type", "$testType")
        if(testTiming != "")map?.put("Test_Timings", "$testTiming")
        if(testID != null)map?.put("Test_ID", "$testID")
        val testNameStr = requireView().findViewById<TextView>(R.id.test_paper_nameTV).text
        if(testNameStr != "")map?.put("Test_Name", "$testNameStr")

        val noOfQuestions = viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.grade?.totalQuestions
        // Always sent, as the text "null" when the question total is unknown.
        map?.put("Number_Of_Questions", "$noOfQuestions")
        // Time of this tap, formatted by Date.toString.
        map?.put("Start_Time_Of_The_Test", "${Date(System.currentTimeMillis())}")
        val eventName = if (isStartNewTestCase) "Start_Test" else "Continue_Click"
        CTAnalytics.getInstance().trackEvents(eventName,map)

    }
    /**
     * A RESULT_OK reply to the test screen's request code is passed on as the host activity's
     * result, so whoever opened that activity sees success.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log(this, "onActivityResult $requestCode $resultCode")
        if (requestCode == TestReportsFragment.ReportsResultCode && resultCode == Activity.RESULT_OK) {
            log(this, "onActivityResult true")
            activity?.setResult(Activity.RESULT_OK)
        }
    }

}
