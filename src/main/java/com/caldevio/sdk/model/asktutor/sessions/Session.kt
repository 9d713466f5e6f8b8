/*
 * Groups one session's parts, each a nested object that Gson reads under its own key.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

/**
 * Any part may be null when its key is missing, so callers check it before use.
 */
data class Session(
    @SerializedName("expert")
    var expert: Expert?,
    @SerializedName("providerDetails")
    var providerDetails: ProviderDetails?,
    @SerializedName("remarks")
    var remarks: Remarks?,
    @SerializedName("session")
    var session: SessionX?,
    @SerializedName("stream")
    var stream: Stream?,
    @SerializedName("subject")
    var subject: Subject?,
    @SerializedName("moderator")
    var moderator: Moderator?,
    @SerializedName("user")
    var user: User?
)
