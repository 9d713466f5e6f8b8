/*
 * Backs a spinner whose first position is a prompt, "Select the <title>", and whose later
 * positions are the strings in list, shifted by one. submitList and submitSubjects replace those
 * strings and refresh the spinner. getView and getDropDownView map spinner position p to list[p -
 * 1]. In the closed spinner, position 0 is an empty View, while the drop-down shows the prompt row
 * there. selected is counted from the first real item and chooses which drop-down row gets the
 * purple highlight.
 */
package com.evvero.master.ui.screens.classes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evvero.master.R
import com.evvero.master.utils.log
import com.caldevio.sdk.model.courseSubjects.SubjectsItem

class WithTitleSpinnerAdapter(val title: String, val context: Context) : BaseAdapter() {
    var list: ArrayList<String> = ArrayList()
    val layoutInflater: LayoutInflater
    var purple: Int
    var lightGrey: Int
    /**
     * Left padding in pixels, converted from the _10swdp dimension in init.
     */
    private var _10dp = 0
    /**
     * An index into list, not a spinner position: spinner position p is highlighted when p - 1
     * equals selected.
     */
    var selected = 0

    fun submitList(l: List<String>) {
        list.clear()
        list.addAll(l)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // One extra slot for the prompt row, so an empty list still gives a count of 1.
        return list.size + 1
    }

    // Position 0 is the title placeholder; the real items are shifted by one.
    override fun getItem(position: Int): String {
        return if (position == 0) "Select the $title" else list[position - 1]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        log(this, "TITLE $title $position")
        if (position == 0) {
            // An empty View for the prompt position, so the closed spinner shows nothing until a
            // real item is chosen.
            return View(context)
        }
        var thisView = view
        // Text, size, padding and colour are set only when a view is inflated here; a view passed
        // back in for reuse is returned unchanged.
        if (thisView == null) {
            thisView = layoutInflater.inflate(R.layout.item_classes_spinner, viewGroup, false)

            val text = thisView.findViewById<TextView>(R.id.text_tv)
            text.text = list[position - 1]


            text.textSize = 13f
            text.setPadding(_10dp, 0, 0, 0)
            text.setTextColor(purple)

        }
        return thisView
    }

    override fun getDropDownView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        var thisView = view
        if (position == 0) {
            if (thisView == null || thisView.tag != R.layout.item_title_spinner) {
                thisView = layoutInflater.inflate(R.layout.item_title_spinner, viewGroup, false)
                thisView.tag = R.layout.item_title_spinner

                val text = thisView.findViewById<TextView>(R.id.text_tv)
                text.text = "Select the $title"
                text.isClickable = false
            }
        } else {
            if (thisView == null || thisView.tag != R.layout.item_classes_spinner) {
                thisView = layoutInflater.inflate(R.layout.item_classes_spinner, viewGroup, false)
                thisView.tag = R.layout.item_classes_spinner
            }

            val text = thisView.findViewById<TextView>(R.id.text_tv)
            text.text = list[position - 1]
            // Compared against selected each time the row is bound, just like the text above.
            text.setTextColor(if (position - 1 == selected) purple else lightGrey)
        }

        return thisView
    }

    init {
        layoutInflater = LayoutInflater.from(context)
        purple = ContextCompat.getColor(context, R.color.purple)
        lightGrey = ContextCompat.getColor(context, R.color.grey_light_1)
        _10dp = context.resources.getDimension(R.dimen._10swdp).toInt()
    }

    fun submitSubjects(subjects: List<SubjectsItem?>?) {
        var subjectNames: ArrayList<String> = ArrayList();
        // "All" always comes first, so a null or empty subject list still gives one real choice at
        // spinner position 1.
        subjectNames.add("All");
        if (subjects == null) {
            submitList(subjectNames)
            return
        }
        subjects.forEach { subjectsItem ->
            run {
                // Null items are skipped and a null name becomes an empty string, so later
                // positions can shift against the source subject list.
                if (subjectsItem != null) {
                    subjectNames.add(subjectsItem.name ?: "")
                }
            }
        }
        submitList(subjectNames)
    }
}
