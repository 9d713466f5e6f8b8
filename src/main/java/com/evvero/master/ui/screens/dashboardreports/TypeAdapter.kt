/*
 * Lists chart category names, each with a colored dot and one highlighted row. The dot's color is
 * taken by position from the class or the attendance color table, chosen by isClasses. Assigning
 * list redraws every row and reports the first name through onClick. A tap only reports its name;
 * the highlight moves only when select(type) is called.
 */
package com.evvero.master.ui.screens.dashboardreports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R

class TypeAdapter(var onClick: (type: String) -> Unit, var isClasses: Boolean = true) :
    RecyclerView.Adapter<TypeAdapter.ClassTypeHolder>() {
    class ClassTypeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.root)
        val circleCardView: CardView = view.findViewById(R.id.circle_cv)
        val nameTextView: TextView = view.findViewById(R.id.name_tv)
    }

    /**
     * Index into list of the highlighted row, which only select(type) changes.
     */
    var selected = 0

    var list = ArrayList<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
            if (list.isNotEmpty()) {
                onClick(list[0])
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassTypeHolder {
        return ClassTypeHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_reports_chart_info,
                null,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ClassTypeHolder, position: Int) {
        val type = list[position]
        holder.circleCardView.setCardBackgroundColor(
            if (isClasses) DashboardReportsFragment.classTypeColors[position].toInt()
            else DashboardReportsFragment.attendanceTypeColors[position].toInt()
        )
        holder.nameTextView.text = type
        holder.root.setBackgroundResource(
            if (selected == position)
                R.drawable.test_reports_charts_info
            else android.R.color.transparent
        )
        holder.root.setOnClickListener {
            onClick(type)
        }
    }

    fun select(type: String) {
        val index = list.indexOf(type)
        // A name not in list gives -1 and leaves the highlight unchanged. Otherwise the old and
        // the new rows are redrawn; for example, moving from 0 to 2 refreshes rows 0 and 2.
        if (index > -1) {
            val tmpSelected = selected
            selected = index
            notifyItemChanged(tmpSelected)
            notifyItemChanged(selected)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
