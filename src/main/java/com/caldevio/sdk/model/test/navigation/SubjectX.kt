/*
 * The subject of a quiz navigation entry.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName

/**
 * Holds a subject's id, name, total marks and question count, mapped by Gson from matching JSON
 * keys; every field is nullable and defaults to null.
 */
data class SubjectX(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("totalMarks") val totalMarks: Double? = null,
    @SerializedName("totalQuestions") val totalQuestions: Int? = null
)
