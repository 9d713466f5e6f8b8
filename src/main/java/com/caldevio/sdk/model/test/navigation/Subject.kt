/*
 * Per-subject node of the navigation tree, holding the SubjectX detail, its Section list and
 * server-supplied answer tallies. All JSON fields are nullable, and none of the tallies are
 * computed here from the sections.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Subject : Serializable {
    @SerializedName("subject")
    var subject: SubjectX? = null
    @SerializedName("sections")
    var sections: List<Section>? = null
    @SerializedName("answeredCount")
    var answeredCount: Int? = null
    @SerializedName("correctAnswersCount")
    var correctAnswersCount: Int? = null
    @SerializedName("wrongAnswersCount")
    var wrongAnswersCount: Int? = null

    @SerializedName("unAnsweredCount")
    var unAnsweredCount: Int? = null

    @SerializedName("totalUnAnsweredCount")
    var totalUnAnsweredCount: Int? = null

    @SerializedName("markedCount")
    var markedCount: Int? = null

    @SerializedName("markedAnsweredCount")
    var markedAnsweredCount: Int? = null

    /**
     * Unannotated, so Gson maps it under its own field name; it stays false unless set.
     */
    var isVisible = false
}
