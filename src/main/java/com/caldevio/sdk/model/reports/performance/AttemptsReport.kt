/*
 * Gson maps per-subject test counts from JSON; attemptedSubjectTests and subjectTestsCount are
 * read independently and stay null when absent.
 */
package com.caldevio.sdk.model.reports.performance

import com.google.gson.annotations.SerializedName

data class AttemptsReport(

    @SerializedName("attemptedSubjectTests")
    var attemptedSubjectTests: Int?,

    @SerializedName("subject")
    var subject: Subject?,

    @SerializedName("subjectTestsCount")
    var subjectTestsCount: Int?
)
