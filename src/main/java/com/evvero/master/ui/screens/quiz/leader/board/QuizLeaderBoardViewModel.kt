/*
 * Loads leaderboard data for a quiz or event screen, publishes it through LiveData and toggles
 * views through the navigator. startSeeding reads the screen's arguments first. It stores the quiz
 * id, user id, name, attribute list and rank list, then either shows the no-results view or picks
 * a loader by result source. The other loaders call the CaldeVio SDK managers and write each
 * response into a matching LiveData in their callbacks. Where a loader uses showLoading(true), it
 * pairs it with showLoading(false) on both outcomes. The per-student queries send mUserId, so they
 * send the empty default unless startSeeding ran first.
 */
package com.evvero.master.ui.screens.quiz.leader.board

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.data.adapters.EventLeaderBoardAdapter
import com.evvero.master.data.adapters.QuizLeaderBoardAdapter
import com.evvero.master.data.bean.AttributesCustom
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AdapterViewType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.events.EventsResultsResponse
import com.caldevio.sdk.model.lms.testReports.Quizresponsedata
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse
import com.caldevio.sdk.model.lms.testResults.MoodleTestResultsResponse
import com.caldevio.sdk.model.overallscoreboard.OverAllScoreBoard
import com.caldevio.sdk.model.questionscoreboard.QuestionScoreBoard
import com.caldevio.sdk.model.questionslist.QuestionsList
import com.caldevio.sdk.model.questionslist.ResultItem
import com.caldevio.sdk.model.studentscore.StudentScoreV2
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal

class QuizLeaderBoardViewModel : BaseViewModel<QuizLeaderBoardNavigator>() {

    private var mActivity: FragmentActivity? = null

    /**
     * Defaults to 0 until a "quiz_id" argument or a questionList call replaces it; questionList
     * stamps it onto the Overall entry.
     */
    private var mQuizId : Int? = 0
    private var mQuestionId : Int? = 0
    /**
     * Empty means no user was given, and startSeeding then falls back to the SDK preference user
     * id; studentScoreTotal and studentScoreV2 send this value.
     */
    private var mUserId : String? = ""

    private val mAttributeListLiveData = MutableLiveData<ArrayList<AttributesCustom>>()
    private val mAttributeServerAttributesListLiveData = MutableLiveData<ArrayList<AttributesItem>?>()
    private val mRanksListLiveData = MutableLiveData<ArrayList<String>>()
    private val mQuestionListLiveData = MutableLiveData<ArrayList<ResultItem>>()
    private val mQuizNameLiveData = MutableLiveData<String>()
    private val mOverAllScoreBoardLiveData = MutableLiveData<OverAllScoreBoard>()
    private val mQuestionScoreBoardLiveData = MutableLiveData<QuestionScoreBoard>()
    private val mStudentScoreTotalLiveData = MutableLiveData<StudentScoreTotal>()
    private val mStudentScoreV2LiveData = MutableLiveData<StudentScoreV2>()

    /**
     * These three are public and filled with postValue from SDK callbacks, so a null response is
     * posted as well.
     */
    val moodleTestResultsResponse = MutableLiveData<MoodleTestResultsResponse?>()
    val eventsResultsResponse = MutableLiveData<EventsResultsResponse?>()
    val quizresponsedata = MutableLiveData<Quizresponsedata?>()


    /**
     * Builds a new adapter on each call; the view model keeps no reference to it.
     */
    fun provideLeadBoardAdapter(
        activity: FragmentActivity?,
        viewType: AdapterViewType,
        tempList: ArrayList<Any>,
        needTopItem: Boolean,
        itemPosition: Int
    ): QuizLeaderBoardAdapter {
        return QuizLeaderBoardAdapter(activity, tempList, viewType,needTopItem, itemPosition)
    }

    fun provideEventLeadBoardAdapter(
        activity: FragmentActivity?,
        viewType: AdapterViewType,
        tempList: ArrayList<Any>,
        needTopItem: Boolean,
        itemPosition: Int
    ): EventLeaderBoardAdapter {
        return EventLeaderBoardAdapter(activity, tempList, viewType,needTopItem, itemPosition)
    }


