/*
 * Modes for SelectedSlotAdapter: NONE hides priority, DISPLAY shows it and lists every slot,
 * PRIORITIZE edits it.
 */
package com.evvero.master.data.adapters

enum class SelectedSlotAdapterState {
    NONE,
    DISPLAY,
    PRIORITIZE
}
