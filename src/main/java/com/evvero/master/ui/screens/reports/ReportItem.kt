/*
 * One report row with an id, a title and optional completed/total counts.
 */
package com.evvero.master.ui.screens.reports

class ReportItem(
    val id: Int,
    val title: String,
    val completed: Int?,
    val total: Int?
)
