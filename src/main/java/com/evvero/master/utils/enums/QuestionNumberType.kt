package com.evvero.master.utils.enums

/**
 * Six display states for a question number. The constants carry no values, so only their names and
 * order tell them apart.
 */
enum class QuestionNumberType {
    DEFAULT,
    MARKED,
    ANSWERED,
    MARKED_ANSWERED,
    CORRECT,
    INCORRECT
}
