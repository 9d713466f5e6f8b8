/*
 * Gson fills both fields from same-named JSON keys, and either stays null if its key is absent.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Layout(
    @SerializedName("navMethod")
    var navMethod: String?,
    @SerializedName("questionsPerPage")
    var questionsPerPage: Int?
)
