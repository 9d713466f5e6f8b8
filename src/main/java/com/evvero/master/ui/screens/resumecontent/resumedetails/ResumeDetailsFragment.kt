/*
 * Shows a paged list of either resumable classes or resumable study materials, picked by the
 * "contentType" argument, and opens a class or material link when an item is tapped. The fragment
 * gets its view model through getViewModels, which also registers itself as navigator.
 * onViewCreated subscribes to the page LiveData and sets up scroll paging. onResume resets the
 * list and fires the first request. The view model reports through loadMoreClassLiveData and
 * loadMoreMaterialsLiveData whether another page may be asked for. Item taps build a property map
 * that is handed to the view model together with the item.
 */
package com.evvero.master.ui.screens.resumecontent.resumedetails

import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.ResumeItemAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentResumeDetailsBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.interfaces.ZoomItemListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.courses.DetailItem
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ListType
import com.evvero.master.utils.SwipeButtonStyleUtil
import com.evvero.master.utils.SwipeControllerCallback
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.resumableClasses.ContentsItem

class ResumeDetailsFragment : BaseFragment<FragmentResumeDetailsBinding, ResumeDetailsViewModel>(),

    ResumeDetailsNavigator, AdapterListener, ZoomItemListener {

    private var factory: ViewModelProviderFactory? = null
    /**
     * Set only inside getViewModels; every call below uses a null-safe access, so it silently does
     * nothing while this is still null.
     */
    private var mResumeDetailsViewModel: ResumeDetailsViewModel? = null
    /**
     * Each read calls getViewModels again; ViewModelProviders returns the same instance for this
     * fragment, so repeated reads re-register the navigator rather than creating new models.
     */
    override fun getViewModel(): ResumeDetailsViewModel =  getViewModels()

    private var mTotalClassCount = 0
    private var mTotalMaterialCount = 0
    /**
     * Incremented once per delivered page response of either kind.
     */
    private var requestCount = 0
    lateinit var resumeItemAdapter: ResumeItemAdapter
    private var mContentType = ""
    /**
     * Paging gates: set false right after a page request so scrolling cannot fire duplicates, and
     * set back from the view model's load-more LiveData.
     */
    private var loadingMaterials = true
    private var loadingClass = true
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var mSwipeDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Reused for every tap and cleared at the start of each one, so the view model always receives
     * this same map instance.
     */
    private val map = HashMap<String, Any>()
    /**
     * These stay empty when the SDK preference manager is missing or throws, and empty values are
     * left out of the map on taps.
     */
    private var userId: String = ""
    private var userEmail: String = ""
    private var userPhone: String = ""
    private var deviceType: String = ""
    private var courseId: String = ""
    private var courseName: String = ""

    /**
     * A new factory is built on every call, but the provider only uses it when no view model
     * exists yet for this fragment.
     */
    fun getViewModels(): ResumeDetailsViewModel {
        factory = ViewModelProviderFactory()
        mResumeDetailsViewModel = ViewModelProviders.of(this, factory)[ResumeDetailsViewModel::class.java]
        mResumeDetailsViewModel?.setNavigator(this)
        return mResumeDetailsViewModel as ResumeDetailsViewModel
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_resume_details
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // A missing argument becomes the string "null", which matches neither list type, so no
         // list is loaded and paging never triggers.
         mContentType = arguments?.getString("contentType").toString()

         requireView().findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
             activity?.onBackPressed()
         }
        // Any exception while reading SDK user data is swallowed, leaving the user fields empty.
        try {
            val preferenceManager = CaldeVioSDK.getInstance().preferenceManager
            if (preferenceManager != null) {
                userId = preferenceManager.userId
                userEmail = preferenceManager.email
                userPhone = preferenceManager.phoneNumber
                deviceType = UiUtils.getClientType()
            }
        } catch (e: Exception) {
        }

        // The adapter is lateinit and is only assigned in onResume, so this observer depends on
        // responses arriving after onResume has run.
        mResumeDetailsViewModel?.getGetResumableClassesLiveData()?.observe(viewLifecycleOwner) { res ->
            if (!::resumeItemAdapter.isInitialized) return@observe
            requestCount++
            val mClassList = res?.response?.contents
            AppLog.e("ResumeClasses", "After ${mClassList?.size}")
            // A null or empty page adds nothing; otherwise the page is appended with its progress
            // value, so earlier pages stay in the adapter.
            if (!mClassList.isNullOrEmpty()) {
                var progress = res?.response?.progress
                resumeItemAdapter.addResumeClassItems(mClassList as ArrayList<ContentsItem>, progress?.filterNotNull())
            }
        }

        mResumeDetailsViewModel?.getResumableMaterialsLiveData()?.observe(viewLifecycleOwner) { res ->
            if (!::resumeItemAdapter.isInitialized) return@observe
            requestCount++
            arrayList.clear()
            val mResumeMaterialList = res?.response?.contents
            if (!mResumeMaterialList.isNullOrEmpty()) {
                var progress = res?.response?.progress
                resumeItemAdapter.addResumeMaterialsItems(mResumeMaterialList as ArrayList<com.caldevio.sdk.model.resumableMaterials.ContentsItem>, progress?.filterNotNull())
            }
        }

        // Requests the next page once the list is scrolled close to its end
        requireView().findViewById<RecyclerView>(R.id.resume_recyclerview)?.setOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount counts only the rows currently attached, so this is the number of
                // rows on screen, not the size of the data.
                val visibleItemCount = requireView().findViewById<RecyclerView>(R.id.resume_recyclerview)?.childCount ?: 0
                val totalItemCount = requireView().findViewById<RecyclerView>(R.id.resume_recyclerview)?.layoutManager?.itemCount ?: 0
                val firstVisibleItem = (requireView().findViewById<RecyclerView>(R.id.resume_recyclerview)?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0

                // True once the first visible row is within visibleThreshold of the last full
                // screen; e.g. total 20, visible 6, first 9 gives 14 <= 14, so a page is
                // requested.
                val loadContent = totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold
                if (mContentType == ListType.RESUME_CLASSES.list_type) {
                    // Requiring total minus visible above zero stops paging when every row already
                    // fits on screen.
                    if (loadingClass && totalItemCount - visibleItemCount > 0 && loadContent) {
                        mResumeDetailsViewModel?.getResumableClasses(activity)
                        // Closed until loadMoreClassLiveData emits true again.
                        loadingClass = false
                    }
                } else if (mContentType == ListType.RESUME_MATERIAL.list_type) {
                    if (loadingMaterials && totalItemCount - visibleItemCount > 0 && loadContent) {
                        mResumeDetailsViewModel?.getResumableMaterials(activity)
                        // Closed until loadMoreMaterialsLiveData emits true again.
                        loadingMaterials = false
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null) {
            courseId = PreferencesUtils.getInstance(activity).getStringPreference("course_id")
            courseName = PreferencesUtils.getInstance(activity).getStringPreference("package_name")
        }
        // Seeds the view model from the fragment arguments and restarts paging at index 0 before
        // any request below is made.
        mResumeDetailsViewModel?.seedStart(arguments, activity)
        mResumeDetailsViewModel?.lastIndex = 0
        if (mContentType == ListType.RESUME_CLASSES.list_type) {
            requireView().findViewById<AppCompatTextView>(R.id.headerTV).text = "Complete your Classes"
            mResumeDetailsViewModel?.getResumableClasses(activity)
            // A fresh empty adapter is made on every resume, so items loaded earlier are dropped
            // and the list restarts from the first page.
            resumeItemAdapter = ResumeItemAdapter(
                context, ArrayList<Any>(),
                ListType.RESUME_CLASSES, this
            )
            requireView().findViewById<RecyclerView>(R.id.resume_recyclerview)?.adapter = resumeItemAdapter
            arrayList.clear()

        } else if (mContentType == ListType.RESUME_MATERIAL.list_type) {
            resumeItemAdapter = ResumeItemAdapter(
                context, ArrayList<Any>(),
                ListType.RESUME_MATERIAL, this
            )
            requireView().findViewById<RecyclerView>(R.id.resume_recyclerview)?.adapter = resumeItemAdapter
            mResumeDetailsViewModel?.getResumableMaterials(activity)
            requireView().findViewById<AppCompatTextView>(R.id.headerTV).text = "Complete your Study Material"
        }

        // No row is excluded from swiping; the remove button's click does nothing.
        val swipeControllerCallback = SwipeControllerCallback(
            activity,
            { false },
            { SwipeButtonStyleUtil.getRemoveButton { } }
        )
        mItemTouchHelper?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(swipeControllerCallback)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.resume_recyclerview))
        mItemTouchHelper = itemTouchHelper
        mSwipeDecoration?.let { requireView().findViewById<RecyclerView>(R.id.resume_recyclerview).removeItemDecoration(it) }

        // The decoration forwards each RecyclerView draw pass to the swipe callback so it can
        // paint its swipe button.
        requireView().findViewById<RecyclerView>(R.id.resume_recyclerview).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                swipeControllerCallback.onDraw(c)
            }
        }.also { mSwipeDecoration = it })

        // Holds the paging gate in step with the view model: true reopens paging for classes,
        // false keeps it closed.
        mResumeDetailsViewModel?.getLoadMoreClassLiveData()?.observe(viewLifecycleOwner) {
            loadingClass = it
        }

        mResumeDetailsViewModel?.getLoadMoreMaterialsLiveData()?.observe(viewLifecycleOwner) {
            loadingMaterials = it
        }
    }

    override fun onRetryClick() {
    }

    /**
     * Only toggles the progress bar when the layout has one, delegating to the base class show and
     * hide helpers.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar)!= null) {
            if (show) {
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }

    override fun isShowingLoader(): Boolean = isShowingLoading

    /**
     * The URL goes to any app that handles ACTION_VIEW; a failure such as no matching activity is
     * swallowed, so the tap does nothing.
     */
    override fun openZoom(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: java.lang.Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ex: java.lang.Exception) {
                context?.let { Toast.makeText(it, "Unable to open the session link", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Number of rows before the end at which the next page is requested.
     */
    private val visibleThreshold = 5
    private val arrayList = ArrayList<DetailItem>()

    override fun onItemClick(item: Any?) {
    }

    override fun onItemClick(position: Int, item: Any?) {
    }

    /**
     * Only taps flagged as zoom are handled. The shared map is refilled with user and course
     * details, skipping empty ones, plus fixed type and recorded flags. Then fields are added by
     * item type, and the matching view model call receives the item and the map.
     */
    override fun onItemClick(position: Int, item: Any?, isZoom: Boolean, scrollType: String?) {
        if (isZoom) {
            map.clear()
            // Empty strings mean the value was never loaded, so the key is left out rather than
            // sent blank.
            if ("" != userId) {
                map.put("User_ID", userId.toString())
            }
            if ("" != userEmail) {
                map.put("User_Email", userEmail.toString())
            }
            if ("" != userPhone) {
                map.put("User_Phone", userPhone.toString())
            }
            if ("" != deviceType) {
                map.put("Device_Type", deviceType.toString())
            }
            if ("" != courseId) {
                map.put("Course_ID", "" + courseId)
            }
            if ("" != courseName) {
                map.put("Course_Name", "" + courseName)
                // Course name is stored under both keys with the same value.
                map.put("Stream_Name", "" + courseName)
            }
            map.put("Interactive_Type", "zoom")
            map.put("Is_Recorded", true)
                // Class items carry teacher and event data, so they add more fields than the
                // materials branch below.
                if (item is ContentsItem) {
                        map.put("Session_ID", item.contentId.toString())
                        var mClassName = ""
                        if (item.name != null) {
                            mClassName = item.name.toString()
                        }
                        map.put("Lecture_Name", mClassName)
                        map.put("Lecture_Name", mClassName)
                        if (item.event != null) {
                            if (item.event?.scheduledStartTime != null) map.put(
                                "Scheduled_Start_Time",
                                "" + item.event?.scheduledStartTime
                            )
                        }
                        var mTeacherName = ""
                        if (item.teacher?.name != null) {
                            mTeacherName = item.teacher?.name.toString()
                        }
                        // A name read from a null source can turn into the text "null", so both
                        // that and empty are skipped.
                        if ("" != mTeacherName && "null" != mTeacherName) {
                            map.put("Teacher_Name", mTeacherName)
                        }
                        // Null ids fall back to the empty string, which is then filtered out along
                        // with the literal "null".
                        val mChapterId: Any = item.chapterId ?: ""
                        if ("" != mChapterId && "null" != mChapterId) {
                            map.put("Chapter_ID", mChapterId)
                        }
                        var mChapterName = ""
                        if (item.chapterName != null) {
                            mChapterName = item.chapterName.toString()
                        }
                        if ("" != mChapterName && "null" != mChapterName) {
                            map.put("Chapter_Name", mChapterName)
                        }
                        val mSubjectId: Any = item.subjectId ?: ""
                        if ("" != mSubjectId && "null" != mSubjectId) {
                            map.put("Subjects_ID", mSubjectId)
                        }
                        val mTeacherId: Any = item.teacher?.id ?: ""
                        if ("" != mTeacherId && "null" != mTeacherId) {
                            map.put("Teacher_ID", mTeacherId)
                        }
                        if (item.event?.status != null && "" != item.event?.status && "null" != item.event?.status) {
                            map.put("Status", "" + item.event?.status)
                        }
                        // Added whenever the end time is present and not exactly 0.
                        if (item.event?.scheduledEndTime != null && 0L != item.event?.scheduledEndTime) {
                            map.put(
                                "Scheduled_End_Time",
                                "" + item.event?.scheduledEndTime
                            )
                        }
                        // The content id is sent as a string and a null provider id as an empty
                        // string.
                        mResumeDetailsViewModel?.getZoomDetailsC(
                            "" + item.contentId,
                            item.providerId ?: "", activity, item, map
                        )
                }else if (item is com.caldevio.sdk.model.resumableMaterials.ContentsItem){
                    map.put("Session_ID", item.contentId.toString())
                    var mClassName = ""
                    if (item.name != null) {
                        mClassName = item.name.toString()
                    }
                    map.put("Lecture_Name", mClassName)
                    map.put("Lecture_Name", mClassName)
                    val mChapterId: Any = item.chapterId ?: ""
                    if ("" != mChapterId && "null" != mChapterId) {
                        map.put("Chapter_ID", mChapterId)
                    }
                    var mChapterName = ""
                    if (item.chapterName != null) {
                        mChapterName = item.chapterName.toString()
                    }
                    if ("" != mChapterName && "null" != mChapterName) {
                        map.put("Chapter_Name", mChapterName)
                    }
                    val mSubjectId: Any = item.subjectId ?: ""
                    if ("" != mSubjectId && "null" != mSubjectId) {
                        map.put("Subjects_ID", mSubjectId)
                    }
                    // Same argument shape as the class call, but the materials model type goes to
                    // getZoomDetailsM.
                    mResumeDetailsViewModel?.getZoomDetailsM(
                        "" + item.contentId,
                        item.providerId ?: "", activity, item, map
                    )
                }
        }
    }

    companion object {
        val TAG: String = ResumeDetailsFragment::class.java.simpleName
        /**
         * Sets no arguments, so the caller must add a "contentType" argument or the screen loads
         * nothing.
         */
        fun newInstance(): ResumeDetailsFragment {
            return ResumeDetailsFragment()
        }
    }
}
