/*
 * Navigation entry wrapping a QuestionX, a Cloze group, or neither; absent JSON keys leave null.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Question : Serializable {
    @SerializedName("question")
    var question: QuestionX? = null
    @SerializedName("cloze")
    var cloze: Cloze? = null
}
