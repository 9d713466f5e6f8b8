/*
 * Gson target for a JSON object whose "list" array holds ListItem grade entries.
 */
package com.caldevio.sdk.model.defaultcourse

import com.google.gson.annotations.SerializedName

data class GradeListResponse(

    @field:SerializedName("list")
    val list: List<ListItem>? = null
)
