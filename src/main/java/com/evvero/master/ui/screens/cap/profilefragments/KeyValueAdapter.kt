/*
 * Binds a list of KeyValue pairs to rows inflated from item_cap_key_value, with the key and value
 * in separate TextViews. A null or empty value is shown as "-".
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class KeyValueAdapter : RecyclerView.Adapter<KeyValueViewHolder>() {
    /**
     * Only assigning a new list refreshes the rows; changing the current list in place does not
     * notify the view.
     */
    var list = ArrayList<KeyValue>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyValueViewHolder {
        return KeyValueViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cap_key_value, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: KeyValueViewHolder, position: Int) {
        val value = list[position]
        holder.keyTV.text = value.key
        holder.valueTV.text = if (value.value.isNullOrEmpty()) "-" else value.value
    }

}
