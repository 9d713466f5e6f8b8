/*
 * Fetches strengths-and-weaknesses data and the subject list through the SDK and publishes each
 * result as a Resource on its own LiveData, so observers see a Loading, Success or Error state.
 * Each fetch method checks its input, calls an SDK manager with an anonymous callback, and turns
 * success or failure into a posted Resource. Nothing is shared between the fetches apart from the
 * LiveData fields they write.
 */
package com.evvero.master.ui.screens.strengthsnWeakness

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Resource
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.managers.reports.ReportsCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.reports.baseSubject.BaseSubjectListResponse
import com.caldevio.sdk.model.reports.strengths.StrengthsReponse
import com.caldevio.sdk.model.strengths.StrengthsModel

class StrengthWeaknessViewModel: ViewModel() {

    private val TAG = "StrengthViewModel"
    /**
     * Only this holder gets an initial Loading state in init; the other two stay empty until their
     * first fetch posts a result.
     */
    var strengthsResponse = MutableLiveData<Resource<StrengthsModel>>()
    var strengthsResponseNew = MutableLiveData<Resource<StrengthsReponse>>()
    var baseSubjectListResponse = MutableLiveData<Resource<BaseSubjectListResponse>>()

    init {
        strengthsResponse.postValue(Resource.Loading())

    }

    /**
     * A reply counts as success only when the model is non-null and its apistatus is true; a null
     * model or false status posts an Error carrying the model's message, which may itself be null.
     */
    internal fun getStrengths(courseId: String) {
        CaldeVioSDK.getInstance().getLmsManager().getStrengthsWeaknessDetails(courseId,
            object : LmsManager.LmsManagerCallback<StrengthsModel> {
                override fun onSuccess(strengthsModel: StrengthsModel?) {
                    AppLog.e(TAG, strengthsModel.toString())
                    if (strengthsModel != null && strengthsModel.apistatus == true)
                        strengthsResponse.postValue(Resource.Success(strengthsModel))
                    else
                        strengthsResponse.postValue(Resource.Error(strengthsModel?.message))

                }

                override fun onFailure(error: ErrorData?) {
                    AppLog.e(TAG, error?.message.toString())
                    strengthsResponse.postValue(Resource.Error(error?.message))
                }

            })
    }

    /**
     * An empty courseId posts an Error with an empty message and makes no SDK call. Any other
     * value must be a plain integer string, because toInt throws NumberFormatException for input
     * such as "12a".
     */
    fun getStrengths(context: Context, courseId: String, subjectBaseCode: String) {
        if (courseId.isEmpty()) {
            strengthsResponseNew.postValue(Resource.Error(""))
            return
        }

        CaldeVioSDK.getNewInstance(context).reportsManager.getStrongAndWeakChapter(
            courseId.toInt(),
            subjectBaseCode,
            object : ReportsCallback<StrengthsReponse> {
                override fun onFailure(errorData: ErrorData) {
                    strengthsResponseNew.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(responseData: StrengthsReponse) {
                    strengthsResponseNew.postValue(Resource.Success(responseData))
                }
            })
    }

    /**
     * Follows the same empty-id rule and toInt requirement as the reports-based getStrengths.
     */
    fun getBaseSubjectList(context: Context, courseId: String, testType: String) {
        if (courseId.isEmpty()) {
            baseSubjectListResponse.postValue(Resource.Error(""))
            return
        }

        CaldeVioSDK.getNewInstance(context).reportsManager.getQuizBaseSubjectList(
            courseId.toInt(), testType,
                    object : ReportsCallback<BaseSubjectListResponse> {
                        override fun onFailure(errorData: ErrorData) {
                            baseSubjectListResponse.postValue(Resource.Error(errorData?.message))
                        }

                        override fun onSuccess(baseSubjectListResponse: BaseSubjectListResponse) {
                            // The callback parameter has the same name as the property, so the
                            // qualified this is needed to post to the ViewModel's LiveData rather
                            // than to the response object.
                            this@StrengthWeaknessViewModel.baseSubjectListResponse.postValue(Resource.Success(
                                baseSubjectListResponse
                            ))
                        }

            }
        )
    }
}
