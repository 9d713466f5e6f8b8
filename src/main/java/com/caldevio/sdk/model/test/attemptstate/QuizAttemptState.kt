/*
 * Top of the attempt-state JSON tree, wrapping a single QuestionAttempt that may be null.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

class QuizAttemptState(
    @SerializedName("questionAttempt")
    var questionAttempt: QuestionAttempt?
)
