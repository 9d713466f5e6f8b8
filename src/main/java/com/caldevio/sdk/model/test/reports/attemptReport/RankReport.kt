/*
 * Gson reads the rank and the subject list from same-named keys, and absent keys give null.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

data class RankReport(
    @SerializedName("subjects")
    var subjects: List<SubjectRank>?,
    @SerializedName("userAttemptRank")
    var userAttemptRank: Int?
)
