/*
 * Twelve states, each paired with a fixed string in state; INITIAL_STATE alone uses an underscore,
 * and the rest are hyphenated. The strings are exact, so SHOW_POLL maps to show-poll, not
 * show_poll.
 */
package com.evvero.master.interfaces

enum class QQState(val state: String) {
    INITIAL_STATE("initial_state"),
    SEND_OPTION("send-options"),
    ASK_QUESTION("ask-question"),
    SHOW_POLL("show-poll"),
    SHOW_LEADER_BOARD("show-leaderboard"),
    ERASE_BOARD("erase-board"),
    CLOSE_LEADER_BOARD("close-leaderboard"),
    CLOSE_QUESTION("close-question"),
    CLOSE_OVER_ALL_SCORE("close-overallscore"),
    CLOSE_POLL("close-poll"),
    END_SESSION("end-session"),
    SHOW_OVER_ALL_SCORE("show-overallscore")

}
