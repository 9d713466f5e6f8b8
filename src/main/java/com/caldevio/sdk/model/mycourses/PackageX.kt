/*
 * Describes one purchased package of a cluster course as Gson reads it, linked by ids to its user,
 * package and parent order and holding its start and expiry timestamps.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable, so a JSON object that lacks any key still maps, with that property
 * left null.
 */
data class PackageX(
    @SerializedName("clusterCourseId")
    var clusterCourseId: Int?,
    @SerializedName("duration")
    var duration: String?,
    @SerializedName("durationType")
    var durationType: String?,
    @SerializedName("expiryDate")
    var expiryDate: Long?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isDemo")
    var isDemo: Boolean?,
    @SerializedName("isRecurring")
    var isRecurring: Boolean?,
    @SerializedName("packageId")
    var packageId: Int?,
    @SerializedName("packageType")
    var packageType: String?,
    @SerializedName("parentOrderId")
    var parentOrderId: String?,
    @SerializedName("recurrenceStatus")
    var recurrenceStatus: String?,
    @SerializedName("startDate")
    var startDate: Long?,
    @SerializedName("userId")
    var userId: Int?
)
