/*
 * Wraps a list of class entries; totalCount is stored apart from the list's size.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

data class ClassesSummaryList(
    @SerializedName("classes") var classes: List<Classes>?,
    @SerializedName("totalCount") var totalCount: Int?
)
