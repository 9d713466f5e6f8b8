/*
 * Builds a strip of dates and loads the course calendar for the selected day, then handles
 * meeting, test and exam lookups through the CaldeVio SDK. seeding must run first, because it
 * stores the course id that getCourseCalendar needs; without it the navigator shows the
 * courses-expired UI instead of fetching. dateList builds 365 past days, then today or a restored
 * range, then 60 future days, and publishes both the list and the active start and end bounds
 * through LiveData. Each SDK callback writes its result to a LiveData holder or calls back through
 * the navigator. The course calendar, meeting and test-content requests toggle the loader around
 * their call.
 */
package com.evvero.master.ui.screens.calendar

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvero.master.data.adapters.DateAdapter
import com.evvero.master.data.adapters.ListAdapter
import com.evvero.master.data.bean.CustomDate
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.Resource
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.courseCalendar.CalenderClassesResponse
import com.caldevio.sdk.model.courseCalendar.EventsItem
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.testContentDetails.TestContentDetails
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails
import com.caldevio.sdk.model.zoomDetails.MeetingInfo
import com.caldevio.sdk.model.zoomDetails.VideoStream

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

class CalendarViewModel : BaseViewModel<CalendarNavigator>() {
    private var pageCount = 0
    private val mStartTimeLiveData = MutableLiveData<String?>()
    private val mEndTimeLiveData = MutableLiveData<String?>()
    private val mDateListLiveData = MutableLiveData<ArrayList<CustomDate>>()
    private val mGetCourseCalendarLiveData = MutableLiveData<GetCourseCalendar>()
    /**
     * Stays empty until seeding finds a stored id; getCourseCalendar treats an empty value as
     * having no course and shows the courses-expired UI instead of fetching.
     */
    private var courseId= ""
    private var isPagingAvailable=true
    /**
     * The comma separates two captions: SimpleDateFormat writes the abbreviated weekday, then the
     * two-digit day of month, e.g. "Mon,05", which getCalculateDates splits into "Mon" and "05".
     */
    private var dateFormatPattern = "E,dd"

    /**
     * These getters expose the private mutable holders as read-only LiveData, so only this class
     * can post new values.
     */
    val dateListLiveData: LiveData<ArrayList<CustomDate>>
        get() {
            return this.mDateListLiveData
        }

    val courseCalendarLiveData: LiveData<GetCourseCalendar>
        get() {
            return this.mGetCourseCalendarLiveData
        }

    val startTimeLiveData: LiveData<String?>
        get() {
            return this.mStartTimeLiveData
        }

    val endTimeLiveData: LiveData<String?>
        get() {
            return this.mEndTimeLiveData
        }

    /**
     * Each call returns a new adapter that starts with an empty list.
     */
    fun provideDateAdapter(activity: FragmentActivity?): DateAdapter {
        return DateAdapter(activity, ArrayList())
    }

    fun provideListAdapter(activity: FragmentActivity?):ListAdapter {
        return ListAdapter(activity, ArrayList())
    }

    /**
     * Copies the stored "course_id" preference into courseId and resets pageCount. It does nothing
     * when the SDK has no preference manager.
     */
    fun seeding(activity: FragmentActivity?){
        val sdk = CaldeVioSDK.getNewInstance(activity)
        val manager = sdk?.preferenceManager
        pageCount=0

        if (manager != null) {
            var status: String? = null
            if (activity != null) {
                Log.e(
                    "value",
                    "**************** : " + PreferencesUtils.getInstance(activity)
                        .getStringPreference("course_id")
                )
                status = PreferencesUtils.getInstance(activity)?.getStringPreference("course_id")
            }
            AppLog.e("SplashScreen", " :  CalenderViewmodel $status")
            // An empty stored id leaves any earlier courseId in place. A null status, when
            // activity is null, gives null != "", so courseId is reset to "".
            if(status != "")
            {
                courseId=status ?: ""
            }

        }
    }

    fun setPageCount(count:Int){
        pageCount=count
    }

    fun setPageAvailable(status:Boolean){
        isPagingAvailable=status
    }

