/*
 * Loads bookmarked course contents one page at a time through the SDK's course manager and
 * publishes each page, plus a load-more flag, through LiveData for the screen to observe.
 * startSeeding and refreshData reset the paging offset before fetching, and each successful fetch
 * advances that offset so the next getListBookmarkContents call asks for the following page. Other
 * calls fetch test content details, exam info and meeting details on demand. The meeting path
 * chooses between opening a live join URL through the navigator and launching a recorded-stream
 * player. Around course-manager requests, loading state goes to the screen through the optional
 * navigator, which is skipped when null.
 */
package com.evvero.master.ui.screens.bookmark

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.R
import com.evvero.master.data.adapters.TitleSubjectAdapter
import com.evvero.master.data.adapters.TopicAdapter
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.listBookmarkContents.ContentsItem
import com.caldevio.sdk.model.listBookmarkContents.ListBookMarkResponse
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.testContentDetails.TestContentDetails
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails
import com.caldevio.sdk.model.zoomDetails.MeetingInfo
import com.caldevio.sdk.model.zoomDetails.VideoStream

class BookMarkViewModel : BaseViewModel<BookMarkNavigator>() {
    /**
     * Page size sent with each list request; refreshData overwrites it, and the new value stays in
     * force for every later page.
     */
    var PAGE_LIMIT = 10
    /**
     * Each successful fetch replaces the value with only that page, and a reset sets it to null,
     * so observers see one page at a time plus a null after each reset.
     */
    val mListBookmarkContentsLiveData =
        MutableLiveData<ListBookMarkResponse>()
    /**
     * Set only by getTestContentDetails on success.
     */
    val contentTestDetails = MutableLiveData<TestContentDetails>()
    /**
     * Set only by getExamInfo on success.
     */
    val examInfo = MutableLiveData<ExamInfo>()
    val listBookmarkContentsLiveData: LiveData<ListBookMarkResponse>
        get() = mListBookmarkContentsLiveData
    /**
     * Offset of the next page request, where 0 is the first page; the resets set it to 0 and only
     * onSuccess advances it.
     */
    private var count = 0

    /**
     * True after every successful page; after a failure it is false only when the error code is
     * -1.
     */
    private val mLoadMore = MutableLiveData<Boolean>()
    /**
     * Exposed with the mutable type, so callers can also write the flag.
     */
    val loadMoreLiveData: MutableLiveData<Boolean>
        get() = mLoadMore


    /**
     * Handed to analytics and to the player launcher; nothing in this class adds entries to it.
     */
    private val map: HashMap<String, Any> = HashMap()

    /**
     * Swaps whatever is in R.id.frameLayout for the given fragment; commit schedules the
     * transaction rather than running it at once, so the fragment is not yet attached when this
     * returns.
     */
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frameLayout, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Restarts paging at offset 0 with the current PAGE_LIMIT.
     */
    fun startSeeding(bundle: Bundle?, baseActivity: FragmentActivity) {
        count = 0
        if (mListBookmarkContentsLiveData != null) {
            // Clearing first means observers get null before the new first page arrives, rather
            // than stale data from the earlier listing.
            mListBookmarkContentsLiveData.value = null
        }
        getListBookmarkContents(baseActivity)
    }

    /**
     * Same reset as startSeeding, but it also replaces PAGE_LIMIT, which then applies to all
     * following pages as well.
     */
    fun refreshData(arguments: Bundle?, baseActivity: FragmentActivity, PAGE_LIMIT: Int) {
        count = 0
        this.PAGE_LIMIT = PAGE_LIMIT
        if (mListBookmarkContentsLiveData != null) {
            mListBookmarkContentsLiveData.value = null
        }
        getListBookmarkContents(baseActivity)
    }

