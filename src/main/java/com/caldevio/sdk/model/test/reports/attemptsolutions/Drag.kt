/*
 * Carries one drag item as Gson reads it: its ids and owning questionId, a text label and label
 * image, and a maxUsageCount, each null when the JSON omits it.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Drag(
    @SerializedName("choiceNumber")
    var choiceNumber: Int?,
    @SerializedName("dragGroup")
    var dragGroup: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("label")
    var label: String?,
    @SerializedName("labelImage")
    var labelImage: String?,
    @SerializedName("maxUsageCount")
    var maxUsageCount: Int?,
    @SerializedName("questionId")
    var questionId: Int?
)
