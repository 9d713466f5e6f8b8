/*
 * Pairs a nullable, mutable list of Classe items with a nullable Long date.
 */
package com.caldevio.sdk.model.courseCalendar

import com.google.gson.annotations.SerializedName

data class TotalClasse(
    @SerializedName("classes")
    var classes: List<Classe>?,
    @SerializedName("date")
    var date: Long?
)
