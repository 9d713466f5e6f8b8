/*
 * Loads an event's details, promo event, address, user, exam and quiz data through the CaldeVio
 * SDK managers and publishes each result into its own LiveData for the quiz details screen to
 * observe. The SDK calls are asynchronous: a method usually shows the navigator's loading state,
 * starts a call, and then hides it and posts the result or reports the error in the callback.
 * Loading event details is a chain: on success it starts the location lookup, which posts the
 * event together with a server time, and then fetches the recent promo event for that event's
 * type. Enrollment can first refresh the user info before it publishes its result. Quiz details
 * fill quizDetailsResponse, which openQms later reads for the attempt status.
 */
package com.evvero.master.ui.screens.quiz.details

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.managers.test.QuizCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.LocationInfo
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.events.AddressResponse
import com.caldevio.sdk.model.events.EventDetailResponse
import com.caldevio.sdk.model.events.PromoEventResponse
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.lms.testReports.UserAttemptsResponse
import com.caldevio.sdk.model.test.QuizDetailsResponse

import org.json.JSONObject

/**
 * Callbacks publish with postValue, so they may run on any thread; getExamInfo is the exception
 * and assigns value directly, which LiveData allows only on the main thread.
 */
class QuizDetailsViewModel : BaseViewModel<QuizDetailsNavigator>() {
/* Event details */
val eventDetailResponse: MutableLiveData<EventDetailResponse> = MutableLiveData()
/**
 * Holds the server's enrollment message; it is posted only after the user refresh succeeds when no
 * LMS user id is stored.
 */
val enrollmentSuccess: MutableLiveData<String> = MutableLiveData()
/**
 * Server time from the location lookup's analytics info, or the device clock from
 * System.currentTimeMillis when that lookup fails; it can be null if the analytics info is
 * missing.
 */
val serverTime: MutableLiveData<Long> = MutableLiveData()
val addressResponse: MutableLiveData<AddressResponse> = MutableLiveData()
val promoEventResponse: MutableLiveData<PromoEventResponse> = MutableLiveData()
/**
 * Nullable because the user info callback can deliver null.
 */
val user: MutableLiveData<User?> = MutableLiveData()
val examInfoDetail: MutableLiveData<ExamInfo> = MutableLiveData()
val attemptsResponse: MutableLiveData<UserAttemptsResponse> = MutableLiveData()
/**
 * Read by openQms for the latest attempt status, so it is null until getQuizDetails succeeds.
 */
val quizDetailsResponse: MutableLiveData<QuizDetailsResponse> = MutableLiveData()


    /**
     * make get event details Fetch API call
     *
     */
    fun getEventDetails(
        activity: FragmentActivity?,
        promo_event_id: Int
    ) {
        // Both callbacks hide the loading state, but on success getRecentPromoEvent shows it again
        // right away.
        navigator?.showLoading(true)
        val caldeVioSDKDistributor =
            CaldeVioSDK.getNewInstance(activity)
        caldeVioSDKDistributor.getCourseManager().getEventDetails(promo_event_id, object : CourseManager.CourseManagerCallback<EventDetailResponse> {
            override fun onSuccess(response: EventDetailResponse) {
                navigator?.showLoading(false)
                // The event details are not posted here; getLocationInfo posts them alongside
                // serverTime so observers receive both from one lookup.
                getLocationInfo(response)
                // A missing event or event type is sent as an empty string rather than skipping
                // the promo request.
                getRecentPromoEvent(activity, response.event?.eventType?:"")
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                // Failure ends the chain: no location lookup or promo request is made and
                // eventDetailResponse keeps its old value.
                Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
            }
        })
    }



