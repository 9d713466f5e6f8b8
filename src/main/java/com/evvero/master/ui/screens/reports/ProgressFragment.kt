/*
 * Builds a progress report screen from several view-model queries, run one after another on the
 * main thread whenever a time period is picked in the date spinner. updateDate fills, in order,
 * punctuality counts, the learning-time line chart, per-subject time bars, all-subject content
 * totals and then the subject tabs. Picking a subject tab loads that subject's completion cards
 * and chapter time list. The selected time filter and subject id live in the view model and are
 * set before each query. The chapter list is kept so that a tapped row can open a detailed content
 * report.
 */
package com.evvero.master.ui.screens.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.CaldeVioApplication
import com.evvero.master.databinding.FragmentProgressBinding
import com.evvero.master.utils.CourseUtil
import com.evvero.master.utils.ViewUtil
import com.evvero.master.utils.log
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.reports.ChapterTimeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProgressFragment : SummaryFragment() {
    lateinit var binding: FragmentProgressBinding
    val viewModel: ProgressViewModel by viewModels()
    var courseItem: CoursesItem? = null
    var subjects: List<Subject> = emptyList()
    /**
     * Makes sure the first subject tab is auto-selected once per chosen period, on the refresh
     * that returns subjects; each period choice clears it.
     */
    var isSubjectTabCalledFirstTime = false
    /**
     * Created with the fragment, before any view exists; rows are supplied later by
     * updateResourceReports.
     */
    val resourceReportAdapter = ResourceReportAdapter(this, ::onResourceItemClicked)
    /**
     * Holds the last chapter list so onResourceItemClicked can pick the tapped chapter by the
     * item's id.
     */
    var chapterTimeDataList: List<ChapterTimeData> = emptyList()
    private var updateJob: Job? = null
    private var chapterJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProgressBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs first because courseId is read from the view model on the next lines.
        viewModel.init(requireContext())
        setUpSpinner(binding.dateSpinner, ProgressDate.values().map { it.displayName }.toTypedArray())
        courseItem = CaldeVioApplication.userCoursesList.firstOrNull { it.courseInfo?.id == viewModel.courseId}
        // Draws an empty chart so the view has a chart before any period is chosen.
        ChartUtil.setupLineChart(binding.overallLearningLc, emptyList(), false)
        binding.resourceRv.layoutManager = LinearLayoutManager(requireContext())
        binding.resourceRv.adapter = resourceReportAdapter

    }
   /**
    * Each step suspends until its data arrives, so the sections fill strictly in this order within
    * one coroutine.
    */
   private fun updateDate() = lifecycleScope.launch(Dispatchers.Main){
       log(this, "PROGRESS_FRAGMENT updateDate")
        updatePunctualityReports()
        updateOverallLearningData()
        updateSubjectWiseData()
        // Passing null clears the view model's selected subject, so this call fills the
        // all-subject cards.
        updateContentCompletionData(null)
       updateSubjectsWiseTab()
   }.also {
       updateJob?.cancel()
       updateJob = it
   }
        private suspend fun updatePunctualityReports() {
            log(this, "PROGRESS_FRAGMENT updatePunctualityReports")
            // When lecture visibility is off for the course, the whole section is hidden and no
            // report is requested.
            if(!CourseUtil.isLectureVisibilityEnabled(courseItem)){
                binding.punctualityRootRl.visibility = View.GONE
                return
            }else{
                binding.punctualityRootRl.visibility = View.VISIBLE
            }
            val reports = viewModel.getPunctualityReports(this)?.data
            if(reports != null) {
                val joinedOnTime: Int = reports.joinedOnTime ?: 0
                val lateByTwoToFiveMinutes: Int = reports.lateByTwoToFiveMinutes ?: 0
                val lateByFiveToTenMinutes: Int = reports.lateByFiveToTenMinutes ?: 0
                val lateByTenToFifteenMinutes: Int = reports.lateByTenToFifteenMinutes ?: 0
                val lateByFifteenMoreMinutes: Int = reports.lateByFifteenMinutesMore ?: 0
                val dataNotReceived: Int = reports.dataNotFound ?: 0
                // The total also counts lectures with no data, which have no card of their own;
                // for example 3 on time, 1 late by two to five minutes and 2 with no data gives 6.
                var totalCompletedLectures =
                    joinedOnTime + lateByTwoToFiveMinutes + lateByFiveToTenMinutes + lateByTenToFifteenMinutes + lateByFifteenMoreMinutes + dataNotReceived

                binding.completedLecturesTv.text = "Total completed lectures ${totalCompletedLectures}"
                binding.joinedTimeCv.valueInt = reports.joinedOnTime
                binding.lateBy2MinCv.valueInt = reports.lateByTwoToFiveMinutes
                binding.lateBy5MinCv.valueInt = reports.lateByFiveToTenMinutes
                binding.lateBy10MinCv.valueInt = reports.lateByTenToFifteenMinutes
                binding.lateBy15MinCv.valueInt = reports.lateByFifteenMinutesMore
            }else{
                binding.completedLecturesTv.text = "Total completed lectures ${0}"
                binding.joinedTimeCv.valueInt = 0
                binding.lateBy2MinCv.valueInt = 0
                binding.lateBy5MinCv.valueInt = 0
                binding.lateBy10MinCv.valueInt = 0
                binding.lateBy15MinCv.valueInt = 0
            }
    }

    private suspend fun updateOverallLearningData() {
            log(this, "PROGRESS_FRAGMENT updateOverallLearningData")
            val timeSpentResponse = viewModel.getTimeSpent(this)?.data
            log(this, "TIME_SPENT timeSpentResponse isNull ${timeSpentResponse == null}")

            val lineChartList: List<LineChartItem> = if(timeSpentResponse != null){
                // Entries without a duration count as zero, so durations of 1000, 2000 and none
                // sum to 3000 ms before formatting.
                val totalTimeSpent: Long = timeSpentResponse.result?.sumOf { it.timespentInMillis?.toLong() ?: 0L } ?: 0L
                val timeSpent: String = ChartUtil.getDuration(totalTimeSpent)
                log(this, "TIME_SPENT timeSpentResponse ${timeSpent}")
                binding.learningHoursTv.text = timeSpent

                timeSpentResponse.result?.map {
                    log(this, "ChartUtil timeSpent " +
                        "date: ${it.date} -> ${it.date?.toMillis()} ")
                    // An entry with no date is plotted at time 0 rather than dropped.
                    LineChartItem(it.timespentInMillis ?: 0L, it.date?.toMillis() ?: 0L)
                } ?: emptyList()
            }else {
                log(this, "TIME_SPENT timeSpentResponse 0 hours")
                binding.learningHoursTv.text = "0 hours"
                emptyList()
            }
            log(this, "TIME_SPENT timeSpentResponse ${lineChartList.size}")
            // The last argument is true only for the overall period.
            ChartUtil.setupLineChart(binding.overallLearningLc, lineChartList, false, viewModel.currentTimeFilter == ProgressDate.OVERALL)
    }

    private suspend fun updateSubjectWiseData() {
            log(this, "PROGRESS_FRAGMENT updateSubjectWiseData start ${Thread.activeCount()}")
            val response = viewModel.getSubjectAnalysisData(this)?.data
            log(this, "PROGRESS_FRAGMENT updateSubjectWiseData ${Thread.currentThread().name}")
            // A response whose subject list is null leaves barDataList null, which showNoContent
            // treats like an empty list.
            val barDataList: List<BarInfo>? = if (response != null) {
                response.subjectAnalyses?.map {
                    BarInfo(it.subjectName, it.timespentInMillis)
                }
            } else {
                emptyList()
            }
            binding.subjectWiseLearningRl.showNoContent(barDataList.isNullOrEmpty())
            binding.subjectWiseLearningHgl.updateData(barDataList)
    }

    private suspend fun updateContentCompletionData(subjectId: Int?) {
            log(this, "PROGRESS_FRAGMENT updateContentCompletionData")
            viewModel.selectedSubjectId = subjectId
            val response = viewModel.getContentCompletionData(this)?.data
            var completionPercent = 0f
            var lectures = 0
            var videos = 0
            var materials = 0
            var tests = 0
            response?.contents?.forEach { content ->
                when (ContentType.fromContentName(content.name)) {
                    // For example, 3 completed of 12 gives 25.0, later shown as "25.00%".
                    ContentType.ALL -> completionPercent = if (content.total == 0) 0f else content.completed.toFloat() / content.total * 100
                    // Documents take the last matching value, while tests and lectures add up
                    // their two content types each.
                    ContentType.DOCUMENT -> materials = content.completed
                    ContentType.MOCK_TEST, ContentType.PRACTICE_TEST -> tests += content.completed
                    ContentType.INTERACTIVE_SESSION, ContentType.LECTURES -> lectures += content.completed
                    ContentType.VIDEOS -> videos += content.completed
                    else -> {}
                }
            }
            // Without a subject the totals go to the "all subjects" cards
            if (subjectId == null) {
                binding.lecturesAllCv.setValue(lectures.toString())
                binding.videosAllCv.setValue(videos.toString())
                binding.materialsAllCv.setValue(materials.toString())
                binding.testsAllCv.setValue(tests.toString())
            } else {
                binding.contentPercentCv.setValue(String.format("%.2f", completionPercent) + "%")
                binding.lecturesCv.setValue(lectures.toString())
                binding.videosCv.setValue(videos.toString())
                binding.materialsCv.setValue(materials.toString())
                binding.testsCv.setValue(tests.toString())
            }
    }

    private suspend fun updateSubjectsWiseTab() {
        log(this, "PROGRESS_FRAGMENT updateSubjectsWiseTab")
        // A null response or null subject list leaves the tab list empty.
        subjects = viewModel.getCourseSubjects(this)?.data?.subjects?.map { Subject(it?.name, it?.code, it?.id)  } ?: emptyList()
        ViewUtil.setUpTabLayout(binding.tabLayout, subjects.map { it.name ?: ""}) { onPracticeSubjectTabClicked(it) }
        // Each period's refresh loads the first tab, which the rebuilt tabs show selected, so the
        // subject cards and chapter list follow the new period.
        if (!isSubjectTabCalledFirstTime && subjects.isNotEmpty()) {
            onPracticeSubjectTabClicked(subjects[0].name ?: "")
            isSubjectTabCalledFirstTime = true
        }

        // With no subjects no tab can load the per-subject cards, so they are reset to zero here.
        if(subjects.isEmpty()){
            binding.contentPercentCv.setValue("0%")
            binding.lecturesCv.setValue("0")
            binding.videosCv.setValue("0")
            binding.materialsCv.setValue("0")
            binding.testsCv.setValue("0")
        }
    }

    private fun onPracticeSubjectTabClicked(title: String) = lifecycleScope.launch(Dispatchers.Main){
        // The empty title given to unnamed subjects makes a tap do nothing.
        if(title.isEmpty()) return@launch
        log(this, "PROGRESS_FRAGMENT onPracticeSubjectTabClicked $title")
        chapterJob?.cancel()
        chapterJob = lifecycleScope.launch (Dispatchers.Main){

            // The first subject whose name equals the title is used; when none matches, the
            // completion cards are left as they were and only the chapter list reloads.
            subjects.find { it.name == title }?.id?.let {
                updateContentCompletionData(it)
            }
            updateResourceReports()

        }
    }
    private suspend fun updateResourceReports(){
        chapterTimeDataList = viewModel.getChapterTimeSpent(this)?.data?.chapters ?: emptyList()
        resourceReportAdapter.list = chapterTimeDataList.fromChapterTimeDataToResourceItem()
    }

    /**
     * Opens the detail screen with the current time filter and the chapter at the row's id in the
     * last loaded list.
     */
    private fun onResourceItemClicked(resourceItem: ResourceItem){
        ContentReportsFragment.startActivity(requireContext(), viewModel.currentTimeFilter,
            chapterTimeDataList[resourceItem.id])
    }

    override fun onSpinnerItemSelected(displayName: String) {
        // A display name that matches no period falls back to the overall period before all
        // sections refresh.
        viewModel.currentTimeFilter = ProgressDate.fromDisplayName(displayName) ?: ProgressDate.OVERALL
        isSubjectTabCalledFirstTime = false
        updateDate()
    }

}
