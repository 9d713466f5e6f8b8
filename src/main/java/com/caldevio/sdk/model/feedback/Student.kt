/*
 * Gson model of completed and total class counts, both nullable.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class Student(
    @SerializedName("CompletedClasses")
    var completedClasses: Int?,
    @SerializedName("totalClasses")
    var totalClasses: Int?
)
