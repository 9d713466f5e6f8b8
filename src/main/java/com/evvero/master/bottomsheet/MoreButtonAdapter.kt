/*
 * Shows a list of MoreButton entries as buttons in a RecyclerView. Each button gets its entry's
 * text, a left icon and the entry's own click action. Only the first row gets a distinct
 * background, text color and right arrow icon, and every other row uses the plain item background.
 */
package com.evvero.master.bottomsheet

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class MoreButtonAdapter(
    val list: ArrayList<MoreButton>
) : RecyclerView.Adapter<MoreButtonAdapter.MoreButtonViewHolder>() {
    class MoreButtonViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The item layout's root view must itself be an AppCompatButton, otherwise this cast
         * throws when a holder is created.
         */
        val button = view as AppCompatButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreButtonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_more_button, parent, false)
        return MoreButtonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MoreButtonViewHolder, position: Int) {
        val moreButton = list[position]
        holder.button.text = moreButton.text
        val rightDrawable: Drawable?
        if (position == 0) {
            holder.button.setBackgroundResource(R.drawable.button_more_discover)
            holder.button.setTextColor(Color.parseColor("#b0404d"))
            rightDrawable = ContextCompat.getDrawable(
                holder.button.context,
                R.drawable.icon_more_right_arrow
            )
        } else {
            holder.button.setBackgroundResource(R.drawable.button_more_item)
            rightDrawable = null
        }
        val drawable = ContextCompat.getDrawable(holder.button.context, moreButton.iconRes)
        holder.button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, rightDrawable, null)

        holder.button.setOnClickListener {
            moreButton.onClick()
        }
    }
}
