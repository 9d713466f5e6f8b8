/*
 * A date range entry with a current flag and optional completion data.
 */
package com.evvero.master.utils

import com.caldevio.sdk.model.parentmodel.ResourceCompletionResponse

data class CalenderDateItem (
    val startDate: Long,
    var endDate: Long,
    var current: Boolean,
   var resourceCompletionResponse: ResourceCompletionResponse?
    )
