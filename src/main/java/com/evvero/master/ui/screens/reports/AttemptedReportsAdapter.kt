/*
 * Shows one row per attempted test in a RecyclerView, filling question counts and a colored
 * percentile from each AttemptedData. Callers replace the whole list through the list setter,
 * which redraws every row. Tapping a row hands that row's data back to onItemClicked.
 */
package com.evvero.master.ui.screens.reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.caldevio.sdk.model.reports.AttemptedData

class AttemptedReportsAdapter(
    val fragment: Fragment,
    val onItemClicked: (AttemptedData) -> Unit
) :
    RecyclerView.Adapter<AttemptedReportsAdapter.AttemptedReportsViewHolder>() {

    /**
     * Each assignment calls notifyDataSetChanged, so every visible row is rebound with no per-item
     * change animation.
     */
    var list = listOf<AttemptedData>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class AttemptedReportsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleTV: TextView = view.findViewById(R.id.titleTV)
        val totalTV: TextView = view.findViewById(R.id.totalTV)
        val correctTV: TextView = view.findViewById(R.id.correctTV)
        val incorrectTV: TextView = view.findViewById(R.id.incorrectTV)
        val unansweredTV: TextView = view.findViewById(R.id.unansweredTV)
        val percentTV: TextView = view.findViewById(R.id.percentTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttemptedReportsViewHolder {
        return AttemptedReportsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_performance_reports_attempted, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AttemptedReportsViewHolder, position: Int) {
        val data = list[position]

        holder.titleTV.text = data.testContent?.name
        // A missing test content or count shows as 0Q rather than leaving the field blank.
        holder.totalTV.text = "${data.testContent?.totalQuestions ?: 0}Q"
        holder.correctTV.text = "${data.quizAttemptDetails?.correctAttempted ?: 0}Q"
        holder.incorrectTV.text = "${data.quizAttemptDetails?.wrongAttempted ?: 0}Q"
        holder.unansweredTV.text = "${data.quizAttemptDetails?.unanswered ?: 0}Q"

        // A missing percentile falls back to 0, which both picks the color for zero and prints 0%.
        val percentile = data.quizAttemptDetails?.percentile ?: 0
        holder.percentTV.setTextColor(
            ReportUtil.getPercentColor(percentile.toLong())
        )
        holder.percentTV.text = "${percentile}%"

        // The listener is set on every bind, so a recycled row drops its old listener and reports
        // the data it now shows.
        holder.itemView.setOnClickListener {
            onItemClicked(data)
        }
    }
}
