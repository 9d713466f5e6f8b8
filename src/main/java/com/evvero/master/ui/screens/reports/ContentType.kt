/*
 * Report content categories, each paired with a name string, plus reverse lookup by that name.
 */
package com.evvero.master.ui.screens.reports

enum class ContentType(
    val contentName: String
) {
    DOCUMENT("document"),
    INTERACTIVE_SESSION("interactive-session"),
    LECTURES("lecture"),
    VIDEOS("video"),
    MOCK_TEST("Mock Tests"),
    PRACTICE_TEST("Practice Tests"),
    ALL("All");

    companion object {
        /**
         * Case-sensitive match, so "Video" finds nothing; no match returns null.
         */
        fun fromContentName(contentName: String) =
            values().find { entry -> entry.contentName.equals(contentName, false) }
    }
}
