/*
 * Supplies rows for a spinner-style list from a mixed list of model objects, picking each row's
 * label text by the item's runtime type. getView inflates custom_spinner_item only when no
 * recycled view is passed in, and keeps its child views in an ItemHolder stored as the view's tag,
 * so later calls skip the lookups. Item ids are just positions. dataSource is a public var that
 * every call reads, so the count and rows follow whatever list it currently holds.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evvero.master.R
import com.evvero.master.data.bean.CustomInput
import com.evvero.master.utils.DateUtils
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.lms.testReports.ReportAttemptsItem
import com.caldevio.sdk.model.lms.testReports.SubjectlistItem

class SpinnerAdapter(val context: Context, var dataSource: List<Any>) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ItemHolder
        // A null convertView means there is no row to recycle. The holder must be stored as the
        // tag here because the else branch casts the tag back to ItemHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_spinner_item, parent, false)
            holder = ItemHolder(convertView)
            convertView?.setTag(holder)
        } else {
            holder = convertView.tag as ItemHolder
        }

        if (dataSource[position] is SubjectlistItem) {
            val model = dataSource[position] as SubjectlistItem
            holder.label.text = model.name
        }  else if (dataSource[position] is ReportAttemptsItem) {
            val model = dataSource[position] as ReportAttemptsItem
            val date = model.dateattempted
            // Attempts count down from the list size: with 5 items, position 0 reads Attempt 5 and
            // position 4 reads Attempt 1. dateattempted is multiplied by 1000 before formatting,
            // and the date part is left out when it is null.
            holder.label.text = if (date != null) "Attempt ${dataSource.size-position} (${DateUtils.getFullDate(date.toLong() * 1000)})" else "Attempt ${dataSource.size-position}"
        } else if (dataSource[position] is ListItem) {
            val model = dataSource[position] as ListItem
            holder.label.text = model.gradeName
        } else if (dataSource[position] is CourseStreamItem) {
            val model = dataSource[position] as CourseStreamItem
            holder.label.text = model.title
        }else if (dataSource[position] is CustomInput) {
            val model = dataSource[position] as CustomInput
            holder.label.text = model.name
            // The first entry is shown disabled and greyed out
            if (position == 0) {
                holder.label.isEnabled = false
                holder.mainLayout.isEnabled = false
                holder.label.setTextColor(Color.GRAY)
            } else {
                holder.mainLayout.isEnabled = true
                holder.label.isEnabled = true
                holder.label.setTextColor(convertView!!.context.resources.getColor(R.color.purple))
            }
        }
        return convertView
    }

    private class ItemHolder(row: View?) {
        val label: TextView = row?.findViewById<TextView>(androidx.media.R.id.text) as TextView
        val img: ImageView = row?.findViewById<ImageView>(R.id.img) as ImageView
        val mainLayout: LinearLayout = row?.findViewById<LinearLayout>(com.caldevio.R.id.mainLayout) as LinearLayout
    }
}
