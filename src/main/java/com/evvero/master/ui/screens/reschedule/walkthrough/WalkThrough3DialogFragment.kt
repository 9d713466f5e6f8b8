/*
 * Shows the third walkthrough step as a full-screen, undimmed, transparent dialog holding a
 * read-only list of sample days and slots, with InfoView2 outlining the slot area. onCreateDialog
 * builds the window, wires next to report step 4 and fills the RecyclerView. It then reads the
 * walkthrough count from preferences to decide whether close appears, and finally queues the
 * outline calculation. Close dismisses and reports a skip with the host activity.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.app.Dialog
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.data.adapters.SelectedDayAdapter
import com.evvero.master.data.adapters.SelectedSlotAdapterState
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.screens.reschedule.SelectedDay
import com.evvero.master.ui.screens.reschedule.Slot
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

class WalkThrough3DialogFragment : DialogFragment() {

    /**
     * Held only in memory after getInstance, so after recreation it is null and both button
     * callbacks are skipped.
     */
    var walkThroughRespondListener: WalkThroughRespondListener? = null

    companion object {
        val tag = WalkThrough3DialogFragment::class.simpleName

        fun getInstance(walkThroughRespondListener: WalkThroughRespondListener): WalkThrough3DialogFragment {
            return WalkThrough3DialogFragment().apply {
                this.walkThroughRespondListener = walkThroughRespondListener
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Dialog).apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.reschedule_walkthrough_3)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }

        val nextBtn = dialog.findViewById<Button>(R.id.next_btn)
        nextBtn.setOnClickListener {
            // Hands off to step 4 before this step closes.
            walkThroughRespondListener?.onNext(4)
            dismiss()
        }

        val rv = dialog.findViewById<RecyclerView>(R.id.selected_days_rv)
        rv.layoutManager = LinearLayoutManager(context)
        // Sample days and slots shown in the walkthrough
        val list = arrayListOf(
            SelectedDay(
                1665426600000, arrayListOf(
                    Slot(
                        1665459000000,
                        1665462600000,
                        priority = 1
                    ),
                    Slot(
                        1665466200000,
                        1665469800000,
                        priority = 2
                    ),
                    Slot(
                        1665477000000,
                        1665473400000,
                        priority = 4
                    ),
                    Slot(
                        1665487800000,
                        1665491400000,
                        priority = 5
                    )
                )
            ),
            SelectedDay(
                1665513000000, arrayListOf(
                    Slot(
                        1665545400000,
                        1665549000000,
                        priority = 3
                    )
                )
            )
        )
        // The adapter gets a fixed sample of two days, the first with four slots (priorities 1, 2, 4, 5)
        // and the second with one (priority 3), in DISPLAY state. The list is set before the adapter is
        // attached to the RecyclerView.
        val selectedDayAdapter = SelectedDayAdapter(
            selectedSlotAdapterState = SelectedSlotAdapterState.DISPLAY,
        )
        selectedDayAdapter.list = list
        rv.adapter = selectedDayAdapter

        // Read from preferences through the host activity; with no activity attached the count
        // falls back to 0.
        val count = activity?.let {
            PreferencesUtils.getInstance(it)
                .getIntPreference("Preferences_walkthrough_count")
        } ?: 0

        val closeBtn = dialog.findViewById<Button>(R.id.close_btn)
        closeBtn.setOnClickListener {
            dismiss()
            walkThroughRespondListener?.onSkip(activity)
        }
        // Close is visible only when the stored count is above 0, so at 0 the user can leave only
        // through next.
        if (count > 0)
            closeBtn.visibility = View.VISIBLE
        else
            closeBtn.visibility = View.GONE

        // Called after the list and buttons are set up; the rectangle itself is computed later in
        // posted callbacks.
        setUpWalkThrough(dialog)
        // As in the other steps, back press and outside taps do not close the dialog.
        this.isCancelable = false
        return dialog
    }

    fun setUpWalkThrough(dialog: Dialog) {
        val infoView2: InfoView2 = dialog.findViewById(R.id.info_view_2)
        val slot: LinearLayout = dialog.findViewById(R.id.view_1)
        val mainNsv: NestedScrollView = dialog.findViewById(R.id.main_nsv)
        val buttonLayout: FrameLayout = dialog.findViewById(R.id.button_layout)
        val dialogCl: FrameLayout = dialog.findViewById(R.id.dialog_cl)

        val cornerRadius: Float = SimpleTooltipUtils.pxFromDp(10f)
        val shapePadding = SimpleTooltipUtils.pxFromDp(5f)

        // Highlight area is computed once the views have been laid out
        infoView2.post {
            // The nested post delays the bounds read by one more turn of the main message queue
            // after infoView2's callback.
            slot.post {
                infoView2.rect1 = RectF().apply {
                    // Offsets are summed through slot's parents. Left pulls out by cornerRadius,
                    // while top moves inward by shapePadding.
                    this.left = slot.left + mainNsv.left + dialogCl.left - cornerRadius
                    this.top = slot.top + mainNsv.top + dialogCl.top + shapePadding
                    // The right edge adds only dialogCl.left and shapePadding to slot.right.
                    this.right = slot.right + dialogCl.left + shapePadding
                    // Bottom stops shapePadding above buttonLayout's top. For example,
                    // dialogCl.top 0, buttonLayout.top 1500 and 10px padding give 1490, so the
                    // outline can stretch past slot's own bottom.
                    this.bottom = dialogCl.top + buttonLayout.top - shapePadding
                }

                // Redraws infoView2 so the new rectangle appears.
                infoView2.invalidate()
            }
        }
    }
}
