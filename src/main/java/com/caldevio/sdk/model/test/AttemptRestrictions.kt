package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Attempt Restrictions Model
 */
class AttemptRestrictions(@SerializedName("allowGuests") var allowGuests: Boolean?,
                          @SerializedName("allowOfflineAttempts") var allowOfflineAttempts: Boolean?,
                          @SerializedName("browserSecurity") var browserSecurity: String?,
                          @SerializedName("completionAttemptsExhausted") var completionAttemptsExhausted: Boolean?,
                          @SerializedName("completionPass") var completionPass: Boolean?,
                          @SerializedName("delay1") var delay1: Int?,
                          @SerializedName("delay2") var delay2: Int?,
                          @SerializedName("password") var password: String?,
                          @SerializedName("showGuestForm") var showGuestForm: Boolean?,
                          @SerializedName("subnet") var subnet: String?) : Serializable
