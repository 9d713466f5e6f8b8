/*
 * Builds the report line charts and the text used for durations on them. setupLineChart takes date
 * and value pairs, sets fixed axes and styling, and plots each value half a step to the right of
 * its index. It passes the dates and the percent flag to the two axis formatters. The left-axis
 * top comes from getRoundOf, and duration labels come from getBarLabelDuration.
 */
package com.evvero.master.ui.screens.reports

import android.graphics.DashPathEffect
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evvero.master.R
import com.evvero.master.utils.ifPlural
import com.evvero.master.utils.log
import kotlin.math.pow
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

object ChartUtil {

  /**
   * Rebuilds the chart's single data set from dataList on each call; an empty list gives no
   * points, an x-axis from 0 to 0 and a left axis from 0 to 100.
   */
  fun setupLineChart(
      chart: LineChart,
      dataList: List<LineChartItem>,
      isPercent: Boolean,
      showSmallerPoints: Boolean = false
  ) {

    val values = dataList.map { it.value }
    val dates = dataList.map { it.date }

    chart.setTouchEnabled(true) // Enable touch gestures

    chart.setPinchZoom(false) // Disable pinch zoom (which accompanies touch)
    chart.setScaleXEnabled(false) // Disable horizontal scale
    chart.setScaleYEnabled(false) // Disable vertical scale
    chart.setDoubleTapToZoomEnabled(false) // Disable double-tap zoom

    // Number of X-axis labels, capped at the number of data points
    val visibleRange = 6 // Show 6 points to achieve 5 intervals
    val totalXValues = dataList.size // Total data points

    // With 10 points this gives 6 labels; with 3 points it gives 3.
    val limitVisibleRange = totalXValues.coerceAtMost(visibleRange)

    // Move to the starting position
    chart.moveViewToX(limitVisibleRange.toFloat())

    // Configure the X-Axis (bottom)
    val xAxis = chart.xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawGridLines(false)
    // The range 0..size leaves room for points drawn at index + 0.5, so 4 points sit from 0.5 to
    // 3.5 inside 0..4.
    xAxis.axisMaximum = dates.size.toFloat()
    xAxis.axisMinimum = 0f
    xAxis.setLabelCount(limitVisibleRange)
    xAxis.textColor = 0xFF1A1A1A.toInt()
    xAxis.valueFormatter = ClaimsXAxisValueFormatter(dates)
    // Centered labels fall between grid positions, and the X formatter floors each position back
    // to an index, so a label and the point at index + 0.5 share a date.
    xAxis.setCenterAxisLabels(true)
    xAxis.setDrawLimitLinesBehindData(true)

    // Configure the left Y-Axis (start)
    val leftAxis: YAxis = chart.axisLeft

    leftAxis.removeAllLimitLines()


    // Duration charts scale to the largest value rounded up by getRoundOf, so a peak of 57 gives a
    // top of 60; percent charts and empty lists stay at 100.
    leftAxis.axisMaximum = if (!isPercent && !values.isEmpty()) getRoundOf(values.maxOf { it }).toFloat()  else 100f
    leftAxis.axisMinimum = 0f
    leftAxis.enableGridDashedLine(15f, 10f, 0f)
    leftAxis.gridLineWidth = 1f
    leftAxis.setGridColor(0xFFCECECE.toInt()) // Dashed grey lines
    leftAxis.setDrawZeroLine(false)
    leftAxis.setDrawAxisLine(false)
    // Forcing exactly 5 evenly spaced labels splits the range into quarters, so a top of 60 reads
    // 0, 15, 30, 45 and 60 before formatting.
    leftAxis.setLabelCount(5, true)
    leftAxis.textColor = 0xFF818181.toInt() // Grey labels
    leftAxis.textSize = 12f // Label size
    leftAxis.typeface = ResourcesCompat.getFont(chart.context, R.font.poppins_medium)

    leftAxis.valueFormatter = ClaimsYAxisValueFormatter(isPercent)

    // Configure the right Y-Axis (end)
    chart.axisRight.isEnabled = false

    // General chart properties
    chart.description.isEnabled = false

    chart.setExtraBottomOffset(5f) // Extra bottom padding
    chart.legend.isEnabled = false

    val lineDataList = ArrayList<Entry>()

    // Points are shifted by half a step to sit between the centered axis labels
    values.forEachIndexed { index, item -> lineDataList.add(Entry(index + 0.5f, item.toFloat()),) }

    var set1: LineDataSet

      log("ChartUtil hasData false")
      set1 = LineDataSet(lineDataList, "")

      set1.setDrawCircles(true) // Draw data point circles
      set1.setDrawValues(false) // Remove data point values
      set1.enableDashedLine(10f, 0f, 0f)
      set1.enableDashedHighlightLine(10f, 0f, 0f)
      set1.color = 0xFF5995FF.toInt()
      set1.setCircleColor(0xFFED1B36.toInt())
      set1.lineWidth = 2f
      // Smaller points shrink both the circle and its hole, so the ring stays 2 wide.
      set1.circleRadius = if (showSmallerPoints) 4f else 5f
      set1.setCircleHoleRadius(if (showSmallerPoints) 2f else 3f)
      set1.setDrawCircleHole(true)
      set1.valueTextSize = 10f
      set1.setDrawFilled(true)
      set1.formLineWidth = 5f
      set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
      set1.formSize = 5f

      set1.fillColor = android.graphics.Color.WHITE

      val dataSets = ArrayList<ILineDataSet>()
      dataSets.add(set1) // add the data sets

      // create a data object with the data sets
      val data = LineData(dataSets)

      // Assigning data replaces whatever data set the chart held, and the invalidate call
      // afterwards redraws it.
      chart.data = data

      chart.invalidate() // refresh
  }

