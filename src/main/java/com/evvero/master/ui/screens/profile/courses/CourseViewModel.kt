/*
 * Connects the courses screen to the CaldeVio SDK: each public method starts an asynchronous SDK
 * request, and its callback either posts the result into one of the LiveData fields or acts
 * directly through the navigator, a toast or the player launcher. getActivePackages chains into
 * getTransactionHistory on both success and failure, so a package request is always followed by a
 * history request. getUserCourses also records in preferences whether the server returned any
 * courses. The two getZoomDetails methods share one decision tree over the response's meeting info
 * and video stream. It picks between opening a Zoom join URL, launching the digital board player
 * with the first stream URL, or showing a toast. They differ only in the ContentsItem type they
 * receive and how many of its fields go into the player bundle.
 */
package com.evvero.master.ui.screens.profile.courses

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.Package.PackageManager
import com.caldevio.sdk.managers.PreLogin.PreLoginManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.StreamInfo
import com.caldevio.sdk.model.activePackages.ActivePackages
import com.caldevio.sdk.model.resumableMaterials.ContentsItem
import com.caldevio.sdk.model.transactionHistory.Transaction
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails
import com.caldevio.sdk.model.zoomDetails.Response
import com.caldevio.sdk.model.zoomDetails.StreamsItem

import java.util.HashMap

/**
 * Every navigator call uses a safe call, so a callback that arrives while no navigator is set
 * skips its loading and navigation updates but still writes its LiveData.
 */
class CourseViewModel : BaseViewModel<CoursesNavigator>() {

    /**
     * Written through value, which LiveData accepts only on the main thread, so the SDK callbacks
     * that set this and the other fields need to be delivered there.
     */
    val mtransactionHistoryList = MutableLiveData<List<Transaction>>()
    val mActivePackagesData = MutableLiveData<ActivePackages>()

    /**
     * Holds the course list exactly as received, which may be null or empty; whether it had items
     * is stored separately in the server_courses_available preference.
     */
    val mCoursesData = MutableLiveData<List<CoursesItem>>()

    /**
     * Passes 0 as the first argument to the SDK call. Both outcomes hide the loading indicator,
     * but this method never shows it itself.
     */
    fun getTransactionHistory() {
        CaldeVioSDK.getInstance().userManager
            .getTransactionHistory(0, object : UserManager.UserCallback<List<Transaction>> {
                override fun onSuccess(transactionHistoryList: List<Transaction>?) {
                    navigator?.showLoading(false)
                    // The list can be null, and observers receive that null unchanged.
                    mtransactionHistoryList.value = transactionHistoryList
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    // Falls back to an empty message when the SDK error carries none, so showError
                    // always gets a non-null string.
                    navigator?.showError(error.message ?: "")
                }
            })
    }


    /**
     * Uses getNewInstance with the given activity rather than getInstance; the safe call on
     * courseManager means no request is made when that returns null.
     */
    fun getUserCourses(activity: FragmentActivity?) {
        CaldeVioSDK.getNewInstance(activity)?.courseManager
            ?.getUserCourses(object :
                CourseManager.CourseManagerCallback<List<CoursesItem>> {
                override fun onSuccess(courseList: List<CoursesItem>?) {
                    // A non-null list with at least one item stores true, and a null or empty list
                    // stores false. For example, three courses give true, and an empty list gives
                    // false and still posts that empty list to mCoursesData.
                    if (courseList != null && courseList.size > 0) {
                        // When activity is null the preference is left as it was, but mCoursesData
                        // below is still updated.
                        activity?.let {
                            PreferencesUtils.getInstance(activity).setBooleanPreference(
                                "server_courses_available",
                                true
                            )
                        }

                    } else {
                        activity?.let {
                            PreferencesUtils.getInstance(activity).setBooleanPreference(
                                "server_courses_available",
                                false
                            )
                        }

                    }
                    // Set after the preference write, so an observer reacting to this value can
                    // already read the updated flag.
                    mCoursesData.value = courseList
                }

                // On failure neither mCoursesData nor the preference changes, so observers keep
                // whatever value they last saw.
                override fun onFailure(error: ErrorData) {
                }
            })
    }

    /**
     * Requests the stream list through the pre-login manager of an instance obtained with
     * getNewInstance; success only hides the loading indicator.
     */
    fun seedStarting(bundle: Bundle?, activity: FragmentActivity?) {

        val instance = CaldeVioSDK.getNewInstance(activity)

        val preLoginManager = instance.preLoginManager
        preLoginManager.getStreamList(object : PreLoginManager.PreLoginCallback<StreamInfo> {

            override fun onSuccess(streamInfo: StreamInfo) {
                navigator?.showLoading(false)
            }

            override fun onFailure(error: ErrorData) {

            }
        })
    }

