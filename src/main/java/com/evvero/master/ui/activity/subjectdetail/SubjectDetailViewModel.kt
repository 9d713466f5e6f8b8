/*
 * Backs the subject detail screen. startSeeding reads the chapter passed in the launching intent,
 * fills the title and count labels, and requests the first page of that chapter's contents.
 * Content paging keeps its position in chapterId and contentsOffset: both contents requests read
 * them, and each success moves the offset forward. Results reach the screen through
 * chapterContentsLiveData, and loadMoreLiveData tells it whether another page may be asked for.
 * The other requests fetch test details, exam info or meeting details from the SDK, then either
 * publish them to LiveData or act at once by opening a meeting link, starting the player activity
 * or showing a toast. When a navigator is attached, it is told to show loading before each
 * courseManager request and to hide it in both callbacks.
 */
package com.evvero.master.ui.activity.subjectdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvero.master.data.adapters.TitleSubjectAdapter
import com.evvero.master.data.adapters.TopicAdapter
import com.evvero.master.data.bean.ChapterContentsCustom
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.chapterContents.ChapterContents
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.subjectChapters.ChaptersItem
import com.caldevio.sdk.model.testContentDetails.TestContentDetails
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails
import com.caldevio.sdk.model.zoomDetails.MeetingInfo
import com.caldevio.sdk.model.zoomDetails.VideoStream

class SubjectDetailViewModel : BaseViewModel<SubjectDetailNavigator>() {
    /**
     * Start index for the next contents page. startSeeding and getChapterContentsNew reset it to
     * 0, and each successful page moves it forward.
     */
    var contentsOffset : Int = 0
    val title = ObservableField<String>()
    /**
     * Passed as the parameter map to analytics and to the player navigation in getZoomDetails. No
     * code in this class adds entries, so it is always sent empty.
     */
    private val map = HashMap<String, Any?>()
    /**
     * Label texts for the chapter's test, lesson, material and video counts, set only by
     * startSeeding. The wording is singular or plural depending on the count.
     */
    val mTests = MutableLiveData<String>()
    val mSubject = MutableLiveData<String>()
    val mMaterial = MutableLiveData<String>()
    val mVideo = MutableLiveData<String>()
    /**
     * Becomes true after a successful page or after any failure except the server's
     * no-more-contents reply, which makes it false.
     */
    private val mLoadMore: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val mChapterContentsLiveData = MutableLiveData<ChapterContents>()
     /**
      * Read-only view of the page LiveData. Each successful contents request replaces its value
      * with the newest page; pages are not merged.
      */
     val chapterContentsLiveData: LiveData<ChapterContents>
        get() = mChapterContentsLiveData
    val loadMoreLiveData: MutableLiveData<Boolean>
        get() = mLoadMore
    /**
     * Filled from SDK callbacks by getTestContentDetails and getExamInfo. A failed request leaves
     * the previous value in place.
     */
    val contentTestDetails = MutableLiveData<TestContentDetails>()
    val examInfo = MutableLiveData<ExamInfo>()

    /**
     * Set only when the launching intent carries a source_subsection extra. Otherwise it keeps
     * whatever value it already had.
     */
    private val sourceSubsection = MutableLiveData<String>()

    val sourceSubsectionLiveData: MutableLiveData<String> get() = sourceSubsection

    /**
     * Id of the chapter whose contents are paged. It starts at 0 and is replaced from the intent's
     * chapters_item. It is sent as a string, or as null when it is null.
     */
    private var chapterId: Int? = 0