  // Rounds up to the next value of the leading digit, e.g. 342 -> 400
  fun getRoundOf(num: Long): Long {
    // The loop counts digits in power and leaves the leading digit in rem: 57 ends with rem 5 and
    // power 2, giving 60. An already round 100 still becomes 200, and zero or negative input
    // returns 0 because 10^-1 truncates to 0.
    var power: Long = 0

    var rem: Long = 0
    var n = num
    while (n > 0) {
      rem = n % 10
      n /= 10
      power += 1
    }

    return (rem + 1) * 10.0.pow((power - 1).toDouble()).toInt()
  }

  /**
   * Keeps only the two largest units, days with hours or hours with minutes; minutes shown alone
   * get a leading space.
   */
  fun getDuration(millis: Long): String {
    val day = millis / 1.days.toInt(DurationUnit.MILLISECONDS)
    val hour = millis / 1.hours.toInt(DurationUnit.MILLISECONDS) % 24
    val min = millis / 1.minutes.toInt(DurationUnit.MILLISECONDS) % 60

    val dayText =
        if (day > 0) "$day day${day.ifPlural()}" else ""
    val hourText =
        if (hour > 0) " $hour hour${hour.ifPlural()}" else ""
    val minText = if (min > 0) " $min min${min.ifPlural()}" else ""

    var result =
        if (day > 0) "$dayText$hourText" else if (hour > 0) "$hourText$minText" else if (min >= 0) " $min min${min.ifPlural()}" else ""
    result = if (result.isEmpty()) "0 mins" else result
    return result
  }

  /**
   * Compact form for axis labels with the same choice of units: 5,400,000 ms is 1 hour and 30
   * minutes, so it gives "1hr30min", and anything under a minute gives "0mins".
   */
  fun getBarLabelDuration(millis: Long): String {
    val day = millis / 1.days.toInt(DurationUnit.MILLISECONDS)
    val hour = millis / 1.hours.toInt(DurationUnit.MILLISECONDS) % 24
    val min = millis / 1.minutes.toInt(DurationUnit.MILLISECONDS) % 60

    val dayText =
        if (day > 0) "${day}day" else ""
    val hourText =
        if (hour > 0) "${hour}hr" else ""
    val minText = if (min > 0) "${min}min" else ""

    var result =
        if (day > 0) "$dayText$hourText" else if (hour > 0) "$hourText$minText" else if (min > 0) minText else ""
    result = if (result.isEmpty()) "0mins" else result
    return result
  }
}
