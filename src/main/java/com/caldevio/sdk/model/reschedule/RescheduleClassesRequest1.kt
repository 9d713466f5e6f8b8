/*
 * Gson request body that wraps a SearchTerms value under the "searchTerms" key.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class RescheduleClassesRequest1(
    @SerializedName("searchTerms") val searchTerms: SearchTerms
)
