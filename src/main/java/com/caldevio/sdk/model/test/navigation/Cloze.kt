/*
 * Gson-mapped, Serializable cloze group: a parent question id plus the QuestionX entries listed
 * under it.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Cloze : Serializable {
    @SerializedName("parentId")
    var parentId: Int? = null
    @SerializedName("childQuestions")
    var childQuestions: List<QuestionX>? = null
}
