/*
 * Holds one test result that Gson maps from JSON, with every field nullable and mutable.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

/**
 * id is an Int and testId a String, read from separate keys.
 */
data class Test(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("score")
    var score: Double?,
    @SerializedName("scoreType")
    var scoreType: String?,
    @SerializedName("testId")
    var testId: String?,
    @SerializedName("testName")
    var testName: String?
)
