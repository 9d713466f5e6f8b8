/*
 * Fetches a student class-feedback form and its questions through the SDK's class feedback
 * manager, and publishes each outcome as a Resource on LiveData. Each call builds a fresh SDK
 * instance from the given context. Each callback posts Success or Error with postValue, which
 * LiveData accepts from any thread. Both question loaders write the same LiveData, so observers
 * see whichever question result arrived last. Submission results go to their own stream.
 */
package com.evvero.master.ui.screens.feedback

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Resource
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.feedback.ClassFeedbackCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.feedback.FeedbackFormResponse
import com.caldevio.sdk.model.feedback.FeedbackQuestionResponse
import com.caldevio.sdk.model.feedback.submit.SubmitFeedbackQuestion

class StudentFeedbackInputViewModel : ViewModel() {

    val feedbackFormLiveData: MutableLiveData<Resource<FeedbackFormResponse>> = MutableLiveData()
    /**
     * Shared by getFeedbackQuestion and getFeedbackQuestionFirst, so one observer handles both the
     * opening question and every follow-up question.
     */
    val feedbackQuestionLiveData: MutableLiveData<Resource<FeedbackQuestionResponse>> = MutableLiveData()
    val feedbackQuestionSubmitResponse: MutableLiveData<Resource<String>> = MutableLiveData()
    val feedbackCategoryOld = "student_class_feedback"
    val feedbackCategoryConditional = "student_class_rating_feedback"

    fun getFeedbackForm(context: Context) {
        // The form is always requested with feedbackCategoryConditional.
        CaldeVioSDK.getNewInstance(context).classFeedbackManager.getFeedbackForm(
            feedbackCategoryConditional,
            object : ClassFeedbackCallback<FeedbackFormResponse> {
                override fun onFailure(errorData: ErrorData) {
                    feedbackFormLiveData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: FeedbackFormResponse) {
                    feedbackFormLiveData.postValue(Resource.Success(success))
                }

            })

    }

    /**
     * formId is narrowed with toInt, so an id above Int.MAX_VALUE wraps to a different number. A
     * null previousQuestionId is sent as 0, and ratingResponse passes through unchanged,
     * defaulting to null.
     */
    fun getFeedbackQuestion(context: Context, formId: Long, previousQuestionId: Int?, ratingResponse:Int?= null) {
        CaldeVioSDK.getNewInstance(context).classFeedbackManager.getFeedbackFormQuestion(
            formId.toInt(),
            previousQuestionId?: 0,
            ratingResponse,
            object : ClassFeedbackCallback<FeedbackQuestionResponse> {
                override fun onFailure(errorData: ErrorData) {
                    feedbackQuestionLiveData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: FeedbackQuestionResponse) {
                    feedbackQuestionLiveData.postValue(Resource.Success(success))
                }

            })
    }

    /**
     * Requests the first question of a form by id alone. It uses the same Int narrowing and the
     * same LiveData as getFeedbackQuestion.
     */
    fun getFeedbackQuestionFirst(context: Context, formId: Long) {
        CaldeVioSDK.getNewInstance(context).classFeedbackManager.getFeedbackFormQuestionFirst(
            formId.toInt(),
            object : ClassFeedbackCallback<FeedbackQuestionResponse> {
                override fun onFailure(errorData: ErrorData) {
                    feedbackQuestionLiveData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: FeedbackQuestionResponse) {
                    feedbackQuestionLiveData.postValue(Resource.Success(success))
                }

            })
    }

    /**
     * On success a toast is shown only when isLastQuestion is true, and then the server's string
     * is posted. On failure the error message is posted, which may be null, and is also logged.
     */
    fun submitFeedbackForQuestion(context: Context, submitFeedbackQuestion: SubmitFeedbackQuestion, isLastQuestion: Boolean) {
        CaldeVioSDK.getNewInstance(context).classFeedbackManager.submitFeedbackQuestion(
            submitFeedbackQuestion,
            object : ClassFeedbackCallback<String> {
                override fun onFailure(errorData: ErrorData) {
                    feedbackQuestionSubmitResponse.postValue(Resource.Error(errorData?.message))
                    AppLog.e("StudentFeedbackInputViewModel", "submitFailed" + errorData?.message)
                }

                override fun onSuccess(success: String) {
                    if (isLastQuestion) {
                        Toast.makeText(context,"Feedback Submitted",Toast.LENGTH_SHORT).show()
                    }

                    feedbackQuestionSubmitResponse.postValue(Resource.Success(success))
                }

            }
        )
    }
}
