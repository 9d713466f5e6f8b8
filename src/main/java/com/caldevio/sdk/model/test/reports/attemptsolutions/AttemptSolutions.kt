/*
 * Top-level Gson wrapper whose only content is the nullable quiz object.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class AttemptSolutions(
    @SerializedName("quiz")
    var quiz: Quiz?
)
