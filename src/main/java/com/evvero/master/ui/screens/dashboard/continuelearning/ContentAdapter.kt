/*
 * Binds resumable learning items into RecyclerView rows. Each ContentData pairs a Content with its
 * Progress. onBindViewHolder uses the content type string to choose the icon, duration, date and
 * description, then fills in the subject, title, chapter, course and progress bar. A tap sends
 * interactive sessions from the checked provider to the owning fragment and sends everything else
 * to the detail screen. The list is shared mutable state: replacing it, appending to it or
 * removing an item all notify the adapter so the rows redraw.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ui.screens.classes.ClassUtil
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.model.resumableContent.Content

import java.util.ArrayList
import java.util.Locale

class ContentAdapter(val fragment: ContinueLearningFragment) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {
    /**
     * Assigning a new list swaps the backing reference and redraws every row, but changing the
     * list in place without notifying leaves the rows stale.
     */
    var list = ArrayList<ContentData>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onClick: (Content) -> Unit = { }

    /**
     * A null argument is ignored. Otherwise the items are appended after the current ones and all
     * rows redraw.
     */
    fun addAll(contents: List<ContentData>?) {
        if(contents==null) return
        list.addAll(contents)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resumable_content, parent, false)
        return ContentViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val data = list[position]
        val item = data.content
        // Missing content or a missing duration gives 0, which hides the time label below.
        val timeInSec = item.content?.durationInSec ?: 0
        val time = item.content?.event?.scheduledStartTime
        var description: String? = item.content?.description
        when(item.content?.type) {
            "ClientDocumentContent" -> {
                holder.iconIV.setImageResource(R.drawable.icon_resumable_material)
                holder.timeTV.visibility = View.GONE
                holder.dateTV.visibility = View.GONE
                // Documents never show a description, so this null hides descriptionTV below.
                description = null
            }
            "ClientVideoContent" -> {
                holder.iconIV.setImageResource(R.drawable.icon_resumable_video)
                holder.timeTV.visibility = if (timeInSec == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Minutes use integer division, so 150 seconds shows "2 Mins" and anything from 1
                // to 59 seconds shows "0 Mins" while staying visible.
                holder.timeTV.text = if (timeInSec == 0) "" else "${timeInSec /60} Mins"
                holder.dateTV.visibility = View.GONE
            }
            "ClientInteractiveSessionContent", "ClientLectureContent" -> {
                holder.iconIV.setImageResource(R.drawable.icon_resumable_lecture)
                holder.timeTV.visibility = if (timeInSec == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The bullet separator is added only when a scheduled date follows, so 3600
                // seconds with a date gives "60 Mins • " followed by the text in dateTV.
                holder.timeTV.text = if (timeInSec == 0) "" else "${timeInSec /60} Mins${if (time == null) "" else " \u2022 "}"
                holder.dateTV.visibility = if (time == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                holder.dateTV.text = if (time == null) "" else DateUtils.getFullDate(
                    time
                )
            }
        }
        // Both branches set visibility because holders are recycled and may still carry the state
        // of an earlier row.
        if (description.isNullOrEmpty()) {
            holder.descriptionTV.visibility = View.GONE
        } else {
            holder.descriptionTV.text = description
            holder.descriptionTV.visibility = View.VISIBLE
        }
        // The subject is shown upper-cased in the English locale, while the colour lookup uses the
        // name lower-cased in the default locale.
        holder.subjectTV.text = item.subject?.name?.uppercase(Locale.ENGLISH)
        holder.subjectTV.setTextColor(ClassUtil.getResumeClassSubjectColor(item.subject?.name?.lowercase()))
        holder.titleTV.text = item.content?.name

        holder.infoTV.text = UiUtils.getDotSeparatedString(arrayListOf(item.content?.chapterName, item.course?.courseName))
        // The percentage is truncated to an Int, so 42.9 shows as 42, and missing progress leaves
        // the bar empty.
        holder.seekBar.progress = data.progress?.percentCompleted?.toInt() ?: 0
        holder.itemView.setOnClickListener {
            // Zoom sessions are opened by the fragment, everything else goes to the detail screen
            if(item.content?.type == "ClientInteractiveSessionContent" &&
                item.content?.provider?.equals("zoom", true) == true) {
                item.content?.let { content ->
                    fragment.onZoomItemClicked(content, item.course?.id.toString())
                }
            } else {
                NavigationUtils.gotoDetailItem(item, it.context, "Resume Content", "")
            }
        }
    }

    /**
     * The index must be within the list bounds, and later rows are rebound so that their positions
     * refresh.
     */
    fun removeItem(index: Int) {
        list.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, list.size - index)
    }

    /**
     * Each row view is looked up once when the holder is created, so binding reuses the same
     * references.
     */
    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconIV: ImageView = view.findViewById(R.id.iconIV)
        val seekBar: SeekBar = view.findViewById(R.id.seekBar)
        val subjectTV: TextView = view.findViewById(R.id.subjectTV)
        val titleTV: TextView = view.findViewById(R.id.titleTV)
        val descriptionTV: TextView = itemView.findViewById(com.caldevio.R.id.descriptionTV)
        val infoTV: TextView = view.findViewById(R.id.infoTV)
        val timeTV: TextView = view.findViewById(R.id.timeTV)
        val dateTV: TextView = view.findViewById(R.id.dateTV)
    }
}
