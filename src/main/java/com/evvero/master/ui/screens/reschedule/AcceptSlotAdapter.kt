/*
 * Shows reschedule slots as a single-choice list in which each row has a radio image, the slot's
 * date and time range, and its priority. selectedPos holds the chosen index, starts at 0 and is
 * not reset when list is replaced. Replacing list redraws every row. Tapping a row moves the
 * selection unless isClickable is false.
 */
package com.evvero.master.ui.screens.reschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import java.text.SimpleDateFormat
import java.util.Locale

class AcceptSlotAdapter :
    RecyclerView.Adapter<AcceptSlotAdapter.AcceptSlotViewHolder>() {

    var selectedPos = 0
    var list = arrayListOf<Slot>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isClickable = true

    class AcceptSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var acceptRadioImageView: ImageView = view.findViewById(R.id.accept_radio_iv)
        var slotTextView: TextView = view.findViewById(R.id.slot_tv)
        var priorityTextView: TextView = view.findViewById(R.id.priority_tv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceptSlotViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_accept_slot, parent, false)
        return AcceptSlotViewHolder(view)
    }

    override fun onBindViewHolder(holder: AcceptSlotViewHolder, position: Int) {
        val slot = list[position]

        holder.acceptRadioImageView.setBackgroundResource(
            if (position == selectedPos) {
                R.drawable.reschedule_radio_checked
            } else {
                R.drawable.reschedule_radio_unchecked
            }
        )
        // Builds two lines: the start day, month, year and weekday, then the start and end times
        // in 12-hour form with AM/PM, all in the device locale.
        holder.slotTextView.text =
            SimpleDateFormat(
                "d MMM, yyyy | EEE ",
                Locale.getDefault()
            ).format(slot.start) + "\n" + SimpleDateFormat(
                "hh:mm a - ",
                Locale.getDefault()
            ).format(slot.start) + SimpleDateFormat("hh:mm a", Locale.getDefault()).format(slot.end)

        holder.priorityTextView.text = slot.priority.toString()

        holder.itemView.setOnClickListener {
            if (!isClickable) {
                return@setOnClickListener
            }
            // Both the new and the old rows are rebound so their radio images swap. Tapping the
            // row that is already selected just rebinds it twice.
            val previousSelectedPosition = selectedPos
            selectedPos = position

            // Update UI for the newly selected item
            notifyItemChanged(selectedPos)
            // Update UI for the previously selected item to deselect it
            notifyItemChanged(previousSelectedPosition)
        }
    }

    override fun getItemCount() = list.size
}