    /**
     * Each key is read on its own, so a missing key leaves its field at the previous value. Order
     * matters: the user id fallback runs only after "user_id" is read, and the not-available
     * return comes after the name and lists are stored. A null bundle does nothing beyond storing
     * the activity and logging.
     */
    fun startSeeding(bundle: Bundle?,activity: FragmentActivity?) {
        if (activity != null) {
            mActivity = activity
        }
        Log.e("bundle","++++++++++++"+bundle)
        if (bundle != null){
            if (bundle.containsKey("quiz_id")) {
                mQuizId = bundle.getInt("quiz_id")
            }
            if (bundle.containsKey("question_id")) {
                mQuestionId = bundle.getInt("question_id")
            }
            if (bundle.containsKey("quiz_name")) {
                mQuizNameLiveData.value = bundle.getString("quiz_name")
            }

            if (bundle.containsKey("user_id")) {
                mUserId = bundle.getString("user_id")
            }

            // Reached when no "user_id" key was given or it held an empty string; a key holding
            // null leaves mUserId null and skips this fallback. Any SDK exception is swallowed,
            // keeping the empty id.
            if (mUserId == "") {
                try {
                    val caldeVioSDK = CaldeVioSDK.getInstance()
                    val preferenceManager: PreferenceManager? =
                        caldeVioSDK.preferenceManager
                    if (preferenceManager != null) {
                        mUserId = preferenceManager.userId
                    }
                }catch (e :Exception){
                }
            }
            // The server attribute list is only read when the custom list key exists. A failed
            // cast, including a cast of a missing key's null, is swallowed and leaves that
            // LiveData unchanged.
            if (bundle.containsKey("quiz_attribute_list")) {
                try {
                    mAttributeListLiveData.value =
                        bundle.getParcelableArrayList<AttributesCustom>("quiz_attribute_list") as ArrayList<AttributesCustom>
                }catch (e:Exception){

                }
                try {
                    mAttributeServerAttributesListLiveData.value =
                        bundle.getParcelableArrayList<AttributesItem>("quiz_attribute_server_list") as ArrayList<AttributesItem>
                }catch (e:Exception){

                }
            } else {
                // Only the custom attribute list is cleared here; the server attribute list keeps
                // any earlier value.
                mAttributeListLiveData.value = null
            }

            if (bundle.containsKey("quiz_ranks_list")) {

                try {
                    mRanksListLiveData.value = bundle.getStringArrayList("quiz_ranks_list") as ArrayList<String>
                }catch (e : java.lang.Exception){

                }


            } else {
                mRanksListLiveData.value = null
            }


            // "not-available" wins over any result source: the view switches to no results and no
            // fetch starts, though the quiz name and lists set above stay published.
            if (bundle.containsKey("result_status") && bundle.getString(
                    "result_status").equals("not-available")){
                getNavigator()?.showNoLeaderBoardResultsView()
                return
            }


            // "ext" only shows the spinner and fetches nothing, "internal" loads event results by
            // "result_id" and "lms" loads Moodle results by "provider_id". Any other value or a
            // missing key does nothing more.
            if (bundle.containsKey("result_source")){
                when(bundle.getString("result_source")){

                    "ext"->{
                        getNavigator()?.showSpinner(true)



                    }
                    "internal"->{
                        getNavigator()?.showSpinner(false)


                        getEventResults(bundle.getInt("result_id"))

                    }
                    "lms"->{
                            getNavigator()?.showSpinner(false)
                        // A missing provider id becomes an empty exam id rather than skipping the
                        // request.
                        getEventMoodleResults(activity,bundle.getString("provider_id") ?: "")

                    }
                }
            }

        }
    }

