/*
 * Shows course items as clickable rows in a RecyclerView, each with a title and a subject icon
 * picked by matching the item's fullname against a fixed set of subject names, ignoring case. One
 * row at a time counts as selected and shows its card. A click stores that row's position in
 * selectedItem, rebinds every row and then passes the clicked item to the listener. setListener
 * must be called before the first click. addItems and clearItems change the list passed to the
 * constructor in place.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.interfaces.AdapterListener
import com.caldevio.sdk.model.userSubjectsByCategory.CoursesItem

/**
 * The list reference is kept as given, so for addItems and clearItems to work it must be an
 * ArrayList or null; any other list type makes their cast throw ClassCastException.
 */
class DoubtsCourseAdapter(val context: Context?, responseList: List<CoursesItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * lateinit, so a click before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterListener: AdapterListener
    private val mList: List<CoursesItem>?
    private val arraysImages: ArrayList<Int> = arrayListOf(
        R.drawable.ic_physics,
        R.drawable.ic_maths,
        R.drawable.ic_zoology,
        R.drawable.ic_botany,
        R.drawable.ic_chemistry,
        R.drawable.ic_general,
        R.drawable.ic_english,
        R.drawable.ic_logical_reasning,
        R.drawable.ic_science
    )

    /**
     * Starts at 0, so the first row shows its card before any click; it is not checked against the
     * list size.
     */
    var selectedItem: Int = 0

    init {
        mList = responseList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_title_sub, parent, false)
        return TitleViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TitleViewHolder
        // Both branches set visibility because recycled holders keep the state of the row they
        // last showed.
        if (selectedItem == position) {
            viewHolder.cardView.visibility = View.VISIBLE
        } else {
            viewHolder.cardView.visibility = View.GONE
        }
        // A null item at this position hides ivView and leaves the title and icon as they were.
        mList?.get(position)?.let { item ->
            viewHolder.tvTitle.text = item.displayname
            viewHolder.ivView.visibility = View.VISIBLE

            // Icons are picked by name, not by list order: for example, fullname "CHEMISTRY"
            // reaches the Chemistry branch and gets arraysImages[4], the chemistry drawable.
            when {
                // A null fullname throws NullPointerException here, before any later branch is
                // tried.
                item.fullname?.equals("Physics", ignoreCase = true)!! -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[0])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("Maths", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[1])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("Zoology", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[2])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("Chemistry", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[4])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("Botany", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[3])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("General", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[5])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("English", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[6])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("Logical Reasoning", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[7])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                item.fullname.equals("Science", ignoreCase = true) -> {
                    viewHolder.ivIcon.setImageResource(arraysImages[8])
                    viewHolder.ivIcon.visibility = View.VISIBLE
                }
                else -> {
                    // As in a fresh row: no icon for an unlisted subject.
                    viewHolder.ivIcon.visibility = View.GONE
                }
            }
        } ?: run {
            viewHolder.ivView.visibility = View.GONE
        }
    }

    fun setListener(listener: AdapterListener?) {
        // Passing null throws NullPointerException.
        mAdapterListener = listener!!
    }

    /**
     * A null argument throws at addAll. notifyDataSetChanged redraws every row, not just the new
     * ones.
     */
    fun addItems(list: List<CoursesItem>?) {
        (mList as ArrayList<CoursesItem>?)?.apply {
            addAll(list!!)
            notifyDataSetChanged()
        }
    }

    /**
     * Nothing is notified here, so rows already on screen stay until the next notify call.
     */
    fun clearItems() {
        (mList as ArrayList<CoursesItem>?)?.apply {
            clear()
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvTitle: AppCompatTextView
        val ivIcon: AppCompatImageView
        val ivView: View
        val cardView: CardView;
        override fun onClick(v: View?) {
            // A holder that has no adapter position, for example during a layout change, ignores
            // the click.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            selectedItem = adapterPosition
            // Every row is rebound so the old selection hides its card and the new one shows it.
            notifyDataSetChanged()
            // The listener gets the item at the new position, or null if the list is null.
            mAdapterListener.onItemClick(mList?.get(selectedItem))
        }

        init {
            // The whole row takes clicks, not just a child view.
            itemView.setOnClickListener(this)
            cardView = itemView.findViewById(R.id.cardView)
            tvTitle = itemView.findViewById(R.id.tvTitle)
            ivView = itemView.findViewById(R.id.ivView)
            ivIcon = itemView.findViewById(R.id.ivIcon)
        }
    }
}