    /**
     * Requests PAGE_LIMIT items starting at count. A second call made before the first returns
     * reuses the same count and so asks for the same page.
     */
    fun getListBookmarkContents(baseActivity: FragmentActivity) {
        navigator?.showLoading(true)
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getNewInstance(baseActivity)
        val courseManager: CourseManager = caldeVioSDK.courseManager

        courseManager.getListBookmarkContents(
            count,
            PAGE_LIMIT,
            object : CourseManager.CourseManagerCallback<ListBookMarkResponse> {
                override fun onSuccess(`object`: ListBookMarkResponse) {
                    // The page is published before count moves on, so an observer that reacts by
                    // requesting more data already sees the advanced offset only after this
                    // callback finishes.
                    mListBookmarkContentsLiveData.value = `object`
                    // Next page starts at the server's last index, or 10 further on
                    count = `object`?.response?.lastIndex ?: (count + 10)
                    // Example: from count 0, with a null response or a null lastIndex, count
                    // becomes 10 whatever PAGE_LIMIT is.
                    mLoadMore.value = true
                    navigator?.showLoading(false)

                }

                override fun onFailure(errorData: ErrorData) {
                    navigator?.showLoading(false)
                    // A null code is treated as 0, so load-more stays true; for example, code 500
                    // gives true and code -1 gives false.
                    mLoadMore.value = (errorData.code ?: 0) != -1
                }
            })
    }

