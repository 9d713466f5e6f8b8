/*
 * Binds a list of past class sessions into rows that show subject, title, status label, scheduled
 * date and time, play or recording-pending icons, a feedback icon and an expandable block of tutor
 * details. The adapter owns the backing list and per-adapter callbacks and passes them into each
 * row on bind. The view holder works out every visual state from the class's event status,
 * sub-status, catch-up status and feedback. Rows are recycled, so each bind resets every toggled
 * view state before applying the new one. An optional reschedule action can add a reschedule icon
 * per row.
 */
package com.evvero.master.ui.screens.classes

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnovia.parentapp.utils.RescheduleItem
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.FeedbackCalendarListener
import com.evvero.master.ui.screens.feedback.FeedbackEventUtil
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.RescheduleAction
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.model.classes.Classes
import java.util.Locale

class CompletedClassesAdapter(
    context: Context,
    val rescheduleAction: RescheduleAction?,
    val mFeedbackCalendarListener: FeedbackCalendarListener,
    var onItemClicked: (Classes?) -> Unit
) : RecyclerView.Adapter<CompletedClassesAdapter.CompletedClassViewHolder>() {

    /**
     * Assigning a new list replaces it and redraws every row; items appended through add mutate
     * this same list in place, so the setter does not run for them.
     */
    var list: ArrayList<Classes?> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedCourseId: String = ""

    init {
        // Read once when the adapter is built, from the "course_id" preference, and passed with
        // each class when building its reschedule item.
        selectedCourseId = PreferencesUtils.getInstance(context).getStringPreference("course_id")
    }

    /**
     * Handed to every holder on bind, so expanding a row can ask the host to scroll to that row's
     * position.
     */
    var scrollTo: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedClassViewHolder {
        return CompletedClassViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_completed_classes, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CompletedClassViewHolder, position: Int) {
        // Copied on each bind, so a callback assigned after construction reaches a holder the next
        // time it is bound.
        holder.scrollTo = scrollTo
        val model = list[position]
        holder.bind(model, mFeedbackCalendarListener)
        holder.view.setOnClickListener {
            onItemClicked(model)
        }
        // A null entry is still bound and still clickable, passing null to onItemClicked; only the
        // reschedule step is skipped for it.
        holder.rescheduleIV.visibility = View.GONE
        holder.rescheduleIV.setOnClickListener(null)
        model ?: return
        val rescheduleItem =
            RescheduleItem.fromClass(model, selectedCourseId)
        // The icon is made visible only when a reschedule action exists and that action says this
        // item qualifies; the action then wires the icon.
        if (rescheduleAction != null && rescheduleAction
                .shouldDisplayRescheduleIcon(rescheduleItem)
        ) {
            holder.rescheduleIV.visibility = View.VISIBLE
            rescheduleAction.addRescheduleFeature(
                holder.rescheduleIV,
                rescheduleItem
            )
        }
    }

    override fun getItemCount(): Int = list?.size ?: 0


    /**
     * Looks up every child view once at creation; bind and onClickViewMore then only change text,
     * visibility, alpha, images and constraints on these cached views.
     */
    @SuppressLint("SetTextI18n")
    class CompletedClassViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val subjectTV: TextView = view.findViewById(R.id.subjectTV)
        val statusTV: TextView = view.findViewById(R.id.statusTV)
        val contentTitleTV: TextView = view.findViewById(R.id.contentTitleTV)
        val contentInfoTV: TextView = view.findViewById(R.id.contentInfoTV)
        val playTV: TextView = view.findViewById(R.id.playTV)
        val playIV: ImageView = view.findViewById(R.id.playIV)
        val recordingIcon: ImageView = view.findViewById(R.id.recordingIcon)
        val feedbackIV: ImageView = view.findViewById(R.id.feedbackIV)
        val viewMoreInfoLL: LinearLayout = view.findViewById(R.id.viewMoreInfoLL)
        val idTV: TextView = view.findViewById(R.id.idTV)
        val teacherNameTV: TextView = view.findViewById(R.id.teacherNameTV)
        val learningObjectiveTV: TextView = view.findViewById(R.id.learningObjectiveTV)
        val viewMoreLL: LinearLayout = view.findViewById(R.id.viewMoreLL)
        val viewMoreTV: TextView = view.findViewById(R.id.viewMoreTV)
        val rescheduleIV: ImageView = view.findViewById(R.id.rescheduleIV)
        val viewMoreArrowIV: ImageView = view.findViewById(R.id.viewMoreArrowIV)
        /**
         * Replaced by the adapter on every bind and called with this row's adapter position when
         * the details block expands.
         */
        var scrollTo: (Int) -> Unit = {}

        @SuppressLint("SetTextI18n")
        fun bind(model: Classes?, mFeedbackCalendarListener: FeedbackCalendarListener) {
            val content = model?.content
            val feedback = model?.feedback
            subjectTV.text = model?.subject?.name
            contentTitleTV.text = content?.name

            // An empty default means a missing sub-status falls through to the else branches of
            // the sub-status checks below.
            val subStatus = content?.event?.subStatus ?: ""
            var status = content?.event?.status ?: ""

            // ----- BUTTONS LOGIC-----
            val statusStrings = when {
                // Checked first, so a rescheduled sub-status wins over any status; the label
                // becomes "rescheduled", shown as "Rescheduled" after capitalisation, and no media
                // buttons appear.
                content?.event?.subStatus == "rescheduled" -> {
                    status = content?.event?.subStatus ?: ""
                    ""
                }

                // Sessions that have not started show "Upcoming" with no play or recording icon.
                content?.event?.status == "not-started" -> {
                    status = "Upcoming"
                    ""
                }

                content?.event?.status == "completed" -> {
                    if (content?.event?.eventType == "interactive-session") {
                        // A non-empty catch-up status other than "completed" means the catch-up
                        // recording is not ready; a null or empty one goes to the replay-oriented
                        // branch.
                        if (content?.info?.catchUpStatus?.isNotEmpty() == true &&
                            content?.info?.catchUpStatus.toString() != "completed"
                        ) {
                            // catch-up recording is not ready yet
                            when (subStatus) {
                                "both-not-joined" -> {
                                    status = "No Show from teacher and student"
                                    "nsst"
                                }

                                "only-student-joined" -> {
                                    status = "No Show from Teacher"
                                    "nst"
                                }

                                "only-teacher-joined" -> {
                                    status = "No Show from Student"
                                    "nss"
                                }

                                else -> {
                                    // Any other sub-status keeps the raw status label, for example
                                    // "completed", unless it is one of the two dropped-early
                                    // values.
                                    if (content?.event?.subStatus.equals("student-dropped-early")) {
                                        status = "Student Dropped Early"
                                    } else if (content?.event?.subStatus.equals("teacher-dropped-early")) {
                                        status = "Teacher Dropped Early"
                                    }
                                    "recordingIsBeingPrepared"
                                }
                            }
                        } else {
                            // For example, catch-up "completed" with sub-status
                            // "teacher-dropped-early" gives label "Teacher Dropped Early" and code
                            // "replay", so play is shown; "only-student-joined" gives "No Show
                            // from Teacher" and code "nst", so all three media views are hidden.
                            when (subStatus) {
                                "only-teacher-joined" -> {
                                    status = "No Show from Student"
                                    "nss"
                                }

                                "both-not-joined" -> {
                                    status = "No Show from teacher and student"
                                    "nsst"
                                }

                                "teacher-dropped-early" -> {
                                    status = "Teacher Dropped Early"
                                    "replay"
                                }

                                "student-dropped-early" -> {
                                    status = "Student Dropped Early"
                                    "replay"
                                }

                                "only-student-joined" -> {
                                    status = "No Show from Teacher"
                                    "nst"
                                }

                                else -> "replay"
                            }
                        }
                    } else {
                        "replay"
                    }
                }

                else -> ""
            }
            // Only "replay" and "recordingIsBeingPrepared" show anything; the no-show codes and
            // the empty string all hide the play and recording views.
            when (statusStrings) {
                "replay" -> {
                    recordingIcon.visibility = View.GONE
                    playIV.visibility = View.VISIBLE
                    playTV.visibility = View.VISIBLE
                }

                "recordingIsBeingPrepared" -> {
                    recordingIcon.visibility = View.VISIBLE
                    playIV.visibility = View.GONE
                    playTV.visibility = View.GONE
                }

                else -> {
                    recordingIcon.visibility = View.GONE
                    playIV.visibility = View.GONE
                    playTV.visibility = View.GONE
                }
            }

            // Colours are looked up with the label before capitalisation, so "completed" keys the
            // colour while "Completed" is displayed.
            statusTV.text = status.replaceFirstChar { it.uppercase(Locale.ROOT) } // to uppercase first letter
            statusTV.setTextColor(ClassUtil.getColorOfStatusText(status))
            statusTV.backgroundTintList = ColorStateList.valueOf(ClassUtil.getColorOfStatusBg(status))

            // Both entries are null when there is no scheduled start; the time part is the start
            // time, followed by " - " and the end time only when an end time exists.
            contentInfoTV.text = UiUtils.getDotSeparatedString(
                arrayListOf(
                    if (content?.event?.scheduledStartTime != null)
                        DateUtils.getFullDate(content.event?.scheduledStartTime!!)
                    else null,
                    if (content?.event?.scheduledStartTime != null)
                        DateUtils.getOnlyTime(content.event?.scheduledStartTime!!) +
                                if (content.event?.scheduledEndTime != null) " - ${DateUtils.getOnlyTime(model?.content?.event?.scheduledEndTime!!)}" else ""
                    else null
                )
            )


            // Collapses the details block and reattaches the view-more strip under the feedback
            // icon, so a recycled row never keeps a previous row's expanded state.
            viewMoreInfoLL.visibility = View.GONE
            (viewMoreLL.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                R.id.feedbackIV
            viewMoreTV.text = "view more"
            viewMoreArrowIV.rotation = 0f

            // set feedback image
            feedbackIV.setImageDrawable(null)
            // Missing feedback or an empty student list shows the waiting icon, and an empty
            // teacher list with student entries shows the orange done icon.
            if (feedback == null) { // not done
                feedbackIV.setImageResource(R.drawable.ic_feedback_orange_wait_rec)
            } else if (feedback.student.isNullOrEmpty()) {
                feedbackIV.setImageResource(R.drawable.ic_feedback_orange_wait_rec)
            } else if (feedback.teacher.isNullOrEmpty()) {
                feedbackIV.setImageResource(R.drawable.ic_feedback_orange_done_rec)
            } else {
                // Only the first student and first teacher entries are checked; for example,
                // student feedback present but an empty teacher question list gives the orange
                // done icon, and both filled gives the green one.
                val studentFeedbackDone = feedback.student?.get(0)?.feedback?.isNotEmpty() == true
                val teacherFeedbackDone =
                    feedback.teacher?.get(0)?.questionAnswers?.isNotEmpty() == true
                if (studentFeedbackDone && (teacherFeedbackDone))
                    feedbackIV.setImageResource(R.drawable.ic_feedback_green_done_rec)
                else if (studentFeedbackDone)// student feedback is done, parent feedback is not yet
                    feedbackIV.setImageResource(R.drawable.ic_feedback_orange_done_rec)
                else
                    feedbackIV.setImageResource(R.drawable.ic_feedback_orange_wait_rec)
            }

            // set feedback click listener
            feedbackIV.setOnClickListener {
                // Opens the feedback dialog for this row's class, anchored on the feedback icon,
                // reporting back through the listener passed into bind.
                FeedbackEventUtil.showFeedbackDailog(
                    model,
                    feedbackIV,
                    mFeedbackCalendarListener
                )
            }
            // Completed or cancelled sessions with a no-show or cancelled sub-status, and any
            // cancelled or rescheduled session, get dimmed play and feedback views and a
            // non-clickable feedback icon.
            val STATUS_COMPLETED_CANCELLED = arrayListOf("completed", "cancelled")
            val SUBSTATUS_COMPLETED_CANCELLED =
                arrayListOf(
                    "both-not-joined",
                    "only-student-joined",
                    "cancelled",
                    "only-teacher-joined"

                )
            if ((content?.event?.status in STATUS_COMPLETED_CANCELLED) && (content?.event?.subStatus in SUBSTATUS_COMPLETED_CANCELLED)) {
                playTV.alpha = 0.3f
                playIV.alpha = 0.3f
                feedbackIV.alpha = 0.3f
                feedbackIV.isClickable = false
            } else if ((content?.event?.status == "cancelled") || (content?.event?.status == "rescheduled")) {
                playTV.alpha = 0.3f
                playIV.alpha = 0.3f
                feedbackIV.alpha = 0.3f
                feedbackIV.isClickable = false
            } else {
                // Full opacity and clickability are restored explicitly because a recycled holder
                // may still carry the dimmed values.
                playTV.alpha = 1f
                playIV.alpha = 1f
                feedbackIV.alpha = 1f
                feedbackIV.isClickable = true
            }
            // set parent feedback data if exists
            if (feedback?.teacher.isNullOrEmpty()) {
                viewMoreLL.visibility = View.GONE
            } else {
                viewMoreLL.visibility = View.VISIBLE
                // Prefixes are added only when the value exists; a null tutor name or content id
                // leaves that text empty.
                teacherNameTV.text = content?.teacher?.name?.let { "Tutor: ${content.teacher?.name}" }
                    ?: ""
                idTV.text = content?.contentId?.let { "ID: ${content.contentId}" } ?: ""
                val learningObjList = arrayListOf<String>()
                // Collects answers to question id 14 from every teacher entry, splitting each
                // answer on newlines, so "a\nb" adds two lines to the list.
                feedback?.teacher!!.forEach { teacher ->
                    teacher.questionAnswers?.forEach { questionAnswer ->
                        if (questionAnswer.question?.id == 14) learningObjList.addAll(
                            questionAnswer.answer?.split('\n') ?: arrayListOf()
                        )
                    }
                }
                learningObjectiveTV.text = UiUtils.getDotedLines(learningObjList)
            }
            // Set again on each bind; the method reference uses this holder's own views and
            // adapter position.
            viewMoreLL.setOnClickListener(this::onClickViewMore)
        }

        fun onClickViewMore(view: View) {
            val layoutParams = viewMoreLL.layoutParams as ConstraintLayout.LayoutParams
            // Toggles between expanded and collapsed by checking the details block's current
            // visibility.
            if (viewMoreInfoLL.visibility == View.VISIBLE) {
                viewMoreInfoLL.visibility = View.GONE

                // change attachment of background view more layout to feedback image
                layoutParams.topToBottom = R.id.feedbackIV
                viewMoreTV.text = "view more"
                viewMoreArrowIV.rotation = 0f
            } else {
                // Scrolls before showing the block, using the holder's current adapter position.
                scrollTo(adapterPosition)
                viewMoreInfoLL.visibility = View.VISIBLE

                // change attachment of background view more layout to feedback details layout
                layoutParams.topToBottom = R.id.viewMoreInfoLL
                viewMoreTV.text = "view less"
                // The arrow flips 180 degrees to point the other way while expanded and returns to
                // 0 when collapsed.
                viewMoreArrowIV.rotation = 180f
            }
        }
    }

    fun add(items: List<Classes>) {
        // The old size is the index of the first new item; for example, appending 5 items to 10
        // notifies from position 10 onward.
        val posStart = list.size
        list.addAll(items)
        notifyItemRangeInserted(posStart, items.size)
        notifyItemRangeChanged(posStart, items.size)
    }

}
