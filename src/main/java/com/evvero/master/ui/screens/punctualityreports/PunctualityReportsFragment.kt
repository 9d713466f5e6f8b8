/*
 * Shows a punctuality report for the current course as a pie chart of four lateness buckets, with
 * count rows and a month filter. On view creation, the course date range is worked out first, then
 * the month list, then the views, listeners and a first fetch through the view model. Each result
 * posted to `punctualityReports` redraws the chart, rewrites the text rows and highlights the
 * first bucket. Choosing a month in the spinner fetches again for that month, or for the whole
 * range when "All" is chosen. The four `LateBy` constants serve as indexes into `colors` and as
 * pie entry indexes, so all of them must follow the same order.
 */
package com.evvero.master.ui.screens.punctualityreports

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentPunctualityReportsBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.caldevio.sdk.model.punctualityreports.PunctualityReports

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class PunctualityReportsFragment :
    BaseFragment<FragmentPunctualityReportsBinding, PunctualityReportsViewModel>(),
    PunctualityReportsNavigator {

    companion object {
        val TAG: String = PunctualityReportsFragment::class.java.simpleName

        fun newInstance() = PunctualityReportsFragment()
    }

    private var punctualityReportsViewModel: PunctualityReportsViewModel? = null

    /**
     * Bucket indexes used in three places: into `colors`, as the order in which
     * `setUpPunctualityPieChart` adds entries, and as the x value passed to `highlightValue`.
     * Adding or reordering a bucket means changing all three together.
     */
    val LateBy2 = 0
    val LateBy5 = 1
    val LateBy10 = 2
    val LateBy15 = 3

    var startDate: Long? = null
    var endDate: Long? = null
    /**
     * Refilled by `createMonthList` for each view, with "All" at position 0. The spinner position indexes
     * this list directly, so the adapter and the list must stay in step.
     */
    var monthList = arrayListOf<Month>()
    var monthAdapter = MonthAdapter(monthList)

    val colors = listOf(
        Color.parseColor("#4984f4"),
        Color.parseColor("#e6c700"),
        Color.parseColor("#f9a21e"),
        Color.parseColor("#f14a5e"),
    )

    /**
     * Runs `updateData` for the picked entry. Position 0 is "All", whose null month and year
     * request the full course range.
     */
    private val monthOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateData(monthList[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Creates the view model on first access and caches it in `punctualityReportsViewModel`. The
     * navigator is attached only at that moment, so it is set once per fragment instance.
     */
    val viewModels: PunctualityReportsViewModel
        get() {
            if (punctualityReportsViewModel == null) {
                val factory = ViewModelProviderFactory()
                punctualityReportsViewModel =
                    ViewModelProviders.of(this, factory).get(PunctualityReportsViewModel::class.java)
                punctualityReportsViewModel!!.setNavigator(this)
            }
            return punctualityReportsViewModel!!
        }

    override fun getViewModel(): PunctualityReportsViewModel = viewModels

    override fun goBack() {

    }

    /**
     * `requireView()` throws if the view is gone, so this must only be called while the view
     * exists.
     */
    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * The order matters: `setStartAndEndDate` must run before `createMonthList`, which needs both
     * dates. The adapter must also be filled before it is set on the spinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartAndEndDate()
        createMonthList()

        requireView().findViewById<Toolbar>(R.id.tool_bar).setNavigationIcon(R.drawable.icon_back)
        requireView().findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<View>(R.id.late5MinLineView).backgroundTintList =
            ColorStateList.valueOf(colors[LateBy5])
        requireView().findViewById<View>(R.id.late10MinLineView).backgroundTintList =
            ColorStateList.valueOf(colors[LateBy10])
        requireView().findViewById<View>(R.id.late15MinLineView).backgroundTintList =
            ColorStateList.valueOf(colors[LateBy15])

        requireView().findViewById<LinearLayout>(R.id.late2MinLL).setOnClickListener {
            onLateButtonClicked(LateBy2)
        }
        requireView().findViewById<LinearLayout>(R.id.late5MinLL).setOnClickListener {
            onLateButtonClicked(LateBy5)
        }
        requireView().findViewById<LinearLayout>(R.id.late10MinLL).setOnClickListener {
            onLateButtonClicked(LateBy10)
        }
        requireView().findViewById<LinearLayout>(R.id.late15MinLL).setOnClickListener {
            onLateButtonClicked(LateBy15)
        }

        requireView().findViewById<Spinner>(R.id.monthSpinner).adapter = monthAdapter
        requireView().findViewById<Spinner>(R.id.monthSpinner).onItemSelectedListener = monthOnItemSelectedListener

        if (!Util.isNull(startDate, endDate)) {
            viewModel.getPunctualityReports(context, startDate!!, endDate!!)
        }
        observer()
    }

    /**
     * Reads the course id from preferences and looks the course up in the app-wide course list.
     * The dates come from the first source that has them: the enrollment start and expiry, then
     * the personalized package start and expiry, then the member package expiry only. If no course
     * matches, both dates stay null. `startDate` is then set to one year ago, but `endDate` stays
     * null.
     */
    private fun setStartAndEndDate() {
        viewModel.courseId =
            PreferencesUtils.getInstance(requireContext()).getStringPreference("course_id")
        val course =
            CaldeVioApplication.userCoursesList.firstOrNull { it.courseInfo?.id?.toString() == viewModel.courseId }
        if (course?.enrollment?.startDate != null && course.enrollment?.expiryDate != null) {
            startDate = course.enrollment?.startDate
            endDate = course.enrollment?.expiryDate
        } else if (course?.personalizedPackage?.startDate != null && course.personalizedPackage?.expiryDate != null) {
            startDate = course.personalizedPackage?.startDate
            endDate = course.personalizedPackage?.expiryDate
        } else if (course?.jsonMemberPackage?.expiryDate != null) {
            endDate = course.jsonMemberPackage?.expiryDate
            if (course.jsonMemberPackage?.duration != null) {
                if (course.jsonMemberPackage?.duration == "Y") {

                }
                startDate = null
            }
        }

        // Without a known start date, report on the last year
        if (startDate == null) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -1)
            calendar.timeInMillis
            startDate = calendar.timeInMillis
        }
        log(this, "PUNCTUALITY duration ${course?.jsonMemberPackage?.duration}")
        log(this, "PUNCTUALITY startDate $startDate endDate $endDate")
    }

    /**
     * Adds "All", then one entry per calendar month from the start month through the end month.
     * For example, a start of 15 Jan 2023 and an end of 10 Mar 2023 give All, January, February
     * and March. After March, the calendar moves to 1 Apr, which is after the end, so the loop
     * stops. If either date is null, the list stays empty.
     */
    private fun createMonthList() {
        monthList.clear()
        if (startDate != null && endDate != null) {
            val startDateCalendar = Calendar.getInstance()
            startDateCalendar.timeInMillis = startDate!!
            startDateCalendar.set(Calendar.DAY_OF_MONTH, 1)
            val endDateCalendar = Calendar.getInstance()
            endDateCalendar.timeInMillis = endDate!!
            monthList.add(Month("All", null, null))
            while (true) {
                // The month name follows the device locale. The stored month number is zero-based,
                // matching `Calendar.MONTH`.
                val monthName = SimpleDateFormat("MMMM", Locale.getDefault()).format(
                    startDateCalendar.time
                )
                val month =
                    Month(monthName, startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.YEAR))
                monthList.add(month)
                log(this, "PUNCTUALITY MONTH ${month.name} ${month.month} ${month.year}")
                // The calendar sits on the 1st of the month, so `Calendar.add` never clamps the
                // day of the month.
                startDateCalendar.add(Calendar.MONTH, 1)
                if (startDateCalendar.after(endDateCalendar))
                    break
            }
        }
    }

    private fun observer() {
        // Tied to `viewLifecycleOwner`, so updates stop when the view is destroyed. Every new
        // report redraws the chart and text, then highlights the 2-minute bucket.
        viewModel.punctualityReports.observe(viewLifecycleOwner) {
            setUpPunctualityPieChart(it)
            bindDate(it)
            onLateButtonClicked(LateBy2)
        }
    }

    /**
     * A month with a year and month number becomes a range from the 1st to the last day of that
     * month. `getActualMaximum` gives 29 for February 2024. `GregorianCalendar` built from a date
     * sets the time to local midnight, so both bounds fall at midnight.
     */
    private fun updateData(month: Month) {
        if (month.year != null && month.month != null) {
            val monthStartCalendar = GregorianCalendar(month.year!!, month.month!!, 1)
            val monthEndCalendar = GregorianCalendar(
                month.year!!,
                month.month!!,
                monthStartCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
            viewModel.getPunctualityReports(
                context,
                monthStartCalendar.timeInMillis,
                monthEndCalendar.timeInMillis
            )
        } else {
            viewModel.getPunctualityReports(context, startDate, endDate)
        }
    }

    /**
     * Builds one slice per bucket in `LateBy` order, so slice index equals bucket index. Each
     * entry's value is `findPercent` of the count against the late total, scaled by 360. Its data
     * is the same call scaled by 100. Its label is overwritten with the raw count, and a null
     * count shows as "0".
     */
    fun setUpPunctualityPieChart(punctualityReports: PunctualityReports?) {
        if (punctualityReports == null)
            return
        val pieEntries: MutableList<PieEntry> = ArrayList()
        val totalReportCount = getTotalReportCount(punctualityReports)
        fun addEntry(pieEntries: MutableList<PieEntry>, lateBy: Int, value: Int?) {
            val percent = TestTimeUtils.findPercent(value, totalReportCount, 360)
            val percentText = TestTimeUtils.findPercent(value, totalReportCount, 100)
            val pieEntry = PieEntry(percent, percentText).apply {
                label = (value ?: 0).toString()
            }
            pieEntries.add(pieEntry)
        }

        addEntry(pieEntries, LateBy2, punctualityReports.lateByTwoToFiveMinutes)
        addEntry(pieEntries, LateBy5, punctualityReports.lateByFiveToTenMinutes)
        addEntry(pieEntries, LateBy10, punctualityReports.lateByTenToFifteenMinutes)
        addEntry(pieEntries, LateBy15, punctualityReports.lateByFifteenMinutesMore)

        // The colors are applied by list position, so slice 0 takes `colors[LateBy2]`, and so on.
        val pieDataSet = PieDataSet(pieEntries,"")

        pieDataSet.setColors(colors)

        // Slices with a zero count get no label
        pieDataSet.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getPieLabel(percent: Float, pieEntry: PieEntry?): String {
                return if (pieEntry?.label == "0" || pieEntry == null) {
                    ""
                } else {
                    pieEntry.label ?: ""
                }
            }
        }

        val pieData = PieData(pieDataSet)

        requireView().findViewById<PieChart>(R.id.punctualityPC).apply {
            setupPieChart(this, pieData)
        }

        // Clears any highlight left from an earlier report before the observer highlights the
        // 2-minute slice again.
        requireView().findViewById<PieChart>(R.id.punctualityPC).highlightValue(null)
        requireView().findViewById<PieChart>(R.id.punctualityPC).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
            }

            override fun onNothingSelected() {

            }
        })
    }

    /**
     * Fills the text rows. "Total classes completed" adds the four late buckets, joined-on-time
     * and no-data counts, with nulls counted as 0. For example, buckets 2, 1, 0 and 1, with 5 on
     * time and 1 without data, give 10 completed and 4 joined late. The percent text then comes
     * from `findPercent(4, 10)`.
     */
    fun bindDate(punctualityReports: PunctualityReports?) {
        if (punctualityReports == null)
            return
        val totalReportCount: Int = getTotalReportCount(punctualityReports)
        requireView().findViewById<TextView>(R.id.totalClassesTV).text =
            "Total classes completed: ${totalReportCount + (punctualityReports.joinedOnTime ?: 0) + (punctualityReports.dataNotFound ?: 0)}"

        requireView().findViewById<TextView>(R.id.joinedLateTV).text =
            "Classes joined late: $totalReportCount"

        requireView().findViewById<TextView>(R.id.late2MinTV).text =
            "${(punctualityReports.lateByTwoToFiveMinutes ?: 0)} Classes"
        requireView().findViewById<TextView>(R.id.late5MinTV).text =
            "${(punctualityReports.lateByFiveToTenMinutes ?: 0)} Classes"
        requireView().findViewById<TextView>(R.id.late10MinTV).text =
            "${(punctualityReports.lateByTenToFifteenMinutes ?: 0)} Classes"
        requireView().findViewById<TextView>(R.id.late15MinTV).text =
            "${(punctualityReports.lateByFifteenMinutesMore ?: 0)} Classes"

        val totalCount =
            totalReportCount + (punctualityReports.joinedOnTime ?: 0) + (punctualityReports.dataNotFound ?: 0)
        onSliceClicked(TestTimeUtils.findPercent(getTotalReportCount(punctualityReports), totalCount))
    }

    /**
     * Sums only the four late buckets, treating a null bucket or a null report as 0. Counts joined
     * on time and with no data are left out, so this is the "joined late" figure.
     */
    fun getTotalReportCount(punctualityReports: PunctualityReports?): Int {
        if (punctualityReports == null)
            return 0
        return (punctualityReports.lateByTwoToFiveMinutes ?: 0) +
                (punctualityReports.lateByFiveToTenMinutes ?: 0) +
                (punctualityReports.lateByTenToFifteenMinutes ?: 0) +
                (punctualityReports.lateByFifteenMinutesMore ?: 0)
    }

    /**
     * Highlights the slice at x = `lateBy` in data set 0. For a pie chart, x is the entry index,
     * which is why entries are added in `LateBy` order. Passing false keeps the chart's
     * value-selected listener from firing.
     */
    fun onLateButtonClicked(lateBy: Int) {
        val punctualityReports = viewModel.punctualityReports.value
        requireView().findViewById<PieChart>(R.id.punctualityPC)
            .highlightValue(lateBy.toFloat(), 0, false)
        if (lateBy == LateBy2) {
            punctualityReports?.lateByTwoToFiveMinutes?.toInt()?.let {
            }
        } else if (lateBy == LateBy5) {
            punctualityReports?.lateByFiveToTenMinutes?.toInt()?.let {
            }
        } else if (lateBy == LateBy10) {
            punctualityReports?.lateByTenToFifteenMinutes?.toInt()?.let {
            }
        } else if (lateBy == LateBy15) {
            punctualityReports?.lateByFifteenMinutesMore?.toInt()?.let {
            }
        }
    }

    /**
     * Truncates toward zero for display, so 40.7 shows as "40%". A null percent shows as "0%".
     */
    private fun onSliceClicked(percent: Float?) {
        requireView().findViewById<TextView>(R.id.slidePercentTV).text = "${percent?.toInt() ?: 0}%"
    }

    /**
     * Entry labels are turned off, so the only text on each slice comes from the data set's value
     * formatter. `invalidate` redraws the chart with the new data.
     */
    fun setupPieChart(pieChart: PieChart, pieData: PieData) {
        pieChart.legend.isEnabled = false
        pieData.setValueTextColor(Color.WHITE)
        pieData.setValueTextSize(12f)

        pieChart.data = pieData
        pieChart.setDrawEntryLabels(false)
        pieChart.holeRadius = 55f
        pieChart.description.isEnabled = false
        pieChart.isRotationEnabled = false
        pieChart.setDrawMarkers(false)
        pieChart.invalidate()
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_punctuality_reports

}
