/*
 * Shows the report for one test. It fills in the header details, an attempt picker, score and rank
 * figures, bar and pie charts, a taxonomy list and per-subject chapter lists, and offers buttons
 * to view solutions or start another attempt. Bundle arguments seed the view model,
 * getQuizAttempts is requested, and the rest follows from LiveData observers. The attempts list
 * fills the spinner and, through isSingle, chooses the single-subject or multi-subject layout;
 * picking an attempt then requests that attempt's report and subjects. The report and subject
 * observers read isSingle, so they rely on the attempts observer having run first, and the
 * subjects observer in turn requests the taxonomy.
 */
package com.evvero.master.ui.screens.testreports

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.flexbox.FlexboxLayout
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.AttemptSpinnerAdapter
import com.evvero.master.data.adapters.ReportSubject
import com.evvero.master.data.adapters.TestReportSubjectRankAdapter
import com.evvero.master.data.adapters.TestReportsChaptersAdapter
import com.evvero.master.data.adapters.TestReportsTabAdapter
import com.evvero.master.data.adapters.TestReportsTaxonomyAdapter
import com.evvero.master.databinding.FragmentReportsBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.evvero.master.view.RoundedArc
import com.evvero.master.view.RoundedHorizontalBarChartRenderer
import com.caldevio.sdk.model.test.reports.attemptReport.AttemptReportX
import com.caldevio.sdk.model.test.reports.attemptReport.ComparisionReport
import com.caldevio.sdk.model.test.reports.attemptReport.PercentageReport
import com.caldevio.sdk.model.test.reports.attemptReport.PercentileReport
import com.caldevio.sdk.model.test.reports.attemptReport.RankReport
import com.caldevio.sdk.model.test.reports.attemptReport.ScaleScoreReport
import com.caldevio.sdk.model.test.reports.attemptReport.Stats
import com.caldevio.sdk.model.test.reports.attemptReport.TimeSpentReport
import com.caldevio.sdk.model.test.reports.quizattempts.Attempt
import com.caldevio.sdk.model.test.reports.quizsubjects.QuizSubjects
import com.caldevio.sdk.model.test.reports.quizsubjects.Subject
import com.caldevio.sdk.model.test.reports.taxonomyreport.Taxonomy
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import java.text.SimpleDateFormat
import java.util.Locale

