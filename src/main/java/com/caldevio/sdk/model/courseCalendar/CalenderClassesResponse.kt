/*
 * Gson-mapped envelope pairing a status flag with a CalendarResponse payload; either may be null.
 */
package com.caldevio.sdk.model.courseCalendar

import com.google.gson.annotations.SerializedName

data class CalenderClassesResponse(
    @SerializedName("response")
    var response: CalendarResponse?,
    @SerializedName("status")
    var status: Boolean?
)
