/*
 * Turns a tapped course item into the right screen or external app, and sends a click analytics
 * event along the way. The constructor caches the user and course identity once, and every
 * analytics map built later reuses those fields. open() is the entry point: it routes by content
 * type and provider, either straight to gotoDetailItem or through an SDK lookup (test, Zoom or
 * Tencent details) whose callback then starts an activity. notNullMap() strips unset values from
 * each analytics map before it is sent or handed to a screen.
 */
package com.evvero.master.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.TencentSessionDetails
import com.caldevio.sdk.model.testContentDetails.TestContentDetails
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContentAction(
    val coroutineScope: CoroutineScope,
    val context: Context

) {


    /**
     * Filled once by the init block and never refreshed, so a user or course change after
     * construction is not reflected in later analytics maps.
     */
    internal var userId: String? = null
    internal var userEmail: String? = null
    internal var userPhone:String? = null
    internal var deviceType: String? = null
    internal var courseId:String? = null
    internal var courseName:String? = null


    /**
     * Any exception while reading preferences is swallowed, leaving the remaining fields null;
     * notNullMap later drops those null entries, so the analytics events simply lack those keys
     * rather than failing.
     */
    init {
        try {
            val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
            val prefManager = caldeVioSDK.getPreferenceManager()
            userId = prefManager.getUserId()
            userEmail = prefManager.getEmail()
            userPhone = prefManager.getPhoneNumber()
            // Taken from UiUtils rather than from either preference store, so it can be set even
            // when the SDK preference reads above failed.
            deviceType = UiUtils.getClientType()
            val preferenceManager = PreferencesUtils.getInstance(context)
            courseId = preferenceManager.getStringPreference("course_id")
            courseName = preferenceManager.getStringPreference("package_name")
        }
        catch (e:Exception){

        }

    }

    /**
     * Builds a new map and leaves the input untouched. Int values are kept only when greater than
     * zero, String values only when non-empty, and any other non-null value is kept as is. For
     * example, {A=0, B="", C=5, D=null, E=true} becomes {C=5, E=true}. A Long such as 0L is not an
     * Int, so it survives even when it is zero.
     */
    fun notNullMap(map: HashMap<String,Any?>):HashMap<String,Any?>{
        val newMap = HashMap<String,Any?>()
        for (entry in map.entries){
            // The is-check already implies non-null, so the inner null test never changes the
            // outcome; the cast then reads the value as an Int.
            if(entry.value is Int){
                if(entry.value !=null && entry.value as Int >0){
                    newMap[entry.key] = entry.value
                }
            } else  if(entry.value is String){
                if(entry.value !=null && (entry.value as String).isNotEmpty()){
                    newMap[entry.key] = entry.value
                }
            }else{
                if(entry.value !=null){
                    newMap[entry.key] = entry.value
                }
            }
        }
        return newMap
    }

    /**
     * Returns the launched Job. The body runs on the main dispatcher because every branch may show
     * a Toast or start an activity. The SDK calls started from here report back through callbacks,
     * so the Job can finish before the target screen opens.
     */
    fun open(contentDetails: ContentDetails): Job = coroutineScope.launch(Dispatchers.Main) {
        val contentId = contentDetails.id
        val provider = contentDetails.provider
        val map: HashMap<String, Any?> = HashMap()

        log("ContentAction open $contentDetails")

        // Matching on type is exact and case-sensitive; any type not listed here goes to
        // gotoDetailItem with "Subjects" as the source section.
        when (contentDetails.type) {
            "ClientTestContent" -> {
                // Numbers and times are stored as strings, so notNullMap keeps them only when the
                // source value was present and produces a non-empty string; a totalQuestions of 0
                // becomes "0" and is kept.
                map["Click_Time"] = Date(System.currentTimeMillis()).toString()
                map["Start_Time"] = contentDetails.eventScheduledStartTime?.toString()
                map["No_Questions"] = contentDetails.totalQuestions?.toString()
                map["Duration"] = contentDetails.durationInSec?.toString()
                map["Test_Type"] = contentDetails.testType
                map["Test_ID"] = contentId
                map["Test_Name"] = contentDetails.name
                map["Test_Status"] = contentDetails.eventStatus

                // The map is filtered before the lookup, so what reaches TestApi already has its
                // empty and null entries removed.
                getTestContentDetails(contentDetails, notNullMap(map))
            }
            "ClientInteractiveSessionContent" -> {
                map["Click_Time"] = Date(System.currentTimeMillis()).toString()
                // Provider matching ignores case, so "Zoom" and "ZOOM" both take this branch. A
                // null or empty provider skips both provider branches and falls to the final else.
                if (!provider.isNullOrEmpty() && provider.equals("zoom", true)) {
                    map["User_ID"] = userId
                    map["User_Email"] = userEmail
                    map["User_Phone"] = userPhone
                    map["Device_Type"] = deviceType
                    map["Course_ID"] = courseId
                    map["Course_Name"] = courseName
                    map["Stream_Name"] = courseName
                    map["Session_ID"] = contentId
                    map["Lecture_Name"] = contentDetails.name
                    map["Scheduled_Start_Time"] = contentDetails.eventScheduledStartTime?.toString()
                    map["Teacher_Name"] = contentDetails.teacherName
                    map["Chapter_ID"] = contentDetails.chapterId
                    map["Chapter_Name"] = contentDetails.chapterName
                    map["Subjects_ID"] = contentDetails.subjectId
                    map["Teacher_ID"] = contentDetails.teacherId
                    map["Status"] = contentDetails.eventStatus
                    map["Scheduled_End_Time"] = contentDetails.eventScheduledEndTime?.toString()
                    map["Interactive_Type"] = "zoom"
                    // Interactive_Type and Is_Recorded are fixed for every Zoom session, whether
                    // it is live or recorded.
                    map["Is_Recorded"] = true

                    getZoomDetails(contentDetails, notNullMap(map))
                } else if (!provider.isNullOrEmpty() && provider.equals("tencent", true)) {
                    // For a Tencent session, only these three statuses do anything, compared
                    // without regard to case; any other status leaves the tap with no visible
                    // effect. A started session without an eventId also does nothing, because the
                    // lookup needs it.
                    if (contentDetails.eventStatus.equals("started", true)) {
                        if (contentDetails.eventId != null) {
                            getTencentDetails(contentDetails)
                        }
                    } else if (contentDetails.eventStatus.equals("completed", true)) {
                        getTencentCatchupDetails(contentDetails)
                    } else if (contentDetails.eventStatus.equals("not-started", true)) {
                        Toast.makeText(context, "Class not started", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Any other provider with a completed session opens the player directly, with
                    // no SDK lookup. The analytics map at this point holds only Click_Time.
                    if (contentDetails.eventStatus.equals("completed", true)) {
                        val dataBundle = Bundle()
                        dataBundle.putString("event_name", "Interactive")
                        dataBundle.putBoolean("zoom_video", false)
                        dataBundle.putString("content_id", contentId)
                        dataBundle.putString("content_type", contentDetails.eventType)
                        dataBundle.putString("content_name", contentDetails.name)
                        dataBundle.putString("content_title", contentDetails.name)
                        // A missing actual start time is passed on as 0L, because Bundle.putLong
                        // cannot take a null.
                        dataBundle.putLong("content_sch_time", contentDetails.eventActualStartTime ?: 0L)
                        dataBundle.putBoolean("chat_window_status", false)
                        dataBundle.putString("content_teacher_name", contentDetails.teacherName)
                        dataBundle.putBoolean("video_live_status", false)
                        dataBundle.putString("event_status", contentDetails.eventStatus)
                        dataBundle.putLong("event_st_time", contentDetails.eventActualStartTime ?: 0L)
                        Log.e("map","+++++++++"+map)
                        Log.e("SubjectDetails ","Bundle"+dataBundle)

                        NavigationUtils.openDigitalBoardPlayerActivity(
                            dataBundle,
                            context,
                            notNullMap(map)
                        )
                    } else {
                        // Sessions from other providers that are not completed get the same
                        // handling as unlisted content types.
                        gotoDetailItem(contentDetails, "Subjects")
                    }
                }
            }
            else -> {
                gotoDetailItem(contentDetails, "Subjects")
            }
        }
    }

    /**
     * Uses a fresh SDK instance and passes both the event id and the content id. On success the
     * meeting id, Tencent user id and token are handed to NavigationUtils.launchSDK. A failure
     * only logs and shows the error message.
     */
    fun getTencentDetails(contentDetails: ContentDetails) {
        CaldeVioSDK.getNewInstance(context).getCourseManager().getTencentSessionDetails(contentDetails.eventId ,  contentDetails.id, object :
            CourseManager.CourseManagerCallback<TencentSessionDetails> {
            override fun onSuccess(details: TencentSessionDetails?) {
                Log.e("tencentDetails","++++++++++"+details)
                var tencentMeetingId = 0L
                // The plain let (not ?.let) runs even when the meeting id is null; the explicit
                // null check inside leaves tencentMeetingId at 0 in that case.
                details?.tencentMeetingId.let {
                    if (it != null) {
                        tencentMeetingId = it.toLong()
                    }
                }
                // Missing credentials become empty strings rather than null, so launchSDK always
                // gets non-null arguments.
                val userId = details?.tencentUserId?:""
                val userToken = details?.token?:""
                NavigationUtils.launchSDK(context ,tencentMeetingId,userId,userToken)

            }

            override fun onFailure(error: ErrorData) {
                Log.e("tencentDetails", "error :" +error)
                Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()

            }

        })

    }
    /**
     * Opens the recorded Tencent session with no network call: every value comes from
     * contentDetails, and providerId goes in under "code". An empty map is passed as the analytics
     * data, so no session fields travel with it.
     */
    fun getTencentCatchupDetails(contentDetails: ContentDetails) {
        val dataBundle = Bundle()
        dataBundle.putString("event_name", "Interactive")
        dataBundle.putBoolean("tencent_video", true)
        dataBundle.putString("code", contentDetails.providerId)
        dataBundle.putString("content_id", contentDetails.id.toString())
        // "event_name" is already set above with the same value, so this second put changes
        // nothing.
        dataBundle.putString("event_name", "Interactive")
        dataBundle.putBoolean("zoom_video", false)
        dataBundle.putString("content_type", contentDetails.type)
        dataBundle.putString("content_name", contentDetails.name)
        dataBundle.putString("content_title", contentDetails.chapterName)
        dataBundle.putBoolean("chat_window_status", false)
        dataBundle.putString("content_teacher_name", contentDetails.teacherName)
        dataBundle.putBoolean("isbookmarked", false)
        dataBundle.putBoolean("video_live_status", false)
        dataBundle.putString("event_status", contentDetails.eventStatus)
        NavigationUtils.openDigitalBoardPlayerActivity(dataBundle, context, hashMapOf())
    }

//         ------------ All Test Related Actions -------------------------

    fun getTestContentDetails(contentDetails: ContentDetails, map: HashMap<String, Any?>) {
        // The loading indicator is switched on before the request and switched off at the start of
        // both callbacks, so each tap pairs one true with one false. It is also handed on inside
        // TestApi.
        contentDetails.showLoading?.invoke(true)
        log("ContentAction getTestContentDetails $contentDetails")

        CaldeVioSDK.getInstance().getCourseManager().getTestContentDetails(
            contentDetails.id,
            object : CourseManager.CourseManagerCallback<TestContentDetails> {
                override fun onSuccess(tcd: TestContentDetails) {
                    contentDetails.showLoading?.invoke(false)

                    // Provider, providerId, contentId and the user's progress status come from the
                    // fetched response, not from contentDetails; any of them may be null when the
                    // response is partial. The course id comes from the cached field.
                    val testData = tcd.response?.testContent
                    ApiUtil.openTest(
                        context,
                        coroutineScope,
                        TestApi(
                            map,
                            courseId,
                            testData?.provider,
                            testData?.providerId,
                            testData?.contentId,
                            tcd.response?.userProgress?.status,
                            contentDetails.showLoading
                        )
                    )
                }

                // Failure only hides the loading indicator; the user gets no message.
                override fun onFailure(error: ErrorData) {
                    contentDetails.showLoading?.invoke(false)
                }
            })
    }


    // ======================================================= Zoom ==========================================================================
    fun openZoom(url: String) {
        // Hands the join URL to whatever app handles an ACTION_VIEW intent. Exceptions from both
        // attempts are caught, so a malformed or unhandled URL shows a toast instead of crashing.
        try {

            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Toast.makeText(context, "Unable to open the session link", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fetches the meeting and recording details for a Zoom session. It joins live or upcoming
     * meetings through the join URL and plays finished ones from the first recorded stream.
     * Otherwise it shows a toast. The loading indicator is switched off only after the chosen
     * branch has run.
     */
    fun getZoomDetails(contentDetails: ContentDetails, map: HashMap<String, Any?>) {
        contentDetails.showLoading?.invoke(true)
        CaldeVioSDK.getInstance().getCourseManager().getZoomDetails(
            contentDetails.id,
            contentDetails.providerId,
            object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    val zoomInfo = zoomDetails.response?.meetingInfo
                    val videoStream = zoomDetails.response?.videoStream

                    if (zoomInfo != null) {
                        // If the status is null or empty, none of the inner branches run, so the
                        // tap ends silently apart from hiding the loading indicator.
                        if (zoomInfo.status != null && zoomInfo.status != "") {
                            // Both live and not-yet-started meetings try to join, with case
                            // ignored; any other status, such as a finished meeting, is treated as
                            // a recording.
                            if (zoomInfo.status.equals(
                                    "Started",
                                    ignoreCase = true
                                ) || zoomInfo.status.equals("not-started", ignoreCase = true)
                            ) {
                                if (zoomInfo.joinUrl != null && zoomInfo.joinUrl != "") {
                                    // The Interactive_Click event is recorded only after openZoom
                                    // has been called, and only when a join URL exists.
                                    openZoom(zoomInfo.joinUrl ?: "")
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                } else {
                                    Toast.makeText(context, "Zoom not started", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } else {
                                // Only the first stream is considered; the recording plays only
                                // when that entry exists and has a non-empty URL.
                                if (videoStream != null && videoStream?.streams != null && videoStream?.streams?.getOrNull(
                                        0
                                    )?.url != null && videoStream?.streams?.getOrNull(0)?.url != ""
                                ) {
                                    val dataBundle = Bundle()
                                    dataBundle.putString("event_name", "Interactive")
                                    dataBundle.putBoolean("zoom_video", true)
                                    dataBundle.putString("content_id", contentDetails.id)
                                    dataBundle.putString("content_type", contentDetails.type)
                                    dataBundle.putString("content_name", contentDetails.name)
                                    dataBundle.putString("content_title", contentDetails.chapterName)
                                    // The meeting's own start and end times feed the player here,
                                    // with 0L when the meeting info lacks them.
                                    dataBundle.putLong("content_sch_time", zoomInfo?.startTime ?: 0L)
                                    dataBundle.putBoolean("chat_window_status", false)
                                    dataBundle.putString("content_teacher_name", contentDetails.teacherName)
                                    dataBundle.putBoolean("isbookmarked", false)
                                    dataBundle.putBoolean("video_live_status", false)
                                    dataBundle.putString("event_status", contentDetails.eventStatus)
                                    dataBundle.putLong("event_st_time", zoomInfo?.startTime ?: 0L)
                                    // "content_sch_time" is written a second time with the same
                                    // value as above.
                                    dataBundle.putLong("content_sch_time", zoomInfo?.startTime ?: 0L)
                                    dataBundle.putLong("event_et_time", zoomInfo?.endTime ?: 0L)
                                    dataBundle.putString("stream_url", videoStream?.streams?.getOrNull(0)?.url)

                                    NavigationUtils.openDigitalBoardPlayerActivity(
                                        dataBundle,
                                        context,
                                        map
                                    )
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                } else {
                                    Toast.makeText(
                                        context,
                                        "Stream not started",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    } else {
                        // With no meeting info at all, a recording can still be played, but the
                        // times are all 0 and no Interactive_Click event is tracked on this path.
                        if (videoStream != null && videoStream?.streams != null && videoStream?.streams?.getOrNull(
                                0
                            )?.url != null && videoStream?.streams?.getOrNull(0)?.url != ""
                        ) {
                            val dataBundle = Bundle()
                            dataBundle.putString("event_name", "Interactive")
                            dataBundle.putBoolean("zoom_video", true)
                            dataBundle.putString("content_id", contentDetails.id)
                            dataBundle.putString("content_type", contentDetails.type)
                            dataBundle.putString("content_name", contentDetails.name)
                            dataBundle.putString("content_title", contentDetails.chapterName)
                            dataBundle.putLong("content_sch_time", 0L)
                            dataBundle.putBoolean("chat_window_status", false)
                            dataBundle.putString("content_teacher_name", contentDetails.teacherName)
                            dataBundle.putBoolean("isbookmarked", false)
                            dataBundle.putBoolean("video_live_status", false)
                            dataBundle.putString("event_status", contentDetails.eventStatus)
                            dataBundle.putLong("event_st_time", 0L)
                            dataBundle.putLong("content_sch_time", 0L)
                            dataBundle.putLong("event_et_time", 0L)
                            dataBundle.putString("stream_url", videoStream?.streams?.getOrNull(0)?.url)

                            NavigationUtils.openDigitalBoardPlayerActivity(dataBundle, context, map)
                        } else {
                            Toast.makeText(context, "Stream not started", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Runs after every branch above, including the silent ones, so the indicator
                    // never stays on after a successful response.
                    contentDetails.showLoading?.invoke(false)
                }

                override fun onFailure(error: ErrorData) {
                    contentDetails.showLoading?.invoke(false)
                }
            })
    }


    /**Here handle action like play video and lecture
     * open test etc
     */
    fun gotoDetailItem(contentDetails: ContentDetails, sourceSection: String) {
        // Builds a common analytics map (source, user, course and click time) and then adds
        // type-specific keys. Each content type opens a different screen. Types other than the
        // four handled here get only the log line and the common map, with no screen or event.
        log("ContentAction gotoDetailItem $contentDetails")

        val map: HashMap<String, Any?> = HashMap()
        map["Source_Section"] = sourceSection
        map["Source_Subsection"] = contentDetails.sourceSubsection
        // Subject_Name takes the same sourceSubsection value as Source_Subsection.
        map["Subject_Name"] = contentDetails.sourceSubsection
        map["User_ID"] = userId
        map["User_Email"] = userEmail
        map["User_Phone"] = userPhone
        map["Device_Type"] = deviceType
        map["Course_ID"] = courseId
        map["Course_Name"] = courseName
        map["Stream_Name"] = courseName
        map["Click_Time"] = Date(System.currentTimeMillis()).toString()

        // Video and lecture content share one bundle and one player. They differ only in
        // event_name, the id and name keys, and the event sent. The whole contentDetails object
        // travels in the bundle as "input_object".
        if (contentDetails.type == "ClientVideoContent" || contentDetails.type == "ClientLectureContent") {
            val dataBundle = Bundle()
            dataBundle.putString("content_id", contentDetails.id)
            dataBundle.putString("content_type", contentDetails.type)
            dataBundle.putString("content_name", contentDetails.name)
            dataBundle.putString("content_title", contentDetails.chapterName)
            dataBundle.putInt("content_st_time", 0)
            dataBundle.putLong("content_sch_time", contentDetails.eventScheduledStartTime ?: 0L)
            dataBundle.putBoolean("chat_window_status", false)
            dataBundle.putParcelable("input_object", contentDetails)
            dataBundle.putString("content_teacher_name", contentDetails.teacherName)

            map["Teacher_Name"] = contentDetails.teacherName
            map["Chapter_ID"] = contentDetails.chapterId
            map["Chapter_Name"] = contentDetails.chapterName
            map["Subjects_ID"] = contentDetails.subjectId
            map["Teacher_ID"] = contentDetails.teacherId
            map["Lecture_Status"] = contentDetails.eventStatus
            // Scheduled times are stored as their raw values rather than strings; being Longs,
            // they pass notNullMap even when 0 and are dropped only when null.
            map["Scheduled_End_Time"] = contentDetails.eventScheduledEndTime
            map["Scheduled_Start_Time"] = contentDetails.eventScheduledStartTime
            if (contentDetails.type == "ClientVideoContent") {

                map["Video_ID"] = contentDetails.id
                map["Video_Name"] = contentDetails.name
                dataBundle.putString("event_name", "Video")
                CTAnalytics.getInstance().trackEvents("Video_Click", notNullMap(map))
                log("ContentAction gotoDetailItem video $contentDetails")
            } else {
                map["Lecture_ID"] = contentDetails.id
                map["Lecture_Name"] = contentDetails.name
                dataBundle.putString("event_name", "Lecture")
                CTAnalytics.getInstance().trackEvents("Lecture_Click", notNullMap(map))
                log("ContentAction gotoDetailItem lecture $contentDetails")
            }
            // notNullMap is called again here rather than reusing the earlier filtered map, so the
            // player gets the same filtered contents that were sent to analytics.
            NavigationUtils.openDigitalBoardPlayerActivity(dataBundle, context, notNullMap(map))
        } else if (contentDetails.type == "ClientInteractiveSessionContent") {
            val dataBundle = Bundle()
            dataBundle.putString("content_id", contentDetails.id)
            dataBundle.putString("content_type", contentDetails.type)
            dataBundle.putString("content_name", contentDetails.chapterName)
            dataBundle.putString("content_title", contentDetails.name)
            dataBundle.putString("content_teacher_name", contentDetails.teacherName)
            dataBundle.putInt("content_st_time", contentDetails.durationInSec ?: 0)
            dataBundle.putString("event_name", "Interactive")

            map["Interactive_Type"] = "white board"
            map["Is_Recorded"] = true
            map["Session_ID"] = contentDetails.id
            map["Session_Name"] = contentDetails.name
            map["Teacher_Name"] = contentDetails.teacherName
            map["Chapter_ID"] = contentDetails.chapterId
            map["Chapter_Name"] = contentDetails.chapterName
            map["Subjects_ID"] = contentDetails.subjectId
            map["Teacher_ID"] = contentDetails.teacherId
            map["Lecture_Status"] = contentDetails.eventStatus
            map["Scheduled_End_Time"] = contentDetails.eventScheduledEndTime
            map["Scheduled_Start_Time"] = contentDetails.eventScheduledStartTime
            // Status is compared exactly here, so "Completed" in a different case goes to the
            // whiteboard player, unlike the ignore-case checks in open.
            if(contentDetails.eventStatus=="completed") {
                NavigationUtils.openDigitalBoardPlayerActivity(
                    dataBundle,
                    context,
                    notNullMap(map)
                )
            }
            else {
                NavigationUtils.openWhiteBoardPlayerActivity(
                    dataBundle,
                    context,
                    notNullMap(map)
                )
            }
            // The event is sent after the screen is launched, whichever player was chosen.
            CTAnalytics
                .getInstance()
                .trackEvents("Interactive_Click", notNullMap(map))
        } else if (contentDetails.type == "ClientDocumentContent") {
            val dataBundle = Bundle()
            dataBundle.putString("content_id", contentDetails.id)
            dataBundle.putString("content_type", contentDetails.type)
            dataBundle.putString("content_name", contentDetails.name)
            dataBundle.putString("content_title", contentDetails.chapterName)
            dataBundle.putInt("content_st_time", 0)
            dataBundle.putSerializable("screen_type", ScreenType.DOCUMENT_VIEW_SCREEN)
            dataBundle.putParcelable("input_object", contentDetails)
            dataBundle.putString("content_teacher_name", contentDetails.teacherName)
            dataBundle.putString("event_name", "Material")

            // totalQuestions is stored as an Int, so notNullMap drops it when it is 0 or less.
            map["No_Of_Questions"] = contentDetails.totalQuestions
            map["Study_Material_Name"] = contentDetails.name
            map["Status"] = contentDetails.eventStatus

            NavigationUtils.launchHelperActvity(dataBundle, context, notNullMap(map))
            CTAnalytics.getInstance().trackEvents("Material_Click", notNullMap(map))
        } else if (contentDetails.type == "ClientTestContent") {
            // The toast shows before the screen opens, for every test tap that reaches this
            // branch.
            Toast.makeText(context, "Redirect to test page", Toast.LENGTH_SHORT).show()
            val dataBundle = Bundle()
            dataBundle.putString("content_id", contentDetails.id)
            dataBundle.putString("content_type", contentDetails.type)
            dataBundle.putString("content_name", contentDetails.name)
            dataBundle.putString("content_title", contentDetails.chapterName)
            dataBundle.putInt("content_st_time", 0)
            dataBundle.putString("event_name", "Test")
            dataBundle.putString("content_teacher_name", contentDetails.teacherName)

            map["Start_Time"] = contentDetails.eventScheduledStartTime
            map["No_Questions"] = contentDetails.totalQuestions?.toString()
            map["Duration"] = contentDetails.durationInSec?.toString()
            // Test_Type here holds the content type string, whereas open stores
            // contentDetails.testType under the same key.
            map["Test_Type"] = contentDetails.type
            map["Test_ID"] = contentDetails.id
            map["Test_Name"] = contentDetails.name
            map["Test_Status"] = contentDetails.eventStatus

            // Completed tests open the report screen and all others the detail screen. The same
            // Test_Click event is sent either way, before the launch.
            if (contentDetails.eventStatus == "completed") {
                dataBundle.putSerializable("screen_type", ScreenType.TEST_REPORT_SCREEN)
                CTAnalytics.getInstance().trackEvents("Test_Click", notNullMap(map))
            } else {
                dataBundle.putSerializable("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                CTAnalytics.getInstance().trackEvents("Test_Click", notNullMap(map))
            }
            NavigationUtils.launchHelperActvity(dataBundle, context, notNullMap(map))
        }

    }//end of goto detail item
}
