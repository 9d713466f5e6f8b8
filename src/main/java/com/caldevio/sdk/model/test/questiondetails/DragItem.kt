/*
 * Draggable choice of a question, with a text label or label image, a drag group and a maximum
 * usage count; all properties are nullable.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class DragItem(
    @SerializedName("dragGroup") var dragGroup: Int?,
    @SerializedName("id") var id: Int?,
    @SerializedName("label") var label: String?,
    @SerializedName("labelImage") var labelImage: String?,
    @SerializedName("maxUsageCount") var maxUsageCount: Int?,
    @SerializedName("questionId") var questionId: Int?,
    @SerializedName("choiceNumber") var choiceNumber: Int?,
)
