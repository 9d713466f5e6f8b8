/*
 * Builds a performance summary screen with a mock-test tab and a practice-test tab, each showing
 * per-subject progress rows, headline progress bars and a percentile line chart over a chosen day
 * range. On startup it picks one of two data paths from the test provider. The "lms" path observes
 * one set of view-model LiveData carrying Subjects, OverallSummary and Graphdata lists. The other
 * path observes a second set carrying PerformanceSummaryResponse and PercentileDay data. Requests
 * come from getInitialData, the range spinner, the subject spinner and the tab clicks, and all
 * observers share the tab flag, the cached lists and the visibility of the mock, practice and
 * no-data containers.
 */
package com.evvero.master.ui.screens.performanceSummary

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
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

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.CustomAdapter
import com.evvero.master.data.bean.SpinnerRowItem
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.DetailsMarkerView
import com.evvero.master.utils.Resource
import com.caldevio.sdk.model.performanceSummary.Graphdata
import com.caldevio.sdk.model.performanceSummary.OverallSummary
import com.caldevio.sdk.model.performanceSummary.Subjects
import com.caldevio.sdk.model.reports.percentilegraph.PercentileDay
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Holds all screen state in mutable fields that both observer sets and the click listeners read
 * and write. Everything runs on the main thread through LiveData callbacks and view listeners.
 */
class PerformanceSummaryFragment : Fragment() {
    private var backPressedTime: Long = 0
    lateinit var backToast: Toast
    /**
     * Counts onFilterSelected calls. Requests are sent only once the count is above 1, so the
     * first call (from the range spinner's first selection) sends nothing and leaves the requests
     * already made by getInitialData as the only ones.
     */
    var filterSelectedCount: Int = 0
    /**
     * Palette of five colours filled at the end of onActivityCreated. Row renderers pick
     * colors[index % size] and dereference it with !!, so no row may be rendered before it is set.
     */
    var colors: IntArray? = null
    /**
     * Set true once the non-lms mock performance response arrives as Success and false on Error.
     * The mock tab click handler checks it together with the cached lms list to choose between
     * content and the no-data view.
     */
    var isMockPerformanceDataAvailable = false
    /**
     * The practice-side counterpart of isMockPerformanceDataAvailable, set by the non-lms practice
     * performance observer and read by the practice tab click handler.
     */
    var isPracticePerformanceDataAvailable = false
    /**
     * Id of the selected practice subject. It is sent only with lms practice graph requests. It is
     * set from the first practice summary entry and then from the subject spinner.
     */
    private var subjectId = 0
    private lateinit var viewModel: PerformanceSummaryViewModel
    /**
     * True when the application's testProvider equals "lms". It decides which requests
     * getInitialData, onFilterSelected and the subject spinner send, and which observer set is
     * registered.
     */
    var useLmsApi = false

    /**
     * Subject rows from the lms mock performance response. renderMockTestUi reads them, and the
     * mock tab handler treats an empty list as possible missing data.
     */
    var mockTestPerformanceDetails: List<Subjects> = ArrayList()
    /**
     * Last non-empty lms mock graph series, replaced on every successful mock graph response.
     */
    var mockTestGraphPerformanceDetails: List<Graphdata> = ArrayList()
    /**
     * Subject summaries from the lms practice performance response. renderPracticeTestsUi reads
     * them, and the practice tab handler checks them for emptiness.
     */
    var practiceTestPerformanceDetails: List<OverallSummary> = ArrayList()
    var practiceTestGraphPerformanceDetails: List<Graphdata> = ArrayList()

    /**
     * Items of the day-range spinner, whose ids are day counts. The tab handlers rebuild it in
     * place (60/30 for mock, 30/15/7 for practice), and onFilterSelected indexes it by spinner
     * position, so it must match the adapter's items.
     */
    var list: ArrayList<SpinnerRowItem> = ArrayList<SpinnerRowItem>()
    /**
     * Items of the subject spinner. It is rebuilt by the lms practice summary or by the
     * base-subject list, and the subject spinner's listener indexes it by position.
     */
    var subjectsList: ArrayList<SpinnerRowItem> = ArrayList()


    /**
     * Length in days of the current range. Requests pass it negated as the start offset and use
     * the current time as the end. It starts at 60, the first mock option.
     */
    var filterId = 60
    /**
     * True while the mock tab is active. Observers read it so that a response for one tab does not
     * replace the other tab's container.
     */
    var isMockUiIsShowing = true
    /**
     * Course id read from the "course_id" preference. It falls back to "" when the activity is
     * gone or no value is returned, and on the non-lms path an empty id stops getInitialData from
     * requesting anything.
     */
    private var mCourseId = ""
    /**
     * Subject value sent with non-lms practice graph requests. It is set from the first base
     * subject and then from the subject spinner.
     */
    private var subjectCode: String = ""
    private val TAG = "PerformanceSummary"

    /**
     * Inflates the screen layout without attaching it to the container. onViewCreated and
     * onActivityCreated then reach every widget through requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.performance_summary_fragment, container, false)
    }

    /**
     * Runs after onViewCreated, so the spinner and tab listeners already exist. The order here
     * matters: the provider flag and view model must be ready before getInitialData sends
     * requests, and the observers are registered afterwards to receive the responses.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be set before getInitialData and the observer choice below, since both branch on
        // it.
        useLmsApi = CaldeVioApplication.testProvider == "lms"
        // The provider is scoped to this fragment, so the same view model instance, and the
        // LiveData observed below, is returned for as long as the fragment exists.
        viewModel = ViewModelProvider(this).get(PerformanceSummaryViewModel::class.java)

        // A null from the preferences helper becomes an empty string through the elvis operator,
        // which the non-lms path treats as "no course".
        mCourseId =
            activity?.let {
                PreferencesUtils.getInstance(it)?.getStringPreference(
                    "course_id"
                )
            } ?: ""
        // Shows the loading spinner and fires the first requests. Their results arrive only
        // through the observers registered a few lines below.
        getInitialData()
        // Both tab containers start INVISIBLE, keeping their layout space, and the no-data view
        // starts GONE until an observer decides what to show.
        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE

        Log.e(TAG,"useLmsApi : "+useLmsApi)
        // Exactly one observer set is registered, matching the request set chosen by useLmsApi.
        // Responses on the other set's LiveData are never watched.
        if(useLmsApi) {
            getViewModelData()
        } else {
            getViewModelDataNew()
        }
        // The palette is assigned after the observers are registered. This still comes before any
        // render call, because LiveData dispatches to a viewLifecycleOwner observer only once that
        // lifecycle is at least started.
        colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.light_purple),
            ContextCompat.getColor(requireContext(), R.color.red),
            ContextCompat.getColor(requireContext(), R.color.green),
            ContextCompat.getColor(requireContext(), R.color.yellow)
        )
    }

    /**
     * Sends the first batch of requests for the default range. The lms path asks only for the mock
     * graph. The non-lms path asks for the mock graph and mock performance over filterId days,
     * practice performance over a fixed 30 days, and the practice base-subject list. With an empty
     * course id it sends nothing and the progress bar stays visible.
     */
    private fun getInitialData() {
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        if(useLmsApi) {
            // On this path only the mock graph is requested at startup. The lms practice graph
            // follows once the subject spinner reports a selection.
            viewModel.getMockTestGraphDetails(filterId,mCourseId)
        }
        else {
            if (!mCourseId.isNullOrEmpty()) {
                // Window from addDaysAndGetStartTime(-60) on first load up to Date().time in epoch
                // milliseconds.
                viewModel.getMockTestGraphData(requireContext(),
                    mCourseId,
                    DateUtils.addDaysAndGetStartTime(-filterId),
                    Date().time)
                viewModel.getMockTestPerformanceData(requireContext(),
                    mCourseId,
                    DateUtils.addDaysAndGetStartTime(-filterId),
                    Date().time)

                // Practice data uses a fixed 30-day window, matching the first option the practice
                // tab offers.
                viewModel.getPracticeTestPerformanceData(requireContext(),
                    mCourseId,
                    DateUtils.addDaysAndGetStartTime(-30),
                    Date().time)


                // The response fills the subject spinner, and its first entry sets subjectCode for
                // later practice graph requests.
                viewModel.getBaseSubjectList(requireContext(), mCourseId, "practice")
            }

        }
    }

