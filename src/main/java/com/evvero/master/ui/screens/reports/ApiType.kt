/*
 * Maps a provider string to its ApiType by exact, case-sensitive match, returning null when none
 * matches.
 */
package com.evvero.master.ui.screens.reports

enum class ApiType(val type: String) {
    LMS("lms"),
    PELNOVIA("pelnovia");

    companion object {
        fun fromTestProvider(testProvide: String): ApiType? {
            return ApiType.values().find { it.type == testProvide }
        }
    }
}
