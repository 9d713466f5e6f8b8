/*
 * Gson fills each property from its same-named JSON key and leaves missing keys null.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

/**
 * The percentages are Int and need whole-number JSON values, while totalMarks and userGrade are
 * Double and take fractions.
 */
data class PercentageReport(
    @SerializedName("averagePercentage")
    var averagePercentage: Int?,
    @SerializedName("percentage")
    var percentage: Int?,
    @SerializedName("subjects")
    var subjects: List<Subject>?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("userGrade")
    var userGrade: Double?
)
