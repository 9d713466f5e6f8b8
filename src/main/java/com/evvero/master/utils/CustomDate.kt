/*
 * Immutable value holding a labelled date, a current flag and start and end times.
 */
package com.evvero.master.utils

data class CustomDate(
    val name: String,
    val date: String,
    val current: Boolean,
    val startTime: Long,
    val endTime: Long
)
