/*
 * Binds course content items into list rows, each with an icon, duration, date or question count,
 * description, subject, title, chapter and course info, and a progress bar. The owner fills the
 * adapter with setList or extends it with updateList, passing progress entries that getProgress
 * matches to each item during binding. onBindViewHolder picks what a row shows from the item's
 * type string. It highlights the row whose id equals selectedContentId, and taps on any other row
 * go to onItemClicked.
 */
package com.evvero.master.ui.activity.white.digital

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.screens.classes.ClassUtil
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.model.chapterContents.ContentsItem
import com.caldevio.sdk.model.chapterContents.ContentsProgressItem
import java.util.Locale

class ContentAdapter(
    val fragment: DescriptionFragment,
    val onItemClicked: ((ContentsItem) -> Unit)
) :
    RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    var progressList: ArrayList<ContentsProgressItem> = arrayListOf()
    /**
     * Filled lazily from the package_name preference on first bind if still null, then reused for
     * every row.
     */
    var courseName: String? = null
    var subjectName: String? = null
    private var list: ArrayList<ContentsItem> = arrayListOf()
    /**
     * Compared with each item's contentId as text to decide the highlight and whether a tap is
     * ignored.
     */
    var selectedContentId: String? = null
    /**
     * Background of the selected row; every other row gets white.
     */
    var selectedColor: Int = Color.parseColor("#edf0f4")

    /**
     * Replaces the items with a copy of the given list and redraws everything; a null progress
     * list keeps the previous progress entries.
     */
    fun setList(list: List<ContentsItem>, progressList: List<ContentsProgressItem>?) {
        this.list = ArrayList(list)
        progressList?.let { this.progressList = ArrayList(it) }
        notifyDataSetChanged()
    }

    /**
     * Appends items for paging: with 10 rows and 5 new ones, positions 10 to 14 are reported
     * inserted, so existing rows are not rebound.
     */
    fun updateList(list: List<ContentsItem>, progressList: List<ContentsProgressItem>?) {
        val itemCount = this.list.size
        this.list.addAll(list)
        progressList?.let { this.progressList.addAll(it) }
        notifyItemRangeInserted(itemCount, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_description_content, parent, false)


        return ContentViewHolder(layout)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = list[position]
        // A null result makes the seek bar show 0.
        val progress = item.getProgress(progressList)

        // A missing duration counts as 0, which hides the time label.
        val durationInMin = item.durationInMin ?: 0
        val event = item.event
        val time = event?.scheduledStartTime
        val separator = " • "

        // The background is set on both paths because holders are recycled and would otherwise
        // keep an old highlight.
        if (item.contentId.toString() == selectedContentId) {
            holder.itemView.setBackgroundColor(selectedColor)
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }

        holder.itemView.setOnClickListener {

            // Tapping the already selected row does nothing.
            if (item.contentId.toString() == this.selectedContentId)
                return@setOnClickListener
            onItemClicked(item)

        }

        // Test and document rows clear this, so they never show a description.
        var description: String? = item.description

        // Each branch sets visibility on every path because recycled holders may carry a previous
        // row's state; a type not listed here leaves the icon, time and date views as last bound.
        item.type?.let {
            when (it) {
                "ClientLectureContent" -> {
                    holder.iconIV.setImageResource(R.drawable.icon_resumable_lecture)
                    // The separator is appended only when a date follows: 45 minutes with a start
                    // time gives "45 Mins • " ahead of the date label.
                    holder.timeTV.text = when (durationInMin) {
                        0 -> "".also { holder.timeTV.visibility = View.GONE }
                        else -> {
                            holder.timeTV.visibility = View.VISIBLE
                            "$durationInMin Mins${if (time == null) "" else separator}"
                        }
                    }

                    holder.dateTV.text = when (time) {
                        null -> "".also { holder.dateTV.visibility = View.GONE }
                        else -> {
                            holder.dateTV.visibility = View.VISIBLE
                            DateUtils.getFullDate(time)
                        }
                    }
                    val drawable = ContextCompat.getDrawable(
                        holder.dateTV.context,
                        R.drawable.icon_resumable_calendar
                    )
                    holder.dateTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                "ClientTestContent" -> {
                    holder.iconIV.setImageResource(R.drawable.icon_test)
                    // Here the separator depends on a question count following, since a test row
                    // shows that count in the date label.
                    holder.timeTV.text = when (durationInMin) {
                        0 -> "".also { holder.timeTV.visibility = View.GONE }
                        else -> {
                            holder.timeTV.visibility = View.VISIBLE
                            "$durationInMin Mins${if (item.totalQuestions == null) "" else separator}"
                        }
                    }

                    holder.dateTV.visibility = View.VISIBLE
                    val drawable = ContextCompat.getDrawable(
                        holder.dateTV.context,
                        R.drawable.icon_no_of_questions
                    )
                    holder.dateTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    // For 20 questions the label reads "20 Q's"; a null count blanks and hides it.
                    holder.dateTV.text = item.totalQuestions?.let {
                        holder.dateTV.visibility = View.VISIBLE
                        "${item.totalQuestions} Q's"
                    } ?: "".also { holder.dateTV.visibility = View.GONE }
                    description = null
                }
                "ClientVideoContent" -> {
                    holder.iconIV.setImageResource(R.drawable.icon_resumable_video)
                    holder.timeTV.text = when (durationInMin) {
                        0 -> "".also { holder.timeTV.visibility = View.GONE }
                        else -> {
                            holder.timeTV.visibility = View.VISIBLE
                            "$durationInMin Mins"
                        }
                    }

                    // Video rows show the duration only.
                    holder.dateTV.visibility = View.GONE
                }
                "ClientInteractiveSessionContent" -> {
                    holder.iconIV.setImageResource(R.drawable.icon_resumable_lecture)
                    holder.timeTV.text = when (durationInMin) {
                        0 -> "".also { holder.timeTV.visibility = View.GONE }
                        else -> {
                            holder.timeTV.visibility = View.VISIBLE
                            "$durationInMin Mins${if (time == null) "" else separator}"
                        }
                    }

                    holder.dateTV.text = when (time) {
                        null -> "".also { holder.dateTV.visibility = View.GONE }
                        else -> {
                            holder.dateTV.visibility = View.VISIBLE
                            DateUtils.getFullDate(time)
                        }
                    }
                    val drawable = ContextCompat.getDrawable(
                        holder.dateTV.context,
                        R.drawable.icon_resumable_calendar
                    )
                    holder.dateTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                "ClientDocumentContent" -> {
                    holder.iconIV.setImageResource(R.drawable.icon_resumable_material)
                    // Document rows show no time, date or description.
                    holder.timeTV.visibility = View.GONE
                    holder.dateTV.visibility = View.GONE
                    description = null
                }
            }
        }

        // Empty and null descriptions are both hidden.
        if (description.isNullOrEmpty()) holder.descriptionTV.visibility = View.GONE
        else {
            holder.descriptionTV.text = description
            holder.descriptionTV.visibility = View.VISIBLE
        }


        // The subject name comes from the adapter, not the item, so every row with a subject id
        // shows the same subject; the English locale keeps upper-casing independent of the device
        // language.
        if (item.subjectId != null) {
            holder.subjectTV.text = subjectName?.uppercase(Locale.ENGLISH)
            holder.subjectTV.setTextColor(ClassUtil.getResumeClassSubjectColor(subjectName?.lowercase()))
        } else {
            holder.subjectTV.text = ""
        }
        holder.titleTV.text = item.name

        // Read from preferences only while the field is null, so usually once for all rows.
        if (courseName == null) {
            courseName = PreferencesUtils.getInstance(holder.infoTV.context).getStringPreference(
                "package_name"
            )
        }
        // Shows the chapter and course names joined by the UiUtils dot separator.
        holder.infoTV.text =
            UiUtils.getDotSeparatedString(arrayListOf<String?>(item.chapterName, courseName))

        holder.seekBar.progress = progress?.percentCompleted?.toInt() ?: 0
    }


    /**
     * Looks up each row's views once at creation, so binding avoids repeated findViewById calls.
     */
    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val iconIV: ImageView = itemView.findViewById(R.id.iconIV)
        val seekBar: SeekBar = itemView.findViewById(R.id.seekBar)
        val subjectTV: TextView = itemView.findViewById(R.id.subjectTV)
        val titleTV: TextView = itemView.findViewById(R.id.titleTV)
        val descriptionTV: TextView = itemView.findViewById(com.caldevio.R.id.descriptionTV)
        val infoTV: TextView = itemView.findViewById(R.id.infoTV)
        val timeTV: TextView = itemView.findViewById(R.id.timeTV)
        val dateTV: TextView = itemView.findViewById(R.id.dateTV)

    }
}
