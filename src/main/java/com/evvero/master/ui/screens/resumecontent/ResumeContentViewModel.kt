/*
 * Loads a course's resumable classes and documents page by page from the CaldeVio SDK, and sends a
 * tapped session either to a Zoom join link or to the in-app stream player. seedStart resets both
 * offsets, reads the stored course id and starts the class fetch. The document fetch is started
 * from the class fetch's failure callback, so documents load only after a class request fails, for
 * example once no classes are left. Each fetch publishes its page and a load-more flag through
 * LiveData and advances its own offset. The two getZoomDetails methods follow one decision path
 * and differ only in the item type and the keys they pass to the player.
 */
package com.evvero.master.ui.screens.resumecontent

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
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
 * Holds the paging state for two lists, and uses the navigator for the loading indicator, the
 * expired-course screen and opening Zoom.
 */
class ResumeContentViewModel : BaseViewModel<ResumeContentNavigator>() {

    /**
     * Set only by seedStart when the stored id is non-empty, and sent by both list requests, so a
     * fetch before seedStart passes null.
     */
    private var courseId: String? = null
    /**
     * Offset of the next class page. It starts at 0, seedStart resets it, and only a successful
     * page replaces it.
     */
    private var countClass = 0;
    /**
     * Offset of the next document page, kept the same way as countClass but moved only by the
     * document fetch.
     */
    private var countMaterials = 0;
    private val mGetResumableClassesLiveData = MutableLiveData<GetResumableClasses>()
    /**
     * Unlike the class LiveData above, this one is public and mutable, and it is also returned
     * read-only by getResumableMaterialsLiveData.
     */
    val mGetResumableMaterialsLiveData = MutableLiveData<ResumableMaterials>()
    /**
     * True after each successful class page and after any failure other than the end-of-list
     * error; false means the class list has no more pages.
     */
    private val mLoadMoreClass = MutableLiveData<Boolean>()
    /**
     * Same meaning as mLoadMoreClass, set only by the document fetch.
     */
    private val mLoadMoreMaterials = MutableLiveData<Boolean>()


    /**
     * Run this first on each screen start: it zeroes both offsets so both lists start again at
     * their first page. If the SDK has no preference manager, nothing happens and the loading
     * state is left as it is.
     */
    fun seedStart(savedInstanceState: Bundle?, activity: FragmentActivity?) {
        countMaterials=0
        countClass=0
        val sdkInstance =
            CaldeVioSDK.getInstance()
        if (sdkInstance.preferenceManager!=null) {
            // activity must be non-null here because of the !! operator. An empty stored id leads
            // to the expired-course UI instead of a fetch.
            val courseId = PreferencesUtils.getInstance(activity!!)
                .getStringPreference("course_id")
            if (courseId != "") {
                this.courseId=courseId;
                getResumableClasses(activity);
            }
            else{
                getNavigator()?.showLoading(false)
                getNavigator()?.showCoursesExpiredUI()
            }
        }
    }

    /**
     * Requests up to 20 video, interactive-session and lecture items starting at countClass. A
     * second call made before the first reply arrives sends the same offset, because countClass
     * only moves in onSuccess.
     */
    fun getResumableClasses(activity: FragmentActivity?) {
        getNavigator()?.showLoading(true)
        val sdkInstance =
            CaldeVioSDK.getInstance()
        sdkInstance.courseManager.getResumableClassesWithCourseId(
            courseId,
            "video,interactive-session,lecture",
            countClass,
            20,
            object : CourseManager.CourseManagerCallback<GetResumableClasses> {
                override fun onSuccess(resumableClasses: GetResumableClasses) {
                    getNavigator()?.showLoading(false)
                    mGetResumableClassesLiveData.value = resumableClasses
                    // The next offset is the server's lastIndex, the index after the page just
                    // received, so a full page of 20 items from 0 moves it to 20. With no response,
                    // the offset instead advances by 10.
                    countClass = resumableClasses.response?.lastIndex?: (countClass+10)
                    mLoadMoreClass.value = true
                }

                override fun onFailure(error: ErrorData) {
                    // Every class failure, not only the end-of-list one, starts the document fetch
                    // at the current countMaterials.
                    getResumableMaterials(activity)
                    // A null error code is treated as 0 and never equals -1, so an error without a
                    // code leaves the flag true and paging continues.
                    getNavigator()?.showLoading(false)
                    // Paging stops only once the server reports that no contents are left
                    mLoadMoreClass.value =
                        !((error.code?:0 == -1) && error.message ?: "" == "No contents found")
                }
            })
    }

