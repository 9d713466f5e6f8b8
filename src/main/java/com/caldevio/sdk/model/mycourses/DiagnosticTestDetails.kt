/*
 * Maps the nested diagnosticTestDetails object to one nullable flag.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class DiagnosticTestDetails(
    @SerializedName("hasDiagnosticTests")
    var hasDiagnosticTests: Boolean?
)
