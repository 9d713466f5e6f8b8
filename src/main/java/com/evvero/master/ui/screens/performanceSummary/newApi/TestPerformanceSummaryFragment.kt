/*
 * Shows a two-tab test performance summary for mock tests and practice tests, filled from data
 * that TestPerformanceSummaryViewModel publishes as Resource values. onActivityCreated reads the
 * course id, asks the view model for mock data and the practice subject list, then
 * getViewModelDataNew observes three results. A subject-list result builds clickable subject
 * chips, and each selected chip sends a practice request through onSubjectSelected. The fields
 * isMockUiIsShowing, the two availability flags, filterId and subjectCode are shared by the
 * observers and click listeners, and together they decide which panel, the no-data view or which
 * spinner choices appear. onViewCreated wires the period spinner and the tab clicks, and it runs
 * before onActivityCreated in the fragment lifecycle.
 */
package com.evvero.master.ui.screens.performanceSummary.newApi

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.CustomAdapter
import com.evvero.master.data.bean.SpinnerRowItem
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.Resource
import com.caldevio.sdk.model.reports.baseSubject.BaseSubject
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse
import com.caldevio.sdk.model.reports.testperformance.TestPerformanceResponse
import java.util.Date

/**
 * Looks up every view with requireView().findViewById each time it is used, so view access must
 * only happen while the fragment has a view. For that reason the observers are bound to
 * viewLifecycleOwner.
 */
class TestPerformanceSummaryFragment : Fragment() {

    companion object {
        val TAG: String = TestPerformanceSummaryFragment::class.java.simpleName
        fun newInstance() =
            TestPerformanceSummaryFragment()
    }

    /**
     * Counts spinner selection callbacks, and requests are sent only once the count is above 1. It
     * is reset in onViewCreated, so each new view skips its spinner's first automatic selection.
     */
    var spinnerSelectedCount = 0
    /**
     * Palette of five colours, filled at the end of onActivityCreated. Per-subject mock rows pick
     * a colour by index modulo its size, and renderMockTestUiNew needs it to be non-null.
     */
    var colors: IntArray? = null
    /**
     * Set true on a mock Success and false on Error or any other state. The mock tab click reads
     * it to choose between the mock panel and the no-data view.
     */
    var isMockPerformanceDataAvailable = false
    /**
     * Set true on a practice Success and false on a practice Error. The practice tab click reads
     * it to choose between the practice panel and llNoData.
     */
    private var isPracticePerformanceDataAvailable = false
    private var subjectId: Int = 0
    var useLmsApi = false
    private lateinit var viewModel: TestPerformanceSummaryViewModel
    /**
     * True while the mock tab is active, and it starts true so the screen opens on mock tests.
     * Observers check it so that a result arriving for the hidden tab does not replace the visible
     * panel.
     */
    var isMockUiIsShowing = true
    /**
     * Window length in days taken from the selected spinner item. It is passed negated to
     * DateUtils.addDaysAndGetStartTime, so 60 becomes -60. The default 60 matches the first mock
     * spinner entry.
     */
    var filterId = 60
    /**
     * Stays empty when there is no activity or the preference is absent, and it is sent as-is with
     * every request.
     */
    private var mCourseId: String = ""
    /**
     * baseSubjectCode of the selected subject chip, sent with every practice request. It stays
     * empty until a subject list arrives.
     */
    private var subjectCode: String = ""
    private val logTag = "PerformanceSummary"
    /**
     * Backs the spinner adapter, so a position in onItemSelected indexes this list. Tab clicks
     * clear and refill it.
     */
    var list = ArrayList<SpinnerRowItem>()
    var subjectsList = ArrayList<SpinnerRowItem>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.test_performance_summary_fragment, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        useLmsApi = CaldeVioApplication.testProvider == "lms"
        // The view model must exist before the requests and observers below, which is why it is
        // created first.
        viewModel = ViewModelProvider(this).get(TestPerformanceSummaryViewModel::class.java)

        requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
        // Falls back to an empty string both when the fragment has no activity and when the
        // preference is missing.
        mCourseId = activity?.let {
            PreferencesUtils.getInstance(it).getStringPreference("course_id") ?: ""
        } ?: ""

