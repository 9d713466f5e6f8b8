/*
 * Maps one subject record from JSON; all six fields are nullable with null defaults, so any key
 * the payload omits stays null.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("title")
    var title: String? = null
)
