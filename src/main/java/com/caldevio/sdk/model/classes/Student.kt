/*
 * The student's feedback on a class.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * Plain Gson model; questionAnswers and feedback are null, not empty, when the reply omits them.
 */
data class Student(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("questionAnswers") val questionAnswers: List<QuestionAnswer>? = null,
    @SerializedName("feedback") val feedback: List<FeedbackX>? = null
)