class TestReportsFragment @JvmOverloads constructor(var isBottomSheet: Boolean = false) :
    BaseFragment<FragmentReportsBinding, TestReportsViewModel>(), TestReportsNavigator {

    companion object {
        val TAG: String = TestReportsFragment::class.java.simpleName
        /**
         * Request code that onReattemptClicked passes to startActivityForResult; onActivityResult
         * matches it to set showLast.
         */
        val ReportsResultCode = 3289

        fun newInstance(bundle: Bundle): TestReportsFragment {
            val frag = TestReportsFragment(false)
            frag.arguments = bundle
            return frag
        }
    }

    val TAG = "TestReports"
    override fun getBindingVariable(): Int = 5
    override fun getLayoutId(): Int = R.layout.fragment_reports
    /**
     * Every read goes through ViewModelProvider, which returns the instance already stored for
     * this fragment, so all reads share one view model; the navigator is simply set again on each
     * read.
     */
    override fun getViewModel(): TestReportsViewModel {
            val vm = ViewModelProvider(this, ViewModelProviderFactory())[TestReportsViewModel::class.java]
            vm.setNavigator(this)
            return vm
        }

    /**
     * Set by the attempts observer from the subject count and read by the attempt-report and
     * subjects observers. It starts as true and is left unchanged when the count is zero or null.
     */
    var isSingle: Boolean = true

    var chapterTabAdapter: TestReportsTabAdapter<Subject>? = null
    var testReportsChaptersAdapter: TestReportsChaptersAdapter? = null
    var attemptSpinnerAdapter: AttemptSpinnerAdapter? = null

    var subjectWiseRankAdapter: TestReportSubjectRankAdapter? = null
    var subjectScaleScoreAdapter: TestReportSubjectRankAdapter? = null
    var taxonomyAdapter: TestReportsTaxonomyAdapter? = null

    var feedbackBehaviour: String? = null
    /**
     * Copy of the fragment arguments that onReattemptClicked reads again to forward ids to the
     * instructions screen.
     */
    var mBundle: Bundle? = null

    /**
     * When true, the attempts observer selects the newest attempt, the last in the list. It is set
     * from the show_last argument or on return from a reattempt.
     */
    var showLast = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBundle = arguments
        viewModel.seedStart(mBundle)
        // takeIf with containsKey turns a missing key into null rather than the 0 that getInt
        // returns by default, so an absent quiz id or attempt limit stays distinguishable.
        viewModel.quizId = mBundle?.takeIf { it.containsKey("quiz_id") }?.getInt("quiz_id")
        viewModel.maxAttempts = mBundle?.takeIf { it.containsKey("max_attempts") }?.getInt("max_attempts")
        viewModel.quizCode = mBundle?.takeIf { it.containsKey("quiz_code") }?.getString("quiz_code")
        showLast = mBundle?.getBoolean("show_last") ?: false
        viewModel.updateAnsNumbering(context)
        feedbackBehaviour = mBundle?.getString("feedbackBehaviour")

        requireView().findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.view_solution_btn).setOnClickListener {
            onViewSolutionsClicked(it)
        }

        requireView().findViewById<AppCompatButton>(R.id.reattempt_btn).setOnClickListener {
            onReattemptClicked(it)
        }

        // The spinner adapter and chapter list are wired before observe, because the observers
        // write into them with safe calls and would skip a null adapter; getQuizAttempts then
        // starts the chain that fills the screen.
        setupAttemptSpinner()
        log("AttemptSpinnerAdapter ${viewModel.quizId}")
        setupChapterRecyclerView()

        observe()

        viewModel.getQuizAttempts(context)
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume refreshes the attempt list after returning from another
        // screen, such as a new attempt. On the first start this runs in addition to the fetch in
        // onViewCreated.
        viewModel.getQuizAttempts(context)
    }

    /**
     * Chip sizes for the subjects flexbox, converted from dp to pixels once when the fragment is
     * constructed.
     */
    val subjectsItemHeight = SimpleTooltipUtils.pxFromDp(40f)
    val _5dp = SimpleTooltipUtils.pxFromDp(5f).toInt()
    val _10dp = SimpleTooltipUtils.pxFromDp(10f).toInt()

    fun observe() {
        // Controls the solution and reattempt buttons. For post-quiz feedback the solution button
        // follows resultReleaseStatus: released shows it, pending hides it, and any other status
        // leaves it as it was. Otherwise the solution button always shows and the reattempt button
        // is adjusted below.
        viewModel.quizDetailsResponse.observe(viewLifecycleOwner) {
            val quiz = it.quizDetails?.quiz

            val isPostQuiz = quiz?.questionsBehaviour?.feedbackBehaviour == TestTimeUtils.POST_QUIZ
            if(isPostQuiz){
                when(quiz?.resultReleaseStatus){
                    "released" -> {
                        requireView().findViewById<AppCompatButton>(R.id.view_solution_btn).visibility = View.VISIBLE
                    }
                    "pending" -> {
                        requireView().findViewById<AppCompatButton>(R.id.view_solution_btn).visibility = View.GONE
                    }
                }
            } else {
                requireView().findViewById<AppCompatButton>(R.id.view_solution_btn).visibility = View.VISIBLE
                // A started quiz with a finished result lets isReAttemptAvailable decide the
                // reattempt button, and the early return skips the ended-quiz check that follows.
                if(quiz?.generalInfo?.status == "started"  && quiz?.resultReleaseStatus == "finished"){
                    requireView().findViewById<AppCompatButton>(R.id.reattempt_btn)?.apply {
                        if(it.isReAttemptAvailable == true){
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    return@observe
                }

                // An ended quiz whose latest attempt is finished hides the reattempt button.
                if(quiz?.generalInfo?.status == "ended" && it.latestAttemptStatus == "finished"){
                    requireView().findViewById<AppCompatButton>(R.id.reattempt_btn)?.visibility = View.GONE
                }
            }
        }

        // Fills the header, subject chips and attempt spinner, then picks the layout mode for the
        // reports that follow.
        viewModel.quizAttempts.observe(viewLifecycleOwner) {
            val quizAttempts = it
            requireView().findViewById<TextView>(R.id.quiz_name_tv).text = quizAttempts.quiz?.name

            setupSubjectsFlexbox(quizAttempts.quiz?.subjects)

            // startTime is formatted as epoch milliseconds, because SimpleDateFormat.format treats
            // a Long that way, and a missing time falls back to 0. Duration is divided by 60 with
            // integer division, so 5400 shows as 90 Mins and any leftover is dropped.
            val pattern = "dd MMM, yyyy hh:mm a"
            requireView().findViewById<TextView>(R.id.test_time_tv).text =
                SimpleDateFormat(pattern, Locale.getDefault()).format(quizAttempts.quiz?.startTime ?: 0L)
            requireView().findViewById<TextView>(R.id.test_duration_tv).text =
                "${(quizAttempts.quiz?.duration ?: 0) / 60} Mins"
            requireView().findViewById<TextView>(R.id.test_questions_tv).text =
                "${quizAttempts.quiz?.totalQuestions ?: 0} Questions"
            requireView().findViewById<TextView>(R.id.test_marks_tv).text =
                "${quizAttempts.quiz?.totalMarks} Marks"

            attemptSpinnerAdapter?.let { adapter -> adapter.submitList(quizAttempts.attempts) }
            // The selection is posted so it runs on a later pass of the main thread, after the new
            // list is submitted. With showLast the last index is chosen, for example position 2
            // when there are 3 attempts.
            requireView().findViewById<Spinner>(R.id.attempt_spinner).post {
                if(quizAttempts.attempts != null && showLast){
                    requireView().findViewById<Spinner>(R.id.attempt_spinner).setSelection(quizAttempts.attempts!!.size-1)
                }
            }

            // The quiz-details observer also writes this button, so whichever observer runs last
            // decides it. Reaching maxAttempts makes it INVISIBLE, which keeps its space: 3
            // attempts with a limit of 3 hides it. With a null limit and attempts present the
            // sizes never match, so it shows.
            requireView().findViewById<AppCompatButton>(R.id.reattempt_btn).visibility =
                if (quizAttempts.attempts?.size == viewModel.maxAttempts) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

            // Exactly one subject selects the single-subject layout and two or more select the
            // multi-subject one. Any other size, 0 or null included, matches neither branch and
            // leaves both the layout and isSingle as they were.
            when (quizAttempts.quiz?.subjects?.size) {
                1 -> {
                    singleSubject()
                    isSingle = true
                }
                in 2..Int.MAX_VALUE -> {
                    multipleSubjects()
                    isSingle = false
                }
            }
        }

        // Single-subject mode shows the first subject's rank and scale score as text, pie charts
        // for attempts and time, and arcs for accuracy. Multi-subject mode shows per-subject lists
        // and grouped bar charts built from the same reports. Both modes share the stats,
        // percentage and percentile charts.
        viewModel.attemptReport.observe(viewLifecycleOwner) {
            if (isSingle) {
                setupAttemptInfoStats(it.attemptInfo?.stats)

                setupRankAndScore(it.rankReport, it.scaleScoreReport)
                setupPercentCompareChart(it.percentageReport)
                setupPercentileCompareChart(it.percentileReport)
                setupAttemptComparePieChart(it.attemptReport)
                setupTimeComparePieChart(it.timeSpentReport)

                setupAccuracyProgessChart(it.comparisionReport)
            } else {
                setupAttemptInfoStats(it.attemptInfo?.stats)
                setupSubjectWiseRankRecyclerView(it.rankReport)
                setupSubjectScaleScoreRecyclerView(it.scaleScoreReport)
                setupPercentCompareChart(it.percentageReport)

                setupPercentileCompareChart(it.percentileReport)
                setupAttemptCompareChart(it.attemptReport)
                setupTimeCompareChart(it.timeSpentReport)
                setupAccuracyChart(it.comparisionReport)
            }
        }

        // With one subject the tab strip is hidden and chapters for the first subject are
        // requested at once. Otherwise the tabs are built and chapters wait for a tab click.
        // Either way the taxonomy is requested next, so it is fetched again every time subjects
        // arrive.
        viewModel.quizSubjects.observe(viewLifecycleOwner) {
            log("SUBJECTS ${it.subjects?.size}")
            if (isSingle) {
                requireView().findViewById<RecyclerView>(R.id.chapters_tab_rv).visibility = View.GONE
                requireView().findViewById<View>(R.id.chapters_tab_border).visibility = View.GONE
                if (it.subjects.isNullOrEmpty().not()) {
                    onSubjectTabClicked(it.subjects!![0])
                }
            } else {
                setupChapterTabRecyclerView(it)
            }

            viewModel.getTaxonomy(context)
        }

        viewModel.taxonomyReport.observe(viewLifecycleOwner) {
            setupTaxonomyRecyclerView(it.taxonomies)
        }

        // Receives the results of the getChapters calls made by onSubjectTabClicked and replaces
        // the chapter list.
        viewModel.chapters.observe(viewLifecycleOwner) {
            log("SUBJECTS CHAPTERS ${it.chapters?.size}")
            testReportsChaptersAdapter?.list = it.chapters
        }

    }

    /**
     * Only the reattempt request code is handled. It sets showLast, so the attempts fetched by
     * onResume, which follows this callback, select the newest attempt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("onActivityResult $requestCode $resultCode")
        when(requestCode){
            ReportsResultCode -> {
                showLast = true
            }
        }
    }


    /**
     * Shows the loader and fetches navigation info for the current attempt. When the callback
     * arrives it hides the loader and opens the solutions screen with the question count and the
     * first question to show.
     */
    fun onViewSolutionsClicked(view: View) {

        showLoading(true)
        TestTimeUtils.getQuizNavInfo(requireContext(), viewModel.quizCode, viewModel.currentQuizAttemptId) {
            // The question count is the seqNo of the last question in the last section of the last
            // subject. When that plain question or its number is absent, the seqNo of the last
            // child of a cloze item is used; a final question numbered 30 gives 30.
            val totalQuestions =
                it?.subjects?.last()?.sections?.last()?.questions?.last()?.question?.seqNo
                    ?: it?.subjects?.last()?.sections?.last()?.questions?.last()?.cloze?.childQuestions?.last()?.seqNo

            // The same walk from the front gives the first question's id, falling back to the
            // first cloze child's id.
            val solutionFirstQuestionId =
                it?.subjects?.first()?.sections?.first()?.questions?.first()?.question?.questionId
                    ?: it?.subjects?.first()?.sections?.first()?.questions?.first()?.cloze?.childQuestions?.first()?.questionId

            showLoading(false)

            val intent = HelperActivity.newIntent(context).apply {
                putExtra("screen_type", ScreenType.TEST)
                putExtra("quiz_code", viewModel.quizCode)
                putExtra("quiz_id", viewModel.quizId)
                putExtra("quiz_answer_numbering", viewModel.ansNumbering)
                putExtra("quiz_attempt_id", viewModel.currentQuizAttemptId)

                putExtra("quiz_total_questions", totalQuestions)
                putExtra("solution_first_question_id", solutionFirstQuestionId)
                putExtra("feedbackBehaviour", true)
            }
            startActivity(intent)
        }
    }

    /**
     * Forwards the original ids to the instructions screen and waits for a result under
     * ReportsResultCode, so coming back sets showLast.
     */
    fun onReattemptClicked(view: View) {

        val intent = HelperActivity.newIntent(context).apply {
            putExtra("screen_type", ScreenType.TEST_INSTRUCTIONS)
            putExtra("content_id", mBundle?.getString("content_id"))
            putExtra("exam_id", mBundle?.getString("exam_id"))
            putExtra("event_name", mBundle?.getString("event_name"))
            putExtra("quiz_code", mBundle?.getString("quiz_code"))
            putExtra("course_id", mBundle?.getString("course_id"))
        }
        startActivityForResult(intent, ReportsResultCode)
    }

    override fun showLoading(show: Boolean) {
        // The progress bar is looked up as nullable, so a layout without it turns this into a
        // no-op.
        requireView().findViewById<ProgressBar?>(R.id.progress_bar_loading)?.apply {
            this.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * The adapter is created only once and then kept; the spinner receives it and the listener on
     * every call.
     */
    fun setupAttemptSpinner() {
        if (attemptSpinnerAdapter == null) {
            attemptSpinnerAdapter = AttemptSpinnerAdapter(requireContext())
        }
        requireView().findViewById<Spinner>(R.id.attempt_spinner)
            .adapter = attemptSpinnerAdapter

        requireView().findViewById<Spinner>(R.id.attempt_spinner)
            .onItemSelectedListener = attemptSelectedListener
    }

    /**
     * Each selection marks the chosen row in the adapter, then requests the report and subjects
     * for that attempt.
     */
    private val attemptSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            attemptSpinnerAdapter?.selected = position
            attemptSpinnerAdapter?.notifyDataSetChanged()

            // The spinner position indexes straight into the attempts held by the view model, so
            // the adapter must list attempts in that same order. currentQuizAttemptId is set
            // before the two requests and is read again later by onViewSolutionsClicked.
            viewModel.currentQuizAttemptId = viewModel.quizAttempts.value?.attempts?.get(position)?.quizAttemptId
            viewModel.getAttemptReport(context)
            viewModel.getSubjects(context)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

    }

    fun setupSubjectsFlexbox(subjects: List<String>?) {
        if(Util.isNull(context, subjects)){
            return
        }
        // The chips are rebuilt from scratch, so repeated deliveries, such as the one after
        // onResume, do not stack duplicate chips.
        requireView().findViewById<FlexboxLayout>(R.id.subjects_fl).removeAllViews()

        for (sub in subjects!!) {
            requireView().findViewById<FlexboxLayout>(R.id.subjects_fl).addView(
                TextView(context).apply {
                    maxLines = 1
                    // capitalize upper-cases only the first character, so a subject name written
                    // all in lower case gains a capital initial and nothing else changes.
                    text = sub.capitalize()
                    setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.purple
                            )
                        )
                    )
                    typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.test_reports_subjects_bg)
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen._12swsp)
                    )
                    setPadding(_10dp, 0, _10dp, 0)

                    // Each chip is a fixed 40dp tall and as wide as its text plus 10dp padding on
                    // each side, with a 5dp margin all round.
                    layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        subjectsItemHeight.toInt()
                    ).apply {
                        setMargins(_5dp, _5dp, _5dp, _5dp)
                    }
                }
            )
        }
    }

    /**
     * Fills the headline stat boxes. totalMarks is cut to an Int, so 80.0 shows as /80, and time
     * spent goes through toTime, so 754 seconds show as 12m34s.
     */
    fun setupAttemptInfoStats(stats: Stats?) {
        requireView().findViewById<TextView>(R.id.reports_my_score_iv).text =
            "${stats?.userGrade}"
        requireView().findViewById<TextView>(R.id.reports_total_score_iv).text =
            "/" + stats?.totalMarks?.toInt()

        val seconds = stats?.timeSpentInSec ?: 0
        requireView().findViewById<TextView>(R.id.reports_time_taken_tv).text =
            seconds.toTime()
        requireView().findViewById<TextView>(R.id.reports_attempt_taken_tv).text =
            "${stats?.percentage}%"
        requireView().findViewById<TextView>(R.id.reports_accuracy_taken_tv).text =
            "${stats?.percentageAccuracy}%"
        requireView().findViewById<TextView>(R.id.reports_percentile_taken_tv).text =
            "${stats?.percentile}%"
    }

    /**
     * Acts only in single-subject mode, where the first subject entry holds the figures. A missing
     * value becomes -1, and so does an empty list, whose get(0) throws and is caught; -1 hides the
     * matching block.
     */
    fun setupRankAndScore(rankReport: RankReport?, scaleScoreReport: ScaleScoreReport?) {
        if (isSingle) {
            val rank = try {
                rankReport?.subjects?.get(0)?.rank ?: -1
            } catch (e: Exception) {
                -1
            }
            if (rank != -1) {
                // Rank 2 gives 2nd. The suffix, from index 1 to the end, is raised as a
                // superscript and drawn at 75% size.
                val t = "$rank"
                val s = t.length
                val ss = SpannableStringBuilder("$t${rank.getRankPrefix()}")
                ss.setSpan(
                    SuperscriptSpan(),
                    s,
                    ss.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    RelativeSizeSpan(0.75f),
                    s,
                    ss.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                requireView().findViewById<TextView>(R.id.single_rank_tv).text = ss
                requireView().findViewById<LinearLayout>(R.id.single_rank_layout).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.single_rank_layout).visibility =
                    View.GONE
            }

            val score = try {
                scaleScoreReport?.subjects?.get(0)?.userScaleScore ?: -1
            } catch (e: Exception) {
                -1
            }
            val totalScore = try {
                scaleScoreReport?.subjects?.get(0)?.totalScaleScore ?: -1
            } catch (e: Exception) {
                -1
            }
            // Both values must be present. A score of 450 out of 500 gives 450/500, and the part
            // from index 3, /500, is drawn at 75% size.
            if (score != -1 && totalScore != -1) {
                val scoreStr = "$score"
                val s = scoreStr.length
                val spannable = SpannableStringBuilder("$score/$totalScore")
                spannable.setSpan(
                    RelativeSizeSpan(0.75f),
                    s,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                requireView().findViewById<TextView>(R.id.single_score_tv).text = spannable
                requireView().findViewById<LinearLayout>(R.id.single_score_layout).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.single_score_layout).visibility =
                    View.GONE
            }
        }
    }

    /**
     * The adapter and horizontal list are set up on the first call only. A null report hides the
     * whole section. Otherwise the first card is the overall userAttemptRank labelled Your Rank,
     * followed by one card per subject with its rank and ordinal suffix.
     */
    fun setupSubjectWiseRankRecyclerView(rankReports: RankReport?) {
        if (subjectWiseRankAdapter == null) {
            subjectWiseRankAdapter = TestReportSubjectRankAdapter(true)
            requireView().findViewById<RecyclerView>(R.id.subjects_wise_ranks_rv).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = subjectWiseRankAdapter
            }
        }

        if (rankReports == null) {
            requireView().findViewById<LinearLayout>(R.id.subjects_layout).visibility = View.GONE
            return
        }

        requireView().findViewById<LinearLayout>(R.id.subjects_layout).visibility = View.VISIBLE
        val reportSubjects = rankReports.let {
            ArrayList<ReportSubject>().apply {
                add(ReportSubject(it.userAttemptRank.toString(), it.userAttemptRank.getRankPrefix(), "Your Rank"))
                it.subjects?.forEach { s ->
                    add(ReportSubject(s.rank.toString(), s.rank.getRankPrefix(), "${s.name}".capitalize()))
                }
            }

        }

        subjectWiseRankAdapter?.list = reportSubjects
    }

    /**
     * An empty or missing subject list hides the section even when overall values exist. Otherwise
     * an Overall card comes first, then one card per subject, each showing the score with /total
     * as its suffix, for example 450 and /500.
     */
    fun setupSubjectScaleScoreRecyclerView(scaleScoreReport: ScaleScoreReport?) {
        if (subjectScaleScoreAdapter == null) {
            subjectScaleScoreAdapter = TestReportSubjectRankAdapter(false)
            requireView().findViewById<RecyclerView>(R.id.score_rv).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = subjectScaleScoreAdapter
            }
        }

        if (scaleScoreReport?.subjects.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.score_layout).visibility = View.GONE
            return
        }

        requireView().findViewById<LinearLayout>(R.id.score_layout).visibility = View.VISIBLE
        val reportSubjects = scaleScoreReport?.let {
            ArrayList<ReportSubject>().apply {
                add(ReportSubject(it.userScaleScore.toString(), "/${it.totalScaleScore}", "Overall"))
                it.subjects?.forEach { s ->
                    add(ReportSubject(s.userScaleScore.toString(), "/${s.totalScaleScore}", "${s.name}".capitalize()))
                }
            }
        }

        subjectScaleScoreAdapter?.list = reportSubjects!!
    }

    /**
     * Builds two bar sets on a shared index: index i is the i-th subject and the final index is
     * the whole test, labelled Overall Test. Two subjects give indices 0, 1 and 2, so three groups
     * of two bars. A null value is plotted as 0.
     */
    fun setupPercentCompareChart(percentageReport: PercentageReport?) {
        if (percentageReport == null) {
            return
        }
        val userAttemptPercent = ArrayList<BarEntry>()
        val averageAttemptPercent = ArrayList<BarEntry>()

        val values = ArrayList<String>()

        var index = 0
        percentageReport.subjects?.let { all ->
            all.forEach {
                userAttemptPercent.add(BarEntry(index.toFloat(), it.percentage?.toFloat() ?: 0f))
                averageAttemptPercent.add(BarEntry(index.toFloat(), it.averagePercentage?.toFloat() ?: 0f))
                values.add(it.name?.capitalize() ?: "")
                index++
            }
        }

        userAttemptPercent.add(BarEntry(index.toFloat(), percentageReport.percentage?.toFloat() ?: 0f))
        averageAttemptPercent.add(BarEntry(index.toFloat(), percentageReport.averagePercentage?.toFloat() ?: 0f))
        values.add("Overall Test")

        val allBarDataSet = ArrayList<IBarDataSet>()

        // The average set is added first and the user's set second, and that order fixes the bar
        // order inside each group.
        allBarDataSet.add(
            BarDataSet(averageAttemptPercent, "").apply {
                color = Color.parseColor("#c6c9da")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        allBarDataSet.add(
            BarDataSet(userAttemptPercent, "").apply {
                color = Color.parseColor("#6a46c0")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        val data = BarData(allBarDataSet)
        val barChart = requireView().findViewById<HorizontalBarChart>(R.id.percent_compare_chart)

        setupChart(barChart, data, values, 2)
    }

    /**
     * Uses the same indexing as the percentage chart, with a final Overall Test entry, but draws
     * only one bar per index, the user's percentile, so setupChart receives a group size of 1.
     */
    fun setupPercentileCompareChart(percentileReport: PercentileReport?) {
        if (percentileReport == null) {
            return
        }

        val averageAttemptPercent = ArrayList<BarEntry>()

        val values = ArrayList<String>()

        var index = 0
        percentileReport.subjects?.let { all ->
            all.forEach {
                averageAttemptPercent.add(BarEntry(index.toFloat(), it.percentile?.toFloat() ?: 0f))
                values.add(it.name?.capitalize() ?: "")
                index++
            }
        }

        averageAttemptPercent.add(BarEntry(index.toFloat(), percentileReport.percentile?.toFloat() ?: 0f))
        values.add("Overall Test")

        val allBarDataSet = ArrayList<IBarDataSet>()

        allBarDataSet.add(
            BarDataSet(averageAttemptPercent, "").apply {
                color = Color.parseColor("#6a46c0")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        val data = BarData(allBarDataSet)
        val barChart = requireView().findViewById<HorizontalBarChart>(R.id.percentile_compare_chart)

        setupChart(barChart, data, values, 1)

    }

    /**
     * Builds three bar sets per subject, holding the correct, wrong and unanswered counts.
     * Subjects are indexed from 0 in list order, and each index becomes one group.
     */
    fun setupAttemptCompareChart(attemptReports: List<AttemptReportX>?) {
        if (attemptReports == null) {
            return
        }

        val correctAttempt = ArrayList<BarEntry>()
        val wrongAttempt = ArrayList<BarEntry>()
        val unAttempt = ArrayList<BarEntry>()

        val values = ArrayList<String>()

        var index = 0
        // The value-axis maximum is the largest subject question count, starting from 1 so it
        // never drops below 1; subjects of 20 and 30 questions give an axis up to 30. These are
        // counts, not percents, so setMinAndMaxPercent is false.
        var totalQuestions = 1f
        var totalCAttempt = 0
        var totalWAttempt = 0
        var totalUAttempt = 0

        attemptReports.forEach {

            // A report without totalQuestions is skipped entirely and is left out of both the bars
            // and the totals.
            val questionCount = it.totalQuestions ?: return@forEach
            val correct = it.correct?.toFloat() ?: 0f
            val wrong = it.wrong?.toFloat() ?: 0f
            val unAnswered = it.unAnswered?.toFloat() ?: 0f

            correctAttempt.add(BarEntry(index.toFloat(), correct))
            wrongAttempt.add(BarEntry(index.toFloat(), wrong))
            unAttempt.add(BarEntry(index.toFloat(), unAnswered))

            if(questionCount > totalQuestions){
                totalQuestions = questionCount.toFloat()
            }

            // Each label carries the subject's question count, so a 20-question subject shows its
            // name followed by (20Q).
            values.add("${it.name?.capitalize() ?: ""} (${questionCount}Q)")
            totalCAttempt += it.correct ?: 0
            totalWAttempt += it.wrong ?: 0
            totalUAttempt += it.unAnswered ?: 0

            index++
        }

        val allBarDataSet = ArrayList<IBarDataSet>()

        // Sets are added unanswered, wrong, correct, and that order fixes the bar order inside
        // each group.
        allBarDataSet.add(
            BarDataSet(unAttempt, "").apply {
                color = Color.parseColor("#c6c9da")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        allBarDataSet.add(
            BarDataSet(wrongAttempt, "").apply {
                color = Color.parseColor("#f75454")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        allBarDataSet.add(
            BarDataSet(correctAttempt, "").apply {
                color = Color.parseColor("#4cc663")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        // The legend figures are sums across the included subjects. These TextViews are shared
        // with setupAttemptComparePieChart, and only one of the two runs for a given mode.
        requireView().findViewById<TextView>(R.id.attempt_comparison_correct_tv).text = "${totalCAttempt}Q"
        requireView().findViewById<TextView>(R.id.attempt_comparison_incorrect_tv).text = "${totalWAttempt}Q"
        requireView().findViewById<TextView>(R.id.attempt_comparison_unanswered_tv).text = "${totalUAttempt}Q"

        if(totalQuestions < 1f){
            totalQuestions = 1f
        }

        log("CHART ATTEMPT $totalQuestions")

        val data = BarData(allBarDataSet)
        val barChart = requireView().findViewById<HorizontalBarChart>(R.id.attempt_comparison_chart)

        setupChart(barChart, data, values, 3, false, max = totalQuestions)

    }

    /**
     * Single-subject version that uses only the first report. Slices are added wrong, unanswered,
     * correct so each lines up with its colour in the list below, and findPercent turns each count
     * into a share of totalQuestions.
     */
    fun setupAttemptComparePieChart(attemptReports: List<AttemptReportX>?) {

        if (attemptReports.isNullOrEmpty()) {
            return
        }

        val attemptReport = attemptReports[0]

        val pieEntries = ArrayList<PieEntry>().apply {
            add(PieEntry(TestTimeUtils.findPercent(attemptReport.wrong, attemptReport.totalQuestions), ""))
            add(PieEntry(TestTimeUtils.findPercent(attemptReport.unAnswered, attemptReport.totalQuestions), ""))
            add(PieEntry(TestTimeUtils.findPercent(attemptReport.correct, attemptReport.totalQuestions), ""))
        }

        val pieDataSet = PieDataSet(pieEntries, "").apply {
            colors = listOf(
                Color.parseColor("#f75454"), // wrong
                Color.parseColor("#c6c9da"), // unanswered
                Color.parseColor("#4cc663"), // correct
            )
        }

        val pieChart = requireView().findViewById<PieChart>(R.id.attempt_comparison_pc)

        setupPieChart(pieChart, PieData(pieDataSet))

        requireView().findViewById<TextView>(R.id.attempt_comparison_correct_tv).text =
            "${attemptReport.correct}Q"
        requireView().findViewById<TextView>(R.id.attempt_comparison_incorrect_tv).text =
            "${attemptReport.wrong}Q"
        requireView().findViewById<TextView>(R.id.attempt_comparison_unanswered_tv).text =
            "${attemptReport.unAnswered}Q"
        requireView().findViewById<TextView>(R.id.attempt_comparison_questions_tv).text =
            "${attemptReport.totalQuestions}"
    }

    /**
     * Time counterpart of the attempt bar chart, in seconds. Entries without timeSpentTotal are
     * skipped and the axis maximum is the largest subject total. Labels put the formatted total on
     * a second line, and isTime makes the value axis print through toTime with 4 labels.
     */
    fun setupTimeCompareChart(timeSpentReports: List<TimeSpentReport>?) {

        if (timeSpentReports == null) {
            return
        }

        val correctAttempt = ArrayList<BarEntry>()
        val wrongAttempt = ArrayList<BarEntry>()
        val unAttempt = ArrayList<BarEntry>()

        val values = ArrayList<String>()

        var index = 0
        var totalQuestions = 0f

        var totalCAttempt = 0
        var totalWAttempt = 0
        var totalUAttempt = 0

        timeSpentReports.forEach {

            val qq = it.timeSpentTotal ?: return@forEach
            val correct = it.timeSpentOnCorrectAnswers?.toFloat() ?: 0f
            val wrong = it.timeSpentOnWrongAnswers?.toFloat() ?: 0f
            val unAnswered = it.timeSpentOnUnAnswered?.toFloat() ?: 0f

            correctAttempt.add(BarEntry(index.toFloat(), correct))
            wrongAttempt.add(BarEntry(index.toFloat(), wrong))
            unAttempt.add(BarEntry(index.toFloat(), unAnswered))

            values.add("${it.name?.capitalize() ?: ""}\n(${qq.toTime()})")

            if(qq > totalQuestions){
                totalQuestions = qq.toFloat()
            }

            totalCAttempt += it.timeSpentOnCorrectAnswers ?: 0
            totalWAttempt += it.timeSpentOnWrongAnswers ?: 0
            totalUAttempt += it.timeSpentOnUnAnswered ?: 0

            index++
        }

        val allBarDataSet = ArrayList<IBarDataSet>()

        allBarDataSet.add(
            BarDataSet(unAttempt, "").apply {
                color = Color.parseColor("#c6c9da")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        allBarDataSet.add(
            BarDataSet(wrongAttempt, "").apply {
                color = Color.parseColor("#f75454")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        allBarDataSet.add(
            BarDataSet(correctAttempt, "").apply {
                color = Color.parseColor("#4cc663")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        requireView().findViewById<TextView>(R.id.time_comparison_correct_tv).text = totalCAttempt.toTime()
        requireView().findViewById<TextView>(R.id.time_comparison_incorrect_tv).text = totalWAttempt.toTime()
        requireView().findViewById<TextView>(R.id.time_comparison_unanswered_tv).text = totalUAttempt.toTime()

        log("CHART TIME $totalQuestions")

        val data = BarData(allBarDataSet)
        val barChart = requireView().findViewById<HorizontalBarChart>(R.id.time_comparison_chart)

        setupChart(barChart, data, values, 3, false, max = totalQuestions, isTime = true)
    }

    /**
     * Formats seconds with at most two units, leaving out a zero minor unit: 45 gives 45s, 75
     * gives 1m15s, 120 gives 2m, and 3725 gives 1h2m, since seconds are dropped once hours show.
     */
    fun Int.toTime(): String {
        val seconds = this % 60
        val minutes = (this / 60) % 60
        return if (this < 60) {
            "${this}s"
        } else if (this < 3600) {
            "${minutes}m" + if (seconds != 0) "${seconds}s" else ""
        } else {
            val hours = this / 60 / 60
            "${hours}h" + if (minutes != 0) "${minutes}m" else ""
        }
    }

    /**
     * Single-subject time view that uses only the first report. Slices are wrong, unanswered and
     * correct as shares of timeSpentTotal, and the legend texts go through toTime, with a null
     * time shown as 0s.
     */
    fun setupTimeComparePieChart(timeSpentReports: List<TimeSpentReport>?) {

        if (timeSpentReports.isNullOrEmpty()) {
            return
        }

        val attemptReport = timeSpentReports[0]

        val pieEntries = ArrayList<PieEntry>().apply {
            add(PieEntry(TestTimeUtils.findPercent(attemptReport.timeSpentOnWrongAnswers, attemptReport.timeSpentTotal), ""))
            add(PieEntry(TestTimeUtils.findPercent(attemptReport.timeSpentOnUnAnswered, attemptReport.timeSpentTotal), ""))
            add(
                PieEntry(
                    TestTimeUtils.findPercent(
                        attemptReport.timeSpentOnCorrectAnswers,
                        attemptReport.timeSpentTotal
                    ), ""
                )
            )
        }

        val pieDataSet = PieDataSet(pieEntries, "").apply {
            colors = listOf(
                Color.parseColor("#f75454"), // wrong
                Color.parseColor("#c6c9da"), // unanswered
                Color.parseColor("#4cc663"), // correct
            )
        }

        val pieChart = requireView().findViewById<PieChart>(R.id.time_comparison_pc)

        setupPieChart(pieChart, PieData(pieDataSet))

        requireView().findViewById<TextView>(R.id.time_comparison_correct_tv).text =
            (attemptReport.timeSpentOnCorrectAnswers ?: 0).toTime()
        requireView().findViewById<TextView>(R.id.time_comparison_incorrect_tv).text =
            (attemptReport.timeSpentOnWrongAnswers ?: 0).toTime()
        requireView().findViewById<TextView>(R.id.time_comparison_unanswered_tv).text =
            (attemptReport.timeSpentOnUnAnswered ?: 0).toTime()
        requireView().findViewById<TextView>(R.id.time_comparison_questions_tv).text =
            (attemptReport.timeSpentTotal ?: 0).toTime()
    }

    /**
     * Draws one group per comparison entry, with the accuracy set first and the attempt set
     * second. No overall entry is appended, unlike in the percentage charts, and values sit on the
     * default 0 to 100 percent axis.
     */
    fun setupAccuracyChart(comparisonReports: List<ComparisionReport>?) {
        if (comparisonReports == null) {
            return
        }
        val userAttemptPercent = ArrayList<BarEntry>()
        val userAccuracyPercent = ArrayList<BarEntry>()

        val values = ArrayList<String>()

        var index = 0
        comparisonReports.forEach {
            userAttemptPercent.add(BarEntry(index.toFloat(), it.percentageAttempt?.toFloat() ?: 0f))
            userAccuracyPercent.add(BarEntry(index.toFloat(), it.percentageAccuracy?.toFloat() ?: 0f))
            values.add(it.name?.capitalize() ?: "")
            index++
        }

        val allBarDataSet = ArrayList<IBarDataSet>()

        allBarDataSet.add(
            BarDataSet(userAccuracyPercent, "").apply {
                color = Color.parseColor("#f8ce24")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        allBarDataSet.add(
            BarDataSet(userAttemptPercent, "").apply {
                color = Color.parseColor("#4a5cfc")
                isHighlightEnabled = false
                setDrawValues(false)
            }
        )

        val data = BarData(allBarDataSet)
        val barChart = requireView().findViewById<HorizontalBarChart>(R.id.accuracy_attempt_chart)

        setupChart(barChart, data, values, 2)
    }

    /**
     * The single-subject arcs use the first comparison entry, and a null percentage is drawn and
     * printed as 0.
     */
    fun setupAccuracyProgessChart(comparisonReports: List<ComparisionReport>?) {
        if (comparisonReports.isNullOrEmpty()) {
            return
        }

        val compareReport = comparisonReports[0]

        requireView().findViewById<RoundedArc>(R.id.attempt_arc_ra).setValues(
            Color.parseColor("#f8ce24"),
            compareReport.percentageAttempt ?: 0
        )
        requireView().findViewById<RoundedArc>(R.id.accuracy_arc_ra).setValues(
            Color.parseColor("#4a5cfc"),
            compareReport.percentageAccuracy ?: 0
        )

        requireView().findViewById<TextView>(R.id.attempt_percent_tv).text =
            "${compareReport.percentageAttempt ?: 0}%"
        requireView().findViewById<TextView>(R.id.accuracy_percent_tv).text =
            "${compareReport.percentageAccuracy ?: 0}%"
    }

    /**
     * Shared setup for every horizontal bar chart. labels holds one entry per group and
     * numberOfBarsInGroup says how many data sets share each index. min and max bound the value
     * axis. setMinAndMaxPercent adds a % to value labels, and isTime formats them through toTime
     * instead.
     */
    fun setupChart(
        chart: HorizontalBarChart,
        data: BarData,
        labels: List<String>,
        numberOfBarsInGroup: Int,
        setMinAndMaxPercent: Boolean = true,
        min: Float = 0f,
        max: Float = 100f,
        isTime: Boolean = false
    ) {

        // With a bar width of 2 and a space of 0.5, a group of two bars spans 2*2 + 0.5*1 = 4.5
        // and a group of three spans 2*3 + 0.5*2 = 7.
        val barSpace = 0.5f
        val barWidth = 2f
        val groupCount = labels.size

        val startPosition = 0f

        // length one group of bars takes on the x axis
        val xAxisCompleteLength: Float = barWidth * numberOfBarsInGroup + barSpace * (numberOfBarsInGroup - 1)

        chart.apply {

            setPinchZoom(false)
            setScaleEnabled(false)
            description.isEnabled = false
            setDrawBarShadow(false)

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)

                // For grouped charts the category axis runs from -1 to groupCount * 2 * group
                // length + 1, so three labels with two bars per group give 3 * 2 * 4.5 + 1 = 28.
                // Single-bar charts leave this range unset here.
                if (numberOfBarsInGroup > 1) {
                    axisMinimum = -1f
                    axisMaximum = startPosition + groupCount * barWidth * xAxisCompleteLength + 1
                }

                labelCount = groupCount

                textColor = Color.BLACK
                textSize = 12f

                granularity = 1f
                isGranularityEnabled = true

                val count = groupCount + 1
                // Forces groupCount + 1 evenly spaced positions with the labels centred between
                // them; the formatter below maps each position back to a label index.
                setLabelCount(count, true)

                setCenterAxisLabels(true)
                valueFormatter = object : ValueFormatter() {
                    // labels are evenly spaced and centered, so the position along the axis gives the index
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        val axisMin = axis?.axisMinimum ?: 0f
                        val axisMax = axis?.axisMaximum ?: labels.size.toFloat()
                        // With the range -1 to 28 and three labels, value 4 gives 5 / 29 * 3 =
                        // 0.51, so index 0, and value 20 gives 21 / 29 * 3 = 2.17, so index 2.
                        // Anything past the end returns an empty label.
                        val index = ((value - axisMin) / (axisMax - axisMin) * labels.size).toInt()
                        return labels.getOrNull(index) ?: ""
                    }
                }
            }
            // Data sets plot against the left axis by default, so its bounds set the bar lengths
            // even while it is hidden; the visible right axis gets the same bounds for its labels.
            axisLeft.isEnabled = false

            legend.isEnabled = false

            axisLeft.apply {
                axisMinimum = min
                axisMaximum = max
            }
            axisRight.apply {
                axisMinimum = min
                axisMaximum = max

                // Below 6 the maximum itself is the label count, so a 4-question chart gets 4
                // labels. Otherwise time charts get 4 labels and other charts 6.
                labelCount = if (max < 6) max.toInt() else if (isTime) {
                    4
                } else {
                    6
                }

                textColor = Color.GRAY
                textSize = 12f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return when {
                            isTime -> value.toInt().toTime()
                            setMinAndMaxPercent -> "${value.toInt()}%"
                            else -> "${value.toInt()}"
                        }
                    }
                }
            }

            // Single-bar charts use thin 0.5 bars fitted with setFitBars. Grouped charts use width
            // 2 and groupBars, which lays the groups out from 0 using the group length as group
            // space and 0.5 between bars.
            data.barWidth = if (numberOfBarsInGroup == 1) 0.5f else barWidth

            if (numberOfBarsInGroup > 1) {
                data.groupBars(startPosition, xAxisCompleteLength, barSpace)
            }

            setData(data)

            if (numberOfBarsInGroup == 1) {
                setFitBars(true)
            }

            // Fixed heights apply only for one or two groups: 100, 125 or 150 dp for one group of
            // 1 to 3 bars, and 125, 150 or 175 dp for two groups. With three or more groups the
            // laid-out height is kept.
            val barHeight: Float? = groupCount.let {
                when{
                    it == 1 && numberOfBarsInGroup == 1 -> {
                        100f
                    }
                    it == 1 && numberOfBarsInGroup == 2 -> {
                        125f
                    }
                    it == 1 && numberOfBarsInGroup == 3 -> {
                        150f
                    }
                    it == 2 && numberOfBarsInGroup == 1 -> {
                        125f
                    }
                    it == 2 && numberOfBarsInGroup == 2 -> {
                        150f
                    }
                    it == 2 && numberOfBarsInGroup == 3 -> {
                        175f
                    }
                    else -> {
                        null
                    }
                }
            }
            barHeight?.let {
                layoutParams = layoutParams.apply {
                    height = SimpleTooltipUtils.pxFromDp(it).toInt()
                }
            }

            // Rounds only the right end of each bar. If the renderer cannot be built, the chart
            // keeps its default renderer.
            try {
                val roundedRenderer = RoundedHorizontalBarChartRenderer(this, animator, viewPortHandler)
                roundedRenderer.setRightRadius(10.0f)
                roundedRenderer.setLeftRadius(0.0f)
                renderer = roundedRenderer
            } catch (e: Exception) {
            }
            invalidate()
        }
    }

    /**
     * Change animations are turned off so rebinding items in place does not cross-fade. The
     * adapter is created once, and a null list leaves the current items in place.
     */
    fun setupTaxonomyRecyclerView(taxonomies: List<Taxonomy>?) {
        if (taxonomyAdapter == null) {
            taxonomyAdapter = TestReportsTaxonomyAdapter()
            val anim = requireView().findViewById<RecyclerView>(R.id.taxonomy_rv).itemAnimator as SimpleItemAnimator
            anim.supportsChangeAnimations = false
            requireView().findViewById<RecyclerView>(R.id.taxonomy_rv).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = taxonomyAdapter
            }
        }
        log("TAXONOMY ${taxonomies?.size}")
        taxonomies?.let {
            taxonomyAdapter!!.list = it
        }
    }

    /**
     * Pie charts show no values, labels, legend or description, cannot be rotated, and draw as a
     * ring with a hole set to 55.
     */
    fun setupPieChart(chart: PieChart, data: PieData) {
        chart.legend.isEnabled = false
        data.setDrawValues(false)
        chart.data = data
        chart.setDrawEntryLabels(false)
        chart.holeRadius = 55f
        chart.description.isEnabled = false
        chart.isRotationEnabled = false
        chart.setDrawMarkers(false)
        chart.invalidate()
    }

    /**
     * Builds the horizontal subject tab strip once, with clicks routed to onSubjectTabClicked;
     * later calls only replace the subject list.
     */
    fun setupChapterTabRecyclerView(quizSubjects: QuizSubjects) {
        if (chapterTabAdapter == null) {
            chapterTabAdapter = TestReportsTabAdapter<Subject>(::onSubjectTabClicked)
            val anim = requireView().findViewById<RecyclerView>(R.id.chapters_tab_rv).itemAnimator as SimpleItemAnimator
            anim.supportsChangeAnimations = false
            requireView().findViewById<RecyclerView>(R.id.chapters_tab_rv).apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = chapterTabAdapter
            }
        }

        quizSubjects.subjects?.let {
            chapterTabAdapter!!.list = it
        }
    }

    /**
     * Requests chapters for the given subject; they arrive through the chapters observer and
     * replace the chapter list.
     */
    fun onSubjectTabClicked(subject: Subject) {
        log("SUBJECTS ID ${subject.id}")
        viewModel.getChapters(context, subject.id)
    }

    /**
     * Unlike the other setup methods, this one reattaches the layout manager and adapter on every
     * call, while the adapter itself is kept.
     */
    fun setupChapterRecyclerView() {
        if (testReportsChaptersAdapter == null) {
            testReportsChaptersAdapter = TestReportsChaptersAdapter()
        }

        requireView().findViewById<RecyclerView>(R.id.chapters_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = testReportsChaptersAdapter
        }
    }

    /**
     * Shows the multi-subject views and hides the single-subject ones. singleSubject does the
     * reverse, and the two must name the same views for the modes to stay exclusive.
     */
    fun multipleSubjects() {
        requireView().findViewById<LinearLayout>(R.id.multi_subjects_rank_layout).visibility = View.VISIBLE
        requireView().findViewById<HorizontalBarChart>(R.id.accuracy_attempt_chart).visibility = View.VISIBLE
        requireView().findViewById<HorizontalBarChart>(R.id.attempt_comparison_chart).visibility = View.VISIBLE
        requireView().findViewById<HorizontalBarChart>(R.id.time_comparison_chart).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.num_question_tv).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.time_taken_tv).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.attempt_accuracy_percent_tv).visibility = View.VISIBLE

        requireView().findViewById<LinearLayout>(R.id.single_subjects_rank_layout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.single_accuracy_attempt_layout).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.single_attempt_comparison_layout).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.single_time_comparison_layout).visibility = View.GONE
    }

    fun singleSubject() {
        requireView().findViewById<LinearLayout>(R.id.single_subjects_rank_layout).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.single_accuracy_attempt_layout).visibility =
            View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.single_attempt_comparison_layout).visibility =
            View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.single_time_comparison_layout).visibility =
            View.VISIBLE

        requireView().findViewById<LinearLayout>(R.id.multi_subjects_rank_layout).visibility = View.GONE
        requireView().findViewById<HorizontalBarChart>(R.id.accuracy_attempt_chart).visibility = View.GONE
        requireView().findViewById<HorizontalBarChart>(R.id.attempt_comparison_chart).visibility = View.GONE
        requireView().findViewById<HorizontalBarChart>(R.id.time_comparison_chart).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.num_question_tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.time_taken_tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.attempt_accuracy_percent_tv).visibility = View.GONE
    }

    override fun navigationToFlow() {
    }

    /**
     * Navigator callback that behaves like the header back button.
     */
    override fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * A last digit of 1, 2 or 3 gets st, nd or rd, unless the last two digits are 11 to 13. Every
     * other value, null included, gets th, so 4 and 11 both give th while 21 gives st.
     */
    private fun Int?.getRankPrefix(): String {
        return when (if (this == null || this % 100 in 11..13) null else this % 10) {
            1 -> {
                "st"
            }
            2 -> {
                "nd"
            }
            3 -> {
                "rd"
            }
            else -> {
                "th"
            }
        }
    }

}

/*
 * Turns quiz attempts into text rows for the attempt spinner, one "Attempt n (month dd, yy)"
 * string per attempt.
 */
/**
 * A null list returns early; a null adapter still builds the rows but skips logging and
 * submitting. A missing start time formats as epoch 0.
 */
internal fun AttemptSpinnerAdapter?.submitList(l: List<Attempt>?) {
    if (l == null) return
    val labels: MutableList<String> = mutableListOf()
    l.forEach {
        labels.add(
            "Attempt ${it.attemptNo} (${
                SimpleDateFormat(
                    "MMMM dd, yy",
                    Locale.getDefault()
                ).format(it.timeStart ?: 0L)
            })"
        )
    }
    this?.log("AttemptSpinnerAdapter ${labels?.size}")
    this?.submitList(labels)
}