    /**
     * Issues two independent requests with no ordering between them. Test results go to
     * moodleTestResultsResponse and the user report goes to quizresponsedata, so observers must
     * cope with either arriving first or alone.
     */
    fun getEventMoodleResults(activity: FragmentActivity?, examId: String) {
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getMoodleTestResults(examId,20,
            object : LmsManager.LmsManagerCallback<MoodleTestResultsResponse> {
                override fun onSuccess(testResults: MoodleTestResultsResponse?) {
                    Log.e("p0","getEventMoodleResults : "+testResults?.list?.size)
                    // Only an empty list triggers the no-results view; a null response or null
                    // list makes this compare null with 0, skips the view and still posts null.
                    if (testResults?.list?.size == 0){
                        getNavigator()?.showNoLeaderBoardResultsView()
                    }
                    moodleTestResultsResponse.postValue(testResults)
                }

                override fun onFailure(errorData: ErrorData?) {
                    Log.e("getEventMoodleResults","error : "+errorData)
                    getNavigator()?.showNoLeaderBoardResultsView()
                }
            })

        // The report uses a separate SDK instance built from the passed activity, which may be
        // null. Its failure is only logged and leaves quizresponsedata unchanged.
        val newCaldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        newCaldeVioSDK.lmsManager.getMoodleUserReport(  examId,
            object : LmsManager.LmsManagerCallback<UserTestReportResponse> {
                override fun onSuccess(userReport: UserTestReportResponse?) {
                    Log.e("userReport","++++"+userReport?.quizresponsedata)
                    quizresponsedata.postValue(userReport?.quizresponsedata)

                }

                override fun onFailure(errorData: ErrorData?) {
                    Log.e("getMoodleUserReport","error : "+errorData)
                }
            })

    }

    /**
     * Same shape as the Moodle loader: an empty studentResults list shows the no-results view and
     * the response is still posted, while a failure shows no results without posting.
     */
    fun getEventResults(resultId : Int){
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.courseManager.getEventViewResults(
              resultId,0, 20,
            object : CourseManager.CourseManagerCallback<EventsResultsResponse> {
                override fun onSuccess(eventResults: EventsResultsResponse?) {
                    if (eventResults?.studentResults?.size == 0){
                        getNavigator()?.showNoLeaderBoardResultsView()
                    }
                    eventsResultsResponse.postValue(eventResults)
                }

                override fun onFailure(errorData: ErrorData) {
                    Log.e("eventsResultsResponse","error : "+errorData)
                    getNavigator()?.showNoLeaderBoardResultsView()
                }

            }
        )
    }

    /**
     * Uses .value rather than postValue, which LiveData only allows on the main thread, so this
     * relies on the SDK callback arriving there. Failure publishes null so observers can clear the
     * board.
     */
    fun questionScoreBoard(quizId: Int, questionId: Int) {

        getNavigator()?.showLoading(true)
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getQuestionScoreBoard(quizId, questionId,
            object : LmsManager.LmsManagerCallback<QuestionScoreBoard> {
                override fun onSuccess(questionScoreBoardResponse: QuestionScoreBoard) {
                    mQuestionScoreBoardLiveData.value = questionScoreBoardResponse
                    getNavigator()?.showLoading(false)
                }

                override fun onFailure(errorData: ErrorData) {
                    mQuestionScoreBoardLiveData.value = null
                    getNavigator()?.showLoading(false)
                }
            })

    }


    /**
     * Stores quizId in mQuizId before the request so the Overall entry built in the callback
     * carries the quiz being listed.
     */
    fun questionList(quizId: Int, status: Boolean) {
        getNavigator()?.showLoading(true)
        mQuizId = quizId
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getQuestionsList(quizId,
            object : LmsManager.LmsManagerCallback<QuestionsList> {
                override fun onSuccess(questionListResponse: QuestionsList) {
                    try {
                        if (questionListResponse.result != null) {
                            // The cast reuses the response's own list, so the Overall entry is
                            // inserted into it. With five questions the published list has six
                            // items: Overall at index 0 and question 1 at index 1. If result is
                            // not an ArrayList the cast throws, the exception is swallowed and
                            // nothing is published.
                            val tempQuestionList: ArrayList<ResultItem> =
                                questionListResponse.result as ArrayList<ResultItem>
                            // Leading entry that stands for the overall score board
                            val tempResult = ResultItem()
                            tempResult.ques_numb = "Overall"
                            tempResult.quizid = mQuizId
                            tempQuestionList.add(0,tempResult)
                            mQuestionListLiveData.value = tempQuestionList
                        }
                    }catch (e:Exception){

                    }

                    // Runs after the try block, so loading is hidden whether the list was null,
                    // failed to cast or was published.
                    getNavigator()?.showLoading(false)
                }

                override fun onFailure(errorData: ErrorData) {
                    getNavigator()?.showLoading(false)
                }
            })
    }