    /**
     * Uses the same paging scheme as the class fetch, but for document items, starting at
     * countMaterials with a page size of 20. A failure here starts no other request.
     */
    fun getResumableMaterials(activity: FragmentActivity?) {
        getNavigator()?.showLoading(true)
        val sdkInstance =
            CaldeVioSDK.getInstance()
        sdkInstance.courseManager.getResumableMaterialsWithCourseId(
            courseId,
            "document",
            countMaterials,
            20,
            object : CourseManager.CourseManagerCallback<ResumableMaterials> {
                override fun onSuccess(resumableMaterials: ResumableMaterials) {
                    getNavigator()?.showLoading(false)
                    mGetResumableMaterialsLiveData.value = resumableMaterials
                    // For example, a page requested at offset 20 whose lastIndex is 40 sets the
                    // next offset to 40, while a null response moves it from 20 to 30.
                    countMaterials = resumableMaterials.response?.lastIndex?: (countMaterials+10)
                    mLoadMoreMaterials.value = true
                }

                override fun onFailure(error: ErrorData) {
                    getNavigator()?.showLoading(false)
                    // A null message is compared as an empty string, so it can never end paging;
                    // the flag becomes false only for code -1 together with that exact message.
                    mLoadMoreMaterials.value = !(
                            (error.code?:0 == -1) &&
                                    error.message ?: "" == "No contents found"
                            )
                }
            })
    }

    /**
     * Classes and documents are exposed here as read-only LiveData, while the two load-more
     * getters below return MutableLiveData that callers can also set.
     */
    fun getGetResumableClassesLiveData(): LiveData<GetResumableClasses> {
        return mGetResumableClassesLiveData
    }
    fun getResumableMaterialsLiveData(): LiveData<ResumableMaterials> {
        return mGetResumableMaterialsLiveData
    }
    fun getLoadMoreClassLiveData(): MutableLiveData<Boolean> {
        return mLoadMoreClass
    }
    fun getLoadMoreMaterialsLiveData(): MutableLiveData<Boolean> {
        return mLoadMoreMaterials
    }

