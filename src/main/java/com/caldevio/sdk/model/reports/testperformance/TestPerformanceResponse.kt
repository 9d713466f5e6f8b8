/*
 * Wraps one Performace object read from the JSON key "performace", which must match exactly.
 */
package com.caldevio.sdk.model.reports.testperformance

import com.google.gson.annotations.SerializedName

data class TestPerformanceResponse(
    @SerializedName("performace")
    var performace: Performace?
)
