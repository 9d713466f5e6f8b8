/*
 * Shows a course's practice and mock test performance. The data comes from PerformanceViewModel in
 * one of two shapes, picked by the stored "testProvider" preference (LMS or PELNOVIA), and is mapped
 * into SubjectTestCount, BarInfo and LineChartItem lists for the adapters, horizontal graphs and
 * line chart. onViewCreated must run first, since it sets apiType and wires the lists. Choosing a
 * spinner item stores the time filter on the view model and calls updateData, which refreshes the
 * practice section, the subject tabs and the mock section in that order. A subject tab click loads
 * chapter reports into both chapterReportsAdapter and chapterDataList, so a clicked report can be
 * opened by index.
 */
package com.evvero.master.ui.screens.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.Balloon
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentPerformanceBinding
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.ClassUtil
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.ViewUtil
import com.evvero.master.utils.log
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials
import com.caldevio.sdk.model.reports.ChapterData
import com.caldevio.sdk.model.reports.ChapterPracticeTestResponse
import com.caldevio.sdk.model.reports.percentilegraph.PercentileGraphResponse
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.caldevio.sdk.model.reports.performance.AccuracyReport
import com.caldevio.sdk.model.reports.performance.AttemptPercentageReport
import com.caldevio.sdk.model.reports.performance.AttemptsReport
import com.caldevio.sdk.model.reports.performance.PercentileReport

/**
 * onSpinnerItemSelected overrides a member of SummaryFragment, and setUpSpinner is used from there
 * too.
 */
