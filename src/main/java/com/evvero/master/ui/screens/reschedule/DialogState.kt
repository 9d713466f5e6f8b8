/*
 * Names the modes of the reschedule dialog, from entering a reason and date to picking or showing
 * slots.
 */
package com.evvero.master.ui.screens.reschedule

enum class DialogState {
    /*  For giving reason of reschedule and select date  */
    ReasonDateSelect,

    /*  For selecting slot  */
    SlotSelect,

    /*  For simply showing slots and doing nothing  */
    ShowSlots,

    /*  For showing slots and if any slot is selected then pass that slot to client  */
    PrioritizeSlots,
}
