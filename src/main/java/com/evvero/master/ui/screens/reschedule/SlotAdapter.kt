/*
 * Shows each Slot as a row with a check image and a time range, and toggles the slot's isSelected
 * flag when its row is tapped. Selection lives on the Slot objects themselves, so getSelectedCount
 * re-scans the list on every tap. The click limit also adds the count reported by the dialog's
 * selectedDayAdapter, so the cap covers both sources together.
 */
package com.evvero.master.ui.screens.reschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class SlotAdapter(val fragmentDialog: RequestRescheduleDialog): RecyclerView.Adapter<SlotAdapter.SlotViewHolder>() {

    /**
     * Only assigning a new list redraws the rows; changing the current list in place does not
     * notify the adapter.
     */
    var list: ArrayList<Slot> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SlotViewHolder(view: View): RecyclerView.ViewHolder(view){
        val checkBox = view.findViewById<ImageView>(R.id.slot_iv)
        val textView = view.findViewById<TextView>(R.id.slot_tv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        return SlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_slot_reschedule, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val slot = list[position]
        holder.textView.text = getTime(slot.start)+" - "+getTime(slot.end)
        holder.checkBox.apply {
            // The image only displays state, so taps fall through to the row's listener below.
            isClickable = false
            setBackgroundResource(if (slot.isSelected) R.drawable.slot_checked else R.drawable.slot_unchecked)
        }
        holder.itemView.setOnClickListener {
            // At most 5 slots in total across the selected days and this list
            if((fragmentDialog.selectedDayAdapter?.getSelectedSlotsCount()?:0) + getSelectedCount() + 1 > 5 && !slot.isSelected){
                Toast.makeText(holder.itemView.context, "Maximum 5 & Minimum 1 slots can be selected", Toast.LENGTH_SHORT).show()
            }else{
                // Flips the flag and redraws just this holder's image rather than notifying the
                // adapter.
                slot.isSelected = !slot.isSelected
                holder.checkBox.apply {
                    setBackgroundResource(if (slot.isSelected) R.drawable.slot_checked else R.drawable.slot_unchecked)
                }
            }
        }
    }

    /**
     * Counts the selected slots in this list only; the dialog's other selections are added by the
     * caller.
     */
    fun getSelectedCount():Int{
        var count = 0
        list.forEach {
            if(it.isSelected)count++
        }
        return count
    }
}
