/*
 * Loads the learner's resumable content in pages through the SDK course manager and hands
 * live-class details to the screen. The first page goes to resumableContent and later pages go to
 * moreResumableContent, both observed by the fragment. The offset, count and isLoading fields are
 * shared paging state, so getResumableContent must run first to reset offset before
 * getMoreResumableContent advances it. getZoomDetailsM fetches meeting and stream details for one
 * item and then opens the Zoom join URL, launches the player with a Bundle, or shows a short
 * toast.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.resumableContent.ResumableContent
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails

import android.os.Bundle
import android.widget.Toast

class ContinueLearningViewModel : ViewModel() {

    /**
     * Holds the first page, or null after a failed load, so observers must handle null.
     */
    var resumableContent: MutableLiveData<ResumableContent> = MutableLiveData()
    /**
     * Holds each later page on its own, not the list so far; on failure it is left unchanged.
     */
    var moreResumableContent: MutableLiveData<ResumableContent> = MutableLiveData()

    /**
     * Set only while a next-page request is in flight, so repeated scroll triggers issue one
     * request at a time; the first-page load neither checks nor sets it.
     */
    var isLoading: Boolean = false
    var count = 10
    /**
     * Start index of the page last requested; each next page moves it by count, for example 0,
     * then 10, then 20.
     */
    var offset = 0

    fun getResumableContent(fragment: ContinueLearningFragment) {
        fragment.showProgress(true)
        // Starts again from the first page, so a later getMoreResumableContent asks for offset 10
        // with the default count.
        offset = 0
        CaldeVioSDK.getNewInstance(fragment.context).courseManager.getResumableContents(offset, count, object : CourseManager.CourseManagerCallback<ResumableContent> {
            override fun onSuccess(result: ResumableContent?) {
                fragment.showProgress(false)
                resumableContent.value = result
            }

            override fun onFailure(errorData: ErrorData) {
                fragment.showProgress(false)
                resumableContent.value = null
            }

        })
    }

    fun getMoreResumableContent(fragment: ContinueLearningFragment) {
        if (isLoading) {
            return
        }
        isLoading = true
        fragment.showProgress(true)
        offset += count

        // Guards against asking for the first page again. If the first-page reset runs while a
        // next-page request is pending and that request fails, offset drops to -10; the next call
        // adds 10 to reach 0, and this sets it to 10.
        if (offset == 0) {
            offset = count
        }

        CaldeVioSDK.getNewInstance(fragment.context).courseManager.getResumableContents(offset, count, object : CourseManager.CourseManagerCallback<ResumableContent> {
            override fun onSuccess(result: ResumableContent?) {
                fragment.showProgress(false)
                moreResumableContent.value = result
                // Cleared only after the result is published, so a fresh page request cannot start
                // before the observer receives this page.
                isLoading = false
            }

            override fun onFailure(errorData: ErrorData) {
                fragment.showProgress(false)
                // roll back to the last loaded page
                offset -= count
                // The failure branch rolls offset back, so a retry asks for the same page again;
                // no value is posted, and the screen only sees the progress indicator hide.
                isLoading = false
            }

        })
    }

    /**
     * Picks one action from the meeting status and whether a video stream exists. A meeting that
     * is not Completed and has no stream opens Zoom, and any stream opens the player. A meeting
     * with no stream whose status is Started or not-started also opens Zoom, and every other case
     * shows a toast. A null or empty status does nothing except hide progress. Analytics are
     * logged only when something opens.
     */
    fun getZoomDetailsM(contentId: String, meetingCode: String, fragment: ContinueLearningFragment, name: String, contentType: String, map: HashMap<String, Any>) {
        fragment.showProgress(true)
        val courseManager = CaldeVioSDK.getInstance().courseManager
        courseManager.getZoomDetails(contentId, meetingCode, object : CourseManager.CourseManagerCallback<GetZoomDetails> {
            override fun onSuccess(zoomDetails: GetZoomDetails) {
                val meetingInfo = zoomDetails.response?.meetingInfo
                val videoStream = zoomDetails.response?.videoStream
                if (meetingInfo != null) {
                    val status = meetingInfo.status
                    if (status != null && status != "") {
                        if (!status.equals("Completed", ignoreCase = true) && videoStream == null) {
                            if (meetingInfo.joinUrl != null && meetingInfo.joinUrl != "") {
                                fragment.openZoom(meetingInfo.joinUrl ?: "")
                                CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                            } else {
                                Toast.makeText(fragment.activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                            }
                        } else if (videoStream != null) {
                            if (videoStream.streams?.getOrNull(0)?.url != null && videoStream.streams?.getOrNull(0)?.url != "") {
                                // Extras for the player screen; the times fall back to 0 when the
                                // meeting has no start or end time.
                                val playerBundle = Bundle()
                                playerBundle.putString("event_name", "Interactive")
                                playerBundle.putBoolean("zoom_video", true)
                                playerBundle.putString("content_id", contentId)
                                playerBundle.putString("content_type", contentType)
                                playerBundle.putString("content_name", name)
                                playerBundle.putLong("content_sch_time", meetingInfo.startTime ?: 0)
                                playerBundle.putBoolean("chat_window_status", false)
                                playerBundle.putBoolean("isbookmarked", false)
                                playerBundle.putBoolean("video_live_status", false)
                                playerBundle.putLong("event_st_time", meetingInfo.startTime ?: 0)
                                playerBundle.putLong("content_sch_time", meetingInfo.startTime ?: 0)
                                playerBundle.putLong("event_et_time", meetingInfo.endTime ?: 0)
                                playerBundle.putString("stream_url", videoStream.streams?.get(0)?.url)
                                // A missing Course_ID entry becomes the text "null", since
                                // toString on a null Any? yields that string.
                                playerBundle.putString("course_id", map["Course_ID"].toString())
                                AppLog.e("Bundle", "+++++++++=$playerBundle")
                                NavigationUtils.openDigitalBoardPlayerActivity(playerBundle, fragment.activity, map);
                                CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                            } else {
                                Toast.makeText(fragment.activity, "Stream not started", Toast.LENGTH_SHORT).show()
                            }
                        } else if (status.equals("Started", ignoreCase = true) || status.equals("not-started", ignoreCase = true)) {
                            if (meetingInfo.joinUrl != null && meetingInfo.joinUrl != "") {
                                fragment.openZoom(meetingInfo.joinUrl ?: "")
                                CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                            } else {
                                Toast.makeText(fragment.activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(fragment.activity, "Stream not started", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else if (videoStream != null) {
                    // Without meeting info the player is launched with all schedule times set to
                    // 0, and no course_id is added.
                    if (videoStream.streams?.getOrNull(0)?.url != null && videoStream.streams?.getOrNull(0)?.url != "") {
                        val playerBundle = Bundle()
                        playerBundle.putString("event_name", "Interactive")
                        playerBundle.putBoolean("zoom_video", true)
                        playerBundle.putString("content_id", contentId)
                        playerBundle.putString("content_type", contentType)
                        playerBundle.putString("content_name", name)
                        playerBundle.putLong("content_sch_time", 0)
                        playerBundle.putBoolean("chat_window_status", false)
                        playerBundle.putBoolean("isbookmarked", false)
                        playerBundle.putBoolean("video_live_status", false)
                        playerBundle.putLong("event_st_time", 0)
                        playerBundle.putLong("content_sch_time", 0)
                        playerBundle.putLong("event_et_time", 0)
                        playerBundle.putString("stream_url", videoStream.streams?.get(0)?.url)
                        NavigationUtils.openDigitalBoardPlayerActivity(playerBundle, fragment.activity, map);
                        CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                    } else {
                        Toast.makeText(fragment.activity, "Stream not started", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(fragment.activity, "Stream not started", Toast.LENGTH_SHORT).show()
                }
                // Runs after every success branch, including the empty-status case, so the
                // progress indicator is always hidden.
                fragment.showProgress(false)
            }

            override fun onFailure(errorData: ErrorData) {
                // A failed lookup only hides progress and gives the user no message.
                fragment.showProgress(false)
            }
        })
    }

}
