/*
 * Records a position within an attempt as subject, section and question ids, each nullable and
 * defaulting to 0, alongside the quiz code.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizSaveAttemptState (
    @SerializedName("quizCode")
    var quizCode: String? = null,
    @SerializedName("quizAttemptId")
    var quizAttemptId: Int? = 0,
    @SerializedName("subjectId")
    var subjectId: Int? = 0,
    @SerializedName("sectionId")
    var sectionId: Int? = 0,
    @SerializedName("questionId")
    var questionId: Int? = 0
)
