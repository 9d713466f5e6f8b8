/*
 * Supplies chapter rows to a spinner: updateList copies ChaptersItem entries into the adapter's
 * own list and notifies the widget, and getView and getDropDownView bind each entry's title into
 * the same item layout. The closed view always shows dark text with the tick hidden. Dropdown rows
 * compare their position with selectedIndex: the matching row gets dark text and a visible tick,
 * and every other row gets gray text with the tick hidden. Both bindings keep the row's views in a
 * CourseViewHolder stored in the view's tag.
 */
package com.evvero.master.ui.activity.white.digital

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.evvero.master.R
import com.caldevio.sdk.model.subjectChapters.ChaptersItem

class CourseSpinnerAdapter(val context: Context) : BaseAdapter() {
    /**
     * Position highlighted in the dropdown; the default -1 matches no position, so every dropdown
     * row is drawn gray with no tick until it is set.
     */
    var selectedIndex = -1
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    val gray = Color.parseColor("#818181")
    val dark = Color.parseColor("#1a1a1a")
    val list = ArrayList<ChaptersItem>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: layoutInflater.inflate(R.layout.item_chapter_spinner, parent, false)

        // viewHolder
        if (view.tag == null)
            // The tag is set only once, on a freshly inflated view, so a recycled view reuses its
            // holder and skips the findViewById lookups.
            view.tag = CourseViewHolder(view)

        (view.tag as? CourseViewHolder)?.apply {
            // course title
            courseTV?.text = list[position].title
            courseTV?.setTextColor(dark)
            // tick mark
            tickIV?.visibility = View.INVISIBLE
        }

        return view
    }

    override fun getDropDownView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val viewItem = view ?: layoutInflater.inflate(R.layout.item_chapter_spinner, viewGroup, false)

        // viewHolder
        if (viewItem.tag == null)
            viewItem.tag = CourseViewHolder(viewItem)

        (viewItem.tag as? CourseViewHolder)?.apply {
            // course title
            courseTV?.text = list[position].title

            // Both branches set the colour and the tick, because a recycled row may still carry
            // the other state from its previous position.
            if(selectedIndex == position) {
                // selected
                courseTV?.setTextColor(dark)
                tickIV?.visibility = View.VISIBLE
            }
            else {
                // non-selected
                courseTV?.setTextColor(gray)
                tickIV?.visibility = View.INVISIBLE
            }
        }

        return viewItem
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list do not
     * reach the spinner until this is called again.
     */
    fun updateList(list: List<ChaptersItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    class CourseViewHolder(view: View) {
        val courseTV: TextView? = view.findViewById(R.id.courseTV)
        val tickIV: ImageView? = view.findViewById(R.id.tickIV)
    }
}