    /**
     * Shows the loading indicator, then requests active packages; either outcome hides it and
     * starts getTransactionHistory.
     */
    fun getActivePackages() {
        navigator?.showLoading(true)
        CaldeVioSDK.getInstance().packageManager
            .getActivePackages(object : PackageManager.PackageCallback<ActivePackages> {
                override fun onSuccess(activePackages: ActivePackages) {
                    // Loading is hidden before the history request starts, so that follow-up
                    // request runs with no indicator shown.
                    navigator?.showLoading(false)
                    mActivePackagesData.value = activePackages
                    getTransactionHistory()

                }

                override fun onFailure(error: ErrorData) {
                    // On failure the history is still fetched, while mActivePackagesData keeps its
                    // previous value.
                    getTransactionHistory()
                    navigator?.showLoading(false)

                }
            })
    }

    /**
     * Fetches meeting details for a content and routes the user. If the meeting has a non-empty
     * status that is not Completed and there is no video stream, the Zoom join URL opens. If a
     * video stream exists, the player opens with the first stream URL. Otherwise a toast is shown.
     * For example, a meeting with status Completed and a stream with a URL opens the player, while
     * status Started, no stream and an empty join URL shows "Zoom not started".
     */
    fun getZoomDetailsM(
        contentId: String,
        meetingCode: String,
        activity: FragmentActivity?,
        item: ContentsItem?,
        map: HashMap<String, Any>
    ) {
        navigator?.showLoading(true)

        CaldeVioSDK.getInstance().courseManager
            .getZoomDetails(contentId, meetingCode, object :
                CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    val response: Response? = zoomDetails.response
                    val meetingInfo = response?.meetingInfo

                    val videoStream = response?.videoStream;
                    // A meeting whose status is null or empty falls through every branch here, so
                    // the user sees no toast and only the loading indicator is hidden.
                    if (meetingInfo != null) {
                        // A meeting without a status is ignored
                        if (meetingInfo.status != null && meetingInfo.status!!.isNotEmpty()) {
                            if (!meetingInfo.status.equals(
                                    "Completed",
                                    ignoreCase = true
                                ) && videoStream == null
                            ) {

                                // Both null and empty join URLs lead to the "Zoom not started"
                                // toast instead of opening Zoom.
                                if (meetingInfo.joinUrl != null && meetingInfo.joinUrl!!.isNotEmpty()) {
                                    navigator?.openZoom(meetingInfo.joinUrl ?: "")

                                    //open zoom activity
                                    CTAnalytics.getInstance()
                                        .trackEvents("Interactive_Click", map)

                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Zoom not started",
                                        Toast.LENGTH_SHORT
                                    ).show();
                                }
                            } else if (videoStream != null) {
                                val streams: List<StreamsItem?>? = videoStream.streams
                                // Only the first stream is considered. A null or empty stream
                                // list, a null first item or a first item with an empty URL all
                                // lead to the "Stream not started" toast, even if later items have
                                // URLs.
                                val urlData: StreamsItem? = streams?.getOrNull(0)
                                if (urlData != null && !urlData.url.isNullOrEmpty()) {

                                    // Player arguments. Start and end times come from the meeting
                                    // info with 0 when missing, and content_name is null when item
                                    // or its name is null. content_sch_time is put twice with the
                                    // same value, so the second put leaves it unchanged.
                                    val bundle = Bundle()
                                    bundle.putString("event_name", "Interactive")
                                    bundle.putBoolean("zoom_video", true)
                                    bundle.putString("content_id", contentId)
                                    bundle.putString("content_name", item?.name)
                                    bundle.putLong("content_sch_time", meetingInfo.startTime ?: 0L)
                                    bundle.putBoolean("chat_window_status", false)
                                    bundle.putBoolean("isbookmarked", false)
                                    bundle.putBoolean("video_live_status", false)
                                    bundle.putLong("event_st_time", meetingInfo.startTime ?: 0L)
                                    bundle.putLong("content_sch_time", meetingInfo.startTime ?: 0L)
                                    bundle.putLong("event_et_time", meetingInfo.endTime ?: 0L)
                                    bundle.putString("stream_url", urlData.url)

                                    // The analytics map is passed to the player launcher as well
                                    // as to the tracking call below.
                                    NavigationUtils.openDigitalBoardPlayerActivity(
                                        bundle,
                                        activity,
                                        map
                                    );

                                    CTAnalytics.getInstance()
                                        .trackEvents("Interactive_Click", map)

                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Stream not started",
                                        Toast.LENGTH_SHORT
                                    ).show();
                                }

                            } else {
                                // Reached when there is no video stream and the first condition
                                // failed, which with a non-empty status means the status equals
                                // Completed, ignoring case.
                                if (meetingInfo.status.equals(
                                        "Started",
                                        ignoreCase = true
                                    ) || meetingInfo.status.equals("not-started", ignoreCase = true)
                                ) {
                                    if (meetingInfo.joinUrl != null && meetingInfo.joinUrl!!.isNotEmpty()) {

                                        navigator?.openZoom(meetingInfo.joinUrl ?: "")

                                        //open zoom activity
                                        CTAnalytics.getInstance()
                                            .trackEvents("Interactive_Click", map)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            "Zoom not started",
                                            Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                } else {
                                    // Shown for any status other than Started or not-started,
                                    // compared without regard to case.
                                    Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT)
                                        .show()
                                }

                            }
                        }
                    } else if (videoStream != null) {
                        val streams: List<StreamsItem?>? = videoStream.streams
                        val urlData: StreamsItem? = streams?.getOrNull(0)
                        if (urlData != null && !urlData.url.isNullOrEmpty()) {

                            // There is no meeting info here, so every time field is written as 0
                            // instead of a meeting start or end time.
                            val bundle = Bundle()
                            bundle.putString("event_name", "Interactive")
                            bundle.putBoolean("zoom_video", true)
                            bundle.putString("content_id", contentId)
                            bundle.putString("content_name", item?.name)
                            bundle.putLong("content_sch_time", 0)
                            bundle.putBoolean("chat_window_status", false)
                            bundle.putBoolean("isbookmarked", false)
                            bundle.putBoolean("video_live_status", false)
                            bundle.putLong("event_st_time", 0)
                            bundle.putLong("content_sch_time", 0)
                            bundle.putLong("event_et_time", 0)
                            bundle.putString("stream_url", urlData.url)

                            NavigationUtils.openDigitalBoardPlayerActivity(
                                bundle,
                                activity,
                                map
                            );

                            CTAnalytics.getInstance()
                                .trackEvents("Interactive_Click", map)

                        } else {
                            Toast.makeText(
                                activity,
                                "Stream not started",
                                Toast.LENGTH_SHORT
                            ).show();
                        }

                    } else {
                        // Reached when the response, or both its meeting info and video stream,
                        // are null.
                        Toast.makeText(
                            activity,
                            "Stream not started",
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                    // Runs after every branch of onSuccess, including the silent one for a meeting
                    // with no status, so the indicator shown at the start is always cleared on
                    // success.
                    navigator?.showLoading(false)

                }

                // A failed request only clears the loading indicator; no message is shown to the
                // user.
                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * Same routing as getZoomDetailsM, including its toasts, analytics and loading handling. It
     * takes the resumable-classes ContentsItem and adds that item's event and teacher details to
     * the player bundle.
     */
    fun getZoomDetailsC(
        contentId: String,
        meetingCode: String,
        activity: FragmentActivity?,
        item: com.caldevio.sdk.model.resumableClasses.ContentsItem?,
        map: HashMap<String, Any>
    ) {
        navigator?.showLoading(true)

        CaldeVioSDK.getInstance().courseManager
            .getZoomDetails(contentId, meetingCode, object :
                CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    val response: Response? = zoomDetails.response
                    val meetingInfo = response?.meetingInfo

                    val videoStream = response?.videoStream;
                    if (meetingInfo != null) {
                        // A meeting without a status is ignored
                        if (meetingInfo.status != null && meetingInfo.status!!.isNotEmpty()) {
                            if (!meetingInfo.status.equals(
                                    "Completed",
                                    ignoreCase = true
                                ) && videoStream == null
                            ) {

                                if (meetingInfo.joinUrl != null && meetingInfo.joinUrl!!.isNotEmpty()) {
                                    navigator?.openZoom(meetingInfo.joinUrl ?: "")

                                    //open zoom activity
                                    CTAnalytics.getInstance()
                                        .trackEvents("Interactive_Click", map)

                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Zoom not started",
                                        Toast.LENGTH_SHORT
                                    ).show();
                                }
                            } else if (videoStream != null) {
                                val streams: List<StreamsItem?>? = videoStream.streams
                                val urlData: StreamsItem? = streams?.getOrNull(0)
                                if (urlData != null && !urlData.url.isNullOrEmpty()) {

                                    val bundle = Bundle()
                                    bundle.putString("event_name", "Interactive")
                                    bundle.putBoolean("zoom_video", true)
                                    bundle.putString("content_id", contentId)
                                    // content_type, content_title, event_status and
                                    // content_teacher_name are read through safe calls, so each is
                                    // stored as null when item, its event or its teacher is null.
                                    bundle.putString("content_type", item?.event?.eventType)
                                    bundle.putString("content_name", item?.name)
                                    bundle.putString("content_title", item?.event?.name)
                                    // Meeting start and end times override nothing from item; they
                                    // come only from the meeting info, with 0 when missing.
                                    bundle.putLong("content_sch_time", meetingInfo.startTime ?: 0L)
                                    bundle.putBoolean("chat_window_status", false)
                                    bundle.putString("content_teacher_name", item?.teacher?.name)
                                    bundle.putBoolean("isbookmarked", false)
                                    bundle.putBoolean("video_live_status", false)
                                    bundle.putString("event_status", item?.event?.status)
                                    bundle.putLong("event_st_time", meetingInfo.startTime ?: 0L)
                                    bundle.putLong("content_sch_time", meetingInfo.startTime ?: 0L)
                                    bundle.putLong("event_et_time", meetingInfo.endTime ?: 0L)
                                    bundle.putString("stream_url", urlData.url)

                                    NavigationUtils.openDigitalBoardPlayerActivity(
                                        bundle,
                                        activity,
                                        map
                                    );

                                    CTAnalytics.getInstance()
                                        .trackEvents("Interactive_Click", map)

                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Stream not started",
                                        Toast.LENGTH_SHORT
                                    ).show();
                                }

                            } else {
                                if (meetingInfo.status.equals(
                                        "Started",
                                        ignoreCase = true
                                    ) || meetingInfo.status.equals("not-started", ignoreCase = true)
                                ) {
                                    if (meetingInfo.joinUrl != null && meetingInfo.joinUrl!!.isNotEmpty()) {

                                        navigator?.openZoom(meetingInfo.joinUrl ?: "")

                                        //open zoom activity
                                        CTAnalytics.getInstance()
                                            .trackEvents("Interactive_Click", map)
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            "Zoom not started",
                                            Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                } else {
                                    Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT)
                                        .show()
                                }

                            }
                        }
                    } else if (videoStream != null) {
                        val streams: List<StreamsItem?>? = videoStream.streams
                        val urlData: StreamsItem? = streams?.getOrNull(0)
                        if (urlData != null && !urlData.url.isNullOrEmpty()) {

                            val bundle = Bundle()
                            bundle.putString("event_name", "Interactive")
                            bundle.putBoolean("zoom_video", true)
                            bundle.putString("content_id", contentId)
                            bundle.putString("content_type", item?.event?.eventType)
                            bundle.putString("content_name", item?.name)
                            bundle.putString("content_title", item?.event?.name)
                            // All time fields are 0 here because no meeting info exists to supply
                            // them.
                            bundle.putLong("content_sch_time", 0)
                            bundle.putBoolean("chat_window_status", false)
                            bundle.putString("content_teacher_name", item?.teacher?.name)
                            bundle.putBoolean("isbookmarked", false)
                            bundle.putBoolean("video_live_status", false)
                            bundle.putString("event_status", item?.event?.status)
                            bundle.putLong("event_st_time", 0)
                            bundle.putLong("content_sch_time", 0)
                            bundle.putLong("event_et_time", 0)
                            bundle.putString("stream_url", urlData.url)

                            NavigationUtils.openDigitalBoardPlayerActivity(
                                bundle,
                                activity,
                                map
                            );

                            CTAnalytics.getInstance()
                                .trackEvents("Interactive_Click", map)

                        } else {
                            Toast.makeText(
                                activity,
                                "Stream not started",
                                Toast.LENGTH_SHORT
                            ).show();
                        }

                    } else {
                        // Reached when the response, or both its meeting info and video stream,
                        // are null.
                        Toast.makeText(
                            activity,
                            "Stream not started",
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                    // Clears the indicator after whichever branch ran, matching the
                    // showLoading(true) at the start of the method.
                    navigator?.showLoading(false)

                }

                // Failure clears the indicator and shows nothing else, the same as in
                // getZoomDetailsM.
                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }
}
