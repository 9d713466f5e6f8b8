/*
 * Gson reads both scale scores and the subject list from same-named JSON keys, and leaves absent
 * keys null.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

data class ScaleScoreReport(
    @SerializedName("subjects")
    var subjects: List<SubjectScaleScore>?,
    @SerializedName("totalScaleScore")
    var totalScaleScore: Int?,
    @SerializedName("userScaleScore")
    var userScaleScore: Int?
)