    /**
     * Entry point, fed with the launching intent. Nothing happens if the intent has no extras. The
     * labels and the contents request are skipped unless a ChaptersItem parcelable is found under
     * chapters_item.
     */
    fun startSeeding(mcontext: Context, intent: Intent) {

        contentsOffset = 0
        val extras = intent.extras
        if(extras!=null){

            if (extras.containsKey("source_subsection"))
            {
                val sourceSubsectionValue: String? = intent.getStringExtra("source_subsection")
                sourceSubsection.value = sourceSubsectionValue
            }

            val pos: Int = if (extras.containsKey("item_position")) {
                 extras.getInt("item_position", 0)
            } else 0

            // The safe cast gives null both for a missing extra and for a parcelable of another
            // type. In either case no title, labels or request follow.
            val chaptersItem = intent.getParcelableExtra<Parcelable>("chapters_item") as? ChaptersItem
            if (chaptersItem != null) {
                // chapterId must be set before the request below, which sends it as the chapter id.
                chapterId = chaptersItem.id
                getChapterContents(mcontext)
                val stats = chaptersItem.stats
                // item_position is treated as zero-based and shown one-based. Position 2 with
                // chapter title Algebra becomes "3. Algebra".
                title.set((pos + 1).toString() + ". " + chaptersItem.title)
                if (stats != null) {
                    // Elvis binds tighter than the comparison, so a null count is compared as 0. A
                    // count of 3 gives "3 Materials", 1 gives "1 Material", and 0 or null gives an
                    // empty label.
                    if (stats.documentCount ?: 0 > 1) {
                        mMaterial.value = stats.documentCount.toString() + " Materials"
                    } else if (stats.documentCount ?: 0 == 1) {
                        mMaterial.value = stats.documentCount.toString() + " Material"
                    } else {
                        mMaterial.value = ""
                    }
                    // The singular case is tested first with ==. A null testCount is not equal to
                    // 1 and counts as 0 in the plural test, so it ends with an empty label.
                    if (stats.testCount == 1) {
                        mTests.value = stats.testCount.toString() + " Test"
                    } else if (stats.testCount ?: 0 > 1) {
                        mTests.value = stats.testCount.toString() + " Tests"
                    } else {
                        mTests.value = ""
                    }
                    // Same rule as for tests: 1 gives "1 Video", 4 gives "4 Videos", and null or 0
                    // gives an empty label.
                    if (stats.videoCount == 1) {
                        mVideo.value = stats.videoCount.toString() + " Video"
                    } else if (stats.videoCount ?: 0 > 1) {
                        mVideo.value = stats.videoCount.toString() + " Videos"
                    } else {
                        mVideo.value = ""
                    }
                    // A missing lecture, video or interactive-session count counts as 0. Their sum
                    // is the lesson total, so 3 + 2 + 1 gives "6 Lessons".
                    mSubject.value =
                        ((stats.lectureCount ?: 0) + (stats.videoCount ?: 0) + (stats.interactiveSessionCount ?: 0)).toString() + " Lessons"
                } else {
                    // With no stats object every label shows a zero count. A stats object whose
                    // counts are all 0 instead leaves tests, materials and videos empty, and gives
                    // "0 Lessons".
                    mSubject.value = "0 Lessons"
                    mTests.value = "0 Test"
                    mMaterial.value = "0 Materials"
                    mVideo.value = "0 Videos"
                }
            }

        }

    }

    /**
     * Fetches the page that starts at contentsOffset. Calling it again after a success continues
     * from where the previous page ended.
     */
    fun getChapterContents(mcontext: Context) {
        if (navigator != null) {
            navigator!!.showLoading(true)
        }
        val sdk: CaldeVioSDK? = CaldeVioSDK.getNewInstance(mcontext)
        // Requests a page of 10 items starting at the offset held in contentsOffset.
        sdk!!.courseManager.getChapterContents(chapterId?.toString(),contentsOffset,10,object : CourseManager.CourseManagerCallback<ChapterContents> {
            override fun onSuccess(chapterContents: ChapterContents) {
                mChapterContentsLiveData?.value = chapterContents
                if (navigator != null) {
                    navigator!!.showLoading(false)
                }
                // The next offset is the server's lastIndex, the index after the returned page: a
                // 10-item page starting at 0 gives 10, so the following request starts at 10. A
                // null response advances the offset by 10 instead.
                contentsOffset = (chapterContents.response?.lastIndex ?: (contentsOffset + 10))
                // Any success sets loadMore to true, whatever the page size. Only a failure can
                // turn it off.
                mLoadMore.value = true
            }

            // Worked case: code -1 with message "No chapter contents found" yields false. Any
            // other error, including a null code or null message, yields true, so paging may be
            // tried again.
            override fun onFailure(error: ErrorData) {
                if (navigator != null) {
                    navigator!!.showLoading(false)
                }
                // Paging stops only when the server reports there is nothing more to load
                mLoadMore.value = !((error.code ?: 0) == -1 && (error.message ?: "") == "No chapter contents found")
            }
        })
    }

