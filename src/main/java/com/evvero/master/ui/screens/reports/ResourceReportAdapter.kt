/*
 * Turns per-chapter or per-topic time reports into display rows and shows them in a RecyclerView.
 * The two list extensions build ResourceItem values whose fields are already strings: getDuration
 * supplies the time, and each resource column is written as completed/total. As a result, the
 * adapter only copies text into views. Callers assign the built list to list, which rebinds every
 * row, and taps return through onItemClicked with the bound item.
 */
package com.evvero.master.ui.screens.reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.caldevio.sdk.model.reports.ChapterTimeData
import com.caldevio.sdk.model.reports.TopicTimeData
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class ResourceReportAdapter(
    val fragment: Fragment,
    val onItemClicked: (ResourceItem) -> Unit = {},
) : RecyclerView.Adapter<ResourceReportAdapter.ResourceViewHolder>() {

    // Each assignment redraws all rows through notifyDataSetChanged rather than reporting
    // item-level changes.
    var list = emptyList<ResourceItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ResourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTV: TextView = view.findViewById(R.id.titleTV)
        val timeSpentTV: TextView = view.findViewById(R.id.timeSpentTV)
        val videoTV: TextView = view.findViewById(R.id.videoTV)
        val lecturesTV: TextView = view.findViewById(R.id.lecturesTV)
        val materialsTV: TextView = view.findViewById(R.id.materialsTV)
        val testTV: TextView = view.findViewById(R.id.testTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_resource_report, parent, false)
        return ResourceViewHolder(view)
    }

    override fun getItemCount() = list.size

    // A new click listener is set on every bind, so a recycled holder reports the item it
    // currently shows, not an earlier one.
    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        val item = list[position]
        holder.titleTV.text = item.title
        holder.timeSpentTV.text = item.timeSpent
        holder.videoTV.text = item.videosCount
        holder.lecturesTV.text = item.lecturesCount
        holder.materialsTV.text = item.materialsCount
        holder.testTV.text = item.testsCount
        holder.itemView.setOnClickListener {
            onItemClicked(item)
        }
    }

    companion object {
        /**
         * Formats milliseconds as at most two units: days then hours, hours then minutes, or
         * minutes alone. Anything under a minute, including zero or negative input, gives "0mins".
         * For 93,900,000 ms, days is 1, hours is 26 % 24 = 2 and minutes is 1565 % 60 = 5, so the
         * result is "1day 2hr" and the minutes are dropped.
         */
        fun getDuration(millis: Long): String {
            val days = millis / (1.days.toInt(DurationUnit.MILLISECONDS))
            // The modulo keeps only what is left after whole days, and for minutes only what is
            // left after whole hours.
            val hrs = millis / (1.hours.toInt(DurationUnit.MILLISECONDS)) % 24
            val min = millis / (1.minutes.toInt(DurationUnit.MILLISECONDS)) % 60
            var res = ""
            if (days > 0) {
                res += "${days}day"
                if (hrs > 0) {
                    res += " ${hrs}hr"
                }
            } else if (hrs > 0) {
                res += "${hrs}hr"
                if (min > 0) {
                    res += " ${min}min"
                }
            } else if (min > 0) {
                res += "${min}min"
            }
            if (res.isEmpty()) {
                res = "0mins"
            }
            return res
        }
    }
}

/**
 * Each chapter becomes one row titled with its sequence number and title. position is the index in
 * this list, and a missing total time counts as 0, which formats as "0mins". A chapter with 3 of
 * 10 videos done shows "3/10" in the video column.
 */
fun List<ChapterTimeData>.fromChapterTimeDataToResourceItem(): ArrayList<ResourceItem> {
    return mapIndexed { index, item ->
        val title = item.chapter?.seqNo?.let { "$it. " }.orEmpty() + (item.chapter?.title ?: "")
        val videoCount = "${item.completedVideos}/${item.totalVideos}"
        val lectureCount = "${item.completedLectures}/${item.totalLectures}"
        val materialCount = "${item.completedDocuments}/${item.totalDocuments}"
        val testCount = "${item.completedTests}/${item.totalTests}"
        val duration = ResourceReportAdapter.getDuration(item.totalTimeSpent ?: 0L)
        ResourceItem(
            id = index,
            title = title,
            timeSpent = duration,
            videosCount = videoCount,
            lecturesCount = lectureCount,
            materialsCount = materialCount,
            testsCount = testCount
        )
    }.toCollection(ArrayList())
}

/**
 * Same mapping as for chapters, but the title is only the topic title, or empty when there is no
 * topic.
 */
fun List<TopicTimeData>.fromTopicTimeDataToResourceItem(): ArrayList<ResourceItem> {
    return mapIndexed { index, item ->
        val title = item.topic?.title ?: ""
        val videoCount = "${item.completedVideos}/${item.totalVideos}"
        val lectureCount = "${item.completedLectures}/${item.totalLectures}"
        val materialCount = "${item.completedDocuments}/${item.totalDocuments}"
        val testCount = "${item.completedTests}/${item.totalTests}"
        val duration = ResourceReportAdapter.getDuration(item.totalTimeSpent ?: 0L)
        ResourceItem(
            id = index,
            title = title,
            timeSpent = duration,
            videosCount = videoCount,
            lecturesCount = lectureCount,
            materialsCount = materialCount,
            testsCount = testCount
        )
    }.toCollection(ArrayList())
}
