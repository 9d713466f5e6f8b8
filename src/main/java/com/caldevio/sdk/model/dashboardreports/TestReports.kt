/*
 * Wraps the subjects list of a test-report payload, each entry parsed by Gson as a Subject.
 */
package com.caldevio.sdk.model.dashboardreports

import com.google.gson.annotations.SerializedName

data class TestReports(

    @field:SerializedName("subjects")
    var subjects: List<Subject>?
)
