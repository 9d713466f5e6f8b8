/*
 * Two button display states: hidden, or shown on the right.
 */
package com.evvero.master.utils

enum class ButtonsState {
    GONE,
    RIGHT_VISIBLE
}
