/*
 * Sends a chosen quiz option to the SDK's LmsManager and fetches the student's score total,
 * keeping the user id, name, city and an analytics property map between calls. seedStart should
 * run first, because getCaptureAnswer sends whatever id, name and city it left; missing values are
 * then filled from the SDK preference manager. getCaptureAnswer writes the submitted ids to
 * PreferencesUtils and shows loading through the navigator. On success it flags the answer as
 * submitted, updates the submit button and answer clicks, and tracks an event built on the shared
 * map; on failure it clears loading and shows a toast. studentScoreTotal publishes its result
 * through studentScoreTotalLiveData.
 */
package com.evvero.master.ui.screens.quiz.question

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.data.adapters.QQuizAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.CTAnalytics
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.captureanswer.CaptureAnswer
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal
import java.util.Date

class QuizQuestionViewModel : BaseViewModel<QuizQuestionNavigator>() {

    /**
     * Set by the capture callbacks: true on success, false on failure.
     */
    private  var isAnswerSubmitted : Boolean = false
    /**
     * Seeded from the bundle's "clever_tap_map" and extended with per-question keys before each
     * answered event; the same map is reused, so a later answer overwrites those keys instead of
     * starting fresh.
     */
    private val map: HashMap<String, Any> = HashMap<String, Any>()
    private var mUserId : String = ""
    private var mUserName : String = ""
    private var mCityName : String = ""
    /**
     * Holds the activity only until it is destroyed; the observer in seedStart clears it.
     */
    private var mActivity : FragmentActivity? = null

    private val mStudentScoreTotalLiveData: MutableLiveData<StudentScoreTotal> = MutableLiveData()

    val studentScoreTotalLiveData: LiveData<StudentScoreTotal>
        get() = mStudentScoreTotalLiveData

