/*
 * Shows one card per subject with its icon, name and a test count. The whole list is replaced
 * through the list property, which rebinds every row.
 */
package com.evvero.master.ui.screens.reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.ifPlural

class SubjectTestCountAdapter : RecyclerView.Adapter<SubjectTestCountAdapter.TestCountViewHolder>() {

    var list = emptyList<SubjectTestCount>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class TestCountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val subjectImageView: ImageView = view.findViewById(R.id.subject_iv)
        val testCountTextView: TextView = view.findViewById(R.id.test_count_tv)
        val testSubjectTextView: TextView = view.findViewById(R.id.test_subject_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestCountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subject_test_count, parent, false)
        return TestCountViewHolder(view)
    }

    override fun getItemCount() = list.size

    /**
     * The count text is the number, the word "test" and whatever suffix ifPlural returns for that
     * number.
     */
    override fun onBindViewHolder(holder: TestCountViewHolder, position: Int) {
        val item = list[position]
        // imageRes must be a drawable resource id, since it goes straight to setImageResource.
        holder.subjectImageView.setImageResource(item.imageRes)
        holder.testCountTextView.text = "${item.count} test${item.count.ifPlural()}"
        holder.testSubjectTextView.text = item.subject
    }
}
