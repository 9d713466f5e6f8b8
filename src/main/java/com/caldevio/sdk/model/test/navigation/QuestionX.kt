/*
 * Serializable per-question navigation state; nullable fields stay null when the JSON omits their
 * keys.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestionX : Serializable {
    @SerializedName("questionId")
    var questionId: Int? = null

    @SerializedName("isAnswered")
    var isAnswered: Boolean? = null

    @SerializedName("seqNo")
    var seqNo: Int? = null

    @SerializedName("isCorrect")
    var isCorrect: Boolean? = null

    @SerializedName("isFlagged")
    var isFlagged: Boolean? = null

    /**
     * Unannotated, so Gson maps it under its own field name; it stays false unless set.
     */
    var isCloze = false
}
