/*
 * Gson-mapped access details: string fields for access type, subtype and selfTag, plus Long values
 * activeFrom and dueDate.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

data class Info(

    @SerializedName("accessType") var accessType: String?,
    @SerializedName("activeFrom") var activeFrom: Long?,
    @SerializedName("dueDate") var dueDate: Long?,
    @SerializedName("selfTag") var selfTag: String?,
    @SerializedName("subType") var subType: String?
)
