/*
 * Loads pages of a course's resumable classes and document materials through the SDK course
 * manager, and sends a tapped interactive item either to its meeting join URL or to a recorded
 * stream player. seedStart must run first, because it sets the course id that every list request
 * sends. Both list requests read and write one shared paging cursor, lastIndex, and move it
 * forward from each successful response. Results reach the screen through LiveData, along with two
 * load-more flags that tell the observer whether to ask for another page. Each request turns the
 * navigator's loading indicator on, and every callback turns it back off.
 */
package com.evvero.master.ui.screens.resumecontent.resumedetails

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.resumableClasses.ContentsItem
import com.caldevio.sdk.model.resumableClasses.GetResumableClasses
import com.caldevio.sdk.model.resumableMaterials.ResumableMaterials
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails
import com.caldevio.sdk.model.zoomDetails.MeetingInfo
import com.caldevio.sdk.model.zoomDetails.VideoStream

/**
 * Holds paging state for the resume details screen. All network work goes through CaldeVioSDK's
 * courseManager, and UI feedback goes out through the base class's navigator, toasts and
 * NavigationUtils.
 */
class ResumeDetailsViewModel : BaseViewModel<ResumeDetailsNavigator>() {
    /**
     * Course id read from preferences in seedStart. If the preference is empty it keeps its
     * previous value, which starts as null, and that value is passed to the SDK calls unchanged.
     */
    private var courseId: String? = null
    /**
     * Latest page of classes, exposed read-only through getGetResumableClassesLiveData. Each
     * success replaces the previous value rather than appending to it.
     */
    private val mGetResumableClassesLiveData: MutableLiveData<GetResumableClasses> = MutableLiveData()
    /**
     * Latest page of materials. Unlike the classes holder it is public and mutable, so callers can
     * also set it directly.
     */
    val mGetResumableMaterialsLiveData: MutableLiveData<ResumableMaterials> = MutableLiveData()
    /**
     * Paging offset sent as the start position of both list requests. seedStart resets it to 0,
     * and it is then overwritten from each successful response. Because classes and materials
     * share it, a materials request made after a classes request starts at the classes cursor.
     */
    var lastIndex: Int = 0
    /**
     * True when the observer may ask for another page of classes, and false once a short page or
     * an explicit "no contents" failure arrives.
     */
    private val mLoadMoreClass: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Load-more flag for materials. Success always sets it to true and failure always sets it to
     * false.
     */
    private val mLoadMoreMaterials: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Resets the cursor, then reads the course id only when the SDK has a preference manager.
     * activity must be non-null in that case, because it is force-unwrapped. bundle is not read.
     */
    fun seedStart(bundle: Bundle?, activity: FragmentActivity?) {
        lastIndex = 0
        CaldeVioSDK.getInstance().preferenceManager?.let {
            val stringPreference =
                PreferencesUtils.getInstance(activity!!).getStringPreference("course_id")
            // An empty preference leaves courseId as it was and hides the loading indicator
            // instead.
            if (stringPreference != "") {
                courseId = stringPreference
            } else {
                navigator?.showLoading(false)
            }
        }
    }

    /**
     * Requests up to 10 classes of the three listed content types, starting at lastIndex, and
     * publishes the page through mGetResumableClassesLiveData and mLoadMoreClass.
     */
    fun getResumableClasses(activity: FragmentActivity?) {
        Log.e("getResumableClasses", "+++++++++getResumableClasses hitAPI:$lastIndex")
        navigator?.showLoading(true)
        CaldeVioSDK.getInstance().courseManager.getResumableClassesWithCourseId(
            courseId,
            "video,interactive-session,lecture",
            lastIndex,
            10,
            object : CourseManager.CourseManagerCallback<GetResumableClasses> {
                override fun onSuccess(resumableClasses: GetResumableClasses) {
                    navigator?.showLoading(false)
                    mGetResumableClassesLiveData.value = resumableClasses
                    // Takes the server's cursor for the next call. For example, a response with
                    // lastIndex 10 makes the next request start at 10, and a response without one
                    // leaves the cursor where it was.
                    lastIndex = resumableClasses.response?.lastIndex ?: lastIndex
                    AppLog.e("contents", "++++++++++++${resumableClasses.response?.contents?.size}")
                    // A full page suggests more items may exist. For example, 10 items set the
                    // flag to true, while 7 items, or a response with no contents list (counted as
                    // 0), set it to false.
                    if ((resumableClasses.response?.contents?.size ?: 0) >= 10)
                        mLoadMoreClass.value = true
                    else
                        mLoadMoreClass.value = false
                }

                // A failure does not change lastIndex, so a retry asks for the same page again.
                override fun onFailure(error: ErrorData) {
                    AppLog.e("getResumableClasses", "onFailure : ${error?.message}")
                    navigator?.showLoading(false)
                    // Only an explicit "no contents" answer stops further paging
                    if (error?.code == -1 && (error?.message ?: "") == "No contents found")
                        // Any other failure, including a null error, sets the flag to true, so the
                        // observer can still ask again.
                        mLoadMoreClass.value = false
                    else
                        mLoadMoreClass.value = true
                }
            },
        )
    }