class PerformanceFragment : SummaryFragment() {
    lateinit var binding: FragmentPerformanceBinding
    /**
     * Scoped to this fragment by viewModels(), so its currentTimeFilter lasts as long as the
     * fragment does.
     */
    val viewModel: PerformanceViewModel by viewModels()
    private val subjectTestCountAdapter = SubjectTestCountAdapter()
    /**
     * Holds the name and id of each course subject, so a tab title can be turned back into a
     * subject id. It is replaced on every non-LMS refresh.
     */
    var practiceSubjectList: List<Subject> = emptyList()
    /**
     * Report clicks from the adapter are sent to onChapterReportClicked.
     */
    val chapterReportsAdapter = ChapterReportsAdapter(this, ::onChapterReportClicked)
    /**
     * onChapterReportClicked indexes this list by the clicked item's id, so it must hold exactly
     * the list the adapter was last built from.
     */
    var chapterDataList: List<ChapterData> = emptyList()
    /**
     * Stays null until onViewCreated runs. For null or any provider not handled, both update
     * methods take their empty branch and show empty sections.
     */
    var apiType: ApiType? = null
    /**
     * Set once the first subject tab's chapters have been requested automatically, so later
     * refreshes of the same period don't request them again; each period choice clears it.
     */
    var isSubjectTabCalledFirstTime = false
    private var updateJob: Job? = null
    private var chapterJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPerformanceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any of the view model fetches below.
        viewModel.init(requireContext())
        val testProvider = PreferencesUtils.getInstance(requireContext()).getStringPreference("testProvider")
        logWithTag("currentTimeFilter ${viewModel.currentTimeFilter} $testProvider")
        apiType = ApiType.fromTestProvider(testProvider)
        // LMS offers only the last-30-days choice, while other providers get every PerformanceDate
        // option.
        setUpSpinner(binding.dateSpinner, if(apiType == ApiType.LMS) {
            arrayOf(PerformanceDate.LAST_30_DAYS.displayName)
        } else {
            PerformanceDate.values().map { it.displayName }.toTypedArray()
        })
        binding.practiceTestTakenRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.practiceTestTakenRv.adapter = subjectTestCountAdapter
        binding.chapterReportsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.chapterReportsRv.adapter = chapterReportsAdapter
        // Opens HelperActivity on its mock tests screen.
        binding.viewTestReports.setOnClickListener {
            val intent = HelperActivity.newIntent(context).apply {
                putExtra("screen_type", ScreenType.MOCK_TESTS_FRAGMENT)
            }
            startActivity(intent)
        }
        binding.mockTestIv.setOnClickListener {
            val tooltipText = "You can see the total number of mock tests taken for this course"

            // Builds the tooltip balloon on every tap and anchors it below the icon.
            val balloon: Balloon = ReportUtil.createBalloon(it.context).setText(tooltipText).build()

            balloon.showAlignBottom(it)
        }
    }

    /**
     * The three sections run one after another on the main thread, because each suspends until its
     * fetch returns. The launched Job is returned to the caller.
     */
    fun updateData() = lifecycleScope.launch(Dispatchers.Main) {
        logWithTag("updateData")
        updatePracticeTestData()
        updatePracticeSubjectsWiseTab()
        updateMockTestData()
    }.also {
        updateJob?.cancel()
        updateJob = it
    }

    fun logWithTag(msg: String) {
        log("PERFORMANCE_FRAGMENT $msg")
    }

    /**
     * For LMS, builds one test count and one accuracy bar per subject from overall_summary, then
     * inserts an "Overall" total at index 0. For example, counts of 3 and 5 give Overall 8, shown
     * first. For PELNOVIA, the response reports are converted by the shared helpers.
     */
    private suspend fun updatePracticeTestData() {
        var subjectTestCounts = ArrayList<SubjectTestCount>()
        var percentileReport = ArrayList<BarInfo>()
        when (apiType) {
            ApiType.LMS -> {
                var sum = 0
                viewModel.getLmsPracticePerformanceSummary(this)?.data?.let { lmsPracticePerformanceSummary ->
                    lmsPracticePerformanceSummary as PracticeTestPerformanceDetials
                    lmsPracticePerformanceSummary.overall_summary?.forEach {
                        val summary = it.summary
                        val subjectName = it.subjectname
                        subjectTestCounts.add(
                            SubjectTestCount(
                                ClassUtil.getSubjectIcon(subjectName),
                                subjectName,
                                summary.total_testtaken ?: 0
                            )
                        )
                        // A null test count adds 0 to both the subject entry and the overall sum.
                        sum += (summary.total_testtaken ?: 0)
                        percentileReport.add(
                            BarInfo(
                                subjectName,
                                summary.avg_accuracy_per?.toLong() ?: 0
                            )
                        )
                    }
                }
                // The overall entry is always shown first, even without data
                subjectTestCounts.add(
                    0, SubjectTestCount(ClassUtil.getSubjectIcon(null),
                        "Overall", sum
                    )
                )
            }

            ApiType.PELNOVIA -> {
                viewModel.getPerformanceSummary(this, TestType.PRACTICE)?.data?.let { data ->
                    if (data is PerformanceSummaryResponse) {
                        subjectTestCounts = data.attemptsReport?.let {
                            it.toSubjectTestCountList()
                        } ?: arrayListOf()
                        percentileReport = data.attemptPercentageReport?.let {
                            it.toBarInfoListCalcCorrectPercent()
                        } ?: arrayListOf()
                    }
                }
            }

            else -> {}
        }

        // Always called, even with empty lists, so old rows are cleared and the no-content state
        // shows.
        updatePracticeTestData(subjectTestCounts, percentileReport)
    }

    private fun updatePracticeTestData(
        attemptsReport: ArrayList<SubjectTestCount>,
        percentileReport: ArrayList<BarInfo>
    ) {
        logWithTag("updatePracticeTestData")
        binding.practiceTestTakenRl.showNoContent(attemptsReport.isEmpty())
        subjectTestCountAdapter.list = attemptsReport
        updateHorizontalGraph(binding.subjectWisePracticeRl, binding.subjectWisePracticeHgl, percentileReport)
    }

    /**
     * Toggles the no-content state and still pushes the list, so an empty list clears any previous
     * bars.
     */
    private fun updateHorizontalGraph(
        horizontalGraphReportLayout: ReportLayout,
        horizontalGraphLayout: HorizontalGraphLayout,
        data: List<BarInfo>
    ) {
        horizontalGraphReportLayout.showNoContent(data.isEmpty())
        horizontalGraphLayout.updateData(data)
    }

    /**
     * Collects the mock test count, the average percentile, a percentile-over-time line and three
     * per-subject bar lists (percentile, attempt %, accuracy). Values start as null or empty, so a
     * failed fetch leaves the view showing no data.
     */
    private suspend fun updateMockTestData() {
        var attempted: Int? = null
        var averagePercentile: Int? = null
        var lineChartItemList: List<LineChartItem> = listOf()
        var percentileReport: ArrayList<BarInfo> = arrayListOf()
        var attemptPercentageReport: ArrayList<BarInfo> = arrayListOf()
        var accuracyReport: ArrayList<BarInfo> = arrayListOf()

        when (apiType) {
            ApiType.LMS -> {
                viewModel.getLmsMockPerformanceSummary(this)?.data?.let {
                    it as MockTestPerformanceDetails
                    attempted = it.overall_teststaken
                    averagePercentile = it.overall_avg_percentile
                    // Each subject gives one bar to each of the three reports, and a null value
                    // becomes 0.
                    it.list?.forEach {
                        val summary = it.summary
                        percentileReport.add(BarInfo(it.subjectname, summary.avg_percentile?.toLong() ?: 0))
                        attemptPercentageReport.add(BarInfo(it.subjectname, summary.avg_attempt_per?.toLong() ?: 0))
                        accuracyReport.add(BarInfo(it.subjectname, summary.avg_accuracy_per?.toLong() ?: 0))
                    }
                }

                // This is a second, separate fetch; if it returns nothing, the line chart stays
                // empty while the summary values still show.
                viewModel.getLmsMockGraphData(this)?.data?.let {
                    it as MockTestGraphPerformanceDetails
                    lineChartItemList = it.graphdata?.map {
                        LineChartItem(it.percentile.toLong(), it.dateval.toMillis())
                    }?: emptyList()
                }
            }

            ApiType.PELNOVIA -> {
                viewModel.getPerformanceSummary(this, TestType.MOCK)?.data?.let {
                    it as PerformanceSummaryResponse
                    attempted = it.attempted
                    averagePercentile = it.averagePercentile
                    percentileReport = it.percentileReport?.let {
                        it.barInfoPercentileReport()
                    }?: ArrayList()
                    attemptPercentageReport = it.attemptPercentageReport?.let {
                        it.barInfoAttemptPercentageReport()
                    }?: ArrayList()
                    accuracyReport = it.accuracyReport?.let {
                        it.barInfoAccuracyReport()
                    }?: ArrayList()
                }

                viewModel.getPercentileGraph(this, TestType.MOCK)?.data?.let {
                    it as PercentileGraphResponse
                    // Sorts points by day in ascending order, with null days first. A null entry
                    // or field becomes 0, so a null point plots as value 0 at day 0.
                    lineChartItemList = it.percentileDays?.sortedBy { it?.day }?.map {
                        LineChartItem(it?.percentile?.toLong() ?: 0, it?.day ?: 0)
                    }?: emptyList()
                }
            }

            else -> {}
        }

        updateMockTestData(
            attempted, averagePercentile, lineChartItemList, percentileReport,
            attemptPercentageReport, accuracyReport
        )
    }

    private fun updateMockTestData(
        attempted: Int?, averagePercentile: Int?,
        lineChartItemList: List<LineChartItem>,
        percentileReport: ArrayList<BarInfo>,
        attemptPercentageReport: ArrayList<BarInfo>,
        accuracyReport: ArrayList<BarInfo>,
    ) {
        logWithTag("updateMockTestData")
        // A missing count is shown as "0".
        binding.mockTestCountTv.text = (attempted?: 0).toString()
        // Without a percentile, the ring is drawn full and grey with a dash. Otherwise the ring's
        // progress is the percentile and its colour comes from ReportUtil.getPercentColor.
        if(averagePercentile == null) {
            binding.mockAveragePercentageTv.text = "-"
            binding.mockAveragePercentageCpi.progress = 100
            binding.mockAveragePercentageCpi.setIndicatorColor(0xFFCECECE.toInt())
        } else {
            binding.mockAveragePercentageTv.text = "$averagePercentile%"
            binding.mockAveragePercentageCpi.progress = averagePercentile
            binding.mockAveragePercentageCpi.setIndicatorColor(ReportUtil.getPercentColor(averagePercentile.toLong()))
        }

        for(item in lineChartItemList) {
            logWithTag("lineChartItemList ${item.date}, ${item.value}")
        }
        ChartUtil.setupLineChart(binding.percentComparisonLc, lineChartItemList, true)
        updateHorizontalGraph(binding.subjectWiseMockRl, binding.subjectWiseMockHgl, percentileReport)
        updateHorizontalGraph(binding.subjectWiseAttemptRl, binding.subjectWiseAttemptHgl, attemptPercentageReport)
        updateHorizontalGraph(binding.subjectWiseAccuracyRl, binding.subjectWiseAccuracyHgl, accuracyReport)
    }

    /**
     * LMS hides the subject-wise chapter section and skips the subject fetch. PELNOVIA shows the
     * section. Any other provider still fetches subjects without changing visibility.
     */
    private suspend fun updatePracticeSubjectsWiseTab() {
        if (apiType == ApiType.LMS) {
            showSubjectWiseReports(false)
            return
        }
        if (apiType == ApiType.PELNOVIA) {
            showSubjectWiseReports(true)
        }
        logWithTag("updatePracticeSubjectsWiseTab")
        val courseSubjects = viewModel.getCourseSubjects(this)?.data as GetCourseSubjects?
        practiceSubjectList = courseSubjects?.subjects?.map {
            Subject(it?.name, it?.code, it?.id)
        }?: emptyList()
        // Subjects with a null name get an empty tab title, and onPracticeSubjectTabClicked
        // ignores clicks on such tabs.
        ViewUtil.setUpTabLayout(binding.tabLayout, practiceSubjectList.map { it.name?: "" }) {
            onPracticeSubjectTabClicked(it)
        }
        // Loads the first subject's chapters once per period, the tab the rebuilt tabs show
        // selected, so the list isn't blank or left from the previous period.
        if (!isSubjectTabCalledFirstTime && practiceSubjectList.isNotEmpty()) {
            onPracticeSubjectTabClicked(practiceSubjectList[0].name ?: "")
            isSubjectTabCalledFirstTime = true
        }
    }

    /**
     * Runs as its own coroutine for each click.
     */
    private fun onPracticeSubjectTabClicked(title: String) = lifecycleScope.launch(Dispatchers.Main) {
        if (title.isEmpty()) return@launch
        logWithTag("onPracticeSubjectTabClicked $title")
        // Looks up the subject by tab title, so with duplicate names the first subject's id is
        // used. With no match, a null id is sent to the fetch.
        val subjectId = practiceSubjectList.firstOrNull {
            it.name == title
        }?.id
        val data = viewModel.getChapterPracticeTests(this@PerformanceFragment, subjectId)
            ?.data as ChapterPracticeTestResponse?
        chapterDataList = (data?.chapterDataList?.filterNotNull()?: emptyList())
        chapterReportsAdapter.list = chapterDataList.fromChapterDataToChapterReportItems()
    }.also {
        chapterJob?.cancel()
        chapterJob = it
    }

    fun showSubjectWiseReports(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.subjectWiseReportsTv.visibility = visibility
        binding.tabLayout.visibility = visibility
        binding.subjectWiseTabLayoutBorderView.visibility = visibility
        binding.chapterReportsRv.visibility = visibility
    }

    /**
     * The clicked item's id is used as an index into chapterDataList, and the chapter is opened
     * with the current time filter.
     */
    fun onChapterReportClicked(reportItem: ReportItem) {
        ContentReportsFragment.startActivity(
            requireContext(), viewModel.currentTimeFilter, chapterDataList[reportItem.id]
        )
    }

    override fun onSpinnerItemSelected(displayName: String) {
        // An unrecognised display name falls back to LAST_60_DAYS before every section is
        // refetched.
        val date = PerformanceDate.fromDisplayName(displayName)
        viewModel.currentTimeFilter = date?: PerformanceDate.LAST_60_DAYS
        isSubjectTabCalledFirstTime = false
        updateData()
    }
}

