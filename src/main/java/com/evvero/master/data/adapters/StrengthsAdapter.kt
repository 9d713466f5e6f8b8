/*
 * Lists the names of either strong or weak chapters from one of two Chapters models. isLmsData,
 * fixed at construction, chooses which model is read: chapter when true, chaptersNew when false.
 * contentType chooses the side: 0 for strong, 1 for weak, and any other value shows no rows. Each
 * setAdapterData overload stores one model together with contentType and redraws the list. The
 * count, the binding and the holder all read the same two fields.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.caldevio.sdk.model.reports.strengths.Chapter
import com.caldevio.sdk.model.reports.strengths.StrongChapter
import com.caldevio.sdk.model.reports.strengths.WeakChapter
import com.caldevio.sdk.model.strengths.Chapters
import com.caldevio.sdk.model.strengths.StrongItem
import com.caldevio.sdk.model.strengths.WeakItem

class StrengthsAdapter(val isLmsData : Boolean) : RecyclerView.Adapter<StrengthsAdapter.StrengthViewHolder>() {
    var contentType: Int = 0
    var chapter: Chapters? = null
    var chaptersNew: com.caldevio.sdk.model.reports.strengths.Chapters? =
        null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrengthViewHolder {
        return StrengthViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_strengths, parent, false)
        )
    }

    /**
     * For example, with isLmsData true, contentType 1 and four weak items, this returns 4. A
     * missing model or missing list gives 0.
     */
    override fun getItemCount(): Int {
        return if (contentType == 0) {
            if(isLmsData)
                chapter?.strong?.size ?: 0
            else
                chaptersNew?.strongChapters?.size ?: 0
        } else  {
            if (contentType == 1) {
                if(isLmsData)
                    chapter?.weak?.size ?: 0
                else
                    chaptersNew?.weakChapters?.size ?: 0
            }
            else{
                0
            }
        }
    }

    override fun onBindViewHolder(holder: StrengthViewHolder, position: Int) {
        if(isLmsData)
            holder.bind(chapter, position)
        else
            holder.bind(chaptersNew, position)

    }

    fun setAdapterData(chapters: Chapters, contentType: Int) {
        this.contentType = contentType
        this.chapter = chapters
        notifyDataSetChanged()
    }

    fun setAdapterData(chaptersNew: com.caldevio.sdk.model.reports.strengths.Chapters, contentType: Int) {
        this.contentType = contentType
        this.chaptersNew = chaptersNew
        notifyDataSetChanged()
    }

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * An inner class, so bind can read the adapter's current contentType.
     */
    inner class StrengthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStrength: TextView = itemView.findViewById(R.id.tvStrength)

        /**
         * Any non-zero contentType reads the weak list here. Values other than 0 and 1 never reach
         * this method because the count is then 0.
         */
        fun bind(item: Chapters?, position: Int) {
            item?.let {
                if (contentType == 0) {
                    tvStrength.text = item.strong?.get(position)?.name
                } else {
                    tvStrength.text = item.weak?.get(position)?.name

                }
            }
        }
        /**
         * In this model each entry wraps its chapter, so the name is read one level deeper.
         */
        fun bind(item: com.caldevio.sdk.model.reports.strengths.Chapters?, position: Int) {
            item?.let {
                if (contentType == 0) {
                    tvStrength.text = item.strongChapters?.get(position)?.chapter?.name
                } else {
                    tvStrength.text = item.weakChapters?.get(position)?.chapter?.name

                }
            }
        }

    }
}
