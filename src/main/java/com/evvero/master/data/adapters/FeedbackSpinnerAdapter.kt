/*
 * Adapts a list of FeedbackSummaryDate entries for a Spinner, showing each entry's monthString.
 * The closed spinner view and the drop-down rows come from the same initView, so both use one
 * layout and look alike.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.evvero.master.R
import com.evvero.master.data.bean.FeedbackSummaryDate

class FeedbackSpinnerAdapter(context : Context, val list : List<FeedbackSummaryDate>) : ArrayAdapter<FeedbackSummaryDate>(context, 0, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    /**
     * Reuses convertView when the spinner passes a recycled row and inflates a new one only when
     * it is null. The list given to the constructor is indexed directly, so its positions match
     * the spinner's positions.
     */
    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feedback_summary_drop_down_item, parent, false)
        }

        val tv = convertView!!.findViewById<CheckedTextView>(R.id.text_feedback_dropdown)
        val item = list[position]
        item?.let {
            tv.text = it.monthString
        }
        return convertView
    }
}