    /**
     * Same request and callbacks as getChapterContents apart from the reset. After a success
     * contentsOffset points past the first page, for example 10 when lastIndex is 10.
     */
    fun getChapterContentsNew(mcontext: Context) {
        // Resets the offset so this always requests the first page of 10. getChapterContents
        // instead continues from the current contentsOffset.
        contentsOffset = 0
        if (navigator != null) {
            navigator!!.showLoading(true)
        }
        val sdk: CaldeVioSDK? = CaldeVioSDK.getNewInstance(mcontext)
        sdk!!.courseManager.getChapterContents(chapterId?.toString(),contentsOffset,10,object : CourseManager.CourseManagerCallback<ChapterContents> {
            override fun onSuccess(chapterContents: ChapterContents) {
                mChapterContentsLiveData.value = chapterContents
                if (navigator != null) {
                    navigator!!.showLoading(false)
                }
                contentsOffset = (chapterContents.response?.lastIndex ?: (contentsOffset + 10))
                mLoadMore.value = true
            }

            override fun onFailure(error: ErrorData) {
                if (navigator != null) {
                    navigator!!.showLoading(false)
                }
                mLoadMore.value = !((error.code ?: 0) == -1 && (error.message ?: "") == "No chapter contents found")
            }
        })
    }

    /**
     * Builds a new adapter on every call. Nothing is kept in the view model.
     */
    fun provideTitleSubjectAdapter(activity: FragmentActivity): TitleSubjectAdapter? {
        return TitleSubjectAdapter(activity)
    }

    /**
     * The topic adapter starts with an empty list and the SUBJECT_DETAILS view type. The activity
     * argument may be null.
     */
    fun provideTopicAdapter(activity: FragmentActivity?): TopicAdapter? {
        return TopicAdapter(activity, ArrayList(), AdapterViewType.SUBJECT_DETAILS)
    }

    /**
     * A failure only hides loading. contentTestDetails keeps its old value and nothing is reported
     * to the navigator.
     */
    fun getTestContentDetails(contentID: String) {
        if (navigator != null) {
            navigator!!.showLoading(true)
        }
        // The SDK comes from getInstance(), which takes no context, unlike the contents requests.
        // The local val shadows the class name CaldeVioSDK for the rest of this method.
        val CaldeVioSDK = CaldeVioSDK.getInstance()
        CaldeVioSDK.courseManager.getTestContentDetails(contentID,object : CourseManager.CourseManagerCallback<TestContentDetails> {
                override fun onSuccess(data: TestContentDetails) {
                    if (navigator != null) {
                        navigator!!.showLoading(false)
                    }
                    contentTestDetails?.value = data
                }

                override fun onFailure(error: ErrorData) {
                    if (navigator != null) {
                        navigator!!.showLoading(false)
                    }
                }
            })
    }

