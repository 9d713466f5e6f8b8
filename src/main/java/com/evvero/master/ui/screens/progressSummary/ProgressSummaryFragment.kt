/*
 * Builds a course progress dashboard from view-model data. On start it reads the course id and
 * start time from preferences, builds the date strings used by the period spinner, fires the first
 * requests, and observes five streams: recent subjects, time spent, content completion, content
 * analysis and subject analysis. Each observer shows or hides its own section and draws it through
 * drawLineGraph, drawPieChart or showContentProgress, and all observers share one progress bar.
 * showErrorState swaps in the no-data layout only once every section is hidden. The subject pie
 * depends on subjectsList, so it shows subject slices only after the recent-subjects response has
 * filled that list.
 */
package com.evvero.master.ui.screens.progressSummary

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.evvero.master.R
import com.evvero.master.data.adapters.CustomAdapter
import com.evvero.master.data.bean.ResourceAnalysisModel
import com.evvero.master.data.bean.SpinnerRowItem
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.DetailsMarkerView
import com.evvero.master.utils.Resource
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysis
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysis
import com.caldevio.sdk.model.progressSummary.timeSpent.TImeSpentResult
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.Subject

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Fragment for the progress screen. Every view is looked up by id through requireView at the point
 * of use, so no method here may run before the view is created or after it is destroyed.
 */
class ProgressSummaryFragment : Fragment() {

    private val logTag = "ProgressSummaryFragment"
    /**
     * Course id read from preferences in onActivityCreated and passed to every view-model request,
     * both filtered and unfiltered.
     */
    private var mCourseId = ""
    lateinit var backToast : Toast
    /**
     * Latest time-spent list, replaced on each successful response and handed to drawLineGraph.
     */
    var timeSpentResponse: List<TImeSpentResult> = ArrayList()
    /**
     * Spinner rows. Each pairs a label with a start date held as an Int, and the click handler
     * turns that Int back into a string as the start of the filter range.
     */
    var list = arrayListOf<SpinnerRowItem>()
    var pairs :ArrayList<Pair<SpinnerRowItem, Boolean>> = arrayListOf()
    /**
     * Today's date as a string, used as the end of the range when the fourth spinner row is
     * chosen.
     */
    var mToDate = "";
    /**
     * The start dates below are parsed with toInt when the spinner rows are built, so they must
     * hold digits only.
     */
    var mMonthStartDate = "";
    var mWeekStartDate = "";
    /**
     * End of the previous week, used as the end of the range for the "Last Week" row.
     */
    var mWeekEndDate = "";
    /**
     * Used as both start and end of the range for the "Yesterday" row.
     */
    var mYesterdayDate = "";
    var startDate = "";
    /**
     * Subjects from the recent-subjects response. setData draws a subject slice only when its name
     * appears here, so while this list is empty the subject pie stays blank.
     */
    var subjectsList: List<Subject> = ArrayList()
    /**
     * Palette that showContentProgress cycles through by row index. It is null until
     * onActivityCreated fills it.
     */
    var colors: IntArray? = null

    companion object {
        val TAG = ProgressSummaryFragment::class.java.simpleName
        fun newInstance() = ProgressSummaryFragment()

        /**
         * Unit lengths in milliseconds as Int: MINUTE 60000, HOUR 3600000, DAY 86400000, SECOND
         * 1000. DAY fits well inside the Int range.
         */
        private const val MINUTE = 60 * 1000
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR
        private const val SECOND = 1000
    }

