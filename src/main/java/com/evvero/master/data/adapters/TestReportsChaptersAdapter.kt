/*
 * Lists the chapters of a test report, and each row holds a nested list of that chapter's topic
 * reports. Every bind builds a fresh LinearLayoutManager and TestReportsTopicAdapter for the row,
 * so a recycled row never keeps another chapter's topics. Tapping a row asks the holder to show or
 * hide the nested list.
 */
package com.evvero.master.data.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldevio.sdk.model.test.reports.chapters.Chapter

class TestReportsChaptersAdapter : RecyclerView.Adapter<ChapterViewHolder>() {


    var list: List<Chapter?>? = ArrayList<Chapter>()
        set(value) {
            // A null assignment is ignored, and the current chapters stay.
            value ?: return
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder.getInstance(parent)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = list?.get(position)
        val chaptersRecyclerView = holder.chaptersRecyclerView
        chaptersRecyclerView.layoutManager = LinearLayoutManager(holder.chaptersRecyclerView.context)
        val adapter = TestReportsTopicAdapter()
        adapter.list = chapter?.topicReports
        chaptersRecyclerView.adapter = adapter
        holder.bindChapter(chapter)
        holder.root.setOnClickListener {
            // Passes true while the nested list is not visible, so each tap asks for the opposite
            // of the current state.
            holder.open(chaptersRecyclerView.visibility != View.VISIBLE)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return list?.size ?: 0
    }
}
