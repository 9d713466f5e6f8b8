/*
 * Pairs a quiz with its subject list, either of which may be absent from the JSON.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class QuizDetails (
    @SerializedName("quiz")
    var quiz: Quiz?,
    @SerializedName("subjects")
    var subjects: List<Subject>?
):Serializable
