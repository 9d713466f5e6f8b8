/*
 * Pairs a list of ScheduledDay entries with a type string.
 */
package com.caldevio.sdk.model.parentmodel

data class ContentScheduledResponse(
    val scheduledDays: List<ScheduledDay>,
    val type: String
)