    /**
     * On failure only the loading state is cleared and promoEventResponse keeps its previous
     * value.
     */
    fun getRecentPromoEvent(activity: FragmentActivity?, promo_event_type:String) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.courseManager.getRecentPromoEvent(promo_event_type,
            object : CourseManager.CourseManagerCallback<PromoEventResponse> {
                override fun onSuccess(response: PromoEventResponse) {
                    navigator?.showLoading(false)
                    promoEventResponse?.postValue(response)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * Posts the event details on success and on failure alike; only where serverTime comes from
     * differs. If the SDK call throws while it is being set up, the exception is caught and
     * nothing is posted.
     */
    private fun getLocationInfo(responseEventDetail: EventDetailResponse?) {

        try {
            CaldeVioSDK.getInstance().applicationManager.getLocationInfo(
                CaldeVioSDK.getInstance().preferenceManager.getTenantCode(),
                CaldeVioSDK.getInstance().preferenceManager.getProductCode(),
                "android",
                object : AppManager.AppManagerCallback<LocationInfo> {
                    override fun onSuccess(locInfo: LocationInfo) {
                        eventDetailResponse?.postValue(responseEventDetail)
                        serverTime?.postValue(locInfo.analyticsInfo?.serverTime)
                    }

                    override fun onFailure(error: ErrorData) {
                        eventDetailResponse?.postValue(responseEventDetail)
                        // Falls back to the device clock so observers still get a time to work
                        // with.
                        serverTime?.postValue(System.currentTimeMillis())
                    }
                })
        } catch (e: Exception) {

        }
    }

    /**
     * onSuccess gets the server's message as soon as the enrollment is made; onError gets the
     * error message.
     */
    fun makeEnrollment(activity: FragmentActivity?, promo_event_id: Int, jsonObject: JSONObject,
                       onSuccess: ((String) -> Unit)? = null, onError: ((String) -> Unit)? = null){
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.courseManager.makeEventEnrollment(promo_event_id,
            jsonObject,
            object : CourseManager.CourseManagerCallback<String> {
                // The caller's onSuccess lambda receives the message before enrollmentSuccess is
                // posted.
                override fun onSuccess(response: String) {
                    navigator?.showLoading(false)
                    onSuccess?.invoke(response)
                    val caldeVioSDKDistributor = CaldeVioSDK.getNewInstance(activity)
                    // The LMS user id stored in preferences decides whether the user info must be
                    // refreshed first.
                    val userID = caldeVioSDKDistributor.preferenceManager.getLms_user_id()
                    AppLog.e("lmsUserID","+++++++++$userID")

                    // Without an LMS user id, refresh the user info before reporting the enrollment
                    if(userID.isNullOrEmpty()){
                        val caldeVioSDKDistributor = CaldeVioSDK.getNewInstance(activity)
                        caldeVioSDKDistributor.getUserManager().getUserInfo(object :
                            UserManager.UserCallback<User?> {
                            // If the refresh fails, enrollmentSuccess is never posted, although
                            // the enrollment itself succeeded.
                            override fun onFailure(error: ErrorData) {
                            }

                            override fun onSuccess(userInfo: User?) {
                                navigator?.showLoading(false)
                                // Posts the enrollment message, not the refreshed user; the user
                                // info is not stored here.
                                enrollmentSuccess?.postValue(response)
                            }
                        })

                    }else enrollmentSuccess?.postValue(response)

                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    // A null error message reaches onError as an empty string.
                    onError?.invoke(error.message ?: "")
                }
            })
    }

    /**
     * Does not show the loading state itself but hides it on success; on failure nothing changes.
     */
    fun getUserInfo(activity: FragmentActivity?){

        val caldeVioSDKDistributor =
            CaldeVioSDK.getNewInstance(activity)
        caldeVioSDKDistributor.getUserManager().getUserInfo(object : UserManager.UserCallback<User?> {
            override fun onFailure(error: ErrorData) {
            }

            override fun onSuccess(response: User?) {
                navigator?.showLoading(false)
                user?.postValue(response)
            }
        })
    }





    /**
     * The activity is used only for the failure Toast.
     */
    fun getAddressByZipCode(mcontext: FragmentActivity?,zipcodeData: String) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.courseManager.getAddressByZipCode(zipcodeData,
            object : CourseManager.CourseManagerCallback<AddressResponse> {
                override fun onSuccess(response: AddressResponse) {
                    navigator?.showLoading(false)
                    addressResponse?.postValue(response)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    Toast.makeText(mcontext, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /*Get Exam info*/
    fun getExamInfo(examId: String) {
        // Logs the stored LMS user id before the exam lookup.
        AppLog.e("Examinfo","lmsuserID "+CaldeVioSDK.getInstance().preferenceManager.lms_user_id)
        CaldeVioSDK.getInstance().lmsManager.getMoodleExamInfo(
            examId,
            object : LmsManager.LmsManagerCallback<ExamInfo> {
                override fun onSuccess(success: ExamInfo) {
                    examInfoDetail?.value = success
                }

                override fun onFailure(error: ErrorData) {
                    AppLog.e("Examinfo", "++++++++++$error")
                    // Failure is handed to the navigator instead of a Toast, and examInfoDetail
                    // keeps its old value.
                    navigator?.showMoodleError()
                }
            })
    }
    fun getMoodleUserAttemptsAPI(mContext: Context, exam_id: String) {
        CaldeVioSDK.getInstance().lmsManager.getMoodleUserAttemptsResponse(
            "" + exam_id,
            object : LmsManager.LmsManagerCallback<UserAttemptsResponse?> {
                // The response may be null and is posted as it is.
                override fun onSuccess(response: UserAttemptsResponse?) {
                    Log.e("sucesss ", "UserAttemptsResponse : $response")
                    attemptsResponse?.postValue(response)
                }

                // Failure is only logged, so attemptsResponse keeps its last value.
                override fun onFailure(error: ErrorData?) {
                    Log.e("onFailure ", "UserAttemptsResponse : $error")
                }
            })
    }

    /**
     * Loads the details of the event's quiz by its quiz code into quizDetailsResponse; a missing
     * code asks for nothing.
     */
    fun getQuizDetails(fragment: Fragment, quizCode: String?) {
        if (quizCode == null) return
        CaldeVioSDK.getNewInstance(fragment.context).quizManager.getQuizDetails(quizCode,
            object : QuizCallback<QuizDetailsResponse> {
                override fun onSuccess(t: QuizDetailsResponse) {
                    quizDetailsResponse.postValue(t)
                }

                // On failure the screen keeps the labels it has.
                override fun onFailure(errorData: ErrorData) {
                }
            })
    }

    /**
     * Opens the instructions screen of the event's quiz as a quiz-zone launch, with the attempt
     * status of the loaded quiz details and the analytics map.
     */
    fun openQms(fragment: QuizDetailsFragmentNew, map: HashMap<String, Any>) {
        // Extras are read by the helper activity to pick the instructions screen and the quiz to
        // open.
        val intent = HelperActivity.newIntent(fragment.activity)
        intent.putExtra("screen_type", ScreenType.TEST_INSTRUCTIONS)
        // The quiz code and event name come from the fragment's own eventDetailResponse, not from
        // this view model's LiveData.
        intent.putExtra("quiz_code", fragment.eventDetailResponse.test?.quizCode)
        intent.putExtra("event_name", fragment.eventDetailResponse.event?.name)
        // Null when the quiz details have not been loaded yet.
        intent.putExtra("progress_status", quizDetailsResponse.value?.latestAttemptStatus)
        intent.putExtra("clever_tap_map", map)
        intent.putExtra("from_quiz_zone", true)
        fragment.startActivity(intent)
    }
}
