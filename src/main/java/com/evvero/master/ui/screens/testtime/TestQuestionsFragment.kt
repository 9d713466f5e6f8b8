/*
 * Shows one test question inside a parent TestTimeFragment and collects the user's response so it
 * can be submitted. Once the view exists, updateQuestion reads questionInfo, which is derived from
 * questionDetails, and picks a layout by question type: a text input, an option list driven by
 * OptionsAdapter, or a drag-and-drop layout built by the two inner helpers. In drag-and-drop,
 * FillBlankOptionsLayoutHelper owns the draggable options and the current tap selection.
 * FillBlankQuestionLayoutHelper owns the blanks and links options to them through setDragToDrop,
 * and both helpers share the same DraggableItem instances. Answer changes are reported upward
 * through answered(); isAnswered and getAnswer read the current view state back out, and onDestroy
 * tears down every WebView the fragment and its helpers created.
 */
package com.evvero.master.ui.screens.testtime

import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.SparseArray
import android.util.TypedValue
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evvero.master.R
import com.evvero.master.data.adapters.OptionsAdapter
import com.evvero.master.ui.screens.testinstructions.TestInstructionsBottomSheet
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.destroyCompletely
import com.evvero.master.utils.log
import com.evvero.master.utils.setHtml
import com.evvero.master.view.ReplaceLayout
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.test.QuizFlagQuestion
import com.caldevio.sdk.model.test.QuizReportQuestion
import com.caldevio.sdk.model.test.questiondetails.DragItem
import com.caldevio.sdk.model.test.questiondetails.DropItem
import com.caldevio.sdk.model.test.questiondetails.QuestionInfo
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class TestQuestionsFragment : Fragment() {
    var quizCode: String? = null
    var attemptId: Int? = null
    var quizId: Int? = null
    /**
     * Assigning this also recomputes questionInfo, so callers should set questionDetails rather
     * than questionInfo. All rendering reads questionInfo, so the value must be in place before
     * onViewCreated runs updateQuestion.
     */
    var questionDetails: QuizQuestionDetails? = null
        get() = field
        set(value) {
            field = value
            // A null anywhere along the chain leaves questionInfo null, and then updateQuestion
            // shows no type-specific layout.
            questionInfo = value?.questionAttempt?.question?.questionInfo
        }
    /**
     * Single source for everything the fragment renders and answers: type, text, options, drops,
     * drags, the saved attempt and solutions.
     */
    var questionInfo: QuestionInfo? = null
    private var testTimeFragment: TestTimeFragment? = null
    var mBundle: Bundle? = null
    var TAG = "TestQuestionsFragment"
    var selected = 1
    val optionAdapter = OptionsAdapter()
    var countdownTimer: CountDownTimer? = null
    /**
     * Loaded from the saved attempt in updateQuestion and used to pick the mark icon; the mark
     * click sends the inverse of this value.
     */
    var isFlagged: Boolean = false
    var testInstructionsBottomSheet: TestInstructionsBottomSheet? = null
    /**
     * Both helpers capture their FlexboxLayout when constructed, so they are created in
     * onViewCreated only after the flexbox fields have been looked up.
     */
    var questionHelper: FillBlankQuestionLayoutHelper? = null
    var optionsHelper: FillBlankOptionsLayoutHelper? = null
    var optionsRecyclerView: RecyclerView? = null
    var questionNumberTextView: TextView? = null
    var answerEditText: EditText? = null
    var clearInputButton: Button? = null
    var questionReplaceLayout: ReplaceLayout? = null
    var optionsReplaceLayout: ReplaceLayout? = null
    var questionTextView: WebView? = null
    var fillBlankOptionsFlexboxLayout: FlexboxLayout? = null
    var fillBlankQuestionFlexboxLayout: FlexboxLayout? = null
    var markImageView: ImageView? = null
    var reportImageView: ImageView? = null
    var positiveMarkTextView: TextView? = null
    var negativeMarkTextView: TextView? = null
    var solutionsTextView: WebView? = null
    var solutionsLayout: LinearLayout? = null
    var questionWebView: WebView? = null
    var scrollView: NestedScrollView? = null
    /**
     * Resolves the parent from parentFragment on every call, not from the field set by
     * setTestTimeFragment. It returns null when this fragment is not a child of a
     * TestTimeFragment, and every caller treats that null as "do nothing".
     */
    fun getTestTimeFragment(): TestTimeFragment? {
        return parentFragment as? TestTimeFragment
    }

    fun setTestTimeFragment(fragment: TestTimeFragment?) {
        testTimeFragment = fragment
    }

    /**
     * JSON keys shared by getAnswer, which writes the drag-and-drop answer, and fillBlank, which
     * parses a saved response in the same shape.
     */
    val DROP_ID = "dropId"
    val DRAG_ID = "dragId"
    val ANSWERS = "answers"
    var fillBlankOptionsLayout: LinearLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater!!.inflate(R.layout.fragment_test_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View lookups must finish before the helpers and updateQuestion below run, because those
        // read these fields.
        optionsRecyclerView = view.findViewById(R.id.options_rv)
        questionNumberTextView = view.findViewById(R.id.question_no_tv)
        answerEditText = view.findViewById(R.id.answer_et)
        clearInputButton = view.findViewById(com.caldevio.R.id.clear_btn)

        questionReplaceLayout = view.findViewById(R.id.question_rl)
        optionsReplaceLayout = view.findViewById(R.id.options_rl)


        questionTextView = view.findViewById(R.id.question_tv)
        fillBlankOptionsFlexboxLayout = view.findViewById(R.id.fill_blank_options_fl)
        fillBlankQuestionFlexboxLayout = view.findViewById(R.id.fill_blank_question_fl)
        markImageView = view.findViewById(R.id.mark_iv)
        reportImageView = view.findViewById(R.id.report_iv)
        positiveMarkTextView = view.findViewById(R.id.positive_mark_tv)
        negativeMarkTextView = view.findViewById(R.id.negative_mark_tv)
        solutionsTextView = view.findViewById(R.id.solution_wv)
        solutionsLayout = view.findViewById(R.id.solution_ll)

        questionWebView = view.findViewById(R.id.question_wv)

        scrollView = view.findViewById(R.id.scroll_view)

        fillBlankOptionsLayout = view.findViewById(R.id.fill_blank_options_layout)


        mBundle = arguments
        log(this, "getQuizDetails: $quizCode")

        optionsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        (optionsRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        optionsRecyclerView?.adapter = optionAdapter
        optionsHelper = FillBlankOptionsLayoutHelper()
        questionHelper = FillBlankQuestionLayoutHelper()


        // Logs the analytics event first, then asks the SDK to store the inverted flag. The SDK
        // call is skipped when the quiz code, attempt or question id is missing, and both
        // callbacks ignore the result; a sent request flips isFlagged and the icon.
        markImageView?.setOnClickListener {
            addBookmarkEvent(!isFlagged)
            log(
                this, "onViewCreated: $quizCode ${attemptId} ${questionInfo?.question?.id}"
            )
            if (quizCode != null && attemptId != null && questionInfo?.question?.id != null) {
                CaldeVioSDK.getNewInstance(requireContext())?.quizManager?.flagQuestion(
                    QuizFlagQuestion(
                        quizCode!!, attemptId!!, questionInfo?.question?.id!!, !isFlagged
                    ), TestTimeUtils.getCallback(
                        { _: String? -> },
                        { _: ErrorData -> }
                    )
                )
                isFlagged = !isFlagged
                markImageView?.setImageResource(if (isFlagged) R.drawable.ic_test_marked else R.drawable.ic_test_mark)
            }
        }
        reportImageView?.setOnClickListener {
            // Sends a report for this question with a fixed reason text. As with flagging, nothing
            // is sent unless all three ids are known, and success and failure are both ignored.
            if (quizCode != null && attemptId != null && questionInfo?.question?.id != null) {
                CaldeVioSDK.getNewInstance(requireContext())?.quizManager?.reportQuestion(
                    QuizReportQuestion(
                        quizCode!!, attemptId!!, questionInfo?.question?.id!!, true, "ques is wrong"
                    ), TestTimeUtils.getCallback(
                    { _: String? -> },
                    { _: ErrorData -> }
                )
                )
            }
        }
        requireView().findViewById<LinearLayout>(R.id.instruction_btn)?.setOnClickListener {
            // Missing ids fall back to an empty code and attempt 0, so the sheet always opens. The
            // sheet is kept in a field so onPause can dismiss it.
            testInstructionsBottomSheet = TestInstructionsBottomSheet.newInstance(quizCode ?: "", attemptId ?: 0)
            testInstructionsBottomSheet?.show(requireActivity().supportFragmentManager, "test_instruction_bottom_fragment")
        }

        // Text input counts as answered whenever it is non-empty. Because of this, the posted
        // setText in inputValue also reports the restored response upward.
        answerEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getTestTimeFragment()?.answered((s == null || s.isNotEmpty()))
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Option taps are reported upward with whatever answered state the adapter passes.
        optionAdapter.onAnswered = {
            getTestTimeFragment()?.answered(it)
        }

        // Runs after all listeners are attached, so restoring a saved answer already notifies the
        // parent.
        updateQuestion()
        if (getTestTimeFragment()?.isForShowingSolutions == true) {
            markImageView?.visibility = View.INVISIBLE
        }
        clearInputButton?.setOnClickListener {
            answerEditText?.setText("")
        }
    }

    /**
     * Fills the parent's shared event map before naming the event. The map therefore carries the
     * question number and whether the question currently has an answer when the bookmark or
     * unbookmark event is sent.
     */
    private fun addBookmarkEvent(markQuestion: Boolean) {
        getTestTimeFragment()?.addUserAndDeviceEvents()
        getTestTimeFragment()?.getQuestionNumber()?.let {
            getTestTimeFragment()?.map?.put(
                "Question_Number", "$it"
            )
        }
        (getTestTimeFragment()?.map?.put(
            "What_Is_The_Option_Given_If_Any_Option_Is_Given_To_The_Question", "${isAnswered()}"
        ))
        getTestTimeFragment()?.addCleverTapEventName(
            if (markQuestion) "Bookmark_Click"
            else "Unbookmark_Click"
        )
    }

    /**
     * Decides from the current widgets, not from the saved attempt. A missing type returns true
     * early, and so does any type not listed. Text types need non-empty text, option types ask the
     * adapter, and dragdrop needs at least one filled blank.
     */
    fun isAnswered(): Boolean {
        return when (questionInfo?.question?.type ?: return true) {
            "description" -> answerEditText?.text?.isNotEmpty() ?: false
            "shortanswer" -> answerEditText?.text?.isNotEmpty() ?: false
            "numerical" -> answerEditText?.text?.isNotEmpty() ?: false

            "multianswer" -> optionAdapter.isAnswered()
            "multichoice" -> optionAdapter.isAnswered()
            "truefalse" -> optionAdapter.isAnswered()
            "dragdrop" -> questionHelper?.isAnswered() == true

            else -> true
        }
    }

    /**
     * for test submit, returns a string for different question types
     * */
    fun getAnswer(): String? {
        // A missing type returns null before the when is evaluated.
        return when (questionInfo?.question?.type ?: return null) {
            "description" -> {
                // Trimmed text is returned only if something remains, so input made only of spaces
                // is submitted as null. The three text-based types share this rule.
                answerEditText?.text?.toString()?.trim().takeIf { !it.isNullOrEmpty() }
            }
            "shortanswer" -> {
                answerEditText?.text?.toString()?.trim().takeIf { !it.isNullOrEmpty() }
            }
            "numerical" -> {
                answerEditText?.text?.toString()?.trim().takeIf { !it.isNullOrEmpty() }
            }

            "multichoice" -> {
                optionAdapter.getAnswer()
            }
            "multianswer" -> {
                optionAdapter.getAnswer()
            }
            "truefalse" -> {
                optionAdapter.getAnswer()
            }
            "dragdrop" -> {   // {"answers":[{"dropId":..,"dragId":..}, ...]}

                // Only blanks that hold an option are written. For example, blank 4 holding option
                // 9 and an empty blank 5 give {"answers":[{"dropId":4,"dragId":9}]}.
                JsonObject().apply {
                    val answers = JsonArray()
                    questionHelper?.itemList?.forEach {
                        if (it.droppedItem == null) return@forEach
                        val item = JsonObject()
                        item.addProperty(DROP_ID, it.id)
                        item.addProperty(DRAG_ID, it.droppedItem?.id)

                        answers.add(item)
                    }
                    if (answers.size() == 0) {
                        // This non-local return exits getAnswer itself, so a drag-and-drop
                        // question with no filled blank submits null instead of an empty answers
                        // array.
                        return null
                    }
                    add(ANSWERS, answers)
                }.toString()
            }

            else -> null
        }
    }

    /**
     * Resets the shared widgets for the current question and then delegates by type. The
     * fill-blank options area is hidden first, and only the dragdrop path shows it again. Because
     * the adapter and edit text are reused, each branch resets the state it depends on.
     */
    private fun updateQuestion() {
        questionNumberTextView?.text = "${questionInfo?.seqNo} Question"
        val mark = questionInfo?.question?.defaultMark
        val negativeMark = questionInfo?.question?.penalty
        log(
            this, "updateQuestion: $mark $negativeMark"
        )
        // Only an explicit true counts as flagged; a missing attempt or flag reads as not flagged.
        isFlagged = questionInfo?.attempt?.flagged == true
        // In solutions mode the adapter both reveals answers and blocks taps. Later branches may
        // also disable clicks, but none of them re-enables clicks here.
        optionAdapter.showAnswer = getTestTimeFragment()?.isForShowingSolutions ?: false
        optionAdapter.disableClick = getTestTimeFragment()?.isForShowingSolutions ?: false
        markImageView?.setImageResource(if (isFlagged) R.drawable.ic_test_marked else R.drawable.ic_test_mark)

        // The mark labels use questionInfo.mark and negativeMark; the defaultMark and penalty read
        // above are only logged.
        positiveMarkTextView?.text = TestTimeUtils.toString('+', questionInfo?.mark)
        negativeMarkTextView?.text = TestTimeUtils.toString('-', questionInfo?.negativeMark)

        val questionType = questionInfo?.question?.type
        showFillBlank(false)
        if (questionType != null) {
            when (questionType) {
                "description" -> {
                    inputValue(questionType)
                }
                "shortanswer" -> {
                    inputValue(questionType)
                }
                "numerical" -> {
                    inputValue(questionType)
                }

                "multichoice" -> {
                    multiChoice()
                }
                "multianswer" -> {
                    multiChoice()
                }
                "truefalse" -> {
                    multiChoice()
                }
                "dragdrop" -> {
                    // Exceptions from building the drag-and-drop layout are logged and swallowed,
                    // so a malformed question leaves a partly built layout instead of crashing the
                    // screen.
                    try {
                        fillBlank()
                    } catch (e: Exception) {
                        log(
                            this, "$e"
                        )
                    }
                }
            }
        }

        // Solutions
        val textSolution = questionInfo?.solutions?.firstOrNull()?.solution?.textSolution
        // Only the first solution's text is shown. With no text solution the whole solution block
        // is removed from layout.
        if (textSolution != null) {
            solutionsLayout?.visibility = View.VISIBLE
            solutionsTextView?.setHtml(textSolution)
        } else {
            solutionsLayout?.visibility = View.GONE
        }
    }

    /**
     * Closes the instructions sheet and stops the countdown whenever the fragment leaves the
     * foreground. Clearing the timer reference means a later resume does not hold a cancelled
     * timer.
     */
    override fun onPause() {
        super.onPause()
        testInstructionsBottomSheet?.dismiss()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Used for multichoice, multianswer and truefalse. The saved selection is applied to the option objects
     * before they are handed to the adapter, so the adapter receives options with their selected
     * flags already set.
     */
    private fun multiChoice() {
        questionReplaceLayout?.show(R.id.multi_choice)
        optionsReplaceLayout?.show(R.id.options_rv)
        updateQuestionText()
        selectOptions()
        log(
            this, "${getTestTimeFragment()?.isImmediateFeedback()}"
        )
        // Multi-select is enabled only when isSingle is explicitly false; a missing setting means
        // single choice.
        optionAdapter.multiSelect = questionInfo?.settings?.multiChoiceSettings?.isSingle == false
        optionAdapter.ansNumbering = getTestTimeFragment()?.ansNumbering ?: "abc"
        optionAdapter.list = questionInfo?.answerOptions
        // Once the mandatory quota is met, taps are blocked, and the adapter is given a callback
        // that shows the parent's toast instead.
        if (getTestTimeFragment()?.isMandatoryQuestionsAnswered() == true) {
            optionAdapter.disableClick = true
            optionAdapter.showMandatoryQuestionsToast = {
                getTestTimeFragment()?.showMandatoryQuestionsAttemptedToast()
            }
        }

        if (getTestTimeFragment()?.isAnswerNonEditable() == true) {
            optionAdapter.disableClick = true
        }
    }

    /**
     * Restores the user's previous choice from responseSummary. With no options or no saved
     * response it returns before changing the adapter's feedback state. When immediate feedback is
     * on, a question that already has a response can no longer be changed.
     */
    fun selectOptions() {
        questionInfo?.answerOptions ?: return
        val select = questionInfo?.attempt?.responseSummary ?: return
        if (getTestTimeFragment()?.isImmediateFeedback() == true) {
            optionAdapter.disableClick = true
        }
        optionAdapter.showAnswer = (
            getTestTimeFragment()?.isImmediateFeedback() == true || getTestTimeFragment()?.isForShowingSolutions == true
        )
        val list = ArrayList<Int?>()
        // responseSummary is a comma-separated list of option ids. For example, "12, x, 15" yields
        // [12, 15], because parts that are not integers are skipped.
        select.split(",").forEach {
            try {
                val s = it.trim().toInt()
                list.add(s)
            } catch (_: Exception) {
            }
        }
        // Every option is set explicitly, so flags left over from an earlier binding are cleared.
        // If several options match, the last matching index is what the adapter records as last
        // selected.
        questionInfo?.answerOptions?.forEachIndexed { index, option ->
            if (option.id in list) {
                option.selected = true
                optionAdapter.lastSelected = index
            } else option.selected = false
        }
    }

    /**
     * Used for description, shortanswer and numerical. Sets the grading background, the clear
     * button, the restored text, the input type and filters, and editability, in that order. The
     * order matters because the last two checks override the input type chosen earlier.
     */
    private fun inputValue(questionType: String) {
        questionReplaceLayout?.show(R.id.multi_choice)
        optionsReplaceLayout?.show(R.id.input_ans_ll)
        val response = questionInfo?.attempt?.responseSummary
        // The correct, wrong or default background is applied only once there is a response or in
        // solutions mode; otherwise the edit text keeps its current background.
        if (response != null || getTestTimeFragment()?.isForShowingSolutions == true) {
            when (questionInfo?.attempt?.gradeStatus) {
                TestTimeUtils.isCorrect -> answerEditText?.setBackgroundResource(R.drawable.test_answer_correct)
                TestTimeUtils.isWrong -> answerEditText?.setBackgroundResource(R.drawable.test_answer_incorrect)
                else -> answerEditText?.setBackgroundResource(R.drawable.test_answer_default)
            }
        }
        if (getTestTimeFragment()?.isForShowingSolutions == true || (getTestTimeFragment()?.isImmediateFeedback() == true && response != null)) {
            clearInputButton?.visibility = View.GONE
        } else clearInputButton?.visibility = View.VISIBLE
        log(
            this, "RESPONSE $response"
        )
        // The restored text is applied on the view's message queue, so it lands after the input
        // type and filters below have been set, and it still fires the TextWatcher.
        answerEditText?.post {
            answerEditText?.setText(response ?: "")
        }
        // Filters are reset on every bind so a decimal filter from an earlier numerical question
        // does not remain on the shared edit text.
        answerEditText?.filters = emptyArray()
        val inputType = when (questionType) {
            "numerical" -> {
                val answerDataType = questionInfo?.settings?.numericalSettings?.answerDataType
                when (answerDataType) {
                    TestTimeUtils.isInteger -> {
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                    }
                    else -> {
                        // An unparseable or missing precision falls back to 1. For example,
                        // precision "2" builds the pattern with [0-9]{0,2} after the point.
                        val allowedDecimalLength =
                            try {
                                questionInfo?.settings?.numericalSettings?.precision?.toInt()
                            } catch (_: Exception) {
                                null
                            } ?: 1

                        answerEditText?.filters =
                            arrayOf(DecimalDigitsInputFilter(allowedDecimalLength))
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                }
            }
            else -> {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
        }
        log(
            this, "RESPONSE ${answerEditText?.text}"
        )
        updateQuestionText()
        answerEditText?.isFocusableInTouchMode = true
        // Once the mandatory quota is met and this question has no response, the keyboard is
        // blocked with TYPE_NULL and a tap shows the toast. Questions that already have a response
        // stay editable.
        if (getTestTimeFragment()?.isMandatoryQuestionsAnswered() == true && response == null) {
            answerEditText?.inputType = InputType.TYPE_NULL
            answerEditText?.setOnClickListener {
                if (getTestTimeFragment()?.isMandatoryQuestionsAnswered() == true) getTestTimeFragment()?.showMandatoryQuestionsAttemptedToast()
            }
        } else {
            answerEditText?.inputType = inputType
            answerEditText?.setOnClickListener(null)
        }
        // Checked last so that non-editable mode wins over every input type chosen above.
        if (getTestTimeFragment()?.isAnswerNonEditable() == true) {
            answerEditText?.inputType = InputType.TYPE_NULL
            answerEditText?.setOnClickListener(null)
        }
    }

    /**
     * Accepts or rejects each edit by matching the pattern against the text as it would stand
     * after this edit. Returning "" drops the
     * incoming characters, and returning null keeps them unchanged.
     */
    inner class DecimalDigitsInputFilter(digitsAfterZero: Int) : InputFilter {
        private val mPattern: Pattern = Pattern.compile(
            "-?[0-9]*((\\.[0-9]{0,${digitsAfterZero}})?)||(\\.)?"
        )

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            val matcher: Matcher = mPattern.matcher(result)
            if (!matcher.matches()) return ""
            return null
        }
    }

    /**
     * Builds the drag-and-drop layout in four steps. It marks this question in
     * dragDropShowToastList, clears both helpers, splits the question text into a prompt and a
     * sentence with blanks, and adds the draggable options. A saved response, if any, is then
     * replayed onto the blanks.
     */
    private fun fillBlank() {
        questionInfo?.seqNo?.let { dragDropShowToastList.put(it, true) }
        questionReplaceLayout?.show(R.id.fill_blank)
        optionsHelper?.removeAll()
        questionHelper?.removeAll()


        val questionText = questionInfo?.question?.questionText
        if (questionText != null) {
            showFillBlank(true)
            // Blanks look like "__3__". The prompt ends at the last newline before the first
            // blank. For example, in "Fill in:\nThe __1__ is red" the newline at index 8 precedes
            // the blank at 13, so the prompt is "Fill in:" and info starts at that newline.
            val infoStartIndex = pattern.find(questionText)?.range?.first ?: 0
            val questionLastIndex =
                questionText.subSequence(0, infoStartIndex).lastIndexOf('\n').takeIf {
                    it != -1
                } ?: 0

            val questionStr = questionText.substring(0, questionLastIndex)
            val info = questionText.substring(questionLastIndex)



            var lastEnd = 0

            val matchResults = pattern.findAll(info)
            questionWebView?.setHtml(questionStr)
            matchResults.forEach {
                try {
                    // Takes the first run of digits or asterisks in the match, so "__12__"
                    // gives 12. The thrown exception is caught below, which
                    // skips this blank and leaves lastEnd unchanged.
                    val numStr: Int =
                        numPattern.find(it.value)?.value?.toInt()
                            ?: throw Exception("$info for $it")

                    // Text between the previous blank and this one has its HTML stripped, newlines
                    // turned into spaces and is then split into words. Each word becomes its own
                    // view, so the flexbox can wrap the sentence word by word around the blanks.
                    info.subSequence(lastEnd, it.range.first).let { text ->
                        HtmlCompat.fromHtml(
                            text.toString().replace("\n", " "), HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString().trim().let { infoList ->
                            log(this, "TEXT $infoList")
                            infoList.split(" ").forEach { s ->
                                questionHelper?.addText(s)
                            }
                        }
                    }

                    // The blank is matched to a drop by choiceNumber, not by id. If no drop has
                    // that number, no blank view is added.
                    questionInfo?.drops?.find { drop ->
                        drop.choiceNumber == numStr
                    }?.let { drop ->
                        questionHelper?.addOption(drop)
                    }
                    // lastEnd moves past this blank so the next text slice starts right after it.
                    lastEnd = it.range.last + 1
                } catch (e: Exception) {
                    log(
                        this, e.message
                    )
                }
            }
            // Adds the text after the last blank as a single view without splitting it into words.
            questionHelper?.addText(info.subSequence(lastEnd, info.length).toString())
        }


        val responseSummary = questionInfo?.attempt?.responseSummary
        log(this, "getAnswer ${questionText?.length} $responseSummary")


        // for options layout
        log(
            this, "DRAGS ${questionInfo?.drags?.size}"
        )
        questionInfo?.drags?.let { DRAGS ->
            DRAGS.forEach { drag ->
                optionsHelper?.addOption(drag)
            }
        }


        // A saved response is replayed in two passes. First the stored JSON places options without
        // a grade. Then each drop's userDropAttempt places them again with its gradeStatus, so
        // that pass decides the final correct or wrong colouring.
        responseSummary?.let { ans ->
            questionInfo?.seqNo?.let { dragDropShowToastList.put(it, false) }

            try {
                // Malformed or non-JSON responses are ignored as a whole; any items already placed
                // before the failure stay placed.
                JsonParser.parseString(ans).asJsonObject.get(ANSWERS).asJsonArray.forEach {
                    it.asJsonObject.let { item ->
                        val dropId = item.get(DROP_ID).asInt
                        val dragId = item.get(DRAG_ID).asInt
                        questionHelper?.setDragToDrop(dragId, dropId)
                    }
                }
            } catch (_: Exception) {
            }


            questionInfo?.drops?.forEach { drop ->
                drop.userDropAttempt?.let {
                    if (it.dragId != null && it.dropId != null) {
                        questionHelper?.setDragToDrop(
                            it.dragId!!, it.dropId!!, it.gradeStatus
                        )
                    }
                }
            }
        }

    }

    /**
     * pattern finds blanks made of two underscores, optional digits and two underscores.
     * numPattern matches a run of digits or asterisks.
     */
    val pattern: Regex = "__\\d*__".toRegex()
    val numPattern: Regex = "[\\d*]+".toRegex()

    fun showFillBlank(show: Boolean) {
        fillBlankOptionsLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }


    fun updateQuestionText() {
        questionTextView?.setHtml(questionInfo?.question?.questionText)
    }


    /**
     * Does nothing when the fragment is detached or no view is given. The view is only used for
     * its window token.
     */
    fun hideKeyboard(view: View?) {
        val actv = activity ?: return
        if (view == null) return
        val imm: InputMethodManager =
            actv.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only option rows currently bound to visible positions are reached; off-screen holders are
     * not destroyed here.
     */
    fun destroyOptionsWebViews() {
        val layoutManager = optionsRecyclerView?.layoutManager as? LinearLayoutManager
        val firstVisible = layoutManager?.findFirstVisibleItemPosition()
        val lastVisible = layoutManager?.findLastVisibleItemPosition()
        if (firstVisible != null && lastVisible != null) {
            log(this, "destroyOptionsWebViews $firstVisible $lastVisible")
            for (position in firstVisible..lastVisible) {
                val holder = optionsRecyclerView?.findViewHolderForAdapterPosition(position)
                if (holder is OptionsAdapter.OptionViewHolder) {
                    holder.optionTextView.destroyCompletely()
                }
            }
        }
    }

    /**
     * Tears down the question and solution WebViews, the WebViews both helpers created, and the
     * visible option WebViews, and then asks the parent to log memory. The parent lookup can
     * already return null here, in which case the memory log is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        log(this, "onDestroy")
        questionWebView?.destroyCompletely()
        questionTextView?.destroyCompletely()
        solutionsTextView?.destroyCompletely()
        optionsHelper?.destroy()
        questionHelper?.destroy()
        destroyOptionsWebViews()
        getTestTimeFragment()?.getAvailableMemory("afterDestroy")
    }

    /**
     * Owns the draggable options shown under the sentence. It keeps itemList for id lookups from
     * the blanks helper and currentSelectedItem for the tap-to-place flow. The field initialisers
     * read the fragment's flexbox and activity, so an instance must be created only after the view
     * is bound.
     */
    inner class FillBlankOptionsLayoutHelper {
        var flexboxLayout: FlexboxLayout? = fillBlankOptionsFlexboxLayout
        /**
         * Each size prefers the dimension resource and otherwise converts dp using the screen
         * density. For example, at density 2.0 the fallback for _7dp is 14 px.
         */
        val density =
            activity?.resources?.displayMetrics?.density ?: 1.0f
        private val _7dp =
            activity?.resources?.getDimension(R.dimen._7swdp)?.toInt() ?: (7 * density).toInt()
        private val _130dp =
            activity?.resources?.getDimension(R.dimen._130swdp)?.toInt() ?: (130 * density).toInt()
        private val _25dp =
            activity?.resources?.getDimension(R.dimen._25swdp)?.toInt() ?: (25 * density).toInt()
        private val _5dp =
            activity?.resources?.getDimension(R.dimen._5swdp)?.toInt() ?: (5 * density).toInt()
        private val _6dp =
            activity?.resources?.getDimension(R.dimen._6swdp)?.toInt() ?: (6 * density).toInt()

        private val context: Context? = flexboxLayout?.context

        val itemList: ArrayList<DraggableItem> = ArrayList()
        var maxTextLength = 1

        /**
         * Set by a tap or a long press here. It is read and cleared by a blank's tap in
         * FillBlankQuestionLayoutHelper.
         */
        var currentSelectedItem: DraggableItem? = null
        var downTime: Long? = null
        private val MAX_TOUCH_DURATION: Long = 100
        private val MAX_LONG_TOUCH_DURATION: Long = 500
        private val handler = Handler()
        val webViewList = ArrayList<WebView>()

        /**
         * Builds one option chip, an icon followed by a WebView label, inside a bordered
         * LinearLayout. It registers the chip in itemList and attaches tap and long-press handling
         * before adding it to the flexbox.
         */
        fun addOption(dragItem: DragItem) {
            val linearLayout = LinearLayout(context).apply {
                gravity = Gravity.CENTER
                select(this, false)
                setPadding(_5dp, _5dp, _5dp, _5dp)
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(_7dp, _5dp, 0, 0)
                }
            }

            val imageView = ImageView(context).apply {
                setImageResource(R.drawable.ic_fill_blank_option)
                setPadding(_7dp, _7dp, _7dp, _7dp)
                layoutParams = LinearLayout.LayoutParams(
                    _25dp, _25dp
                )
            }
            linearLayout.addView(imageView)

            val textView = WebView(this@TestQuestionsFragment.requireContext()).apply {
                setPadding(0, 0, 0, 0)
                setHtml(dragItem.label)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                settings.builtInZoomControls = false
                settings.setSupportZoom(false)
                isVerticalScrollBarEnabled = false
                webViewList.add(this)
            }
            linearLayout.addView(textView)


            // A missing id falls back to the current list size; setDragToDrop and the saved JSON
            // match options by this id.
            val item = DraggableItem(
                dragItem.id ?: itemList.size, dragItem.choiceNumber, linearLayout, dragItem.label ?: ""
            )
            itemList.add(item)

            // tap selects the option so that it can be placed into a blank
            val onClick = object : View.OnClickListener {
                // Tapping the selected chip again deselects it. Tapping another chip moves the
                // highlight to that chip, and the previous highlight is always removed first.
                override fun onClick(v: View?) {
                    currentSelectedItem?.let { select(it.view, false) }
                    if (currentSelectedItem == item) {
                        currentSelectedItem = null
                    } else {
                        currentSelectedItem = item
                        select(linearLayout, true)
                    }
                }
            }
            // long press starts dragging the option
            val onLongClick = object : View.OnLongClickListener {
                // Starts a platform drag carrying the item as localState; the blank's drop
                // listener reads it back from the event. The clip text is only the label.
                override fun onLongClick(v: View?): Boolean {
                    currentSelectedItem = item
                    val data = ClipData.newPlainText("", item.label)
                    linearLayout.startDrag(data, MyDragShadowBuilder(linearLayout), item, 0)
                    return true
                }
            }
            // The WebView label handles its own timing because it consumes touches. A press of 100
            // ms or less counts as a tap, and holding for 500 ms starts the drag. For example,
            // down at 1000 and up at 1080 is a tap. Releasing at 1300 does nothing, while still
            // holding at 1500 starts the drag.
            textView.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = motionEvent.eventTime
                        handler.postDelayed({ onLongClick.onLongClick(view) }, MAX_LONG_TOUCH_DURATION)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Removes every pending callback on this shared handler, which cancels the
                        // scheduled long press.
                        handler.removeCallbacksAndMessages(null)
                        if (motionEvent.eventTime - (downTime
                                ?: 0L) <= MAX_TOUCH_DURATION
                        ) onClick.onClick(view)
                    }
                }
                true
            }

            imageView.setOnClickListener(onClick)
            imageView.setOnLongClickListener(onLongClick)
            flexboxLayout?.addView(linearLayout)
        }

        /**
         * Empties the flexbox and forgets the option list and WebView list. The WebViews are not
         * destroyed here.
         */
        fun removeAll() {
            flexboxLayout?.removeAllViews()
            webViewList.clear()
            itemList.clear()
        }

        fun select(layout: View, selection: Boolean) {
            layout.setBackgroundResource(
                if (selection) R.drawable.test_question_selected_stroke
                else R.drawable.edit_text_stroke
            )
        }

        fun destroy() {
            webViewList.forEach {
                it.destroyCompletely()
            }
        }


        /**
         * The shadow is the chip at full size with the finger at its centre; for example, a 200 x
         * 80 chip puts the touch point at 100, 40.
         */
        inner class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
            var v: View = v
            override fun onProvideShadowMetrics(size: Point, touch: Point) {
                val width = view.width
                val height = view.height
                size[width] = height
                touch[width / 2] = height / 2
            }

            override fun onDrawShadow(canvas: Canvas) {
                v.draw(canvas)
            }
        }
    }


    /**
     * Owns the sentence row: plain word views plus blank views that accept options. It links
     * options to blanks through setDragToDrop, and it captures its flexbox when constructed, like
     * the options helper.
     */
    inner class FillBlankQuestionLayoutHelper {
        var flexboxLayout: FlexboxLayout? = fillBlankQuestionFlexboxLayout
        /**
         * These sizes come from SimpleTooltipUtils.pxFromDp. viewHeight is shared by words and
         * blanks so they line up on one row height.
         */
        private val two = SimpleTooltipUtils.pxFromDp(2f).toInt()
        private val five = SimpleTooltipUtils.pxFromDp(5f).toInt()
        private val viewHeight = SimpleTooltipUtils.pxFromDp(38f).toInt()
        val density =
            activity?.resources?.displayMetrics?.density ?: 1.0f
        val _15dp =
            activity?.resources?.getDimension(R.dimen._15swdp)?.toInt() ?: (15 * density).toInt()
        val _20dp =
            activity?.resources?.getDimension(R.dimen._20swdp)?.toInt() ?: (20 * density).toInt()
        val _3dp =
            activity?.resources?.getDimension(R.dimen._3swdp)?.toInt() ?: (3 * density).toInt()
        val _120dp =
            activity?.resources?.getDimension(R.dimen._120swdp)?.toInt() ?: (120 * density).toInt()
        val _5dp =
            activity?.resources?.getDimension(R.dimen._5swdp)?.toInt() ?: (5 * density).toInt()

        val context: Context? = flexboxLayout?.context

        val itemList: ArrayList<DroppableItem> = ArrayList()


        fun removeAll() {
            flexboxLayout?.removeAllViews()
            webViewList.clear()
            itemList.clear()
        }

        fun addText(text: String) {
            flexboxLayout?.addView(getTextView(text))
        }
        val webViewList = ArrayList<WebView>()

        fun destroy() {
            webViewList.forEach { webView ->
                webView.destroyCompletely()
            }
        }

        /**
         * Builds one blank as a bordered row holding a WebView for the placed label and a cross
         * icon. Both stay hidden until text is set on the DroppableItem, and the blank is
         * registered in itemList under the drop id.
         */
        fun addOption(dropItem: DropItem) {
            val linearLayout = LinearLayout(context).apply {
                setBackgroundResource(R.drawable.fill_blank_stroke)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(five, two, 0, 0)
                }
                minimumHeight = viewHeight
                setPadding(two, two, two, two)
            }
            val webView = WebView(this@TestQuestionsFragment.requireContext())
            webView.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(five, two, 0, 0)
                    weight = 1f
                }

                settings.builtInZoomControls = false
                settings.setSupportZoom(false)
                isVerticalScrollBarEnabled = false
                webViewList.add(this)
            }
            linearLayout.addView(webView)

            val imageView = ImageView(context).apply {
                setImageResource(R.drawable.circle_cross)
                setVisibility(View.GONE)
                setPadding(_3dp, _3dp, _3dp, _3dp)
                layoutParams = LinearLayout.LayoutParams(_20dp, _20dp).apply {
                    setMargins(_5dp, 0, _5dp, 0)
                }
            }

            linearLayout.addView(imageView)

            // A missing drop id falls back to the list size, matching how options fall back.
            val item = DroppableItem(
                dropItem.id ?: itemList.size, dropItem.choiceNumber, linearLayout, webView, imageView
            )
            itemList.add(item)

            // tap places the selected option into this blank, or clears the blank
            val onClick = object : View.OnClickListener {
                // If an option is selected, it is placed here and the selection is cleared.
                // Otherwise tapping a filled blank empties it and shows the option again in the
                // options area. The answered state is then recomputed from all blanks.
                override fun onClick(v: View?) {
                    val selectedItem = optionsHelper?.currentSelectedItem
                    if (selectedItem != null) {
                        setDragToDrop(selectedItem.id, item.id)
                        optionsHelper?.select(selectedItem.view, false)
                        optionsHelper?.currentSelectedItem = null
                        getTestTimeFragment()?.answered(true)
                    } else if (item.droppedItem != null) {
                        item.droppedItem?.view?.visibility = View.VISIBLE
                        item.droppedItem = null
                        item.text = ""
                        linearLayout.setBackgroundResource(R.drawable.fill_blank_stroke)
                        getTestTimeFragment()?.answered(isAnswered())
                    }
                }
            }
            // receives an option dragged from the options layout
            val onDrag = object : View.OnDragListener {
                override fun onDrag(v: View?, event: DragEvent?): Boolean {
                    // Returning true for every event keeps this view registered for the drag,
                    // which the platform requires before it delivers ACTION_DROP. Drops whose
                    // localState is not a DraggableItem are refused.
                    if (event?.action == DragEvent.ACTION_DROP) {
                        val draggable = event.localState as? DraggableItem ?: return false
                        questionHelper?.setDragToDrop(draggable.id, item.id)
                        optionsHelper?.currentSelectedItem?.let { optionsHelper?.select(it.view, false) }
                        optionsHelper?.currentSelectedItem = null
                        getTestTimeFragment()?.answered(true)
                    }
                    return true
                }
            }

            linearLayout.setOnClickListener(onClick)
            linearLayout.setOnDragListener(onDrag)
            webView.setOnDragListener(onDrag)
            // The WebView swallows touches, so taps are detected manually; no long press is
            // handled on blanks.
            webView.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = motionEvent.eventTime
                    }
                    MotionEvent.ACTION_UP -> {
                        if (motionEvent.eventTime - (downTime
                                ?: 0L) <= MAX_TOUCH_DURATION
                        ) onClick.onClick(view)
                    }
                }
                true
            }

            flexboxLayout?.addView(linearLayout)
        }

        var downTime: Long? = null
        private val MAX_TOUCH_DURATION: Long = 100

        /**
         * Builds a single-line word label with the same height and margins as a blank, so words
         * and blanks sit on one baseline in the flexbox.
         */
        fun getTextView(text: String): TextView {
            val view = TextView(context)
            view.setHtml(text)
            view.typeface = ResourcesCompat.getFont(view.context, R.font.montserrat_semi_bold)
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, view.context.resources.getDimension(R.dimen._12swsp)
            )
            view.setTextColor(ContextCompat.getColor(view.context, R.color.darkGreyText))
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, viewHeight
            ).apply {
                setMargins(five, two, 0, 0)
            }
            return view
        }

        /**
         * True only when every blank holds an option; with no blanks it returns true.
         */
        fun isAllAnswered(): Boolean {
            itemList.forEach {
                if (it.droppedItem == null) return false
            }
            return true
        }

        /**
         * True when at least one blank holds an option; with no blanks it returns false.
         */
        fun isAnswered(): Boolean {
            itemList.forEach {
                if (it.droppedItem != null) return true
            }
            return false
        }

        /**
         * Finds the blank by dropId and the option by dragId, then stores the link, shows the
         * label and hides the option. Unknown ids leave the layout unchanged. The option is made
         * INVISIBLE rather than GONE, so the options row keeps its layout.
         */
        fun setDragToDrop(dragId: Int, dropId: Int, gradeStatus: String? = null) {
            log(
                this, "DRAG_AND_DROP setDragToDrop"
            )

            itemList.forEach { droppable ->
                if (droppable.id == dropId) {
                    optionsHelper?.itemList?.forEach { draggable ->
                        if (draggable.id == dragId) {
                            log(
                                this, "DRAG_AND_DROP gradeStatus: $gradeStatus"
                            )

                            // Colour depends on mode. In feedback or solutions mode a missing
                            // gradeStatus counts as wrong, so the first, ungraded replay pass
                            // paints red until the graded pass repaints. Otherwise an empty label
                            // keeps the plain stroke.
                            val isCorrect = gradeStatus == TestTimeUtils.isCorrect
                            droppable.droppedItem?.view?.visibility = View.VISIBLE
                            droppable.droppedItem = draggable
                            droppable.text = draggable.label
                            droppable.linearLayout.setBackgroundResource(
                                when (getTestTimeFragment()?.isImmediateFeedback() == true || getTestTimeFragment()?.isForShowingSolutions == true) {
                                    true -> {
                                        if (isCorrect) {
                                            R.drawable.fill_correct_green
                                        } else {
                                            R.drawable.fill_wrong_red
                                        }
                                    }
                                    false -> {
                                        if (draggable.label.isEmpty()) R.drawable.fill_blank_stroke
                                        else R.drawable.fill_blank
                                    }
                                }
                            )

                            draggable.view.setVisibility(View.INVISIBLE)
                        }
                    }
                }
            }
        }
    }

    /**
     * A data class, so equality compares every field including the view; the tap handler's
     * selection check relies on this equality.
     */
    data class DraggableItem(
        val id: Int,
        val choiceNumber: Int?,
        val view: View,
        var label: String,
        var dropped: Boolean = false
    )

    /**
     * Holds one blank and the option placed in it. Setting text also updates the visibility and
     * padding of the label and cross icon.
     */
    class DroppableItem(
        val id: Int,
        val choiceNumber: Int?,
        val linearLayout: LinearLayout,
        val view: WebView,
        val imageView: ImageView,
        var droppedItem: DraggableItem? = null
    ) {
        var text: String = ""
            set(value) {
                field = value
                view.setHtml(value)
                // An empty value hides the label while keeping its space and removes the cross;
                // any other value shows both and adds 10 px of right padding to the label.
                if (field.isEmpty()) {
                    view.visibility = View.INVISIBLE
                    imageView.visibility = View.GONE
                    view.setPadding(0, 0, 0, 0)
                } else {
                    view.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                    view.setPadding(0, 0, 10, 0)
                }
            }
    }

    /**
     * Keyed by question seqNo. fillBlank stores true when it builds a drag-and-drop question and
     * false once a saved response exists for it.
     */
    val dragDropShowToastList = SparseArray<Boolean>()

    companion object {
        fun newInstance(): TestQuestionsFragment {
            return TestQuestionsFragment()
        }
    }
}
