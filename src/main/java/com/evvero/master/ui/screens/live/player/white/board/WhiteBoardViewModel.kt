/*
 * Keeps the state of a live whiteboard screen and handles its PubNub and CaldeVioSDK traffic.
 * seedStart has to run first: it copies the launch bundle into fields and LiveData, builds the
 * channel name, and passes dimensions and resolution to the navigator. initPubNub then subscribes
 * to that single channel with two listeners. Incoming classroom commands flow from
 * subscribeCallback into Boolean LiveData that the screen observes, and outgoing events and
 * presence state are published on the same channel with the sender's id and name as metadata.
 * After a reconnect, channel history is read page by page until a non-empty page arrives or a time
 * budget runs out, and a teacher stream id found there is posted to mteacherStreamId. Quiz answers
 * and bookmarks go through CaldeVioSDK managers, and the navigator shows a loading state until
 * each callback returns.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.evvero.master.data.adapters.QuizAdapter
import com.evvero.master.data.bean.CustomShape
import com.evvero.master.data.bean.Data
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Quiz
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.BitmapListener
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.PubNubFramework
import com.evvero.master.utils.enums.PubNubEvent
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.captureanswer.CaptureAnswer
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.Date
import java.util.HashMap

/**
 * Holds the live whiteboard session: launch data from the bundle, one PubNub channel for classroom
 * commands and history, and quiz-answer and bookmark calls through CaldeVioSDK.
 */
class WhiteBoardViewModel : BaseViewModel<WhiteBoardNavigator>() {
    /**
     * Assigned in seedStart. The four-argument sendEvent reads it directly, so calling that method
     * before seedStart throws UninitializedPropertyAccessException.
     */
    internal lateinit var mActivity: FragmentActivity
    /**
     * Filled from the first stream_data result, or from fixed fallback values when the bundle has
     * no stream_data. The pair is then passed to navigator.updateResolution.
     */
    private var mResolutionWidth = 0
    private var mResolutionHeight = 0
    internal val mBitmapLiveData = MutableLiveData<Bitmap>()
    /**
     * Written only from history callbacks, with postValue because those callbacks arrive off the
     * main thread. The value has its JSON quotes removed before it is posted.
     */
    internal val mteacherStreamId = MutableLiveData<String>()
    /**
     * These content LiveData are set with setValue in seedStart, so seedStart must run on the main
     * thread. Each one stays unset when its bundle key is missing.
     */
    private val mContentNameLiveData = MutableLiveData<String>()
    private val mContentTitleLiveData = MutableLiveData<String>()
    private val mContentTeacherNameLiveData = MutableLiveData<String>()
    private val mContentSTTimeLiveData = MutableLiveData<Int>()
    private val mContentSTTimeLongLiveData = MutableLiveData<Long>()
    internal val mQuizLiveData = MutableLiveData<Quiz>()
    internal val mLeaderBoardLiveData = MutableLiveData<List<LeaderBoard>>()
    internal val mOVerAllScoreLiveData = MutableLiveData<List<Data>>()
    internal val mMapLiveData = MutableLiveData<HashMap<List<Point>, CustomShape>>()
    /**
     * Taken from PubNubFramework.getInstance in initPubNub and cleared by stopListeningPubNub and
     * destroyPubNub. While it is null, every publish, presence and history call is skipped with no
     * error.
     */
    private var mPubNub: PubNub? = null
    /**
     * Holds the current WhiteBoardSubscribeCallback so a repeated initPubNub can remove the
     * previous one before adding a new one. stopListeningPubNub clears it.
     */
    private var whiteBoardSubscribeCallback: SubscribeCallback? = null
    /**
     * Set only when the bundle carries provider_id. Subscribe, publish, presence, history and
     * unsubscribe all use this one name, so it must be set before initPubNub.
     */
    private var channelName = ""
    /**
     * updateMapValuesFromHistory replaces the whole reference, so the caller's map becomes this
     * field and later changes to either are shared.
     */
    internal var mapList = HashMap<List<Point>, CustomShape>()
    internal var isUserBlocked = MutableLiveData<Boolean>()

    /**
     * Becomes true after a successful answer capture and false after a failure. It is not reset
     * between questions here.
     */
    var isAnswerSubmitted: Boolean = false

    fun isUserBlocked(): MutableLiveData<Boolean> {
        return isUserBlocked
    }

    /**
     * Replaces the LiveData object rather than its value. Observers registered on the old instance
     * get nothing later posted to the new one, and the same holds for the other LiveData setters
     * in this class.
     */
    fun setUserBlocked(isUserBlocked: MutableLiveData<Boolean>) {
        this.isUserBlocked = isUserBlocked
    }