    /**
     * Decides what opening a class item does: a meeting that is not completed and has no stream
     * opens its Zoom link, any stream opens the player with class metadata, and other cases show a
     * toast. The loader is hidden on both success and failure, and a failure shows no message.
     */
    fun getZoomDetailsC(
        contentId: String, meetingCode: String, activity: FragmentActivity?,
        item: ContentsItem?,
        map: HashMap<String, Any>
    ) {
        getNavigator()?.showLoading(true)
        val sdkInstance =
            CaldeVioSDK.getInstance()
        sdkInstance.courseManager.getZoomDetails(
            contentId, meetingCode,
            object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    val meetingInfo = zoomDetails.response?.meetingInfo
                    val videoStream = zoomDetails.response?.videoStream
                    // Traced cases: status "Started" with a stream goes to the player, because the
                    // first test needs videoStream to be null. Status "completed" (case is
                    // ignored) with no stream skips the first two tests and ends at the "Stream
                    // not started" toast.
                    if (meetingInfo !=null) {
                        val status = meetingInfo.status
                        // A meeting without a status is ignored
                        if (!status.isNullOrEmpty()) {
                            if (!status.equals("Completed", true) && videoStream == null) {
                                if (!meetingInfo.joinUrl.isNullOrEmpty()) {
                                    getNavigator()?.openZoom(meetingInfo.joinUrl ?:"")
                                    // The click is tracked only after Zoom is opened, using the
                                    // caller's map as given.
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                }
                                else{
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                                }
                            }else if(videoStream!=null){
                                videoStreamFormation(videoStream, contentId, item, meetingInfo, activity, map)
                            }else if (status.equals("Started", true)
                                || status.equals("not-started", true)
                            ) {
                                if (!meetingInfo.joinUrl.isNullOrEmpty()) {
                                    getNavigator()?.openZoom(meetingInfo.joinUrl ?:"")
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                }
                                else{
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else if(videoStream!=null){
                        videoStreamFormation(videoStream, contentId, item, meetingInfo, activity, map)
                    }else{
                        Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                    }

                    // Hide loading

                    getNavigator()?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    // Hide loading
                    getNavigator()?.showLoading(false)
                }
            })
    }

    /**
     * Uses only the first stream in the list. A missing list, an empty list, or a null or empty
     * URL all lead to the same toast.
     */
    private fun videoStreamFormation(
        videoStream: VideoStream,
        contentId: String,
        item: ContentsItem?,
        meetingInfo: MeetingInfo?,
        activity: FragmentActivity?, map: HashMap<String, Any>
    ) {
        val stream = videoStream.streams?.getOrNull(0)
        if (stream?.url!=null && stream.url != ""){
            val bundle =  Bundle()

            // Class fields in this bundle are null when item or item.event is null, and the times
            // fall back to 0 when meetingInfo lacks them.
            bundle.putString("event_name", "Interactive")
            bundle.putBoolean("zoom_video", true)
            bundle.putString("content_id", contentId)
            bundle.putString("content_type", item?.event?.eventType)
            bundle.putString("content_name", item?.name)
            bundle.putString("content_title", item?.event?.name)
            bundle.putLong("content_sch_time", meetingInfo?.startTime?:0)
            bundle.putBoolean("chat_window_status",false)
            bundle.putString("content_teacher_name", item?.teacher?.name)
            bundle.putBoolean("isbookmarked", false)
            bundle.putBoolean("video_live_status", false)
            bundle.putString("event_status", item?.event?.status)
            // Start and end times are sent as longs, with 0 meaning unknown.
            bundle.putLong(
                "event_st_time",
                meetingInfo?.startTime?:0
            )
            bundle.putLong(
                "content_sch_time",
                meetingInfo?.startTime?:0
            )
            bundle.putLong(
                "event_et_time",
                meetingInfo?.endTime?:0
            )
            bundle.putString("stream_url", stream.url)

            // The player is opened before the click is tracked, and both receive the same map.
            NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)

            CTAnalytics.getInstance().trackEvents("Interactive_Click",map)
        }else{
            Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Follows the same decision path as getZoomDetailsC for a document item, whose ContentsItem is
     * a different SDK type. Only the stream branch differs, because it calls
     * videoStreamFormationM.
     */
    fun getZoomDetailsM(
        contentId: String, meetingCode: String, activity: FragmentActivity?,
        item: com.caldevio.sdk.model.resumableMaterials.ContentsItem?,
        map: HashMap<String, Any>
    ) {
        getNavigator()?.showLoading(true)
        val sdkInstance =
            CaldeVioSDK.getInstance()
        sdkInstance.courseManager.getZoomDetails(
            contentId, meetingCode,
            object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    val meetingInfo = zoomDetails.response?.meetingInfo
                    val videoStream = zoomDetails.response?.videoStream
                    // The cases are the same as for classes: with a non-empty status, any stream
                    // goes to the player, and a completed meeting with no stream shows "Stream not
                    // started".
                    if (meetingInfo!=null) {
                        val status = meetingInfo.status
                        // A meeting without a status is ignored
                        if (!status.isNullOrEmpty()) {
                            if (!status.equals("Completed", true) && videoStream == null) {
                                if (!meetingInfo.joinUrl.isNullOrEmpty()) {
                                    getNavigator()?.openZoom(meetingInfo.joinUrl?:"")
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click",map)
                                }
                                else{
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                                }
                            }else if(videoStream!=null){
                                videoStreamFormationM(videoStream, contentId, item, meetingInfo, activity, map)
                            }else if (status.equals("Started", true)
                                || status.equals("not-started", true)
                            ) {
                                if (!meetingInfo.joinUrl.isNullOrEmpty()) {
                                    getNavigator()?.openZoom(meetingInfo.joinUrl?:"")
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click",map)

                                }
                                else{
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else if(videoStream!=null){
                        // meetingInfo is null on this path, so videoStreamFormationM puts 0 for
                        // every time key.
                        videoStreamFormationM(videoStream, contentId, item, meetingInfo, activity, map)
                    }else{
                        Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                    }

                    // Hide loading

                    getNavigator()?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    // Hide loading
                    getNavigator()?.showLoading(false)
                }
            })
    }

    /**
     * Builds the same player bundle as videoStreamFormation but without content_type,
     * content_title, content_teacher_name and event_status, which are set only for class items. It
     * still needs a first stream whose URL is non-null and non-empty.
     */
    private fun videoStreamFormationM(
        videoStream: VideoStream,
        contentId: String,
        item: com.caldevio.sdk.model.resumableMaterials.ContentsItem?,
        meetingInfo: MeetingInfo?,
        activity: FragmentActivity?, map: HashMap<String, Any>
    ) {
        val stream = videoStream.streams?.getOrNull(0)
        if (stream?.url!=null && stream.url != ""){
            val bundle =  Bundle()

            bundle.putString("event_name", "Interactive")
            bundle.putBoolean("zoom_video",true)
            bundle.putString("content_id", contentId)
            bundle.putString("content_name", item?.name)
            bundle.putLong("content_sch_time", meetingInfo?.startTime?:0)
            bundle.putBoolean("chat_window_status", false)
            bundle.putBoolean("isbookmarked",false)
            bundle.putBoolean("video_live_status", false)
            bundle.putLong("event_st_time", meetingInfo?.startTime?:0)
            bundle.putLong("content_sch_time", meetingInfo?.startTime?:0)
            bundle.putLong("event_et_time", meetingInfo?.endTime?:0)
            bundle.putString("stream_url", stream.url)

            // As for classes, the player is opened first and the click is tracked afterwards with
            // the same map.
            NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)

            CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
        }else{
            Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
        }
    }
}
