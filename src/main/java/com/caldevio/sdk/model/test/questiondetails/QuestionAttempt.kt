/*
 * Pairs a Question with the Section it belongs to; both are nullable.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class QuestionAttempt(
    @SerializedName("question")
    var question: Question?,
    @SerializedName("section")
    var section: Section?
)
