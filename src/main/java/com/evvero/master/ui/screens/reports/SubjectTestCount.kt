/*
 * Holds one subject's drawable resource, name and test count for display.
 */
package com.evvero.master.ui.screens.reports

class SubjectTestCount(
    val imageRes: Int,
    val subject: String,
    val count: Int
)
