/*
 * Shows a course's dashboard: a horizontal bar chart of test percentages per subject and two donut
 * charts, one for class status and one for attendance. onViewCreated wires the views, builds the
 * three date ranges and asks the view model for subjects and summaries. The LiveData observers
 * then feed the results into the chart builders. Tapping a time card swaps currentTimeLimit and
 * refetches everything. Tapping a subject tab refetches only the class summary for that subject.
 * The legend adapters, pie highlights and count labels are kept in step by the two tag-click
 * handlers.
 */
package com.evvero.master.ui.screens.dashboardreports

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentDashboardReportsBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.log
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.view.RoundedHorizontalBarChartRenderer
import com.caldevio.sdk.model.classes.ClassesSummary
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.dashboardreports.ClassAttendanceSummary
import com.caldevio.sdk.model.dashboardreports.TestReports
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import kotlinx.android.synthetic.main.fragment_dashboard_reports.*
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Acts as the navigator for its own view model, which is attached lazily through viewModels.
 */
class DashboardReportsFragment : BaseFragment<FragmentDashboardReportsBinding, DashboardReportsViewModel>(), DashboardReportsNavigator {

    companion object {
        val TAG = DashboardReportsFragment::class.java.simpleName
        /**
         * Slice colours in the order Completed, Remaining, Rescheduled, Cancelled. The pie entries
         * and the index used in onClassesPieTagClick follow the same order.
         */
        val classTypeColors = listOf(
            Color.parseColor("#4cc663"),
            Color.parseColor("#57a9fc"),
            Color.parseColor("#ff9f20"),
            Color.parseColor("#f75454")
        )

        /**
         * Slice colours for Attended then Absent, indexed the same way as the attendance pie
         * entries.
         */
        val attendanceTypeColors = listOf(
            Color.parseColor("#4cc663"),
            Color.parseColor("#f75454")
        )

        fun newInstance(): DashboardReportsFragment {
            return DashboardReportsFragment()
        }


    }


    /**
     * Card elevation for the selected time card, read in onViewCreated. selectNavButton falls back
     * to the system resources while it is null.
     */
    var _8dp: Float? = null
    private var dashboardReportsViewModel: DashboardReportsViewModel? = null

    /**
     * The adapters are built at construction, so their click callbacks are bound before any view
     * exists.
     */
    val classTabAdapter = ClassTabAdapter(this::onClassTabClicked)
    val classesTypeAdapter = TypeAdapter(this::onClassesPieTagClick)
    val attendanceTypeAdapter = TypeAdapter(this::onAttendancePieTagClick, false)

    /**
     * Date ranges as (start, end) epoch millis, indexed by Overall, ThisMonth and LastWeek.
     * setTimeLimits must add them in exactly that order, because selectTime reads timeLimit[type].
     */
    val timeLimit = arrayListOf<Pair<Long?, Long?>>()

    val Overall = 0
    val ThisMonth = 1
    val LastWeek = 2

    val Completed = "Completed"
    val Remaining = "Remaining"
    val Rescheduled = "Rescheduled"
    val Cancelled = "Cancelled"

    val Attended = "Attended"
    val Absent = "Absent"

    /**
     * The starting range is (null, null), the same pair that setTimeLimits stores at index
     * Overall, so the first requests carry no date bounds.
     */
    var currentTimeLimitType: Int = Overall
    var currentTimeLimit: Pair<Long?, Long?> = Pair(null, null)

    var purple: Int? = null
    var grey: Int? = null

    /**
     * Creates the view model once through the factory and registers this fragment as its
     * navigator. Later reads return the cached instance.
     */
    val viewModels: DashboardReportsViewModel
        get() {
            if (dashboardReportsViewModel == null) {
                dashboardReportsViewModel = ViewModelProviders.of(
                    this,
                    ViewModelProviderFactory()
                )[DashboardReportsViewModel::class.java]
                dashboardReportsViewModel!!.navigator = this
            }
            return dashboardReportsViewModel!!
        }

