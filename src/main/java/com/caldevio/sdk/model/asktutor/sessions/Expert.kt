/*
 * Gson-mapped record of an expert's id, name and tmsUserId, all nullable.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

data class Expert(
   @SerializedName("id")
   var id: Int?,
   @SerializedName("name")
   var name: String?,
   @SerializedName("tmsUserId")
   var tmsUserId: Int?
)