    internal var userHandRaised = MutableLiveData<Boolean>()

    fun getUserHandRaised(): MutableLiveData<Boolean> {
        return userHandRaised
    }

    fun setUserHandRaised(userHandRaised: MutableLiveData<Boolean>) {
        this.userHandRaised = userHandRaised
    }

    /**
     * Posted true by subscribeCallback when a raise-hand command arrives from the user's own id.
     */
    internal var showHandRaise = MutableLiveData<Boolean>()
    fun getMteacherStreamId(): MutableLiveData<String> = mteacherStreamId
    fun getShowHandRaise(): MutableLiveData<Boolean> {
        return showHandRaise
    }

    fun setShowHandRaise(showHandRaise: MutableLiveData<Boolean>) {
        this.showHandRaise = showHandRaise
    }

    /**
     * Posted true when a remove-from-call command arrives from the user's own id. The screen
     * decides how to react.
     */
    internal var removeInvite = MutableLiveData<Boolean>()

    fun getRemoveInvite(): MutableLiveData<Boolean> {
        return removeInvite
    }

    fun setRemoveInvite(removeInvite: MutableLiveData<Boolean>) {
        this.removeInvite = removeInvite
    }

    /**
     * muteUser, stopVideo and disableUserVideo are each posted true by subscribeCallback for their
     * matching command type. None is ever posted false here, so observers see only the true
     * signal.
     */
    internal var muteUser = MutableLiveData<Boolean>()

    fun getMuteUser(): MutableLiveData<Boolean> {
        return muteUser
    }

    fun setMuteUser(muteUser: MutableLiveData<Boolean>) {
        this.muteUser = muteUser
    }

    internal var stopVideo = MutableLiveData<Boolean>()

    fun getStopVideo(): MutableLiveData<Boolean> {
        return stopVideo
    }

    fun setStopVideo(stopVideo: MutableLiveData<Boolean>) {
        this.stopVideo = stopVideo
    }

    internal var disableUserVideo = MutableLiveData<Boolean>()

    fun getDisableUserVideo(): MutableLiveData<Boolean> {
        return disableUserVideo
    }

    fun setDisableUserVideo(disableUserVideo: MutableLiveData<Boolean>) {
        this.disableUserVideo = disableUserVideo
    }

    /**
     * The audio and video flags are plain fields, changed together by updateAudioVideoStatus or
     * one at a time by their setters. Nothing here publishes them by itself.
     */
    internal var isVideoEnabled = false

    fun isVideoEnabled(): Boolean {
        return isVideoEnabled
    }

    fun setVideoEnabled(videoEnabled: Boolean) {
        isVideoEnabled = videoEnabled
    }

    internal var isAudioEnabled = false

    fun isAudioEnabled(): Boolean {
        return isAudioEnabled
    }

    fun setAudioEnabled(audioEnabled: Boolean) {
        isAudioEnabled = audioEnabled
    }

    /**
     * Built in seedStart as userId-firstName-contentId; for example, userId 42, firstName Ann and
     * content_id 7 give "42-Ann-7". A null part is written as the text null.
     */
    internal var myPublishingStreamID = ""

    fun getMyPublishingStreamID(): String = myPublishingStreamID
    fun setMyPublishingStreamID(myPublishingStreamID: String) {
        this.myPublishingStreamID = myPublishingStreamID
    }

    internal var isImageUrlFlag = false
    internal var mPath = ""
    internal var mWidth = 0
    internal var mHeight = 0
    /**
     * The three widths come from the bundle and stay 0 when their key is missing. mWidth70 is also
     * copied into mWidth.
     */
    private var mWidth100 = 0
    private var mWidth30 = 0
    private var mWidth70 = 0

    internal var isCurrentErase = false
    internal var isEraseClearFlag = false

    internal var mSendOptionReceived: Boolean = false

    internal var mOptionReceived: Boolean = false

    internal var mCloseQuestion: Boolean = false

    internal var mCloseOverallScore: Boolean = false

    internal var mClosePoll: Boolean = false

    internal var mCloseLeaderBoard: Boolean = false

    internal var isShowPollPrevious: Boolean = false

    internal var mShowPoll: Boolean = false

    internal var mOnlyQuestionReceive: Boolean = false

    internal var mPreviousImageURl: String = ""

