/*
 * Quiz attempt states, with their string values "inprogress" and "finished" held in type.
 */
package com.evvero.master.utils.enums

enum class TestConstantType(val type: String) {
    QUIZ_ATTEMPT_STATE_INPROGRESS("inprogress"),
    QUIZ_ATTEMPT_STATE_FINISHED("finished")
}
