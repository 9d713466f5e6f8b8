/*
 * Shows one row per report subject: a title joined with a suffix, with the suffix shrunk and,
 * optionally, raised, and a description underneath. Replacing list rebinds every row.
 * isSuperScript is fixed when the adapter is built, so every row uses the same styling.
 */
package com.evvero.master.data.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class TestReportSubjectRankAdapter(val isSuperScript: Boolean) : RecyclerView.Adapter<TestReportSubjectRankAdapter.TabViewHolder>() {


    var list: ArrayList<ReportSubject> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        // Inflated with a null parent, so the item's root layout params are not resolved against
        // the RecyclerView.
        return TabViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_test_reports_subject, null, false)
        )
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val reportSubject = list[position]
        // The suffix starts right after the title, so the title's length is the span start.
        val index = reportSubject.title.length
        // For example, title "12" and titleEnd "th" give "12th", and the spans run from 2 to 4, so
        // only "th" is styled.
        val styledText = SpannableStringBuilder(reportSubject.title + reportSubject.titleEnd)

        if (isSuperScript) {
            // The suffix is raised above the baseline only when isSuperScript was set at
            // construction.
            styledText.setSpan(
                SuperscriptSpan(), index, styledText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The suffix is always drawn at 75% of the title's size; an empty titleEnd gives an empty
        // span range.
        styledText.setSpan(
            RelativeSizeSpan(0.75f), index, styledText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.titleTextView.text = styledText
        holder.descriptionTextView.text = reportSubject.description
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<LinearLayout>(com.caldevio.R.id.root)
        val titleTextView = view.findViewById<TextView>(R.id.reports_title_tv)
        val descriptionTextView = view.findViewById<TextView>(R.id.reports_description_tv)
    }
}
