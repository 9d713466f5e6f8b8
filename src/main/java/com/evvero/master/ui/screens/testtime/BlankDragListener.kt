/*
 * Makes a blank a drop target for dragged options. It hides the option while it is dragged and
 * highlights the blank on entry. On drop it copies the clip text in and records the DraggableItem
 * passed as local state. Every blank that returns true at ACTION_DRAG_STARTED later receives
 * ACTION_DRAG_ENDED, where an option not marked dropped is shown again, so a drag released
 * elsewhere returns the option to the pool.
 */
package com.evvero.master.ui.screens.testtime

import android.content.ClipData
import android.content.ClipDescription
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.widget.LinearLayout
import com.evvero.master.R
import com.evvero.master.utils.log

internal class BlankDragListener(
    private val droppableItem: TestQuestionsFragment.DroppableItem,
    private val linearLayout: LinearLayout,
    private val fragment: TestQuestionsFragment
) :
    View.OnDragListener {
    override fun onDrag(v: View?, e: DragEvent?): Boolean {
        // Handles each of the expected events
        val draggableItem: TestQuestionsFragment.DraggableItem? = if(e?.localState is TestQuestionsFragment.DraggableItem){
            e.localState as TestQuestionsFragment.DraggableItem
        } else null
        when (e?.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Determines if this View can accept the dragged data
                if (e.clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                    // Every blank's listener runs this, so the option leaves the pool as soon as
                    // the drag begins.
                    draggableItem?.view?.visibility = View.INVISIBLE

                    // A filled blank keeps its background; only empty blanks get the stroke
                    // outline.
                    if (droppableItem.text.isEmpty()) {

                        linearLayout.setBackgroundResource(R.drawable.fill_blank_stroke)
                    }

                    v?.invalidate()

                    // returns true to indicate that the View can accept the dragged data.
                    return true

                }

                // Returns false. During the current drag and drop operation, this View will
                // not receive events again until ACTION_DRAG_ENDED is sent.
                return false

            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                Log.d("ACTION_DRAG_LOCATION", "addOption: ")
                return true
            }
            DragEvent.ACTION_DRAG_ENTERED -> {

                linearLayout.setBackgroundResource(R.drawable.fill_blank_entered_stroke)

                v?.invalidate()

                return true
            }
            DragEvent.ACTION_DRAG_EXITED -> {

                // Restores the background that matches the blank's contents once the drag leaves
                // it.
                if (droppableItem.text.isEmpty()) {

                    linearLayout.setBackgroundResource(R.drawable.fill_blank_stroke)
                } else {
                    linearLayout.setBackgroundResource(R.drawable.fill_blank)
                }
                v?.invalidate()

                return true
            }
            DragEvent.ACTION_DROP -> {
                // Gets the item containing the dragged data
                val item: ClipData.Item = e.clipData.getItemAt(0)

                // Gets the text data from the item.
                val dragData = item.text

                droppableItem.text = dragData.toString()
                // An option already in this blank is shown again and unmarked, so replacing it
                // returns it to the pool.
                if(droppableItem.droppedItem != null) {
                    droppableItem.droppedItem?.view?.visibility = View.VISIBLE
                    droppableItem.droppedItem?.dropped = false
                }
                fragment.getTestTimeFragment()?.answered(true)

                // Must be set before ACTION_DRAG_ENDED arrives, or that handler would make the
                // option visible again.
                draggableItem?.dropped = true

                droppableItem.droppedItem = draggableItem
                linearLayout.setBackgroundResource(R.drawable.fill_blank)
                // Invalidates the view to force a redraw
                v?.invalidate()

                // Returns true. DragEvent.getResult() will return true.
                return true

            }
            DragEvent.ACTION_DRAG_ENDED -> {

                if (draggableItem?.dropped != true) {
                    draggableItem?.view?.visibility = View.VISIBLE
                }
                // Decided by the stored item rather than the text, because this runs on every
                // blank, whether or not it took the drop.
                linearLayout.setBackgroundResource(if(droppableItem.droppedItem == null) R.drawable.fill_blank_stroke else R.drawable.fill_blank)

                v?.invalidate()

                return true
            }

            else -> {
                // Unrecognised actions are only logged and fall through to return false.
                log(this, "Unknown action type received by View.OnDragListener.")
            }

        }

        return false
    }
}
