/*
 * Lists six view kinds, each paired with a lower-case string code stored in adapter_type.
 */
package com.evvero.master.utils

enum class AdapterViewType(val adapter_type: String) {
    BOOK_MARKS("book_marks"),
    SUBJECT_DETAILS("subject_details"),

    QUIZ_TEXT_VIEW("quiz_text_view"),
    QUIZ_IMAGE_VIEW("quiz_image_view"),
    QUIZ_RESULT("quiz_result_view"),
    QUIZ_LEADER_BOARD("quiz_leader_board_view");
}
