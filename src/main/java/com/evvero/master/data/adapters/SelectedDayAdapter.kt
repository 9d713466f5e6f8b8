/*
 * Lists the chosen days for rescheduling, each showing its date and a nested list of slots driven
 * by SelectedSlotAdapter. Days are keyed by date in add, so re-adding a date replaces its slots
 * rather than adding a second row. The query methods scan every day's slotList to collect selected
 * slots, count them and check that their priority ranks form a valid set. selectedSlotAdapterState
 * decides whether rows show the edit icon or the priority title.
 */
package com.evvero.master.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ui.screens.reschedule.SelectedDay
import com.evvero.master.ui.screens.reschedule.Slot
import com.evvero.master.utils.log
import java.text.SimpleDateFormat
import java.util.Locale

class SelectedDayAdapter(
    var onEdit: (SelectedDay) -> Unit = {},
    var isItemPrioritySelected: () -> Unit = {},
    var selectedSlotAdapterState: SelectedSlotAdapterState = SelectedSlotAdapterState.NONE
) : RecyclerView.Adapter<SelectedDayAdapter.SelectedDayViewHolder>() {

    // Assigning a new list redraws every row, while add and remove change this list in place with
    // item-level notifications.
    var list = arrayListOf<SelectedDay>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SelectedDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateTextView: TextView = view.findViewById(R.id.date_tv)
        val priorityTextView: TextView = view.findViewById(R.id.priority_title_tv)
        val selectedSlotsRecyclerView: RecyclerView = view.findViewById(R.id.selected_slots_rv)
        val editSlotImageView: ImageView = view.findViewById(R.id.edit_slot_iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedDayViewHolder {
        return SelectedDayAdapter.SelectedDayViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_selected_day, parent, false)
        )
    }

    // Matching is by date equality: for a known date only slotList is replaced and that row
    // refreshed, and the method returns before appending.
    fun add(selectedDay: SelectedDay) {
        list.forEachIndexed { i, day ->
            if (day.date == selectedDay.date) {
                day.slotList = selectedDay.slotList
                notifyItemChanged(i)
                return
            }
        }
        list.add(selectedDay)
        notifyItemInserted(list.size - 1)
    }

    fun remove(position: Int, selectedDay: SelectedDay) {
        list.remove(selectedDay)
        notifyItemRemoved(position)
        // Rows after the removed one are rebound so the positions captured in their click
        // listeners match their new indexes.
        notifyItemRangeChanged(position, list.size - position)

    }

    fun getSelectedSlots(): ArrayList<Slot> {
        val slots = arrayListOf<Slot>()
        list.forEach { day ->
            day.slotList.forEach {
                if (it.isSelected) {
                    slots.add(it)
                }
            }
        }
        return slots
    }

    // Returns false as soon as a selected slot has a rank below 1 or repeats an earlier rank, so
    // with ranks 1, 3, 1 it stops at the second 1. Having no selected slots gives true.
    fun isPrioritized(): Boolean {
        val priorityValues = arrayListOf<Int>()
        list.forEach { day ->
            day.slotList.forEach {
                if (it.isSelected) {
                    log(this, "PRIORITY count ${it.priority}")
                    if (priorityValues.contains(it.priority)) {

                        return false
                    }
                    if (it.priority < 1) return false
                    priorityValues.add(it.priority)
                }
            }
        }
        return true
    }

    // Sums each day's selectedCount rather than the isSelected flags read by getSelectedSlots.
    fun getSelectedSlotsCount(): Int {
        var count = 0
        list.forEach {
            count += it.getSelectedCount()
        }
        return count
    }

    override fun onBindViewHolder(holder: SelectedDayViewHolder, position: Int) {

        val day = list[position]
        holder.dateTextView.text =
            SimpleDateFormat("dd MMM, yyyy | EEEE", Locale.getDefault()).format(day.date)

        holder.selectedSlotsRecyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Each nested adapter receives the total selected count across all days as it stands
            // at bind time.
            it.adapter =
                SelectedSlotAdapter(day.slotList, getSelectedSlotsCount(), selectedSlotAdapterState) {
                    // warn when the same priority rank is used by more than one selected slot
                    val priorityList = arrayListOf<Int>()
                    list.forEach { day ->
                        for (slot in day.slotList) {
                            if (slot.isSelected) {
                                if (priorityList.contains(slot.priority)) {
                                    Toast.makeText(
                                        holder.selectedSlotsRecyclerView.context,
                                        "Priority rank already assigned, please select new rank",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Ends only the scan of the current day, so one toast shows
                                    // per day holding a repeated rank. Ranks of -1 are never
                                    // recorded.
                                    break
                                }
                                if (slot.priority != -1) {
                                    priorityList.add(slot.priority)
                                }
                            }
                        }
                    }

                    // Runs after the duplicate check whether or not a toast was shown.
                    isItemPrioritySelected.invoke()
                }
        }


        log(this, "onBindViewHolder ${day.slotList}")

        // DISPLAY and PRIORITIZE look the same here, and only NONE shows the edit icon.
        when (selectedSlotAdapterState) {
            SelectedSlotAdapterState.NONE -> {
                holder.priorityTextView.visibility = View.GONE
                holder.editSlotImageView.visibility = View.VISIBLE
            }
            SelectedSlotAdapterState.DISPLAY -> {
                holder.priorityTextView.visibility = View.VISIBLE
                holder.editSlotImageView.visibility = View.GONE
            }
            SelectedSlotAdapterState.PRIORITIZE -> {
                holder.priorityTextView.visibility = View.VISIBLE
                holder.editSlotImageView.visibility = View.GONE
            }
        }

        // The day is removed before onEdit runs, so editing takes it out of the list until it is
        // added again.
        holder.editSlotImageView.setOnClickListener {
            remove(position, day)
            onEdit(day)
        }
    }

    override fun getItemCount(): Int = list.size
}
