package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * <p>
 * This class represents model class of data
 * </p>
 **/

data class AttemptedData(
    @SerializedName("quizAttemptDetails")
    var quizAttemptDetails: QuizAttemptDetails?,
    @SerializedName("testContent")
    var testContent: TestContent?
)
