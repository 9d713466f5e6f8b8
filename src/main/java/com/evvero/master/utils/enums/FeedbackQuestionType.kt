/*
 * Maps feedback question kinds to their string values. DESCRIPTIVE uses "description".
 */
package com.evvero.master.utils.enums

enum class FeedbackQuestionType(val value: String) {
    MULTI_CHOICE("multichoice"),
    RATING("rating"),
    MULTI_ANSWER("multianswer"),
    DESCRIPTIVE("description")
}
