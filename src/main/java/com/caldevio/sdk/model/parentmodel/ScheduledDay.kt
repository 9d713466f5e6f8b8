/*
 * Wraps a single scheduledDay Long value in a data class.
 */
package com.caldevio.sdk.model.parentmodel

data class ScheduledDay(
    val scheduledDay: Long
)
