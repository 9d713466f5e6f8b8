/*
 * Outermost object; its questionAttempt key leads on to Question and Section.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class QuizQuestionDetails(
    @SerializedName("questionAttempt")
    var questionAttempt: QuestionAttempt?
)
