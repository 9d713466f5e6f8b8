/*
 * Defines two tab states for upcoming and completed items.
 */
package com.evvero.master.ui.screens.classes

enum class TabLayoutState {
    UPCOMING, COMPLETED
}