    /**
     * Publishes the date strip and fetches a range. Normally the list holds 365 past days, today,
     * then 60 future days, so it has 426 entries with today at index 365. When restoring, today's
     * entry is left out, so there are 425 entries. This method calls setValue, so it must run on
     * the main thread.
     */
    fun dateList(onPaused:Boolean,mStartTime:String?,mEndTime:String?) {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        var calculateDates: CustomDate?=null
        val timeInMillis = System.currentTimeMillis()
        val date = Date(timeInMillis)
        val dateList: ArrayList<CustomDate> = ArrayList<CustomDate>()
        val dayFormat = SimpleDateFormat(dateFormatPattern)

        // daysFromToday runs from -365 up to -1, one day per pass, so the oldest day comes first.
        var daysFromToday=-365
        for (item in 1..365) {
            val customDate = getCalculateDates(dayFormat,daysFromToday)
            if(customDate!=null)
            dateList.add(customDate)
            daysFromToday++
        }

        // Restores a range saved by the caller instead of using today. A null bound passes the ""
        // checks: the LiveData then gets null and no fetch is made.
        if(onPaused && ""!=mStartTime && ""!=mEndTime){
            mStartTimeLiveData.setValue(mStartTime)
            mEndTimeLiveData.setValue(mEndTime)
            if (mStartTime != null) {
                if (mEndTime != null) {
                    getCourseCalendar(mStartTime,mEndTime)
                }
            }
        }else {
            // Today's entry is the only one built with the flag argument set to true. Its
            // midnight-to-end-of-day bounds become both the published range and the first fetch.
            calculateDates=getCalculateCurrent(calendar, dayFormat, dayOfWeek,date)
            if(calculateDates!=null)   dateList.add(calculateDates)

            mStartTimeLiveData.setValue(calculateDates.startTime.toString())
            mEndTimeLiveData.setValue(calculateDates.endTime.toString())
            getCourseCalendar(calculateDates.startTime.toString(),calculateDates.endTime.toString())
        }

        // Adds offsets 1 to 60 after today. Unlike the past-day loop, which skips a null entry, a
        // null here throws NullPointerException.
        for (item in 1..60) {
            calculateDates = getCalculateDates(dayFormat,item)
            if (calculateDates != null) {
               dateList.add(calculateDates)
            }else throw NullPointerException()
        }
        mDateListLiveData.value = dateList
    }

    /**
     * Builds one strip entry for the day that is `days` away from now. It starts from a fresh
     * Calendar, so each call works on its own object. For example, days = -1 gives yesterday's
     * captions and yesterday's 00:00:00.000 to 23:59:59.999 bounds.
     */
    private fun getCalculateDates(
        simpleDateFormat: SimpleDateFormat,
        days: Int,
    ): CustomDate? {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)

        val timeInMillis = calendar.timeInMillis
        val date = Date(timeInMillis)
        // Indexes 0 and 1 depend on the pattern holding exactly one comma; without one, reading
        // [1] would throw ArrayIndexOutOfBoundsException.
        val customDate_caption = simpleDateFormat.format(date).split(",").toTypedArray()

