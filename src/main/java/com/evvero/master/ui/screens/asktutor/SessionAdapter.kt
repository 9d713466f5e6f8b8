/*
 * Builds the list of a user's tutor sessions in a RecyclerView, turning each Session into one card
 * with its id, stream, subject, question, tutor, start time, status and star rating. The status
 * string decides both the label and colour and which action the card's button runs. Those actions
 * open bottom sheets. Their callbacks change the Session object in place and then call
 * notifyItemChanged, so the card is rebound and shows the new state. Tapping anywhere on a card
 * asks the owning fragment to open the chat for that session.
 */
package com.evvero.master.ui.screens.asktutor

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ui.screens.classes.ClassUtil
import com.caldevio.sdk.model.asktutor.sessions.Remarks
import com.caldevio.sdk.model.asktutor.sessions.Session
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The fragment is kept so that bottom sheets can be shown from it, and so that session counts and
 * chat navigation go through it.
 */
class SessionAdapter(val fragment: AskTutorFragment) :
    RecyclerView.Adapter<SessionAdapter.SessionViewHolder>() {

    /**
     * Assigning a new list replaces the old one and redraws every row.
     */
    var list = arrayListOf<Session>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Appends the items to the current list, for example the next page of results. A null argument
     * does nothing and does not trigger a redraw.
     */
    fun addItems(items: List<Session>?) {
        items?.run {
            list.addAll(this)
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up each view once per inflated row. starsIVList keeps star1 to star5 in order, so
     * index i holds star i+1.
     */
    class SessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sessionIdTV: TextView = view.findViewById(R.id.sessionIdTV)
        val streamTV: TextView = view.findViewById(R.id.streamTV)
        val subjectTV: TextView = view.findViewById(R.id.subjectTV)
        val questionTV: TextView = view.findViewById(R.id.questionTV)
        val tutorTv: TextView = view.findViewById(R.id.tutorTv)
        val startDateTV: TextView = view.findViewById(R.id.startDateTV)
        val statusTV: TextView = view.findViewById(R.id.statusTV)
        val actionBtn: Button = view.findViewById(R.id.actionBtn)
        val starLayout : LinearLayout = view.findViewById(R.id.starLayout)
        val starsIVList = arrayOf(
            view.findViewById<ImageView>(R.id.star1IV),
            view.findViewById<ImageView>(R.id.star2IV),
            view.findViewById<ImageView>(R.id.star3IV),
            view.findViewById<ImageView>(R.id.star4IV),
            view.findViewById<ImageView>(R.id.star5IV)
        )
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ask_tutor_previous_session, parent, false)
        return SessionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val session = list.get(position)
        holder.sessionIdTV.text = "Session Id: ${session.session?.id?.toString() ?: ""}"
        // A missing stream name hides the stream label, and its text is set to empty.
        session.stream?.name.run {
            if (this == null) {
                holder.streamTV.visibility = View.GONE
            } else {
                holder.streamTV.visibility = View.VISIBLE
            }
            holder.streamTV.text = this ?: ""
        }
        holder.subjectTV.text = session.subject?.title ?: ""
        holder.subjectTV.backgroundTintList = ColorStateList.valueOf(
            ClassUtil
                .getColorOfSubject(session.subject?.title ?: "")
        )
        // If there is an attachment, the question gets a marker. An empty title gives "Q: File
        // attached", and a title "X" gives "Q: (File attached) X".
        var question = session.providerDetails?.title ?: ""
        if (session.remarks?.hasAttachments == true) {
            question = if (question.isEmpty()) "File attached" else "(File attached) $question"
        }
        holder.questionTV.text = "Q: $question"

        // Only the tutor's name is bold. The span starts at index 7, just after "Tutor: ", and
        // runs to the end of the text.
        val builder = SpannableStringBuilder().append("Tutor: ")
        val span = StyleSpan(Typeface.BOLD)
        val start = builder.length
        builder.append(session.expert?.name ?: "")
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.tutorTv.text = builder

        // session.session.status   -> ["un-attended","started","completed","reported","not-started","cancelled"]

        var action: () -> Unit = {}
        var btnText : String? = null // session.session.status
        var statusText : String // session.session.status

        // Turns the raw status into a display label and a colour. Unknown statuses have their
        // first letter title-cased and are shown in black; for example "pending" becomes
        // "Pending".
        val statusColor = when (session.session?.status) {
            "started" -> {statusText = "Active"; Color.parseColor("#29be6e") }
            "completed" -> {statusText = "Resolved"; Color.BLACK }
            "reported" -> {statusText = "Session reported"; Color.parseColor("#ed1b36") }
            "not-started", "un-attended" -> {statusText = "Waiting"; Color.parseColor("#f69253") }
            "cancelled" -> { statusText = "Withdrawn"; Color.parseColor("#ed1b36") }
            else -> { statusText = session.session?.status?.replaceFirstChar { char -> char.titlecase() }.toString(); Color.BLACK }
        }

        // Chooses the button text and click action. Withdraw sets the status to "cancelled" once
        // confirmed and refreshes the fragment's count. Marking a started session resolved sets it
        // to "completed" and then opens the rating sheet at once. A completed session with no
        // rating offers rating. Any other status leaves btnText null.
        when(session.session?.status) {
            "un-attended", "not-started" -> { btnText = "Withdraw"; action = {AboutSessionBottomSheet.show(fragment, AboutSessionBottomSheet.StateWithdraw, sessionId = session.session?.id, onResult = { reason -> fragment.refreshSessionCount()
                session.session?.status = "cancelled"
                notifyItemChanged(position)
            }) } }

            "reported" -> { }
            "completed" -> { if (session.remarks?.userRating == null) { action = { SessionFeedbackBottomSheet.show(fragment, sessionId = session.session?.id, onResult = {rating, remarks -> setRating(session, rating, remarks);
            notifyItemChanged(position)}) } ; btnText = "Give rating" } }
            "started" -> { action = { AboutSessionBottomSheet.show(fragment, AboutSessionBottomSheet.StateDoubt, sessionId = session.session?.id, onResult = { reason ->
                session.session?.status = "completed"
                notifyItemChanged(position)
                SessionFeedbackBottomSheet.show(fragment, sessionId = session.session?.id, onResult = {rating, remarks -> setRating(session, rating, remarks);
                    notifyItemChanged(position)})
            }) }; btnText = "Mark as resolved" }
            "cancelled" -> { }
        }

        holder.statusTV.text = "\u2022 $statusText"
        // INVISIBLE rather than GONE keeps the button's space, so rows without an action keep the
        // same layout.
        if (btnText == null) {
            holder.actionBtn.visibility = View.INVISIBLE
        } else {
            holder.actionBtn.visibility = View.VISIBLE
        }
        holder.statusTV.setTextColor(statusColor)
        // A missing start time is formatted as 0 milliseconds.
        holder.startDateTV.text = getDateString(session.session?.startTime ?: 0)

        // Stars are shown only for ratings from 1 to 5. A rated card hides its button completely.
        // For a rating of 3, stars 0 to 2 are filled and stars 3 to 4 are empty.
        session.remarks?.userRating.run {
            if (this == null) {
                holder.starLayout.visibility = View.INVISIBLE
            } else if (this in 1..5) {
                holder.starLayout.visibility = View.VISIBLE
                holder.actionBtn.visibility = View.GONE
                for(i in 0 until this) {
                    holder.starsIVList[i].setImageResource(R.drawable.icon_star_filled)
                }
                // For a rating of 5 this range starts past index 4, so no empty stars are drawn.
                for(i in this .. 4) {
                    holder.starsIVList[i].setImageResource(R.drawable.icon_star_not_filled)
                }
            }
        }

        holder.actionBtn.text = btnText
        // The listener is set again on every bind, because recycled holders would otherwise keep
        // the previous session's action.
        holder.actionBtn.setOnClickListener { action() }

        // Opens the chat using the session's channel id, or an empty string if there is none.
        holder.itemView.setOnClickListener {
            fragment.navigateToChatUI(channelId = session.providerDetails?.channel?.sendBirdChannelId
                ?: "" , sessionId = session.session?.id, isTutorSlotsAvailable = false, addData = false)
        }
    }

    /**
     * Changes the Session directly and does not refresh the list; the caller must call
     * notifyItemChanged itself.
     */
    fun setRating(
        session: Session,
        rating: Int,
        remarks: String?
    ) {
        if (session.remarks != null) {
            session.remarks?.userRating = rating
            session.remarks?.userRemarks = remarks
        } else {
            // With no existing remarks, a new Remarks object holds only the rating and text.
            session.remarks = Remarks(
                acceptedByExpert = null,
                acceptedByModerator = null,
                acceptedByUser = null,
                cancelledBy = null,
                reportRemarks = null,
                reportStatus = null,
                userRating = rating,
                userRemarks = remarks,
                hasAttachments = null
            )
        }
    }

    /**
     * Uses the device's time zone and locale. A time on the current calendar day reads "Starts at"
     * if it is still ahead and "Started today at" if it has passed. Any other day is shown with
     * its full date and time.
     */
    fun getDateString(millis: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        val today = Calendar.getInstance()
        if (isSameDate(cal, today)) {
            return if (millis > System.currentTimeMillis()) {
                "Starts at ${SimpleDateFormat("hh:mm a", Locale.getDefault()).format(millis)}"
            } else {
                "Started today at ${SimpleDateFormat("hh:mm a", Locale.getDefault()).format(millis)}"
            }
        }
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(millis)
    }

    /**
     * Compares only the year, month and day fields, so two times on the same calendar day match
     * whatever their hour.
     */
    fun isSameDate(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }
}
