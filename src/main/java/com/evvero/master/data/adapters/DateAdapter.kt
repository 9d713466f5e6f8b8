/*
 * Shows a list of CustomDate rows, each with a day name and a date, and highlights one chosen row.
 * addItems appends dates, records where the first "current" date sits and redraws the list.
 * onBindViewHolder styles each row from the shared selection state: selectedItem holds the clicked
 * row, and currentSelected holds the current-date row once it has been highlighted. A click stores
 * the position, redraws every row and reports the position and item to the AdapterListener, so
 * setListener must run before the first click.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.data.bean.CustomDate
import com.evvero.master.interfaces.AdapterListener

class DateAdapter(val context: Context?, responseList: MutableList<CustomDate>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the current-date row once it has been highlighted, or -1 if that has not
     * happened yet.
     */
    private var currentSelected = -1
    private val mList: MutableList<CustomDate>?
    private lateinit var mAdapterListener: AdapterListener
    /**
     * Position the user last clicked, or -1 if there has been no click.
     */
    private var selectedItem = -1
    var currentPosition: Int? = null

    init {
        // Keeps the caller's list object, so addItems and clearItems also change that list.
        mList = responseList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate  view
        val view = LayoutInflater
            .from(context).inflate(R.layout.item_date, parent, false)
        return TitleViewHolder(view)
    }


    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleViewHolder = holder as TitleViewHolder
        val customDate = mList?.get(position)
        if (customDate != null) {
            if (customDate.current) {
                val dot = ContextCompat.getDrawable(context!!, R.drawable.blue_circle)
                // setCompoundDrawables draws using the drawable's bounds, so a 20x20 pixel box is
                // set first.
                dot?.setBounds(0, 0, 20, 20)
                titleViewHolder.tvDay.setCompoundDrawables(dot, null, null, null)
            } else {
                // Removes the dot from a recycled view that last showed a current date.
                titleViewHolder.tvDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            titleViewHolder.tvDay.text = customDate.name
            titleViewHolder.tvDate.text = customDate.date!!.trim()
            // Resets the row to transparent and gray first, because holders are reused and may
            // still carry the highlight.
            titleViewHolder.root.setBackgroundColor(Color.TRANSPARENT)
            titleViewHolder.tvDate.setTextColor(Color.GRAY)
            titleViewHolder.tvDay.setTextColor(Color.GRAY)
            if (selectedItem == position) {
                titleViewHolder.root.setBackgroundResource(R.drawable.purple_selector)
                titleViewHolder.tvDate.setTextColor(Color.WHITE)
                titleViewHolder.tvDay.setTextColor(Color.WHITE)
                titleViewHolder.ivView.visibility = View.INVISIBLE
            } else {
                // The current date is highlighted while currentSelected is -1 or equals
                // selectedItem. For example, with the current date at 3 and nothing clicked, row 3
                // turns purple and currentSelected becomes 3; after a click on 5 the condition
                // fails and row 3 falls back to gray.
                if (customDate.current && (currentSelected == -1 || currentSelected == selectedItem)) {
                    currentSelected = position
                    titleViewHolder.root.setBackgroundResource(R.drawable.purple_selector)
                    titleViewHolder.tvDate.setTextColor(Color.WHITE)
                    titleViewHolder.tvDay.setTextColor(Color.WHITE)
                    titleViewHolder.ivView.visibility = View.INVISIBLE
                } else {
                    // The row just before the selection hides ivView and keeps the gray reset
                    // colours; for example, selectedItem 5 affects row 4.
                    if (selectedItem - 1 == position) {
                        titleViewHolder.ivView.visibility = View.INVISIBLE
                    } else {
                        titleViewHolder.root.setBackgroundColor(Color.TRANSPARENT)
                        titleViewHolder.tvDate.setTextColor(Color.GRAY)
                        titleViewHolder.tvDay.setTextColor(Color.GRAY)
                        titleViewHolder.ivView.visibility = View.VISIBLE
                    }
                }

            }
        }
    }


    fun setListener(listener: AdapterListener?) {
        // A null listener throws here.
        this.mAdapterListener = listener!!
    }


    /**
     * TitleViewHolder used to required assign value to particular layout resource (via generated R files)
     */
    internal inner class TitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val tvDay: AppCompatTextView = itemView.findViewById(R.id.tvDay)
        val tvDate: AppCompatTextView = itemView.findViewById(R.id.tvDate)
        val ivView: View = itemView.findViewById(R.id.ivView)
        val root: ConstraintLayout = itemView.findViewById(R.id.root)

        init {
            itemView.setOnClickListener(this)

        }

        override fun onClick(view: View?) {
            // notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new
            // one is drawn.
            selectedItem = adapterPosition
            notifyDataSetChanged()
            if (adapterPosition < (mList?.size ?: 0))
                mAdapterListener.onItemClick(adapterPosition, mList?.get(selectedItem))
        }


    }


    /**
     * Appends the items and then scans the whole list from index 0 for the first current date. If
     * none is found, currentPosition keeps its earlier value, which starts as null. A null
     * argument throws.
     */
    fun addItems(list: MutableList<CustomDate>?) {
        if (mList != null) {
            mList.addAll(list!!)
            for (i in 0 until mList.size) {
                if (mList[i].current) {
                    currentPosition = i
                    break
                }
            }
            notifyDataSetChanged()
        }

    }

    /**
     * Empties the backing list without any notify call, so the shown rows change only at the next
     * notify, such as the one in addItems.
     */
    fun clearItems() {
        mList?.clear()
    }


}
