/*
 * Holds one enrollment record mapped by Gson, linking userId and courseId with optional Institute
 * and School objects and start and expiry times.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so missing keys read as null, and tags stays one raw string.
 */
data class Enrollment(
    @SerializedName("courseId")
    var courseId: Int?,
    @SerializedName("expiryDate")
    var expiryDate: Long?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("institute")
    var institute: Institute?,
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("school")
    var school: School?,
    @SerializedName("startDate")
    var startDate: Long?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("tags")
    var tags: String?,
    @SerializedName("userId")
    var userId: Int?
)