    /**
     * Counts onItemSelected calls. Android's Spinner reports its initial selection once after
     * layout. Only calls after the first one reload data, so that automatic call does not repeat
     * the unfiltered request already made in onActivityCreated.
     */
    var spinnerCheck = 0
    private lateinit var viewModel: ProgressSummaryViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container. The fragment manager
        // attaches it, and this view is the root of every later requireView lookup.
        return inflater.inflate(R.layout.progress_summary_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    /**
     * Does all setup here because both the activity and the view exist at this point. The order
     * matters: the view model must exist before requests and observers, and the dates must exist
     * before the spinner rows. Observers are registered after the requests fire; LiveData hands a
     * new observer its latest value, so responses that arrive first are still shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
            //Setting view model
            viewModel = ViewModelProvider(this).get(ProgressSummaryViewModel::class.java)
        //getting course id
        mCourseId = activity?.let {
            // The !! throws if the activity is gone, since the let then yields null.
            PreferencesUtils.getInstance(it)
                .getStringPreference("course_id")
        }!!

        // toString on the nullable let result gives "null" when there is no activity, and the
        // toLong below cannot parse that.
        startDate =  activity?.let {
            PreferencesUtils.getInstance(it).getLongPreference("course_starttime")
        }.toString()

        // Replaces the raw millisecond value with a digit-only date string, which becomes the id
        // of the "Overall" row.
        startDate = DateUtils.getDateInYYYYMMDDFormat(startDate.toLong())!!
        mToDate = DateUtils.getToDateInYYYYMMDDFormat()!!
        mMonthStartDate = DateUtils.getFirstDateOnCurrentMonth().toString()
        mWeekStartDate = DateUtils.getLastWeekStartDate().toString()
        mWeekEndDate = DateUtils.getLastWeekEndDate().toString()
        mYesterdayDate = DateUtils.getYesterdayDate().toString()

        // Both lines log under the same "Start Time" text, the second one for today's date.
        AppLog.e(logTag, "Start Time $startDate")
        AppLog.e(logTag, "Start Time $mToDate")


        // Five colours in order yellow, blue, light_purple, red, green. showContentProgress picks
        // colors[i % 5], so a sixth row (i = 5) wraps back to yellow.
        colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.yellow),
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.light_purple),
            ContextCompat.getColor(requireContext(), R.color.red),
            ContextCompat.getColor(requireContext(), R.color.green))

            //Service call for recentSubjects
            viewModel.getRecentlyTakeTestSubjectsResponse(mCourseId)
            //Service call for progress summary
            viewModel.getProgressResponse(mCourseId)

            // Stays visible until the first observer that succeeds or fails hides it.
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            // The list is a field, so it survives when the view is recreated. The guard keeps
            // onActivityCreated from adding the four rows a second time. The new spinner's
            // initial selection is skipped again.
            spinnerCheck = 0
            if (list.isEmpty()) {
                // The click handler compares labels by exact text, so any change to these strings
                // must also be made there.
                list.add(SpinnerRowItem("Overall",startDate.toInt()))
                list.add(SpinnerRowItem("This Month",mMonthStartDate.toInt()))
                list.add(SpinnerRowItem("Last Week",mWeekStartDate.toInt()))
                list.add(SpinnerRowItem("Yesterday",mYesterdayDate.toInt()))
            }
        // Starts on the first row, "Overall", which matches the unfiltered request made just
        // above.
        requireView().findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.spinner).setSelection(0)
            // The arrow image opens the spinner's drop-down by forwarding a click to it.
            requireView().findViewById<ImageView>(R.id.ivSpinner).setOnClickListener {
                requireView().findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.spinner).performClick()
            }
            requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar).setNavigationIcon(R.drawable.icon_back)
            requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
                // Back navigation is handed to the activity; this fragment keeps no back-stack
                // state of its own.
                activity?.onBackPressed()
            }
            // The adapter receives the same list object, so the rows added above are what the
            // drop-down shows.
            val customAdapter = CustomAdapter(requireContext())
            customAdapter.setItems(list)
            customAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.spinner).adapter = customAdapter
            requireView().findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.spinner).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The first call is the Spinner's own initial selection and is skipped. Every
                    // later call, including picking the current row again once the count is above
                    // one, sends a request.
                    spinnerCheck++
                    if (spinnerCheck > 1) {
                        // The range is chosen by label. "Last Week" runs from the week start to
                        // the week end, "Yesterday" starts and ends on yesterday, "Overall" drops
                        // the filter, and any other row runs from its start date to today.
                        if (list[position].value == "Last Week"){
                            viewModel.getProgressResponseWithFilters(mCourseId,list[position].id.toString(),mWeekEndDate)
                        }else if (list[position].value == "Yesterday"){
                            viewModel.getProgressResponseWithFilters(mCourseId,list[position].id.toString(),mYesterdayDate)
                        }else if (list[position].value == "Overall"){
                            viewModel.getProgressResponse(mCourseId)
                        }else{
                            viewModel.getProgressResponseWithFilters(mCourseId,list[position].id.toString(),
                                mToDate)
                        }
                        // Shown again for the new request and hidden by whichever section response
                        // arrives first.
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    }

                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }




        // On success, stores the subjects for name matching in setData. Loading and Error leave
        // subjectsList unchanged, so an earlier list stays in use.
        viewModel.recentSubjectsResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    val subjectIds = it.data?.subjects?.map {
                        it.subjectStats?.subjectId.toString()
                    }
                    // If data or subjects is null, casting null to ArrayList throws here.
                    subjectsList = it.data?.subjects?.map { it } as ArrayList<Subject>
                }
                is Resource.Loading -> {

                }
                is Resource.Error -> {

                }
            }
        })

        // Shows the time-spent section on success and draws it, or hides it on any non-success,
        // non-loading state.
        viewModel.timeSpentResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    requireView().findViewById<TextView>(R.id.tvProgressAnalytics).visibility = View.VISIBLE
                    requireView().findViewById<LineChart>(R.id.timeSpentGraph).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                    // The !! makes a response without a result list throw before anything is
                    // drawn.
                    this.timeSpentResponse = it.data?.tImeSpentResult!!
                    // Counts days whose time is exactly zero, to tell whether the whole period has
                    // no activity.
                    var zeroCount = 0
                    it.data?.tImeSpentResult?.forEach {
                        if(it.timespentInMillis == 0L)
                            zeroCount += 1
                    }
                    // When every day is zero the flat graph is still drawn and showErrorState is
                    // called. Because the graph was just made visible, that call only hides the
                    // progress bar and does not switch to the no-data layout.
                    if (zeroCount == it.data?.tImeSpentResult?.size!!) {
                        requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                        requireView().findViewById<LineChart>(R.id.timeSpentGraph).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvProgressAnalytics).visibility = View.VISIBLE
                        drawLineGraph(requireView().findViewById(R.id.timeSpentGraph), timeSpentResponse)
                        showErrorState()
                    } else {

                        drawLineGraph(requireView().findViewById(R.id.timeSpentGraph), timeSpentResponse)
                    }
                    // Also hides the no-data layout and shows the dashboard, so a success after an
                    // earlier all-empty state brings the content back.
                    hideProgressBar()
                }
                is Resource.Loading -> {
                    showProgressBar()
                }
                else -> {
                    // Hides the time-spent block and its divider first, so showErrorState can
                    // count this section as empty.
                    requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                    requireView().findViewById<LineChart>(R.id.timeSpentGraph).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProgressAnalytics).visibility = View.GONE
                    showErrorState()
                }
            }
        })

            // The safe call skips observing when the getter returns null.
            viewModel.contentCompletionResponse
                ?.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Success -> {
                            requireView().findViewById<TextView>(R.id.tvResourceWiseAnalysis).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llResourceCompletionTests).visibility = View.VISIBLE
                            // Hides the progress bar and restores the root before the rows are
                            // rebuilt.
                            hideProgressBar()
                            showContentProgress(it.data)
                            Log.e(logTag,it.data.toString())
                        }
                        is Resource.Loading -> {
                            showProgressBar()
                        }
                        else -> {
                            // Hides the completion section so it counts as empty in
                            // showErrorState.
                            requireView().findViewById<TextView>(R.id.tvResourceWiseAnalysis).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llResourceCompletionTests).visibility = View.GONE
                            showErrorState()
                        }
                    }
                }
            // Draws the content-type pie on success. When every type has zero time it draws an
            // empty pie so that slices from an earlier period are cleared.
            viewModel.contentAnalysisResponse?.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        hideProgressBar()
                        var zeroCount = 0
                        it.data?.contentAnalyses?.forEach {
                            if(it.timespentInMillis == 0L)
                                zeroCount += 1
                        }

                        // An empty list also satisfies this check, since 0 equals its size, and
                        // takes the empty-pie path.
                        if (zeroCount == it.data?.contentAnalyses?.size!!) {
                            requireView().findViewById<RelativeLayout>(R.id.rlContentAnalysis).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvContentAnalysis).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.view2).visibility = View.VISIBLE
                            // Passing an empty list leaves the chart with no slices but keeps the
                            // section visible.
                            drawPieChart(requireView().findViewById(R.id.contentPieChart), arrayListOf())
                            showErrorState()
                        } else {

                            requireView().findViewById<TextView>(R.id.tvContentAnalysis).visibility = View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.rlContentAnalysis).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.view2).visibility = View.VISIBLE
                            // Passes the full list; setData merges lecture types and picks colours
                            // and legend rows.
                            drawPieChart(requireView().findViewById(R.id.contentPieChart), it.data!!.contentAnalyses)

                        }
                    }
                    is Resource.Loading -> {
                        showProgressBar()
                    }
                    else -> {
                        // Hides the content-analysis block so it counts as empty in
                        // showErrorState.
                        requireView().findViewById<RelativeLayout>(R.id.rlContentAnalysis).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvContentAnalysis).visibility = View.GONE
                        requireView().findViewById<View>(R.id.view2).visibility = View.GONE
                        showErrorState()
                    }
                }
            }
            // Draws the subject pie, using subjectAnalysisPieError as the visual cue when every
            // subject has zero time.
            viewModel.subjectAnalysisResponse.observe(viewLifecycleOwner) {

                // A blank no-data text stops the chart library from printing its default message
                // when the pie is empty; the error image is shown instead.
                requireView().findViewById<PieChart>(R.id.subjectAnalysisPieChart).setNoDataText(" ")
                when (it) {
                    is Resource.Success -> {
                        hideProgressBar()

                        requireView().findViewById<ImageView>(R.id.subjectAnalysisPieError).visibility = View.GONE
                        var zeroCount = 0
                        it.data?.subjectAnalyses?.forEach {
                            if(it.timespentInMillis == 0L)
                                zeroCount += 1
                        }

                        // An empty list also passes this check and takes the all-zero path.
                        if (zeroCount == it.data?.subjectAnalyses?.size!!) {
                            requireView().findViewById<TextView>(R.id.tvSubjectAnalysis).visibility = View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.rlSubjectAnalysis).visibility = View.VISIBLE
                            // view1 is the same divider the time-spent section toggles, so either
                            // section can show or hide it.
                            requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.subjectAnalysisPieError).visibility = View.VISIBLE
                            drawPieChart(requireView().findViewById(R.id.subjectAnalysisPieChart), arrayListOf())
                            showErrorState()
                        } else {

                             requireView().findViewById<TextView>(R.id.tvSubjectAnalysis).visibility = View.VISIBLE
                             requireView().findViewById<RelativeLayout>(R.id.rlSubjectAnalysis).visibility = View.VISIBLE
                             requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                             requireView().findViewById<ImageView>(R.id.subjectAnalysisPieError).visibility = View.GONE
                             drawPieChart(requireView().findViewById(R.id.subjectAnalysisPieChart), it.data!!.subjectAnalyses)

                        }
                    }
                    is Resource.Loading -> {
                        showProgressBar()
                    }
                    is Resource.Error -> {
                        // Hides the subject block, the shared divider and the error image before
                        // checking for the all-empty state.
                        requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvSubjectAnalysis).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rlSubjectAnalysis).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.subjectAnalysisPieError).visibility = View.GONE
                        showErrorState()
                    }
                }
            }

    }

    override fun onResume() {
        super.onResume()
        Log.e(logTag, "Resume")
    }

    /**
     * Builds one progress row per content type. "lecture" and "interactive-session" are merged
     * into a single "lecture" row added last, "document" becomes "Study Material", "All" is
     * dropped, and other names keep their raw text. Example: lecture 3/10 and interactive-session
     * 2/5 give one "lecture" row showing 5/15.
     */
    private fun showContentProgress(data: ContentCompletionResponse?) {

        // Clears rows from the previous response so that switching the period does not stack
        // duplicate rows.
        if (requireView().findViewById<LinearLayout>(R.id.llResourceCompletionTests).childCount > 0)
            requireView().findViewById<LinearLayout>(R.id.llResourceCompletionTests).removeAllViews()
        var lectureMarks = 0
        var total = 0
        var lectureEnable = false
        val mSubjects = ArrayList<ResourceAnalysisModel>()
        // A null response or null contents list throws at the !! before any row is built.
        for (i in data?.contents?.indices!!) {
            when (data.contents!![i].name) {
                "lecture", "interactive-session" -> {
                    lectureMarks += data.contents!![i].completed
                    total += data.contents!![i].total
                    lectureEnable = true
                }
                "All", "document" -> {
                    if (data.contents!![i].name == "document") {
                        mSubjects.add(
                            ResourceAnalysisModel(data.contents!![i].completed,"Study Material",data.contents!![i].total))
                    }
                }
                else -> mSubjects.add(
                        ResourceAnalysisModel(data.contents!![i].completed,data.contents!![i].name,data.contents!![i].total)
                    )
            }
        }
        // Added after the loop, so the merged lecture row is always the last row and takes the
        // palette colour for that position.
        if (lectureEnable){
            mSubjects.add(ResourceAnalysisModel(lectureMarks,"lecture",total))
        }
        for (i in mSubjects.indices) {
            // Inflating with the parent but not attaching it gives the row correct layout params;
            // it is added explicitly at the end of the loop.
            val inflatedLayout: View = LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.adapter_test_subjects_marks,
                    requireView().findViewById(R.id.llResourceCompletionTests), false
                )
            // These ids come from the com.caldevio resources. If a lookup finds nothing, the
            // cast of null to TextView or ProgressBar throws.
            val subjectName = inflatedLayout.findViewById<View>(com.caldevio.R.id.tvSubjectName) as TextView
            val progressBar = inflatedLayout.findViewById<View>(com.caldevio.R.id.progressBar) as ProgressBar
            val tvSubjectMark = inflatedLayout.findViewById<View>(com.caldevio.R.id.tvProgress) as TextView
            inflatedLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            subjectName.text = mSubjects[i].name
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With the default max of 100, setting 150 of 200 first would store 100.
            progressBar.max = mSubjects[i].total
            progressBar.progress = mSubjects[i].completed
            // Text reads completed/total, for example "5/15".
            tvSubjectMark.text = mSubjects[i].completed.toString() + "/" + mSubjects[i].total
            // Assumes the progress drawable is a LayerDrawable with the track at layer 0 and the
            // fill at layer 1; any other drawable makes this cast throw.
            val progressBackgroundDrawable = progressBar.progressDrawable as LayerDrawable
            val background: Drawable = progressBackgroundDrawable.getDrawable(0)
            val progressDrawable: Drawable = progressBackgroundDrawable.getDrawable(1)
            // Tints the track grey. SRC_IN keeps the layer's shape and replaces its colour.
            background.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.grey_light),
                PorterDuff.Mode.SRC_IN
            )
            // Tints the fill from the palette, cycling by row index. A failure here is logged and
            // the row is still added, keeping its untinted fill.
            try {
                progressDrawable.setColorFilter(colors!![i % colors!!.size], PorterDuff.Mode.SRC_IN)
            } catch (e: Exception) {
                Log.e(logTag, e.message!!)
            }

