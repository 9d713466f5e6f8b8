/*
 * Runs a live session's chat and presence over one PubNub channel, plus a room poll that checks
 * whether the user's published stream is still in the room. initPubNub takes the channel from the
 * launch bundle, attaches the listener, subscribes with presence, marks the user as joined and
 * then loads history. The joined-state response starts a hereNow loop on handler that repeats
 * every seven seconds. Messages, events and presence state all go to that same channel, and
 * presence state is written under a "<userId>-<firstName>" uuid. Results come back through
 * callback and runnable classes that are handed this view model; stopUpdates ends the room poll,
 * while stopListeningPubNub and destroyPubNub tear down the chat side.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.evvero.master.R
import com.evvero.master.data.bean.ChatMessage
import com.evvero.master.data.bean.CustomShape
import com.evvero.master.data.bean.ParticipantItem
import com.evvero.master.data.bean.VideoParticipantItem
import com.evvero.master.interfaces.BitmapListener
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.ui.screens.live.player.chat.api.ChatRepository
import com.evvero.master.ui.screens.live.player.chat.api.RetrofitService
import com.evvero.master.ui.screens.live.player.chat.api.RoomInfo
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.PubNubFramework
import com.evvero.master.utils.enums.PubNubEvent
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.model.User
import com.caldevio.sdk.utils.OttLog

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChatViewModel : BaseViewModel<ChatNavigator?>() {

    /**
     * Created by startRoomPoll from the RetrofitService instance, and null until the room poll
     * starts.
     */
    internal var chatRespository: ChatRepository? = null
    var mPubNub: PubNub? = null
    internal var channel: String? = null
    internal var chatMessageList: ArrayList<ChatMessage>? = null
    internal var activity: FragmentActivity? = null
    var loggedUser: User? = null
    /**
     * Set to true after the first successful publish through publishMyOwnMessageOTA, whether that
     * was a join or a plain message, and never reset in this class.
     */
    private var isJoinSent = false
    private var isJoinInitiated = false
    /**
     * The id that checkPublishStreamStatusInRoom looks for among the room's stream ids; it is
     * empty until setMyPublisherID assigns it.
     */
    internal var myPublishingStreamID = ""
    var job: Job? = null
    /**
     * initPubNub replaces these defaults from the logged user. mUserId also forms the first half
     * of the "<id>-<firstName>" presence uuid.
     */
    private var mUsername = "Me"
    internal var mUserId = ""
    /**
     * Page size for every history request made by fetchHistory.
     */
    internal var historyRecordsCount = 100
    private var isHistoryFetched = false
    private var joinIncrement = 0
    var isRoomPoll = false

    var eraseBoard = false
    var sessionStart = false
    var imageSetFlag = false
    /**
     * Whiteboard shapes keyed by the list of points that draws each one; mapList has the same key
     * and value types and is what resetValuesViewModel clears.
     */
    val mMapLiveData = MutableLiveData<HashMap<List<Point>, CustomShape>>()
    val mBitmapLiveData = MutableLiveData<Bitmap>()
    var participantsList = ArrayList<ParticipantItem>()
    internal var videoParticipatsList = ArrayList<VideoParticipantItem>()
    internal var streamsList = ArrayList<String>()
    var isUserBlocked: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()
    var isScreenSharingStarted: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()
    var showHandRaise: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()
    var userStatus = ""
    var screenSharingStatus = ""
    var screenSharingJsonObject = JsonObject()
    var feedContentID = ""
    var msgSentSuccesful: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()
    var disableUserVideo: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()
    internal var mapList = HashMap<List<Point>, CustomShape>()
    var roomInfoLiveData: MutableLiveData<RoomInfo?>? = MutableLiveData<RoomInfo?>()
    var roomStreamsRoomUrl = ""
    var sessionEnded: Boolean = false
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view model;
     * startRoomPoll posts pollRunnable on it and stopUpdates removes it.
     */
    var pollHandler: Handler = Handler()
    var pollRunnable: Runnable = PollRunnable(this)

    /**
     * Starts polling the room's stream list.
     */
    fun startRoomPoll(bundle: Bundle?, activity: FragmentActivity) {
        // A missing key or a null bundle gives the text "null" here, because toString is called on
        // the nullable result.
        roomStreamsRoomUrl = bundle?.getString("room_streams_pollUrl").toString()
        AppLog.e("roomStreamsRoomUrl", "+++++++++" + roomStreamsRoomUrl)
        val retrofitService = RetrofitService.getInstance()
        chatRespository = ChatRepository(retrofitService)
        isRoomPoll = true
        // The repository is created above before the first poll run is posted, and that run fires
        // 100 ms later.
        pollHandler.postDelayed(pollRunnable, 100L)
    }

    /**
     * Checks whether the room's stream ids contain our publishing stream; if an accepted
     * invite has no stream in the room, the room is informed and the conference is rejoined.
     */
    fun checkPublishStreamStatusInRoom(roomInfo: RoomInfo) {
        AppLog.e("startRoomPoll", "checkPublishStreamStatusInRoom : " + roomInfo.streamIds)
        AppLog.e("startRoomPoll", "myPublishingStreamID : " + myPublishingStreamID)

        // A null streamIds also fails this test, so the recovery path below runs as well when the
        // room reports no streams at all.
        if (roomInfo.streamIds?.contains(myPublishingStreamID) != true) {

            val caldeVio: CaldeVioSDK = CaldeVioSDK.getNewInstance(activity)
            val userId: String = caldeVio.preferenceManager?.loggedUser?.userId.toString()
            var item: ParticipantItem? = null
            for (p in participantsList) {
                // The presence uuid is built as "<userId>-<firstName>" in setPubNubState, so a
                // prefix match on the user id and hyphen finds our own entry. A missing logged user
                // makes userId the text "null".
                if (p.uuid.toString().startsWith("$userId-")) {
                    item = p
                    break
                }
            }

            if (item != null) {
                // Recovery happens only when this user's presence state has an invite key whose
                // value equals the accepted-invite event; a null invite value returns without
                // doing anything.
                if (item.state?.has("invite") == true) {
                    if (item.state?.get("invite") == null) {
                        return
                    }
                    if (item.state?.get("invite")!! == PubNubEvent.INVITE_ACCEPTED.event) {
                        // Steps run in this order: stop local video, tell the room that publishing
                        // failed, end the room poll, then leave and rejoin the conference through
                        // the navigator.
                        getNavigator()?.stopVideoByTeacher()

                        // inform the room that publishing failed
                        val publishFailedState = JSONObject()
                        publishFailedState.put("state", "publish_failed")
                        setPubNubState(publishFailedState)

                        stopUpdates()
                        getNavigator()?.leaveConferenceAndJoin()
                    }
                }
            }

        }
    }

    /**
     * Clears the poll flag, removes any pending pollRunnable and cancels job. Calling it a second
     * time does nothing more, because job is already null and removeCallbacks ignores a runnable
     * that is not queued.
     */
    fun stopUpdates() {
        isRoomPoll = false
        pollHandler.removeCallbacks(pollRunnable)
        AppLog.e("startRoomPoll", "Canceling the job")
        job?.cancel()
        job = null
    }

    /**
     * This is where channel and mPubNub get filled in, and every publish, state and history call
     * in this class reads those two fields.
     */
    fun initPubNub(bundle: Bundle?, activity: FragmentActivity) {
        AppLog.e("ChatViewModel : ", "initPubNub " + bundle)
        this.activity = activity
        if (bundle != null) {
            // An absent content_id becomes the text "null".
            feedContentID = (bundle.getString("content_id") as String?).toString()
            if (bundle.containsKey("provider_id")) {
                val channelNew = bundle.getString("provider_id")
                if (!bundle.containsKey("coming_from_live_player") || !bundle.getBoolean("coming_from_live_player")) {
                    // Outside the live player a bare id gets a prefix: "123" becomes "YMCH.123",
                    // ids that already contain "YMCH" or "YMLC" are kept as they are, and a null
                    // id becomes "YMCH.null". From the live player the id is used unchanged.
                    // Without provider_id, channel keeps its earlier value.
                    channel = if (channelNew != null && channelNew.contains("YMCH")) {
                        channelNew
                    } else if (channelNew != null && channelNew.contains("YMLC")) {
                        channelNew
                    } else {
                        "YMCH.$channelNew"
                    }
                } else {
                    channel = channelNew
                }
                AppLog.e("TAG", "ChatViewModel#initPubNub $channel")
            }
        }
        val caldeVio: CaldeVioSDK? = CaldeVioSDK.getNewInstance(activity)
        val preferenceManager: PreferenceManager? = caldeVio?.preferenceManager
        if (preferenceManager != null) {
            loggedUser = preferenceManager.loggedUser
            if (loggedUser != null) {
                // Appending "" turns a null first name or user id into the text "null" instead of
                // a null.
                mUsername = loggedUser?.firstName + ""
                mUserId = loggedUser?.userId.toString() + ""
                getNavigator()?.updateUsername(mUsername, mUserId)
            }
        }
        AppLog.e("MPubNub", "+++++++" + PubNubFramework.getInstance())
        this.mPubNub = PubNubFramework.getInstance()
        AppLog.e("mPubNub", "++++++++++" + mPubNub)
        // The listener is added before subscribing so that messages and presence events from the
        // new subscription reach subscribeCallback.
        mPubNub?.addListener(subscribeCallback)

        mPubNub?.subscribe()?.channels(listOf(channel))?.withPresence()?.execute()
        // The response to this joined-state call is what starts the seven-second occupant loop.
        updateStateForFirstTime()

        // History paging starts over: the running interval is reset to a single
        // TIME_FRAME_DURATION.
        historyTotalTimeInterval = 0
        historyTotalTimeInterval += TIME_FRAME_DURATION

        // The list is reused across calls and cleared in place, and the adapter is cleared too, so
        // calling this again does not leave old messages on screen.
        if (chatMessageList == null) {
            chatMessageList = ArrayList()
        } else {
            chatMessageList!!.clear()
        }

        getNavigator()?.clearRecyclerAdapter()
        // Running in viewModelScope means the delayed fetch is cancelled if the view model is
        // cleared first. A null start asks for the newest page.
        viewModelScope.launch {
            delay(100)
            fetchHistory(null)
        }

    }

    /**
     * Carries only the occupant loop; stopListeningPubNub and destroyPubNub remove everything
     * queued on it.
     */
    val handler = Handler()
    var mRunnable: Runnable = Runnable {
    }

    /**
     * Reschedules itself. It first removes everything queued on handler, so only one repeat is
     * ever pending, then queues itself for 7 s later and sends a hereNow with uuids and state.
     * Example: a call at t=0 queues a run at t=7 s; a second call at t=3 s drops that run and
     * queues t=10 s instead.
     */
    fun getCurrentOccupants() {

        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ getCurrentOccupants() }, 7000)

        mPubNub?.hereNow()?.channels(listOf(channel))?.includeUUIDs(true)
            ?.includeState(true)?.async(CurrentOccupantsCallback(this))

    }


    /**
     * Replaces the whole stream list with the given streams instead of merging them.
     */
    fun conferenceStreams(streams: List<String>) {
        AppLog.e("conferenceStreams", "++++++++" + streams.toString())
        streamsList.clear()
        streamsList.addAll(streams)
    }

    /*A web service request also available to get the list of the users present in the channel.*/
    fun hereNowList() {
        // Unlike getCurrentOccupants, this runs once and schedules nothing; the result goes to
        // HereNowCallback.
        mPubNub?.hereNow()?.channels(listOf(channel))?.includeUUIDs(true)?.includeState(true)
            ?.async(HereNowCallback(this))
    }

    /**
     * Publishes a stored message that holds only the type, with the user's id and name as meta.
     * When paused is false, the activity is finished on any response, success or failure alike.
     */
    fun sendEvent(type: String, paused: Boolean) {
        val jObject = JSONObject()
        val metaJson = JSONObject()
        jObject.put("type", type)
        metaJson.put("userid", loggedUser?.userId)
        metaJson.put("name", loggedUser?.firstName)
        if (mPubNub != null) {
            try {
                mPubNub?.publish()
                    ?.message(CommonUtils.toMap(jObject))
                    ?.channel(channel)
                    ?.meta(metaJson)
                    ?.shouldStore(true)
                    ?.usePOST(true)
                    ?.async(object : PNCallback<PNPublishResult?> {
                        override fun onResponse(
                            result: PNPublishResult?, status: PNStatus
                        ) {
                            try {
                                AppLog.e("TAG", "publish event $status")
                                if (!paused) {
                                    activity?.finish()
                                }
                            } catch (ignore: Exception) {
                            }
                        }
                    })
            } catch (ex: JSONException) {
            }
        }
    }

    /**
     * Only the accepted-invite type does anything beyond logging. It first writes invite, mic,
     * video and stream id into the presence state, then publishes the same fields as a stored
     * message, so both presence listeners and history readers see them.
     */
    fun sendInviteAcceptedEvent(
        type: String,
        enableAudio: Boolean,
        enableVideo: Boolean,
        myPublishStreamID: String
    ) {
        AppLog.e("enableAudio", "+++++++++++$enableAudio")
        AppLog.e("enableVideo", "+++++++++++$enableVideo")
        AppLog.e("myPublishStreamID", "+++++++++++$myPublishStreamID")
        val jObject = JSONObject()
        // Reads the user fresh from preferences; this local hides the loggedUser field for the
        // rest of the method.
        val caldeVio: CaldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        val preferenceManager: PreferenceManager = caldeVio.preferenceManager
        val loggedUser: User? = preferenceManager.loggedUser

        if (type == PubNubEvent.INVITE_ACCEPTED.event) {
            jObject.put("invite", PubNubEvent.INVITE_ACCEPTED.event)
            jObject.put("micOn", enableAudio)
            jObject.put("videoOn", enableVideo)
            jObject.put("streamId", myPublishStreamID)
            setPubNubState(jObject)
        }

        if (type == PubNubEvent.INVITE_ACCEPTED.event) {
            val inviteAcceptedMessage = JSONObject()
            inviteAcceptedMessage.put("type", type)
            inviteAcceptedMessage.put("micOn", enableAudio)
            inviteAcceptedMessage.put("videoOn", enableVideo)
            inviteAcceptedMessage.put("streamId", myPublishStreamID)
            val metaJson = JSONObject()
            metaJson.put("userid", loggedUser?.userId)
            metaJson.put("name", loggedUser?.firstName)
            if (mPubNub != null) {
                try {
                    mPubNub?.publish()
                        ?.message(CommonUtils.toMap(inviteAcceptedMessage))
                        ?.channel(channel)
                        ?.meta(metaJson)
                        ?.shouldStore(true)
                        ?.usePOST(true)
                        ?.async(SendInviteAcceptedCallback)
                } catch (ex: JSONException) {
                    AppLog.e("exception ", "+++++++$ex")
                }
            }
        }

    }

    /**
     * Because no uuid is given, the state applies to the client's own uuid, whereas setPubNubState
     * names the "<userId>-<firstName>" uuid explicitly.
     */
    fun updateStateForFirstTime() {
        AppLog.e("updateStateForFirstTime", "updateStateForFirstTime")
        val jObject = JsonObject()
        jObject.addProperty("state", "joined")
        mPubNub?.setPresenceState()?.channels(Arrays.asList(channel))?.state(jObject)
            ?.async(object : PNCallback<PNSetStateResult?> {
                override fun onResponse(result: PNSetStateResult?, status: PNStatus) {
                    AppLog.e("updateStateForFirstTime", "FirstTime State : $status")
                    // This is called whatever the status is, so the occupant loop starts even if
                    // setting the state failed.
                    getCurrentOccupants()
                }
            })
    }

    /**
     * Blanks the state under the same uuid form that setPubNubState uses; source is used here only
     * to hand it to the callback.
     */
    fun setPubNubStateToEmpty(source: String) {
        val jObject = JsonObject()
        jObject.addProperty("state", "")
        mPubNub?.setPresenceState()?.uuid(mUserId + "-" + loggedUser?.firstName)
            ?.channels(Arrays.asList(channel))?.state(jObject)
            ?.async(SetPubNubStateToEmptyCallback(this, source))
    }

    /**
     * checkPublishStreamStatusInRoom finds this entry again by matching the "<userId>-" prefix.
     * The same JSON object is also passed to the callback.
     */
    fun setPubNubState(jObject: JSONObject) {
        mPubNub?.setPresenceState()?.uuid(mUserId + "-" + loggedUser?.firstName)
            ?.channels(Arrays.asList(channel))?.state(jObject)
            ?.async(SetPubNubStateCallback(jObject))
    }

    /**
     * Parses the object's string form with Gson. Any exception, or an OutOfMemoryError, yields
     * null, so callers have to cast and null-check the Any? result.
     */
    fun <T> getDataFromJSONObject(jsonObject: JSONObject, classOfT: Class<T>): Any? {
        OttLog.error("JSON", "Response Object$jsonObject")
        return try {
            return Gson().fromJson(jsonObject.toString(), classOfT)
        } catch (ex: java.lang.Exception) {
            AppLog.e("TAG", "getDataFromJSONObject: " + ex.message)
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * Resets the per-session status text, the whiteboard flags and mapList. mMapLiveData and the
     * chat, participant and stream lists keep their contents.
     */
    fun resetValuesViewModel() {
        handStatus = ""
        userStatus = ""
        chatEnableStatus = ""
        screenSharingStatus = ""
        sessionEnded = false
        sessionStart = false
        imageSetFlag = false
        eraseBoard = false
        mapList.clear()
    }

    /*Fetching the history messages from the Pubnub*/
    internal fun fetchHistory(timeIntervalinMillis: Long?) {
        // Each call asks for up to historyRecordsCount messages with meta and timetokens. start is
        // passed through unchanged, and null lets PubNub begin from the newest message.
        mPubNub?.history()?.channel(channel)?.count(historyRecordsCount)?.start(timeIntervalinMillis)
            ?.includeMeta(true)?.includeTimetoken(true)?.async(ChatViewModelFetchHistoryCallback(this))
    }

    /**
     * Recursively turns nested JSONObject and JSONArray values into plain maps and lists, so the
     * publish payload is made of ordinary collections. Example: {"a":[{"b":1}]} becomes a map
     * whose "a" entry is a list holding a map from "b" to 1.
     */
    @Throws(JSONException::class)
    private fun toMap(`object`: JSONObject): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        val keysItr = `object`.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value = `object`[key]
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            map[key] = value
        }
        return map
    }

    @Throws(JSONException::class)
    private fun toList(array: JSONArray): List<Any> {
        val list: MutableList<Any> = ArrayList()
        for (i in 0 until array.length()) {
            var value = array[i]
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    /*Publish the message*/
    fun publishMyOwnMessageOTA(
        message: String?,
        activity: FragmentActivity,
        join: Boolean
    ) {
        AppLog.e("TAG", "publishMyOwnMessageOTA: $message")
        // An empty or null message shows a toast and sends nothing, even when join is true, so a
        // join still needs some non-empty text.
        if (message == null || message.isEmpty()) {
            Toast.makeText(
                activity, activity.resources.getString(R.string.empty_comment), Toast.LENGTH_LONG
            ).show()
        } else {
            val jObject = JSONObject()
            // A join carries only its type. A normal message carries the text, the type "plain"
            // and the send time in milliseconds.
            if (join) {
                jObject.put("type", "join")
            } else {
                try {
                    jObject.put("message", "$message")
                } catch (ignore: JSONException) {
                }
                try {
                    jObject.put("type", "plain")
                } catch (ignore: JSONException) {
                }
                val currentTimeMillis = System.currentTimeMillis()
                try {
                    jObject.put("timetoken", currentTimeMillis)
                } catch (ignore: JSONException) {
                }
            }
            val metaJson = JSONObject()
            metaJson.put("userid", mUserId)
            metaJson.put("name", mUsername)
            metaJson.put("store", true)
            if (mPubNub != null) {
                try {
                    // false is posted before publishing, so observers see the send as pending. The
                    // response then posts true on success, or false together with a toast of the
                    // error information.
                    msgSentSuccesful?.postValue(false)
                    mPubNub?.publish()
                        ?.message(toMap(jObject))
                        ?.channel(channel)
                        ?.meta(metaJson)
                        ?.shouldStore(true)
                        ?.usePOST(true)
                        ?.async(object : PNCallback<PNPublishResult?> {
                            override fun onResponse(
                                result: PNPublishResult?, status: PNStatus
                            ) {
                                try {
                                    AppLog.e(
                                        "#isJoinSent :$isJoinSent", "publishMyOwnMessag $status"
                                    )
                                    if (status.isError().not()) {
                                        // The first successful publish of any kind sets this flag,
                                        // not only a join.
                                        if (!isJoinSent) isJoinSent = true
                                        getNavigator()?.entryFieldMakeEmpty()
                                        msgSentSuccesful?.postValue(true)
                                    } else {
                                        msgSentSuccesful?.postValue(false)
                                        Toast.makeText(
                                            activity, status.errorData.information, Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } catch (ignore: Exception) {
                                }
                            }
                        })
                } catch (e: JSONException) {
                    msgSentSuccesful?.postValue(false)
                }
            }
        }
    }

    /**
     * Unsubscribes, stops the occupant loop, detaches the listener and nulls mPubNub, but does not
     * destroy the client. hereNowList runs before mPubNub is cleared, so one last occupant query
     * is sent after leaving the channel.
     */
    fun stopListeningPubNub() {
        AppLog.e("stopListeningPubNub", "++++++++++++")
        mPubNub?.unsubscribe()?.channels(listOf(channel))?.execute()
        hereNowList()
        handler.removeCallbacksAndMessages(null)
        mPubNub?.removeListener(subscribeCallback)
        this.mPubNub = null
    }

    /**
     * Destroys the client held in mPubNub and resets history paging. If stopListeningPubNub ran
     * first, mPubNub is already null and no destroy call is made.
     */
    fun destroyPubNub() {
        AppLog.e("destroyPubNub", "++++++++++++")
        mPubNub?.destroy()
        this.mPubNub = null
        historyTotalTimeInterval = 0
        isHistoryFetched = false
        handler.removeCallbacksAndMessages(null)

    }

    var handStatus = ""
    var chatEnableStatus = ""

    /**
     * Although declared below the methods that use it, this field is set during construction,
     * before any method can run, and it is handed this view model.
     */
    private val subscribeCallback: SubscribeCallback = ChatViewModelSubscribeCallback(this)

    /**
     * RequestCreator.get loads the image synchronously and blocks the calling thread. The listener
     * is called only on success; any failure is swallowed and no callback is made.
     */
    internal fun getBitmapFromGlide(url: String?, bitmapListener: BitmapListener?) {
        try {
            val transformation: Transformation = DesiredWidthTransformation()
            val bitmap = Picasso.get().load(url).transform(transformation).get()
            bitmapListener?.onBitMapReceived(bitmap)
        } catch (ignore: Exception) {
        }
    }

    fun setMyPublisherID(streamId: String) {
        myPublishingStreamID = streamId
    }
}
