/*
 * Gson model that wraps the session object of a response; the session may be null.
 */
package com.caldevio.sdk.model.parent

import com.google.gson.annotations.SerializedName

data class AcquireSessionResponse(
    @SerializedName("session")
    var session: Session? = Session()
)