            requireView().findViewById<LinearLayout>(R.id.llResourceCompletionTests).addView(inflatedLayout)
        }

    }

    /**
     * Applies the shared pie styling and then fills the data through setData. The casts are
     * unchecked because of type erasure: they fail only when data is null, and wrong element types
     * surface later, inside setData's try block.
     */
    private fun drawPieChart(chart: PieChart, data: List<Any?>?) {
        if (chart == requireView().findViewById<PieChart>(R.id.subjectAnalysisPieChart)) {
            data as List<SubjectAnalysis>
        } else {
            data as List<ContentAnalysis>
        }
        // Percent mode turns slice values into shares of the total. Subject slices in milliseconds
        // and content slices in minutes therefore both render as proportions.
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.setExtraOffsets(5f, 10f, 5f, 5f)
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        // The translucent ring has the same radius as the hole, so it sits under the hole and no
        // ring band is visible.
        chart.holeRadius = 40f
        chart.transparentCircleRadius = 40f
        chart.setDrawCenterText(true)
        chart.rotationAngle = 0f
        // Rotation is off, so slices stay fixed next to their legend rows outside the chart.
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = true


        var legend: Legend = chart.legend
        // The built-in legend is off. The text and image views set up in setData act as the
        // legend.
        legend.isEnabled = false

        chart.setDrawMarkerViews(false)
        // Animates the slices growing over 600 ms each time new data is drawn.
        chart.animateY(600, Easing.EaseInOutQuad)
        chart.setEntryLabelColor(Color.WHITE)
        chart.setEntryLabelTextSize(12f)
        // The PieChart overload is chosen because chart is statically a PieChart.
        setData(chart, data)
    }

    /**
     * Builds the pie entries and a colour list in the same order, because the chart colours slices
     * by index. It also updates the legend views beside the chart. Any exception is logged and the
     * chart keeps its previous data.
     */
    fun setData(chart: PieChart, data: List<Any?>?) {
        try {
            val entries: ArrayList<PieEntry> = java.util.ArrayList()
            // Each colour is null when the fragment has no context. The !! at the point of use
            // then throws into the catch below.
            val colorYellow = context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.yellow
                )
            }
            val colorBlue = context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.blue
                )
            }
            val colorGreen = context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.green
                )
            }
            val colorRed = context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.red
                )
            }
            val colorPurple = context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.purple
                )
            }
            val colors = ArrayList<Int>()
            // The branch is chosen by comparing the chart with the subject chart view. Every other
            // chart is treated as the content chart.
            if (chart == requireView().findViewById<PieChart>(R.id.subjectAnalysisPieChart)) {
                val subjectAnalysis = data as List<SubjectAnalysis>
                // All five subject slots are hidden first so that slots from a previous response
                // do not linger when a subject drops out.
                requireView().findViewById<TextView>(R.id.tvPhysicsProgressTime).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvChemistryProgressTime).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvBiologyProgressTime).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvMathsProgressTime).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvZoologyProgressTime).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvSubjectName1).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvSubjectName2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvSubjectName3).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvSubjectName4).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvSubjectName5).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivSubjectMaths).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivSubjectBiology).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivSubjectChemistry).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivSubjectPhysics).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivSubjectZoology).visibility =
                    View.GONE

                var convertTime: String
                // Slots are assigned by position in the response, not by name: 0 goes to the
                // Physics views with yellow, 1 to Chemistry with red, 2 to Biology with green, 3
                // to Maths with blue, and 4 to Zoology with purple. The label is set to the actual
                // subject name, and positions from 5 on are ignored.
                for (i in subjectAnalysis.indices) {
                    convertTime = DateUtils.convertTimetoDaysnHoursRoundUp(subjectAnalysis[i].timespentInMillis)
                // A subject is drawn only when its name is in subjectsList and its time is
                // non-zero. A name listed twice in subjectsList adds its slice twice.
                for (j in subjectsList.indices){
                    if (subjectsList[j].name == subjectAnalysis[i].subjectName && subjectAnalysis[i].timespentInMillis != 0L) {
                        when (i) {
                            0 -> {
                                requireView().findViewById<TextView>(R.id.tvPhysicsProgressTime).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvSubjectName3).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.ivSubjectPhysics).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvPhysicsProgressTime).text =
                                    convertTime
                                requireView().findViewById<TextView>(R.id.tvSubjectName3).text =
                                    subjectAnalysis[i].subjectName
                                // The slice value is raw milliseconds; percent mode makes only the
                                // ratio between slices matter.
                                entries.add(PieEntry(subjectAnalysis[i].timespentInMillis.toFloat()))
                                colors.add(colorYellow!!)
                            }
                            1 -> {
                                requireView().findViewById<TextView>(R.id.tvChemistryProgressTime).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvSubjectName4).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.ivSubjectChemistry).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvChemistryProgressTime).text =
                                    convertTime
                                requireView().findViewById<TextView>(R.id.tvSubjectName4).text =
                                    subjectAnalysis[i].subjectName
                                entries.add(PieEntry(subjectAnalysis[i].timespentInMillis.toFloat()))
                                colors.add(colorRed!!)
                            }
                            2 -> {
                                requireView().findViewById<TextView>(R.id.tvBiologyProgressTime).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvSubjectName2).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.ivSubjectBiology).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvBiologyProgressTime).text =
                                    convertTime
                                requireView().findViewById<TextView>(R.id.tvSubjectName2).text =
                                    subjectAnalysis[i].subjectName
                                entries.add(PieEntry(subjectAnalysis[i].timespentInMillis.toFloat()))
                                colors.add(colorGreen!!)
                            }
                            3 -> {
                                requireView().findViewById<TextView>(R.id.tvMathsProgressTime).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvSubjectName1).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.ivSubjectMaths).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvMathsProgressTime).text =
                                    convertTime
                                requireView().findViewById<TextView>(R.id.tvSubjectName1).text =
                                    subjectAnalysis[i].subjectName
                                entries.add(PieEntry(subjectAnalysis[i].timespentInMillis.toFloat()))
                                colors.add(colorBlue!!)
                            }
                            4 -> {
                                requireView().findViewById<TextView>(R.id.tvZoologyProgressTime).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvSubjectName5).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.ivSubjectZoology).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvZoologyProgressTime).text =
                                    convertTime
                                requireView().findViewById<TextView>(R.id.tvSubjectName5).text =
                                    subjectAnalysis[i].subjectName
                                entries.add(PieEntry(subjectAnalysis[i].timespentInMillis.toFloat()))
                                colors.add(colorPurple!!)
                            }
                        }
                    }
                }
            }
            } else {

                // Content branch. Lecture and interactive-session times add into one blue slice,
                // and test, document, catch-up and video each get their own slice and legend slot.
                val contentAnalysis = data as List<ContentAnalysis>
                // Running total of lecture plus interactive-session milliseconds, shown in the
                // first legend slot.
                var lectureProgress: Long = 0
                // Becomes true once the merged lecture slice exists. Later lecture-type rows then
                // overwrite that slice instead of adding a new one.
                var isFirstEntry = false
                var convertTimeToHour: String
                requireView().findViewById<TextView>(R.id.tvLecturesContentTime).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvTestsContentTime).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvContentTime3).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvContentTime4).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvcontentTimeTV5).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvContentName1).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvContentName2).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvContentName3).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvContentName4).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvContentNameTV5).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivContent1).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivContent2).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivContent3).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivContent4).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivContent5).visibility =
                    View.GONE
                // Position of the merged lecture slice in entries. It holds -1 until the first
                // lecture-type row is seen.
                var index = -1
                var convertTimeToMin: Int
                Log.e("PieEntry","+++++++++${contentAnalysis.size}")
                for (k in contentAnalysis.indices) {
                    // Whole minutes, truncated, so a row with 59 seconds gives a zero-sized slice.
                    convertTimeToMin = TimeUnit.MILLISECONDS.toMinutes(contentAnalysis[k].timespentInMillis).toInt()

                    convertTimeToHour = DateUtils.convertTimetoDaysnHoursRoundUp(contentAnalysis[k].timespentInMillis)
                    if(contentAnalysis[k].contentType =="lecture" || contentAnalysis[k].contentType =="interactive-session"){
                        // lecture and interactive-session times are merged into a single slice
                        lectureProgress += contentAnalysis[k].timespentInMillis
                        requireView().findViewById<TextView>(R.id.tvLecturesContentTime).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvContentName1).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivContent1).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvLecturesContentTime).text =
                            DateUtils.convertTimetoDaysnHoursRoundUp(lectureProgress)
                        requireView().findViewById<TextView>(R.id.tvContentName1).text =
                            "lecture"
                        // The merged slice uses minutes of the running total, not of this row
                        // alone.
                        convertTimeToMin = TimeUnit.MILLISECONDS.toMinutes(lectureProgress).toInt()

                        // Example: lecture with 30 min at k = 0 creates entries[0] = 30, and
                        // interactive-session with 15 min at k = 2 then replaces it with 45. Rows
                        // of an unhandled type add no entry, so the merged slice's position is
                        // the entry count when it is first added.
                        if (isFirstEntry) {
                            entries[index] = PieEntry(convertTimeToMin.toFloat())
                        } else {
                            isFirstEntry = true
                            index = entries.size
                            entries.add(PieEntry(convertTimeToMin.toFloat()))
                            if (colorBlue != null) {
                                // Tints the legend icon to match the blue slice.
                                requireView().findViewById<ImageView>(R.id.ivContent1).setColorFilter(
                                    colorBlue,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            colors.add(colorBlue!!)
                        }
                    }else {
                    // The legend row appears only when the formatted time is not "0 mins", but the
                    // colour and entry are still added. A zero-time type therefore becomes an
                    // invisible slice and keeps the colour order aligned.
                    if(contentAnalysis[k].contentType =="test"){
                        if (convertTimeToHour != "0 mins") {
                            requireView().findViewById<TextView>(R.id.tvTestsContentTime).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvContentName2).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivContent2).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvTestsContentTime).text =
                                convertTimeToHour
                            requireView().findViewById<TextView>(R.id.tvContentName2).text =
                                contentAnalysis[k].contentType
                        }
                        if (colorGreen != null) {
                            requireView().findViewById<ImageView>(R.id.ivContent2).setColorFilter(
                                colorGreen,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                        colors.add(colorGreen!!)

                    }else if(contentAnalysis[k].contentType =="document"){
                        if (convertTimeToHour != "0 mins") {
                            requireView().findViewById<TextView>(R.id.tvContentTime3).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvContentName3).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivContent3).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvContentTime3).text =
                                convertTimeToHour
                            requireView().findViewById<TextView>(R.id.tvContentName3).text =
                                contentAnalysis[k].contentType
                        }
                        if (colorYellow != null) {
                            requireView().findViewById<ImageView>(R.id.ivContent3).setColorFilter(
                                colorYellow,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                        colors.add(colorYellow!!)
                    }else if(contentAnalysis[k].contentType =="interactive-session-catchup"){

                        if (convertTimeToHour != "0 mins") {
                            requireView().findViewById<TextView>(R.id.tvContentTime4).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvContentName4).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivContent4).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvContentTime4).text =
                                convertTimeToHour
                            requireView().findViewById<TextView>(R.id.tvContentName4).text =
                                contentAnalysis[k].contentType
                        }
                        if (colorRed != null) {
                            requireView().findViewById<ImageView>(R.id.ivContent4).setColorFilter(
                                colorRed,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                        colors.add(colorRed!!)

                    }else if(contentAnalysis[k].contentType =="video"){

                        // Unlike the other types, the video icon is tinted only when it is shown.
                        if (convertTimeToHour != "0 mins") {
                            if (colorPurple != null)
                                requireView().findViewById<ImageView>(R.id.ivContent5).setColorFilter(colorPurple, PorterDuff.Mode.SRC_IN)
                            requireView().findViewById<TextView>(R.id.tvContentNameTV5).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvcontentTimeTV5).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivContent5).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvcontentTimeTV5).text =
                                convertTimeToHour
                            requireView().findViewById<TextView>(R.id.tvContentNameTV5).text =
                                contentAnalysis[k].contentType
                        }
                        colors.add(colorPurple!!)

                    }
                    // Adds an entry only when a branch above added its colour, so entries and
                    // colours stay aligned.
                    if (colors.size > entries.size)
                        entries.add(PieEntry(convertTimeToMin.toFloat()))
                    }


                }
                Log.e("entries","++++++++++$entries")
            }
                // Icon offset; icons are turned off just below, so this value has no visible
                // effect.
                val point = MPPointF(0f, 40f)
                // The label differs per chart, but the legend is off, so neither label is shown.
                val piedataset = when (chart) {
                    requireView().findViewById<PieChart>(R.id.subjectAnalysisPieChart) -> {
                        PieDataSet(entries, "Pie Chart")
                    }
                    else -> PieDataSet(entries,"Pie Chart1")
                }
                piedataset.setDrawIcons(false)
                // Only the subject pie has gaps between slices; content slices touch each other.
                if (chart == requireView().findViewById<PieChart>(R.id.subjectAnalysisPieChart)) {
                    piedataset.sliceSpace = 3f
                }
                piedataset.iconsOffset = point
            piedataset.selectionShift = 5f
            // Colours line up with the entries built above, and the chart reuses them cyclically
            // if there are fewer colours than entries.
            piedataset.setColors(colors)
            val data = PieData(piedataset)

            // The percent formatter is set, but values are not drawn on the slices, so no text
            // appears on the pie.
            data.setValueFormatter(PercentFormatter())
            data.setValueTextSize(11f)
            data.setValueTextColor(Color.WHITE)
            data.setDrawValues(false)
            // Replaces any earlier data, so each response fully redraws the chart.
            chart.setData(data)
