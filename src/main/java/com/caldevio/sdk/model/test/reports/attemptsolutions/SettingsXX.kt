/*
 * Groups drag-and-drop and numerical settings, which Gson fills from the annotated JSON keys.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class SettingsXX(
    @SerializedName("dragDropSettings")
    var dragDropSettings: DragDropSettings?,
    @SerializedName("numericalSettings")
    var numericalSettings: NumericalSettings?
)
