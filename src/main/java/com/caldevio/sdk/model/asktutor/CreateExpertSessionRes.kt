/*
 * Reads the sessionId from JSON; as a plain class, its instances compare by reference.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

class CreateExpertSessionRes(
    @SerializedName("sessionId")
    var sessionId: Int?
)
