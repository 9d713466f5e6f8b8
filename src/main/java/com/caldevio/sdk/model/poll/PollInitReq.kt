/*
 * Gson request body naming one piece of content by its id, type and name.
 */
package com.caldevio.sdk.model.poll

import com.google.gson.annotations.SerializedName

class PollInitReq(
    @SerializedName("contentId") val contentId: Int,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("contentName") val contentName: String
) {

}
