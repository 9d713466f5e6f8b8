/*
 * Display settings read from JSON: two decimal-place counts and two show flags.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

 /**
  * Both Boolean flags are nullable, so a missing key gives null rather than false; test them with
  * == true.
  */
 data class Appearance(
    @SerializedName("decimalPoints")
    var decimalPoints: Int?,
    @SerializedName("questionDecimalPoints")
    var questionDecimalPoints: Int?,
    @SerializedName("showBlocks")
    var showBlocks: Boolean?,
    @SerializedName("showUserPicture")
    var showUserPicture: Boolean?
)
