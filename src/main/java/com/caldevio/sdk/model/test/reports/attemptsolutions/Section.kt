/*
 * Gson model pairing one section's details with its questions and its sequence number, all
 * nullable.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("questions")
    var questions: List<Question>?,
    @SerializedName("section")
    var section: SectionX?,
    @SerializedName("seqNo")
    var seqNo: Int?
)
