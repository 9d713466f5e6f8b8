/*
 * Request body for a session channel, carrying the doubt with its stream and subject, the owning
 * session id, and whether attachments come with it.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class CreateSessionChannelReq(
    @SerializedName("doubt")
    var doubt: String?,
    @SerializedName("sessionId")
    var sessionId: Int?,
    @SerializedName("stream")
    var stream: String?,
    @SerializedName("subject")
    var subject: String?,
    @SerializedName("hasAttachments")
    var hasAttachments: Boolean?
)
