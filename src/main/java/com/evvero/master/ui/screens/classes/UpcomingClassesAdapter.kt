/*
 * Shows upcoming classes in a RecyclerView, one row per Classes item, using the
 * item_upcoming_classes layout. Data comes in through the list setter or add(). onBindViewHolder
 * hands each item to the holder's bind(), which fills the subject, status, content info and
 * teacher name, and then wires the row click to onItemClicked. The course id is read once from
 * preferences at construction and shared by every bind. It goes into RescheduleItem.fromClass, so
 * rescheduleAction can decide whether to show the reschedule icon and attach its feature.
 */
package com.evvero.master.ui.screens.classes

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelnovia.parentapp.utils.RescheduleItem
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.RescheduleAction
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.model.classes.Classes

class UpcomingClassesAdapter(
    val context: Context,
    val rescheduleAction: RescheduleAction?,
    var onItemClicked: (Classes) -> Unit,
) : RecyclerView.Adapter<UpcomingClassesAdapter.UpcomingClassViewHolder>() {

    /**
     * Setting a new list redraws every row; appending through add() notifies only the new range.
     */
    var list: ArrayList<Classes> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedCourseId: String = "";

    init {
        // Read only once, in init, so a course id changed in preferences after the adapter is
        // built is not seen by later binds.
        selectedCourseId = PreferencesUtils.getInstance(context).getStringPreference("course_id")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingClassViewHolder {
        return UpcomingClassViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_upcoming_classes, parent, false)
        )
    }

    override fun onBindViewHolder(holder: UpcomingClassViewHolder, position: Int) {
        list[position].also {
            holder.bind(it)
            // The listener captures this row's item, so a recycled holder is re-wired to its new
            // item on every bind.
            holder.view.setOnClickListener { _ -> onItemClicked(it) }
            holder.rescheduleIV.visibility = View.GONE
            holder.rescheduleIV.setOnClickListener(null)
            if (it == null) return@also
            val item = RescheduleItem.fromClass(it, selectedCourseId)
            // With a null rescheduleAction the safe call yields null, which is not true, so the
            // icon is made visible only when an action exists and approves the item.
            if (rescheduleAction?.shouldDisplayRescheduleIcon(item) == true) {
                log(this@UpcomingClassesAdapter, "shouldDisplayRescheduleIcon ${item.scheduledStartTime} ${item.scheduledEndTime}")
                holder.rescheduleIV.visibility = View.VISIBLE
                rescheduleAction.addRescheduleFeature(holder.rescheduleIV, item)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class UpcomingClassViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val subjectTV: TextView = view.findViewById(R.id.subjectTV)
        val statusTV: TextView = view.findViewById(R.id.statusTV)
        val liveIV: ImageView = view.findViewById(com.caldevio.R.id.liveIV)
        val contentTitleTV: TextView = view.findViewById(R.id.contentTitleTV)
        val contentInfoTV: TextView = view.findViewById(R.id.contentInfoTV)
        val teacherNameTV: TextView = view.findViewById(R.id.teacherNameTV)
        val rescheduleIV: ImageView = view.findViewById(R.id.rescheduleIV)

        fun bind(classes: Classes?) {
            contentTitleTV.text = classes?.content?.name

            subjectTV.text = classes?.subject?.name
            subjectTV.backgroundTintList = ColorStateList.valueOf(
               ClassUtil.getColorOfSubject(classes?.subject?.name)
            )
            // Lowercased only for this comparison, so a status such as "Started" also shows Join
            // and the live indicator.
            var eventStatus = classes?.content?.event?.status?.lowercase()
            if (eventStatus == "started") {
                statusTV.text = "Join"
                statusTV.setTextColor(ClassUtil.upcomingText)
                statusTV.setBackgroundResource(0)
                statusTV.setBackgroundTintList(null);
                liveIV.visibility = View.VISIBLE
            } else {
                liveIV.visibility = View.GONE
                var text = classes?.content?.event?.status
                // Status mapping: "not-started" shows as "Upcoming"; otherwise a subStatus of
                // "only-teacher-joined" shows "No Show from Student"; any other status is shown as
                // is with its first character uppercased, so "completed" becomes "Completed".
                if (text == "not-started") {
                    text = "upcoming"
                } else if (classes?.content?.event?.subStatus.equals("only-teacher-joined")) {
                    text = "No Show from Student"
                } else {
                    text = classes?.content?.event?.status
                }
                statusTV.text = text?.replaceFirstChar { it.uppercase() }
                statusTV.setBackgroundResource(R.drawable.blue_fill_5)
                statusTV.setTextColor(ClassUtil.getColorOfStatusText(text))
                statusTV.backgroundTintList = ColorStateList.valueOf(ClassUtil.getColorOfStatusBg(text))
            }
            // This runs after both branches, so the tint left on statusTV always comes from the
            // raw event status, not from the mapped text.
            statusTV.backgroundTintList = ColorStateList.valueOf(ClassUtil.getColorOfStatusBg(classes?.content?.event?.status))

            // Joins the content id, the full date and a time range with dots. The date and time
            // parts are null when there is no scheduled start, and the " - end" part is dropped
            // when there is no scheduled end, so a class with a start but no end shows only its
            // start time.
            contentInfoTV.text = UiUtils.getDotSeparatedString(
                arrayListOf(
                    UiUtils.getNumberWithText("ID:", classes?.content?.contentId),
                    classes?.content?.event?.scheduledStartTime?.let { DateUtils.getFullDate(classes?.content?.event?.scheduledStartTime!!) },
                    classes?.content?.event?.scheduledStartTime?.let {
                        (DateUtils.getOnlyTime(classes?.content?.event?.scheduledStartTime!!) + (classes?.content?.event?.scheduledEndTime?.let { " - " + DateUtils.getOnlyTime(classes?.content?.event?.scheduledEndTime!!) }
                            ?: ""))
                    },
                )
            )
            teacherNameTV.text = classes?.content?.teacher?.name
        }

    }

    /**
     * startPos is the size before appending, so with 5 rows and 3 new items the notifications
     * start at position 5 and cover 3 positions.
     */
    fun add(classes: List<Classes>) {
        val startPos = list.size
        list.addAll(classes)
        notifyItemRangeInserted(startPos, classes.size)
        notifyItemRangeChanged(startPos, classes.size)
    }
}
