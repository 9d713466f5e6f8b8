/*
 * Wraps a response's session list; the list and each entry may be null.
 */
package com.caldevio.sdk.model.asktutor.sessions

import com.google.gson.annotations.SerializedName

data class SessionsRes(
    @SerializedName("sessions")
    var sessions: List<Session?>?
)
