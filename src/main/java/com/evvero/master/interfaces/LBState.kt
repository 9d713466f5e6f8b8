/*
 * Three states, each paired with a fixed lowercase string in its state property.
 */
package com.evvero.master.interfaces

enum class LBState(val state: String) {
    INITIAL_STATE("initial_state"),
    OVER_ALL("over_all"),
    QUESTION_WISE("question_wise")
}
