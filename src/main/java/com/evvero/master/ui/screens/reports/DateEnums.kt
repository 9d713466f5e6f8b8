/*
 * Converts between epoch milliseconds and yyyyMMdd strings in US locale and the default time zone.
 */
package com.evvero.master.ui.screens.reports

import java.text.SimpleDateFormat
import java.util.Locale

fun Long.toDate(): String {
    val simpleDateFormat = SimpleDateFormat(
        "yyyyMMdd",
        Locale.US
    )
    return simpleDateFormat.format(this)
}

/**
 * Unparseable input such as "abc" yields 0L.
 */
fun String.toMillis(): Long {
    return try {
        val simpleDateFormat = SimpleDateFormat(
            "yyyyMMdd",
            Locale.US
        )
        simpleDateFormat.parse(this)?.time
    } catch (e: Exception) {
        0L
    } ?: 0L
}
