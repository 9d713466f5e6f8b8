/*
 * The statuses expert sessions can be filtered by.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class StatusesRes(
    @SerializedName("statusList") val statusList: List<Status?>? = null
)
