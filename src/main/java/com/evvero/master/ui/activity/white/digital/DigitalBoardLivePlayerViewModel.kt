/*
 * Prepares and starts playback of one piece of course content, driven by the extras of the Intent
 * that opened the screen. startSeeding reads those extras. It then either opens the player at once
 * (the zoom_video flag) or asks the SDK for video or lecture details, depending on content_type,
 * and always ends by registering a session-expiry listener. The SDK callbacks fill the shared
 * bundle with content fields and the chosen stream URL and tell the navigator which player
 * fragment to show. When nothing is playable they close the activity with a toast. For a started
 * lecture, a second lookup fetches a chat id and opens the chat fragment.
 */
package com.evvero.master.ui.activity.white.digital

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails
import com.caldevio.sdk.model.lms.getlecture.Getlecture
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails
import com.caldevio.sdk.utils.SessionListener

/**
 * Holds per-screen state that is written in startSeeding and read later inside asynchronous SDK
 * callbacks. Every UI call goes through the nullable navigator, so it is skipped when no navigator
 * is attached.
 */
class DigitalBoardLivePlayerViewModel: BaseViewModel<DigitalBoardLivePlayerNavigator>() {

    private val mEventName: MutableLiveData<String> = MutableLiveData<String>()
    private val mMapEvent: MutableLiveData<HashMap<String,Any>> = MutableLiveData<HashMap<String,Any>>()
    /**
     * Private copy of the map extra, filled with putAll so a later key replaces an earlier one of
     * the same name. This same instance is serialized into every outgoing player bundle.
     */
    private val map = HashMap<String,Any>()
    /**
     * Starts empty and is replaced by the intent's extras when there are any. Every key the caller
     * sent is therefore passed on to the player fragments, and keys written in the callbacks
     * overwrite any with the same name.
     */
    private var bundle = Bundle()

    private var mContentId: String? = null
    private var mContentType: String? = null
    /**
     * Set from which stream objects exist in the lecture details, not from which URL is chosen. It
     * stays false when none of the three is present.
     */
    private var isLiveContent = false

    fun getMapEventLiveData(): LiveData<HashMap<String,Any>> = mMapEvent
    fun getEventNameLiveData(): LiveData<String> = mEventName

    /**
     * Expects the intent that launched the screen. The activity is passed on so SDK calls get a
     * context and the failure paths can show a toast and finish it. With null extras nothing is
     * fetched and only the session listener is registered.
     */
    fun startSeeding(intent: Intent, digitalBoardLivePlayerActivity: DigitalBoardLivePlayerActivity) {

        val extras = intent.extras
        if(extras != null) {
            bundle = extras
        }

        if(extras != null) {

            if(intent.hasExtra("event_name")) {

                mEventName.value = extras.getString("event_name")

            }

            // The map extra is copied into map before any fetch starts, so the bundles built later
            // in the callbacks carry it.
            if(intent.hasExtra("clever_tap_map")) {

                val mHashMap: HashMap<*, *>?

                mHashMap = intent.getSerializableExtra("clever_tap_map") as HashMap<*, *>?
                mMapEvent.value = mHashMap as HashMap<String, Any>?
                mMapEvent.value?.let { map.putAll(it) }

            }

            if (extras.containsKey("content_id"))
                // Both SDK fetches send mContentId. Without this key it stays null and is sent as
                // null.
                mContentId = extras.getString("content_id")

            // A true zoom_video flag skips all lookups: the chat is hidden and the player gets the
            // raw extras. A zoom_video key set to false falls through to the content_type path,
            // like an absent key.
            if (extras.containsKey("zoom_video") && extras.getBoolean("zoom_video")) {
                navigator?.hideChatOption()
                navigator?.hideChatWindow()
                navigator?.openExoPlayerFragment(extras)
            } else {
                // Only the exact type strings below start a fetch. Any other value, or no
                // content_type, leaves the screen with no player and no loading indicator.
                if (extras.containsKey("content_type")) {
                    mContentType = extras.getString("content_type")
                    if (mContentType == "ClientVideoContent") {
                        getVideoContentDetails(digitalBoardLivePlayerActivity)
                    } else if (mContentType == "ClientLectureContent" || mContentType == "lecture") {
                        getLectureContentDetails(digitalBoardLivePlayerActivity)
                    }
                }
            }

        }

        registerSessionListener(digitalBoardLivePlayerActivity)

    }