        // getTime() turns each boundary Date into epoch milliseconds, so the later toString()
        // calls give decimal millisecond strings. The elvis operators return null only if a
        // boundary Date is null.
        val startOfDay = getStartOfDay(date, calendar)?.getTime() ?: return null
        val endOfDay = getEndOfDay(date, calendar)?.getTime() ?: return null
        return CustomDate(customDate_caption[0], customDate_caption[1], false,
            startOfDay, endOfDay)
    }

    /**
     * Builds today's entry from `date` and throws NullPointerException rather than returning null
     * when date or cal is missing. The calendar passed in is moved to today's bounds as a side
     * effect.
     */
    private fun getCalculateCurrent(cal: Calendar?, simpleDateFormat: SimpleDateFormat, days: Int, date:Date?): CustomDate {
        val customDate_caption = simpleDateFormat.format(date ?: throw NullPointerException()).split(",").toTypedArray()
        return if (cal != null) {
            CustomDate(customDate_caption[0], customDate_caption[1],
                true, getStartOfDay(date,cal)?.time ?: throw NullPointerException(),
                getEndOfDay(date,cal)?.time ?: throw NullPointerException())
        } else throw NullPointerException()
    }

    /**
     * Moves the given calendar in place to midnight of the date, in that calendar's time zone. For
     * example, 14:30:10.250 becomes 00:00:00.000 on the same day. Callers sharing the calendar see
     * the change.
     */
    fun getStartOfDay(date: Date?, calendar: Calendar): Date? {
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Sets the last moment of the date. For a GregorianCalendar, getActualMaximum(MILLISECOND) is
     * 999, giving 23:59:59.999, so the range includes both ends.
     */
    fun getEndOfDay(date: Date?, calendar: Calendar): Date? {
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = calendar.getActualMaximum(Calendar.MILLISECOND)
        return calendar.time
    }

    /**
     * Shows the loader before checking courseId. On the empty-id path, only showCoursesExpiredUI
     * is called after that.
     */
    fun getCourseCalendar(startTime:String,endTime:String) {
        getNavigator()?.showLoading(true)
        if(courseId!="")
       {
           val sdk = CaldeVioSDK.getInstance()
        sdk.courseManager.getCourseCalendar(
            courseId,
            startTime,
            endTime,
            0,
            25,
            object : CourseManager.CourseManagerCallback<GetCourseCalendar> {
                override fun onSuccess(data: GetCourseCalendar) {

                    // The data is posted before the loader is hidden. This callback and onFailure
                    // both call setValue, so the SDK must deliver them on the main thread.
                    mGetCourseCalendarLiveData.value = data
                    getNavigator()?.showLoading(false)
                }
                override fun onFailure(failure: ErrorData) {
                    AppLog.e("onFailure", "+++++++++$failure")
                    getNavigator()?.showLoading(false)
                    // Observers get null on failure and must tell it apart from a real response.
                    mGetCourseCalendarLiveData.value = null
                }
            })
       }else getNavigator()?.showCoursesExpiredUI()
    }

    /**
     * Looks up the meeting and stream for a calendar event and picks one outcome: opening the join
     * URL, playing the first recorded stream, or showing a toast. Meeting info takes priority over
     * the stream. For example, an event marked "Completed" whose meeting is "Started" with no
     * stream skips the first three inner branches and opens the join URL if there is one.
     */
    fun getZoomDetails(zoomContentId: String, meetingCode: String, activity: FragmentActivity?, eventItem: EventsItem, map: HashMap<String, Any>) {
        getNavigator()?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.courseManager.getZoomDetails(zoomContentId, meetingCode,
            object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(getZoomDetails: GetZoomDetails) {
                    val meetingInfo:MeetingInfo? = getZoomDetails.response?.meetingInfo
                    val videoStream: VideoStream? = getZoomDetails.response?.videoStream
                    when {
                        meetingInfo != null -> {
                            val status = meetingInfo.status
                            // A meeting without a status is ignored
                            if (!status.isNullOrEmpty()) {
                                // These branches are checked in order, and only the first match
                                // runs. When the status is null or empty, none of them runs, the
                                // top-level stream branch is not tried either, and only the loader
                                // is hidden.
                                when {
                                    // This is the live case: neither the event nor the meeting is
                                    // "Completed", ignoring case. A blank join URL gives "Zoom not
                                    // started" and no navigation.
                                    !eventItem.status.equals("Completed", ignoreCase = true)
                                            && !status.equals("Completed", ignoreCase = true) -> {
                                        if (meetingInfo.joinUrl != null && meetingInfo.joinUrl != "") {
                                            getNavigator()?.openZoom(meetingInfo.joinUrl ?: "")
                                            CTAnalytics.getInstance()
                                                .trackEvents("Interactive_Click", map)
                                        } else {
                                            Toast.makeText(
                                                activity,
                                                "Zoom not started",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    // This is reached only when the event or the meeting is
                                    // "Completed". It plays the first stream's URL in the board
                                    // player, using the meeting's start and end times, or 0 when
                                    // they are absent. An empty stream list or a blank URL gives
                                    // "Session Ended".
                                    videoStream != null -> {
                                        val streamsItem = videoStream.streams?.firstOrNull()
                                        if (streamsItem?.url != null && streamsItem.url != "") {
                                            val bundle = Bundle()
                                            bundle.putString("event_name", "Interactive")
                                            bundle.putBoolean("zoom_video", true)
                                            bundle.putString("content_id", zoomContentId)
                                            bundle.putString(
                                                "content_type",
                                                eventItem.eventType
                                            )
                                            bundle.putString(
                                                "content_name",
                                                eventItem.name
                                            )
                                            bundle.putString(
                                                "content_title",
                                                eventItem.chapter?.title
                                            )
                                            bundle.putLong(
                                                "content_sch_time",
                                                meetingInfo.startTime?.toLong() ?: 0
                                            )
                                            bundle.putBoolean("chat_window_status", false)

                                            bundle.putString(
                                                "content_teacher_name",
                                                if (eventItem.content != null && eventItem.content?.teacher != null) {
                                                    eventItem.content?.teacher?.name
                                                } else null
                                            )
                                            bundle.putBoolean("isbookmarked", false)
                                            bundle.putBoolean("video_live_status", false)
                                            bundle.putString("event_status", eventItem.status)
                                            val st = meetingInfo.startTime
                                                ?.toLong() ?: 0
                                            bundle.putLong("event_st_time", st)
                                            bundle.putLong("content_sch_time",meetingInfo.startTime?.toLong() ?: 0)
                                            bundle.putLong("event_et_time", meetingInfo.endTime?.toLong() ?: 0)
                                            bundle.putString(
                                                "stream_url",
                                                streamsItem.url
                                            )
                                            NavigationUtils.openDigitalBoardPlayerActivity(
                                                bundle,
                                                activity,
                                                map
                                            )
                                            CTAnalytics.getInstance()
                                                .trackEvents("Interactive_Click", map)
                                        } else {
                                            Toast.makeText(
                                                activity,
                                                "Session Ended",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    // Any status other than "Started" or "not-started", ignoring
                                    // case, is treated as over. A completed event reports "No
                                    // Content Available"; otherwise the toast says "Session
                                    // Ended".
                                    !status.equals("Started", ignoreCase = true)
                                            && !status.equals("not-started", ignoreCase = true) -> {
                                        if (eventItem.status.equals("Completed", ignoreCase = true)) {
                                            Toast.makeText(
                                                activity,
                                                "No Content Available",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                activity,
                                                "Session Ended",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    // This is the remaining case: the meeting is "Started" or
                                    // "not-started", but the event or the meeting is "Completed",
                                    // and there is no stream. The join URL is still opened when
                                    // present.
                                    meetingInfo.joinUrl != null && meetingInfo.joinUrl != "" -> {
                                        getNavigator()?.openZoom(meetingInfo.joinUrl ?: "")
                                        CTAnalytics.getInstance()
                                            .trackEvents("Interactive_Click", map)
                                    }
                                    else -> {
                                        Toast.makeText(
                                            activity,
                                            "Zoom not started",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                        // With no meeting info, the same player launch runs from the stream alone.
                        // Every time field is 0 because there are no meeting times to read.
                        videoStream != null -> {
                            val streamsItem = videoStream.streams?.firstOrNull()
                            if (streamsItem?.url != null && streamsItem.url != "") {
                                val bundle = Bundle()
                                bundle.putString("event_name", "Interactive")
                                bundle.putBoolean("zoom_video", true)
                                bundle.putString("content_id", zoomContentId)
                                bundle.putString(
                                    "content_type",
                                    eventItem.eventType
                                )
                                bundle.putString(
                                    "content_name",
                                    eventItem.name
                                )
                                bundle.putString(
                                    "content_title",
                                    eventItem.chapter?.title
                                )
                                bundle.putLong("content_sch_time", 0L)
                                bundle.putBoolean("chat_window_status", false)

                                bundle.putString(
                                    "content_teacher_name",
                                    if (eventItem.content != null && eventItem.content?.teacher != null) {
                                        eventItem.content?.teacher?.name
                                    } else null
                                )
                                bundle.putBoolean("isbookmarked", false)
                                bundle.putBoolean("video_live_status", false)
                                bundle.putString("event_status", eventItem.status)
                                bundle.putLong("event_st_time", 0L)
                                bundle.putLong("content_sch_time", 0L)
                                bundle.putLong("event_et_time", 0L)
                                bundle.putString(
                                    "stream_url",
                                    streamsItem.url
                                )
                                NavigationUtils.openDigitalBoardPlayerActivity(
                                    bundle,
                                    activity,
                                    map
                                )
                                CTAnalytics.getInstance()
                                    .trackEvents("Interactive_Click", map)
                            } else {
                                Toast.makeText(
                                    activity,
                                    "Session Ended",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        else -> {
                            // When neither meeting info nor a stream comes back, the toast says
                            // "Session Ended".
                            Toast.makeText(
                                activity,
                                "Session Ended",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // The loader is hidden after every success outcome, including the ignored
                    // empty-status case.
                    getNavigator()?.showLoading(false)
                }

                override fun onFailure(failure: ErrorData) {
                    // A failed lookup only hides the loader; the user gets no message.
                    getNavigator()?.showLoading(false)
                }
            })
    }

    /**
     * Only a successful getTestContentDetails call writes to this; a failure leaves the previous
     * value.
     */
    val contentTestDetails = MutableLiveData<TestContentDetails>()

    val examInfo = MutableLiveData<ExamInfo>()

    /**
     * Uses getNewInstance(activity), while the course calendar and meeting lookups use
     * getInstance(). The loader is hidden on both outcomes; only a success posts data.
     */
    fun getTestContentDetails(activity: FragmentActivity?, contentID:String) {
        getNavigator()?.showLoading(true)
        val sdk = CaldeVioSDK.getNewInstance(activity)
        sdk.courseManager.getTestContentDetails(contentID,
            object : CourseManager.CourseManagerCallback<TestContentDetails>{
                override fun onSuccess(success: TestContentDetails) {
                    getNavigator()?.showLoading(false)
                    contentTestDetails.value = success }
                override fun onFailure(failure: ErrorData) {
                    getNavigator()?.showLoading(false)
                }})
    }

    /**
     * Shows no loader. The success value may be null and is posted as received. A failure only
     * shows its message in a toast, and examInfo keeps its last value.
     */
    fun getExamInfo(context: Context?,examId: String) {
        val sdk = CaldeVioSDK.getInstance()
        sdk.lmsManager.getMoodleExamInfo(examId,
            object : LmsManager.LmsManagerCallback<ExamInfo>{
            override fun onSuccess(success: ExamInfo?) {
                examInfo.value = success
            }

            override fun onFailure(failure: ErrorData?) {
                Toast.makeText(context, failure!!.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Each schedule response is wrapped as Resource.Success, and each failure message as
     * Resource.Error, so one observer handles both.
     */
    val calendarClassesDetails = MutableLiveData<Resource<CalenderClassesResponse>>()

    /**
     * Asks for the days holding classes between the two bounds (epoch milliseconds), in the
     * device's time zone. The response, or the failure message, is posted to calendarClassesDetails.
     */
    fun getCalendarEventsDetails(activity: FragmentActivity?, startTime: Long, endTime: Long) {
        val sdk = CaldeVioSDK.getNewInstance(activity)
        // Concatenating with "" turns the millisecond bounds into decimal strings, e.g.
        // 1700000000000 becomes "1700000000000". The zone is the device's default ID, such as
        // "Europe/London".
        sdk.courseManager.getCalendarScheduleData("" + startTime, "" + endTime, TimeZone.getDefault().id,
            object : CourseManager.CourseManagerCallback<CalenderClassesResponse> {
                override fun onSuccess(success: CalenderClassesResponse) {
                    calendarClassesDetails.value = Resource.Success(success)
                }

                override fun onFailure(failure: ErrorData) {
                    calendarClassesDetails.value = Resource.Error(failure.message)
                }
            })
    }
}