/*
 * Turns lists of performance report records into rows for charts and lists, one row per record and
 * in input order. Each extension builds a new ArrayList. A missing subject name becomes an empty
 * string and a missing number becomes zero, so no record is dropped except in the subject list.
 */
private fun List<AccuracyReport>.barInfoAccuracyReport(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                it.accuracyPercentage?.toLong() ?: 0
            )
        )
    }
    return infoList
}

private fun List<AttemptPercentageReport>.barInfoAttemptPercentageReport(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                it.attemptPercentage?.toLong() ?: 0
            )
        )
    }
    return infoList
}

private fun List<AttemptPercentageReport>.toBarInfoListCalcCorrectPercent(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        // Share of correct answers out of all questions, in percent
        val percent = it.totalQuestions?.toInt()?.let { total ->
            it.correctQuestions?.toFloat()?.div(total)?.times(100)?.toLong()
        }
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                percent ?: 0
            )
        )
    }
    return infoList
}

private fun List<AccuracyReport>.toSubjectList(): ArrayList<Subject>{
    val subjectList = ArrayList<Subject>()
    this.forEach {
        // Records with no subject are skipped, so the result can be shorter than the input.
        it.subject?.let { subject ->
            subjectList.add(
                Subject(
                    subject.name,
                    subject.code,
                    subject.id
                )
            )
        }
    }
    return subjectList
}

private fun List<PercentileReport>.barInfoPercentileReport(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                it.percentile?.toLong() ?: 0
            )
        )
    }
    return infoList
}

private fun List<AttemptsReport>.toSubjectTestCountList(): ArrayList<SubjectTestCount>{
    var subjectTestCount: SubjectTestCount
    // This is a running sum of every record's attempts, with null counted as 0.
    var count = 0
    val subjectTestCountList = ArrayList<SubjectTestCount>()
    this.forEach {
        subjectTestCount = SubjectTestCount(
            imageRes = ClassUtil.getSubjectIcon(it.subject?.code),
            subject = it.subject?.name ?: "",
            count = it.attemptedSubjectTests ?: 0
        )
        subjectTestCountList.add(subjectTestCount)
        count += it.attemptedSubjectTests ?: 0
    }
    // The overall total is placed at the top of the list
    subjectTestCountList.add(
        0, SubjectTestCount(
            imageRes = ClassUtil.getSubjectIcon(null),
            subject = "Overall",
            count = count
        )
    )
    // The list holds one more entry than the input, with the total first. For example, subject
    // attempts of 3 and null give Overall 3, then 3, then 0.
    return subjectTestCountList
}
