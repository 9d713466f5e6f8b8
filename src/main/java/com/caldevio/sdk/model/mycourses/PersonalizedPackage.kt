/*
 * Holds one package record that Gson reads from JSON. Each property is bound to its key through
 * @SerializedName, and a nested OfflineOrder object is parsed along with it.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON can be left as null.
 */
data class PersonalizedPackage(
    @SerializedName("courseId")
    var courseId: Int?,
    @SerializedName("courseTemplateId")
    var courseTemplateId: Int?,
    @SerializedName("expiryDate")
    var expiryDate: Long?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("offlineOrder")
    var offlineOrder: OfflineOrder?,
    @SerializedName("packageDuration")
    var packageDuration: String?,
    @SerializedName("startDate")
    var startDate: Long?,
    @SerializedName("userId")
    var userId: Int?
)
