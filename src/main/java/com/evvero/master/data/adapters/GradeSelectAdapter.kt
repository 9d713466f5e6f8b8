/*
 * Shows grade names in a RecyclerView where only one row can be selected at a time, either by a
 * tap or by setSelection. Only selectedIndex records the selection, and onBindViewHolder reads it
 * to decide which row is highlighted. Each change calls onSelect with no arguments, so the
 * callback has to read selectedIndex back to learn which grade was chosen.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class GradeSelectAdapter(var onSelect: () -> Unit) : RecyclerView.Adapter<GradeSelectAdapter.GradeSelectViewHolder>() {

    /**
     * Holds -1 while nothing is selected. Otherwise it is a position in list.
     */
    var selectedIndex = -1
    var list: ArrayList<String> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeSelectViewHolder {
        return GradeSelectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grade_select_item, parent, false))
    }

    override fun onBindViewHolder(holder: GradeSelectViewHolder, position: Int) {
        holder.nameTextView.text = list[position]
        holder.select(position == selectedIndex)
        // The click handler captures the position bound here. Both the old and the new selected
        // rows are notified so that they rebind. For example, moving from 2 to 5 redraws row 2
        // without the tick and row 5 with it.
        holder.itemView.setOnClickListener {
            val oldSelectedIndex = selectedIndex
            selectedIndex = position
            notifyItemChanged(oldSelectedIndex)
            notifyItemChanged(position)
            onSelect.invoke()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class GradeSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView : TextView = view.findViewById(com.caldevio.R.id.grade_tv)
        val root : ConstraintLayout = view.findViewById(com.caldevio.R.id.root)
        val tickImageView : ImageView = view.findViewById(R.id.tick_iv)

        /**
         * Sets both the background and the tick on each call, so a recycled row never keeps the
         * look of its previous item.
         */
        fun select(selection : Boolean) {
            if (selection) {
                root.setBackgroundResource(R.drawable.button_red_stroke)
                tickImageView.visibility = View.VISIBLE
            } else {
                root.setBackgroundResource(R.drawable.edit_text_stroke)
                tickImageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Marks the index as selected, redraws that row and then calls onSelect, the same as a tap.
     */
    fun setSelection(index : Int) {
        val oldSelectedIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldSelectedIndex)
        notifyItemChanged(index)
        onSelect.invoke()
    }
}
