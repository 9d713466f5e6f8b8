/*
 * Shows sub-topic report rows in a RecyclerView, binding each SubTopicReport through the shared
 * ChapterViewHolder. Assigning list replaces the data and redraws every row. Each bound row has
 * setShowBg(false) applied and its arrow hidden.
 */
package com.evvero.master.data.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldevio.sdk.model.test.reports.chapters.SubTopicReport

class TestReportsSubTopicAdapter : RecyclerView.Adapter<ChapterViewHolder>() {
    var list: List<SubTopicReport>? = arrayListOf()
    @SuppressLint("NotifyDataSetChanged")
    get() = field
    set(v) {
        // A null assignment is ignored, so the previous rows stay on screen.
        if(v == null) {
            return
            }
            field = v
            notifyDataSetChanged()
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
            return ChapterViewHolder.getInstance(parent)
            }

            override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
                val subTopicReport = list?.get(position)
                holder.apply {
                    showBg = false
                    bindSubTopic(subTopicReport)
                    arrowImageView.visibility=View.GONE
                }
            }

            /**
             * Reports zero rows while list is null.
             */
            override fun getItemCount() = list?.size ?:0

            }
