/*
 * Loads a live white-board session in two steps and passes the results to the screen through the
 * navigator. startSeeding copies the intent extras into LiveData fields and requests content
 * details by content id. That success sets isBookmarked, providerId and sessionMode and signals
 * whether the session is two-way. getSessionDetails then reads those fields, fetches stream
 * details by provider id, writes them into the Bundle kept by startSeeding, and starts the web
 * socket. It therefore depends on both earlier steps having finished.
 */
package com.evvero.master.ui.activity.white.board

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails

class WhiteBoardLivePlayerViewModel : BaseViewModel<WhiteBoardLivePlayerNavigator>() {
    /**
     * Holds the intent extras from startSeeding. getSessionDetails adds keys to this same Bundle
     * before passing it to startWebSocket.
     */
    private lateinit var mBundle: Bundle
    private var mContentId: String? = null
    val mContentNameLiveData = MutableLiveData<String>()
    val mContentTitleLiveData = MutableLiveData<String>()
    val mContentSubjectNameLiveData = MutableLiveData<String>()
    val mContentTeacherNameLiveData = MutableLiveData<String>()
    /**
     * Set from the content details' user progress, and false when any link in that chain is null.
     * It is later copied into the "isbookmarked" key.
     */
    var isBookmarked = false
    /**
     * Filled only when the intent carries "clever_tap_map". Observers read it through
     * mapEventLiveData, which exposes it as read-only.
     */
    private val mMapEvent = MutableLiveData<HashMap<String,Any>>()

    val mapEventLiveData: LiveData<HashMap<String,Any>>
        get() = mMapEvent

    /**
     * Empty until content details succeed. An empty value after that call counts as an error.
     */
    var providerId:String=""
    var sessionMode:String=""
    /**
     * Publishes each text extra only when its key is present. If there are no extras, or no
     * "content_id", it shows the error state and makes no request.
     */
    fun startSeeding(
        mIntent: Intent,
        whiteBoardLivePlayerActivity: WhiteBoardLivePlayerActivity
    ) {
        val mBundle = mIntent.extras
        if (mBundle != null) {
            this.mBundle = mBundle
            if (mBundle.containsKey("content_name")) {
                mContentNameLiveData.value = mBundle.getString("content_name")
            }
            if (mBundle.containsKey("content_title")) {
                Log.e("bundle","title : "+mBundle.getString("content_title"))
                mContentTitleLiveData.value = mBundle.getString("content_title")
            }
            if (mBundle.containsKey("content_teacher_name")) {
                mContentTeacherNameLiveData.value = mBundle.getString("content_teacher_name")
            }
            if (mBundle.containsKey("content_subject_data")) {
                mContentSubjectNameLiveData.value = mBundle.getString("content_subject_data")
            }
            if (mIntent.hasExtra("clever_tap_map")) {
                val map = mIntent.getSerializableExtra("clever_tap_map")
                // A null extra is published as a null map.
                mMapEvent.value = map as HashMap<String, Any>?
            }

            if (mBundle.containsKey("content_id")) {
                mContentId = mBundle.getString("content_id")

                AppLog.e("mContentId", "StartSeeding"+mContentId)
                // A content id stored as null under the key is sent as an empty string.
                getInteractiveSessionContentDetails(mContentId ?: "", whiteBoardLivePlayerActivity)
            } else {
                navigator?.showError(true)
            }
        } else {
            navigator?.showError(true)
        }
    }

    private fun getInteractiveSessionContentDetails(
        contentId: String,
        whiteBoardLivePlayerActivity: WhiteBoardLivePlayerActivity
    ) {

        navigator?.showLoading(true)
        // Uses a fresh SDK instance bound to the activity. getSessionDetails instead uses
        // CaldeVioSDK.getInstance().
        val newInstance = CaldeVioSDK.getNewInstance(whiteBoardLivePlayerActivity)

        newInstance.courseManager.getInteractiveSessionContentDetails(contentId,object :CourseManager.CourseManagerCallback<InteractiveSessionContentDetails>
        {
            override fun onSuccess(model: InteractiveSessionContentDetails) {

                navigator?.showLoading(false)
                // Loading is cleared first so that each branch below starts from a settled state.
                isBookmarked=model.response?.userProgress?.isBookmarked ?: false

                // A null session mode becomes the text "null" through toString().
                providerId=model.response?.interactiveSessionContent?.providerId?.toString() ?: ""
                sessionMode=model.response?.interactiveSessionContent?.sessionMode.toString()


                // Only a non-empty provider id lets the flow continue. Otherwise the error state
                // is shown.
                if (providerId!="")
                {

                    // Only the part before the first tab is the provider id
                    if (providerId.contains("\t"))
                    {
                        // Example: "abc\tdef" becomes "abc".
                        val parts = providerId.split("\t")
                        providerId=parts[0]

                    }

                    // Only the exact text "2-way" turns two-way loading on. A missing mode, stored
                    // as "null", turns it off.
                    if (sessionMode=="2-way")
                        navigator?.showTwoWayLoading(true)
                    else
                        navigator?.showTwoWayLoading(false)
                }
                else
                {
                    navigator?.showLoading(false)
                    navigator?.showError(true)
                }

            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                navigator?.showError(true)
            }

        })
    }

    /**
     * Looks up stream details for the providerId and sessionMode left by the content-details
     * callback.
     */
    fun getSessionDetails() {
        AppLog.e("ProviderId", "+++++++++++" + providerId)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getSessionDetails(providerId, object :
            LmsManager.LmsManagerCallback<GetSessionDetails> {
            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                navigator?.showError(true)
            }

            override fun onSuccess(model: GetSessionDetails) {
                var mStreamUrl: String? = null
                var mRoomStream: String? = null

                if (mBundle==null)
                    mBundle = Bundle()

                // Records the two-way flag under the same "2-way" test used for showTwoWayLoading.
                if (sessionMode=="2-way")
                    mBundle.putBoolean("interactive_two_way",true)
                else
                    mBundle.putBoolean("interactive_two_way",false)

                mBundle.putString("provider_id",providerId)
                mBundle.putBoolean("isbookmarked",isBookmarked)
                // Stores the whole response, which putParcelable requires to be Parcelable.
                mBundle.putParcelable("stream_data",model)

                // Only the stream url of the first result is used. An empty or missing list leads
                // to the error branch.
                var mUrlString = model.result?.firstOrNull()?.streamurl

                // Stream url has the form "<socket url>|<room name>"
                if (!mUrlString.isNullOrEmpty() && mUrlString!! .contains("|")) {
                    val mUrlText = mUrlString.split("|")

                    val mUrlSplit = mUrlString.replace("wss:","https:").split("websocket|")
                    var roomPollUrl=mUrlSplit[0]+"rest/v2/broadcasts/conference-rooms/"+mUrlText[1]+"/room-info"
                    AppLog.e("roomPollUrl","++++++++++++"+roomPollUrl)

                    mStreamUrl = mUrlText[0]
                    mRoomStream = mUrlText[1]
                    mBundle.putString("stream_url", mUrlText[0])
                    mBundle.putString("room_streams_pollUrl", roomPollUrl)

                    // Hands the socket url, the room name and the filled Bundle to the screen.
                    navigator?.startWebSocket(mStreamUrl!!, mRoomStream!!, mBundle)
                } else {
                    // Shows the error state when the url is null, empty or has no "|".
                    navigator?.showLoading(false)
                    navigator?.showError(true)
                }
            }
        })
    }

}
