/*
 * Gson model of one promo event's details, with dates as raw Long values and grades, subjects and
 * program as unparsed strings.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing JSON keys stay null; name is read only from the
 * capitalized key Name, not from name.
 */
data class EventX(

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("endDate")
    var endDate: Long? = null,

    @SerializedName("eventType")
    var eventType: String? = null,

    @SerializedName("grades")
    var grades: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("isVisible")
    var isVisible: Boolean? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("program")
    var program: String? = null,

    @SerializedName("resultId")
    var resultId: Int? = null,

    @SerializedName("resultSource")
    var resultSource: String? = null,

    @SerializedName("resultStatus")
    var resultStatus: String? = null,

    @SerializedName("startDate")
    var startDate: Long? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("subjects")
    var subjects: String? = null

)
