/*
 * A course subject as the reports screens keep it: its name for the tab titles, its code and its id
 * for the requests.
 */
package com.evvero.master.ui.screens.reports

data class Subject(
    val name: String?,
    val code: String?,
    val id: Int?
)