// undo all highlights
           chart.highlightValues(null)
            // Forces a redraw with the new data and the cleared highlight.
            chart.invalidate()
        }
        catch (e: Exception){
            Log.e(logTag,e.message!!)
        }

    }

    /**
     * Shared by all sections; each Loading state calls it.
     */
    private fun showProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    /**
     * Also hides the no-data layout and shows the root, undoing an earlier showErrorState once any
     * section succeeds.
     */
    private fun hideProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.root).visibility = View.VISIBLE
    }

    /**
     * Switches to the no-data layout only when all four sections are not visible. Sections hidden
     * because their response failed count as empty, and a section still VISIBLE from an earlier
     * success keeps the dashboard up. The progress bar is hidden in every case.
     */
    private fun showErrorState() {
        if (
            requireView().findViewById<LineChart>(R.id.timeSpentGraph).visibility != View.VISIBLE &&
            requireView().findViewById<LinearLayout>(R.id.llResourceCompletionTests).visibility != View.VISIBLE &&
            requireView().findViewById<RelativeLayout>(R.id.rlContentAnalysis).visibility != View.VISIBLE &&
            requireView().findViewById<RelativeLayout>(R.id.rlSubjectAnalysis).visibility != View.VISIBLE
        ) {
            requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.root).visibility = View.GONE
            // Resets the total learning time, which drawLineGraph would otherwise leave at its
            // last value.
            requireView().findViewById<TextView>(R.id.tvLearningTime).text = "0 mins"

        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Styles the time-spent line chart, labels the x axis with one formatted date per point,
     * writes the total learning time, and then hands the points to the LineChart setData overload.
     * The first element of graphdata, if any, is read for logging.
     */
    private fun drawLineGraph(chart: LineChart?, graphdata: List<TImeSpentResult>) {
        chart?.setBackgroundColor(Color.WHITE)
        chart?.description?.isEnabled = false
        chart?.setTouchEnabled(true)
        chart?.setDragEnabled(true)
        chart?.setScaleEnabled(true)
        chart?.setPinchZoom(false)
        val legend = chart?.legend
        legend?.isEnabled = false

        chart?.setDrawGridBackground(false)

        chart?.setExtraOffsets(10f,0f,20f,12f)

        // Each point's date is parsed as yyyyMMdd and relabelled as day and short month.
        val isoFormat = SimpleDateFormat("yyyyMMdd")
        val outputFormat = SimpleDateFormat("dd MMM")
        graphdata.firstOrNull()?.let {
            AppLog.e(logTag, DateUtils.formatDates(it.date!!,isoFormat,outputFormat))
        }

        val parsedDate = ArrayList<String>()
        for (i in graphdata){
            parsedDate.add(DateUtils.formatDates(i.date!!,isoFormat,outputFormat))
        }
        val xAxis = chart?.xAxis
        xAxis?.enableGridDashedLine(10f, 10f, 0f)
        // X positions are point indexes from 0 to n - 1. The label count is capped at 7: 30 points
        // give 7 labels and 5 points give 4.
        xAxis?.axisMaximum = (parsedDate.size - 1).toFloat()
        xAxis?.axisMinimum = 0F
        xAxis?.labelCount = if(parsedDate.size > 7) 7 else parsedDate.size - 1
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.setDrawLimitLinesBehindData(false)
        xAxis?.setDrawGridLines(false)
        xAxis?.textSize = 8f
        // Sums every point's milliseconds into the total shown above the graph.
        var totalTime = 0L
        val timeList = ArrayList<String>()
        for(i in graphdata) {
            timeList.add(DateUtils.getOnlyTime(i.timespentInMillis)!!)
            totalTime += i.timespentInMillis
        }
        val time = DateUtils.convertTimetoDaysnHours(totalTime)
        requireView().findViewById<TextView>(R.id.tvLearningTime).text = time

        // Maps each x index to its formatted date, so label i belongs to point i.
        xAxis?.valueFormatter = IndexAxisValueFormatter(parsedDate)

        val leftAxis = chart?.axisLeft
        leftAxis?.enableGridDashedLine(20f, 0f, 0f)
        // The y axis starts at zero because time spent is never negative.
        leftAxis?.axisMinimum = 0f
        leftAxis?.setDrawZeroLine(false)
        leftAxis?.setDrawLimitLinesBehindData(true)

        // Y values are milliseconds. Above 24 hours they show as whole days, above 0 hours as
        // whole hours, and otherwise as minutes. For example, 5,400,000 ms gives "1 h ",
        // 90,000,000 ms (25 h) gives "1 days", and exactly 24 h still shows "24 h ".
        leftAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val converttoMin = TimeUnit.MILLISECONDS.toMinutes(value.toLong())
                val converttoHour = TimeUnit.MILLISECONDS.toHours(value.toLong())
                val converttoDay = TimeUnit.HOURS.toDays(converttoHour)


                return if (converttoHour > 24) {
                    "$converttoDay days"
                } else if (converttoHour > 0) {
                    "$converttoHour h "
                } else {
                    "$converttoMin mins"
                }
            }
        }


        val rightAxis = chart?.axisRight
        rightAxis?.isEnabled = false

        // Shows at most seven points at a time; longer series scroll. Fewer points show the whole
        // series, for example a width of 3 for three points.
        if (graphdata.size > 7) {
            chart?.setVisibleXRangeMaximum(7f)
        } else
            chart?.setVisibleXRangeMaximum(graphdata.size.toFloat())

        // The marker view appears above highlighted points and is tied to this chart for its
        // positioning.
        val mv = DetailsMarkerView(requireContext(), R.layout.custom_textview)
        mv.setChartView(chart)
        chart?.marker = mv
        chart?.animateXY(600, 600)
        chart?.invalidate()
        // Resolves to the LineChart overload, since chart is typed as LineChart?.
        setData(chart,graphdata)
    }
    /**
     * Turns each result into a point with x equal to its index and y equal to its milliseconds. On
     * later responses it reuses the existing dataset so the styling set on first creation stays.
     */
    private fun setData(chart: LineChart?, graphdata: List<TImeSpentResult>) {
        val color = Color.parseColor("#0089ff")
        val values = java.util.ArrayList<Entry>()
        for ((i,data) in graphdata.withIndex()) {
            values.add(Entry(i.toFloat(), data.timespentInMillis.toFloat()))
        }
        val set1: LineDataSet
        // Updating values in place requires both notify calls; without them the chart keeps its
        // old bounds and points.
        if (chart?.data != null && chart.data.dataSetCount > 0) {
            set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // First draw: a smooth filled curve with no value labels, with the highlight line in
            // the same colour as the fill.
            set1 = LineDataSet(values, "Sample Data")
            set1.setDrawIcons(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.disableDashedHighlightLine()
            set1.highLightColor = color
            set1.color = color
            set1.setFillColor(color)
            set1.fillAlpha = 100
            set1.setDrawFilled(true)
            set1.setDrawValues(false)
            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val chartData = LineData(dataSets)
            chart?.data = chartData
        }
        // Scrolls to the newest point when the series is longer than the seven visible points.
        if (graphdata.size > 7)
            chart?.moveViewToX(graphdata.size - 1f)
        // A negative dataset index clears any highlight, so only a single-point series asks for
        // one.
        if (graphdata.size == 1)
            chart?.highlightValue(1f, 0)
        else
            chart?.highlightValue(-1f, -1)
    }

}
