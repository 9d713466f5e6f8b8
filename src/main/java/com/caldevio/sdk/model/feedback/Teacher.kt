/*
 * Gson model with Student's shape and keys: completed and total classes.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("CompletedClasses")
    var completedClasses: Int?,
    @SerializedName("totalClasses")
    var totalClasses: Int?
)
