/*
 * Holds one resource entry's id, title, time spent and counts, with every count stored as a
 * string.
 */
package com.evvero.master.ui.screens.reports

class ResourceItem(
    val id: Int,
    val title: String,
    val timeSpent: String,
    val videosCount: String,
    val lecturesCount: String,
    val materialsCount:String,
    val testsCount:String
)
