/*
 * Holds a question's content as Gson reads it: answer options, the question object, settings, the
 * attempt, marks and sequence number, plus drop, drag and solution lists.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * Drops, drags and solutions are declared as non-null ArrayLists, while every other property is
 * nullable.
 */
class QuestionInfo  (
    @SerializedName("answerOptions")
    var answerOptions: List<AnswerOption>?,
    @SerializedName("question")
    var question: QuestionX?,
    @SerializedName("settings")
    var settings: Settings?,
    @SerializedName("attempt")
    var attempt: Attempt?,
    @SerializedName("negativeMark")
    var negativeMark: Float?,
    @SerializedName("mark")
    var mark: Float?,
    @SerializedName("seqNo")
    var seqNo: Int?,
        @SerializedName("drops") var drops : ArrayList<DropItem>,
        @SerializedName("drags") var drags : ArrayList<DragItem>,
        @SerializedName("solutions") var solutions : ArrayList<SolutionsItem>
)
