/*
 * Wraps a single nullable MultiChoiceSettings read from the multiChoiceSettings key.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("multiChoiceSettings")
    var multiChoiceSettings: MultiChoiceSettings?
)
