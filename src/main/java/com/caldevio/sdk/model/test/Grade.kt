package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Grade model.
 */
class Grade(@SerializedName("grade") var grade: Double?,
            @SerializedName("gradeMethod") var gradeMethod: String?,
            @SerializedName("maxAttempts") var maxAttempts: Int?,
            @SerializedName("passScore") var passScore: Int?,
            @SerializedName("sumGrades") var sumGrades: Double?,
            @SerializedName("totalQuestions") var totalQuestions: Int?) : Serializable
