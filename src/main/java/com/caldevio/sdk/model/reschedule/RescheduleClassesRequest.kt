/*
 * Gson-mapped paged query: searchTerms must be given when it is built, page defaults to null and
 * pageSize to 0.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class RescheduleClassesRequest(
    @SerializedName("searchTerms")
    val searchTerms: SearchTerms,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = 0
)
