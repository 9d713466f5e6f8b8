/*
 * Tags a navigation as coming from the next button, the previous button or a question button.
 */
package com.evvero.master.ui.screens.testtime

enum class NavFrom {
    NEXT_BUTTON,
    PREV_BUTTON,
    QUESTION_BUTTON,
}