    /**
     * Does not show or hide the loading indicator. On failure it shows the SDK's error message as
     * a short toast on the given context; on success it publishes the result to examInfo.
     */
    fun getExamInfo(activity: Context?, examId: String) {
        val CaldeVioSDK = CaldeVioSDK.getInstance()
        CaldeVioSDK.lmsManager.getMoodleExamInfo(examId,object : LmsManager.LmsManagerCallback<ExamInfo> {
                override fun onFailure(error: ErrorData) {
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(success: ExamInfo) {
                    examInfo?.value = success
                }
            })
    }

    /**
     * Chooses between the live meeting link and a recorded stream. A status of Started or
     * not-started, in any case, opens joinUrl through the navigator. Any other non-empty status,
     * or no meeting info at all, starts the player activity on the first stream URL. A missing URL
     * leads to a toast instead.
     */
    fun getZoomDetails(contentId: String, meetingCode: String,activity: FragmentActivity?,item: ChapterContentsCustom) {
        if (navigator != null) {
            navigator!!.showLoading(true)
        }
        val CaldeVioSDK = CaldeVioSDK.getInstance()
        CaldeVioSDK.courseManager.getZoomDetails(contentId,meetingCode,object : CourseManager.CourseManagerCallback<GetZoomDetails> {
                override fun onSuccess(zoomDetails: GetZoomDetails) {
                    val meetingInfo: MeetingInfo? = zoomDetails.response?.meetingInfo
                    val videoStream: VideoStream? = zoomDetails.response?.videoStream

                    if (meetingInfo != null) {

                        // A null or empty status skips every branch. Nothing opens and no toast
                        // appears; only loading is hidden at the end.
                        val status = meetingInfo.status
                        if (status != null && status != "") {
                            // For example, "STARTED" matches because case is ignored, so the join
                            // link is used, while "ended" falls through to the recorded stream.
                            if (status.equals("Started", ignoreCase = true) || status.equals(
                                    "not-started",
                                    ignoreCase = true
                                )) {
                                // An empty joinUrl is treated the same as a missing one and gives
                                // the "Zoom not started" toast.
                                if (meetingInfo.joinUrl != null && meetingInfo.joinUrl != "") {
                                    if (navigator != null) {
                                        navigator!!.openZoom(meetingInfo.joinUrl ?: "")
                                    }
                                    // The click event is tracked even when no navigator is
                                    // attached and therefore no link was opened.
                                    CTAnalytics.getInstance().trackEvents("Interactive_Click",map)

                                } else {
                                    Toast.makeText(activity, "Zoom not started", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                // Only the first stream is checked. getOrNull keeps an empty
                                // stream list from throwing and sends it to the toast.
                                if (videoStream != null) {
                                    if (videoStream.streams?.getOrNull(0)?.url != null && videoStream.streams?.getOrNull(0)?.url != "") {

                                        // The player gets the content identity from item and the
                                        // schedule from meetingInfo. A null start or end time is
                                        // stored as 0.
                                        val bundle = Bundle()
                                        bundle.putString("event_name", "Interactive")
                                        bundle.putBoolean("zoom_video", true)
                                        bundle.putString("content_id", contentId)
                                        bundle.putString("content_type", item.contentsItem.type)
                                        bundle.putString("content_name", item.contentsItem.name)
                                        bundle.putString("content_title", item.contentsItem.chapterName)
                                        bundle.putLong("content_sch_time", meetingInfo.startTime ?: 0)
                                        bundle.putBoolean("chat_window_status", false)
                                        bundle.putString("content_teacher_name", item.contentsItem.teacher?.name)
                                        bundle.putBoolean("isbookmarked", false)
                                        bundle.putBoolean("video_live_status", false)
                                        bundle.putString("event_status", item.contentsItem.event?.status)
                                        bundle.putLong("event_st_time", meetingInfo.startTime ?: 0)
                                        bundle.putLong("content_sch_time", meetingInfo.startTime ?: 0)
                                        bundle.putLong("event_et_time", meetingInfo.endTime ?: 0)
                                        // get(0) is reached only after the first stream's URL was
                                        // checked as non-empty, so index 0 exists here.
                                        bundle.putString("stream_url", videoStream.streams?.get(0)?.url)
                                        // Opens the player directly through NavigationUtils rather
                                        // than through the navigator's openNavigation.
                                        NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)

                                        CTAnalytics.getInstance().trackEvents("Interactive_Click",map)
                                    } else {
                                        Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } else {
                        // With no meeting info the recorded stream is used as well, with every
                        // schedule time set to 0. Unlike the branch above, no click event is
                        // tracked.
                        if (videoStream != null) {
                            if (videoStream.streams?.getOrNull(0)?.url != null && videoStream.streams?.getOrNull(0)?.url != "") {

                                val bundle = Bundle()
                                bundle.putString("event_name", "Interactive")
                                bundle.putBoolean("zoom_video", true)
                                bundle.putString("content_id", contentId)
                                bundle.putString("content_type", item.contentsItem.type)
                                bundle.putString("content_name", item.contentsItem.name)
                                bundle.putString("content_title", item.contentsItem.chapterName)
                                bundle.putLong("content_sch_time", 0)
                                bundle.putBoolean("chat_window_status", false)
                                bundle.putString("content_teacher_name", item.contentsItem.teacher?.name)
                                bundle.putBoolean("isbookmarked", false)
                                bundle.putBoolean("video_live_status", false)
                                bundle.putString("event_status", item.contentsItem.event?.status)
                                bundle.putLong("event_st_time", 0)
                                bundle.putLong("content_sch_time", 0)
                                bundle.putLong("event_et_time", 0)
                                bundle.putString("stream_url", videoStream.streams?.get(0)?.url)
                                NavigationUtils.openDigitalBoardPlayerActivity(bundle, activity, map)
                            } else {
                                Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(activity, "Stream not started", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Loading is hidden after every branch of the success path, including the ones
                    // that only showed a toast.
                    if (navigator != null) {
                        navigator!!.showLoading(false)
                    }
                }

                // A failure only hides loading. The user sees no message and nothing opens.
                override fun onFailure(error: ErrorData) {
                    if (navigator != null) {
                        navigator!!.showLoading(false)
                    }
                }
            })
    }

}
