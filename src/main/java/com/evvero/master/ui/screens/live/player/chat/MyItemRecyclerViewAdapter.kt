package com.evvero.master.ui.screens.live.player.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.data.bean.ParticipantItem

/**
 * Lists the participants of the live class by name. The presence uuid has the form
 * "<userId>-<firstName>", so the name is the text after the first hyphen.
 */
class MyItemRecyclerViewAdapter(
    private val values: ArrayList<ParticipantItem>
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_participant, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameView.text = values[position].uuid?.substringAfter("-")
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.participantNameTV)
    }
}
