/*
 * Holds one course record that Gson reads from JSON, binding each property to the key in its
 * SerializedName annotation. Nested JSON objects map into DiagnosticTestDetails and Info, and
 * languageCodes maps into a list of strings.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with no default, so a key missing from the JSON leaves the
 * property null and callers must check it before use.
 */
data class CourseInfo(
    @SerializedName("code")
    var code: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("diagnosticTestDetails")
    var diagnosticTestDetails: DiagnosticTestDetails?,
    @SerializedName("duration")
    var duration: String?,
    @SerializedName("endsAt")
    var endsAt: Long?,
    @SerializedName("enrollmentStatus")
    var enrollmentStatus: String?,
    @SerializedName("geoRuleId")
    var geoRuleId: Int?,
    @SerializedName("iconUrl")
    var iconUrl: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("info")
    var info: Info?,
    @SerializedName("languageCodes")
    var languageCodes: List<String>?,
    @SerializedName("masterCourseCode")
    var masterCourseCode: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("startsFrom")
    var startsFrom: Long?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("subStatus")
    var subStatus: String?,
    @SerializedName("subtitle")
    var subtitle: String?
)
