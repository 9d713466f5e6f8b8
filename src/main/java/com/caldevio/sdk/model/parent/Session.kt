/*
 * Gson model of a session, with nullable sessionId and boxId strings.
 */
package com.caldevio.sdk.model.parent

import com.google.gson.annotations.SerializedName

data class Session(
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("boxId")
    var boxId: String? = null
)
