/*
 * One answered feedback question for a submission, where Gson maps each nullable property to the
 * JSON key in its annotation and leaves the property null when that key is absent.
 */
package com.caldevio.sdk.model.feedback.submit

import com.google.gson.annotations.SerializedName

data class SubmitFeedbackQuestion(
    @SerializedName("additionalInput")
    var additionalInput: String?,
    @SerializedName("contentId")
    var contentId: Int?,
    @SerializedName("contentType")
    var contentType: String?,
    @SerializedName("courseId")
    var courseId: Int?,
    @SerializedName("formId")
    var formId: Int?,
    @SerializedName("question")
    var question: Question?,
    @SerializedName("selectedOptions")
    var selectedOptions: List<SelectedOption?>?
)
