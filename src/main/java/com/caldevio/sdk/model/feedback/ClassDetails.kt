/*
 * Pairs one course with one event, which Gson fills from matching JSON keys.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class ClassDetails(
    @SerializedName("course")
    val course: Course,
    @SerializedName("event")
    val event: Event
)
