/*
 * Runs the quiz question screen. It reads the user's id and display name from the SDK preferences,
 * and the provider id, leader-board redirect flag and quiz id from the launching intent, then asks
 * the LMS manager for the quiz session details. On success it either opens the leader board for
 * the session's quiz or starts a PubNub client that subscribes to the provider's channel and
 * replays its history. Live messages go to the subscribe callback and history goes to
 * PubNubHistoryCallback; both hold this view model and change its flags and LiveData. startSeeding
 * must run first, because it sets the channelName that the later calls use.
 */
package com.evvero.master.ui.activity.quizQuestion

import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Quiz
import com.evvero.master.interfaces.QQState
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.quizsessiondetails.GetQuizSessionDetails

/**
 * The public flags are read and written by the callbacks and history runnables; for example,
 * HistoryRedrawRunnable redraws only while mSendOptionReceived, mOnlyQuestionReceive or
 * mShowLeaderBoardHistory is set.
 */
class QuizQuestionActivityViewModel : BaseViewModel<QuizQuestionActivityNavigator>() {

    private var mPubNub: PubNub? = null
    var mCloseQuestion = false
    var mClosePoll = false
    var mCloseLeaderBoard = false
    var mShowPollHistory = false
    var mShowLeaderBoardHistory = false
    val mQuizLiveData = MutableLiveData<Quiz>()

    val quizLiveData: LiveData<Quiz>
        get() = mQuizLiveData

    val mLeaderBoardLiveData = MutableLiveData<List<LeaderBoard>>()

    val leaderBoardLiveData: MutableLiveData<List<LeaderBoard>>
        get() = mLeaderBoardLiveData

    var mOnlyQuestionReceive = false
    var mShowLeaderBoard = false
    var mShowOverAllScore = false
    var mOptionReceived = false
    /**
     * Starts from the intent's quiz_id, but a successful session call replaces it with the first
     * result's quizid, even when that is null.
     */
    private var mQuizId: Int? = null

    var mEraseClearFlag = false
    var mSendOptionReceived = false
    var mEndSession = false
    var mCloseOverallScore = false
    var isShowPollPrevious = false
    var mShowPoll = false

    var mQState = QQState.INITIAL_STATE
    private var userId: String = ""
    private var userName: String = ""
    private var mProviderId: String = ""
    var isAnswerSubmitted: Boolean = false
    private var isNeedToGoLeaderBoard: Boolean = false
    var isPubNubInitiated: Boolean = false
    var isCurrentErase: Boolean = false
    private lateinit var subscribeCallback: SubscribeCallback
    private lateinit var pNCallback: PNCallback<PNHistoryResult>
    private val mUserNameLiveData = MutableLiveData<String>()
    val userNameLiveData: LiveData<String> get() = mUserNameLiveData

    private val mUserIdLiveData = MutableLiveData<String>()
    val userIdLiveData: LiveData<String> get() = mUserIdLiveData

    private val mQuizIdLiveData = MutableLiveData<Int?>()
    val quizIdLiveData: LiveData<Int?> get() = mQuizIdLiveData

    private val mCompletedQuestionsLiveData = MutableLiveData<Int?>()
    val completedQuestionsLiveData: LiveData<Int?> get() = mCompletedQuestionsLiveData

    /**
     * Stays empty until startSeeding reads an intent bundle, and getRegisterNetwork does nothing
     * while it is empty.
     */
    private var channelName = ""
    val map = HashMap<String, Any>()

    lateinit var mActivity: FragmentActivity
    var mQuizTemp: Quiz? = null

    /**
     * Both callbacks are built once for each view model, so initPubNub can remove and re-add the
     * same listener instance on every call.
     */
    init {
        subscribeCallback = QuizQuestionActivityViewModelSubscribeCallback(this)
        pNCallback = PubNubHistoryCallback(this)
    }

