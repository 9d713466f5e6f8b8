/*
 * Shows four fixed filter headings as rows that expand and collapse when the title is tapped, with
 * the arrow turned 180 degrees while a row is open. arrayExp holds one open flag per heading, in
 * the same order as array. A tap flips that flag and rebinds only that row.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.view.CustomTextView

class SortAdapter(val context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedItem: Int = 0
    var array = arrayOf("Test Type", "Subjects", "Test Status", "Sort By")
    /**
     * Open flags, with the same length and order as array; every heading starts collapsed.
     */
    var arrayExp = arrayOf(false, false, false, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false)
        return TitleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TitleViewHolder
        holder.tvTitle.text = array[position]
        // For example, an open row turns the arrow to 180 degrees and shows the expandable area,
        // and a closed row resets both.
        if (arrayExp[position]) {
            holder.ivArrow.rotation = 180.toFloat()
            holder.expandable.visibility = View.VISIBLE
        } else {
            holder.ivArrow.rotation = 0.toFloat()
            holder.expandable.visibility = View.GONE

        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tvTitle)
        val ivArrow: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.ivArrow)
        val expandable: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.expandable)

        init {

            // Only the title text toggles a row; taps elsewhere on the row do nothing here.
            tvTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val pos = adapterPosition
                    arrayExp[pos] = !arrayExp[pos]
                    notifyItemChanged(pos)
                }
            })
        }
    }


}
