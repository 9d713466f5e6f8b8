/*
 * Wraps optional attempt details, which default to null when built without arguments.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizStatus (
    @SerializedName("attemptDetails")
    var attemptDetails: AttemptDetails? = null
)
