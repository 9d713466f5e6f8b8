/*
 * Records one drag-and-drop pairing a user made, with the expected answer, the given answer and a
 * grade status.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals and hashCode cover all five vars, so changing one while the object
 * is in a hash set loses it.
 */
data class UserDropAttempt(
    @SerializedName("correctAnswer")
    var correctAnswer: String?,
    @SerializedName("dragId")
    var dragId: Int?,
    @SerializedName("dropId")
    var dropId: Int?,
    @SerializedName("gradeStatus")
    var gradeStatus: String?,
    @SerializedName("userAnswer")
    var userAnswer: String?
)