    /**
     * Registers the four lms observers. Each one hides the loading spinner, treats Resource.Error
     * as "hide this section", then reads apistatus with !!, so a response must carry a non-null
     * status. A false status hides the section just like an error.
     */
    private fun getViewModelData() {
        // Practice graph: on data, shows rlPracticeGraph and draws practiceTestGraph with
        // Graphdata dates as x labels and percentiles as y values. An error, a false status or an
        // empty series hides the graph area.
        viewModel.practiceTestGraphDetails.observe(viewLifecycleOwner) { practiceTestGraphDetails ->

            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            if (practiceTestGraphDetails is Resource.Error) {
                Log.e(TAG, "practiceTestGraphDetails :" + practiceTestGraphDetails?.data)
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rlPracticeGraph).visibility =
                    View.GONE
                return@observe
            }

            if (practiceTestGraphDetails.data?.apistatus!!) {
                Log.e(TAG, "practiceTestGraphDetails :" + practiceTestGraphDetails?.data)
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                if (!practiceTestGraphDetails.data?.graphdata.isNullOrEmpty()) {
                    requireView().findViewById<RelativeLayout>(R.id.rlPracticeGraph).visibility =
                        View.VISIBLE
                    // drawLineGraph must run before setData. It clears the chart and sizes the x
                    // axis from the label count, and setData then attaches entries whose x values
                    // are the same 0-based indexes.
                    drawLineGraph(
                        requireView().findViewById<LineChart>(R.id.practiceTestGraph),
                        getXLabels(practiceTestGraphDetails.data?.graphdata!!)
                    )
                    setData(
                        requireView().findViewById<LineChart>(R.id.practiceTestGraph),
                        getYLabels(practiceTestGraphDetails.data?.graphdata!!)
                    )

                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rlPracticeGraph).visibility =
                        View.GONE
                }
            } else {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rlPracticeGraph).visibility =
                    View.GONE
            }


        }
        // Mock graph: on data, shows whichever container matches the active tab, caches the series
        // and draws mockChart. Any error, false status or empty series hides llMockGraphs and lets
        // showNoDataForMockTests settle the rest.
        viewModel.mockTestGraphPerformanceDetails.observe(viewLifecycleOwner) { mockTestGraphPerformanceDetails ->
            Log.e(TAG,"${mockTestGraphPerformanceDetails}")
            if (mockTestGraphPerformanceDetails is Resource.Error) {

                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
                showNoDataForMockTests()
                return@observe
            }

            if (mockTestGraphPerformanceDetails.data?.apistatus!!) {

                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                if (!mockTestGraphPerformanceDetails.data?.graphdata.isNullOrEmpty()) {
                    if(isMockUiIsShowing) {
                        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.VISIBLE
                        // showNoDataForMockTests recomputes llMockGraphs and the container
                        // visibility from the current llMocks1/llMocks2 state, so the final
                        // visibility depends on what the performance observer has already shown.
                        showNoDataForMockTests()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                            View.GONE
                    }
                    // Caches the series, which the !! requires to be non-null, after the emptiness
                    // check above.
                    this.mockTestGraphPerformanceDetails =
                        mockTestGraphPerformanceDetails.data?.graphdata!!
                    drawLineGraph(
                        requireView().findViewById<LineChart>(R.id.mockChart),
                        getXLabels(mockTestGraphPerformanceDetails.data?.graphdata!!)
                    )
                    setData(
                        requireView().findViewById<LineChart>(R.id.mockChart),
                        getYLabels(mockTestGraphPerformanceDetails.data?.graphdata!!)
                    )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
                    showNoDataForMockTests()
                }

            } else {
                requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
                showNoDataForMockTests()
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }

        // Mock performance: caches the subject list, shows or hides the row sections, rebuilds the
        // rows through renderMockTestUi, then fills the two headline bars. Error or a false status
        // hides llMocks1 and llMocks2.
        viewModel.mockTestPerformanceDetials.observe(viewLifecycleOwner) { mockTestPerformanceDetails ->

            Log.e(TAG,"${mockTestPerformanceDetails}")
            if (mockTestPerformanceDetails is Resource.Error) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                showNoDataForMockTests()
                return@observe
            }
            if (mockTestPerformanceDetails.data?.apistatus!!) {
                // The !! requires a non-null list whenever apistatus is true. The list is stored
                // before rendering because renderMockTestUi reads the field, not the response.
                this.mockTestPerformanceDetails =
                    mockTestPerformanceDetails.data?.list!!
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                if (!mockTestPerformanceDetails.data?.list.isNullOrEmpty()) {
                    if(isMockUiIsShowing) {
                    requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.VISIBLE
                        showNoDataForMockTests()
                    }else {
                        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                            View.GONE
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                    showNoDataForMockTests()
                }
                // Runs even when the list is empty, in which case each row container is simply
                // cleared.
                renderMockTestUi()
                // The layout's percentile bar must use a RotateDrawable as its progress drawable,
                // or this cast throws. Its inner drawable is tinted with SRC_IN, which keeps the
                // drawable's shape and alpha but replaces its colour.
                val progressDrawableP = this.requireView().findViewById<ProgressBar>(R.id.pbMockPercentile).progressDrawable as RotateDrawable
                val targetDrawableP = progressDrawableP?.drawable
                targetDrawableP!!.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.blue),
                    PorterDuff.Mode.SRC_IN
                )
                // Percentile bar on a 0–100 scale. For example, an overall_avg_percentile of 72
                // fills 72% and the text reads "72%".
                requireView().findViewById<ProgressBar>(
                    R.id.pbMockPercentile
                ).progress = mockTestPerformanceDetails.data?.overall_avg_percentile!!
                requireView().findViewById<ProgressBar>(
                    R.id.pbMockPercentile
                ).max = 100
                requireView().findViewById<TextView>(
                    R.id.tvMockPercentile
                ).text = mockTestPerformanceDetails.data!!.overall_avg_percentile.toString() + "%"

                /**
                 * to render mock tests taken progress bar
                 */
                val progressDrawableT = this.requireView().findViewById<ProgressBar>(R.id.pbMocksTaken).progressDrawable as RotateDrawable
                // Same RotateDrawable requirement and tint as the percentile bar.
                val targetDrawableT = progressDrawableT?.drawable
                targetDrawableT!!.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.blue),
                    PorterDuff.Mode.SRC_IN
                )
                // Tests-taken bar: progress is overall_teststaken and max is the number of entries
                // in the list. For example, 3 taken with 4 entries fills three quarters, while the
                // text shows only "3".
                requireView().findViewById<ProgressBar>(
                    R.id.pbMocksTaken
                ).max = mockTestPerformanceDetails.data?.list?.size!!
                requireView().findViewById<ProgressBar>(
                    R.id.pbMocksTaken
                ).progress = mockTestPerformanceDetails.data?.overall_teststaken!!
                requireView().findViewById<TextView>(
                    R.id.tvMocksTaken
                ).text =mockTestPerformanceDetails.data!!.overall_teststaken.toString()

            } else {
                requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                showNoDataForMockTests()
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }

        // Practice performance: caches the summaries, shows the container matching the active tab,
        // rebuilds the subject spinner from subject names and ids and renders the practice rows.
        // An error shows no-data for both tabs, and a false status shows no-data for practice
        // only.
        viewModel.practiceTestPerformanceDetials.observe(viewLifecycleOwner) { practiceTestPerformanceDetails ->

            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            if (practiceTestPerformanceDetails is Resource.Error) {
                showNoDataForPracticeTests()
                showNoDataForMockTests()
                return@observe
            }
            if (practiceTestPerformanceDetails.data?.apistatus!!) {
                this.practiceTestPerformanceDetails =
                    practiceTestPerformanceDetails.data?.overall_summary!!
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                if (!isMockUiIsShowing) {
                    requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                        View.VISIBLE
                    showNoDataForMockTests()
                }
                // The list is cleared before refilling, so each response replaces the subjects
                // instead of appending duplicates.
                subjectsList.clear()
                (practiceTestPerformanceDetails.data?.overall_summary)?.forEach { monitorDevice ->
                    subjectsList.add(
                        SpinnerRowItem(
                            monitorDevice.subjectname,
                            monitorDevice.subjectid
                        )
                    )
                }
                // The first subject's id is the default for lms graph requests until the spinner
                // reports another choice. An empty list keeps the previous id.
                subjectId = practiceTestPerformanceDetails.data?.overall_summary!!.firstOrNull()?.subjectid ?: subjectId
                // A new adapter is created on each response. Once the spinner reports a selection,
                // its listener in onViewCreated requests the practice graph for that subject.
                val adapter = CustomAdapter(requireContext())
                adapter.setItems(subjectsList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                requireView().findViewById<AppCompatSpinner>(R.id.spSubjects).adapter = adapter
                renderPracticeTestsUi()
                if (this.practiceTestPerformanceDetails.isEmpty()) showNoDataForPracticeTests()
            } else {
                showNoDataForPracticeTests()
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /**
     * Registers the non-lms observers, each switching on the Resource state. Error and Success are
     * handled as below, and any other state hides the section or does nothing. Unlike the lms set,
     * null fields are mostly replaced by defaults rather than asserted.
     */
    fun getViewModelDataNew() {

        // Practice graph: Success with days draws practiceTestGraph. Error keeps rlPracticeGraph
        // visible but sets the chart data to null, and invalidate then redraws it in its empty
        // state. Success with no days clears it in the same way.
        viewModel.practiceTestGraphData.observe(viewLifecycleOwner) { practiceTestGraphDetails ->
            when (practiceTestGraphDetails) {
                is Resource.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LineChart>(R.id.practiceTestGraph)?.data = null
                    requireView().findViewById<LineChart>(R.id.practiceTestGraph)?.invalidate()
                    requireView().findViewById<RelativeLayout>(R.id.rlPracticeGraph).visibility =
                        View.VISIBLE
                }
                is Resource.Success ->  {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE

                    // Each PercentileDay becomes one point. The day value is read as epoch
                    // milliseconds for the label and the percentile as y, and both lists keep the
                    // response order.
                    if (!practiceTestGraphDetails.data?.percentileDays.isNullOrEmpty()) {
                        requireView().findViewById<RelativeLayout>(R.id.rlPracticeGraph).visibility =
                            View.VISIBLE
                        drawLineGraph(
                            requireView().findViewById<LineChart>(R.id.practiceTestGraph),
                            getXLabelsNew(practiceTestGraphDetails.data?.percentileDays)
                        )
                        setData(
                            requireView().findViewById<LineChart>(R.id.practiceTestGraph),
                            getYLabelsNew(practiceTestGraphDetails.data?.percentileDays)
                        )
                    } else {
                        requireView().findViewById<LineChart>(R.id.practiceTestGraph)?.data = null
                        requireView().findViewById<LineChart>(R.id.practiceTestGraph)?.invalidate()
                    }
                }
                else -> {

                }
            }
        }

        // Mock graph: mirrors the lms mock graph observer but reads percentileDays and caches
        // nothing. Error, an empty series and any other state all hide llMockGraphs and defer to
        // showNoDataForMockTests.
        viewModel.mockTestGraphData.observe(viewLifecycleOwner){mockTestGraphPerformanceDetails ->
            when(mockTestGraphPerformanceDetails) {
                is Resource.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
                    showNoDataForMockTests()
                }
                is Resource.Success ->  {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                    if (!mockTestGraphPerformanceDetails.data?.percentileDays.isNullOrEmpty()) {
                        if(isMockUiIsShowing) {
                            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.VISIBLE
                            showNoDataForMockTests()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                                View.GONE
                        }

                        drawLineGraph(
                            requireView().findViewById<LineChart>(R.id.mockChart),
                            getXLabelsNew(mockTestGraphPerformanceDetails.data?.percentileDays)
                        )
                        setData(
                            requireView().findViewById<LineChart>(R.id.mockChart),
                            getYLabelsNew(mockTestGraphPerformanceDetails.data?.percentileDays)
                        )
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
                        showNoDataForMockTests()
                    }
                }
                else -> {
                    requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
                    showNoDataForMockTests()
                }
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }

        // Mock performance: a non-null totalTests decides whether the row sections are shown. The
        // rows and headline bars are filled from the response on every Success, and
        // isMockPerformanceDataAvailable becomes true even when totalTests is null.
        viewModel.mockTestPerformanceData.observe(viewLifecycleOwner) { mockTestPerformanceDetails ->

            when (mockTestPerformanceDetails) {
                is Resource.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                    isMockPerformanceDataAvailable = false
                    showNoDataForMockTests()
                }
                is Resource.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                    if (mockTestPerformanceDetails.data?.totalTests != null) {
                        if(isMockUiIsShowing) {
                            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.VISIBLE
                            showNoDataForMockTests()
                        }else {
                            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                                View.GONE
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                        showNoDataForMockTests()
                    }
                    // Rebuilds the percentile, attempt and accuracy rows directly from the
                    // response. A null response leaves those containers empty.
                    renderMockTestUiNew(mockTestPerformanceDetails.data)
                    isMockPerformanceDataAvailable = true
                    val progressDrawableP = this.requireView()
                        .findViewById<ProgressBar>(R.id.pbMockPercentile).progressDrawable as RotateDrawable
                    val targetDrawableP = progressDrawableP?.drawable
                    targetDrawableP!!.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.blue),
                        PorterDuff.Mode.SRC_IN
                    )
                    // A missing averagePercentile shows as an empty bar and "0%".
                    requireView().findViewById<ProgressBar>(
                        R.id.pbMockPercentile
                    ).progress = mockTestPerformanceDetails.data?.averagePercentile ?: 0
                    requireView().findViewById<ProgressBar>(
                        R.id.pbMockPercentile
                    ).max = 100
                    requireView().findViewById<TextView>(
                        R.id.tvMockPercentile
                    ).text = (mockTestPerformanceDetails.data?.averagePercentile?.toString() ?: "0") + "%"

                    /**
                     * to render mock tests taken progress bar
                     */
                    val progressDrawableT = this.requireView()
                        .findViewById<ProgressBar>(R.id.pbMocksTaken).progressDrawable as RotateDrawable
                    val targetDrawableT = progressDrawableT?.drawable
                    targetDrawableT!!.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.blue),
                        PorterDuff.Mode.SRC_IN
                    )

                    // Max is set before progress, because ProgressBar clamps progress to its
                    // current max. For example, with attempted 4 and totalTests 10 the bar is 40%
                    // full and the text reads "4/10". A null totalTests makes max 0.
                    requireView().findViewById<ProgressBar>(
                        R.id.pbMocksTaken
                    ).max = mockTestPerformanceDetails.data?.totalTests ?: 0
                    requireView().findViewById<ProgressBar>(
                        R.id.pbMocksTaken
                    ).progress = mockTestPerformanceDetails.data?.attempted ?: 0
                    requireView().findViewById<TextView>(
                        R.id.tvMocksTaken
                    ).text =
                        "${mockTestPerformanceDetails.data?.attempted ?: 0}/${mockTestPerformanceDetails.data?.totalTests}"
                }
                else -> {
                    requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                    isMockPerformanceDataAvailable = false
                    showNoDataForMockTests()
                }
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }

        // Practice performance: Success shows the container for the active tab, marks practice
        // data as available and rebuilds the four practice row sections from the response. Error
        // shows no-data for both tabs, and any other state only for practice.
        viewModel.practiceTestPerformanceData.observe(viewLifecycleOwner) { practiceTestPerformanceDetails ->
            when (practiceTestPerformanceDetails) {
                is Resource.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    showNoDataForPracticeTests()
                    isPracticePerformanceDataAvailable = false
                    showNoDataForMockTests()
                }
                is Resource.Success -> {
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    if (!isMockUiIsShowing) {
                        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                            View.VISIBLE
                        showNoDataForMockTests()
                    }
                    isPracticePerformanceDataAvailable = true

                    renderPracticeTestsUiNew(practiceTestPerformanceDetails.data)
                }
                else -> {
                    showNoDataForPracticeTests()
                }
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }


        // Base subjects: rebuilds the subject spinner from each subject's code and id, both
        // asserted non-null, and takes the first item's value as subjectCode; an empty list keeps
        // the previous code. On error the list is emptied but the spinner keeps its current adapter.
        viewModel.baseSubjectListResponse.observe(viewLifecycleOwner) { practiceTestPerformanceDetails ->
            when(practiceTestPerformanceDetails) {

                is Resource.Error -> {
                    subjectsList.clear()
                }
                is Resource.Success ->  {
                    subjectsList.clear()
                    practiceTestPerformanceDetails.data?.baseSubjects!!.forEach { monitorDevice ->
                        subjectsList.add(
                            SpinnerRowItem(
                                monitorDevice?.code!!,
                                monitorDevice?.id!!
                            )
                        )
                    }
                    subjectCode = subjectsList.firstOrNull()?.value ?: subjectCode
                    val adapter = CustomAdapter(requireContext())
                    adapter.setItems(subjectsList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    requireView().findViewById<AppCompatSpinner>(R.id.spSubjects).adapter = adapter
                }
                else -> {
                }
            }
        }
    }

    /**
     * Clears the four practice containers, then adds one row per report entry. The attempts report
     * shows "attempted/total" with the bar's max set to the subject's test count, and the other
     * three reports show percentages on 0–100. Colours cycle per list by index, so row i of each
     * section uses the same colour.
     */
    private fun renderPracticeTestsUiNew(data: PerformanceSummaryResponse?) {
        // Clearing first keeps a repeated response from appending a second copy of every row.
        if (requireView().findViewById<LinearLayout>(R.id.llPracticeTests).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llPracticeTests).removeAllViews()
        }
        if (requireView().findViewById<LinearLayout>(R.id.llPracticeAveragepercentile).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llPracticeAveragepercentile)
                .removeAllViews()
        }
        if (requireView().findViewById<LinearLayout>(R.id.llPracticeAttempt).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llPracticeAttempt)
                .removeAllViews()
        }
        if (requireView().findViewById<LinearLayout>(R.id.llPracticeAccuracy).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llPracticeAccuracy)
                .removeAllViews()
        }

        data?.let {
            for(index in 0 until (data?.attemptsReport?.size ?: 0)) {
                val attemptsReport = data?.attemptsReport?.get(index)
                // Passing true switches the row to fraction mode. For example,
                // attemptedSubjectTests 3 with subjectTestsCount 8 gives a bar max of 8 and the
                // text "3/8".
                renderMockScreenProgressViews(
                    requireView().findViewById<LinearLayout>(R.id.llPracticeTests),
                    attemptsReport?.attemptedSubjectTests,
                    attemptsReport?.subject?.name,
                    colors!![index % colors!!.size],
                    true,
                    attemptsReport?.subjectTestsCount
                )
            }

            for(index in 0 until (data?.attemptPercentageReport?.size ?: 0)) {
                val attemptPercentageReport = data?.attemptPercentageReport?.get(index)
                renderMockScreenProgressViews(
                    requireView().findViewById<LinearLayout>(R.id.llPracticeAttempt),
                    attemptPercentageReport?.attemptPercentage,
                    attemptPercentageReport?.subject?.name,
                    colors!![index % colors!!.size]
                )
            }

            for(index in 0 until (data?.percentileReport?.size ?: 0)) {
                val percentileReport = data?.percentileReport?.get(index)
                renderMockScreenProgressViews(
                    requireView().findViewById<LinearLayout>(R.id.llPracticeAveragepercentile),
                    percentileReport?.percentile,
                    percentileReport?.subject?.name,
                    colors!![index % colors!!.size]
                )
            }

            for(index in 0 until (data?.accuracyReport?.size ?: 0)) {
                val accuracyReport = data?.accuracyReport?.get(index)
                renderMockScreenProgressViews(
                    requireView().findViewById<LinearLayout>(R.id.llPracticeAccuracy),
                    accuracyReport?.accuracyPercentage,
                    accuracyReport?.subject?.name,
                    colors!![index % colors!!.size]
                )
            }
        }
    }

    /**
     * to render subjects
     */
    private fun renderMockTestUiNew(data: PerformanceSummaryResponse?) {

        // Clears the three mock row containers, then adds one row per entry of the attempt,
        // percentile and accuracy reports from the response, all as percentages with colours
        // cycling by index. The headline bars are filled by the caller, not here.
        if (requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle)
                .removeAllViews()
        }
        if (requireView().findViewById<LinearLayout>(R.id.llMockAttempt).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llMockAttempt).removeAllViews()
        }
        if (requireView().findViewById<LinearLayout>(R.id.llMockAccuracy).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.llMockAccuracy)
                .removeAllViews()
        }

        data?.let {

            for(index in 0 until (it.attemptPercentageReport?.size ?: 0)) {
                val attemptReport = data?.attemptPercentageReport?.get(index)
                renderMockScreenProgressViews(
                    requireView().findViewById<LinearLayout>(R.id.llMockAttempt),
                    attemptReport?.attemptPercentage,
                    attemptReport?.subject?.name,
                    colors!![index % colors!!.size]
                )
            }

            for(index in 0 until (it.percentileReport?.size ?: 0)) {
                val percentileReport = data?.percentileReport?.get(index)
                renderMockScreenProgressViews(
                    requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle),
                    percentileReport?.percentile,
                    percentileReport?.subject?.name,
                    colors!![index % colors!!.size]
                )
            }

            for(index in 0 until (it.accuracyReport?.size ?: 0)) {
                val accuracyReport = data?.accuracyReport?.get(index)
                renderMockScreenProgressViews(
                    requireView().findViewById<LinearLayout>(R.id.llMockAccuracy),
                    accuracyReport?.accuracyPercentage,
                    accuracyReport?.subject?.name,
                    colors!![index % colors!!.size]
                )
            }
        }
    }

    /**
     * Inflates one subject row, fills its name and progress, tints the bar and appends the row to
     * the parent. In the default mode the bar is a percentage on 0–100. With isPracticeTestTaken
     * it becomes a fraction whose max is the total count, or 100 when that count is null. A null
     * progress always shows as 0.
     */
    fun renderMockScreenProgressViews(parentLinearLayout: LinearLayout, progress:Int?, subName:String?, color: Int,
                                      isPracticeTestTaken: Boolean = false, totalPracticeTestCount: Int? = 0) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params. The row is attached only by addView at the end.
        val v = LayoutInflater.from(context)
            .inflate(R.layout.adapter_test_subjects_marks, parentLinearLayout, false)

        val tvSubjectName = v.findViewById<TextView>(com.caldevio.R.id.tvSubjectName)
        val progressBar = v.findViewById<ProgressBar>(com.caldevio.R.id.progressBar)
        val tvProgress = v.findViewById<TextView>(com.caldevio.R.id.tvProgress)
        var currentProgress =  progress
        tvSubjectName.text = subName
        // The 0–100 max is set first and may be replaced below. Because ProgressBar clamps
        // progress when max shrinks, progress 12 with a total of 8 shows a full bar but the text
        // "12/8".
        progressBar.max = 100
        if (currentProgress != null) {
            progressBar.progress = currentProgress
            // For example, progress 45 gives a 45% bar and the text "45 %".
            tvProgress.text = "$currentProgress %"
        } else {
            progressBar.progress = 0
            tvProgress.text = "0 %"
        }
        if(isPracticeTestTaken) {
            progressBar.max = totalPracticeTestCount ?: 100
            if (currentProgress != null) {
                tvProgress.text = "${currentProgress}/${totalPracticeTestCount}"
            } else {
                tvProgress.text = "0 /${totalPracticeTestCount}"
            }
        }

        // background and progress layer colors
        val progressDrawable: LayerDrawable =
            progressBar.progressDrawable as LayerDrawable
        // The row's progress drawable must be a LayerDrawable with the track at layer 0 and the
        // fill at layer 1. The track is tinted grey and the fill gets the caller's colour, both
        // with SRC_IN.
        val background = progressDrawable.getDrawable(0)
        val target = progressDrawable.getDrawable(1)
        background.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.grey_light),
            PorterDuff.Mode.SRC_IN

        )
        target.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        parentLinearLayout.addView(v)
    }

    /**
     * Acts only while the practice tab is active. Otherwise it does nothing, so a failed practice
     * response cannot replace the mock tab with the no-data view.
     */
    private fun showNoDataForPracticeTests() {
        if(!isMockUiIsShowing) {
            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /**
     * Makes llMockGraphs follow the row sections: visible if llMocks1 or llMocks2 is visible,
     * otherwise gone. If any of the three is then visible, it hides the progress bar and the
     * practice container. If none is, it hides the mock container and shows no-data. It runs
     * whichever tab is active.
     */
    private fun showNoDataForMockTests() {

        if(requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.VISIBLE
        } else {
             if(requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility == View.VISIBLE) {
                 requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.VISIBLE
             } else{
                 requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
             }
         }
        if (requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility == View.VISIBLE ||
            requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility == View.VISIBLE ||
            requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility == View.VISIBLE){
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /**
     * to render subjects
     */
    private fun renderPracticeTestsUi() {

        /**
         * for rendering practice test taken
         */
        renderPracticeSubjectsUi(
            requireView().findViewById<LinearLayout>(R.id.llPracticeTests),
            practiceTestPerformanceDetails,
            "Practice tests taken"
        )

        /**
         * for rendering practice test Accuracy
         */
        requireView().findViewById<LinearLayout>(R.id.llPracticeAccuracy).let {
            // Fills the practice containers from the cached practiceTestPerformanceDetails: tests
            // taken in the call above, then accuracy, attempt and average. Each topic string
            // selects a summary field in renderPracticeSubjectsUi and must match one of its
            // branches exactly, otherwise every row shows 0 %.
            renderPracticeSubjectsUi(
                requireView().findViewById<LinearLayout>(R.id.llPracticeAccuracy),
                practiceTestPerformanceDetails,
                "Accuracy"
            )
        }

        /**
         * for rendering practice test Attempt
         */
        requireView().findViewById<LinearLayout>(R.id.llPracticeAttempt).let {
            // The "Attempt" topic shows each subject's avg_attempt_per as a percentage.
            renderPracticeSubjectsUi(
                requireView().findViewById<LinearLayout>(R.id.llPracticeAttempt),
                practiceTestPerformanceDetails,
                "Attempt"
            )
        }


        requireView().findViewById<LinearLayout>(R.id.llPracticeAveragepercentile).let {
            // The "Average" topic reads avg_percentile in renderPracticeSubjectsUi.
            renderPracticeSubjectsUi(
                requireView().findViewById<LinearLayout>(R.id.llPracticeAveragepercentile),
                practiceTestPerformanceDetails,
                "Average"
            )
        }
    }

    /**
     * to render subjects
     */
    private fun renderMockTestUi() {

        // Rebuilds the three mock row sections from the cached mockTestPerformanceDetails, using
        // topic strings that select summary fields in renderSubjectsUi. Each call clears its
        // container first, so repeated responses replace the rows.
        for (index in 0 until mockTestPerformanceDetails.size) {
            val summaryTest = mockTestPerformanceDetails[index]
            var attemptPercentage: Int? = null
            if(summaryTest.summary.avg_accuracy_per == null && summaryTest.summary.avg_percentile == null) {
                attemptPercentage = summaryTest.summary.avg_attempt_per
            }
        }

        /**
         * for rendering mock test percentile
         */
        requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle).let {
            // "Subject wise percentile" maps to each subject's avg_percentile.
            renderSubjectsUi(
                requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle),
                mockTestPerformanceDetails,
                "Subject wise percentile"
            )
        }

        /**
         * for rendering mock test Attempt
         */
        requireView().findViewById<LinearLayout>(R.id.llMockAttempt).let {
            // "Attempt" maps to each subject's avg_attempt_per.
            renderSubjectsUi(
                requireView().findViewById<LinearLayout>(R.id.llMockAttempt),
                mockTestPerformanceDetails,
                "Attempt"
            )
        }
        /**
         * for rendering mock test accuracy
         */
        requireView().findViewById<LinearLayout>(R.id.llMockAccuracy).let {
            // "Accuracy" maps to each subject's avg_accuracy_per.
            renderSubjectsUi(
                requireView().findViewById<LinearLayout>(R.id.llMockAccuracy),
                mockTestPerformanceDetails,
                "Accuracy"
            )
        }

    }
    /**
     * Wires the toolbar, the two spinners and the two tab buttons. It runs before
     * onActivityCreated, so viewModel and useLmsApi are not yet set here. The listeners only read
     * them when they fire, after both methods have run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.tool_bar).setNavigationIcon(R.drawable.icon_back)
        requireView().findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        ///managing list of spinner items
        filterSelectedCount = 0
        list.clear()
        list.add(SpinnerRowItem("Last 60 days", 60))
        // Position 0 is 60 days and position 1 is 30 days. onFilterSelected reads
        // list[position].id as the day count.
        list.add((SpinnerRowItem("Last 30 days", 30)))

        // The same "course_id" lookup as in onActivityCreated, with the same empty-string
        // fallback.
        mCourseId =
            activity?.let {
                PreferencesUtils.getInstance(it)?.getStringPreference(
                    "course_id"
                )
            } ?: ""
        requireView().findViewById<AppCompatSpinner>(R.id.spinner).setSelection(0)
        // The arrow image opens the range dropdown by forwarding a click to the spinner.
        requireView().findViewById<ImageView>(R.id.ivSpinner).setOnClickListener {
            requireView().findViewById<AppCompatSpinner>(R.id.spinner).performClick()
        }


        ///to set data to spinner
        val adapter = CustomAdapter(requireContext())
        // This adapter stays captured by both tab listeners, which call setItems on it after
        // rebuilding list, so the spinner shows the new options without a new adapter.
        adapter.setItems(list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        requireView().findViewById<AppCompatSpinner>(R.id.spinner).adapter = adapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                i: Long
            ) {
                // Every range selection goes through onFilterSelected, including the spinner's
                // first automatic one, which the call counter there turns into a no-op.
                onFilterSelected(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        requireView().findViewById<AppCompatSpinner>(R.id.spSubjects).setSelection(0)
        // The arrow image opens the subject dropdown in the same way.
        requireView().findViewById<ImageView>(R.id.ivSubjects).setOnClickListener {
            requireView().findViewById<AppCompatSpinner>(R.id.spSubjects).performClick()
        }
        requireView().findViewById<AppCompatSpinner>(R.id.spSubjects)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                i: Long
            ) {
                // The position indexes subjectsList, which the current adapter was built from. The
                // chosen subject is then requested over the current filterId range: by id on the
                // lms path and by code on the other.
                subjectId = subjectsList!![position].id
                subjectCode = subjectsList!![position].value
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                if(useLmsApi) {
                    viewModel.getPracticeTestGraphDetails(filterId, subjectId, mCourseId)
                }
                else {
                    viewModel.getPracticeTestGraphData(requireContext(),
                        mCourseId,
                        DateUtils.addDaysAndGetStartTime(-filterId),
                        Date().time,
                        subjectCode)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

        //mock test listener
        requireView().findViewById<TextView>(R.id.tvMockTest).setOnClickListener {
            // Mock tab click: raises the mock tab (elevation 10, translationZ 5) over the practice
            // tab, marks mock as active, hides the practice container and shows mock content or
            // no-data. It then resets the range options to 60/30 and reloads for the first option.
            requireView().findViewById<TextView>(R.id.tvMockTest)?.let { tab ->
                ViewCompat.setElevation(
                    tab, 10f)
            }
            requireView().findViewById<TextView>(R.id.tvPracticeTest)?.let { tab ->
                ViewCompat.setElevation(
                    tab, 0f)
            }
            requireView().findViewById<TextView>(R.id.tvMockTest)?.translationZ = 5f
            requireView().findViewById<TextView>(R.id.tvPracticeTest)?.translationZ = 0f
            isMockUiIsShowing = true
            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                View.GONE

            // No-data is considered only when there is no cached lms subject list and no non-lms
            // mock response has succeeded. showNoDataForMockTests then decides from the current
            // row visibility.
            if (mockTestPerformanceDetails.isNullOrEmpty() && !isMockPerformanceDataAvailable) {
                showNoDataForMockTests()
            } else {
                requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
            }
            // The shared list is rebuilt in place before setItems, because onFilterSelected
            // indexes this same list.
            list.clear()
            ///managing list of spinner items
            list.add(SpinnerRowItem("Last 60 days", 60))
            list.add((SpinnerRowItem("Last 30 days", 30)))
            adapter.setItems(list)
            requireView().findViewById<AppCompatSpinner>(R.id.spinner).setSelection(0)
            // Called directly so the reload does not depend on whether setSelection reports a
            // selection. filterId becomes list[0].id, 60, and (once the counter is past 1) the
            // mock requests go out.
            onFilterSelected(0)
            filterId = 60
        }

        //practice test listener
        requireView().findViewById<TextView>(R.id.tvPracticeTest).setOnClickListener {
            // Practice tab click: raises the practice tab over the mock tab, marks practice as
            // active, shows practice content or no-data and hides the mock container. It then
            // switches the range options to 30/15/7 and reloads for 30 days.
            requireView().findViewById<TextView>(R.id.tvPracticeTest)?.let { tab ->
                ViewCompat.setElevation(
                    tab, 10f)
            }
            requireView().findViewById<TextView>(R.id.tvMockTest)?.let { tab ->
                ViewCompat.setElevation(
                    tab, 0f)
            }
            requireView().findViewById<TextView>(R.id.tvMockTest)?.translationZ = 0f
            requireView().findViewById<TextView>(R.id.tvPracticeTest)?.translationZ = 5f
            isMockUiIsShowing = false


            // No-data is shown only when there is no cached lms summary and no non-lms practice
            // response has succeeded.
            if (practiceTestPerformanceDetails.isNullOrEmpty() && !isPracticePerformanceDataAvailable) {
                requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
            }
            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                View.GONE
            list.clear()
            ///managing list of spinner items
            list.add((SpinnerRowItem("Last 30 days", 30)))
            list.add((SpinnerRowItem("Last 15 days", 15)))
            list.add((SpinnerRowItem("Last 7 days", 7)))
            // onFilterSelected(0) below sets filterId again from list[0].id, which is also 30.
            filterId = 30
            adapter.setItems(list)
            requireView().findViewById<AppCompatSpinner>(R.id.spinner).setSelection(0)
            onFilterSelected(0)
        }
    }


    /**
     * Takes the day count at the given spinner position, shows the loading spinner and, from the
     * second call on, requests data for the active tab. Practice sends a graph request for the
     * current subject and a performance request. Mock sends only the graph on the lms path, and
     * the graph plus performance otherwise.
     */
    private fun onFilterSelected(position: Int) {
        // For example, "Last 15 days" at position 1 on the practice tab gives filterId 15, so the
        // window runs from addDaysAndGetStartTime(-15) to now.
        filterId = list[position].id
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // The first call only shows the spinner and requests nothing. The responses to
        // getInitialData's requests then hide it.
        filterSelectedCount++
        if (filterSelectedCount > 1) {
            if(!isMockUiIsShowing) {
                if(useLmsApi) {
                    viewModel.getPracticeTestGraphDetails(filterId, subjectId, mCourseId)
                    viewModel.getPracticeTestPerformanceDetails(filterId, mCourseId)
                }
                else {
                    viewModel.getPracticeTestGraphData(requireContext(),
                        mCourseId,
                        DateUtils.addDaysAndGetStartTime(-filterId),
                        Date().time,
                        subjectCode)
                    viewModel.getPracticeTestPerformanceData(requireContext(),
                        mCourseId,
                        DateUtils.addDaysAndGetStartTime(-filterId),
                        Date().time)
                }

            } else {
                if(useLmsApi) {
                    viewModel.getMockTestGraphDetails(filterId, mCourseId)
                }
                else {
                    viewModel.getMockTestGraphData(requireContext(),
                        mCourseId,
                        DateUtils.addDaysAndGetStartTime(-filterId),
                        Date().time)
                    viewModel.getMockTestPerformanceData(requireContext(),
                        mCourseId,
                        DateUtils.addDaysAndGetStartTime(-filterId),
                        Date().time)
                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "Resume")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clears the container and adds one percentage row per Subjects item, with the bar on 0–100.
     * The topic picks which summary field is shown, and a missing summary or an unknown topic
     * shows 0 %. Row colours cycle through the palette by index.
     */
    private fun renderSubjectsUi(
        linearLayout: LinearLayout,
        list: List<Subjects>,
        topic: String
    ) {

        if (linearLayout.childCount > 0) {
            linearLayout.removeAllViews()
        }
        for (index in 0 until list.size) {

            val subjectsItem = list[index]
            val v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_test_subjects_marks, linearLayout, false)

            val tvSubjectName = v.findViewById<TextView>(com.caldevio.R.id.tvSubjectName)
            val progressBar = v.findViewById<ProgressBar>(com.caldevio.R.id.progressBar)
            val tvProgress = v.findViewById<TextView>(com.caldevio.R.id.tvProgress)
            // The topic strings here must match the ones renderMockTestUi passes exactly, since a
            // mismatch falls through to null.
            var currentProgress = when (topic) {
                "Practice tests taken" -> subjectsItem.summary?.total_testtaken
                "Accuracy" -> subjectsItem.summary?.avg_accuracy_per
                "Subject wise percentile" -> subjectsItem.summary?.avg_percentile
                "Average" -> subjectsItem.summary?.avg_attempt_per
                "Attempt" -> subjectsItem.summary?.avg_attempt_per
                else -> null
            }
            tvSubjectName.text = subjectsItem.subjectname
            progressBar.max = 100
            if (currentProgress != null) {
                progressBar.progress = currentProgress
                tvProgress.text = "$currentProgress %"
            } else {
                progressBar.progress = 0
                tvProgress.text = "0 %"
            }

            // background and progress layer colors
            val progressDrawable: LayerDrawable =
                progressBar.progressDrawable as LayerDrawable
            // Same LayerDrawable layout as in renderMockScreenProgressViews: layer 0 is the track
            // and layer 1 is the fill.
            val background = progressDrawable.getDrawable(0)
            val target = progressDrawable.getDrawable(1)
            val subName = subjectsItem.subjectname.lowercase()
            background.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.grey_light),
                PorterDuff.Mode.SRC_IN

            )
            // For example, the seventh subject (index 6) gets colors[6 % 5], the second palette
            // colour.
            target.setColorFilter(colors!![index % colors!!.size], PorterDuff.Mode.SRC_IN)
            linearLayout.addView(v)
        }

    }

    /**
     * Same row building as renderSubjectsUi but for OverallSummary items, where "Average" reads
     * avg_percentile. "Practice tests taken" switches the row to a fraction over total_questions,
     * which must then be non-null because of the !!.
     */
    private fun renderPracticeSubjectsUi(
        linearLayout: LinearLayout,
        list: List<OverallSummary>,
        topic: String
    ) {

        if (linearLayout.childCount > 0) {
            linearLayout.removeAllViews()
        }
        for (index in 0 until list.size) {

            val subjectsItem = list[index]
            val v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_test_subjects_marks, linearLayout, false)

            val tvSubjectName = v.findViewById<TextView>(com.caldevio.R.id.tvSubjectName)
            val progressBar = v.findViewById<ProgressBar>(com.caldevio.R.id.progressBar)
            val tvProgress = v.findViewById<TextView>(com.caldevio.R.id.tvProgress)
            var currentProgress = when (topic) {
                "Practice tests taken" -> subjectsItem.summary?.total_testtaken
                "Average" -> subjectsItem.summary?.avg_percentile
                "Accuracy" -> subjectsItem.summary?.avg_accuracy_per
                "Attempt" -> subjectsItem.summary?.avg_attempt_per
                else -> null
            }
            tvSubjectName.text = subjectsItem.subjectname
            progressBar.max = 100
            if (currentProgress != null) {
                progressBar.progress = currentProgress
                tvProgress.text = "$currentProgress %"
            } else {
                progressBar.progress = 0
                tvProgress.text = "0 %"
            }

            // For example, total_testtaken 4 with total_questions 20 sets max 20 and shows "4/20".
            // The 0–100 max set above is replaced, and ProgressBar clamps progress if it exceeds
            // the new max.
            if(topic == "Practice tests taken") {
                progressBar.max = subjectsItem.summary?.total_questions!!
                if (currentProgress != null) {
                    tvProgress.text = "${currentProgress}/${subjectsItem.summary?.total_questions}"
                } else {
                    tvProgress.text = "0 /${subjectsItem.summary?.total_questions}"
                }
            }

            // background and progress layer colors
            val progressDrawable: LayerDrawable =
                progressBar.progressDrawable as LayerDrawable
            val background = progressDrawable.getDrawable(0)
            val target = progressDrawable.getDrawable(1)
            val subName = subjectsItem.subjectname.lowercase()
            background.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.grey_light),
                PorterDuff.Mode.SRC_IN

            )
            target.setColorFilter(colors!![index % colors!!.size], PorterDuff.Mode.SRC_IN)
            linearLayout.addView(v)
        }

    }

    /**
     * to draw chart
     */
    private fun drawLineGraph(chart: LineChart?, graphLabels: List<String>) {
        // Resets and configures the chart before setData attaches points: x axis labelled by
        // index, y axis fixed at 0–100, a marker view, at most five points visible at once and a
        // two-second animation. A null chart turns every chart call into a no-op. Callers pass a
        // non-empty label list.
        chart?.clear()
        // clear() removes any previous data and fitScreen() resets zoom and drag, so a new range
        // starts unzoomed at the first point.
        chart?.fitScreen()
        chart?.invalidate()
        chart?.setBackgroundColor(Color.WHITE)
        chart?.description?.isEnabled = false
        chart?.setTouchEnabled(true)
        chart?.isDragEnabled = true
        chart?.setScaleEnabled(true)
        chart?.setPinchZoom(false)
        chart?.setDrawGridBackground(false)
        chart?.setExtraOffsets(0f, 0f, 20f, 12f)

        val xAxis = chart?.xAxis
        xAxis?.enableGridDashedLine(10f, 10f, 0f)
        xAxis?.resetAxisMaximum()
        // The x range runs over point indexes. For example, 8 labels give an axis from 0 to 7.
        xAxis?.axisMaximum = graphLabels.size.toFloat()-1
        xAxis?.axisMinimum = 0f
        // At most five labels are drawn, with fewer when there are fewer points.
        xAxis?.labelCount = if (graphLabels.size > 5) 5 else graphLabels.size
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.setDrawLimitLinesBehindData(false)
        xAxis?.setDrawGridLines(false)
        xAxis?.textSize = 8f
        // IndexAxisValueFormatter shows graphLabels[i] at x = i, which works because getYLabels
        // and getYLabelsNew use the list index as each entry's x.
        xAxis?.valueFormatter = IndexAxisValueFormatter(graphLabels)

        val leftAxis = chart?.axisLeft
        leftAxis?.enableGridDashedLine(20f, 0f, 0f)
        leftAxis?.axisMinimum = 0f
        leftAxis?.setDrawZeroLine(false)
        leftAxis?.setDrawLimitLinesBehindData(false)
        // The y axis is fixed at 0–100 whatever the data, since the values are percentiles.
        leftAxis?.axisMaximum = 100f

        // percent labels on the left axis, plain label at zero
        leftAxis?.valueFormatter = object : ValueFormatter() {
            // Float interpolation keeps the decimal: 0 is labelled "0.0" and 40 is labelled
            // "40.0%".
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if(value.toInt() == 0) {
                    "$value"
                } else {
                    "$value%"
                }
            }
        }

        val rightAxis = chart?.axisRight
        rightAxis?.isEnabled = false
        val legend = chart?.legend
        legend?.isEnabled = false

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = DetailsMarkerView(requireContext(), R.layout.custom_textview)
        // The marker is configured for percentage values and bound to this chart, so the chart
        // keeps it within its bounds.
        mv.isPercentageChart = true
        mv.setChartView(chart) // For bounds control
        chart?.setMarkerView(mv)

        // For example, 12 points show 5 at a time and the rest are reached by dragging, while 3
        // points show all 3.
        if (graphLabels.size > 5) {
            chart?.setVisibleXRangeMaximum(5f)
        } else {
            chart?.setVisibleXRangeMaximum(graphLabels.size.toFloat())
        }
        chart?.animateXY(2000,2000)
        chart?.invalidate()
    }

    /**
     * Returns each Graphdata's dateval in order, so label i matches the entry getYLabels builds at
     * x = i.
     */
    private fun getXLabels(graphdata: List<Graphdata>): List<String> {
        val labels = ArrayList<String>()
        for (index in 0 until graphdata.size) {
            labels.add(graphdata[index].dateval)
        }
        return labels
    }

    /**
     * Reads each day as epoch milliseconds and formats it as "dd MMM" in the device's default
     * locale and time zone. A null entry or null day throws at the !!. A null list yields no
     * labels.
     */
    private fun getXLabelsNew(graphdata: List<PercentileDay?>?): List<String> {
        val labels = ArrayList<String>()
        val calendar = Calendar.getInstance()
        val outputFormat = SimpleDateFormat("dd MMM")
        graphdata?.let {
            for (index in 0 until graphdata.size) {
                calendar.setTimeInMillis(graphdata[index]?.day!!.toLong())
                labels.add(outputFormat.format(calendar.time))
            }
        }

        return labels
    }

    /**
     * Builds one Entry per point, with x as the list index and y as the percentile. For example,
     * percentiles [40, 55] become (0, 40) and (1, 55).
     */
    private fun getYLabels(graphdata: List<Graphdata>): ArrayList<Entry> {
        val labels = ArrayList<Entry>()
        for (index in 0 until graphdata.size) {
            labels.add(Entry(index.toFloat(), graphdata[index].percentile.toFloat()))
        }
        return labels
    }

    /**
     * Same index-as-x scheme as getYLabels, but a null entry or null percentile becomes y = 0
     * instead of failing. A null list yields no entries.
     */
    private fun getYLabelsNew(graphdata: List<PercentileDay?>?): ArrayList<Entry> {
        val labels = ArrayList<Entry>()
        graphdata?.let {
            for (index in 0 until graphdata.size) {
                labels.add(Entry(index.toFloat(), graphdata[index]?.percentile?.toFloat() ?: 0f))
            }
        }
        return labels
    }

    /**
     * Attaches the entries to the chart. If the chart already holds a data set, it replaces that
     * set's values and notifies the chart. Otherwise it builds a filled, linear set whose colour
     * depends on whether the chart's id equals mockChart. Circles and value labels are drawn only
     * when there is exactly one point.
     */
    private fun setData(chart: LineChart?, values: ArrayList<Entry>) {

        val set1: LineDataSet?
        var color = Color.parseColor("#ffd0a2")
        val color1 = Color.parseColor("#98cfff")
        // A chart whose id is mockChart gets the first colour, and every other chart gets color1.
        color = if (chart?.id == com.caldevio.R.id.mockChart) {
            color
        } else {
            color1
        }
        // create a dataset and give it a type
        if (chart?.data != null && chart.data.dataSetCount > 0) {
            set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            // A single point draws no line segment, so its circle and value label are the only
            // visible mark.
            set1.setDrawCircles(values.size == 1)
            set1.setDrawValues(values.size == 1)
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()

        } else {
            set1 = LineDataSet(values, "Sample Data")

            set1.setDrawIcons(false)
            set1.mode = LineDataSet.Mode.LINEAR
            set1.disableDashedHighlightLine()
            set1.highLightColor = color
            set1.color = color
            set1.fillColor = color
            // Fill alpha is on the 0–255 scale, so 100 gives a translucent area under the line.
            set1.fillAlpha = 100

            set1.setDrawFilled(true)
            set1.setDrawCircles(values.size == 1)
            set1.setDrawValues(values.size == 1)

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)

            chart?.data = data
        }
        // Applies in both branches, sizing the value label shown for a single point.
        set1.valueTextSize = 10f
    }

    /**
     * newInstance passes no arguments, because the fragment reads its course id from preferences
     * and its data from the view model.
     */
    companion object {
        fun newInstance() =
            PerformanceSummaryFragment()

        val TAG = PerformanceSummaryFragment::class.java.simpleName
    }
}
