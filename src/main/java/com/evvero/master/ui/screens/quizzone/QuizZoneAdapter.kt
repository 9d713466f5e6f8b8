/*
 * Renders promo quiz events as cards and gives each card one action state: live, starts-in
 * countdown, enroll now or view result. The state comes from the event's status string checked
 * against serverTime, so the owner sets serverTime before binding. Taps pass the state and the
 * event to onClick.
 */
package com.evvero.master.ui.screens.quizzone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.caldevio.sdk.model.promoEvents.Event
import java.text.SimpleDateFormat
import java.util.Locale

class QuizZoneAdapter : RecyclerView.Adapter<QuizZoneAdapter.QuizViewHolder>() {

    var list: ArrayList<Event> =  arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var resourcePrefixUrl: String? = null
    /**
     * Reference "now" for deciding whether a started event is over and for the countdown. It
     * defaults to the device clock when the adapter is created.
     */
    var serverTime: Long = System.currentTimeMillis()
    /**
     * Receives the card's state constant and the tapped Event, and does nothing until replaced.
     */
    var onClick: (Int, Event)-> Unit = {_,_ ->}

    /**
     * A null list is ignored. Otherwise items are appended to the current list and every row is
     * redrawn.
     */
    fun addAll(events: List<Event>?) {
        events?.let {
            val oldSize = list.size
            list.addAll(events)
            notifyDataSetChanged()
        }
    }

    class QuizViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val programTextView = view.findViewById<TextView>(R.id.program_tv)
        val nameTextView = view.findViewById<TextView>(R.id.event_name_tv)
        val enrollTextView = view.findViewById<TextView>(R.id.enrollView)
        val subjectsTextView = view.findViewById<TextView>(R.id.event_subjects_tv)
        val gradesTextView = view.findViewById<TextView>(R.id.event_grades_tv)
        val timeTextView = view.findViewById<TextView>(R.id.event_time_tv)
        val viewResultTextView = view.findViewById<TextView>(R.id.view_result_tv)
        val quizStartsTextView = view.findViewById<TextView>(R.id.quiz_starts_tv)
        val liveLayout = view.findViewById<LinearLayout>(R.id.live_layout)
        val quizImageView = view.findViewById<AppCompatImageView>(R.id.quiz_iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_zone, parent, false)
        return QuizViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Null text hides the view (GONE), while any non-null text, even empty, shows it.
     */
    fun setText(textView: TextView, text: String?) {
        text?.let {
            textView.visibility = View.VISIBLE
            textView.text = it
        } ?: kotlin.run {
            textView.visibility = View.GONE
        }
    }

    /**
     * Shows only the view matching the state and hides the other three, so a recycled holder drops
     * its earlier state.
     */
    fun updateType(holder: QuizViewHolder, type: Int) {
        holder.apply {
            viewResultTextView.visibility = if (type == typeViewResult) View.VISIBLE else View.GONE
            liveLayout.visibility = if (type == typeLive) View.VISIBLE else View.GONE
            quizStartsTextView.visibility = if (type == typeQuizStart) View.VISIBLE else View.GONE
            enrollTextView.visibility = if (type == typeEnrollNow) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        val item = list[position]
        val event = item.event
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        holder.programTextView.visibility = if (event?.program == null) View.INVISIBLE else View.VISIBLE
        holder.programTextView.text = event?.program?.uppercase(Locale.ENGLISH)
        setText(holder.nameTextView, event?.name)
        setText(holder.subjectsTextView, event?.subjects)
        setText(holder.gradesTextView, event?.grades)
        holder.timeTextView.text = "${getDisplayTime(event?.startDate)} - ${getDisplayTime(event?.endDate)}"
        // "started" stays live until serverTime passes endDate (a null endDate counts as 0), for
        // example endDate 1,000 and serverTime 2,000 gives view result. "not-started" shows a
        // countdown only when enrolled with a known start date, otherwise enroll now. Any other or
        // null status gives view result.
        val type: Int = when (event?.status) {
            "started" -> if (serverTime > (event?.endDate ?: 0L)) typeViewResult else typeLive
            "not-started" -> {
                if (item.enrollment?.isEnrolled == true && event?.startDate != null) {
                    holder.quizStartsTextView.text = getETA(event.startDate!!)
                    typeQuizStart
                } else {
                    typeEnrollNow
                }
            }
            "ended" -> typeViewResult
            else -> typeViewResult
        }
        updateType(holder, type)

        // The listener captures this bind's type, so the callback gets the state as shown.
        holder.itemView.setOnClickListener {
            onClick.invoke(type, item)
        }
    }

    fun getETA(startDate: Long): String {
        // Example: 90,061,000 ms gives 1 day and 1 hour, so "Test starts in 01d:01h ". 5,430,000
        // ms gives 0 days and 1 hour 30 minutes, so "Test starts in 01h:30m ".
        val etaInMillis = startDate - serverTime
        val diffDays = etaInMillis / (24 * 60 * 60 * 1000)
        val diffHours = etaInMillis / (60 * 60 * 1000) % 24
        val diffMinutes = etaInMillis / (60 * 1000) % 60
        val diffSeconds = etaInMillis / 1000 % 60

        val etaString = if (diffDays >= 1) {
            String.format("%02dd:%02dh ", diffDays, diffHours)
        } else if (diffHours >= 1){
            String.format("%02dh:%02dm ", diffHours, diffMinutes)
        } else {
            String.format("%02dm:%02ds ", diffMinutes, diffSeconds)
        }
        return "Test starts in $etaString"
    }

    fun getDisplayTime(time: Long?): String {
        // Builds a new formatter per call and uses the device's default locale with a 12-hour
        // clock and AM/PM marker.
        return time?.let { SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.getDefault()).format(it) } ?: ""
    }

    /**
     * Card state codes shared by updateType and onClick.
     */
    companion object {
        val typeLive = 0
        val typeQuizStart = 1
        val typeViewResult = 2
        val typeEnrollNow = 3
    }
}