    /**
     * Fetches details for one test content item. A failure only hides the loader and leaves the
     * previous contentTestDetails value in place.
     */
    fun getTestContentDetails(contentID: String) {
        navigator?.showLoading(true)
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        val courseManager: CourseManager = caldeVioSDK.courseManager
        courseManager.getTestContentDetails(contentID,
            object : CourseManager.CourseManagerCallback<TestContentDetails> {
                override fun onSuccess(`object`: TestContentDetails) {
                    navigator?.showLoading(false)
                    contentTestDetails?.value = `object`
                }

                override fun onFailure(errorData: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * Fetches exam info for examId through the LMS manager. Success posts to examInfo, and failure
     * shows the error message as a short toast on the given context.
     */
    fun getExamInfo(activity: Context?, examId: String) {
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        val lmsManager: LmsManager = caldeVioSDK.lmsManager

        lmsManager.getMoodleExamInfo(examId,
            object : LmsManager.LmsManagerCallback<ExamInfo> {
                override fun onSuccess(success: ExamInfo) {
                    examInfo?.value =success
                }

                override fun onFailure(error: ErrorData) {
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Resolves a bookmarked meeting into a single action: open the live join URL, launch the
     * recorded-stream player, or show a toast.
     */
    fun getZoomDetails(
        contentId: String, meetingCode: String, activity: FragmentActivity, zoomContent: ContentsItem,
    ) {
        navigator?.showLoading(true)
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        val courseManager: CourseManager = caldeVioSDK.courseManager
        courseManager.getZoomDetails(contentId,meetingCode,object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(`object`: GetZoomDetails) {
                    val meetingInfo: MeetingInfo? = `object`.response?.meetingInfo
                    val videoStream: VideoStream? = `object`.response?.videoStream
                    // When meeting info is present, its status decides the path; with an empty or
                    // null status nothing happens except hiding the loader.
                    if (meetingInfo != null) {
                        if (!TextUtils.isEmpty(meetingInfo.status)) {
                            // The match ignores case, so "started" or "NOT-STARTED" also take the
                            // join path, and any other non-empty status falls through to the
                            // recording below.
                            if (meetingInfo.status.equals("Started", true) || meetingInfo.status.equals("not-started", true)) {
                                if (!TextUtils.isEmpty(meetingInfo.joinUrl)) {
                                    // The empty check above already excludes null, so the fallback
                                    // only satisfies the nullable type.
                                    navigator?.openZoom(meetingInfo.joinUrl ?: "")
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
                                } else {
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                // A recording needs the URL of the first stream; a missing list,
                                // an empty list or an empty URL all give the same toast.
                                if (videoStream != null) {
                                    val stringURL = videoStream.streams?.firstOrNull()?.url
                                    if (!stringURL.isNullOrEmpty()) {
                                        // These keys form the player screen's input. Missing
                                        // content fields are stored as null.
                                        val dataBundle = Bundle()
                                        dataBundle.putString("event_name", "Interactive")
                                        dataBundle.putBoolean("zoom_video",true)
                                        dataBundle.putString("content_id",contentId)
                                        dataBundle.putString("content_type",zoomContent?.type)
                                        dataBundle.putString("content_name",zoomContent?.name)
                                        dataBundle.putString("content_title",zoomContent?.chapterName)
                                        // A missing start time is stored as 0. content_sch_time is
                                        // written again further down, and the later write wins.
                                        dataBundle.putLong("content_sch_time",meetingInfo.startTime ?:0)
                                        dataBundle.putBoolean("chat_window_status",false)
                                        dataBundle.putString("content_teacher_name",zoomContent?.teacher?.name)
                                        dataBundle.putBoolean("isbookmarked",false)
                                        dataBundle.putBoolean("video_live_status",false)
                                        dataBundle.putString("event_status",zoomContent?.event?.status)
                                        dataBundle.putLong("event_st_time",meetingInfo.startTime ?:0)
                                        dataBundle.putLong("content_sch_time",meetingInfo.startTime ?:0)
                                        // A missing end time is stored as 0.
                                        dataBundle.putLong("event_et_time",meetingInfo.endTime ?:0)
                                        dataBundle.putString("stream_url",stringURL)
                                        NavigationUtils.openDigitalBoardPlayerActivity(dataBundle,activity,map)
                                        CTAnalytics.getInstance().trackEvents("Interactive_Click", map)

                                    } else {
                                        Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }else{
                        // Without meeting info, the first stream is played directly with all
                        // schedule times set to 0, and unlike the branch above no analytics event
                        // is tracked.
                        if (videoStream != null) {
                            val stringURL = videoStream.streams?.firstOrNull()?.url
                            if (!stringURL.isNullOrEmpty()) {
                                val dataBundle = Bundle()
                                dataBundle.putString("event_name", "Interactive")
                                dataBundle.putBoolean("zoom_video",true)
                                dataBundle.putString("content_id",contentId)
                                dataBundle.putString("content_type",zoomContent?.type)
                                dataBundle.putString("content_name",zoomContent?.name)
                                dataBundle.putString("content_title",zoomContent?.chapterName)
                                dataBundle.putLong("content_sch_time", 0)
                                dataBundle.putBoolean("chat_window_status",false)
                                dataBundle.putString("content_teacher_name",zoomContent?.teacher?.name)
                                dataBundle.putBoolean("isbookmarked",false)
                                dataBundle.putBoolean("video_live_status",false)
                                dataBundle.putString("event_status",zoomContent?.event?.status)
                                dataBundle.putLong("event_st_time", 0)
                                dataBundle.putLong("content_sch_time", 0)
                                dataBundle.putLong("event_et_time", 0)
                                dataBundle.putString("stream_url",stringURL)
                                NavigationUtils.openDigitalBoardPlayerActivity(dataBundle,activity,map)

                            } else {
                                Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Runs after every success branch, including those that only show a toast.
                    navigator?.showLoading(false)

                }

                // Any failure only hides the loader; no toast or error callback is raised here.
                override fun onFailure(errorData: ErrorData) {
                    navigator?.showLoading(false)
                }
            }
        )
    }

    /**
     * Builds a new adapter on every call; the view model keeps no reference to it.
     */
    fun provideTitleSubjectAdapter(activity: FragmentActivity): TitleSubjectAdapter {
        return TitleSubjectAdapter(
            activity
        )
    }

    /**
     * Starts the adapter with an empty list and the BOOK_MARKS view type; a new instance is built
     * on every call.
     */
    fun provideTopicAdapter(activity: FragmentActivity): TopicAdapter {
        return TopicAdapter(
            activity,
            ArrayList(),
            AdapterViewType.BOOK_MARKS
        )
    }
}
