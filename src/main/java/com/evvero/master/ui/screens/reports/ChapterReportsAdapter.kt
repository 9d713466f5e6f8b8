/*
 * Lists chapter or topic report rows, each showing attempted-over-total tests and a colored
 * completion percent. The two extension functions at the end turn ChapterData or TopicData into
 * ReportItem values, numbered by list position. Those items are assigned through the list setter,
 * and tapping a row returns its ReportItem to onItemClicked.
 */
package com.evvero.master.ui.screens.reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.utils.ifPlural

import com.caldevio.sdk.model.reports.ChapterData
import com.caldevio.sdk.model.reports.TopicData

class ChapterReportsAdapter(
    val fragment: Fragment,
    val onItemClicked: (ReportItem) -> Unit
) :
    RecyclerView.Adapter<ChapterReportsAdapter.ChapterReportsViewHolder>() {

    var list = listOf<ReportItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ChapterReportsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleTV: TextView = view.findViewById(R.id.titleTV)
        val attemptedTV: TextView = view.findViewById(R.id.attemptedTV)
        val percentTV: TextView = view.findViewById(R.id.percentTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterReportsViewHolder {
        return ChapterReportsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_performance_reports_chapter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChapterReportsViewHolder, position: Int) {
        val item = list[position]

        holder.titleTV.text = item.title
        // The plural suffix comes from ifPlural on total; a null total adds no suffix.
        holder.attemptedTV.text =
            "${item.completed}/${item.total} test${item.total?.ifPlural() ?: ""} attempted"

        // A missing completed count counts as 0 and a missing total as 1; for example, 3 of 8
        // gives 37.5, which shows as 37% and is colored from 37.
        val percent = ((item.completed?.toFloat() ?: 0f) / (item.total ?: 1) * 100)
        holder.percentTV.setTextColor(
            ReportUtil.getPercentColor(percent.toLong())
        )
        holder.percentTV.text = "${percent.toInt()}%"

        holder.itemView.setOnClickListener {
            onItemClicked(item)
        }
    }
}

/**
 * Prefixes each chapter title with its sequence number, if any, so seqNo 2 and title Motion give
 * "2. Motion". The prefix is written into the chapter object itself, not only into the
 * ReportItem, and the item id is the row index starting at 0.
 */
fun List<ChapterData>.fromChapterDataToChapterReportItems() = mapIndexed { index, chapterData ->
    chapterData.chapter?.title = chapterData.chapter?.seqNo?.let { "$it. " }.orEmpty() + chapterData.chapter?.title
    ReportItem(index, chapterData.chapter?.title.orEmpty(), chapterData.completedCount, chapterData.totalCount)
}

/**
 * Topic titles are used unchanged, with no sequence prefix, and the id is the row index.
 */
fun List<TopicData>.fromTopicDataToChapterReportItems() = mapIndexed { index, topicData ->
    ReportItem(index, topicData.topic?.title.orEmpty(), topicData.completedCount, topicData.totalCount)
}
