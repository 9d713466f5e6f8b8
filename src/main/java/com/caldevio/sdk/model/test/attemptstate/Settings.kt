/*
 * Wraps the NumericalSettings of a question; the field is null when its key is absent.
 */
package com.caldevio.sdk.model.test.attemptstate

import com.google.gson.annotations.SerializedName

class Settings(
    @SerializedName("numericalSettings") var numericalSettings: NumericalSettings?
)
