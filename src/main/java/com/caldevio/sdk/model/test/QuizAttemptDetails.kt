/*
 * Wraps a single attemptDetails object under its JSON key, which may be null.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class QuizAttemptDetails (
    @SerializedName("attemptDetails")
    var attemptDetails: AttemptDetails?
):Serializable
