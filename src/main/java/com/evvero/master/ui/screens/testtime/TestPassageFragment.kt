/*
 * Shows a reading passage and its linked questions as two tabs inside a test screen, and sends
 * answers, bookmarks and reports for those questions through the SDK's quiz manager. The host sets
 * questionDetails, quizCode and attemptId. onViewCreated then wires the tab buttons, attaches
 * PassageQuestionsAdapter and calls updatePassage, which renders the passage HTML (fetching images
 * through getDrawable) and hands the question list to the adapter. While binding rows, the adapter
 * stores a lambda per QuestionInfo that reads that row's current answer from its views.
 * isAnswered, onSave and the mandatory-answer checks all read answers through that shared
 * adapterMap. Test-mode decisions such as solutions mode, immediate feedback and editability come
 * from the parent TestTimeFragment, and those calls do nothing when there is no such parent.
 */
package com.evvero.master.ui.screens.testtime

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evvero.master.R
import com.evvero.master.data.adapters.OptionsAdapter
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.destroyCompletely
import com.evvero.master.utils.log
import com.evvero.master.utils.setHtml
import com.evvero.master.view.PassageTextView
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.test.QuizClearAnswer
import com.caldevio.sdk.model.test.QuizFlagQuestion
import com.caldevio.sdk.model.test.QuizReportQuestion
import com.caldevio.sdk.model.test.QuizSaveAnswer
import com.caldevio.sdk.model.test.questiondetails.QuestionInfo
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails
import java.io.InputStream
import java.net.URL
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TestPassageFragment : Fragment(), Html.ImageGetter {

    var TAG = "TestPassageFragment"
    var passageButton: Button? = null
    var questionButton: Button? = null
    var passageTextView: PassageTextView? = null

    /**
     * Must be set before onViewCreated, because updatePassage reads the cloze question and passage
     * text from it only once, when the view is created.
     */
    var questionDetails: QuizQuestionDetails? = null
    /**
     * onSave, onMark and onReport send nothing while this or quizCode is null.
     */
    var attemptId: Int? = null
    var quizId: Int? = null

    var quizCode: String? = null
    var questionInfoTextView: TextView? = null
    var questionsRecyclerView: RecyclerView? = null

    /**
     * Created once per fragment instance, so it outlives each view; that is why onViewCreated
     * clears its adapterMap before the new rows bind.
     */
    val passageQuestionsAdapter = PassageQuestionsAdapter(this)
    private var testTimeFragment: TestTimeFragment? = null
    fun setTestTimeFragment(testTimeFragment: TestTimeFragment?) {
        this.testTimeFragment = testTimeFragment
    }

    /**
     * Resolves the host from parentFragment on every call, so it returns null whenever this
     * fragment is not nested inside a TestTimeFragment, and every caller's ?. chain then skips its
     * work.
     */
    fun getTestTimeFragment(): TestTimeFragment? {
        return parentFragment as? TestTimeFragment
    }


    var countdownTimer: CountDownTimer? = null

    companion object {
        fun newInstance() = TestPassageFragment()
    }

    /**
     * Selects which tab is shown; true means the passage text, false means the question list. It
     * starts on the passage.
     */
    var isPassage = true
    var mBundle: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_test_passage, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops answer providers captured from the previous view's holders; otherwise isAnswered
        // and onSave would read EditTexts and adapters that are no longer on screen.
        passageQuestionsAdapter.adapterMap.clear()
        passageButton = view.findViewById(R.id.passage_btn)
        questionButton = view.findViewById(R.id.questions_btn)
        passageTextView = view.findViewById(R.id.passage_tv)
        questionInfoTextView = view.findViewById(R.id.question_info_tv)

        questionsRecyclerView = view.findViewById(R.id.questions_rv)

        mBundle = arguments

        // Each tab button changes state only when it is not already selected, so repeated taps do
        // not redraw.
        passageButton?.setOnClickListener {
            if (!isPassage) {
                isPassage = true
                updateView()
            }
        }
        questionButton?.setOnClickListener {
            if (isPassage) {
                isPassage = false
                updateView()
            }
        }

        // Applies the initial tab state before the list is attached, so the first frame already
        // shows only the passage or only the questions.
        updateView()

        questionsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        questionsRecyclerView?.adapter = passageQuestionsAdapter

        // Runs last, after the RecyclerView has its layout manager and adapter, so the posted
        // scrollToPosition(0) acts on a list that can lay out.
        updatePassage()
    }

    /**
     * Switches the two tabs by swapping button styles and visibility. GONE removes the hidden pane
     * from layout, so the visible pane takes the whole space.
     */
    private fun updateView() {
        if (isPassage) {
            enableButton(passageButton, true)
            enableButton(questionButton, false)

            passageTextView?.visibility = View.VISIBLE
            questionsRecyclerView?.visibility = View.GONE
        } else {
            enableButton(passageButton, false)
            enableButton(questionButton, true)

            passageTextView?.visibility = View.GONE
            questionsRecyclerView?.visibility = View.VISIBLE
            // Lets the question list take focus once it is shown.
            questionsRecyclerView?.isFocusable = true

        }
    }


    /**
     * The selected tab gets the solid dark background with white text; the other gets the outlined
     * background with grey text.
     */
    private fun enableButton(button: Button?, enable: Boolean) {
        if (enable) {
            button?.setBackgroundResource(R.drawable.dark_navy_solid)
            button?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            button?.setBackgroundResource(R.drawable.edit_text_stroke)
            button?.setTextColor(ContextCompat.getColor(requireContext(), R.color.test_grey))
        }
    }

    /**
     * Forwards an option-selection change from an OptionsAdapter row up to the parent screen.
     */
    fun answered(isAnswered: Boolean) {
        log(this, "ANSWERED")
        getTestTimeFragment()?.answered(isAnswered)
    }


    /**
     * True as soon as any bound row's provider returns a non-null answer. Text rows return null
     * for blank or whitespace-only input, so "   " does not count as answered. Rows that have
     * never been bound have no entry and are not checked.
     */
    fun isAnswered(): Boolean {
        return passageQuestionsAdapter.adapterMap.any {
            it.value.invoke() != null
        }
    }


    /**
     * Reads the cloze question from questionDetails, fills the header and passage view, and gives
     * the sub-questions to the adapter.
     */
    private fun updatePassage() {
        val clozeQuestionInfo = questionDetails?.questionAttempt?.question?.clozeQuestionInfo

        questionInfoTextView?.apply {
            // Takes the seqNo of the first and last sub-questions. For seqNo 5 and 9 the header
            // reads "Qs 5 - 9 are based on following Passage".
            val firstQuestionNo = clozeQuestionInfo?.questionInfos?.first()?.seqNo
            val lastQuestionNo = clozeQuestionInfo?.questionInfos?.last()?.seqNo

            text = "Qs ${firstQuestionNo} - $lastQuestionNo are based on following Passage"
        }
        // Passes the quiz code and question id to the passage view before its highlight data is
        // refreshed, because that refresh runs right after.
        passageTextView?.apply {
            quizCode = this@TestPassageFragment.quizCode
            questionId = questionDetails?.questionAttempt?.question?.id
            updatePassageHighlightData()
        }
        // A null list is ignored by the adapter's setter, so it keeps the rows it had before.
        passageQuestionsAdapter.list = clozeQuestionInfo?.questionInfos
        // Posted so the scroll runs after the adapter's change has been laid out; the list then
        // starts at the first sub-question.
        questionsRecyclerView?.post {
            questionsRecyclerView?.scrollToPosition(0)
        }

        // Swaps the passage's inline white background for transparent, so the text takes on the
        // view's own background.
        val html =
            clozeQuestionInfo?.question?.questionText?.replace(
                "background-color: #ffffff;",
                "background-color: transparent;"
            )
        // Parsed off the main thread, because getDrawable may download remote images.
        viewLifecycleOwner.lifecycleScope.launch {
        val spanned: Spanned? = withContext(Dispatchers.IO) { html?.let {
            // FROM_HTML_MODE_LEGACY is 0, so the combined flags equal FROM_HTML_MODE_COMPACT.
            // Passing this as the ImageGetter makes fromHtml call getDrawable synchronously for
            // each img tag during parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    it,
                    Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY,
                    this@TestPassageFragment,
                    null
                )
            } else {
                Html.fromHtml(it, this@TestPassageFragment, null)
            }
        } }

        // Drop a trailing line break left over from the HTML conversion
        val cleanSpanned: CharSequence? =
            if (spanned != null && spanned.isNotEmpty() && spanned[spanned.length - 1] == '\n') {
                spanned.subSequence(0, spanned.length - 1)
            } else {
                spanned
            }

        // The passage view keeps its previous text when there is no passage HTML.
        if (cleanSpanned != null) {
            passageTextView?.text = cleanSpanned
        }
        }
    }


    /**
     * Builds two request lists from every bound row and sends them in one saveOrClearAllAnswers
     * call. A row with a saved response that is now blank becomes a clear request, and a row with
     * a non-blank answer becomes a save request. For example, a saved "12" that is now blank is
     * cleared, a blank row with no saved response sends nothing, and "15" is saved whether or not
     * an earlier answer existed. Rows missing quizCode, attemptId or a question id are skipped.
     */
    fun onSave(onSuccess: () -> Unit) {
        val saveAnswers: ArrayList<QuizSaveAnswer?> = ArrayList()
        val clearAnswers: ArrayList<QuizClearAnswer?> = ArrayList()
        var testCode = quizCode
        var attempId = attemptId
        passageQuestionsAdapter.adapterMap.forEach { (t, u) ->
            val selectedOptions = u.invoke()
            val questionId = t?.question?.id
            if (testCode != null && attempId != null && questionId != null) {
                if (t?.attempt?.responseSummary != null) {
                    if (selectedOptions == null || selectedOptions.isEmpty()) {
                        clearAnswers.add(
                            QuizClearAnswer(
                                quizCode = testCode,
                                quizAttemptId = attempId,
                                questionId = questionId
                            )
                        )
                    }
                }
                if (!selectedOptions.isNullOrEmpty()) {
                    saveAnswers.add(
                        QuizSaveAnswer(
                            quizCode = testCode,
                            quizAttemptId = attempId,
                            questionId = questionId,
                            response = selectedOptions
                        )
                    )
                }
                log(this, "onSave -> $selectedOptions - ${t?.attempt?.responseSummary != null}")
            }
        }
        log(this, "onSave -> ${saveAnswers.size} - ${clearAnswers.size}")
        // Records the seconds spent on this question: with startQuestionTime 125400 ms before now,
        // (125400 / 1000).toInt() gives 125. It requires a parent TestTimeFragment whose view
        // model is present, because the !! throws otherwise. The timing is recorded before the
        // network request and does not depend on its outcome.
        TestTimeUtils.updateQuestionTiming(
            context,
            attempId,
            questionDetails?.questionAttempt?.question?.questionId,
            ((System.currentTimeMillis() - getTestTimeFragment()?.getViewModel()?.startQuestionTime!!) / 1000).toInt()
        )
        // The loading indicator is hidden in both the success and the failure callback, so it does
        // not stay up after either outcome.
        getTestTimeFragment()?.showLoading(true)
        CaldeVioSDK.getNewInstance(context).quizManager?.saveOrClearAllAnswers(
            saveAnswers,
            clearAnswers,
            TestTimeUtils.getCallback({
                // Any exception from the caller's onSuccess is swallowed, so the loading indicator
                // is still hidden afterwards.
                try {
                    onSuccess()
                } catch (e: Exception) {

                }
                getTestTimeFragment()?.showLoading(false)
            }, {
                getTestTimeFragment()?.showLoading(false)
            })
        )
    }

    /**
     * Toggles the bookmark on one sub-question. The analytics event is sent first, with the state
     * the user is switching to. The request asks for the inverse of the current flagged value, and
     * the local attempt.flagged is flipped only in the success callback. onCalled then runs, so
     * the row can redraw its icon from the new value. On failure the local state is left
     * unchanged.
     */
    fun onMark(questionInfo: QuestionInfo, onCalled: () -> Unit) {
        val testCode = quizCode
        val attempId = attemptId
        log(this, "onViewCreated: ${passageQuestionsAdapter.adapterMap[questionInfo]}")
        val attempt = questionInfo.attempt
        val isMarked = attempt?.flagged ?: false
        // The second argument is true when the row's provider returns any non-null answer; rows
        // that were never bound count as unanswered.
        addBookmarkEvent(!isMarked, passageQuestionsAdapter.adapterMap[questionInfo]?.invoke() != null)
        if (testCode != null && attempId != null) {
            val questionId = questionInfo.question?.id
            if (questionId != null) {
                CaldeVioSDK.getNewInstance(requireContext())?.quizManager?.flagQuestion(
                    QuizFlagQuestion(
                        testCode,
                        attempId,
                        questionId,
                        attempt?.flagged != true
                    ),
                    TestTimeUtils.getCallback({
                        questionInfo.attempt?.let {
                            it.flagged = !(it.flagged == true)
                        }
                        onCalled()
                        context?.let { ctx -> TestTimeUtils.toast(ctx, it) }
                    }, {
                        context?.let { ctx -> TestTimeUtils.toast(ctx, it?.message) }
                    })
                )
            }
        }
    }


    /**
     * Fills the parent's event map with the question number (only when the parent reports one) and
     * the answered flag as the text "true" or "false", then passes the event name: Bookmark_Click
     * when b is true, Unbookmark_Click otherwise.
     */
    private fun addBookmarkEvent(b: Boolean, answered: Boolean) {
        getTestTimeFragment()?.addUserAndDeviceEvents()
        val questionNumber = getTestTimeFragment()?.getQuestionNumber()
        if (questionNumber != null) {
            getTestTimeFragment()?.map?.put("Question_Number", "$questionNumber")
        }
        getTestTimeFragment()?.map
            ?.put(
                "What_Is_The_Option_Given_If_Any_Option_Is_Given_To_The_Question",
                "$answered"
            )
        getTestTimeFragment()?.addCleverTapEventName(
            if (b) "Bookmark_Click" else "Unbookmark_Click"
        )
    }

    /**
     * Sends a report for one sub-question with a fixed reason text. The result or error message is
     * only shown as a toast; no local state changes.
     */
    fun onReport(questionInfo: QuestionInfo) {
        val testCode = quizCode
        val attempId = attemptId
        if (testCode != null && attempId != null) {
            val questionId = questionInfo.question?.id
            if (questionId != null) {
                CaldeVioSDK.getNewInstance(requireContext())?.quizManager?.reportQuestion(
                    QuizReportQuestion(testCode, attempId, questionId, true, "ques is wrong"),
                    TestTimeUtils.getCallback( {
                        TestTimeUtils.toast(requireContext(), it)
                    }, {
                        TestTimeUtils.toast(requireContext(), it?.message)
                    })
                )
            }
        }
    }

    /**
     * Html.ImageGetter callback, invoked on the thread that runs Html.fromHtml. A null src gets
     * the launcher icon. A data URI is decoded in place. Any other src is treated as a URL and
     * fetched on the IO dispatcher while this thread waits for the result.
     */
    override fun getDrawable(src: String?): Drawable? {
        if (src == null) {
            return requireContext().getDrawable(R.drawable.ic_launcher)!!
        }
        log(this, "IMAGE ${src.startsWith("data:image")} ${src.length}")
        log(this, "fetchDrawable1 ${Thread.currentThread().name}")
        var urlDrawable = if (src.startsWith("data:image")) {
            // The greedy regex removes everything from "data:image" up to the last "base64" in
            // src, and the remainder is decoded with flag 0, which is Base64.DEFAULT.
            val pureBase64Encoded = src.replaceFirst("data:image.*base64".toRegex(), "")
            log(this, "IMAGE ${pureBase64Encoded.length} ${src.length}")
            val decodedBytes = Base64.decode(pureBase64Encoded, 0)

            BitmapDrawable(
                requireContext().resources,
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            ).apply {
                // Bounds are set to the bitmap's own size; without bounds the image span would not
                // take up any space.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        } else {
            // Starts as the launcher icon and is replaced by the coroutine, so the fallback
            // remains whenever the fetch fails.
            var urlDrawable: Drawable? =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_launcher)
            // Blocks until the remote image has been loaded on the IO dispatcher
            runBlocking {
                val job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    log(this, "fetchDrawable1 ${Thread.currentThread().name} ")
                    log(
                        this,
                        "fetchDrawable ${urlDrawable} ${urlDrawable!!.intrinsicWidth} ${urlDrawable!!.intrinsicHeight}"
                    )
                    // When fetchDrawable returns null, the launcher icon is used instead, and the
                    // bounds below are set from whichever drawable won.
                    urlDrawable = fetchDrawable(src) ?: ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_launcher
                    )
                    urlDrawable?.setBounds(
                        0,
                        0,
                        0 + (urlDrawable?.intrinsicWidth ?: 0),
                        0 + (urlDrawable?.intrinsicHeight ?: 0)
                    )
                }
                job.join()
                log(this, "fetchDrawable2 ${Thread.currentThread().name} ")
            }
            log(this, "fetchDrawable3 ${Thread.currentThread().name} ")
            urlDrawable
        }
        return urlDrawable
    }

    /**
     * Releases the WebViews of the question rows and option rows that are still tracked by the
     * list's layout manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        log(this, "onDestroy")
        destroyOptionsWebViews()
    }

    override fun onDestroyView() {
        destroyOptionsWebViews()
        questionsRecyclerView?.adapter = null
        passageButton = null
        questionButton = null
        passageTextView = null
        questionInfoTextView = null
        questionsRecyclerView = null
        super.onDestroyView()
    }

    /**
     * Walks only the positions the layout manager reports as visible, so recycled or off-screen
     * holders are not touched. With no items, both positions are NO_POSITION (-1), the lookup
     * returns no holder, and the loop does nothing.
     */
    fun destroyOptionsWebViews() {
        val layoutManager = questionsRecyclerView?.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition =
            layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            layoutManager?.findLastVisibleItemPosition()
        if (firstVisibleItemPosition != null && lastVisibleItemPosition != null) {
            log(
                this,
                "destroyOptionsWebViews $firstVisibleItemPosition $lastVisibleItemPosition"
            )
            for (v in firstVisibleItemPosition..lastVisibleItemPosition) {
                val viewHolder = questionsRecyclerView?.findViewHolderForAdapterPosition(v)
                val passageQuestionsViewHolder =
                    viewHolder as? PassageQuestionsAdapter.PassageQuestionsViewHolder
                // Each visible question row first releases the WebViews inside its own option
                // list, then its question and solution WebViews.
                destroyOptionsWebViews(passageQuestionsViewHolder?.optionsRecyclerView)
                passageQuestionsViewHolder?.questionTextView?.destroyCompletely()
                passageQuestionsViewHolder?.solutionTextView?.destroyCompletely()
            }
        }
    }

    /**
     * Same visible-range walk for one row's option list; only OptionsAdapter.OptionViewHolder
     * holders are handled, and empty positions are skipped.
     */
    fun destroyOptionsWebViews(recyclerView: RecyclerView?) {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition =
            layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            layoutManager?.findLastVisibleItemPosition()
        if (firstVisibleItemPosition != null && lastVisibleItemPosition != null) {
            log(
                this,
                "destroyOptionsWebViews $firstVisibleItemPosition $lastVisibleItemPosition"
            )
            for (v in firstVisibleItemPosition..lastVisibleItemPosition) {
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(v)
                    ?: continue
                if (viewHolder is OptionsAdapter.OptionViewHolder) {
                    viewHolder.optionTextView.destroyCompletely()
                }
            }
        }
    }

    /**
     * Binds each sub-question of the passage to a row. The row shows either an option list or a
     * free-text/number field, depending on question type. The binding also registers the row's
     * answer provider in adapterMap.
     */
    class PassageQuestionsAdapter(var testPassageFragment: TestPassageFragment) :
        RecyclerView.Adapter<PassageQuestionsAdapter.PassageQuestionsViewHolder>() {
        /**
         * Assigning null is ignored and the old list is kept; any other value replaces it and
         * triggers a full refresh.
         */
        var list: List<QuestionInfo>? = arrayListOf()
            set(value) {
                if (value == null) {
                    return
                }
                field = value
                notifyDataSetChanged()
            }

        // QuestionInfo to a provider of its current answer, filled in from the view holders
        var adapterMap = HashMap<QuestionInfo?, () -> String?>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PassageQuestionsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_passage_questions, parent, false)
            return PassageQuestionsViewHolder(view)
        }

        override fun onBindViewHolder(holder: PassageQuestionsViewHolder, position: Int) {
            val questionInfo = list?.get(position)
            holder.boundQuestionInfo = questionInfo
            // Numbering follows row position, not seqNo: the third of five rows reads "Question 3
            // of 5".
            holder.questionNumberTextView.text = "Question ${position + 1} of ${list?.size}"
            holder.questionTextView.setHtml(questionInfo?.question?.questionText)
            val isMarked = questionInfo?.attempt?.flagged == true
            holder.markImageView.setImageResource(if (isMarked) R.drawable.ic_test_marked else R.drawable.ic_test_mark)
            // The callback runs after onMark has flipped attempt.flagged, so the icon is chosen
            // from the new state.
            holder.markImageView.setOnClickListener {
                questionInfo?.let {
                    testPassageFragment.onMark(it) {
                        holder.markImageView.setImageResource(
                            if ((it.attempt?.flagged == true)) R.drawable.ic_test_marked else R.drawable.ic_test_mark
                        )
                    }
                }
            }

            holder.reportImageView.setOnClickListener {
                questionInfo?.let {
                    testPassageFragment.onReport(it)
                }
            }
            // TestTimeUtils.toString formats the mark with the given sign character; the negative
            // mark uses '-'.
            holder.positiveMarkTextView.text =
                TestTimeUtils.toString('+', questionInfo?.mark)
            holder.negativeMarkTextView.text =
                TestTimeUtils.toString('-', questionInfo?.negativeMark)
            // The bookmark icon is hidden but still takes up its space when solutions are being
            // shown.
            if (testPassageFragment?.getTestTimeFragment()?.isForShowingSolutions == true) {
                holder.markImageView.visibility = View.INVISIBLE
            }
            // Only the first solution's text solution is shown; the solution block is hidden when
            // the list is empty or that text is null.
            val solution =
                if ((questionInfo?.solutions?.size ?: 0) > 0) questionInfo?.solutions?.get(0)?.solution?.textSolution else null
            if (solution != null) {
                holder.solutionLayout.visibility = View.VISIBLE
                holder.solutionTextView.setHtml(solution)
            } else {
                holder.solutionLayout.visibility = View.GONE
            }

            // The type decides the input UI: "description" and "shortanswer" use the text field,
            // "multichoice", "truefalse" and "multianswer" use a nested option list, and
            // "numerical" uses the text field with numeric input. Any other type gets neither
            // branch's setup.
            when (questionInfo?.question?.type) {
                "description", "shortanswer" -> {
                    holder.inputAnswerLayout.visibility = View.VISIBLE
                    holder.optionsRecyclerView.visibility = View.GONE

                    holder.answerEditText.setText(questionInfo?.attempt?.responseSummary ?: "")
                    // The clear button is shown only outside solutions mode. Under immediate
                    // feedback it is also hidden once a response is saved. For example, immediate
                    // feedback with a saved "Paris" hides it, while no immediate feedback keeps it
                    // visible.
                    holder.clearInputButton.visibility =
                        if (testPassageFragment.getTestTimeFragment()
                                ?.isForShowingSolutions != true &&
                            (testPassageFragment.getTestTimeFragment()
                                ?.isImmediateFeedback() != true || questionInfo?.attempt?.responseSummary == null)
                        )
                            View.VISIBLE
                        else View.GONE
                    holder.clearInputButton.setOnClickListener {
                        holder.answerEditText.setText("")
                    }
                    // Trimmed text, or null when blank, is what onSave and isAnswered see for this
                    // row.
                    adapterMap[questionInfo] = {
                        val answer =
                            holder.answerEditText.text.toString().trim()
                                .let { if (it.isEmpty()) null else it }
                        answer
                    }
                    // The grade background is applied only when a response exists or solutions are
                    // shown: green-style for correct, red-style for wrong, default otherwise.
                    if (questionInfo?.attempt?.responseSummary != null || testPassageFragment.getTestTimeFragment()
                            ?.isForShowingSolutions == true
                    ) {
                        val correct = questionInfo?.attempt?.gradeStatus

                        if (correct == TestTimeUtils.isCorrect) {
                            holder.answerEditText.setBackgroundResource(R.drawable.test_answer_correct)
                        } else if (correct == TestTimeUtils.isWrong) {
                            holder.answerEditText.setBackgroundResource(R.drawable.test_answer_incorrect)
                        } else {
                            holder.answerEditText.setBackgroundResource(R.drawable.test_answer_default)
                        }
                    } else {
                        holder.answerEditText.setBackgroundResource(R.drawable.test_answer_default)
                    }
                    // Reset because holders are recycled, and a numerical row may have left a
                    // DecimalDigitsInputFilter on this EditText.
                    holder.answerEditText.filters = emptyArray()
                    // TYPE_NULL stops the soft keyboard and text entry, so the saved answer is
                    // shown read-only.
                    if (testPassageFragment.getTestTimeFragment()?.isAnswerNonEditable() == true) {
                        holder.answerEditText.inputType = InputType.TYPE_NULL
                        holder.answerEditText.setOnClickListener(null)
                    } else {

                        holder.answerEditText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        // On tap, when the parent reports that the mandatory-answer count has been
                        // reached for the current count, it shows the toast and locks the field.
                        // The count includes rows whose answer is already non-empty.
                        holder.answerEditText.setOnClickListener {
                            val answeredQuestionsCount = getAnsweredQuestionsCount()
                            if (testPassageFragment.getTestTimeFragment()
                                    ?.isMandatoryQuestionsAnswered(answeredQuestionsCount) == true
                            ) {
                                testPassageFragment.getTestTimeFragment()
                                    ?.showMandatoryQuestionsAttemptedToast(
                                        answeredQuestionsCount
                                    )
                                holder.answerEditText.inputType = InputType.TYPE_NULL
                            }
                        }
                    }
                }
                "multichoice", "truefalse", "multianswer" -> {
                    holder.inputAnswerLayout.visibility = View.GONE
                    holder.optionsRecyclerView.visibility = View.VISIBLE
                    // A fresh OptionsAdapter is created on each bind, so selection state comes
                    // from selectOptions and the question's answerOptions, not from any earlier
                    // adapter.
                    val adapter = OptionsAdapter()
                    adapter.onAnswered = {
                        testPassageFragment.answered(it)
                    }
                    // Returning true blocks the click. An already-answered question is never
                    // blocked, so its choice can still be changed. An unanswered one is blocked
                    // once the parent reports that the mandatory count has been reached.
                    adapter.isDisableClickForPassage = {
                        if (adapter.isAnswered()) {
                            false
                        } else {
                            val answeredQuestionsCount = getAnsweredQuestionsCount()
                            if (testPassageFragment.getTestTimeFragment()
                                    ?.isMandatoryQuestionsAnswered(answeredQuestionsCount) == true
                            ) {
                                testPassageFragment.getTestTimeFragment()
                                    ?.showMandatoryQuestionsAttemptedToast(
                                        answeredQuestionsCount
                                    )
                                true
                            } else {
                                false
                            }
                        }
                    }
                    adapterMap[questionInfo] = {
                        val answer = adapter.getAnswer()
                        log(this, "adapterMap ANSWERED $answer")
                        answer
                    }

                    // Marks previously saved options as selected before the option list is
                    // attached below.
                    selectOptions(questionInfo, adapter)
                    // Answered at this position: answers are revealed under immediate feedback or
                    // solutions mode, and clicks are disabled only under immediate feedback. Not
                    // answered: both depend on solutions mode alone.
                    if (testPassageFragment.getTestTimeFragment()
                            ?.isPassageQuestionAnswered(position) == true
                    ) {
                        val condition =
                            testPassageFragment.getTestTimeFragment()?.isImmediateFeedback() == true ||
                                    testPassageFragment.getTestTimeFragment()?.isForShowingSolutions == true
                        adapter.showAnswer = condition
                        adapter.disableClick =
                            testPassageFragment.getTestTimeFragment()
                                ?.isImmediateFeedback() == true

                    } else {
                        adapter.showAnswer = (
                            testPassageFragment.getTestTimeFragment()
                                ?.isForShowingSolutions ?: false
                        )
                        adapter.disableClick =
                            testPassageFragment.getTestTimeFragment()
                                ?.isForShowingSolutions ?: false

                    }

                    // Solutions mode always disables option clicks, whichever branch ran above.
                    if (testPassageFragment?.getTestTimeFragment()?.isForShowingSolutions == true) {
                        adapter.disableClick = true
                    }
                    // Multi-select only when isSingle() explicitly returns false; missing settings
                    // leave single selection.
                    adapter.multiSelect =
                        questionInfo?.settings?.multiChoiceSettings?.isSingle == false
                    // Falls back to "abc" option numbering when the parent gives none.
                    adapter.ansNumbering = testPassageFragment.getTestTimeFragment()?.ansNumbering
                        ?: "abc"
                    adapter.list = questionInfo?.answerOptions
                    (holder.optionsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                    holder.optionsRecyclerView.layoutManager =
                        LinearLayoutManager(holder.optionsRecyclerView.context)
                    holder.optionsRecyclerView.adapter = adapter

                }
                "numerical" -> {
                    holder.inputAnswerLayout.visibility = View.VISIBLE
                    holder.optionsRecyclerView.visibility = View.GONE

                    holder.answerEditText.setText(questionInfo?.attempt?.responseSummary ?: "")
                    holder.clearInputButton.visibility =
                        if (testPassageFragment.getTestTimeFragment()
                                ?.isForShowingSolutions != true &&
                            (testPassageFragment.getTestTimeFragment()
                                ?.isImmediateFeedback() != true || questionInfo?.attempt?.responseSummary == null)
                        )
                            View.VISIBLE
                        else View.GONE
                    holder.clearInputButton.setOnClickListener {
                        holder.answerEditText.setText("")
                    }
                    adapterMap[questionInfo] = {
                        val answer =
                            holder.answerEditText.text.toString().trim()
                                .let { if (it.isEmpty()) null else it }
                        answer
                    }

                    if (questionInfo?.attempt?.responseSummary != null || testPassageFragment.getTestTimeFragment()
                            ?.isForShowingSolutions == true
                    ) {
                        val correct = questionInfo?.attempt?.gradeStatus

                        if (correct == TestTimeUtils.isCorrect) {
                            holder.answerEditText.setBackgroundResource(R.drawable.test_answer_correct)
                        } else if (correct == TestTimeUtils.isWrong) {
                            holder.answerEditText.setBackgroundResource(R.drawable.test_answer_incorrect)
                        } else {
                            holder.answerEditText.setBackgroundResource(R.drawable.test_answer_default)
                        }
                    } else {
                        holder.answerEditText.setBackgroundResource(R.drawable.test_answer_default)
                    }
                    holder.answerEditText.filters = emptyArray()

                    if (testPassageFragment.getTestTimeFragment()?.isAnswerNonEditable() == true) {
                        holder.answerEditText.inputType = InputType.TYPE_NULL
                        holder.answerEditText.setOnClickListener(null)

                    } else {

                        // When answerDataType equals TestTimeUtils.isInteger, the keyboard takes
                        // signed whole numbers. Otherwise it takes signed decimals limited by
                        // DecimalDigitsInputFilter.
                        holder.answerEditText.inputType =
                            if (questionInfo?.question?.type == "numerical" && questionInfo.settings?.numericalSettings?.answerDataType == TestTimeUtils.isInteger) {
                                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                            } else {
                                if (questionInfo?.question?.type == "numerical") {
                                    // Precision that is missing or cannot be parsed falls back to
                                    // 1, allowing one digit after the decimal point.
                                    val precision = try {
                                        questionInfo?.settings?.numericalSettings?.precision?.toInt()
                                    } catch (e: Exception) {
                                        null
                                    } ?: 1
                                    holder.answerEditText.filters =
                                        arrayOf(DecimalDigitsInputFilter(precision))
                                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                                } else
                                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                            }
                        holder.answerEditText.setOnClickListener {
                            val answeredQuestionsCount = getAnsweredQuestionsCount()
                            if (testPassageFragment.getTestTimeFragment()
                                    ?.isMandatoryQuestionsAnswered(answeredQuestionsCount) == true
                            ) {
                                testPassageFragment.getTestTimeFragment()
                                    ?.showMandatoryQuestionsAttemptedToast(
                                        answeredQuestionsCount
                                    )
                                holder.answerEditText.inputType = InputType.TYPE_NULL
                            }
                        }
                    }
                }
            }
        }

        /**
         * Frees memory held by the question WebView once its row leaves the screen.
         * clearCache(false) clears only the in-memory cache, not disk files. The tag is cleared
         * together with the history and child views.
         */
        override fun onViewDetachedFromWindow(holder: PassageQuestionsViewHolder) {
            super.onViewDetachedFromWindow(holder)
            log(this, "onViewDetachedFromWindow ${holder.questionNumberTextView.text}")
            holder.questionTextView.tag = null
            holder.questionTextView.clearCache(false)
            holder.questionTextView.clearHistory()
            holder.questionTextView.removeAllViews()
        }

        override fun onViewRecycled(holder: PassageQuestionsViewHolder) {
            super.onViewRecycled(holder)
            // Keeps the row's last answer once its views may be bound to another question.
            val boundQuestionInfo = holder.boundQuestionInfo ?: return
            holder.boundQuestionInfo = null
            val provider = adapterMap[boundQuestionInfo] ?: return
            val answer = provider.invoke()
            adapterMap[boundQuestionInfo] = { answer }
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        /**
         * Calls every registered provider and counts the non-null, non-empty results. Rows never
         * bound are not counted.
         */
        fun getAnsweredQuestionsCount(): Int {
            return adapterMap.map {
                val isAnswered =
                    (it.value.invoke()).isNullOrEmpty().not()
                isAnswered
            }.count {
                it
            }
        }

        /**
         * Restores saved selection from a comma-separated id string. For "12, 15" the ids 12 and
         * 15 are parsed, and tokens that are not integers are skipped. Every option gets selected
         * set true or false. setLastSelected is called for each match in list order, so the last
         * call carries the highest matching index. Nothing changes when the options or the saved
         * response are null.
         */
        fun selectOptions(questionInfo: QuestionInfo?, optionAdapter: OptionsAdapter) {
            val answerOptions = questionInfo?.answerOptions ?: return
            val optionsIdString =
                questionInfo?.attempt?.responseSummary
                    ?: return
            val optionsId = ArrayList<Int?>()
            optionsIdString.split(",").forEach {
                try {
                    optionsId.add(it.trim().toInt())
                } catch (e: java.lang.Exception) {
                }
            }
            answerOptions.forEachIndexed { index, answerOption ->
                if (optionsId.contains(answerOption.id)) {
                    answerOption.selected = true
                    optionAdapter.lastSelected = index
                } else {
                    answerOption.selected = false
                }
            }
        }

        /**
         * Looks up every view of a question row once, when the holder is created, so binding does
         * not search the layout again.
         */
        class PassageQuestionsViewHolder(var item: View) : RecyclerView.ViewHolder(item) {
            val questionNumberTextView: TextView = item.findViewById(R.id.question_no_tv)
            val questionTextView: WebView = item.findViewById(R.id.question_tv)
            val reportImageView: ImageView = item.findViewById(R.id.report_iv)
            val markImageView: ImageView = item.findViewById(R.id.mark_iv)
            val optionsRecyclerView: RecyclerView = item.findViewById(R.id.options_rv)
            val answerEditText: EditText = item.findViewById(R.id.answer_et)
            val clearInputButton: Button = item.findViewById(com.caldevio.R.id.clear_btn)
            val inputAnswerLayout: LinearLayout = item.findViewById(R.id.input_ans_ll)
            val solutionLayout: LinearLayout = item.findViewById(R.id.solution_ll)
            val solutionTextView: WebView = item.findViewById(R.id.solution_wv)
            val positiveMarkTextView: TextView = item.findViewById(R.id.positive_mark_tv)
            val negativeMarkTextView: TextView = item.findViewById(R.id.negative_mark_tv)
            var boundQuestionInfo: QuestionInfo? = null

        }

        /**
         * Builds a pattern from digitsAfterZero and checks the text the field would hold after the
         * edit. When that text does not match, the inserted text is replaced by "". With precision
         * 2 the fraction part is [0-9]{0,2}, so "3.45" is accepted but "3.456" is refused.
         * Deletions still apply, because their replacement text is already empty.
         */
        inner class DecimalDigitsInputFilter(digitsAfterZero: Int) : InputFilter {
            private val mPattern: Pattern = Pattern.compile(
                "-?[0-9]*((\\" + "." + "[0-9]{0," + digitsAfterZero + "})?)||(\\" + "." + ")?"
            )

            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
                val matcher: Matcher = mPattern.matcher(result)
                return if (!matcher.matches()) "" else null
            }


        }

    }

    /**
     * URL.content is cast to InputStream and decoded into a drawable sized to its intrinsic width
     * and height. Any failure, such as a network error, a non-stream content type or bad image
     * data, is logged and returns null.
     */
    fun fetchDrawable(urlString: String): Drawable? {
        return try {
            val `is` = URL(urlString).content as InputStream
            val d = `is`.use { Drawable.createFromStream(it, "src") }
            d?.setBounds(0, 0, 0 + d.intrinsicWidth, 0 + d.intrinsicHeight)
            d
        } catch (e: Exception) {
            log(this, "ERROR fetchDrawable $e")
            null
        }
    }


    /**
     * Cancels any running countdown and drops it, so a later start creates a new timer.
     */
    override fun onPause() {
        super.onPause()
        countdownTimer?.cancel()
        countdownTimer = null
    }


}
