/*
 * Bundles the current Question with the Section it belongs to within an attempt state.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

class QuestionAttempt(
    @SerializedName("question")
    var question: Question?,
    @SerializedName("section")
    var section: Section?
)
