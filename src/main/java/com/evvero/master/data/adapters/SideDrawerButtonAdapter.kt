/*
 * Fills the side drawer with a mixed list of button rows and title rows, picking the layout for
 * each position by the item's runtime type. getItemViewType returns ButtonViewType for
 * SideDrawerButton items and TitleViewType for anything else. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder checks the holder type before casting the item. Replacing
 * items redraws the whole list, and a non-zero unread count adds a badge to the "Tutor Connect"
 * button.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import java.util.ArrayList

class SideDrawerButtonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val ButtonViewType = 1
    val TitleViewType = 0
    /**
     * Shown as a badge on the "Tutor Connect" row. Changing it does not redraw rows, so the new
     * value only appears when rows are next bound.
     */
    var tutorConnectUnreadMessageCount = 0

    /**
     * Assigning a new list refreshes every row. Changing the current list in place does not.
     */
    var items: ArrayList<SideDrawerItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder
        if (viewType == ButtonViewType)
            view = SideDrawerButtonViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_side_drawer_button,
                    parent,
                    false
                )
            )
        else
            view = SideDrawerTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_side_drawer_title,
                    parent,
                    false
                )
            )
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SideDrawerButtonViewHolder) {
            // This cast relies on getItemViewType, which gives a button holder only to
            // SideDrawerButton items.
            val item: SideDrawerButton = items[position] as SideDrawerButton
            holder.imageView.setImageResource(item.icon)
            holder.textView.text = item.text
            holder.itemView.setOnClickListener {
                item.onClick()
            }
            // The badge is hidden first because recycled holders may still show it from another
            // row.
            holder.messageCount.visibility = View.GONE
            // The match is on the exact label text, so a count of 4 shows "4" only on a row titled
            // exactly "Tutor Connect", and a count of 0 shows nothing.
            if (tutorConnectUnreadMessageCount != 0 && item.text == "Tutor Connect") {
                holder.messageCount.visibility = View.VISIBLE
                holder.messageCount.text = "$tutorConnectUnreadMessageCount"
            }

        } else if (holder is SideDrawerTitleViewHolder) {
            val item: SideDrawerTitle = items[position] as SideDrawerTitle
            holder.textView.text = item.title
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a SideDrawerButton is treated as a title, and onBindViewHolder then
     * casts it to SideDrawerTitle.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is SideDrawerButton) ButtonViewType else TitleViewType


    class SideDrawerButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.drawer_iv)
        val textView: TextView = view.findViewById(R.id.drawer_tv)
        val messageCount: TextView = view.findViewById(R.id.navMessageCount)
    }


    class SideDrawerTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.drawer_tv)
    }
}
