/*
 * Shows selectable tabs for Subject or SubjectReport items and passes the chosen item to onClick.
 * Setting list selects the first item automatically. Tapping a tab moves currentSelected, rebinds
 * the old tab so it loses its highlight, and highlights the tapped tab. TabViewHolder holds the
 * red selected style and the purple unselected style.
 */
package com.evvero.master.data.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.utils.log
import com.caldevio.sdk.model.test.reports.quizsubjects.Subject
import com.caldevio.sdk.model.test.reports.taxonomyreport.SubjectReport

class TestReportsTabAdapter<T>(var onClick : (T) -> Unit) : RecyclerView.Adapter<TestReportsTabAdapter.TabViewHolder>()
{
    var list : List<T> = arrayListOf()
    @SuppressLint("NotifyDataSetChanged")
    set(v) {
        field = v
        log(this, "SUBJECTS "+v.size)
        // Resets currentSelected to 0 and calls onClick with the first item before the redraw.
        // An empty list calls nothing.
        currentSelected = 0
        if(!field.isNullOrEmpty()) {onClick(v[0])}
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reports_tab,null,false))
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int)
    {
        val any = this.list[position]
        // Only Subject and SubjectReport set the label. Any other type keeps the text the recycled
        // view already had.
        when(any)
        {
            is Subject -> holder.textView.text = any.name?.capitalize()
            is SubjectReport -> holder.textView.text = any.name?.capitalize()
        }

        holder.select(position == currentSelected)
        holder.root.setOnClickListener {
            // For example, with tab 0 selected and tab 2 tapped, currentSelected becomes 2. Tab 0
            // is rebound and unselected, and tab 2 is highlighted at once without a rebind.
            val current = currentSelected
            currentSelected = position
            this.notifyItemChanged(current)
            holder.select()
            onClick(any)
        }
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    /**
     * Index of the highlighted tab. onBindViewHolder reads it to pick each row's style.
     */
    var currentSelected = 0

    class TabViewHolder(v:View) : RecyclerView.ViewHolder(v) {
        val root = v.findViewById<LinearLayout>(com.caldevio.R.id.root)
        val textView = v.findViewById<TextView>(R.id.tab_name_tv)
        val selectedImageView = v.findViewById<ImageView>(R.id.selected_tab_iv)
        val redColor = ContextCompat.getColor(v.context,R.color.redPrimary)
        val purple = ContextCompat.getColor(v.context,R.color.purple)

        fun select(selection: Boolean)
        {
            if(selection)select()
            else unselect()
        }

        fun select()
        {
            textView.setTextColor(redColor)
            selectedImageView.visibility= View.VISIBLE
        }

        fun unselect()
        {
            textView.setTextColor(purple)
            // INVISIBLE, unlike GONE, keeps the indicator's space, so a deselected tab does not
            // change size.
            selectedImageView.visibility= View.INVISIBLE

        }
    }
}
