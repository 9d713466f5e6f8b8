/*
 * Holds a named item's completed count against its total count.
 */
package com.evvero.master.data.bean

data class ResourceAnalysisModel (

    val completed: Int,
    val name: String,
    val total: Int
)
