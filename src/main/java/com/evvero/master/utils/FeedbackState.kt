/*
 * Four feedback states: who has given feedback, or whose input is needed.
 */
package com.evvero.master.utils

enum class FeedbackState {
    STUDENT_INPUT_NEEDED,
    STUDENT_GAVE_FEEDBACK,
    TEACHER_GAVE_FEEDBACK,
    TEACHER_INPUT_NEEDED
}
