/*
 * Shows a fixed row of two titles and keeps one of them marked as selected, with the first row
 * marked at the start. A tap on a row stores its position in selectedItem, redraws every row so
 * the mark moves, and then reports that position to the OnClickListner given to the constructor.
 * Both holder types handle taps in the same way, but they mark the selection differently: one
 * shows a card and the other sets a shadow background.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class TitleAdapter(val context: Context?,val listner: OnClickListner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val title = arrayListOf("Calendar","Resume Content")
    var selectedItem = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_title, parent, false)

        return TitleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return title.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {

            // Only the selected row shows its card view, so exactly one row is marked at a time.
            if(selectedItem == position){
                holder.cardView.visibility = View.VISIBLE
            }else{
                holder.cardView.visibility = View.GONE
            }
            holder.tvTitle.text = title[position]
            // The last row, index 1 here, hides ivView; every other row shows it.
            if(position == title.size - 1){
                holder.ivView.visibility = View.GONE
            }else{
                holder.ivView.visibility = View.VISIBLE
            }
        }else if(holder is TitleViewHolderNew){
            if(selectedItem == position){
                // The selected row gets the shadow drawable, and setting null on the other rows
                // removes any shadow they had before.
                holder.mainView.background = holder.mainView.context.resources.getDrawable(R.drawable.shadow_155344)
            }else{
                holder.mainView.background = null
            }
            holder.tvTitle.text = title[position]
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

        val cardView: CardView = itemView.findViewById<CardView>(R.id.cardView)
        val tvTitle: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val ivView: View = itemView.findViewById<View>(R.id.ivView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            selectedItem = adapterPosition
            // All rows are redrawn, not just two, because the adapter does not keep the previously
            // selected position.
            notifyDataSetChanged()
            listner.onClick(selectedItem)
        }

    }


    inner class TitleViewHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

        val mainView: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.mainLayout)
        val tvTitle: TextView = itemView.findViewById<TextView>(R.id.titleTV)

        init {
            // Only taps on the title text count as a click in this holder, not taps on the whole
            // row.
            tvTitle.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            selectedItem = adapterPosition
            notifyDataSetChanged()
            listner.onClick(selectedItem)
        }

    }


    interface OnClickListner{
        fun onClick(pos: Int)
    }

}