    override fun getViewModel(): DashboardReportsViewModel = viewModels

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard_reports
    }

    /**
     * The order matters here. The time ranges must exist before a card click can index them. The
     * RecyclerViews need their adapters before the observers push lists. The course id must be set
     * before any request is sent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tool_bar.setNavigationIcon(R.drawable.icon_back)
        tool_bar.setNavigationOnClickListener { onBackButtonClicked(it) }

        _8dp = context?.resources?.getDimension(R.dimen._8swdp)
        purple = ContextCompat.getColor(requireContext(), R.color.purple)
        grey = ContextCompat.getColor(requireContext(), R.color.grey_light_1)


        // Each card passes its index constant, which selectTime uses both to style the cards and
        // to pick the range.
        this.overallCV.setOnClickListener { selectTime(Overall) }
        this.monthCV.setOnClickListener { selectTime(ThisMonth) }
        this.weekCV.setOnClickListener { selectTime(LastWeek) }

        setTimeLimits()
        setUpClassesLayout()
        setUpAttendanceLayout()

        // Reads the stored course id under the "course_id" key; every later summary request
        // depends on it.
        viewModel.courseId =
            PreferencesUtils.getInstance(requireContext()).getStringPreference(
                "course_id"
            )
        viewModel.getCourseSubjects(requireContext())
        // The requests go out before the observers are registered. LiveData still delivers its
        // latest value to an observer once it becomes active.
        updateAll()
        observer()
    }

    override fun goBack() {
    }

    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    override fun showLoading(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds the three ranges. Overall has no bounds. This month runs from the first day at 00:00
     * to the last day at 23:59:59, using getActualMaximum so February and 31-day months end
     * correctly. Last week is derived from the Monday of the current calendar week.
     */
    private fun setTimeLimits() {
        timeLimit.add(Pair(null, null))

        val cal = Calendar.getInstance()
        val thisMonthStart = GregorianCalendar(cal[Calendar.YEAR], cal[Calendar.MONTH], 1).run { timeInMillis }
        val thisMonthEnd =
            GregorianCalendar(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal.getActualMaximum(Calendar.DAY_OF_MONTH),
                23,
                59,
                59
            ).run { timeInMillis }
        timeLimit.add(Pair(thisMonthStart, thisMonthEnd))
        log(this, "TIME_LIMIT thisMonthStart $thisMonthStart thisMonthEnd $thisMonthEnd")


        val now = Calendar.getInstance()
        log(this, "TIME_LIMIT now ${now.timeInMillis}")
        // Clears the time of day so the range starts at midnight.
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MILLISECOND] = 0
        // Moves to Monday within the Calendar's current week, then steps back seven days to the
        // previous Monday. The end value is the last millisecond of the Sunday six days after
        // that. For example, on Thursday the 18th, this gives Monday the 8th and Sunday the 14th.
        now.firstDayOfWeek = Calendar.MONDAY
        now[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        now.add(Calendar.DAY_OF_MONTH, -7)
        val lastWeekStart = now.run { timeInMillis }
        now.add(Calendar.DAY_OF_MONTH, 7)
        val lastWeekEnd = now.run { timeInMillis - 1 }
        timeLimit.add(Pair(lastWeekStart, lastWeekEnd))
        log(this, "TIME_LIMIT lastWeekStart $lastWeekStart lastWeekEnd $lastWeekEnd")
    }

    /**
     * A null subjectId is sent as a null string, which requests the summary without a subject
     * filter.
     */
    private fun getClassSummary(subjectId: Int?) {
        viewModel.getClassesSummary(requireContext(), subjectId?.toString(), currentTimeLimit.first, currentTimeLimit.second)
    }

    private fun getClassesAttendanceSummary() {
        viewModel.getClassesAttendanceSummary(requireContext(), currentTimeLimit.first, currentTimeLimit.second)
    }

    private fun getTestReports() {
        viewModel.getTestReports(requireContext(), currentTimeLimit.first, currentTimeLimit.second)
    }

    /**
     * Refreshes all three sections for currentTimeLimit. It also resets the subject tabs to
     * position 0, because the class summary is re-requested with no subject.
     */
    fun updateAll() {
        classTabAdapter.select(0)
        getClassSummary(null)
        getClassesAttendanceSummary()
        getTestReports()
    }

    private fun observer() {
        // Only a non-null subjects list replaces the tabs; a null list leaves the old tabs shown.
        viewModel.courseSubjects.observe(viewLifecycleOwner) {
            it.subjects?.let {
                classTabAdapter.list = it
            }
        }

        // The total text and the legend list both come from the same summary. The legend gets the
        // labels returned by the pie builder, so its rows match the slices.
        viewModel.classesSummary.observe(viewLifecycleOwner) {
            classesTotalCountTV.text = (it.totalClasses ?: 0).toString()
            classesTypeAdapter.list = setupClassesPieChart(it)
        }

        viewModel.classesAttendanceSummary.observe(viewLifecycleOwner) {
            attendanceTotalCountTV.text = (it.totalClassesCount ?: 0).toString()
            attendanceTypeAdapter.list = setUpAttendancePieChart(it)
        }

        viewModel.testReports.observe(viewLifecycleOwner) {
            setUpTestReportsLayout(it)
        }
    }

    /**
     * Change animations are turned off so that selection updates rebind the rows without a
     * cross-fade flicker. The cast assumes the default animator is in place.
     */
    private fun setUpClassesLayout() {
        (classesTabRV.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        classesTabRV.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = classTabAdapter
        }

        (classesTypeRV.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        classesTypeRV.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = classesTypeAdapter
        }

    }

    private fun setUpAttendanceLayout() {
        (attendanceTypeRV.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        attendanceTypeRV.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = attendanceTypeAdapter
        }

    }

    /**
     * Rebuilds the test chart from scratch on every emission. The old data, zoom and formatter are
     * cleared first so that stale labels or bars never carry over. Failures while clearing are
     * ignored so the new data still gets drawn.
     */
    private fun setUpTestReportsLayout(testReports: TestReports?) {
        // clear chart
        try {

            testHBC.fitScreen()
            (testHBC.data)?.clearValues()
            testHBC.xAxis.valueFormatter = null
            testHBC.notifyDataSetChanged()
            testHBC?.clear()
            testHBC?.invalidate()

        } catch (e: Exception) {
        }

        // A null report leaves the chart empty after the reset above.
        if (testReports == null) return

        val subjectBarEntries = ArrayList<BarEntry>()
        val subjectName = ArrayList<String>()
        var i = 0
        var total = 0f
        var totalTest = 0
        // Each subject becomes bar i with its percentage, where a null percentage counts as 0. Its
        // label is the capitalised name plus its test count; for example, "physics" with 4 tests
        // gives "Physics (4)".
        testReports.subjects?.forEach {
            val percentage = it.totalPercentage?.toFloat() ?: 0f
            subjectBarEntries.add(
                BarEntry(
                    i.toFloat(),
                    percentage
                )
            )
            total += percentage
            totalTest += it.totalTestsCount ?: 0
            subjectName.add("${it.subject?.name?.replaceFirstChar { char -> char.uppercase() } ?: ""} (${it.totalTestsCount})")
            i++
        }
        // Adds a final "Overall" bar at index i, set to the plain mean of the subject percentages.
        // For example, 80 and 60 give 70. The test counts are summed into its label.
        subjectBarEntries.add(
            BarEntry(
                i.toFloat(),
                if (i > 0) total / i.toFloat() else 0f
            )
        )
        subjectName.add("Overall Test ($totalTest)")

        val dataSets: ArrayList<IBarDataSet> = ArrayList()

        val valueSet = BarDataSet(subjectBarEntries, "")
        valueSet.color = Color.parseColor("#6a46c0")
        valueSet.isHighlightEnabled = false

        valueSet.setDrawValues(true)
        valueSet.valueTextSize = 10f
        // Draws each bar's value with one decimal place, for example 72.5%.
        valueSet.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return String.format("%.1f%%", value)
            }
        }

        dataSets.add(valueSet)

        val data = BarData(dataSets)
        setupChart(testHBC, data, subjectName)

    }

    /**
     * Applies the shared styling for the horizontal bar chart. It fixes the value axes to 0–100
     * percent, maps the axis entries back to the labels list, sizes the view to fit the bars and
     * installs the rounded-bar renderer.
     */
    fun setupChart(chart: HorizontalBarChart, data: BarData, labels: List<String>) {
        val itemCount: Int = labels.size

        chart.apply {
            setPinchZoom(false)
            setScaleEnabled(false)
            description.isEnabled = false
            setDrawBarShadow(false)
        }

        val xAis = chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setLabelCount(itemCount)
            textColor = Color.BLACK
            textSize = 12f
            granularity = 1f
            isGranularityEnabled = true
            // Forces one more label than there are bars and centres them, which places each label
            // between consecutive axis entries, level with its bar.
            setLabelCount(itemCount + 1, true)
            setCenterAxisLabels(true)
            // Finds the position of the axis value in the axis's computed entries and uses that
            // position as an index into labels. If it falls outside the list, the index number
            // itself is shown, and if the lookup throws, an empty string is shown.
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {

                    try {
                        var getIndex = axis?.mEntries?.indexOfFirst {
                            it == value
                        } ?: -1

                        return if (getIndex < 0 || getIndex >= labels.size) {
                            getIndex.toString()
                        } else labels[getIndex]
                    } catch (e: Exception) {
                    }

                    return ""
                }
            }
        }


        val yAxisLeft = chart.axisLeft.apply {
            isEnabled = false
        }
        chart.legend.apply {
            isEnabled = false
        }
        // The left axis is hidden but still given the 0–100 range, so the bars scale the same way
        // as the visible right axis.
        val yAxis = chart.axisLeft.apply {
            axisMinimum = 0f
            axisMaximum = 100f
        }
        // The right axis shows six labels, 0, 20, …, 100, each as a whole percentage.
        val yAxisRight = chart.axisRight.apply {
            axisMinimum = 0f
            axisMaximum = 100f
            labelCount = 6
            textColor = Color.GRAY
            textSize = 12f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {

                    return "${value.toInt()}%"
                }
            }
        }

        data.setBarWidth(0.4f)
        chart.data = data
        chart.setFitBars(true)

        // The height grows with the number of bars, at 30dp per label plus 50dp. For example,
        // three subjects plus Overall give 4 × 30 + 50 = 170dp.
        var tmpHeight = 30.0f * labels.size + 50.0f
        chart.layoutParams.run {
            height = SimpleTooltipUtils.pxFromDp(tmpHeight).toInt()
            chart.layoutParams = this
        }

        try {
            val renderer = RoundedHorizontalBarChartRenderer(
                chart,
                chart.animator,
                chart.viewPortHandler
            )
            // Only the bar end away from the axis is rounded; the base stays square.
            renderer.setRightRadius(10f)
            renderer.setLeftRadius(0f)

            chart.renderer = renderer
        } catch (e: java.lang.Exception) {
        }


        chart.invalidate()
    }

    /**
     * Builds the class status donut and returns the slice labels in slice order for the legend
     * adapter. A null summary returns an empty list and leaves the chart untouched.
     */
    fun setupClassesPieChart(classesSummary: ClassesSummary?): ArrayList<String> {

        if (classesSummary == null) {
            return arrayListOf<String>()
        }

        val entries = ArrayList<PieEntry>()
        var totalClasses: Int = 0
        var total: Float = 0f
        val labels = ArrayList<String>()

        // Local helper that appends one slice and its label. It reads totalClasses, so the total
        // must be computed before the first call.
        fun Pair<String, Int?>.addEntry() {
            val value = TestTimeUtils.findPercent(second, totalClasses, 360)
            labels.add(first)
            total += value
            entries.add(
                PieEntry(
                    value,
                    first
                )
            )
        }

        // Null counts are treated as 0 when summing the four statuses.
        totalClasses =
            (classesSummary.completedClasses ?: 0) +
                    (classesSummary.remainingClasses ?: 0) +
                    (classesSummary.rescheduledClasses ?: 0) +
                    (classesSummary.cancelledClasses ?: 0)

        // The call order fixes the entry indices 0–3 that onClassesPieTagClick highlights and
        // classTypeColors colours.
        Pair(Completed, classesSummary.completedClasses).addEntry()
        Pair(Remaining, classesSummary.remainingClasses).addEntry()
        Pair(Rescheduled, classesSummary.rescheduledClasses).addEntry()
        Pair(Cancelled, classesSummary.cancelledClasses).addEntry()

        val set = PieDataSet(entries, "")
        set.colors = classTypeColors
        val data = PieData(set)

        setupPieChart(classesPC, data)
        // Clears any highlight from the previous data set before the new slices are shown.
        classesPC?.highlightValue(null)
        classesPC?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Returns early unless the tapped entry is a pie entry with a label; that label is
                // then passed on.
                val label = (e as? PieEntry)?.label ?: return
                onClassesPieTagClick(value = label)
            }

            override fun onNothingSelected() {
            }
        })
        return labels
    }

    /**
     * Works like setupClassesPieChart with two slices, Attended at index 0 and Absent at index 1.
     * The total is their sum, with null counts taken as 0.
     */
    private fun setUpAttendancePieChart(classAttendanceSummary: ClassAttendanceSummary?): ArrayList<String> {

        if (classAttendanceSummary == null) {
            return arrayListOf()
        }

        val entries = ArrayList<PieEntry>()
        var totalClasses: Int = (classAttendanceSummary.presentedCount ?: 0) + (classAttendanceSummary.absentedCount ?: 0)
        var total: Float = 0f
        val labels = ArrayList<String>()

        fun Pair<String, Int?>.addEntry() {
            val value = TestTimeUtils.findPercent(second, totalClasses, 360)
            labels.add(first)
            total += value
            entries.add(
                PieEntry(
                    value,
                    first
                )
            )
        }

        Pair(Attended, classAttendanceSummary.presentedCount).addEntry()
        Pair(Absent, classAttendanceSummary.absentedCount).addEntry()

        val set = PieDataSet(entries, "")
        set.colors = attendanceTypeColors
        val data = PieData(set)

        setupPieChart(attendancePC, data)
        attendancePC?.highlightValue(null)
        attendancePC?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val label = (e as? PieEntry)?.label ?: return
                onAttendancePieTagClick(label)
            }

            override fun onNothingSelected() {

            }
        })


        return labels
    }

    /**
     * Applies the common donut style: no legend, no value or entry labels, a 55 percent hole, and
     * no rotation or markers. It then redraws.
     */
    fun setupPieChart(pieChart: PieChart, data: PieData) {
        pieChart.legend.isEnabled = false
        data.setDrawValues(false)
        pieChart.data = data
        pieChart.setDrawEntryLabels(false)
        pieChart.holeRadius = 55f
        pieChart.description.isEnabled = false
        pieChart.isRotationEnabled = false
        // remove markers
        pieChart.setDrawMarkers(false)

        pieChart.invalidate()
    }

    /**
     * Tapping a subject tab refreshes only the class summary, filtered by that subject's id;
     * attendance and tests stay as they are.
     */
    private fun onClassTabClicked(item: SubjectsItem?) {
        getClassSummary(item?.id)
    }

    /**
     * The old card must be un-styled before currentTimeLimitType is replaced, otherwise it would
     * keep its selected look.
     */
    fun selectTime(type: Int) {
        selectNavButton(currentTimeLimitType, false)
        currentTimeLimitType = type
        selectNavButton(currentTimeLimitType, true)
        currentTimeLimit = timeLimit[type]
        updateAll()
    }

    /**
     * Styles one time card as selected (raised, white, purple text) or idle (flat, pale, grey
     * text). A type outside the three constants matches no card and changes nothing.
     */
    fun selectNavButton(type: Int, selection: Boolean) {
        var cardView: CardView? = null
        var textView: TextView? = null

        if (type == Overall) {
            cardView = overallCV
            textView = overallTV
        } else if (type == ThisMonth) {
            cardView = monthCV
            textView = monthTV
        } else if (type == LastWeek) {
            cardView = weekCV
            textView = weekTV
        }
        if (selection) {
            // Falls back to fixed colours and the system dimension when the fields are still null
            // before onViewCreated.
            cardView?.cardElevation = _8dp ?: Resources.getSystem().getDimension(R.dimen._8swdp)
            cardView?.setCardBackgroundColor(Color.WHITE)
            textView?.setTextColor(purple ?: Color.parseColor("#272848"))
        } else {
            cardView?.cardElevation = 0f
            cardView?.setCardBackgroundColor(Color.parseColor("#fafcfe"))
            textView?.setTextColor(grey ?: Color.parseColor("#83878f"))
        }

    }

    /**
     * Keeps the legend selection, the pie highlight, the title colour and the count text in step
     * for one status. It reads the count from the view model's last emitted summary, so it shows 0
     * when no summary has arrived. An unknown value updates the legend and title but leaves the
     * count at 0.
     */
    private fun onClassesPieTagClick(value: String) {
        classesTypeAdapter.select(value)
        ClassesTypeTV.text = "Classes $value"
        val summary = viewModel.classesSummary.value
        var total = 0
        if (value == Completed) {
            // Highlights the slice at x 0 of data set 0 without firing the selection listener
            // again. Passing false avoids a loop back into this handler.
            classesPC.highlightValue(0f, 0, false)
            total = summary?.completedClasses ?: 0
            ClassesTypeTV.setTextColor(classTypeColors[0])
        } else if (value == Remaining) {
            classesPC.highlightValue(1f, 0, false)
            total = summary?.remainingClasses ?: 0
            ClassesTypeTV.setTextColor(classTypeColors[1])
        } else if (value == Rescheduled) {
            classesPC.highlightValue(2f, 0, false)
            total = summary?.rescheduledClasses ?: 0
            ClassesTypeTV.setTextColor(classTypeColors[2])
        } else if (value == Cancelled) {
            classesPC.highlightValue(3f, 0, false)
            total = summary?.cancelledClasses ?: 0
            ClassesTypeTV.setTextColor(classTypeColors[3])
        }
        classesCountTV.text = "$total Classes"
    }

    /**
     * The attendance counterpart of onClassesPieTagClick. It highlights index 0 or 1 and shows the
     * matching count from the last attendance summary, or 0 when there is none.
     */
    private fun onAttendancePieTagClick(value: String) {
        attendanceTypeAdapter.select(value)
        attendanceTypeTV.text = value
        val summary = viewModel.classesAttendanceSummary.value
        var total = 0
        if (value == Attended) {
            attendancePC.highlightValue(0f, 0, false)
            total = summary?.presentedCount ?: 0
            attendanceTypeTV.setTextColor(attendanceTypeColors[0])
        } else if (value == Absent) {
            attendancePC.highlightValue(1f, 0, false)
            total = summary?.absentedCount ?: 0
            attendanceTypeTV.setTextColor(attendanceTypeColors[1])
        }
        attendanceCountTV.text = "$total Classes"
    }
}
