/*
 * Groups a subject with its sections and sequence number, each nullable when absent from JSON.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("sections")
    var sections: List<Section>?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("subject")
    var subject: SubjectX?
)
