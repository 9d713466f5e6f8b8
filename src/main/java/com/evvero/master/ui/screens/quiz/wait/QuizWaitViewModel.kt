/*
 * Reads the channel name from the fragment arguments and fetches the student's score total from
 * the SDK, exposing both as LiveData for QuizWaitFragment. startSeeding should run before update,
 * because it fills the user id that studentScoreTotal sends.
 */
package com.evvero.master.ui.screens.quiz.wait

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.events.Channel
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal

class QuizWaitViewModel : BaseViewModel<QuizWaitNavigator>() {
    private var mUserId: String? = null
    private var mQuizId: Int = 0

    private val mStudentScoreTotalLiveData: MutableLiveData<StudentScoreTotal> = MutableLiveData()

    val studentScoreTotalLiveData: LiveData<StudentScoreTotal>
        get() = mStudentScoreTotalLiveData

    private val mChannelNameLiveData: MutableLiveData<String> = MutableLiveData()

    val channelNameLiveData: LiveData<String>
        get() = mChannelNameLiveData

    fun startSeeding(args: Bundle?) {

        // A missing bundle, key or name gives an empty channel name.
        val mWaitChannel = args?.getParcelable<Channel>("event_channel")
        val mCName : String = mWaitChannel?.name ?: ""
        mChannelNameLiveData.value = (mCName)
        try {
            val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
            // SDK exceptions are ignored, which leaves the user id null.
            caldeVioSDK.getPreferenceManager()?.let { mUserId = it.getUserId() }
        }catch (e : Exception){
        }

        getNavigator()?.updateChannel()
    }

    fun update(quizId : Int){
        studentScoreTotal(quizId)
    }

    fun studentScoreTotal(quizId : Int){
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        // Failures are ignored, so the LiveData keeps its last score.
        caldeVioSDK.lmsManager.getStudentScoreTotal(quizId, mUserId, object : LmsManager.LmsManagerCallback<StudentScoreTotal> {
            override fun onSuccess(result: StudentScoreTotal) {
                mStudentScoreTotalLiveData.value = result
            }
            override fun onFailure(error: ErrorData) {
            }
        })
    }

    fun updateQuizId(quizId: Int){
        // The id is stored only; studentScoreTotal takes its quiz id as a parameter.
        mQuizId = quizId
    }
}
