/*
 * Shows one subject's chapter contents in a paged and filterable topic list, with title, material
 * and test summaries drawn from the view model's live data. Scrolling near the end of the list
 * requests the next page, and the loading and loadingMore flags decide whether an empty reply
 * clears the list. Clicking a content item routes by its type. A test click fills the shared
 * analytics map and asks for test details, then exam info, and the exam info opens the test
 * screen. A session click either requests session details or opens the item, and other items open
 * their detail screen directly.
 */
package com.evvero.master.ui.activity.subjectdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.TopicAdapter
import com.evvero.master.data.bean.ChapterContentsCustom
import com.evvero.master.data.bean.ContentType
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.ActivitySubjectdetailBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.testContentDetails.TestContentDetails

import java.util.Date
import java.util.HashMap

/**
 * Acts as the view model's navigator and as the click listener for both the title and topic
 * adapters, so clicks from both lists arrive in the onItemClick overloads below.
 */
class SubjectDetailActivity : BaseActivity<ActivitySubjectdetailBinding, SubjectDetailViewModel>(),
    SubjectDetailNavigator, AdapterListener {


    /**
     * The topic adapter comes from the view model in onCreate and stays null until then, so every
     * use is null-safe.
     */
    private var mTopicAdapter: TopicAdapter? = null

    /**
     * This field is set only in getViewModel, and every later use goes through a safe call, so
     * those calls are skipped while it is null.
     */
    private var mSubjectViewModel: SubjectDetailViewModel? = null

    /**
     * This is true while another page may be requested. The scroll listener clears it after a
     * request, and loadMoreLiveData sets it again.
     */
    private var loading = true
    /**
     * This is true while a next-page request is pending, so an empty reply to that request keeps
     * the items already loaded instead of clearing the list.
     */
    private var loadingMore = false
    /**
     * The next page is requested once the first visible position comes within this many items of
     * the last full screen.
     */
    private val visibleThreshold = 3

    private var factory: ViewModelProviderFactory? = null


    /**
     * Any chapter-content click sets this, and nothing here resets it. After that, every onResume
     * clears the list and reloads it.
     */
    private var clickedStatus = false

    /**
     * The test content id saved on a test click and later put into the bundle built by the
     * examInfo observer.
     */
    private var contentID = ""
    /**
     * The test details saved by the contentTestDetails observer. The examInfo observer reads their
     * userProgress after getExamInfo, which that same observer starts.
     */
    private var testContentContentDetail: TestContentDetails? = null
    private var filterType: String = ""
    private var sourceSubsection: String = ""
    /**
     * Analytics attributes shared by the test and session click paths and passed on when the test
     * screen is launched. Only the test path clears the map first, so session clicks add to
     * whatever keys are already there.
     */
    private var map=HashMap<String,Any?>()

    private var userId=""
    private var userEmail=""
    private var userPhone=""
    private var deviceType=""
    private var courseId=""
    private var courseName=""

    override fun getViewModel(): SubjectDetailViewModel {
            factory = ViewModelProviderFactory()
            mSubjectViewModel =
                ViewModelProviders.of(this, factory).get(SubjectDetailViewModel::class.java)
            return mSubjectViewModel as SubjectDetailViewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSubjectViewModel?.setNavigator(this)
        // startSeeding receives the launch intent. newIntent in the companion adds no extras, so
        // an activity started that way shows the progress bar as invisible.
        mSubjectViewModel?.startSeeding(this, intent)

        // Any exception from the SDK preference lookup is swallowed, so the user and device fields
        // stay as empty strings, and the session path then leaves those keys out.
        try {
            var preferenceManager = CaldeVioSDK.getInstance().preferenceManager
            preferenceManager?.let {
                it ->
                userId=it.userId
                userEmail=it.email
                userPhone=it.phoneNumber
                deviceType = UiUtils.getClientType()
            }
        }catch (e:Exception) {
        }


        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { finish() }

        mTopicAdapter = mSubjectViewModel?.provideTopicAdapter(this)

        val mTitleAdapterNew = mSubjectViewModel?.provideTitleSubjectAdapter(this)
        findViewById<RecyclerView>(R.id.rvTitle).adapter = mTitleAdapterNew

        findViewById<RecyclerView>(R.id.rvTopic).adapter = mTopicAdapter

        mTopicAdapter?.setListener(this)

        mTitleAdapterNew?.setListener(this)


        // The progress bar is shown only when the completion flag extra is true. A missing
        // percentage extra falls back to 0.
        if (intent?.extras?.getBoolean("chapters_status_completed") == true) {
            findViewById<SeekBar>(R.id.seekProgress).progress = intent?.extras?.getInt("chapters_percentage_value") ?: 0
            findViewById<SeekBar>(R.id.seekProgress).visibility= View.VISIBLE
        } else {
            findViewById<SeekBar>(R.id.seekProgress).visibility= View.INVISIBLE
        }

        mSubjectViewModel?.mMaterial?.observe(this, Observer { materials ->
            if (materials.isEmpty()) findViewById<View>(R.id.dot2).visibility = View.GONE

            findViewById<TextView>(R.id.tvMaterial).text =   materials
        })

        mSubjectViewModel?.mTests?.observe(this, Observer { tests ->
            if (tests.isEmpty()) findViewById<View>(R.id.dot1).visibility = View.GONE
            findViewById<TextView>(R.id.tvTest).text  = tests
        })

        mSubjectViewModel?.mSubject?.observe(this, Observer { subject ->


            findViewById<TextView>(R.id.tvSubj).text  = subject
        })

        mSubjectViewModel?.chapterContentsLiveData
            ?.observe(this, androidx.lifecycle.Observer { chapterContents ->

                val response = chapterContents?.response
                val contents = response?.contents
                // A null or empty first page clears the list and shows the empty state; an empty
                // next page keeps the loaded items. Otherwise the current filterType is reapplied,
                // so new items follow the chosen filter.
                if (contents != null && contents.isNotEmpty()) {
                    // addItems also receives the response progress. Applying the filter again
                    // right away keeps a chosen content type in force for items that arrive later.
                    mTopicAdapter?.addItems(contents, response?.progress)
                    mTopicAdapter?.filter?.filter(filterType)
                    mTopicAdapter?.notifyDataSetChanged()
                } else if (!loadingMore) {
                    mTopicAdapter?.clearItems()
                    mTopicAdapter?.showEmptyState()
                }
                // This is reset after every reply, whether or not it held items, so the next empty
                // first-page reply clears the list again.
                loadingMore = false
            })


        // Loads the next page once the list nears its end
        findViewById<RecyclerView>(R.id.rvTopic)?.setOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount =
                    findViewById<RecyclerView>(R.id.rvTopic)?.childCount ?: 0
                val totalItemCount =
                    findViewById<RecyclerView>(R.id.rvTopic)?.layoutManager?.itemCount ?: 0
                val firstVisibleItemPosition =
                    (findViewById<RecyclerView>(R.id.rvTopic)?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
                // With 20 items and 8 on screen the gap is 12, so a request fires once the first
                // visible position reaches 9. A gap of 0, when everything fits on screen, never
                // fires.
                if (loading && (totalItemCount - visibleItemCount) > 0 && (totalItemCount - visibleItemCount) <= firstVisibleItemPosition + visibleThreshold) {
                    // Marked before the request, so the reply observer knows this is a next-page
                    // load.
                    loadingMore = true
                    mSubjectViewModel?.getChapterContents(this@SubjectDetailActivity)


                    // Clearing this stops repeated requests while scrolling continues.
                    // loadMoreLiveData decides when paging may resume.
                    loading = false

                }
            }
        })

        mSubjectViewModel?.loadMoreLiveData?.observe(this, Observer { aBoolean ->
            loading = aBoolean
        })

        mSubjectViewModel?.contentTestDetails?.observe(this, Observer {

            // Only a non-null providerId leads to getExamInfo. Without it the saved details are
            // kept but nothing is launched.
            val testContent = it?.response?.testContent
            testContentContentDetail = it
            testContent?.providerId?.let { mSubjectViewModel?.getExamInfo(this, it) }
        })

        mSubjectViewModel?.examInfo?.observe(this, Observer {
            // The ids are prefixed with "" so a null value becomes the text "null" rather than a
            // null extra.
            val testBundle = Bundle()
            testBundle.putString("content_id", "" + contentID)
            testBundle.putString("exam_id", "" + it.id)
            testBundle.putString("content_name", it.name)
            testBundle.putString("event_name", "" + "Test")

            // A status of exactly "completed" opens the report screen. Any other status, or no
            // userProgress at all, opens the test detail screen. Each branch logs the same
            // Test_Click event with the map filled at click time.
            if (null != testContentContentDetail?.response?.userProgress) {
                if (testContentContentDetail?.response?.userProgress?.status == "completed") {
                    testBundle.putSerializable("screen_type", ScreenType.TEST_REPORT_SCREEN)
                    CTAnalytics.getInstance().trackEvents("Test_Click", map)
                } else {
                    testBundle.putSerializable("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                    CTAnalytics.getInstance().trackEvents("Test_Click", map)
                }
            } else {
                testBundle.putSerializable("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                CTAnalytics.getInstance().trackEvents("Test_Click", map)
            }
            NavigationUtils.launchHelperActvity(testBundle, this, map)
        })


        mSubjectViewModel?.sourceSubsectionLiveData?.observe(this, Observer {
            sourceSubsection = it
        })
    }

    override fun onResume() {
        super.onResume()
        var preference = PreferencesUtils.getInstance(this)
        // The course id and name are read again on each resume, so the session analytics built in
        // onItemClick use the latest stored package.
        courseId = preference.getStringPreference("package_id")
        courseName = preference.getStringPreference("package_name")

        if (clickedStatus) {
            mTopicAdapter?.clearItems()
            loadingMore = false
            // The list is cleared first and loadingMore is reset, so an empty reply from this
            // reload shows the empty state.
            mSubjectViewModel?.getChapterContentsNew(this)
        }


    }

    override fun handleError(throwable: Throwable) {

    }

    override fun onItemClick(item: Any?) {
        if (item is ContentType) {
        }
    }

    override fun onRetryClick() {
    }

    /**
     * Content-type items change the filter. Chapter items go down one of three paths according to
     * the item type string: test content, interactive session, or anything else.
     */
    override fun onItemClick(position: Int, item: Any?) {
        if (item is ContentType) {
            // The chosen type is kept in filterType so that later pages get the same filter
            // through the chapterContentsLiveData observer.
            filterType = item.type
            AppLog.e("filterType", "++++++++++++++" + filterType)
            mTopicAdapter?.filter?.filter(filterType)
            mTopicAdapter?.notifyDataSetChanged()
        } else if (item is ChapterContentsCustom) {
            clickedStatus = true
            var type = item?.contentsItem?.type
            if (type.equals("ClientTestContent")) {
                contentID = "" + item.contentsItem?.contentId
                item?.contentsItem?.let {
                    // The map is cleared only on this path. Zero counts and empty strings are left
                    // out, so the event carries only the fields this test actually has.
                    map.clear()
                    map.put("Click_Time", Date(System.currentTimeMillis()).toString())
                    if(0L!=it.event?.scheduledStartTime)
                        map.put("Start_Time", "${it.event?.scheduledStartTime}")
                    if(0!=it.totalQuestions)
                        map.put("No_Questions", "${it.totalQuestions}")
                    if(0!=it.durationInSec){
                        map.put("Duration", "${it.durationInSec}")
                    }
                    if(""!=it.testType) {

                        map.put("Test_Type", "${it.testType}")
                    }
                    map.put("Test_ID", contentID)
                    if(""!=it.name) {
                        map.put("Test_Name", "${it.name}")
                    }
                    if(""!=it.event?.status) {
                        map.put("Test_Status", "${it.event?.status}")
                    }
                }
                // This starts the chain of test details, then getExamInfo, then the examInfo
                // observer that launches the test screen.
                mSubjectViewModel?.getTestContentDetails("" + item.contentsItem?.contentId)
            } else if (item?.contentsItem?.type.equals("ClientInteractiveSessionContent")){

                item?.contentsItem?.let {
                    // On this path the map is not cleared, so keys from an earlier click stay
                    // unless they are overwritten here.
                    map.put("Click_Time", Date(System.currentTimeMillis()).toString())
                     // The provider must be non-empty and equal the literal checked here, ignoring
                     // case. Only then are session analytics collected and getZoomDetails called.
                     if(!it.provider.isNullOrEmpty() && it.provider.equals("zoom",true) ){
                         if(""!=userId) {
                             map.put("User_ID", userId)
                         }
                         if(""!=userEmail) {
                             map.put("User_Email", userEmail)
                         }
                         if(""!=userPhone) {
                             map.put("User_Phone", userPhone)
                         }
                         if(""!=deviceType) {
                             map.put("Device_Type", deviceType)
                         }
                         if(""!=courseId) {
                             map.put("Course_ID", ""+courseId)
                         }
                         if(""!=courseName) {
                             map.put("Course_Name", ""+courseName)
                             map.put("Stream_Name", ""+courseName)
                         }

                         var session_id="${it.contentId}"
                         map.put("Session_ID", session_id)
                         map.put("Lecture_Name", "${it.name?:""}")
                         map.put("Lecture_Name", "${it.name?:""}")
                         it.event?.scheduledStartTime?.let {
                             map.put("Scheduled_Start_Time", "$it")
                         }
                         var teacher_name="${it.teacher?.name?:""}"
                         // Both an empty name and the text "null" are left out of the map.
                         if(""!=teacher_name && "null"!=teacher_name) {
                             map.put("Teacher_Name", teacher_name)
                         }
                         var chapter_id =it.chapterId?:""
                         if(""!=chapter_id && "null"!=chapter_id) {
                             map.put("Chapter_ID", chapter_id)
                         }
                         var chapter_name =it?.chapterName?:""
                         if(""!=chapter_name && "null"!=chapter_name) {
                             map.put("Chapter_Name", chapter_name)
                         }
                         var subject_id =it?.subjectId?:""
                         if(""!=subject_id && "null"!=subject_id) {
                             map.put("Subjects_ID", subject_id)
                         }
                         var teacher_id =it?.teacher?.id?:""
                         if(""!=teacher_id && "null"!=teacher_id) {
                             map.put("Teacher_ID", teacher_id)
                         }
                         if(""!=it?.event?.status) {
                             if("null"!=it?.event?.status) {
                                 map.put("Status", ""+it?.event?.status)
                             }
                         }

                         if(0L!=it?.event?.scheduledEndTime) {
                             map.put("Scheduled_End_Time", "${it?.event?.scheduledEndTime}")
                         }

                         map.put("Interactive_Type", "zoom")
                         // The value is stored as a Boolean, not a String. The map takes Any?
                         // values, so both kinds mix.
                         map.put("Is_Recorded", true)
                         mSubjectViewModel?.getZoomDetails(session_id,item?.contentsItem?.providerId?:"",this,item)
                     }else{
                         // Building the text with a template turns a null status into "null". Only
                         // a status of "completed", in any case, stops navigation and shows the
                         // toast.
                         var status="${item?.contentsItem?.event?.status}"
                         if(status.toLowerCase()=="completed"){
                             Toast.makeText(this, "Session Ended", Toast.LENGTH_SHORT).show()
                         }else{
                             item.let { it1 ->
                                 NavigationUtils.gotoDetailItem(
                                     it1,
                                     this,
                                     "Subjects",
                                     sourceSubsection
                                 )
                             }
                         }

                     }

                }

            }else {

                // Items with any other type open their detail screen, passing the fixed source
                // "Subjects" and the subsection last sent by sourceSubsectionLiveData.
                item?.let { it1 ->
                    NavigationUtils.gotoDetailItem(
                        it1,
                        this,
                        "Subjects",
                        sourceSubsection
                    )
                }
            }
        }
    }

    override fun showLoading(show: Boolean) {
        // The progress bar is looked up first, so nothing happens if it is missing from the
        // layout. The base class showLoading and hideLoading overloads do the actual showing and
        // hiding.
        if (findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show) {
                showLoading(this@SubjectDetailActivity.findViewById(R.id.progressBar))
            } else {
                hideLoading(this@SubjectDetailActivity.findViewById(R.id.progressBar))
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so onCreate reads no completion flag or percentage from
         * it.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SubjectDetailActivity::class.java)
        }
    }

    /**
     * Opens the URL with any app that handles ACTION_VIEW, then through a chooser. If both attempts
     * throw, a short message is shown.
     */
    override fun openZoom(url: String) {

            // The same ACTION_VIEW intent is tried twice: first directly, then wrapped in a
            // chooser with no title.
            try {
                val videoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(videoIntent)
            } catch (e: Exception) {
                try {
                    val videoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(Intent.createChooser(videoIntent, null))
                } catch (e: Exception) {
                    AppLog.e("openZoom", "" + e.message)
                    Toast.makeText(this, "Unable to open session", Toast.LENGTH_SHORT).show()
                }
            }

    }

    /**
     * This has an empty body, so bundles sent by the view model through this callback are ignored
     * here.
     */
    override fun openNavigation(bundle: Bundle) {}

    override fun getBindingVariable(): Int {
        // The binding variable id that receives the view model, used with the layout from
        // getLayoutId.
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subjectdetail
    }
}
