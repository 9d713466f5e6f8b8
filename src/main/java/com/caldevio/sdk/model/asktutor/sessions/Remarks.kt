/*
 * Carries a session's acceptance flags, report fields, user rating and remarks as Gson reads them
 * from JSON by their @SerializedName keys.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key leaves null rather than false or zero.
 */
data class Remarks(
    @SerializedName("acceptedByExpert")
    var acceptedByExpert: Boolean?,
    @SerializedName("acceptedByModerator")
    var acceptedByModerator: Boolean?,
    @SerializedName("acceptedByUser")
    var acceptedByUser: Boolean?,
    @SerializedName("cancelledBy")
    var cancelledBy: String?,
    @SerializedName("reportRemarks")
    var reportRemarks: String?,
    @SerializedName("reportStatus")
    var reportStatus: String?,
    @SerializedName("userRating")
    var userRating: Int?,
    @SerializedName("userRemarks")
    var userRemarks: String?,
    @SerializedName("hasAttachments")
    var hasAttachments: Boolean?
)
