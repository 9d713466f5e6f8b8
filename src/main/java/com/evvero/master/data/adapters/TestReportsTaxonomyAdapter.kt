/*
 * Shows a list of taxonomy cards, each with subject tabs, a tag pie chart, an outer ring chart and
 * a legend list. When a card binds, only its subject tabs are filled. The charts are drawn once a
 * tab is clicked, which calls updateChartAndOther. That method first sums totalQuestions, then
 * builds the tag slices, which in turn feed the legend adapter. Tapping a slice or a legend row
 * goes through onPieTagClick, which draws the ring around that slice and fills the per-tag counts.
 */
package com.evvero.master.data.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evvero.master.R
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.model.test.reports.taxonomyreport.SubjectReport
import com.caldevio.sdk.model.test.reports.taxonomyreport.TagAttempt
import com.caldevio.sdk.model.test.reports.taxonomyreport.Taxonomy
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

class TestReportsTaxonomyAdapter :
    RecyclerView.Adapter<TestReportsTaxonomyAdapter.TaxonomyViewHolder>() {

    /**
     * Replacing the list redraws every card, because the setter calls notifyDataSetChanged rather
     * than reporting finer changes.
     */
    var list = listOf<Taxonomy>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Converts 10dp to pixels once per adapter; it is used as the top and bottom margin of each
     * card.
     */
    val _10dp = SimpleTooltipUtils.pxFromDp(10F).toInt()

    /**
     * Holds one card's views and state. The tab and legend adapters are created lazily and kept,
     * so a recycled holder reuses them and only swaps their lists.
     */
    class TaxonomyViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        val taxonomyTextView = view.findViewById<TextView>(R.id.taxonomy_tv)

        val taxonomyTabRecyclerView = view.findViewById<RecyclerView>(R.id.taxonomy_tab_rv)
        var taxonomyTabAdapter: TestReportsTabAdapter<SubjectReport>? = null

        val taxonomyLayeredPieChart = view.findViewById<PieChart>(R.id.taxonomy_layer_pc)
        val taxonomyPieChart = view.findViewById<PieChart>(R.id.taxonomy_pc)
        val taxonomyQuestionsTextView = view.findViewById<TextView>(R.id.taxonomy_questions_tv)

        val taxonomyInfoRecyclerView =
            view.findViewById<RecyclerView>(R.id.taxonomy_info_rv)

        val tagQuestionsTextView = view.findViewById<TextView>(R.id.tag_questions_tv)
        val taxonomyCorrectTextView = view.findViewById<TextView>(R.id.taxonomy_correct_tv)
        val taxonomyIncorrectTextView =
            view.findViewById<TextView>(R.id.taxonomy_incorrect_tv)
        val taxonomyUnansweredTextView =
            view.findViewById<TextView>(R.id.taxonomy_unanswered_tv)

        var taxonomyChartInfoAdapter: TestReportChartInfoAdapter? = null

        // Tag slice palette. Slice i takes colors[i % 6], so a seventh tag reuses the first color,
        // and the legend rows match the chart.
        val colors = listOf(
            Color.parseColor("#57a9fc"),
            Color.parseColor("#70bb42"),
            Color.parseColor("#473f8d"),
            Color.parseColor("#e112bf"),
            Color.parseColor("#ff6b15"),
            Color.parseColor("#fdd63a")
        )

        // Must be summed before setupTaxonomyPieChart runs, because every slice angle is computed
        // against it.
        var totalQuestions = 0

        fun bind(taxonomy: Taxonomy?) {
            taxonomy ?: return
            taxonomyTextView.text = taxonomy.taxonomy?.name
            setupTaxonomyTabRecyclerView(taxonomy.subjectReports)
        }

        // Null or empty subject lists leave the tab row untouched. Change animations are turned
        // off so that re-setting the list does not flash the items.
        fun setupTaxonomyTabRecyclerView(subjectReports: List<SubjectReport>?) {
            subjectReports ?: return
            if (subjectReports.isEmpty()) return
            if (taxonomyTabAdapter == null) {
                taxonomyTabAdapter = TestReportsTabAdapter(::onTaxonomyTabClicked)
                (taxonomyTabRecyclerView.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false
                taxonomyTabRecyclerView.layoutManager =
                    LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                taxonomyTabRecyclerView.adapter = taxonomyTabAdapter
            }
            taxonomyTabAdapter!!.list = subjectReports
        }

        // Returns one PiePartData per tag, in input order, and draws the main pie from the same
        // values. Each PieEntry carries its PiePartData, so a tap can recover the tag directly.
        fun setupTaxonomyPieChart(tagAttempts: List<TagAttempt>?)
                : java.util.ArrayList<PiePartData> {
            tagAttempts ?: return arrayListOf()
            val entries = arrayListOf<PieEntry>()
            // Running sum of previous slice angles. For example, if the angles come out as 90 and
            // 270, the second slice starts at 90. That start is later used to place the ring.
            var startAngle = 0F
            val piePartDataList = arrayListOf<PiePartData>()
            tagAttempts.withIndex().forEach data@{ indexedTag ->
                val i = indexedTag.index
                val tagAttempt = indexedTag.value
                // The slice angle comes from findPercent with this tag's question count, the
                // summed totalQuestions and 360 as the scale. A null count is passed through as it
                // is.
                val angle = TestTimeUtils.findPercent(tagAttempt.totalQuestions, totalQuestions, 360)
                val pieDataPart = PiePartData(tagAttempt.tag?.name ?: "",
                    startAngle,
                    angle,
                    i,
                    tagAttempt.correct ?: 0,
                    tagAttempt.wrong ?: 0,
                    tagAttempt.unAnswered ?: 0,
                    tagAttempt.totalQuestions ?: 0,
                    colors[i % colors.size])
                piePartDataList.add(pieDataPart)
                val pieEntry = PieEntry(angle, pieDataPart)
                startAngle += angle
                entries.add(pieEntry)
            }
            val pieDataSet = PieDataSet(entries, "")
            // The dataset cycles through the same palette indices as PiePartData.color, so each
            // slice and its legend row agree.
            pieDataSet.colors = colors
            val pieData = PieData(pieDataSet)
            setupPieChart(taxonomyPieChart, pieData)
            // Clears any highlight left over from an earlier tag set when the chart data is
            // replaced.
            taxonomyPieChart.highlightValue(null)
            taxonomyPieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // Clears the library's own selection at once, so the tapped slice is not drawn
                    // as selected; the outer ring shows the selection instead.
                    taxonomyPieChart.highlightValue(null)
                    e ?: return
                    onPieTagClick(e.data as PiePartData)
                }

                override fun onNothingSelected() {

                }
            })
            return piePartDataList
        }

        // Shared by pie taps and legend row taps, so both routes update the ring, the legend
        // selection and the count texts the same way.
        fun onPieTagClick(piePartData: PiePartData) {
            val pieData = getQuestionsPieData(piePartData)
            // Adds 270 to the slice start because the main chart keeps the library's default
            // rotation of 270 degrees. This lines the ring up with the slice.
            setupLayerPieChart(pieData, piePartData.startAngle + 270F)
            taxonomyChartInfoAdapter?.select(piePartData)
            tagQuestionsTextView.setTextColor(piePartData.color)
            tagQuestionsTextView.text = "${piePartData.name}: ${piePartData.total}Q"
            taxonomyCorrectTextView.text = "${piePartData.correct}Q"
            taxonomyIncorrectTextView.text = "${piePartData.incorrect}Q"
            taxonomyUnansweredTextView.text = "${piePartData.unanswered}Q"
            log(this, "ANGLE ${piePartData.angle}")
        }

        // Splits the selected slice's angle into correct, incorrect and unanswered arcs in
        // proportion to the tag total. A fourth, transparent entry fills the rest of the circle.
        // When the three counts sum to the total, the four entries add up to 360.
        fun getQuestionsPieData(piePartData: PiePartData): PieData {
            val entries = arrayListOf<PieEntry>()
            val correctAngle = TestTimeUtils.findPercent(piePartData.correct.toFloat(),
                piePartData.total.toFloat(),
                piePartData.angle)
            val incorrectAngle = TestTimeUtils.findPercent(piePartData.incorrect.toFloat(),
                piePartData.total.toFloat(),
                piePartData.angle)
            val unansweredAngle = TestTimeUtils.findPercent(piePartData.unanswered.toFloat(),
                piePartData.total.toFloat(),
                piePartData.angle)
            entries.add(PieEntry(correctAngle, ""))
            entries.add(PieEntry(incorrectAngle, ""))
            entries.add(PieEntry(unansweredAngle, ""))
            // transparent remainder so only the selected slice's arc is drawn
            entries.add(PieEntry(360F - piePartData.angle, ""))
            val pieDataSet = PieDataSet(entries, "")
            val colors = listOf(
                Color.parseColor("#4cc663"),
                Color.parseColor("#f75454"),
                Color.parseColor("#c6c9da"),
                Color.parseColor("#00000000")
            )
            pieDataSet.colors = colors
            return PieData(pieDataSet)
        }

        // Draws the thin ring around the chosen slice. A hole radius of 90 leaves only the outer
        // band visible, and touch is disabled so taps reach the main chart beneath.
        fun setupLayerPieChart(data: PieData, startAngle: Float) {
            taxonomyLayeredPieChart.legend.isEnabled = false
            data.setDrawValues(false)
            taxonomyLayeredPieChart.data = data
            taxonomyLayeredPieChart.setDrawEntryLabels(false)
            taxonomyLayeredPieChart.holeRadius = 90F
            taxonomyLayeredPieChart.description.isEnabled = false
            taxonomyLayeredPieChart.isRotationEnabled = false
            taxonomyLayeredPieChart.setTouchEnabled(false)
            taxonomyLayeredPieChart.setTransparentCircleAlpha(0)
            // Rotating the ring by the slice start makes its first arc begin where the selected
            // tag's slice begins.
            taxonomyLayeredPieChart.rotationAngle = startAngle
            taxonomyLayeredPieChart.setDrawMarkers(true)
            taxonomyLayeredPieChart.invalidate()
            taxonomyLayeredPieChart.notifyDataSetChanged()
        }

        // Creates the legend adapter on first use, wiring its row clicks to onPieTagClick. Later
        // calls only replace its list.
        fun setupTaxonomyInfoRecyclerView(piePartDataList: ArrayList<PiePartData>) {
            if (taxonomyChartInfoAdapter == null) {
                taxonomyChartInfoAdapter = TestReportChartInfoAdapter(::onPieTagClick)
                (taxonomyInfoRecyclerView.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false
                taxonomyInfoRecyclerView.layoutManager =
                    LinearLayoutManager(view.context)
                taxonomyInfoRecyclerView.adapter = taxonomyChartInfoAdapter
            }
            taxonomyChartInfoAdapter!!.list = piePartDataList
        }

        // Sets up the main tag pie with no legend, labels, values or rotation. Its hole radius of
        // 55 leaves the middle free.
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

        // Tab click callback given to TestReportsTabAdapter; it redraws everything from that
        // subject's tag attempts.
        fun onTaxonomyTabClicked(subjectReport: SubjectReport) {
            updateChartAndOther(subjectReport.tagAttempts)
        }

        // Null or empty attempts leave the previous charts as they are.
        fun updateChartAndOther(tagAttempts: List<TagAttempt>?) {
            tagAttempts ?: return
            if (tagAttempts.isEmpty()) return
            // Resets the count before summing, because the holder is reused across tabs and across
            // cards. A null count adds 0.
            totalQuestions = 0
            tagAttempts.forEach { attempt -> totalQuestions += (attempt.totalQuestions ?: 0) }
            taxonomyQuestionsTextView.text = totalQuestions.toString()
            // Drops the ring and per-tag counts of a tag from the previously shown tag set.
            taxonomyLayeredPieChart.clear()
            tagQuestionsTextView.text = ""
            taxonomyCorrectTextView.text = ""
            taxonomyIncorrectTextView.text = ""
            taxonomyUnansweredTextView.text = ""
            // The pie must be built first, because the legend list is the PiePartData it returns.
            setupTaxonomyInfoRecyclerView(setupTaxonomyPieChart(tagAttempts))
        }

    }

    /**
     * Inflating with a null parent drops the root's layout params. They are therefore set here as
     * full-width, wrap-height margins with 10dp above and below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxonomyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_test_reports_taxonomy, null, false)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, _10dp, 0, _10dp)
            }
        return TaxonomyViewHolder(view)
    }

    /**
     * Positions always lie in range of the current list, because the count is read from the same
     * list.
     */
    override fun onBindViewHolder(holder: TaxonomyViewHolder, position: Int) =
        holder.bind(list[position])

    override fun getItemCount() = list.size

}