    /**
     * Same paging flow as getResumableClasses, but it asks only for "document" items and publishes
     * to the materials holders.
     */
    fun getResumableMaterials(activity: FragmentActivity?) {
        navigator?.showLoading(true)
        CaldeVioSDK.getInstance().courseManager.getResumableMaterialsWithCourseId(
            courseId,
            "document",
            lastIndex,
            10,
            object : CourseManager.CourseManagerCallback<ResumableMaterials> {
                override fun onSuccess(resumableMaterials: ResumableMaterials) {
                    navigator?.showLoading(false)
                    mGetResumableMaterialsLiveData.value = resumableMaterials
                    // A missing lastIndex in the response keeps the current cursor, as in the
                    // classes request.
                    lastIndex = resumableMaterials.response?.lastIndex ?: lastIndex
                    AppLog.e("LastIndex", "++++++++++++${lastIndex}")
                    // The page size is not checked here, so the end of the list is signalled only
                    // by a later failure.
                    mLoadMoreMaterials.value = true
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    // postValue delivers the value on the main thread later, while the success
                    // path uses value, which sets it at once.
                    mLoadMoreMaterials.postValue(false)
                }
            },
        )
    }

    /**
     * Fetches meeting and stream details for a class item and acts on the reply. An unfinished
     * meeting with no recording opens the join URL. A recording opens the player with the first
     * stream URL. A missing meeting with a recording also opens the player. Every other case shows
     * a toast. analytics are sent only when something is opened.
     */
    fun getZoomDetailsC(
        contentId: String,
        meetingCode: String,
        activity: FragmentActivity?,
        bModel: ContentsItem?,
        map: HashMap<String, Any>,
    ) {
        navigator?.showLoading(true)
        CaldeVioSDK.getInstance().courseManager.getZoomDetails(
            contentId,
            meetingCode,
            object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    // Either part of the response may be absent. Which one is present decides the
                    // branch taken below.
                    val meetingDetails: MeetingInfo? = zoomDetails.response?.meetingInfo
                    val videoStream: VideoStream? = zoomDetails.response?.videoStream

                    if (meetingDetails != null) {
                        // Status values are compared without regard to case, so "completed" and
                        // "Completed" take the same path.
                        val status = meetingDetails.status
                        // A meeting without a status is left untouched
                        if (status != null && status != "") {
                            // Example: status "Started" with no videoStream takes this branch and
                            // opens the join URL if one is present.
                            if (
                                !status.equals("Completed", ignoreCase = true) &&
                                videoStream == null
                            ) {
                                if (meetingDetails.joinUrl != null && meetingDetails.joinUrl != "") {
                                    navigator?.openZoom(meetingDetails.joinUrl ?: "")
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                } else {
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } else if (videoStream != null) {
                                // Only the first entry of streams is used. A null or empty URL
                                // shows a toast instead of opening the player.
                                if (videoStream.streams?.getOrNull(0)?.url != null && videoStream.streams?.getOrNull(0)?.url != "") {
                                    // Builds the player extras from the item's event, name and
                                    // teacher. The meeting's start and end times fall back to 0
                                    // when absent.
                                    val bundle = Bundle()
                                    bundle.putString("event_name", "Interactive")
                                    bundle.putBoolean("zoom_video", true)
                                    bundle.putString("content_id", contentId)
                                    bundle.putString("content_type", bModel?.event?.eventType)
                                    bundle.putString("content_name", bModel?.name)
                                    bundle.putString("content_title", bModel?.event?.name)
                                    bundle.putLong("content_sch_time", meetingDetails.startTime ?: 0L)
                                    bundle.putBoolean("chat_window_status", false)
                                    bundle.putString("content_teacher_name", bModel?.teacher?.name)
                                    bundle.putBoolean("isbookmarked", false)
                                    bundle.putBoolean("video_live_status", false)
                                    bundle.putString("event_status", bModel?.event?.status)
                                    bundle.putLong("event_st_time", meetingDetails.startTime ?: 0L)
                                    bundle.putLong("content_sch_time", meetingDetails.startTime ?: 0L)
                                    bundle.putLong("event_et_time", meetingDetails.endTime ?: 0L)
                                    bundle.putString(
                                        "stream_url",
                                        videoStream.streams?.get(0)?.url
                                    )
                                    // The analytics event is tracked only after navigation has
                                    // been started.
                                    NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                } else {
                                    Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                                }
                            } else if (
                                !status.equals("Started", ignoreCase = true) &&
                                !status.equals("not-started", ignoreCase = true)
                            ) {
                                Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT)
                                    .show()
                            } else if (meetingDetails.joinUrl != null && meetingDetails.joinUrl != "") {
                                navigator?.openZoom(meetingDetails.joinUrl ?: "")
                                CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                            } else {
                                Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    } else {
                        // Without meeting info, only a non-empty first stream URL can open the
                        // player.
                        if (videoStream != null && videoStream.streams?.getOrNull(0)?.url != null && videoStream.streams?.getOrNull(
                                0
                            )?.url != ""
                        ) {
                            val bundle = Bundle()
                            bundle.putString("event_name", "Interactive")
                            bundle.putBoolean("zoom_video", true)
                            bundle.putString("content_id", contentId)
                            bundle.putString("content_type", bModel?.event?.eventType)
                            bundle.putString("content_name", bModel?.name)
                            bundle.putString("content_title", bModel?.event?.name)
                            // No meeting info means there are no times to pass, so every time key
                            // is sent as 0.
                            bundle.putLong("content_sch_time", 0L)
                            bundle.putBoolean("chat_window_status", false)
                            bundle.putString("content_teacher_name", bModel?.teacher?.name)
                            bundle.putBoolean("isbookmarked", false)
                            bundle.putBoolean("video_live_status", false)
                            bundle.putString("event_status", bModel?.event?.status)
                            bundle.putLong("event_st_time", 0L)
                            bundle.putLong("content_sch_time", 0L)
                            bundle.putLong("event_et_time", 0L)
                            bundle.putString("stream_url", videoStream.streams?.get(0)?.url)
                            NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)
                            CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                        } else {
                            Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Runs after every branch, so the indicator is hidden whether the user got a
                    // toast or a new screen.
                    navigator?.showLoading(false)
                }

                // A failed lookup only hides the indicator. The user is shown no message.
                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            },
        )
    }

    /**
     * Same routing as getZoomDetailsC, but for a materials item. Its bundle leaves out the
     * content_type, content_title, content_teacher_name and event_status keys.
     */
    fun getZoomDetailsM(
        contentId: String,
        meetingCode: String,
        activity: FragmentActivity?,
        bModel: com.caldevio.sdk.model.resumableMaterials.ContentsItem?,
        map: HashMap<String, Any>,
    ) {
        navigator?.showLoading(true)
        CaldeVioSDK.getInstance().courseManager.getZoomDetails(
            contentId,
            meetingCode,
            object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    val meetingDetails: MeetingInfo? = zoomDetails.response?.meetingInfo
                    val videoStream: VideoStream? = zoomDetails.response?.videoStream

                    // Meeting info, when present, decides the branch, exactly as in
                    // getZoomDetailsC.
                    if (meetingDetails != null) {
                        val status = meetingDetails.status
                        // A meeting without a status is left untouched
                        if (status != null && status != "") {
                            if (!status.equals(
                                    "Completed",
                                    ignoreCase = true
                                ) && videoStream == null
                            ) {
                                // An empty or null join URL shows "Zoom not started" instead of
                                // opening the meeting.
                                if (meetingDetails.joinUrl != null && meetingDetails.joinUrl != "") {
                                    navigator?.openZoom(meetingDetails.joinUrl ?: "")

                                    CTAnalytics.getInstance().trackEvents(
                                        "Interactive_Click",
                                        map
                                    )
                                } else {
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } else if (videoStream != null) {
                                // Only the first stream's URL is checked and passed on to the
                                // player.
                                if (videoStream.streams?.getOrNull(
                                        0
                                    )?.url != null && videoStream.streams?.getOrNull(0)?.url != ""
                                ) {
                                    // Extras carry only the item name and the meeting times. Times
                                    // default to 0 when the meeting does not give them.
                                    val bundle = Bundle()
                                    bundle.putString("event_name", "Interactive")
                                    bundle.putBoolean("zoom_video", true)
                                    bundle.putString("content_id", contentId)
                                    bundle.putString("content_name", bModel?.name)
                                    bundle.putLong("content_sch_time", meetingDetails.startTime ?: 0L)
                                    bundle.putBoolean("chat_window_status", false)
                                    bundle.putBoolean("isbookmarked", false)
                                    bundle.putBoolean("video_live_status", false)
                                    bundle.putLong("event_st_time", meetingDetails.startTime ?: 0L)
                                    bundle.putLong("content_sch_time", meetingDetails.startTime ?: 0L)
                                    bundle.putLong("event_et_time", meetingDetails.endTime ?: 0L)
                                    bundle.putString(
                                        "stream_url",
                                        videoStream.streams?.get(0)?.url
                                    )
                                    NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                } else {
                                    Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                                }
                            } else if (!status.equals(
                                    "Started",
                                    ignoreCase = true
                                ) && !status.equals("not-started", ignoreCase = true)
                            ) {
                                Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT)
                                    .show()
                            } else if (meetingDetails.joinUrl != null && meetingDetails.joinUrl != "") {
                                navigator?.openZoom(meetingDetails.joinUrl ?: "")

                                CTAnalytics.getInstance().trackEvents(
                                    "Interactive_Click",
                                    map
                                )
                            } else {
                                Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    } else {
                        // Without meeting info, the player opens only when the first stream URL is
                        // non-empty.
                        if (videoStream != null && videoStream.streams?.getOrNull(0)?.url != null && videoStream.streams?.getOrNull(
                                0
                            )?.url != ""
                        ) {
                            val bundle = Bundle()
                            bundle.putString("event_name", "Interactive")
                            bundle.putBoolean("zoom_video", true)
                            bundle.putString("content_id", contentId)
                            bundle.putString("content_name", bModel?.name)
                            bundle.putLong("content_sch_time", 0L)
                            bundle.putBoolean("chat_window_status", false)
                            bundle.putBoolean("isbookmarked", false)
                            bundle.putBoolean("video_live_status", false)
                            bundle.putLong("event_st_time", 0L)
                            bundle.putLong("content_sch_time", 0L)
                            bundle.putLong("event_et_time", 0L)
                            bundle.putString("stream_url", videoStream.streams?.get(0)?.url)
                            NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)
                            CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                        } else {
                            Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Hides the indicator after every success branch, matching the classes
                    // variant.
                    navigator?.showLoading(false)
                }

                // A failure only clears the loading indicator, with no toast.
                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            },
        )
    }

    /**
     * Exposed as read-only LiveData, so observers cannot replace the page themselves.
     */
    fun getGetResumableClassesLiveData(): LiveData<GetResumableClasses> {
        return mGetResumableClassesLiveData
    }

    /**
     * Read-only view of mGetResumableMaterialsLiveData, although that field is also public.
     */
    fun getResumableMaterialsLiveData(): LiveData<ResumableMaterials> {
        return mGetResumableMaterialsLiveData
    }


    /**
     * Returns the mutable holder, so callers can also set the flag, for example to stop paging.
     */
    fun getLoadMoreClassLiveData(): MutableLiveData<Boolean> {
        return mLoadMoreClass
    }

    /**
     * Mutable holder for the materials flag, which is set from both callbacks, and on failure
     * through postValue.
     */
    fun getLoadMoreMaterialsLiveData(): MutableLiveData<Boolean> {
        return mLoadMoreMaterials
    }


}
