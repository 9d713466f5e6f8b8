/*
 * Wraps the grades found under the JSON key "list"; null if that key is absent.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class GradeListRes(
    @SerializedName("list")
    var list: List<Grade>? = null
)
