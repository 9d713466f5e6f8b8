package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * <p>
 * This class represents model class of AttemptedPracticeTestResponse
 * </p>
 **/



data class AttemptedPracticeTestResponse(
    @SerializedName("data")
    var attemptedDataList: List<AttemptedData>?,
    @SerializedName("type")
    var type: String?
)
