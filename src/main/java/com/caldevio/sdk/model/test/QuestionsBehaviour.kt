/*
 * Holds a quiz's question-handling settings, each mapped by Gson from the JSON key of the same
 * name; every field is nullable, so an absent key leaves null.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class QuestionsBehaviour (
    @SerializedName("canRedoQuestions")
    var canRedoQuestions: Boolean?,
    @SerializedName("extendPreviousAttempt")
    var extendPreviousAttempt: Boolean?,
    @SerializedName("feedbackBehaviour")
    var feedbackBehaviour: String?,
    @SerializedName("shuffleAnswers")
    var shuffleAnswers: Boolean?,
    @SerializedName("shuffleQuestions")
    var shuffleQuestions: Boolean?
):Serializable
