/*
 * Shows one of three report screens, chosen by which parcelable arrived in the fragment arguments.
 * The three screens are chapter practice-test progress listed by topic, attempts on one topic's
 * practice tests, and chapter time spent listed by topic. onViewCreated reads the arguments and
 * calls updateData, which fills the header views, fetches the list through the view model and
 * hands it to the matching adapter. A click on a topic row opens this screen again in topic mode,
 * and a click on an attempt opens the test through ApiUtil. The loading flag is kept in step by
 * showProgress and blocks repeated attempt clicks while a request runs.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.R
import com.evvero.master.databinding.FragmentTestReportsBinding
import com.evvero.master.ui.activity.NavActivity
import com.evvero.master.utils.ApiUtil
import com.evvero.master.utils.ifPlural
import com.evvero.master.utils.log
import com.caldevio.sdk.model.reports.AttemptedData
import com.caldevio.sdk.model.reports.AttemptedPracticeTestResponse
import com.caldevio.sdk.model.reports.ChapterData
import com.caldevio.sdk.model.reports.ChapterTimeData
import com.caldevio.sdk.model.reports.TopicData
import com.caldevio.sdk.model.reports.TopicPracticeTestResponse
import com.caldevio.sdk.model.reports.TopicTimeData
import com.caldevio.sdk.model.reports.TopicTimeSpentResponse
import com.caldevio.sdk.utils.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContentReportsFragment : Fragment() {

    val viewModel: ContentReportsViewModel by viewModels()
    lateinit var binding: FragmentTestReportsBinding

    /**
     * updateData checks these three in the order chapterData, topicData, chapterTimeData and uses
     * the first non-null one, so if several are supplied the later ones are ignored.
     */
    var chapterData: ChapterData? = null
    var topicData: TopicData? = null
    var chapterTimeData: ChapterTimeData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTestReportsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Holds the last fetched topic list, because onTopicReportClicked uses ReportItem.id as an
     * index into it; item ids must therefore stay within this list's range.
     */
    var topicDataList: List<TopicData> = emptyList()
    var attemptedDataList: List<AttemptedData> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(this)

        // On API 33 and above the typed getParcelable overload is used; below it, the untyped call
        // with a safe cast, so a missing argument or a wrong type leaves the field null.
        chapterData = arguments?.run {
            if (Build.VERSION.SDK_INT < 33) getParcelable(
                ChapterDataKey
            ) as? ChapterData
            else getParcelable(
                ChapterDataKey,
                ChapterData::class.java
            )
        }
        topicData = arguments?.run {
            if (Build.VERSION.SDK_INT < 33) getParcelable(
                TopicDataKey
            ) as? TopicData
            else getParcelable(
                TopicDataKey,
                TopicData::class.java
            )
        }
        chapterTimeData = arguments?.run {
            if (Build.VERSION.SDK_INT < 33) getParcelable(
                ChapterTimeDataKey
            ) as? ChapterTimeData
            else getParcelable(
                ChapterTimeDataKey,
                ChapterTimeData::class.java
            )
        }

        log("chapterData: $chapterData, topicData: $topicData")
        binding.toolBar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.contentRv.layoutManager = LinearLayoutManager(requireContext())
        // Called only after all three fields are read, because the branch it takes depends on
        // which of them is set.
        updateData()
    }

    /**
     * Launched on the main dispatcher in lifecycleScope, so views are updated on the main thread
     * after each suspended fetch, and the job is cancelled with the fragment's lifecycle. If none
     * of the three fields is set, only the progress bar is shown and hidden again.
     */
    fun updateData(): Job = lifecycleScope.launch(Dispatchers.Main) {
        showProgress(true)
        if (chapterData != null) {
            val data = chapterData!!

            binding.testInfoLl.visibility = View.VISIBLE
            binding.toolbarLayout.title = data.chapter?.title
            // The plural suffix comes from ifPlural on the total; an unknown total gives no
            // suffix.
            var s = data.totalCount?.ifPlural() ?: ""
            binding.attemptedTV.text =
                "${data.completedCount}/${data.totalCount} test${s} attempted"

            // A missing completed count counts as 0 and a missing total as 1. For example, 3 of 8
            // gives 37.5, which is shown as "37%" because toInt truncates; toLong truncates the
            // colour input the same way.
            val percent = ((data.completedCount ?: 0).toFloat() / (data.totalCount ?: 1)) * 100


            binding.percentTV.setTextColor(ReportUtil.getPercentColor(percent.toLong()))
            binding.percentTV.text = "${percent.toInt()}%"

            val adapter = ChapterReportsAdapter(
                this@ContentReportsFragment,
                this@ContentReportsFragment::onTopicReportClicked
            )
            binding.contentRv.adapter = adapter
            // The adapter is attached before this suspending fetch, so the list stays empty until
            // the data returns.
            topicDataList = getTopicData(data.chapter?.id)

            val list = topicDataList.fromTopicDataToChapterReportItems()
            adapter.list = list
            showContent(list.isNotEmpty())
        } else if (topicData != null) {
            val data = topicData!!

            binding.testInfoLl.visibility = View.VISIBLE
            binding.toolbarLayout.title = data.topic?.title
            val s = data.totalCount?.ifPlural() ?: ""
            binding.attemptedTV.text =
                "${data.completedCount}/${data.totalCount} test${s} attempted"

            val percent = ((data.completedCount ?: 0).toFloat() / (data.totalCount ?: 1)) * 100


            binding.percentTV.setTextColor(ReportUtil.getPercentColor(percent.toLong()))
            binding.percentTV.text = "${percent.toInt()}%"
            val adapter =
                AttemptedReportsAdapter(
                    this@ContentReportsFragment,
                    this@ContentReportsFragment::onAttemptReportClicked
                )
            binding.contentRv.adapter = adapter

            // The topic's id decides which attempts are requested; a null id is passed on to the
            // view model as is.
            attemptedDataList = getAttemptedData(topicData?.topic?.id)

            adapter.list = attemptedDataList
            showContent(attemptedDataList.isNotEmpty())
        } else if (chapterTimeData != null) {
            val data = chapterTimeData!!

            binding.resourceInfoLl.visibility = View.VISIBLE
            // The title is the chapter's sequence number and a dot (if it has one), then the
            // chapter title, with an empty string in place of a missing title.
            binding.toolbarLayout.title = data.chapter?.seqNo?.let { "$it. " }.orEmpty() + (data.chapter?.title ?: "")

            binding.timeSpentTV.text =
                ResourceReportAdapter.getDuration((data.totalTimeSpent ?: 0L))

            binding.videoTV.text = "${data.completedVideos}/${data.totalVideos}"
            binding.lecturesTV.text = "${data.completedLectures}/${data.totalLectures}"
            binding.materialsTV.text = "${data.completedDocuments}/${data.totalDocuments}"
            binding.testTV.text = "${data.completedTests}/${data.totalTests}"

            val adapter = ResourceReportAdapter(this@ContentReportsFragment)
            binding.contentRv.adapter = adapter

            // A null chapter id returns an empty list without any request, which ends in the
            // no-content message.
            val topicTimeSpentData = getTopicTimeSpentData(chapterTimeData?.chapter?.id)
            val list = topicTimeSpentData.fromTopicTimeDataToResourceItem()

            adapter.list = list
            showContent(list.isNotEmpty())
        }
        showProgress(false)
    }

    /**
     * Exactly one of the list and the no-content text is visible after this call.
     */
    fun showContent(show: Boolean) {
        binding.contentRv.visibility = if (show) View.VISIBLE else View.GONE
        binding.noContentTv.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Opens a new instance of this screen in topic mode, carrying the view model's current
     * performance time filter.
     */
    fun onTopicReportClicked(reportItem: ReportItem) {
        startActivity(
            requireContext(),
            viewModel.currentPerformanceTimeFilter,
            topicDataList[reportItem.id]
        )
    }

    fun onAttemptReportClicked(attemptedData: AttemptedData) {
        // Ignored while loading is true. The flag is set at once, so a double tap cannot start two
        // requests before the progress callback runs.
        if (loading)
            return
        loading = true
        // showProgress is passed as the callback, so ApiUtil's progress reports also reset
        // loading. Missing content or course ids become null strings through the safe calls.
        ApiUtil.getContentDetailsAndOpenTest(
            requireContext(),
            viewModel.viewModelScope,
            attemptedData.testContent?.contentId?.toString(),
            viewModel.courseId?.toString(),
            HashMap(),
            ::showProgress
        )
    }

    /**
     * Also sets the loading flag, so any call with false, including the one at the end of
     * updateData, enables attempt clicks again.
     */
    fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        loading = show
    }

    /**
     * Any response other than a Success holding a TopicPracticeTestResponse gives an empty list;
     * null entries are dropped.
     */
    suspend fun getTopicData(chapterId: Int?): List<TopicData> {
        return when (val response = viewModel.getTopicPracticeTests(this, chapterId)) {
            is Success<*> -> {
                val data = response.data as? TopicPracticeTestResponse
                data?.dataList?.filterNotNull() ?: emptyList()
            }

            else -> emptyList()
        }
    }

    suspend fun getAttemptedData(topicId: Int?): List<AttemptedData> {
        return when (val response = viewModel.getAttemptedPracticeTests(this, topicId)) {
            is Success<*> -> {
                val data = response.data as? AttemptedPracticeTestResponse
                data?.attemptedDataList?.filterNotNull() ?: emptyList()
            }

            else -> emptyList()
        }
    }


    var loading = false

    /**
     * Unlike the two fetches above, this one returns the response's list as it is.
     */
    suspend fun getTopicTimeSpentData(chapterId: Int?): List<TopicTimeData> {
        if (chapterId == null)
            return emptyList()
        return when (val response = viewModel.getTopicTimeSpent(this, chapterId)) {
            is Success<*> -> {
                val data = response.data as? TopicTimeSpentResponse
                data?.topics ?: emptyList()
            }

            else -> emptyList()
        }
    }

    companion object {
        val Tag: String = ContentReportsFragment::class.java.simpleName

        /**
         * These keys are shared by the startActivity builders below and the argument reads in
         * onViewCreated, so both sides must use the same constant.
         */
        const val ChapterDataKey = "chapterDataKey"
        const val ChapterTimeDataKey = "chapterTimeData"
        const val TopicDataKey = "topicDataKey"
        const val PerformanceDateKey = "performanceDate"
        const val ProgressDateKey = "progressDate"

        /**
         * Each overload selects the screen mode by the data key it writes, together with its date
         * key; all three open the same navigation graph through NavActivity.
         */
        fun startActivity(
            context: Context,
            performanceDate: PerformanceDate,
            chapterData: ChapterData
        ) {
            NavActivity.startNav(
                context,
                R.xml.nav_subject_wise_reports,
                bundleOf(ChapterDataKey to chapterData, PerformanceDateKey to performanceDate)
            )
        }

        fun startActivity(
            context: Context,
            performanceDate: PerformanceDate,
            topicData: TopicData
        ) {
            NavActivity.startNav(
                context,
                R.xml.nav_subject_wise_reports,
                bundleOf(TopicDataKey to topicData, PerformanceDateKey to performanceDate)
            )
        }

        fun startActivity(
            context: Context,
            progressDate: ProgressDate,
            chapterTimeData: ChapterTimeData
        ) {
            NavActivity.startNav(
                context,
                R.xml.nav_subject_wise_reports,
                bundleOf(ChapterTimeDataKey to chapterTimeData, ProgressDateKey to progressDate)
            )
        }

    }
}
