/*
 * Names the two test kinds, each carrying its lowercase string value.
 */
package com.evvero.master.ui.screens.reports

enum class TestType(val value: String) {
    PRACTICE("practice"),
    MOCK("mock")
}