    /**
     * Mirrors questionScoreBoard: loading brackets the request and failure publishes null.
     */
    fun overAllScoreBoard(quizId: Int) {
        getNavigator()?.showLoading(true)
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getOverAllScoreBoard(quizId,
            object : LmsManager.LmsManagerCallback<OverAllScoreBoard> {
                override fun onSuccess(overAllScoreBoardResponse: OverAllScoreBoard) {
                    mOverAllScoreBoardLiveData.value = overAllScoreBoardResponse
                    getNavigator()?.showLoading(false)
                }

                override fun onFailure(errorData: ErrorData) {
                    mOverAllScoreBoardLiveData.value = null
                    getNavigator()?.showLoading(false)
                }
            })
    }

    /**
     * Sends mUserId as stored by startSeeding. A response without a student name is dropped, so
     * the LiveData keeps its earlier value, and failures are ignored without touching the loading
     * indicator.
     */
    fun studentScoreTotal(quizId: Int) {
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getStudentScoreTotal(quizId, mUserId,
            object : LmsManager.LmsManagerCallback<StudentScoreTotal> {
                override fun onSuccess(studentScoreTotalResponse: StudentScoreTotal) {
                    if (studentScoreTotalResponse.studentname!=null&& studentScoreTotalResponse.studentname!=""){
                        mStudentScoreTotalLiveData.value = studentScoreTotalResponse

                    }
                }
                override fun onFailure(errorData: ErrorData) {
                }
            })
    }

    /**
     * Same filtering as studentScoreTotal, scoped to one question: only a response with a
     * non-empty student name is published.
     */
    fun studentScoreV2(quizId: Int, questionId: Int) {
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getStudentScorev2(quizId, questionId, mUserId,
            object : LmsManager.LmsManagerCallback<StudentScoreV2> {
                override fun onSuccess(studentScoreV2Response: StudentScoreV2) {
                    if (studentScoreV2Response.studentname!=null&&studentScoreV2Response.studentname!=""){
                        mStudentScoreV2LiveData.value = studentScoreV2Response
                    }
                }

                override fun onFailure(errorData: ErrorData) {
                }
            })
    }

    /**
     * These getters expose read-only LiveData views of the private holders.
     */
    fun getAttributeListLiveData(): LiveData<ArrayList<AttributesCustom>> = mAttributeListLiveData
    fun getAttributeServerAttributeListLiveData(): LiveData<ArrayList<AttributesItem>?> = mAttributeServerAttributesListLiveData
    /**
     * Unlike the other getters this returns the mutable holder, so callers can set the ranks list
     * directly.
     */
    fun getRanksListLiveData(): MutableLiveData<ArrayList<String>> = mRanksListLiveData
    fun getQuestionListLiveData(): LiveData<ArrayList<ResultItem>> = mQuestionListLiveData
    fun getQuizNameLiveData(): LiveData<String> = mQuizNameLiveData
    fun getOverAllScoreBoardLiveData(): LiveData<OverAllScoreBoard> = mOverAllScoreBoardLiveData
    fun getQuestionScoreBoardLiveData(): LiveData<QuestionScoreBoard> = mQuestionScoreBoardLiveData
    fun getStudentScoreTotalLiveData(): LiveData<StudentScoreTotal> = mStudentScoreTotalLiveData
    fun getStudentScoreV2LiveData(): LiveData<StudentScoreV2> = mStudentScoreV2LiveData
}
