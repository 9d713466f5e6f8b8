/*
 * Shows the user's bookmarked contents in two lists: a title/subject list used as a type filter,
 * and a topic list filled from the view model's LiveData. Scrolling near the end of the topic list
 * asks the view model for the next page. The `loading` flag is shared by the scroll listener,
 * `loadMoreLiveData` and `onPause`, so only one page request is made until the view model re-arms
 * it. Tapping a filter entry filters the topic list. Tapping a test or zoom session builds an
 * analytics map and starts a view model call, and test results return through `contentTestDetails`
 * and then `examInfo` before navigation.
 */
package com.evvero.master.ui.screens.bookmark

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.TitleSubjectAdapter
import com.evvero.master.data.adapters.TopicAdapter
import com.evvero.master.data.bean.ContentType
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentBookMarkBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.listBookmarkContents.ContentsItem
import kotlinx.android.synthetic.main.fragment_book_mark.view.*

class BookMarkFragment : BaseFragment<FragmentBookMarkBinding, BookMarkViewModel>(),
    BookMarkNavigator, AdapterListener {

    // Set to true on every ContentsItem click and never set back to false here, so from then on
    // each onResume reloads the list.
    private var clickedStatus: Boolean = false

    private var mTitleSubjectAdapter: TitleSubjectAdapter? = null

    private var mTopicAdapter: TopicAdapter? = null

    // Written on a ContentType click but not read in this class.
    private var selectedTabPosition: Int = 0

    private lateinit var factory: ViewModelProviderFactory
    // Pagination gate: true means the next page may be requested, false means a request is in
    // flight until loadMoreLiveData or onPause sets it back to true.
    private var loading: Boolean = true
    // Number of rows before the end of the list at which the next page is requested.
    private var visibleThreshold = 4
    private lateinit var bookMarkViewModel: BookMarkViewModel
    // Starts as true so the first list delivery after creation or after a pause clears the adapter
    // before adding rows.
    private var onPaused = true
    // Holds the status string from the last contentTestDetails delivery, or the text "null" when
    // no status came, and decides which screen the examInfo observer opens.
    private var testStatus = ""
    // Empty until a ContentType is tapped, and reapplied after every list delivery so newly added
    // pages keep the current filter.
    private var filterType: String = ""
    private var contentID = ""
    // Scratch event properties for the current click, cleared at the start of each ContentsItem
    // click.
    private var map = HashMap<String, Any>()
    // Snapshot of map for a test click, read later when examInfo arrives.
    private var testMap = HashMap<String, Any>()
    private var userId = ""
    private var userEmail = ""
    private var userPhone = ""
    private var deviceType = ""
    private var courseId = ""
    private var courseName = ""
    // Keeps the last non-null contents list, so a delivery whose contents are null is handled with
    // the previous list.
    private var itemList = ArrayList<ContentsItem>()


    // Builds a fragment-scoped view model through the factory and registers this fragment as its
    // navigator before returning it.
    fun getViewModels(): BookMarkViewModel {
        factory = ViewModelProviderFactory()
        bookMarkViewModel = ViewModelProviders.of(this, factory).get(BookMarkViewModel::class.java)
        bookMarkViewModel.setNavigator(this)
        return bookMarkViewModel
    }
    override fun getViewModel(): BookMarkViewModel = this.getViewModels()

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_book_mark

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the SDK lookup throws, the user fields stay empty strings, and every empty field is
        // left out of the analytics maps.
        try {
            if (CaldeVioSDK.getInstance().preferenceManager != null) {
                userId = CaldeVioSDK.getInstance().preferenceManager.userId
                userEmail = CaldeVioSDK.getInstance().preferenceManager.email
                userPhone = CaldeVioSDK.getInstance().preferenceManager.phoneNumber
                deviceType = UiUtils.getClientType()
            }
        } catch (ignored: Exception) {
        }
        loadFragment()

        // Requests the next page once the list is scrolled close to its end
        requireView().rvBookmarkTopic?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount counts the rows laid out on screen, while itemCount counts every row
                // the adapter holds.
                val visibleItemCount = requireView().rvBookmarkTopic?.childCount ?: 0
                val totalItemCount = requireView().rvBookmarkTopic?.layoutManager?.itemCount ?: 0
                val pastVisibleItems = (requireView().rvBookmarkTopic?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
                if (loading) {
                    // Example: with 20 items and 6 visible, 14 is at most first visible + 4 once
                    // the first visible position reaches 10. The positive check skips lists that
                    // fit entirely on screen.
                    if (totalItemCount - visibleItemCount > 0 && totalItemCount - visibleItemCount <= pastVisibleItems + visibleThreshold) {
                        bookMarkViewModel.getListBookmarkContents(requireActivity())
                        // Closes the gate so further scroll events do not request the same page
                        // again.
                        loading = false
                    }
                }
            }
        })

        bookMarkViewModel.loadMoreLiveData.observe(viewLifecycleOwner, Observer {
            // The view model reopens or keeps closed the pagination gate by posting a Boolean.
            loading = it
        })

    }
    // Must run after view creation because it attaches adapters to views and observes with
    // viewLifecycleOwner.
    private fun loadFragment() {
        bookMarkViewModel.startSeeding(arguments, requireActivity())
        mTitleSubjectAdapter = bookMarkViewModel.provideTitleSubjectAdapter(requireActivity())
        mTopicAdapter = bookMarkViewModel.provideTopicAdapter(requireActivity())

        requireView().rvBookmark.adapter = mTitleSubjectAdapter
        requireView().rvBookmarkTopic.adapter = mTopicAdapter
        mTopicAdapter?.setListener(this)
        mTitleSubjectAdapter?.setListener(this)

        bookMarkViewModel.listBookmarkContentsLiveData?.observe(viewLifecycleOwner, Observer {
            if (it?.response?.contents != null) {
                // Unchecked cast, so it assumes the SDK returns an ArrayList for contents.
                itemList = it.response?.contents as ArrayList<ContentsItem>
            }
            if (itemList.isNotEmpty()) {
                // Rows are appended only when both contents and progress are present, and the
                // adapter is cleared only on the first delivery after a pause, so later pages add
                // to the list.
                if (it?.response?.contents != null) it.response?.progress?.let { progress ->
                    if (onPaused) {
                        onPaused = false
                        mTopicAdapter?.clearItems()
                    }
                    mTopicAdapter?.addItems(itemList, progress, true)
                    mTopicAdapter?.notifyDataSetChanged()
                }
                // Re-filters by the selected type so the appended rows obey the active filter.
                mTopicAdapter?.filter?.filter(filterType)
                mTopicAdapter?.notifyDataSetChanged()
            } else {
                // An empty list, or a first delivery without contents, replaces the rows with the
                // empty state.
                mTopicAdapter?.clearItems()
                mTopicAdapter?.showEmptyState()
            }
        })

        bookMarkViewModel.contentTestDetails?.observe(viewLifecycleOwner, Observer {
            val testContentDetails = it?.response?.testContent
            testStatus = it?.response?.userProgress?.status.toString()
            if (testContentDetails != null && testContentDetails.providerId != null) {
                // Only tests with a providerId continue to exam info, and otherwise the click
                // leads nowhere.
                bookMarkViewModel.getExamInfo(activity, testContentDetails.providerId)
            }

        })

        // This is the last step of getTestContentDetails, then contentTestDetails, then
        // getExamInfo. contentID and testMap, a copy of map, are set in onItemClick before that
        // chain starts.
        bookMarkViewModel.examInfo?.observe(viewLifecycleOwner, Observer { examInfo ->
            val bundle = Bundle()
            bundle.putString("content_id", contentID)
            bundle.putString("exam_id", examInfo.id.toString())
            bundle.putString("content_name", examInfo.name)
            bundle.putString("event_name", "Test")
            // A "completed" test opens its report, and any other status, including "null", opens
            // the test detail screen. Both send the same Test_Click event.
            when (testStatus) {
                "completed" -> {
                    bundle.putSerializable("screen_type", ScreenType.TEST_REPORT_SCREEN)
                    CTAnalytics.getInstance().trackEvents("Test_Click", testMap)

                }
                else -> {
                    bundle.putSerializable("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                    CTAnalytics.getInstance().trackEvents("Test_Click", testMap)

                }
            }
            // If the fragment is detached by then, the event is still tracked but no screen is
            // launched.
            activity?.let { NavigationUtils.launchHelperActvity(bundle, it, testMap) }
        })

    }

    // Course id and name are read here on each resume, so a test or zoom click uses the course
    // chosen most recently.
    override fun onResume() {
        super.onResume()
        activity?.let {
            val preferencesUtils = PreferencesUtils.getInstance(it)
            courseId = preferencesUtils.getStringPreference("package_id")
            courseName = preferencesUtils.getStringPreference("package_name")
        }
        // clickedStatus is set only when a content item is opened. On the way back, the number of
        // items currently in the adapter is passed to refreshData as the page size.
        if (clickedStatus) {
            // Example: after scrolling through 30 loaded rows and opening one, the reload asks for
            // 30 items, so the list keeps its length.
            val content = mTopicAdapter?.itemCount
            mTopicAdapter?.clearItems()
            bookMarkViewModel.listBookmarkContentsLiveData?.removeObservers(this)
            content?.let { bookMarkViewModel.refreshData(arguments, requireActivity(), it) }
        }
    }

    // A ContentType tap only filters the list. A ContentsItem tap is routed by its type: tests and
    // zoom sessions go through the view model, and everything else opens the detail screen
    // directly.
    override fun onItemClick(position: Int, obj: Any?) {
        if (obj is ContentType) {
            selectedTabPosition = position
            filterType = obj.type
            mTopicAdapter?.filter?.filter(obj.type)
        } else if (obj is ContentsItem) {
            val item: ContentsItem = obj
            clickedStatus = true
            // map is reused across clicks, so keys from the previous item must not leak into this
            // one.
            map.clear()
            // Test click: fills map with the user, course and test fields that are not empty or
            // zero, then starts the chain that ends in the examInfo observer.
            if (item.type == "ClientTestContent") {
                contentID = item.contentId.toString()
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
                map["Source_Section"] = "Bookmarks"
                if (0L != item.event?.scheduledStartTime) {
                    map["Start_Time"] =
                        item.event?.scheduledStartTime.toString()
                }

                if (item.totalQuestions != 0) {
                    map["No_Questions"] =
                        item.totalQuestions.toString()
                }
                if (item.durationInSec != 0) {
                    map["Duration"] = item.durationInSec.toString()
                }
                if ("" != item.testType) {
                    map["Test_Type"] = item.testType.toString()
                }
                map["Test_ID"] = contentID
                if ("" != item.name) {
                    map["Test_Name"] = item.name.toString()
                }
                if ("" != item.event?.status) {
                    map["Test_Status"] = item.event?.status.toString()
                }
                // Copied so the snapshot used when examInfo arrives does not change if map is
                // cleared by another click before then.
                testMap = HashMap(map)
                bookMarkViewModel.getTestContentDetails(item.contentId.toString())
            } else if (item.type == "ClientInteractiveSessionContent") {
                // Only providers matching "zoom", case-insensitive, take the tracked path, and
                // other interactive sessions open the detail screen.
                if (null != item.provider && "" != item.provider && item.provider.equals(
                        "zoom",
                        true
                    )
                ) {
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
                    map["Source_Section"] = "Bookmarks"
                    map["Session_ID"] = item.contentId.toString()
                    val name = item.name ?: ""
                    map["Lecture_Name"] = name
                    map["Lecture_Name"] = name
                    if (null != item.event?.scheduledStartTime) {
                        map["Scheduled_Start_Time"] =
                            item.event?.scheduledStartTime.toString()
                    }
                    val teacherName = item.teacher?.name ?: ""
                    // The checks against the text "null" drop values whose string form came back
                    // as "null".
                    if ("" != teacherName && "null" != teacherName) map["Teacher_Name"] =
                        teacherName
                    val chapterId: Any = item.chapterId ?: ""
                    if ("" != chapterId && "null" != chapterId) {
                        map["Chapter_ID"] = chapterId
                    }
                    val chapterName = item.chapterName ?: ""
                    if ("" != chapterName && "null" != chapterName) {
                        map["Chapter_Name"] =
                            chapterName
                    }
                    val subjectId: Any = item.subjectId ?: ""
                    if ("" != subjectId && "null" != subjectId) {
                        map["Subjects_ID"] = subjectId
                    }
                    val teacherId: Any = item.teacher?.id ?: ""
                    if ("" != teacherId && "null" != teacherId) {
                        map["Teacher_ID"] = teacherId
                    }
                    // The elvis binds first, so a missing event or status becomes "" and is
                    // skipped.
                    if ("" != item.event?.status ?: "" && "null" != item.event?.status) {
                        map["Status"] = "" + item.event?.status
                    }
                    // A missing end time becomes 0 and is left out.
                    if (0L != item.event?.scheduledEndTime ?: 0L) {
                        map["Scheduled_End_Time"] =
                            item.event?.scheduledEndTime.toString()
                    }
                    map["Interactive_Type"] = "zoom"
                    map["Is_Recorded"] = true
                    // The map built above is not passed along here, and the view model is expected
                    // to call openZoom through the navigator.
                    bookMarkViewModel.getZoomDetails("" + item.contentId, item.providerId ?: "", requireActivity(), obj)
                } else {
                    NavigationUtils.gotoDetailItem(obj, activity, "Bookmarks", "")
                }
            } else {
                NavigationUtils.gotoDetailItem(obj, activity, "Bookmarks", "")
            }
        }
    }

    // Does nothing when the layout has no progress bar.
    override fun showLoading(show: Boolean) {
        if (requireView().progressBar != null) {
            if (show) {
                showLoading(requireView().progressBar)
            } else {
                hideLoading(requireView().progressBar)
            }
        }
    }

    // Resets both flags so the next delivery replaces the list and scrolling can request pages
    // again.
    override fun onPause() {
        super.onPause()
        onPaused = true
        loading = true
    }

    override fun showError() {

    }

    override fun onRetryClick() {

    }

    override fun onItemClick(item: Any?) {

    }

    // Opens the session URL with any app that handles ACTION_VIEW. If both attempts throw, a toast
    // is shown, and nothing happens when the fragment has no context.
    override fun openZoom(zoomURL: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(zoomURL))
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(zoomURL))
                startActivity(intent)
            } catch (innerException: Exception) {
                context?.let { ctx ->
                    Toast.makeText(ctx, "Unable to open the session link", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
