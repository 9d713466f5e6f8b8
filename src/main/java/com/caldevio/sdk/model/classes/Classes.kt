/*
 * Holds one class entry parsed by Gson; every field is nullable, so a missing JSON key leaves it
 * null.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

data class Classes(
    @SerializedName("content") var content: Content?,
    @SerializedName("feedback") var feedback: Feedback?,
    @SerializedName("isRecordingAvailable") var isRecordingAvailable: Boolean?,
    @SerializedName("subject") var subject: Subject?,
)
