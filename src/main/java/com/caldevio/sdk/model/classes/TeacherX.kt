/*
 * Holds one Gson-mapped record pairing a content id and closing status with its question answers.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

data class TeacherX(
    @SerializedName("closingStatus")
    var closingStatus: String?,
    @SerializedName("contentId")
    var contentId: Int?,
    @SerializedName("questionAnswers")
    var questionAnswers: List<QuestionAnswer>?
)
