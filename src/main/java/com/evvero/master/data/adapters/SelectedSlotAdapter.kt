/*
 * Shows time slots in a list as "start - end" rows and, depending on the state, hides each slot's
 * priority, shows it as text, or lets the user pick it from a spinner. The init block builds
 * actualList from list once, and binding and item count read only actualList. Reassigning list
 * later does not rebuild it. In PRIORITIZE state a spinner choice writes the priority straight
 * into the shared Slot object and then calls isItemPrioritySelected so the caller can react.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ui.screens.reschedule.Slot
import com.evvero.master.ui.screens.reschedule.getTime
import com.evvero.master.utils.log
import java.util.ArrayList

class SelectedSlotAdapter(
    var list: ArrayList<Slot>,
    var totalSelectedSlots: Int,
    var state: SelectedSlotAdapterState = SelectedSlotAdapterState.NONE,
    var isItemPrioritySelected: () -> Unit
) : RecyclerView.Adapter<SelectedSlotAdapter.SelectedSlotViewHolder>() {
    /**
     * Slots actually shown, filled once during construction from list.
     */
    var actualList = ArrayList<Slot>()


    class SelectedSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.slot_tv)
        val prioritySpinnerLayout: FrameLayout = view.findViewById(R.id.priority_spinner_layout)
        val prioritySpinner: Spinner = view.findViewById(R.id.priority_spinner)
        val priorityTextView: TextView = view.findViewById(R.id.priority_tv)

    }

    init {
        list.forEach {
            // In DISPLAY state every slot is kept, for example all 5 of 5. In any other state only
            // slots with isSelected set are kept, for example 2 of 5.
            if (it.isSelected || state == SelectedSlotAdapterState.DISPLAY) {
                actualList.add(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedSlotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selected_slot, parent, false)
        return SelectedSlotViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectedSlotViewHolder, position: Int) {
        val slot = actualList[position]
        holder.textView.text = "${getTime(slot.start)} - ${getTime(slot.end)}"
        when (state) {
            SelectedSlotAdapterState.DISPLAY -> {
                holder.prioritySpinnerLayout.visibility = View.GONE
                holder.priorityTextView.visibility = View.VISIBLE
                holder.priorityTextView.text = "${slot.priority}"
            }
            SelectedSlotAdapterState.NONE -> {
                holder.prioritySpinnerLayout.visibility = View.GONE
                holder.priorityTextView.visibility = View.GONE
            }
            SelectedSlotAdapterState.PRIORITIZE -> {
                holder.priorityTextView.visibility = View.GONE
                holder.prioritySpinnerLayout.visibility = View.VISIBLE
                // A fresh spinner adapter is built on every bind, sized by totalSelectedSlots, so
                // the choices match the current count of selected slots.
                holder.prioritySpinner.adapter = PrioritySpinnerAdapter(totalSelectedSlots)
                holder.prioritySpinner.setSelection(if (slot.priority > 0) slot.priority else 0, false)
                // The listener is replaced on every bind so that a recycled holder updates the
                // slot it now shows, not the one it showed before.
                holder.prioritySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        log("PRIORITY selected $position")
                        // Spinner positions map directly to priorities: position 3 gives priority
                        // 3, and position 0 gives -1, which marks the slot as having no priority.
                        if (position > 0) {
                            slot.priority = position
                        }
                        if(position == 0) {
                            slot.priority =  -1
                        }

                        // Called after every selection, including position 0, so the caller sees
                        // both setting and clearing of a priority.
                        isItemPrioritySelected()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}

                }
            }
        }
    }


    override fun getItemCount(): Int = actualList.size
}
