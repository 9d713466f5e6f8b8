/*
 * Gson-mapped payload holding a user id and a nullable list of nullable tests.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class CAPTestScores(
    @SerializedName("tests")
    var tests: List<Test?>?,
    @SerializedName("userId")
    var userId: Int?,
)
