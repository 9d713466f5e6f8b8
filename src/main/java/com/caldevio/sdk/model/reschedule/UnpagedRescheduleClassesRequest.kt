/*
 * Gson request body that wraps a SearchTerms value under the "searchTerms" key, with no page or
 * pageSize (RescheduleClassesRequest is the paged one).
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class UnpagedRescheduleClassesRequest(
    @SerializedName("searchTerms") val searchTerms: SearchTerms
)