    /**
     * Reads the user and intent data, then always requests session details with whatever provider
     * id it found, which stays empty when the intent carries no provider_id.
     */
    fun startSeeding(intent: Intent?, activity: FragmentActivity) {

        try {
            mActivity = activity

            val sdk = CaldeVioSDK.getInstance()
            val preferenceManager = sdk.preferenceManager

            if (preferenceManager != null) {
                userId = preferenceManager.userId
                mUserIdLiveData.value = userId

                val fName = preferenceManager.firstName
                val lName = preferenceManager.lastName

                // Joins the trimmed names: first Ann with last Lee gives Ann Lee, Ann alone gives
                // Ann, Lee alone gives Lee, and with neither name it falls back to the stored user
                // name.
                var displayName = (fName ?: "").trim()
                val lastName = (lName ?: "").trim()
                if (displayName != "" && lastName != "") {
                    displayName = "$displayName $lastName"
                } else if (displayName != "") {

                } else if (lastName != "") {
                    displayName = lastName
                } else {
                    displayName = preferenceManager.userName
                }
                userName = displayName
                mUserNameLiveData.value = displayName
            }
        } catch (exception: Exception) {

        }
        intent?.let {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("provider_id")) {
                    mProviderId = bundle.getString("provider_id").toString()
                }
                // Provider P7 becomes channel YMCH.P7, while an id that already contains YMCH is
                // used unchanged.
                channelName =
                    if (mProviderId.contains("YMCH")) mProviderId else "YMCH.$mProviderId"
                Log.e("TAG", "WhiteBoardViewModel#channelName :: $channelName $mProviderId")
                if (bundle.containsKey("quiz_leader_board_redirection")) {
                    isNeedToGoLeaderBoard =
                        bundle.getBoolean("quiz_leader_board_redirection", false)
                }
                if (bundle.containsKey("quiz_id")) {
                    mQuizId = bundle.getInt("quiz_id")
                }
            }
        }
        getSessionDetails(mProviderId, activity)

    }

    private var sessionRetryCount = 0
    private var isGetSessionApiCalled = false
    /**
     * Fetches the session for the provider through a new SDK instance bound to the activity; the
     * callbacks below decide whether PubNub starts or the leader board opens.
     */
    private fun getSessionDetails(providerId: String, activity: FragmentActivity) {
        Log.e("TAG", "getSessionDetails#channelName :: $channelName")

        val sdk = CaldeVioSDK.getNewInstance(activity)
        sdk.lmsManager
            .getQuizSessionDetails(providerId, object :
                LmsManager.LmsManagerCallback<GetQuizSessionDetails> {
                override fun onSuccess(responseBody: GetQuizSessionDetails) {
                    Log.e("TAG", "GetQuizSessionDetails#sessionDetails :: $responseBody")

                    // Only the first result entry is used. An empty or missing result sets mQuizId
                    // to null, and in the redirect case the leader board is then not shown.
                    val resultItem = responseBody.result?.firstOrNull()
                    mQuizId = resultItem?.quizid
                    mQuizIdLiveData.value = mQuizId

                    if (!isNeedToGoLeaderBoard) {
                        initPubNub(activity)
                    } else {
                        mQuizId?.let {
                            navigator?.showLeaderBoardScreen(it)
                        }
                    }
                    // Records success, so a later getRegisterNetwork starts PubNub instead of
                    // fetching the session again.
                    isGetSessionApiCalled = true
                    try {
                        mCompletedQuestionsLiveData.value =
                            resultItem?.completed_questions

                    } catch (e: Exception) {

                    }


                }

                override fun onFailure(errorData: ErrorData) {
                    when (errorData.code) {
                        // Connection error: retry up to three times once the network is back
                        100000 -> {
                            // The counts 0, 1 and 2 pass, so after the third such failure no
                            // further network listener is requested; other error codes are
                            // ignored.
                            if (sessionRetryCount <= 2) {
                                sessionRetryCount++
                                isGetSessionApiCalled = false
                                navigator?.getRegisterNetworkListener()
                            }

                        }
                    }
                }
            })
    }


    /**
     * Unsubscribes from the current channel but keeps the client, so destroyPubNub or a new
     * initPubNub can follow.
     */
    fun stopListeningPubNub() {
        mPubNub
            ?.unsubscribe()
            ?.channels(listOf(channelName))
            ?.execute()
    }

    fun destroyPubNub() {
        mPubNub?.destroy()
    }


    /**
     * Shows the wait screen, builds the client, attaches the listener before subscribing and asks
     * for history after the subscribe call.
     */
    fun initPubNub(activity: FragmentActivity) {

        try {
            navigator?.showWaitScreen()
            // The device id becomes the PubNub uuid, so the client has the same identity on every
            // start from this device.
            val androidId: String = CommonUtils.getDeviceId(activity)
            val pnConfiguration = PNConfiguration()
            pnConfiguration.subscribeKey =
                "YOUR_PUBNUB_SUBSCRIBE_KEY"
            pnConfiguration.publishKey =
                "YOUR_PUBNUB_PUBLISH_KEY"

            pnConfiguration.uuid = androidId
            // TLS stays on unless the origin property below overrides it.
            pnConfiguration.isSecure = true
            // The JVM system property pubnub.origin ("host:port") sends every call to that server over
            // plain HTTP, as in PubNubFramework.
            System.getProperty("pubnub.origin")?.let {
                pnConfiguration.origin = it
                pnConfiguration.isSecure = false
            }
            val channels = listOf(channelName)

            // Each call destroys any previous client, then builds a new one in its place.
            mPubNub?.destroy()
            mPubNub = PubNub(pnConfiguration)
            // The new client first unsubscribes from the channel, then subscribes again further
            // down.
            mPubNub
                ?.unsubscribe()
                ?.channels(channels)
                ?.execute()


            // Removing the listener first means the shared callback is registered only once on
            // this client.
            mPubNub?.removeListener(subscribeCallback)
            mPubNub?.addListener(subscribeCallback)
            mPubNub?.subscribe()?.channels(channels)?.execute()
            // Replays the channel history, with each message's metadata, into the quiz state
            mPubNub?.history()?.channel(channelName)?.includeMeta(true)?.async(pNCallback)

        } catch (e: Exception) {

        }
    }

    /**
     * Called when the network returns. With a provider, a channel and no leader-board redirect, it
     * starts PubNub if the session call already succeeded and PubNub is not marked as started;
     * otherwise it repeats the session request. With the redirect set, it does nothing.
     */
    fun getRegisterNetwork(activity: FragmentActivity) {
        try {
            if (mProviderId != "") {
                if (channelName != "") {
                    if (!isNeedToGoLeaderBoard) {
                        if (!isPubNubInitiated && isGetSessionApiCalled) {
                            initPubNub(activity)
                        } else {
                            getSessionDetails(mProviderId, activity)
                        }
                    }
                }
            }

        } catch (e: Exception) {

        }
    }

}
