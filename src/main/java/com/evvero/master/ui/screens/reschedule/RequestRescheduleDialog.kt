/*
 * Formats epoch milliseconds as twelve-hour time, such as 03:05 PM.
 */
package com.evvero.master.ui.screens.reschedule

import java.text.SimpleDateFormat
import java.util.Locale

fun getTime(time: Long): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time)