    /*
     * Register session listener
     */
    private fun registerSessionListener(activity: FragmentActivity){
        // A fresh SDK instance is taken for the registration. Its course manager reports expiry
        // through SessionListener, which is forwarded to navigator.sessionExpired.
        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        val courseManager: CourseManager = caldeVioSDK.getCourseManager()
        courseManager.sessionListener(object : SessionListener {
            override fun onSessionExpired(error: ErrorData?) {
                navigator?.sessionExpired()
            }
        })
    }

    /**
     * Shows the loader, then fetches lecture details for mContentId. The result is decided first
     * by lectureStatus, matched ignoring case, and then by the event status, matched exactly.
     */
    private fun getLectureContentDetails(activity: DigitalBoardLivePlayerActivity) {

        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity).courseManager.getLectureContentDetails(mContentId, object : CourseManager.CourseManagerCallback<LectureContentDetails> {
            override fun onSuccess(lecture: LectureContentDetails) {

                val lectureStreamInfo = lecture.response?.lectureStreamInfo

                // Only a lecture whose status is video or stream, in any letter case, goes on.
                // Anything else, including missing stream info, ends in the toast-and-finish path.
                if (lectureStreamInfo != null && (lectureStreamInfo.lectureStatus.equals("video", ignoreCase = true) || lectureStreamInfo.lectureStatus.equals("stream", ignoreCase = true))) {

                    // Example: with both liveStream and videoStream present this gives true, yet
                    // the stream choice below prefers the video stream. The player then gets the
                    // video URL with video_live_status true.
                    if (lectureStreamInfo.liveStream != null) {
                        isLiveContent = true
                    } else if (lectureStreamInfo.videoStream != null) {
                        isLiveContent = false
                    } else if (lectureStreamInfo.catchupStream != null) {
                        isLiveContent = false
                    }

                    // Event status is compared case-sensitively. "Completed" or a null status
                    // matches none of the three branches, so no player opens and only the loader
                    // is hidden at the end.
                    if (lectureStreamInfo.event?.status.equals("completed")) {

                        navigator?.hideChatOption()
                        navigator?.hideChatWindow()
                        // Completed lectures get the chat hidden and chat_window_status false,
                        // plus scheduled start and end times. Both event_st_time and
                        // content_sch_time hold the scheduled start.
                        bundle.putString("content_id", mContentId)
                        bundle.putBoolean("isbookmarked", lecture.response?.userProgress?.isBookmarked ?: false)
                        bundle.putString("content_name", lectureStreamInfo.content?.name)
                        bundle.putString("content_title", lectureStreamInfo.content?.chapterName)
                        lectureStreamInfo.content?.durationInSec?.let { bundle.putInt("content_st_time", it) }
                        bundle.putBoolean("chat_window_status", false)
                        bundle.putBoolean("video_live_status", isLiveContent)
                        bundle.putString("content_teacher_name", lectureStreamInfo.content?.teacher?.name)
                        bundle.putString("event_status", lectureStreamInfo.event?.status)
                        bundle.putLong("event_st_time", lectureStreamInfo.event!!.scheduledStartTime!!)
                        bundle.putLong("content_sch_time", lectureStreamInfo.event!!.scheduledStartTime!!)
                        bundle.putLong("event_et_time", lectureStreamInfo.event!!.scheduledEndTime!!)
                        bundle.putString("content_type", mContentType)
                        bundle.putSerializable("clever_tap_map", map)
                        // watched_time is written only when a last position is known. Otherwise
                        // any watched_time already carried in from the extras stays as it was.
                        lecture.response?.userProgress?.contentData?.lastPositionInSec?.let { bundle.putLong("watched_time", it) }

                        // Stream choice order: a video stream with at least one entry, then a
                        // live stream with at least one entry, then a catchup stream with at least
                        // one entry. Only the first URL of the chosen list is used.
                        if (lectureStreamInfo.videoStream != null && (lectureStreamInfo.videoStream?.streams?.size ?: 0) > 0) {
                            val stream = lectureStreamInfo.videoStream?.streams
                            bundle.putString("stream_url", stream?.get(0)?.url)
                            navigator?.openExoPlayerFragment(bundle)
                        } else if (lectureStreamInfo.liveStream != null && (lectureStreamInfo.liveStream?.streams?.size ?: 0) > 0) {
                            val stream = lectureStreamInfo.liveStream?.streams
                            bundle.putString("stream_url", stream?.get(0)?.url)
                            navigator?.openExoPlayerFragment(bundle)
                        } else if (lectureStreamInfo.catchupStream != null && (lectureStreamInfo.catchupStream?.streams?.size ?: 0) > 0) {
                            val stream = lectureStreamInfo.catchupStream?.streams
                            bundle.putString("stream_url", stream?.get(0)?.url)
                            navigator?.openExoPlayerFragment(bundle)
                        } else {
                            // When no list has an entry, the loader is hidden, a toast is shown
                            // and the activity finishes. The same exit is used for canceled
                            // events, other lecture statuses and empty video content.
                            navigator?.showLoading(false)
                            Toast.makeText(activity, "Video not available", Toast.LENGTH_SHORT).show()
                            activity.finish()
                        }

                    } else if (lectureStreamInfo.event?.status.equals("started")) {
                        // A started event keeps the chat available (chat_window_status true) and
                        // sends no scheduled times. Apart from that it writes the same keys and
                        // uses the same stream order as the completed branch.
                        bundle.putString("content_id", mContentId)
                        bundle.putBoolean("isbookmarked", lecture.response?.userProgress?.isBookmarked ?: false)
                        bundle.putString("content_name", lectureStreamInfo.content?.name)
                        bundle.putString("content_title", lectureStreamInfo.content?.chapterName)
                        // As in the completed branch, a missing duration just skips
                        // the key.
                        lectureStreamInfo.content?.durationInSec?.let { bundle.putInt("content_st_time", it) }
                        bundle.putBoolean("chat_window_status", true)
                        bundle.putString("content_teacher_name", lectureStreamInfo.content?.teacher?.name)
                        bundle.putString("event_status", lectureStreamInfo.event?.status)
                        bundle.putBoolean("video_live_status", isLiveContent)
                        bundle.putString("content_type", mContentType)
                        bundle.putSerializable("clever_tap_map", map)
                        lecture.response?.userProgress?.contentData?.lastPositionInSec?.let { bundle.putLong("watched_time", it) }


                        if (lectureStreamInfo.videoStream != null && (lectureStreamInfo.videoStream?.streams?.size ?: 0) > 0) {
                            val stream = lectureStreamInfo.videoStream?.streams
                            bundle.putString("stream_url", stream?.get(0)?.url)
                            navigator?.openExoPlayerFragment(bundle)
                        } else if (lectureStreamInfo.liveStream != null && (lectureStreamInfo.liveStream?.streams?.size ?: 0) > 0) {
                            val stream = lectureStreamInfo.liveStream?.streams
                            bundle.putString("stream_url", stream?.get(0)?.url)
                            navigator?.openExoPlayerFragment(bundle)
                        } else if (lectureStreamInfo.catchupStream != null && (lectureStreamInfo.catchupStream?.streams?.size ?: 0) > 0) {
                            val stream = lectureStreamInfo.catchupStream?.streams
                            bundle.putString("stream_url", stream?.get(0)?.url)
                            navigator?.openExoPlayerFragment(bundle)
                        } else {
                            navigator?.showLoading(false)
                            Toast.makeText(activity, "Video not available", Toast.LENGTH_SHORT).show()
                            activity.finish()
                        }
                        // The chat lookup runs after the stream choice whatever its outcome, even
                        // when the activity has just been asked to finish.
                        val userId = lecture.response?.userProgress?.userId
                        val lectureCode = lectureStreamInfo.content?.lectureCode

                        // A null user id or lecture code is passed as the text "null", because
                        // toString on a null reference gives that string.
                        getlecture(userId.toString(), lectureCode.toString())

                    } else if (lectureStreamInfo.event?.status.equals("canceled")) {

                        navigator?.showLoading(false)
                        Toast.makeText(activity, "Video not available", Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }

                } else {
                    navigator?.showLoading(false)
                    Toast.makeText(activity, "Video not available", Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
                // Runs after every branch above, so the loader is hidden even when no branch
                // opened a player.
                navigator?.showLoading(false)
            }

            // A failed fetch only hides the loader. The screen stays open with no player and no
            // message.
            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
            }
        })
    }

    /**
     * Uses only the first streamInfo entry, for both the URL and the content_type written to the
     * bundle. This replaces the incoming content type with the stream's own type.
     */
    private fun getVideoContentDetails(activity: DigitalBoardLivePlayerActivity) {

        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity).courseManager.getVideoContentDetails(mContentId, "test", object : CourseManager.CourseManagerCallback<VideoContentDetails> {
            override fun onSuccess(videoContent: VideoContentDetails) {
                if ((videoContent.response?.streamInfo?.size ?: 0) > 0) {
                    navigator?.hideChatOption()
                    navigator?.hideChatWindow()
                    bundle.putString("content_id", mContentId)
                    bundle.putBoolean("isbookmarked", videoContent.response?.userProgress?.isBookmarked ?: false)
                    bundle.putString("content_name", videoContent.response?.videoContent?.name)
                    bundle.putString("content_title", videoContent.response?.videoContent?.chapterName)
                    // Unlike the lecture path, a missing duration is written as 0 rather than left
                    // out, and the teacher name is always an empty string.
                    bundle.putInt("content_st_time", videoContent.response?.videoContent?.durationInSec ?: 0)
                    bundle.putBoolean("chat_window_status", false)
                    bundle.putString("content_teacher_name", "")
                    bundle.putString("stream_url", videoContent.response?.streamInfo?.get(0)?.url)
                    bundle.putString("content_type", videoContent.response?.streamInfo?.get(0)?.streamType)
                    bundle.putSerializable("clever_tap_map", map)
                    // A stream type of exactly "vimeo" goes to openVimeoPlayerFragment. Any other
                    // type, including null, goes to openExoPlayerFragment.
                    if(videoContent.response?.streamInfo?.get(0)?.streamType == "vimeo")
                    navigator?.openVimeoPlayerFragment(bundle)
                    else
                        navigator?.openExoPlayerFragment(bundle)
                } else {
                    navigator?.showLoading(false)
                    Toast.makeText(activity, "Video not available", Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
                navigator?.showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
            }
        })
    }

    /*
     * Fetch the lecture's live chat id and open the chat
     */
    private fun getlecture(userId: String, lectureCode: String) {
        // Only the first result's livechatlid is used. With a null or empty result list nothing
        // opens, and a failure is ignored, so playback continues without chat.
        CaldeVioSDK.getInstance().lmsManager.getlecture(1, userId, lectureCode, object : LmsManager.LmsManagerCallback<Getlecture> {
            override fun onSuccess(lecture: Getlecture) {
                if ((lecture.result?.size ?: 0) >= 1) {
                    val chatBundle = Bundle()
                    chatBundle.putString("provider_id", lecture.result?.get(0)?.livechatlid)
                    chatBundle.putBoolean("coming_from_live_player", true)
                    navigator?.openChatFragment(chatBundle)
                }
            }

            override fun onFailure(error: ErrorData) {
            }
        })
    }

}