    /**
     * A null activity keeps any earlier one until it is destroyed. Each bundle key is read only when present, and a
     * present key with a null value becomes the text "null".
     */
    fun seedStart(intent: Bundle?, activity: FragmentActivity?){
        if(activity != null){
            mActivity = activity
            // The identity check stops a destroy event from an older activity from clearing a
            // newer one set by a later seedStart call.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && mActivity === activity) {
                    mActivity = null
                }
            })
        }

        intent?.let{
            if(it.containsKey("user_id")){
                mUserId = it.getString("user_id").toString()
            }
            if(it.containsKey("user_name")){
                mUserName = it.getString("user_name").toString()
            }
            if(it.containsKey("city_name")){
                mCityName = it.getString("city_name").toString()
            }
            if(it.containsKey("clever_tap_map")){
                // The value is cast without a check. A null value leaves the map as it was, and a
                // missing key also leaves entries from an earlier call.
                val ctMap = it.getSerializable("clever_tap_map") as HashMap<String, Any>?
                ctMap?.let {cMap ->
                    map.clear()
                    map.putAll(cMap)
                }
            }
        }

        // Without a bundle id, the id comes from the SDK preference manager. Any exception from
        // the SDK is swallowed and the id stays empty.
        if(mUserId == "" || mUserId.isEmpty()){
            try {
                val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
                caldeVioSDK.getPreferenceManager()?.let { mUserId = it.getUserId() }
            }catch (e : Exception){
            }
        }
    }

    fun provideQuizAdapter(activity: FragmentActivity?, adapterViewType: AdapterViewType, fragment: QuizQuestionFragment): QQuizAdapter {
        return QQuizAdapter(activity, ArrayList(), adapterViewType, fragment)
    }

    /**
     * Submits one option. The time value is passed unchanged to the SDK; a null activity skips the
     * preference writes.
     */
    fun getCaptureAnswer(
        activity: FragmentActivity?,
        quizId: Int,
        questionId: Int,
        optionId: Int,
        question: String?,
        time: Long
    ) {

        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        // Records the ids before the request, so they persist whatever the outcome.
        activity?.let{result ->
            val preferencesUtils: PreferencesUtils = PreferencesUtils.getInstance(result)
            preferencesUtils.setIntPreference("quiz_s_id", quizId)
            preferencesUtils.setIntPreference("quid_s_q_id", questionId)
            preferencesUtils.setIntPreference("quid_s_o_id", optionId)
        }

        // Runs when either value is missing, so a bundle id is replaced whenever the bundle gave
        // no name.
        if(mUserId == "" || mUserName == ""){
            caldeVioSDK.getPreferenceManager()?.apply {
                mUserId = this.getUserId()

                // Without a logged user only the id is refreshed and the name keeps its previous
                // value.
                this.loggedUser?.apply {
                    var name : StringBuilder = StringBuilder()
                    // A logged user's id replaces the one just read from getUserId.
                    mUserId = "" + this.userId.toString()
                    // Both names are trimmed, so a name made of spaces counts as absent.
                    val first = (this.firstName ?: "").trim()
                    val last = (this.lastName ?: "").trim()
                    // Example: first "  A " and last "B" give "A B"; if both are blank the
                    // account's name field is used, and if it is null too the name becomes empty.
                    if(first !="" && last !=""){
                        name.append(first).append(" ").append(last)
                    }else{
                        if(first !=""){
                            name.append(first)
                        }else if(last !="" ){
                            name.append(last)
                        }else{
                            this.name?.let {
                                name.append(it)
                            }
                        }
                    }

                    mUserName = name.toString()
                }
            }
        }

        // Either callback clears the loading state.
        getNavigator()?.showLoading(true)

        activity?.let{
            val preferencesUtils: PreferencesUtils = PreferencesUtils.getInstance(it)
            // The same optionId is also stored under "option_id", alongside the value written
            // above.
            preferencesUtils.setIntPreference("option_id",optionId)
        }

        // This request goes through getNewInstance with the activity rather than the shared
        // getInstance used elsewhere here.
        val newCaldeVioSDK: CaldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        newCaldeVioSDK.lmsManager.getCaptureAnswer(
            quizId,
            questionId,
            optionId,
            mUserId,
            mUserName,
            time, mCityName,
            object : LmsManager.LmsManagerCallback<CaptureAnswer> {
                override fun onSuccess(result: CaptureAnswer) {
                    getNavigator()?.showLoading(false)
                    // Order matters: the flag and UI updates come before analytics, so a tracking
                    // failure cannot undo them.
                    isAnswerSubmitted = true
                    getNavigator()?.updateSubmitButton(true)
                    getNavigator()?.disableClickAnswered(false)

                    try {
                        // A null question is stored as the text "null". The click time is the
                        // Date's default string form, and any tracking exception is swallowed.
                        map?.apply {
                            map?.put("Question","" + question)
                            map?.put("Quiz_ID","" + quizId)
                            map?.put("Question_ID","" + questionId)
                            map?.put("Click_Time","" + Date(System.currentTimeMillis()))
                            CTAnalytics.getInstance().trackEvents("Quiz_Question_Answered", map)
                        }
                    }catch (e : Exception){
                    }
                }

                // Failure leaves the submit button and answer clicks as they were and only clears
                // loading.
                override fun onFailure(error: ErrorData) {
                    isAnswerSubmitted = false
                    getNavigator()?.showLoading(false)
                    Toast.makeText(activity, "something went wrong!", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Sends the mUserId left by seedStart or getCaptureAnswer. Loading stays on until either
     * callback runs.
     */
    fun studentScoreTotal(quizId : Int){

        getNavigator()?.showLoading(true)

        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getStudentScoreTotal(quizId, mUserId, object : LmsManager.LmsManagerCallback<StudentScoreTotal> {
            override fun onSuccess(result: StudentScoreTotal) {
                mStudentScoreTotalLiveData.value = result
                getNavigator()?.showLoading(false)
            }
            override fun onFailure(error: ErrorData) {
                getNavigator()?.showLoading(false)
            }
        })
    }

}
