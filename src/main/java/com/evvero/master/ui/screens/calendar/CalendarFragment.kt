/*
 * Shows a scrollable strip of dates and, for the picked day, a list of course calendar events, and
 * routes each event tap to the matching player, test or report screen while sending analytics. The
 * view model pushes data back through LiveData observers set up in onViewCreated and calls this
 * fragment through the navigator methods for loading, empty, expired and zoom states. A date tap
 * stores the day's start and end times and asks for that day's calendar. A test tap starts a chain
 * of requests (test content details, then exam info) whose last reply navigates, using the content
 * id, status and analytics copy kept in fields from the tap. Course id and name are re-read on
 * every resume and user details once per view, so they feed each event's analytics map.
 */
package com.evvero.master.ui.screens.calendar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.ListAdapter
import com.evvero.master.data.bean.CustomDate
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentCalenderBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.courseCalendar.ContentsProgress
import com.caldevio.sdk.model.courseCalendar.EventsItem
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.testContentDetails.TestContentDetails

import java.util.Date
import java.util.HashMap

/**
 * Besides being a fragment, it takes view-model callbacks as CalendarNavigator and row taps from
 * both the date and event adapters as AdapterListener.
 */
class CalendarFragment : BaseFragment<FragmentCalenderBinding?, CalendarViewModel?>(),
    CalendarNavigator, AdapterListener {
    /**
     * Created again on each read of viewModels; the provider still hands back the view model
     * already held for this fragment.
     */
    private var factory: ViewModelProviderFactory? = null
    /**
     * Set in onPause and handed once to dateList when the view is rebuilt, then cleared, so only
     * the first load after a pause sees true.
     */
    private var onPaused = false
    /**
     * Assigned only inside the viewModels getter; onViewCreated and refreshData use it directly,
     * so getViewModel must have run before either.
     */
    private lateinit var mCalendarViewModel: CalendarViewModel
    /**
     * Replaced by a new adapter each time a non-empty calendar arrives; stays null until the first
     * one, so the empty-state calls on it do nothing before then.
     */
    private var mListAdapter: ListAdapter? = null
    /**
     * Start and end of the shown day as strings, filled from the view model's LiveData or from a
     * date tap, and reused by refreshData.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Test progress status from the last test content reply; built by string concatenation, so a
     * missing status becomes the text "null", which the exam info observer treats like any other
     * non-completed state.
     */
    private var eventStatus = ""
    /**
     * Analytics properties for the current event tap; rebuilt on each tap and also passed to
     * navigation helpers.
     */
    private val map = HashMap<String, Any>()
    /**
     * Snapshot of map taken at the last test tap, read only when the exam info reply arrives, so
     * later taps on other events do not change it.
     */
    private var testMap = HashMap<String, Any>()
    /**
     * Empty until the SDK preferences are read in onViewCreated; empty values are left out of the
     * analytics map.
     */
    private var userId = ""
    private var userEmail = ""
    private var userPhone = ""
    private var deviceType = ""
    /**
     * Read from stored preferences on each resume, so the analytics reflect a course switch made
     * elsewhere.
     */
    private var courseId = ""
    private var courseName = ""

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_calender
    }

    /**
     * Each read asks the provider for the view model scoped to this fragment, stores it in
     * mCalendarViewModel and registers this fragment as its navigator again.
     */
    val viewModels: CalendarViewModel
        get() {
            factory = ViewModelProviderFactory()
            mCalendarViewModel = ViewModelProviders.of(this, factory)
                    .get(CalendarViewModel::class.java)
            mCalendarViewModel!!.setNavigator(this)
            return mCalendarViewModel
        }

    override fun getViewModel(): CalendarViewModel? {
        return viewModels
    }

    /**
     * Order matters here: paging is reset and the date data seeded before the date adapter is
     * built, observers are attached before dateList triggers loading, and the user details are
     * read last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start from page 0 with more pages available, so a rebuilt view does not continue the
        // paging of an earlier one.
        mCalendarViewModel!!.setPageCount(0)
        mCalendarViewModel!!.setPageAvailable(true)
        mCalendarViewModel!!.seeding(activity)
        val dateAdapter = mCalendarViewModel!!.provideDateAdapter(activity)
        if (mCalendarViewModel!!.dateListLiveData != null) {
            // Fills the date strip when the date list changes; a null or empty list keeps the
            // current items.
            mCalendarViewModel!!.dateListLiveData!!.observe(viewLifecycleOwner, object : Observer<ArrayList<CustomDate>?> {
                override fun onChanged(customDates: ArrayList<CustomDate>?) {
                    if (customDates == null || customDates.size == 0) {
                        return
                    }
                    // The adapter is cleared first so the new dates replace rather than extend the
                    // old ones.
                    dateAdapter?.clearItems()
                    dateAdapter?.addItems(customDates)
                    val position = dateAdapter?.currentPosition
                    if (position != null) {
                        // Scrolls two rows before the selected date so it is not pinned to the
                        // left edge; for example a current position of 5 scrolls to row 3.
                        requireView().findViewById<RecyclerView>(R.id.rvDate).scrollToPosition(position - 2)
                    }
                }
            })
        }
        dateAdapter?.setListener(this)
        if (mCalendarViewModel!!.startTimeLiveData != null) {
            // Keeps the start time in a field so a later dateList call or refreshData can reuse
            // it.
            mCalendarViewModel!!.startTimeLiveData!!.observe(this, object : Observer<String?> {
                override fun onChanged(startTime: String?) {
                    mStartTime = startTime
                }
            })
        }
        if (mCalendarViewModel!!.endTimeLiveData != null) {
            mCalendarViewModel!!.endTimeLiveData!!.observe(this, object : Observer<String?> {
                override fun onChanged(endTime: String?) {
                    mEndTime = endTime
                }
            })
        }
        requireView().findViewById<RecyclerView>(R.id.rvDate).setAdapter(dateAdapter)
        // onPaused is read here before being cleared on the next line, so the view model can tell
        // a return from pause from a fresh open.
        mCalendarViewModel!!.dateList(onPaused, mStartTime, mEndTime)
        onPaused = false
        mListAdapter?.setListener(this)
        val helloMsg = requireView().findViewById<AppCompatTextView>(R.id.tvTitle)
        if (helloMsg != null) {
            // CommonUtils builds the name shown in the greeting from the activity.
            helloMsg.text = "Hey " + CommonUtils.getTitleText(requireActivity()) + ", here's your schedule!"
        }
        if (mCalendarViewModel!!.courseCalendarLiveData != null) {
            // Switches between the event list and the no-content panel each time a calendar reply
            // arrives.
            mCalendarViewModel!!.courseCalendarLiveData!!.observe(viewLifecycleOwner, object : Observer<GetCourseCalendar?> {
                override fun onChanged(getCourseCalendar: GetCourseCalendar?) {
                    if (getCourseCalendar != null) {
                        // Stays null when the reply has no response, which falls through to the
                        // no-content panel.
                        var itemList: List<EventsItem?>? = null
                        if (getCourseCalendar.response != null) {
                            itemList = getCourseCalendar.response.events
                            // Progress is stored even when the event list is empty, so it always
                            // matches the last reply.
                            eventContentProgressList = getCourseCalendar.response.contentProgress
                        }
                        AppLog.e("itemList", "+++++++" + itemList?.size)
                        if (itemList != null && itemList.size > 0) {
                            AppLog.e("itemList", "+++++++" + itemList.size)
                            // A fresh adapter is set on every non-empty reply, so the list shows
                            // exactly the events of that reply.
                            mListAdapter = ListAdapter(activity, itemList as List<EventsItem>)
                            mListAdapter!!.setListener(this@CalendarFragment)
                            requireView().findViewById<RecyclerView>(R.id.rvList).setAdapter(mListAdapter)
                            mListAdapter!!.notifyDataSetChanged()
                            requireView().findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
                            // All other panels are hidden so an earlier empty, error or expired
                            // state does not stay on top of the list.
                            requireView().findViewById<RelativeLayout>(R.id.noDataLayout).visibility = View.GONE
                            requireView().findViewById<View>(R.id.noContentLayout).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility = View.GONE
                            requireView().findViewById<View>(R.id.expiredLayout).visibility = View.GONE
                        } else {
                            // Both a reply without events and a null reply empty the list and show
                            // the no-content panel.
                            mListAdapter?.clearItems()
                            mListAdapter?.showEmptyState()
                            showNoContentUI()
                        }
                    } else {
                        mListAdapter?.clearItems()
                        mListAdapter?.showEmptyState()
                        showNoContentUI()
                    }
                }
            })
        }
        if (mCalendarViewModel!!.contentTestDetails != null) {
            mCalendarViewModel!!.contentTestDetails!!.observe(viewLifecycleOwner, object : Observer<TestContentDetails?> {
                // Second step of a test tap: records the user's progress status and, only when the
                // test content carries a provider id, asks for exam info with it; without a
                // provider id the chain stops here and nothing opens.
                override fun onChanged(testContentDetails: TestContentDetails?) {
                    val response = testContentDetails?.response
                    val testContent = if (testContentDetails != null && response != null) response.testContent else null
                    eventStatus = "" + testContentDetails?.response?.userProgress?.status
                    if (testContent != null) {
                        val id = testContent.providerId
                        id?.let { mCalendarViewModel!!.getExamInfo(activity, id) }
                    }
                }
            })
        }
        requireView().findViewById<RecyclerView>(R.id.rvList).setOnClickListener(View.OnClickListener { Toast.makeText(activity, "OnclcikListener", Toast.LENGTH_SHORT).show() })
        // Last step of the test flow. It reads contentID from the click at 461, eventStatus from
        // 164, and the analytics map saved at the last test click. Those must be set before
        // exam info is requested.
        if (mCalendarViewModel!!.examInfo != null) {
            mCalendarViewModel!!.examInfo!!.observe(viewLifecycleOwner, object : Observer<ExamInfo?> {
                // Both outcomes send the same Test_Click event with the saved snapshot; only the
                // target screen differs.
                override fun onChanged(examInfo: ExamInfo?) {
                    val bundle = Bundle()
                    bundle.putString("content_id", contentID)
                    bundle.putString("exam_id", "" + examInfo!!.id)
                    bundle.putString("content_name", examInfo.name)
                    bundle.putString("event_name", "Test")
                    when (eventStatus) {
                        "completed" -> {
                            bundle.putSerializable("screen_type", ScreenType.TEST_REPORT_SCREEN)
                            CTAnalytics.getInstance().trackEvents("Test_Click", testMap)
                        }
                        else -> {
                            bundle.putSerializable("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                            CTAnalytics.getInstance().trackEvents("Test_Click", testMap)
                        }
                    }
                    activity?.let {
                        // Skipped when the fragment is no longer attached to an activity.
                        NavigationUtils.launchHelperActvity(bundle, it, testMap)
                    }
                }
            })
        }

        // The SDK instance or its preference manager may be null; in that case, or if reading
        // throws, the user fields keep their empty values.
        try {
            CaldeVioSDK.getInstance()?.preferenceManager?.let {
                userId = it.userId
                userEmail = it.email
                userPhone = it.phoneNumber
                deviceType = UiUtils.getClientType()
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Date rows and event rows arrive through this same callback and are told apart by item type;
     * other item types are ignored.
     */
    override fun onItemClick(position: Int, item: Any?) {
        Log.e("TAG", "onItemClick  $onPaused")
        if (item is CustomDate) {
            // A new day starts its paging again from page 0.
            mCalendarViewModel!!.setPageAvailable(true)
            mCalendarViewModel!!.setPageCount(0)
            val date = item
            // Kept as strings for refreshData; the same values are sent to getCourseCalendar as
            // text.
            mStartTime = "" + date.startTime
            mEndTime = "" + date.endTime
            mCalendarViewModel!!.getCourseCalendar(date.startTime.toString() + "", date.endTime.toString() + "")
        } else if (item is EventsItem) {
            // One map is reused for every event click and cleared first, so keys from an earlier
            // item never carry over. The same map goes to navigation; the asynchronous test and
            // zoom lookups get their own copy, so a later click cannot change what they send.
            map.clear()
            // Each user and course value is added only when known, so unknown values are absent
            // rather than sent empty.
            if ("" != userId) {
                map["User_ID"] = userId
            }
            if ("" != userEmail) {
                map["User_Email"] = userEmail
            }
            if ("" != userPhone) {
                map["User_Phone"] = userPhone
            }
            if ("" != deviceType) {
                map["Device_Type"] = deviceType
            }
            if ("" != courseId) {
                map["Course_ID"] = "" + courseId
            }
            if ("" != courseName) {
                map["Course_Name"] = "" + courseName
                map["Stream_Name"] = "" + courseName
            }
            map["Source_Section"] = "Calendar"
            // The click time is sent as the Date's default text form, not as a number.
            val currentDate = Date(System.currentTimeMillis())
            map["Click_Time"] = "" + currentDate
            // Lecture types match in any letter case, while the status checks below are exact, so
            // a status in another case goes on to open the player.
            if (item.eventType.equals("lecture", ignoreCase = true)) {
                if (item.status != null && item.status.equals("not-started")) {
                    Toast.makeText(activity, "Session not started", Toast.LENGTH_SHORT).show()
                } else if (item.status != null && item.status.equals("cancelled")) {
                    Toast.makeText(activity, "Session has been Cancelled", Toast.LENGTH_SHORT).show()
                } else {
                    // Any status other than "not-started" or "cancelled", including a missing one,
                    // opens the digital board player.
                    val bundle = Bundle()
                    bundle.putString("content_id", "" + item.content?.contentId)
                    bundle.putString("content_type", "" + item.eventType)
                    bundle.putString("event_name", "Lecture")
                    bundle.putParcelable("input_object", item)
                    var teacherName = ""
                    if (item.content != null) {
                        if (item.content.teacher != null && item.content.teacher.name != null) {
                            teacherName = "" + item.content.teacher.name
                        }
                        // Kept as Any so a non-text id is stored in the map unchanged; only a
                        // blank or "null" text value is skipped.
                        var chapterId: Any = ""
                        if (item.content.chapterId != null) {
                            chapterId = item.content.chapterId
                        }
                        var chapterName = ""
                        if (item.content.chapterName != null) {
                            chapterName = "" + item.content.chapterName
                        }
                        var subjectID = ""
                        if (item.content.subjectId != null) {
                            subjectID = "" + item.content.subjectId
                        }
                        var teacherId: Any = ""
                        if (item.content.teacher != null && item.content.teacher.id != null) {
                            teacherId = item.content.teacher.id
                        }
                        // Values built by string concatenation become "null" when the source is
                        // null, so both "" and "null" are filtered.
                        if ("" != teacherName && "null" != teacherName) {
                            map["Teacher_Name"] = teacherName
                        }
                        if ("" != chapterId && "null" != chapterId) {
                            map["Chapter_ID"] = chapterId
                        }
                        if ("" != chapterName && "null" != chapterName) {
                            map["Chapter_Name"] = chapterName
                        }
                        if ("" != subjectID && "null" != subjectID) {
                            map["Subjects_ID"] = subjectID
                        }
                        if ("" != teacherId && "null" != teacherId) {
                            map["Teacher_ID"] = teacherId
                        }
                    }
                    if ("" != item.status && "null" != item.status) {
                        map["Lecture_Status"] = "" + item.status
                    }
                    // Only a zero end time is left out; for example 0 is skipped, while a missing
                    // time is stored as the text "null".
                    if (item.scheduledEndTime == null || 0L != item.scheduledEndTime.toLong()) {
                        map["Scheduled_End_Time"] = "" + item.scheduledEndTime
                    }
                    if (item.scheduledStartTime == null || 0L != item.scheduledStartTime.toLong()) {
                        map["Scheduled_Start_Time"] = "" + item.scheduledStartTime
                    }
                    map["Lecture_ID"] = "" + item.content?.contentId
                    map["Lecture_Name"] = "" + item.name
                    val subjectName = item.subject?.name
                    if ("" != subjectName && "null" != subjectName) {
                        map["Subject_Name"] = "" + subjectName
                    }
                    // The event is tracked before navigation, and the player receives the same map
                    // instance.
                    CTAnalytics.getInstance().trackEvents("Lecture_Click", map)
                    NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)
                }
            } else if (item.eventType.equals("interactive-session", ignoreCase = true)) {
                // Interactive sessions collect the shared fields first, then pick a route by
                // provider and status.
                var id: Any = ""
                var name = ""
                var teacherName = ""
                var chapterId: Any = ""
                var chapterName = ""
                var subjectID = ""
                var teacherId: Any = ""
                var provider: String? = null
                if (item.content != null) {
                    provider = item.content.provider
                    if (item.content.contentId != null) {
                        id = item.content.contentId
                    }
                }
                // Without content the id stays empty and Session_ID is sent as an empty string.
                map["Session_ID"] = "" + id
                if (item.name != null) {
                    name = item.name
                }
                map["Session_Name"] = name
                if (item.scheduledStartTime != null) {
                    val startTime = item.scheduledStartTime
                    map["Scheduled_Start_Time"] = "" + startTime
                }
                if (item.content != null && item.content.teacher != null && item.content.teacher.name != null) {
                    teacherName = item.content.teacher.name
                }
                if (item.content != null && item.content.chapterId != null) {
                    chapterId = item.content.chapterId
                }
                if (item.content != null && item.content.chapterName != null) {
                    chapterName = item.content.chapterName
                }
                if (item.content != null && item.content.subjectId != null) {
                    subjectID = "" + item.content.subjectId
                }
                if (item.content != null && item.content.teacher != null && item.content.teacher.id != null) {
                    teacherId = item.content.teacher.id
                }
                if ("" != teacherName && "null" != teacherName) {
                    map["Teacher_Name"] = teacherName
                }
                if ("" != chapterId && "null" != chapterId) {
                    map["Chapter_ID"] = chapterId
                }
                if ("" != chapterName && "null" != chapterName) {
                    map["Chapter_Name"] = chapterName
                }
                if ("" != subjectID && "null" != subjectID) {
                    map["Subjects_ID"] = subjectID
                }
                if ("" != teacherId && "null" != teacherId) {
                    map["Teacher_ID"] = teacherId
                }
                if ("" != item.status && "null" != item.status) {
                    map["Status"] = "" + item.status
                }
                if (item.scheduledEndTime == null || 0L != item.scheduledEndTime.toLong()) {
                    map["Scheduled_End_Time"] = "" + item.scheduledEndTime
                }
                val subjectName = item.subject?.name
                if ("" != subjectName && "null" != subjectName) {
                    map["Subject_Name"] = "" + subjectName
                }
                // A zoom provider wins over every status check, so even a cancelled zoom session
                // goes to the zoom lookup.
                if (provider != null && "" != provider && provider.equals("zoom", ignoreCase = true)) {
                    map["Session_Name"] = name
                    if (item.scheduledStartTime != null) {
                        val startTime = item.scheduledStartTime
                        map["Scheduled_Start_Time"] = "" + startTime
                    }
                    if ("" != teacherName && "null" != teacherName) {
                        map["Teacher_Name"] = teacherName
                    }
                    if ("" != chapterId && "null" != chapterId) {
                        map["Chapter_ID"] = chapterId
                    }
                    if ("" != chapterName && "null" != chapterName) {
                        map["Chapter_Name"] = chapterName
                    }
                    if ("" != subjectID && "null" != subjectID) {
                        map["Subjects_ID"] = subjectID
                    }
                    if ("" != teacherId && "null" != teacherId) {
                        map["Teacher_ID"] = teacherId
                    }
                    if ("" != item.status && "null" != item.status) {
                        map["Status"] = "" + item.status
                    }
                    map["Interactive_Type"] = "zoom"
                    // Marks the session as recorded only when its status is exactly "completed".
                    map["Is_Recorded"] = item.status != null && item.status.equals("completed")
                    if (item.scheduledEndTime == null || 0L != item.scheduledEndTime.toLong()) {
                        map["Scheduled_End_Time"] = "" + item.scheduledEndTime
                    }
                    var provId = ""
                    if (item.content != null && item.content.providerId != null) {
                        provId = "" + item.content.providerId
                    }
                    // The view model gets its own copy of the map and the item; no click event is
                    // tracked here, and the early return skips the status toasts below.
                    mCalendarViewModel!!.getZoomDetails(id.toString() + "", provId, activity, item, HashMap(map))
                    return
                } else if (item.status != null && item.status.equals("started")) {
                    val bundle = Bundle()
                    map["Interactive_Type"] = "white board"
                    map["Is_Recorded"] = false
                    bundle.putString("content_type", "" + item.eventType)
                    bundle.putString("event_name", "Interactive")
                    bundle.putParcelable("input_object", item)
                    if ("" != item.name && "null" != item.name) {
                        map["Session_Name"] = "" + item.name
                    }
                    map["Session_ID"] = "" + id
                    bundle.putString("content_id", "" + id)
                    bundle.putString("content_title", name)
                    if (item.scheduledStartTime != null) {
                        val startTime = item.scheduledStartTime
                        // Passed as a long so the player gets the raw start time rather than text.
                        bundle.putLong("content_st_time_long", startTime.toLong())
                        map["Scheduled_Start_Time"] = "" + startTime
                    }
                    if ("" != teacherName && "null" != teacherName) {
                        map["Teacher_Name"] = teacherName
                        bundle.putString("content_teacher_name", "" + teacherName)
                    }
                    if ("" != chapterId && "null" != chapterId) {
                        map["Chapter_ID"] = chapterId
                    }
                    if ("" != chapterName && "null" != chapterName) {
                        map["Chapter_Name"] = chapterName
                        bundle.putString("content_name", "" + chapterName)
                    }
                    // Put even when null, since the bundle accepts a null string value.
                    bundle.putString("content_subject_data", item.subject?.name)
                    if ("" != subjectID && "null" != subjectID) {
                        map["Subjects_ID"] = subjectID
                    }
                    if ("" != teacherId && "null" != teacherId) {
                        map["Teacher_ID"] = teacherId
                    }
                    if ("" != item.status && "null" != item.status) {
                        map["Status"] = "" + item.status
                    }
                    if (item.scheduledEndTime == null || 0L != item.scheduledEndTime.toLong()) {
                        map["Scheduled_End_Time"] = "" + item.scheduledEndTime
                    }
                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                    NavigationUtils.openWhiteBoardPlayerActivity(bundle, activity, map)
                } else if (item.status != null && item.status.equals("not-started")) {
                    Toast.makeText(activity, "Session not started", Toast.LENGTH_SHORT).show()
                } else if (item.status != null && item.status.equals("cancelled")) {
                    Toast.makeText(activity, "Session has been Cancelled", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Session Ended", Toast.LENGTH_SHORT).show()
                }
            } else if (item.eventType.equals("test", ignoreCase = false)) {
                // Stored in a field because the exam info observer needs it after the asynchronous
                // replies arrive.
                contentID = "" + item.content?.contentId
                if (item.scheduledStartTime == null || 0L != item.scheduledStartTime.toLong()) {
                    map["Start_Time"] = "" + item.scheduledStartTime
                }
                // A zero question count is left out; a missing count is stored as the text "null".
                if (item.content?.totalQuestions == null || item.content?.totalQuestions != 0) {
                    map["No_Questions"] = "" + item.content?.totalQuestions
                }
                if (item.content?.durationInSec == null || item.content?.durationInSec != 0) {
                    map["Duration"] = "" + item.content?.durationInSec
                }
                if ("" != item.content?.testType) {
                    map["Test_Type"] = "" + item.content?.testType
                }
                map["Test_ID"] = "" + contentID
                if ("" != item.content?.name) {
                    map["Test_Name"] = "" + item.content?.name
                }
                if ("" != item.status) {
                    map["Test_Status"] = "" + item.status
                }
                if ("" != item.subject?.name) {
                    map["Subject_Name"] = "" + item.subject?.name
                }
                // A copy is kept because map is cleared and rebuilt on the next tap, before the
                // exam info reply may arrive.
                testMap = HashMap(map)
                mCalendarViewModel!!.getTestContentDetails(activity, contentID ?: "")
            } else if (item.eventType.equals("test", ignoreCase = true) && item.status.equals("completed", ignoreCase = true)) {
                val intent = HelperActivity.newIntent(context)
                intent.putExtra("screen_type", ScreenType.TEST_REPORT_SCREEN)
                intent.putExtra("content_id", "" + item.content?.contentId)
                intent.putExtra("exam_id", "" + item.id)
                intent.putExtra("event_name", "Test")
                if (item.scheduledStartTime == null || 0L != item.scheduledStartTime.toLong()) {
                    map["Start_Time"] = "" + item.scheduledStartTime
                }
                if (item.content?.totalQuestions == null || item.content?.totalQuestions != 0) {
                    map["No_Questions"] = "" + item.content?.totalQuestions
                }
                if (item.content?.durationInSec == null || item.content?.durationInSec != 0) {
                    map["Duration"] = "" + item.content?.durationInSec
                }
                if ("" != item.content?.testType) {
                    map["Test_Type"] = "" + item.content?.testType
                }
                map["Test_ID"] = "" + item.id
                if ("" != item.content?.name) {
                    map["Test_Name"] = "" + item.content?.name
                }
                if ("" != item.status) {
                    map["Test_Status"] = "" + item.status
                }
                if ("" != item.subject?.name) {
                    map["Subject_Name"] = "" + item.subject?.name
                }
                // Unlike the lecture path, the screen is started before the event is tracked.
                startActivity(intent)
                CTAnalytics.getInstance().trackEvents("Test_ViewAnalysis_Click", map)
            } else if (item.eventType.equals("test", ignoreCase = true)) {
                val intent = HelperActivity.newIntent(context)
                intent.putExtra("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                intent.putExtra("content_id", "" + item.content?.contentId)
                intent.putExtra("exam_id", "" + item.id)
                intent.putExtra("event_name", "Test")
                if (item.scheduledStartTime == null || 0L != item.scheduledStartTime.toLong()) {
                    map["Start_Time"] = "" + item.scheduledStartTime
                }
                if (item.content?.totalQuestions == null || item.content?.totalQuestions != 0) {
                    map["No_Questions"] = "" + item.content?.totalQuestions
                }
                if (item.content?.durationInSec == null || item.content?.durationInSec != 0) {
                    map["Duration"] = "" + item.content?.durationInSec
                }
                if ("" != item.content?.testType) {
                    map["Test_Type"] = "" + item.content?.testType
                }
                map["Test_ID"] = "" + item.id
                if ("" != item.content?.name) {
                    map["Test_Name"] = "" + item.content?.name
                }
                if ("" != item.status) {
                    map["Test_Status"] = "" + item.status
                }
                if ("" != item.subject?.name) {
                    map["Subject_Name"] = "" + item.subject?.name
                }
                startActivity(intent)
                CTAnalytics.getInstance().trackEvents("Tests_View", map)
            }
        }
    }

    /**
     * The single-argument click and retry callbacks are required by AdapterListener but have no
     * effect here.
     */
    override fun onItemClick(item: Any?) {}
    override fun onRetryClick() {}
    override fun showLoading(showLoading: Boolean) {
        // Does nothing when the layout has no progressBar, or once the view is gone (a reply after the fragment
        // was replaced, as when a course switch opens the calendar twice).
        if (view?.findViewById<ProgressBar>(R.id.progressBar) != null) {
            // The progress bar is looked up again after the null check above, since requireView
            // would throw once the view is gone.
            if (showLoading) {
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }

    override fun isShowingLoader(): Boolean {
        return isShowingLoading
    }

    /**
     * Shows the expired panel inside the error container and hides the other error and no-content
     * panels.
     */
    override fun showCoursesExpiredUI() {
        AppLog.e("Calemder", "Show expire ui")
        requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.expiredLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.noContentLayout).visibility = View.GONE
        val prefs = activity?.let { PreferencesUtils.getInstance(it) }
        if (prefs != null) {
            // With courses on offer, renew and subscribe are both shown; otherwise only subscribe,
            // and the "or" between them is hidden.
            if (prefs.getBooleanPreference("server_courses_available")) {
                requireView().findViewById<AppCompatButton>(R.id.renewButton).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.orTV).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.subscribeTV).visibility = View.VISIBLE
            } else {
                requireView().findViewById<AppCompatButton>(R.id.renewButton).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.orTV).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.subscribeTV).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called on every empty reply; setting the click listeners again replaces the earlier ones, so
     * taps never fire twice.
     */
    override fun showNoContentUI() {
        requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.expiredLayout).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.noDataLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.noContentLayout).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.subjectsButton).setOnClickListener {
            // Only works when the host activity is a BottomNavigation; otherwise the tap does
            // nothing.
            if (activity is BottomNavigation) {
                (activity as BottomNavigation?)!!.navigateToTab(1)
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.testsButton).setOnClickListener {
            if (activity is BottomNavigation) {
                (activity as BottomNavigation?)!!.navigateToTab(2)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        Log.e("Calender", "OnResume")
        activity?.let {
            val pref = PreferencesUtils.getInstance(it)
            // Values read here feed every later event tap; a tap before the first resume sends no
            // course details.
            courseId = pref.getStringPreference("package_id")
            courseName = pref.getStringPreference("package_name")
        }
    }

    /**
     * Consumed by the next onViewCreated, so a view rebuilt after a pause reports it to dateList.
     */
    override fun onPause() {
        super.onPause()
        onPaused = true
    }

    /**
     * The link is opened by whichever app handles view intents for the URL.
     */
    override fun openZoom(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                // Reached when both attempts throw, for example when no installed app can handle
                // the link, so the user sees a message instead of a crash.
                Toast.makeText(activity, "Unable to open the session link", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Set by each exact "test" tap and read by the exam info observer; it holds the last tapped
     * test even if several taps happen before the reply.
     */
    private var contentID: String? = null

    /**
     * The user's progress on the contents of the last loaded calendar; the event sheet reads it
     * to tell finished tests apart.
     */
    var eventContentProgressList: List<ContentsProgress?>? = null

    /**
     * Loads the calendar of the chosen day again, as after a reschedule or a feedback.
     */
    fun refreshData() {
        // Does nothing until a day has been picked or the view model has sent both times.
        val start = mStartTime ?: return
        val end = mEndTime ?: return
        // Resets paging so the reload starts from the first page of that day.
        mCalendarViewModel.setPageCount(0)
        mCalendarViewModel.getCourseCalendar(start, end)
    }

    companion object {
        /**
         * The simple class name, used as a tag when this fragment is added or looked up.
         */
        private val TAG = CalendarFragment::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }

        /**
         * Takes no arguments; the fragment reads everything it needs from the view model and
         * stored preferences.
         */
        fun newInstance(): CalendarFragment {
            return CalendarFragment()
        }
    }
}
