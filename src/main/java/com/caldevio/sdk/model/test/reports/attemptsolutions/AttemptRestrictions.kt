/*
 * Holds Boolean, numeric and text settings for a quiz, which Gson maps from the JSON keys named in
 * each annotation.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * All ten properties are nullable vars, so absent keys leave null; delay1 and delay2 are kept
 * exactly as received, with no unit or range checked here.
 */
data class AttemptRestrictions(
    @SerializedName("allowGuests")
    var allowGuests: Boolean?,
    @SerializedName("allowOfflineAttempts")
    var allowOfflineAttempts: Boolean?,
    @SerializedName("browserSecurity")
    var browserSecurity: String?,
    @SerializedName("completionAttemptsExhausted")
    var completionAttemptsExhausted: Boolean?,
    @SerializedName("completionPass")
    var completionPass: Boolean?,
    @SerializedName("delay1")
    var delay1: Int?,
    @SerializedName("delay2")
    var delay2: Int?,
    @SerializedName("password")
    var password: String?,
    @SerializedName("showGuestForm")
    var showGuestForm: Boolean?,
    @SerializedName("subnet")
    var subnet: String?
)
