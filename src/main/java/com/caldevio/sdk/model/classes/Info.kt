/*
 * Gson-mapped session details: a recording flag, a participant count, teacher join and leave times
 * as Long values, and status strings.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * The Boolean and Int properties are nullable, so an absent key reads as null, not false or zero.
 */
data class Info(
    @SerializedName("catchUpStatus")
    var catchUpStatus: String?,
    @SerializedName("enableRecording")
    var enableRecording: Boolean?,
    @SerializedName("noOfParticipants")
    var noOfParticipants: Int?,
    @SerializedName("teacherJoinedDate")
    var teacherJoinedDate: Long?,
    @SerializedName("teacherLeftDate")
    var teacherLeftDate: Long?,
    @SerializedName("teacherStatus")
    var teacherStatus: String?
)
