/*
 * Gson maps the percentileDays array to PercentileDay items; an absent key leaves null.
 */
package com.caldevio.sdk.model.reports.percentilegraph

import com.google.gson.annotations.SerializedName

data class PercentileGraphResponse(

    @SerializedName("percentileDays")
    var percentileDays: List<PercentileDay>?
)
