/*
 * A value holder for a name, a date string, a current flag, and Long start and end times.
 */
package com.evvero.master.data.bean

data class CustomDate(val name: String, val date: String, val current: Boolean,val startTime: Long,val endTime :Long)
