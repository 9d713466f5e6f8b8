/*
 * Displays a list of topic reports, each row bound through a ChapterViewHolder and carrying its
 * own nested list of sub-topic reports, shown by a new TestReportsSubTopicAdapter.
 */
package com.evvero.master.data.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldevio.sdk.model.test.reports.chapters.TopicReport

class TestReportsTopicAdapter : RecyclerView.Adapter<ChapterViewHolder>() {

    var list: List<TopicReport>? = ArrayList<TopicReport>()
        set(value) {
            when {
                // Assigning null is ignored, so the previous list and the rows already shown stay
                // in place.
                value == null -> return
                else -> {
                    field = value
                    notifyDataSetChanged()
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder.getInstance(parent)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val data = list?.get(position)
        holder.bindTopic(data)
        val recyclerView = holder.chaptersRecyclerView
        // Each bind installs a new layout manager and sub-topic adapter, so a recycled row never
        // keeps the sub-topics of the topic it showed before.
        recyclerView.layoutManager = LinearLayoutManager(holder.chaptersRecyclerView.context)
        val adapter = TestReportsSubTopicAdapter()
        adapter.list = data?.subTopicReports
        recyclerView.adapter = adapter
        // Toggles the sub-topic list: opens it when hidden, closes it when shown
        holder.root.setOnClickListener {
            holder.open(recyclerView.visibility!=View.VISIBLE)
        }
    }

    override fun getItemCount() = list?.size ?: 0
}
