/*
 * Maps one program record; Gson matches keys case-sensitively, so "Code" and "Name" need their
 * capital letters.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

data class ProgramRes(
    @SerializedName("Code")
    var code: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("seqNo")
    var seqNo: Int? = null
)