        // The first mock request, like later mock requests from the spinner, uses
        // DateUtils.addDaysAndGetStartTime(-filterId) as its start value.
        viewModel.getMockTestPerformanceData(
            requireContext(),
            mCourseId,
            DateUtils.addDaysAndGetStartTime(-filterId),
            Date().time
        )
        // Loads the practice subjects. The first subject in the result triggers the first practice
        // request.
        viewModel.getBaseSubjectList(requireContext(), mCourseId, "practice")
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the panels' layout space while the progress spinner
        // shows and the results decide what appears.
        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.llNoData).visibility =
            View.GONE
        // Observers are attached after the requests start. LiveData hands its latest value to an
        // observer once that observer becomes active, so results that arrive early are still
        // rendered.
        getViewModelDataNew()
        colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.light_purple),
            ContextCompat.getColor(requireContext(), R.color.red),
            ContextCompat.getColor(requireContext(), R.color.green),
            ContextCompat.getColor(requireContext(), R.color.yellow)
        )

    }

    /**
     * Registers the three observers. Call it once per view, because each call adds another set of
     * observers to the same LiveData.
     */
    fun getViewModelDataNew() {
        // Mock result handler: it picks the panel, fills the per-subject rows and sets the two
        // ring gauges for percentile and tests taken.
        viewModel.mockTestPerformanceData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                    // A non-null totalTests is taken to mean mock data exists. Without it, both
                    // mock rows are hidden, so showNoDataForMockTests falls through to llNoData.
                    if (it.data?.totalTests != null) {
                        if (isMockUiIsShowing) {
                            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility =
                                View.VISIBLE
                            // Because llMocks1 and llMocks2 were just made visible, this call
                            // keeps llPerformanceMockTests visible instead of switching to
                            // llNoData.
                            showNoDataForMockTests()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                                View.GONE
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility =
                            View.GONE
                        showNoDataForMockTests()
                    }


                    // Runs on every Success, even when totalTests is null. A null list in the
                    // response produces no rows, because the loop size falls back to 0.
                    renderMockTestUiNew(it.data)
                    isMockPerformanceDataAvailable = true

                    var progressDrawable =
                        requireView().findViewById<ProgressBar>(R.id.pbMockPercentile).progressDrawable
                    // The gauge's progress drawable must be a RotateDrawable with an inner
                    // drawable. Any other drawable makes the cast throw, and a missing inner
                    // drawable makes the !! throw.
                    progressDrawable = progressDrawable as RotateDrawable
                    val percentileDrawable = progressDrawable.drawable!!

                    percentileDrawable.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.blue),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Progress is set before max, and ProgressBar clamps progress to its max. The
                    // default max is 100, which fits a percentile of 0–100.
                    requireView().findViewById<ProgressBar>(R.id.pbMockPercentile).progress =
                        it.data?.averagePercentile ?: 0
                    requireView().findViewById<ProgressBar>(R.id.pbMockPercentile).max = 100
                    // For example, an averagePercentile of 72 shows "72%".
                    requireView().findViewById<TextView>(R.id.tvMockPercentile).text =
                        "${it.data?.averagePercentile ?: 0}" + "%"

                    progressDrawable =
                        requireView().findViewById<ProgressBar>(R.id.pbMocksTaken).progressDrawable
                    progressDrawable = progressDrawable as RotateDrawable
                    val mocksTakenDrawable = progressDrawable.drawable!!

                    mocksTakenDrawable.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.blue),
                        PorterDuff.Mode.SRC_IN
                    )
                    // For example, attempted 3 with totalTests 10 fills 3 of 10 and shows "3/10".
                    // If attempted is larger than totalTests, the bar is clamped to full.
                    requireView().findViewById<ProgressBar>(R.id.pbMocksTaken).max =
                        it.data?.totalTests ?: 0
                    requireView().findViewById<ProgressBar>(R.id.pbMocksTaken).progress =
                        it.data?.attempted ?: 0
                    requireView().findViewById<TextView>(R.id.tvMocksTaken).text =
                        "${it.data?.attempted ?: 0}" + "/" + "${it.data?.totalTests}"

                }
                is Resource.Error -> {
                    // The Error branch returns early and so skips the progress-bar hide after the
                    // when, which is why it hides the progress bar here itself.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                    isMockPerformanceDataAvailable = false
                    showNoDataForMockTests()
                    return@Observer
                }
                else -> {
                    // Any other Resource state hides the mock rows and falls back to the no-data
                    // check. The progress bar is hidden after the when.
                    requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility = View.GONE
                    isMockPerformanceDataAvailable = false
                    showNoDataForMockTests()
                }

            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        })
        // Practice result handler. It runs for the first subject chip, for every later chip click
        // and for spinner changes while the practice tab is active.
        viewModel.practiceTestPerformanceData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    // A practice result only shows its own panel when the practice tab is active.
                    // Otherwise the mock panel or the no-data view is chosen from the mock rows.
                    if (!isMockUiIsShowing) {
                        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                            View.GONE
                        showNoDataForMockTests()
                    }
                    isPracticePerformanceDataAvailable = true
                    renderPracticeTestsUiNew(it.data)
                }
                is Resource.Error -> {
                    // showNoDataForPracticeTests changes nothing while the mock tab is active.
                    // showNoDataForMockTests then re-checks the mock panel against the current row
                    // visibility.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    showNoDataForPracticeTests()
                    isPracticePerformanceDataAvailable = false
                    showNoDataForMockTests()
                }
                else -> {
                    // Only acts when the practice tab is active, because
                    // showNoDataForPracticeTests checks isMockUiIsShowing.
                    showNoDataForPracticeTests()
                }
            }
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        })
        // Builds one chip per base subject in llSubjects. Each chip's click sets subjectCode and
        // requests practice data for that subject.
        viewModel.baseSubjectListResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    val subjectList: List<BaseSubject>? = it.data?.baseSubjects
                    // Clears earlier chips, so that a repeated Success does not add a second set.
                    if (requireView().findViewById<LinearLayout>(R.id.llSubjects).childCount > 0)
                        requireView().findViewById<LinearLayout>(R.id.llSubjects).removeAllViews()
                    requireView().findViewById<LinearLayout>(R.id.llSubjects).visibility =
                        View.VISIBLE
                    for (i: Int in 0 until (subjectList?.size ?: 0)) {
                        val view =
                            LayoutInflater.from(requireContext()).inflate(
                                R.layout.custom_textview,
                                requireView().findViewById<LinearLayout>(R.id.llSubjects), false
                            )
                        val tvSubject = view.findViewById<TextView>(R.id.tvSubject)
                        tvSubject.text = subjectList?.get(i)?.name
                        tvSubject.tag = subjectList?.get(i)?.id
                        // The view id becomes the subject id, or the loop index when the id is
                        // null.
                        tvSubject.id = subjectList?.get(i)?.id ?: i
                        // The first chip starts raised and selected, so every subject-list Success
                        // resets the selection to the first subject and sends a practice request
                        // for it.
                        if (i == 0) {
                            ViewCompat.setElevation(tvSubject, 15f)
                            subjectCode = subjectList?.get(i)?.baseSubjectCode ?: ""
                            onSubjectSelected()
                        } else {
                            ViewCompat.setElevation(tvSubject, 0f)
                        }

                        // Lowers every chip and then raises the one clicked, so exactly one chip
                        // looks selected.
                        tvSubject.setOnClickListener { v ->
                            val count =
                                requireView().findViewById<LinearLayout>(R.id.llSubjects).childCount
                            if (count >= 0)
                                // The range includes count. getChildAt(count) returns null, which
                                // fails the TextView check, so that step does nothing.
                                for (j in 0..count) {
                                    if (requireView().findViewById<LinearLayout>(R.id.llSubjects).getChildAt(
                                            j
                                        ) is TextView
                                    ) {
                                        ViewCompat.setElevation(
                                            requireView().findViewById<LinearLayout>(R.id.llSubjects)
                                                .getChildAt(j),
                                            0f
                                        )
                                    }

                                }
                            ViewCompat.setElevation(v, 15f)
                            // Uses the index captured when the chip was built, so each chip always
                            // selects its own subject.
                            subjectCode = subjectList?.get(i)?.baseSubjectCode ?: ""
                            onSubjectSelected()
                        }
                        requireView().findViewById<LinearLayout>(R.id.llSubjects).addView(tvSubject)


                    }

                }
                is Resource.Error -> {
                    showNoDataForPracticeTests()
                }
                else -> {}
            }
        })
    }


    /**
     * Fills the practice panel from the performace block of the response. A null response or block
     * gives zeros on every gauge.
     */
    private fun renderPracticeTestsUiNew(data: TestPerformanceResponse?) {

        bindDataToProgressBar(
            false,
            requireView().findViewById<ProgressBar>(R.id.pbPracticesTaken),
            requireView().findViewById<TextView>(R.id.tvPracticeTaken),
            data?.performace?.attempted,
            data?.performace?.totalTests,
            R.color.light_purple
        )

        bindDataToProgressBar(
            true,
            requireView().findViewById<ProgressBar>(R.id.pbPracticesAvgPercentile),
            requireView().findViewById<TextView>(R.id.tvAveragePercentile),
            data?.performace?.averagePercentile,
            100,
            R.color.light_purple
        )

        // This call is then overridden by the next two lines. The bar is forced full, and the text
        // shows the plain question count without "%".
        bindDataToProgressBar(
            true,
            requireView().findViewById<ProgressBar>(R.id.pbTotalQuestions),
            requireView().findViewById<TextView>(R.id.tvTotalQuestions),
            data?.performace?.totalQuestions,
            100,
            R.color.light_purple
        )
        requireView().findViewById<ProgressBar>(R.id.pbTotalQuestions).progress = 100
        requireView().findViewById<TextView>(R.id.tvTotalQuestions).text =
            (data?.performace?.totalQuestions ?: 0).toString()

        // The chapters gauge is always set to empty with the text "0/0".
        requireView().findViewById<ProgressBar>(R.id.pbChapters).progress = 0
        requireView().findViewById<TextView>(R.id.tvChapters).text = "0" + "/" + "0"

        // Accuracy and attempt rate use red gauges with a fixed max of 100.
        bindDataToProgressBar(
            true,
            requireView().findViewById<ProgressBar>(R.id.pbAccuracyPercentile),
            requireView().findViewById<TextView>(R.id.tvAccuracyPer),
            data?.performace?.accuracy,
            100,
            R.color.red
        )

        bindDataToProgressBar(
            true,
            requireView().findViewById<ProgressBar>(R.id.pbAttemptPercentile),
            requireView().findViewById<TextView>(R.id.tvAttemptPercentile),
            data?.performace?.attemptPercentage,
            100,
            R.color.red
        )

    }

    /**
     * Tints the ring gauge's inner drawable and sets its progress, max and label. For example,
     * with isPercent false, progress 12 and max 20, it fills 12 of 20 and shows "12/20". With
     * isPercent true, progress 45 shows "45%". A null progress counts as 0. The same
     * RotateDrawable precondition applies as for the mock gauges.
     */
    private fun bindDataToProgressBar(
        isPercent: Boolean,
        progressbar: ProgressBar,
        textView: TextView,
        progress: Int?,
        max: Int?,
        color: Int
    ) {

        var progressDrawable = progressbar.progressDrawable
        progressDrawable = progressDrawable as RotateDrawable
        val drawableProgress = progressDrawable.drawable!!

        drawableProgress.setColorFilter(
            ContextCompat.getColor(requireContext(), color),
            PorterDuff.Mode.SRC_IN
        )
        // Max comes before progress, so a progress above the previous max is not clamped by the
        // bar.
        progressbar.max = max ?: 100
        progressbar.progress = progress ?: 0
        textView.text =
            if (isPercent)
                "${progress ?: 0}" + "%"
            else
                "${progress ?: 0}/$max"
    }

    /**
     * Sends a practice request for the current subjectCode over the current filterId window. For
     * example, filterId 30 passes -30 to DateUtils.addDaysAndGetStartTime, and the end is the
     * current time in milliseconds.
     */
    private fun onSubjectSelected() {
        viewModel.getPracticeTestPerformanceData(
            requireContext(),
            mCourseId,
            DateUtils.addDaysAndGetStartTime(-filterId),
            Date().time,
            subjectCode
        )
    }


    /**
     * Clears the three per-subject containers, then adds one row per entry in the attempt,
     * percentile and accuracy reports. Rows cycle through colors, so with five colours the seventh
     * subject (i = 6) gets colors[1], light_purple. A null response leaves all three containers
     * empty.
     */
    private fun renderMockTestUiNew(data: PerformanceSummaryResponse?) {

        if (requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle).childCount > 0)
            requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle)
                .removeAllViews()
        if (requireView().findViewById<LinearLayout>(R.id.llMockAttempt).childCount > 0)
            requireView().findViewById<LinearLayout>(R.id.llMockAttempt).removeAllViews()
        if (requireView().findViewById<LinearLayout>(R.id.llMockAccuracy).childCount > 0)
            requireView().findViewById<LinearLayout>(R.id.llMockAccuracy).removeAllViews()


        for (i in 0 until (data?.attemptPercentageReport?.size ?: 0)) {
            renderMockScreenProgressViews(
                requireView().findViewById<LinearLayout>(R.id.llMockAttempt),
                data?.attemptPercentageReport?.get(i)?.attemptPercentage,
                data?.attemptPercentageReport?.get(i)?.subject?.name, colors!![i % colors!!.size]
            )
        }
        for (i in 0 until (data?.percentileReport?.size ?: 0)) {
            renderMockScreenProgressViews(
                requireView().findViewById<LinearLayout>(R.id.llMockSubjectwisePercenitle),
                data?.percentileReport?.get(i)?.percentile,
                data?.percentileReport?.get(i)?.subject?.name, colors!![i % colors!!.size]
            )
        }

        for (i in 0 until (data?.accuracyReport?.size ?: 0)) {
            renderMockScreenProgressViews(
                requireView().findViewById<LinearLayout>(R.id.llMockAccuracy),
                data?.accuracyReport?.get(i)?.accuracyPercentage,
                data?.accuracyReport?.get(i)?.subject?.name, colors!![i % colors!!.size]
            )
        }


    }

    /**
     * Inflates one subject row with a name, a horizontal bar and a label, then adds it to
     * parentLinearLayout. In the default mode the bar is out of 100, so progress 45 shows "45 %".
     * With isPracticeTestTaken true and totalPracticeTestCount 8, progress 5 sets the max to 8 and
     * shows "5/8".
     */
    fun renderMockScreenProgressViews(
        parentLinearLayout: LinearLayout,
        progress: Int?,
        subName: String?,
        color: Int,
        isPracticeTestTaken: Boolean = false, totalPracticeTestCount: Int? = 0
    ) {

        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.adapter_test_subjects_marks,
            parentLinearLayout,
            false
        )
        // These ids come from com.caldevio.R, while the layout comes from the app's R, so the
        // inflated layout must contain these ids.
        val tvSubName = view.findViewById<TextView>(com.caldevio.R.id.tvSubjectName)
        val progressBar = view.findViewById<ProgressBar>(com.caldevio.R.id.progressBar)
        val tvPercentage = view.findViewById<TextView>(com.caldevio.R.id.tvProgress)

        tvSubName.text = subName
        progressBar.max = 100
        if (progress != null) {
            progressBar.progress = progress
            tvPercentage.text = "${progress} %"
        } else {
            progressBar.progress = 0
            tvPercentage.text = "0 %"
        }
        if (isPracticeTestTaken) {
            // A null count falls back to a max of 100, while the label still prints the null count
            // as given.
            progressBar.max = totalPracticeTestCount ?: 100
            if (progress != null) {
                tvPercentage.text = "${progress}" + "/" + "${totalPracticeTestCount}"
            } else {
                tvPercentage.text = "0 /${totalPracticeTestCount}"
            }
        }

        // The bar's drawable must be a LayerDrawable with at least two layers. Layer 0 is tinted
        // grey as the track and layer 1 takes the subject colour.
        val progressDrawable: LayerDrawable = progressBar.progressDrawable as LayerDrawable
        // (progress bar background)
        val backgroundDrawable: Drawable = progressDrawable.getDrawable(0)
        // (progress bar fill)
        val fillDrawable: Drawable = progressDrawable.getDrawable(1)
        backgroundDrawable.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_light
            ), PorterDuff.Mode.SRC_IN
        )
        fillDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        parentLinearLayout.addView(view)

    }

    /**
     * Has no effect while the mock tab is active. A practice failure therefore never replaces the
     * mock panel.
     */
    private fun showNoDataForPracticeTests() {
        if (!isMockUiIsShowing) {
            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llSubjects).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /**
     * Decides between the mock panel and llNoData from the current row visibility. llMockGraphs is
     * hidden first, so only llMocks1 and llMocks2 can keep the panel showing.
     */
    private fun showNoDataForMockTests() {
        requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility = View.GONE
        if (requireView().findViewById<LinearLayout>(R.id.llMocks1).visibility == View.VISIBLE
            || requireView().findViewById<LinearLayout>(R.id.llMocks2).visibility == View.VISIBLE
            || requireView().findViewById<LinearLayout>(R.id.llMockGraphs).visibility == View.VISIBLE
        ) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llNoData).visibility =
                View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                View.GONE

        }
    }

    /**
     * Runs before onActivityCreated, so viewModel is not yet set here. That is fine because it is
     * only used inside the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial choices for the mock tab, with position 0 matching the default filterId of 60.
        spinnerSelectedCount = 0
        list.clear()
        list.add(SpinnerRowItem("Last 60 days", 60))
        list.add(SpinnerRowItem("Last 30 days", 30))
        requireView().findViewById<AppCompatSpinner>(R.id.spinner).setSelection(0)
        // The arrow image opens the spinner's dropdown.
        requireView().findViewById<ImageView>(R.id.ivSpinner).setOnClickListener {
            requireView().findViewById<AppCompatSpinner>(R.id.spinner).performClick()
        }
        val adapter = CustomAdapter(requireContext())
        adapter.setItems(list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<AppCompatSpinner>(R.id.spinner).adapter = adapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int,
                    id: Long

                ) {
                    // filterId is updated on every callback, including the skipped first one, so
                    // the value is still current for the next chip click.
                    filterId = list[position].id
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                    spinnerSelectedCount++
                    // the first callback comes from the initial selection and is skipped
                    if (spinnerSelectedCount > 1) {
                        // The request goes to whichever tab is active. A practice request also
                        // carries the currently selected subjectCode.
                        if (!isMockUiIsShowing) {
                            viewModel.getPracticeTestPerformanceData(
                                requireContext(),
                                mCourseId,
                                DateUtils.addDaysAndGetStartTime(-filterId),
                                Date().time,
                                subjectCode
                            )
                        } else
                            viewModel.getMockTestPerformanceData(
                                requireContext(),
                                mCourseId,
                                DateUtils.addDaysAndGetStartTime(-filterId),
                                Date().time
                            )

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        // Mock tab: it raises this tab, hides the subject chips and shows either the cached mock
        // panel or the no-data view, without sending a new request.
        requireView().findViewById<TextView>(R.id.tvMockTest).setOnClickListener {
            ViewCompat.setElevation(requireView().findViewById<TextView>(R.id.tvMockTest), 10f)
            ViewCompat.setElevation(
                requireView().findViewById<TextView>(R.id.tvPracticeTest),
                0f
            )
            requireView().findViewById<HorizontalScrollView>(R.id.subjects).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvMockTest).translationZ = 5f
            requireView().findViewById<TextView>(R.id.tvPracticeTest).translationZ = 0f
            isMockUiIsShowing = true
            requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                View.GONE
            if (isMockPerformanceDataAvailable) {

                requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
            } else showNoDataForMockTests()
            // Restores the mock period choices and resets filterId to 60, which matches position
            // 0.
            list.clear()

            list.add(SpinnerRowItem("Last 60 days", 60))
            list.add(SpinnerRowItem("Last 30 days", 30))
            adapter.setItems(list)
            requireView().findViewById<AppCompatSpinner>(R.id.spinner).setSelection(0)
            filterId = 60
        }

        // Practice tab: it raises this tab, shows the subject chips and shows either the practice
        // panel or llNoData based on the last practice result. No request is sent here.
        requireView().findViewById<TextView>(R.id.tvPracticeTest).setOnClickListener {
            ViewCompat.setElevation(
                requireView().findViewById<TextView>(R.id.tvPracticeTest),
                10f
            )
            ViewCompat.setElevation(requireView().findViewById<TextView>(R.id.tvMockTest), 0f)
            requireView().findViewById<HorizontalScrollView>(R.id.subjects).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvMockTest).translationZ = 0f
            requireView().findViewById<TextView>(R.id.tvPracticeTest).translationZ = 5f
            isMockUiIsShowing = false
            if (isPracticePerformanceDataAvailable) {
                requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llPerformancePracticeTests).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE

            }
            requireView().findViewById<LinearLayout>(R.id.llPerformanceMockTests).visibility =
                View.GONE
            // Practice uses shorter windows of 30, 15 and 7 days. filterId is set to 30 to match
            // position 0 before the spinner is reset.
            list.clear()
            list.add(SpinnerRowItem("Last 30 days", 30))
            list.add(SpinnerRowItem("Last 15 days", 15))
            list.add(SpinnerRowItem("Last 7 days", 7))
            filterId = 30
            adapter.setItems(list)
            requireView().findViewById<AppCompatSpinner>(R.id.spinner).setSelection(0)
        }

        // Any tap on the toolbar acts as back navigation.
        requireView().findViewById<Toolbar>(R.id.performance_toolBar)?.setOnClickListener {
            activity?.onBackPressed()
        }


    }

}
