/*
 * Holds the key and value TextViews of one row, looked up once when the holder is created.
 */
package com.evvero.master.ui.screens.cap.profilefragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class KeyValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val keyTV: TextView = view.findViewById(R.id.keyTV)
    val valueTV: TextView = view.findViewById(R.id.valueTV)
}
