/*
 * Wraps the "subjects" array; null when the key is missing.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class SubjectListRes(
    @SerializedName("subjects")
    var subjects: List<Subject>? = null
)
