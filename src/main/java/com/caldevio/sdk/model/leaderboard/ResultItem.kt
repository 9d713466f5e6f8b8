/*
 * One leaderboard row linking a student to an answer on a question. It is parsed by Gson from
 * lowercase and snake_case keys and passed between Android components as a Parcelable.
 */
package com.caldevio.sdk.model.leaderboard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultItem(

    @field:SerializedName("answeroptionid")
    val answeroptionid: Int? = null,

    @field:SerializedName("questionid")
    val questionid: Int? = null,

    @field:SerializedName("studentname")
    val studentname: String? = null,

    @field:SerializedName("studentcrmid")
    val studentcrmid: String? = null,

    @field:SerializedName("answer_in_ms")
    val answerInMs: Int? = null,

    @field:SerializedName("marks")
    val marks: Double? = null,

    @field:SerializedName("marks_scored")
    val marksScored: Int? = null,

    @field:SerializedName("studentanswerid")
    val studentanswerid: Int? = null
) : Parcelable
