/*
 * Gson maps each property from the JSON key of the same name, with enableRecording as a Boolean
 * and teacherJoinedDate as an Int.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("accessType")
    val accessType: String,
    @SerializedName("catchUpStatus")
    val catchUpStatus: String,
    @SerializedName("enableRecording")
    val enableRecording: Boolean,
    @SerializedName("teacherJoinedDate")
    val teacherJoinedDate: Int,
    @SerializedName("teacherStatus")
    val teacherStatus: String
)
