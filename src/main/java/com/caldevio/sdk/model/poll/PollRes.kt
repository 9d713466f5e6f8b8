/*
 * Gson-mapped reply holding one optional message string.
 */
package com.caldevio.sdk.model.poll

import com.google.gson.annotations.SerializedName

data class PollRes(
    @SerializedName("message")var message: String?
)
