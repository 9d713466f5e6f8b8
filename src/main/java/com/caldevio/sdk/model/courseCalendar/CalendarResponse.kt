/*
 * Gson-mapped wrapper carrying the list of TotalClasse entries under the totalClasses key.
 */
package com.caldevio.sdk.model.courseCalendar

import com.google.gson.annotations.SerializedName

data class CalendarResponse(
    @SerializedName("totalClasses")
    var totalClasses: List<TotalClasse>?
)
