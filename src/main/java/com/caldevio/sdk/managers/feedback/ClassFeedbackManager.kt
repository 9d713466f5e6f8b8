/*
 * Declares the asynchronous feedback operations, covering recent-class feedback, forms, their
 * questions, submission and summaries; each one reports its result through a ClassFeedbackCallback
 * typed to that result instead of returning it.
 */
package com.caldevio.sdk.managers.feedback

import com.caldevio.sdk.model.feedback.FeedbackFormResponse
import com.caldevio.sdk.model.feedback.FeedbackQuestionResponse
import com.caldevio.sdk.model.feedback.FeedbackSummary
import com.caldevio.sdk.model.feedback.autofeedback.AutoFeedbackResponse
import com.caldevio.sdk.model.feedback.submit.SubmitFeedbackQuestion

interface ClassFeedbackManager {
    public fun getRecentCompletedClassFeedback(feedbackCallback: ClassFeedbackCallback<AutoFeedbackResponse>)
    public fun getFeedbackForm(category: String, feedbackCallback: ClassFeedbackCallback<FeedbackFormResponse>)
    public fun getFeedbackFormQuestionFirst(formId: Int, feedbackCallback: ClassFeedbackCallback<FeedbackQuestionResponse>)
    /**
     * Questions after the first are fetched by the previous question id. Because the defaulted
     * ratingResponseIfConditional comes before the callback, a caller who omits it must pass
     * feedbackCallback by name.
     */
    public fun getFeedbackFormQuestion(formId: Int, previousQuestionId: Int, ratingResponseIfConditional: Int? = null, feedbackCallback: ClassFeedbackCallback<FeedbackQuestionResponse>)
    /**
     * A successful submission delivers a plain String rather than a model object.
     */
    public fun submitFeedbackQuestion(submitFeedbackQuestion: SubmitFeedbackQuestion, feedbackCallback: ClassFeedbackCallback<String>)
    public fun getFeedbackSummary(courseId: Int, fromDate: Long, toDate: Long, feedbackCallback: ClassFeedbackCallback<FeedbackSummary>)
}