    /**
     * Analytics properties. seedStart replaces the contents with the bundle's clever_tap_map. Each
     * successful answer then overwrites the Question, Quiz_ID, Question_ID and Click_Time keys, so
     * later events carry the latest answer's values.
     */
    internal val map: HashMap<String, Any> = HashMap()

    /**
     * The logged-in user read in seedStart. Its id is compared with each message publisher, and
     * its id and name go into publish metadata and the presence uuid.
     */
    internal var user: User? = null
    internal var mQuizTemp: Quiz? = null
    /**
     * Start time in epoch milliseconds, set from outside. The answer call sends now minus this
     * value, so while it is still 0 the elapsed time sent equals the current epoch time.
     */
    internal var responseInterval: Long = 0
    internal var mShowOverAllScore: Boolean = false


    internal var mShowLeaderBoard: Boolean = false

    private var providerId = ""

    /**
     * This overload sets both fields; the one-argument overload leaves mHeight untouched. mHeight
     * is used only as the fallback height in seedStart.
     */
    fun setWidth(width: Int, height: Int) {
        mWidth = width
        mHeight = height
    }

    fun setWidth(width: Int) {
        mWidth = width
    }

    /**
     * Callers must pass a non-null activity: after the bundle is read, the final check throws
     * NullPointerException when activity is null. A null bundle skips every step except reading
     * the user.
     */
    fun seedStart(bundle: Bundle?, activity: FragmentActivity?) {
        activity?.let { this.mActivity = it }
        this.user = CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser
        bundle?.let {
            val contentId = it.getString("content_id")
            myPublishingStreamID =
                "${CaldeVioSDK.getNewInstance(activity)?.preferenceManager?.userId}-${CaldeVioSDK.getNewInstance(activity)?.preferenceManager?.firstName}-$contentId"

            // The bundle map replaces map's contents entirely. Nothing is merged, and a null value
            // leaves map unchanged.
            if (it.containsKey("clever_tap_map")) {
                (it.getSerializable("clever_tap_map") as HashMap<String, Any>?)?.let { cleverTapMap ->
                    map.clear()
                    map.putAll(cleverTapMap)
                }
            }
            if (it.containsKey("width_hundred")) {
                mWidth100 = it.getInt("width_hundred")
            }
            if (it.containsKey("width_thirty")) {
                mWidth30 = it.getInt("width_thirty")
            }
            if (it.containsKey("width_seventy")) {
                mWidth70 = it.getInt("width_seventy")
                mWidth = mWidth70
            }
            // Called even when width keys are missing, in which case the navigator gets 0 for each
            // of them.
            navigator?.updateDimension(mWidth100, mWidth70, mWidth30)
            // When stream_data is present, only the first result is used. If either resolution
            // value is null, the fallback is mWidth and mHeight. If the list is empty, or the
            // parcelable is not a GetSessionDetails, updateResolution is not called at all.
            if (it.containsKey("stream_data")) {
                val streamData = it.getParcelable<Parcelable>("stream_data") as? GetSessionDetails
                streamData?.result?.let { results ->
                    if (results.isNotEmpty()) {
                        val resolutionHeight = results[0]?.resolutionh
                        val resolutionWidth = results[0]?.resolutionw
                        if (resolutionHeight != null && resolutionWidth != null) {
                            mResolutionHeight = resolutionHeight
                            mResolutionWidth = resolutionWidth
                            navigator?.updateResolution(mResolutionWidth, mResolutionHeight)
                        } else {
                            navigator?.updateResolution(mWidth, mHeight)
                        }
                    }
                }

            } else {
                // Without stream_data, a fixed width and height are stored and sent.
                mResolutionHeight = 1111
                mResolutionWidth = 625
                navigator?.updateResolution(mResolutionWidth, mResolutionHeight)
            }
            if (it.containsKey("provider_id")) {
                providerId = "${it.getString("provider_id")}"
                // A provider id that already contains YMCH anywhere is used as is; any other is
                // prefixed. For example, "12" becomes "YMCH.12" and "YMCH.12" stays unchanged.
                channelName = if (providerId.contains("YMCH")) providerId else "YMCH.$providerId"
            }
            if (it.containsKey("content_name")) {
                mContentNameLiveData?.value = it.getString("content_name")
            }

            if (bundle.containsKey("content_title")) {
                mContentTitleLiveData?.value = bundle.getString("content_title")
            }
            if (bundle.containsKey("content_teacher_name")) {
                mContentTeacherNameLiveData?.value = bundle.getString("content_teacher_name")
            }

            if (bundle.containsKey("content_st_time")) {
                mContentSTTimeLiveData?.value = bundle.getInt("content_st_time")
            }
            if (bundle.containsKey("content_st_time_long")) {
                mContentSTTimeLongLiveData?.value = bundle.getLong("content_st_time_long")
            }
        }
        // This reassignment repeats the first line of the method; its real effect is the null
        // check that ends seedStart.
        if (activity != null) {
            mActivity = activity
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Needs channelName from seedStart. Only the WhiteBoardSubscribeCallback is removed before
     * being re-added, while subscribeCallback is added again on every call.
     */
    fun initPubNub() {
        mPubNub = PubNubFramework.getInstance()
        val subscribeChannels = listOf(channelName)
        mPubNub?.addListener(subscribeCallback)
        whiteBoardSubscribeCallback?.let { mPubNub?.removeListener(it) }
        val whiteBoardCallback = WhiteBoardSubscribeCallback(this)
        whiteBoardSubscribeCallback = whiteBoardCallback
        mPubNub?.addListener(whiteBoardCallback)
        if (mPubNub != null) {
            // Subscribing comes after both listeners are attached, so status and message events
            // from the first connection reach them.
            mPubNub!!.subscribe()?.channels(subscribeChannels)?.execute()
        }
    }

    fun updateAudioVideoStatus(audioEnabled: Boolean, videoEnable: Boolean) {
        isAudioEnabled = audioEnabled
        isVideoEnabled = videoEnable
    }

    /**
     * Publishes {type} with the user's id and name as metadata. shouldStore(true) keeps the
     * message in channel history, where the history fetch can find it. The result callback ignores
     * both success and failure.
     */
    fun sendEvent(type: String) {
        val message = JSONObject()
        message.put("type", type)
        val senderMeta = JSONObject()
        senderMeta.put("userid",user?.userId)
        senderMeta.put("name", user?.firstName)

        mPubNub?.let { pNub->
            try {

                // JSONException from CommonUtils.toMap is swallowed, so a message that cannot be
                // converted is dropped with no error.
                pNub.publish()?.let {
                    it.message(
                        CommonUtils.toMap(
                            message
                        )
                    )?.channel(channelName)
                        ?.meta(senderMeta) // sender details sent alongside the message
                        ?.shouldStore(true)
                        ?.usePOST(true)
                        ?.async(object : PNCallback<PNPublishResult> {
                            override fun onResponse(result: PNPublishResult?, status: PNStatus) {
                            }
                        })
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Publishes only for USER_SPEAKING, with the mic and video flags and the stream id. Any other
     * type logs its arguments and sends nothing. It reads mActivity, so seedStart must have run.
     */
    fun sendEvent(
        type: String,
        enableAudio: Boolean,
        enableVideo: Boolean,
        myPublishStreamID: String
    ) {
        AppLog.e("enableAudio", "+++++++++++$enableAudio")
        AppLog.e("enableVideo", "+++++++++++$enableVideo")
        AppLog.e("myPublishStreamID", "+++++++++++$myPublishStreamID")
        val speakingState = JSONObject()
        val user =
            CaldeVioSDK.getNewInstance(mActivity).preferenceManager.loggedUser
        when (type) {
            PubNubEvent.USER_SPEAKING.event -> {
                val message = JSONObject()
                message.put("type", type)
                message.put("micOn", enableAudio)
                message.put("videoOn", enableVideo)
                message.put("streamId", myPublishStreamID)
                speakingState.put("isSpeaking", enableAudio)
                val senderMeta = JSONObject()
                senderMeta.put("userid", user?.userId)
                senderMeta.put("name", user?.firstName)
                mPubNub?.let { pNub ->
                    try {
                        pNub.publish()?.let { publish ->
                            publish.message(
                                CommonUtils.toMap(
                                    message
                                )
                            )?.channel(channelName)
                                ?.meta(senderMeta) // sender details sent alongside the message
                                ?.shouldStore(true)
                                ?.usePOST(true)
                                ?.async(object : PNCallback<PNPublishResult> {
                                    override fun onResponse(
                                        result: PNPublishResult?,
                                        status: PNStatus
                                    ) {
                                    }
                                })
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    }

    /**
     * Sets presence state for the uuid userId-firstName on the current channel, for example
     * "42-Ann". The result is ignored, and nothing happens while mPubNub is null.
     */
    fun setPubNubState(state: JSONObject) {
        mPubNub?.let { pNub ->
            pNub.setPresenceState()?.let{ setState ->
                setState.uuid("${user?.userId}-${user?.firstName}")
                    ?.channels(Arrays.asList<String>(channelName))?.state(state)
                    ?.async(object : PNCallback<PNSetStateResult> {
                        override fun onResponse(result: PNSetStateResult?, status: PNStatus) {
                        }
                    })
            }
        }

    }

    /**
     * Logs connection changes, and on a reconnect requests channel history into pNCallback.
     * Incoming messages become LiveData signals only when their publisher is the logged-in user.
     */
    private val subscribeCallback: SubscribeCallback = object : SubscribeCallback() {
        override fun status(pubnub: PubNub, status: PNStatus) {
            when (status.category) {
                PNStatusCategory.PNConnectedCategory -> {
                    AppLog.e(
                        "TAG",
                        "WhiteBoard  #subscribeCallback.status PNConnectedCategory $status"
                    )
                }
                PNStatusCategory.PNReconnectedCategory -> {
                    AppLog.e(
                        "TAG",
                        "WhiteBoard #subscribeCallback.status PNReconnectedCategory $status"
                    )

                    // This is the only entry point to the history chain. pNCallback may then
                    // continue it through fetchHistory.
                    pubnub?.history()
                        ?.channel(channelName)
                        ?.includeMeta(true)
                        ?.includeTimetoken(true)
                        ?.async(pNCallback)
                }
                PNStatusCategory.PNDisconnectedCategory -> {
                    AppLog.e(
                        "TAG",
                        "WhiteBoard #subscribeCallback.status PNDisconnectedCategory $status"
                    )
                }
                else -> {
                }
            }
        }

        // Flattens the message's top-level JSON into a string map and dispatches on its type. A
        // message that is not a JSON object throws inside the try and is ignored. Unknown types do
        // nothing.
        override fun message(pubnub: PubNub, message: PNMessageResult) {
            AppLog.e(
                "TAG",
                "WhiteBoard #subscribeCallback.message " + message.message.toString()
            )

            try {
                val messageObject = JSONObject(message.message.toString())
                val handleData = HashMap<String, String>()
                val keys = messageObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = messageObject.get(key).toString()
                    handleData[key] = value
                }
                when (handleData["type"]) {
                    PubNubEvent.MUTE_USER.event -> {
                        // The user id is compared as text; for example, publisher "42" matches
                        // userId 42. With no user, the comparison is against the text null.
                        if (message.publisher == user?.userId.toString()) {
                            // The value is posted to the observed LiveData, since PubNub delivers
                            // callbacks off the main thread.
                            muteUser.postValue(true)
                        }
                    }
                    PubNubEvent.USER_STOP_VIDEO.event -> {
                        if (message.publisher == user?.userId.toString()) {
                            stopVideo.postValue(true)
                        }
                    }
                    PubNubEvent.REMOVE_USER_FROM_CALL.event -> {
                        if (message.publisher == user?.userId.toString()) {
                            removeInvite.postValue(true)
                        }
                    }
                    PubNubEvent.USER_RAISE_HAND.event -> {
                        if (message.publisher == user?.userId.toString()) {
                            showHandRaise.postValue(true)
                        }
                    }
                    PubNubEvent.DISABLE_USER_VIDEO.event -> {
                        if (message.publisher == user?.userId.toString()) {
                            disableUserVideo.postValue(true)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Only logs presence events; presence state is never read back into this model.
        override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
            AppLog.e(
                "TAG",
                "WhiteBoard #subscribeCallback.presence STATE:  " + presence?.state + " " + user?.userId + " \n ${pubnub.configuration.uuid} "
            )
        }

        override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {}
        override fun uuid(pubnub: PubNub, pnUUIDMetadataResult: PNUUIDMetadataResult) {}
        override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {}
        override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {}
        override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {}
        override fun file(pubnub: PubNub, pnFileEventResult: PNFileEventResult) {}
    }

    /**
     * Stores the caller's map itself, not a copy, and does not post it to mMapLiveData.
     */
    fun updateMapValuesFromHistory(hashMapList: HashMap<List<Point>, CustomShape>) {
        mapList = hashMapList
    }

    /**
     * Picasso's synchronous get() cannot run on the main thread, so callers must use a background
     * thread. Any failure is swallowed and the listener is not called. The identity transformation
     * only adds a cache key.
     */
    internal fun getBitmapFromGlide(url: String, bitmapListener: BitmapListener?) {
        try {

            val glideTransformation: Transformation = object : Transformation {

                override fun transform(source: Bitmap): Bitmap {
                    return source
                }

                override fun key(): String {
                    return "whiteboard"
                }
            }

            val myBitmap =
                Picasso.get().load(url).transform(glideTransformation).get()
            bitmapListener?.onBitMapReceived(myBitmap)
        } catch (e: Exception) {
        }
    }

    fun getBitmapLiveData(): LiveData<Bitmap> = mBitmapLiveData

    fun getQuizLiveData(): LiveData<Quiz> = mQuizLiveData

    fun getMapLiveData(): LiveData<HashMap<List<Point>, CustomShape>> = mMapLiveData

    /**
     * These getters return MutableLiveData, so callers can also write values into them.
     */
    fun getLeaderBoardLiveData(): MutableLiveData<List<LeaderBoard>> = mLeaderBoardLiveData

    fun getOverAllScoreLiveData(): LiveData<List<Data>> = mOVerAllScoreLiveData

    fun getContentNameLiveData(): LiveData<String> = mContentNameLiveData
    fun getContentTitleLiveData(): LiveData<String> = mContentTitleLiveData
    fun getContentTeacherNameLiveData(): LiveData<String> = mContentTeacherNameLiveData
    fun getContentSTTimeLiveData(): MutableLiveData<Int> = mContentSTTimeLiveData

    fun getContentSTTimeLongLiveData(): MutableLiveData<Long> = mContentSTTimeLongLiveData

    /**
     * Unsubscribes and detaches the listeners but leaves the shared PubNub instance alive. Because
     * mPubNub is cleared here, a later destroyPubNub only resets the history flags.
     */
    fun stopListeningPubNub() {
        // Unsubscribes while mPubNub is still set; the following lines detach both listeners and
        // clear the reference.
        mPubNub?.unsubscribe()?.channels(Arrays.asList(channelName))?.execute()
        mPubNub?.removeListener(subscribeCallback)
        whiteBoardSubscribeCallback?.let { mPubNub?.removeListener(it) }
        whiteBoardSubscribeCallback = null
        mPubNub = null
    }

    /**
     * Destroys the instance only when mPubNub is still set. The history counters are always reset,
     * so a later reconnect starts a fresh history search.
     */
    fun destroyPubNub() {
        mPubNub?.destroy()
        mPubNub = null

        historyTotalTimeInterval = 0
        isHistoryFetched = false
    }

    /**
     * Returns an adapter with an empty list, to be filled later by the fragment.
     */
    fun provideQuizAdapter(activity: FragmentActivity?, adapterViewType: AdapterViewType, fragment: WhiteBoardFragment): QuizAdapter {
        return QuizAdapter(activity, arrayListOf(), adapterViewType,fragment)
    }

    /**
     * Saves the quiz, question and option ids to preferences, builds the user's name and city, and
     * sends the answer with the elapsed time. The navigator shows loading until one of the
     * callbacks hides it.
     */
    fun getInsertnswerqueue(activity: FragmentActivity?, quizid: Int, questionid: Int, answeroptionid: Int,question : String?) {

        val caldeVioSDK = CaldeVioSDK.getInstance()
        activity?.let {
            PreferencesUtils.getInstance(it).setIntPreference("quiz_id", quizid)
            PreferencesUtils.getInstance(it).setIntPreference("quid_q_id", questionid)
            PreferencesUtils.getInstance(it).setIntPreference("quid_o_id", answeroptionid)
        }
        var userName = ""
        var userId = ""
        var userCity = ""
        val preferenceManager = caldeVioSDK.preferenceManager
        if (preferenceManager != null) {
            preferenceManager.loggedUser?.let {
                userId = "" + it.userId
                val firstName = it.firstName ?: ""
                val lastName = it.lastName ?: ""
                // Full name when both parts exist, otherwise whichever part is set, else the plain name
                userName = if (firstName != "" && lastName != "") {
                    "$firstName $lastName"
                } else if (firstName == "") {
                    if (lastName != "") lastName else it.name ?: ""
                } else {
                    firstName
                }
            }
            userCity = preferenceManager.locationInfo.ipInfo?.city ?: ""
        }
        navigator?.showLoading(true)
        activity?.let{ hostActivity->
            PreferencesUtils.getInstance(hostActivity).setIntPreference("option_id", answeroptionid)
        }
        // For example, responseInterval set 4500 ms before submission sends 4500.
        val difference = System.currentTimeMillis()-responseInterval
        AppLog.e("difference","submitted answer in secs : ${difference}")
        CaldeVioSDK.getNewInstance(activity).lmsManager.getCaptureAnswer(quizid,questionid,answeroptionid,
            userId,userName,difference,userCity,object : LmsManager.LmsManagerCallback<CaptureAnswer> {
                override fun onSuccess(result: CaptureAnswer) {


                    navigator?.showLoading(false)
                    // Set before disableClickAnswered so the flag is already true when the screen
                    // blocks further answers.
                    isAnswerSubmitted = true
                    navigator?.disableClickAnswered()
                    Toast.makeText(activity,
                        "submitted successfully",Toast.LENGTH_SHORT).show()
                    // Analytics failures are swallowed after the success toast, so they never
                    // affect the answer flow.
                    try{
                        map["Question"] = "${question}"
                        map["Quiz_ID"] =  "${quizid}"
                        map["Question_ID"] =  "${questionid}"
                        map["Click_Time"] = "${Date(System.currentTimeMillis())}"
                        CTAnalytics.getInstance().trackEvents("Quiz_Question_Answered",map)

                    }catch (e:Exception){}


                }

                // Resets isAnswerSubmitted so the user can try again, and hides the loading state.
                override fun onFailure(error: ErrorData) {
                    isAnswerSubmitted = false
                    navigator?.showLoading(false)
                    Toast.makeText(activity,
                        "something went wrong!",Toast.LENGTH_SHORT).show()
                }
            })

    }

    /**
     * Handles the history page requested on reconnect. Unlike fetchHistory's callback, it does not
     * add to historyTotalTimeInterval before deciding whether to request again.
     */
    private val pNCallback: PNCallback<PNHistoryResult> = object : PNCallback<PNHistoryResult> {
        override fun onResponse(
            historyResult: PNHistoryResult?,
            status: PNStatus
        ) {
            AppLog.e(
                "TAG",
                "WhiteBoard#historyResult StartTime Token :  ${historyResult?.startTimetoken}"
            )
            AppLog.e(
                "TAG",
                "WhiteBoard#historyResult #ndTime Token :  ${historyResult?.endTimetoken}"
            )
            AppLog.e(
                "TAG",
                "WhiteBoard#historyResult $status ${historyResult?.messages?.size}"
            )

            AppLog.e("TAG", "WhiteBoard  #historyResult: $historyResult $status")

            // Any non-empty page ends the search, even one with no teacher-stream-id entry,
            // because isHistoryFetched is set either way.
            if (!isHistoryFetched && (!status.isError) && historyResult != null && historyResult.messages != null) {
                val messages = historyResult.messages
                val length = messages?.size ?: 0
                // The search below skips any entry that is not a JSON object. The type is compared
                // with any embedded quotes removed.
                if (length != 0) {
                    // Latest teacher stream id message
                    val item =
                        messages?.lastOrNull { it.entry.isJsonObject && it.entry.asJsonObject.has("type") && it.entry.asJsonObject["type"].asString.replace("\"","") == "teacher-stream-id"}
                    AppLog.e("item", "++++++$item")
                    item?.let {
                        val entryJson = it.entry?.asJsonObject
                        val metaData = it.meta
                        AppLog.e("metaData", "+++++++++${entryJson?.toString()}")
                        AppLog.e("metaData", "+++++++++${metaData?.toString()}")
                        AppLog.e("metaData", "StreamId : ${metaData?.asJsonObject?.get("streamId").toString()}")

                        // The stream id comes from the message meta, not the entry. For example,
                        // meta {"streamId":"abc"} gives the JSON text "abc" with quotes, which is
                        // posted as abc. When meta has no streamId, the chain yields the text
                        // null, which is posted as is.
                        mteacherStreamId.postValue(metaData?.asJsonObject?.get("streamId").toString().replace("\"",""))
                    }

                    var handleData: JsonObject? = JsonObject()
                    for (i in 0 until length) {
                        val entry = messages?.get(i)?.entry
                        if (entry != null) {
                            try {
                                handleData = entry.asJsonObject
                            } catch (e: Exception) {
                            }
                        }
                    }

                    AppLog.e("handStatus", "++++++++")
                    AppLog.e("userStatus", "WhitBoardModel : ")
                    isHistoryFetched = true
                    return
                }
            }
            // A successful empty response starts another history request, unless history was
            // already handled or historyTotalTimeInterval has reached 1800000 ms (30 minutes). An
            // error response ends the chain with no retry.
            if (!status.isError) {
                if (isHistoryFetched || historyTotalTimeInterval >= TIME_OUT_DURATION)
                    return
                else
                    fetchHistory(historyTotalTimeInterval)
            }
        }
    }

    /**
     * Requests history with no start or end timetoken, and its callback repeats the request
     * immediately while pages come back empty. Up to TIME_OUT_DURATION divided by
     * TIME_FRAME_DURATION (rounded up) empty pages are requested before it stops.
     */
    private fun fetchHistory(timeIntervalinMillis: Long) {
        mPubNub?.history()
            ?.channel(channelName)
            ?.includeMeta(true)
            ?.includeTimetoken(true)
            ?.async(object : PNCallback<PNHistoryResult> {
                override fun onResponse(
                    historyResult: PNHistoryResult?,
                    status: PNStatus
                ) {
                    AppLog.e(
                        "TAG",
                        "WhiteBoard#historyResult StartTime Token :  ${historyResult?.startTimetoken}"
                    )
                    AppLog.e(
                        "TAG",
                        "WhiteBoard#historyResult #ndTime Token :  ${historyResult?.endTimetoken}"
                    )
                    AppLog.e(
                        "TAG",
                        "WhiteBoard#historyResult $status ${historyResult?.messages?.size}"
                    )

                    AppLog.e("TAG", "WhiteBoard  #historyResult: $historyResult $status")

                    // The same checks as pNCallback: a non-empty page posts any teacher stream id
                    // found and ends the chain.
                    if (!isHistoryFetched
                        && (!status.isError)
                        && historyResult != null
                        && historyResult.messages != null
                    ) {

                        val messages = historyResult.messages
                        val length = messages?.size ?: 0
                        if (length != 0) {

                            // Latest teacher stream id message
                            val item =
                                messages?.lastOrNull { it.entry.isJsonObject && it.entry.asJsonObject.has("type") && it.entry.asJsonObject["type"].asString.replace("\"","") == "teacher-stream-id"}
                            AppLog.e("item", "++++++$item")
                            item?.let {
                                val entryJson = it.entry?.asJsonObject
                                val metaData = it.meta
                                AppLog.e("metaData", "+++++++++${entryJson?.toString()}")
                                AppLog.e("metaData", "+++++++++${metaData?.toString()}")
                                AppLog.e("metaData", "StreamId : ${metaData?.asJsonObject?.get("streamId").toString()}")

                                mteacherStreamId.postValue(metaData?.asJsonObject?.get("streamId").toString().replace("\"",""))
                            }

                            var handleData: JsonObject? = JsonObject()
                            for (i in 0 until length) {
                                val entry = messages?.get(i)?.entry
                                if (entry != null) {
                                    try {
                                        handleData = entry.asJsonObject
                                    } catch (e: Exception) {
                                    }
                                }
                            }

                            AppLog.e("handStatus", "++++++++")
                            AppLog.e("userStatus", "WhitBoardModel : ")
                            isHistoryFetched = true
                            return
                        }
                    }
                    // Each empty page adds TIME_FRAME_DURATION; repeat below 1800000 ms, stop on an error.
                    if (!status.isError) {
                        // The counter grows before the limit check, so the request that reaches
                        // TIME_OUT_DURATION is the last one.
                        historyTotalTimeInterval += TIME_FRAME_DURATION
                        if (isHistoryFetched || historyTotalTimeInterval >= TIME_OUT_DURATION)
                            return
                        else
                            fetchHistory(historyTotalTimeInterval)
                    }


                }


            })
    }

    /**
     * contentId must be numeric. Otherwise toLong throws NumberFormatException after loading has
     * been shown, and no callback runs to hide it.
     */
    fun bookmarkCourseContent(context:FragmentActivity?,contentId: String ,map : HashMap<String,Any>) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK.courseManager.bookmarkContent(contentId.toLong(),object :
            CourseManager.CourseManagerCallback<String>{
            override fun onSuccess(result: String?) {
                navigator?.showLoading(false)
                // The success path always reports the content as bookmarked, and the toast shows
                // the server's result text.
                navigator?.isBookmarked(!false)
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(error: ErrorData) {

                navigator?.showLoading(false)
                Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Mirrors bookmarkCourseContent, but reports false on success. The same numeric contentId rule
     * applies.
     */
    fun unBookmarkCourseContent(context: FragmentActivity?,contentId: String,map : HashMap<String,Any>) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK.courseManager.unBookmarkContent(contentId.toLong(),object :
            CourseManager.CourseManagerCallback<String>{
            override fun onSuccess(result: String?) {
                navigator?.showLoading(false)
                navigator?.isBookmarked(false)
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(error: ErrorData) {

                navigator?.showLoading(false)
                Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Once true, it stops both history chains and blocks later history pages. Only destroyPubNub
     * resets it.
     */
    var isHistoryFetched = false


}
