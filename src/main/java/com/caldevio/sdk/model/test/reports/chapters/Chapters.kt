/*
 * Wraps the JSON list of chapter reports; both the list and each element may be null.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

data class Chapters(
    @SerializedName("chapters")
    var chapters: List<Chapter?>?
)
