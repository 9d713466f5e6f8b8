/*
 * Pairs a SubjectX with its total percentage and test count, read by Gson from the matching JSON
 * keys.
 */
package com.caldevio.sdk.model.dashboardreports

import com.google.gson.annotations.SerializedName

data class Subject(

    @field:SerializedName("subject")
    var subject: SubjectX?,

    @field:SerializedName("totalPercentage")
    var totalPercentage: Double?,

    @field:SerializedName("totalTestsCount")
    var totalTestsCount: Int?
)
