/*
 * Shows a paged list of course tests, loads the next page as the list nears its end (with or
 * without filters), and opens a report or detail screen when a test is tapped. loadFragment passes
 * the arguments to the view model, binds the adapter the view model supplies and subscribes to the
 * test and exam-info LiveData. A tap records the item in clickedItem, rebuilds the analytics map
 * and requests exam info. The exam-info observer then reads clickedItem and map to start
 * HelperActivity, so navigation happens only when exam info arrives after a tap. Once filters are
 * applied, scroll-triggered pages use the filtered request as well.
 */
package com.evvero.master.ui.screens.test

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.SharedData
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.TestAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentTestBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.courseTests.EventTestsItem

import java.util.Date

class TestFragment : BaseFragment<FragmentTestBinding, TestViewModel>(),
    TestNavigator, AdapterListener {

    /**
     * Created in loadFragment. It stays nullable so adapter calls made before then do nothing.
     */
    private var mTestAdapter: TestAdapter? = null
    private var factory: ViewModelProviderFactory? = null
    /**
     * Assigned in getViewModels and again in onViewCreated. Both read the fragment's
     * ViewModelStore, which returns the existing instance of this class when there is one, so the
     * navigator set in getViewModels stays attached.
     */
    private lateinit var testViewModel: TestViewModel
    /**
     * Set by the tap handler and read by the exam-info observer to decide which screen to open. It
     * is cleared in loadFragment and after the detail screen opens.
     */
    private var clickedItem: Any? = null
    /**
     * Set only by loadFragmentWithFilters and never reset here. It selects the filtered request in
     * the scroll listener.
     */
    private var isFilterApplied = false
    /**
     * Analytics attributes, cleared and rebuilt on every test tap. They are passed as an intent
     * extra and tracked when a screen opens.
     */
    private val map: HashMap<String, Any> = HashMap()
    /**
     * Filters from the last loadFragmentWithFilters call, reused for every later page.
     */
    private var mapFilterData: HashMap<String, Any?> = hashMapOf()

    /**
     * An empty string means the value is unknown, and the tap handler then leaves its key out of
     * the map. These are filled in onViewCreated from the SDK preference manager.
     */
    private var userId: String = ""
    private var userEmail: String = ""
    private var userPhone: String = ""
    private var deviceType: String = ""
    /**
     * Refreshed in onResume from "package_id" and "package_name", so taps use the values from the
     * most recent resume.
     */
    private var courseId: String? = ""
    private var courseName: String? = ""

    /**
     * Load the next page when no more than this many rows lie beyond the visible ones.
     */
    private val visibleThreshold = 4   //set visible threshold
    /**
     * Mirrors the view model's mLoadMore. It is set false after a page request so further scroll
     * events send nothing until mLoadMore emits true again.
     */
    private var loading = true


    override fun getLayoutId(): Int =
        R.layout.fragment_test

    override fun getBindingVariable(): Int =
        5

    override fun getViewModel(): TestViewModel =
        getViewModels()

    /**
     * Also sets this fragment as navigator, which lets the view model call showLoading, showError
     * and the other TestNavigator methods here.
     */
    fun getViewModels(): TestViewModel {
        factory = ViewModelProviderFactory()
        testViewModel = ViewModelProviders.of(this, factory).get(TestViewModel::class.java)
        testViewModel.setNavigator(this@TestFragment)
        return testViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.testViewModel = ViewModelProviders.of(this).get(TestViewModel::class.java)
        // Uses the title text in the greeting when CommonUtils returns one; otherwise the title is
        // left blank.
        if (CommonUtils.getTitleText(requireActivity()) != null)
            requireView().findViewById<CustomTextView>(R.id.tvTitle).text =
                "Hey " + CommonUtils.getTitleText(
                    requireActivity()
                ) + ", you are doing great"
        else
            requireView().findViewById<CustomTextView>(R.id.tvTitle).text = ""
        // Runs before the scroll listener is attached, so the first page is requested from
        // loadFragment and not from scrolling.
        loadFragment()
        // Rows bound before the course's subjects arrive (a course switch asks for both at once, and the
        // tests may answer first) show their subject name once the subjects are in.
        SharedData.subjects.observe(viewLifecycleOwner, Observer { mTestAdapter?.notifyDataSetChanged() })


        // Any exception from the SDK is swallowed. The user fields then stay empty and are left
        // out of the analytics map.
        try {
            val preferenceManager = CaldeVioSDK.getInstance().preferenceManager
            if (preferenceManager != null) {
                userId = preferenceManager.userId
                userEmail = preferenceManager.email
                userPhone = preferenceManager.getPhoneNumber()
                deviceType = UiUtils.getClientType()
            }
        } catch (e: Exception) {
        }

        //Getting LoadMore State:
        testViewModel.mLoadMore.observe(viewLifecycleOwner, Observer { loading = it })

        //getting recyclerview from xml

        requireView().findViewById<RecyclerView>(R.id.rvTest)?.apply {
            // Every scroll event re-reads the list's counts, so each event tests the current end
            // of the list.
            this.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // childCount is the number of rows currently attached to the view, which here
                    // stands in for the visible count.
                    val visibleItemCount =
                        requireView().findViewById<RecyclerView>(R.id.rvTest)?.childCount ?: 0
                    val totalItemCount =
                        requireView().findViewById<RecyclerView>(R.id.rvTest)?.layoutManager?.itemCount ?: 0
                    val firstVisibleItem =
                        (requireView().findViewById<RecyclerView>(R.id.rvTest)?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                            ?: 0

                    // Load the next page once the list is scrolled close to its end
                    if (loading) {
                        // With 20 items and 6 visible, 14 <= first + 4 holds once the first
                        // visible position reaches 10. The first clause skips lists that fit
                        // entirely on screen.
                        if (totalItemCount - visibleItemCount > 0 && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                            // Null when the fragment has no host activity or the preference
                            // returns null; no request is made in that case.
                            val courseID = activity?.let { hostActivity ->
                                PreferencesUtils.getInstance(hostActivity).getStringPreference("course_id")
                            }
                            if (isFilterApplied && courseID != null) {
                                testViewModel.getCourseTestsWithFilters(
                                    activity,
                                    courseID,
                                    mapFilterData
                                )
                            } else if (courseID != null)
                                testViewModel.getCourseTests(activity, courseID)
                            // Cleared even when no request was sent because courseID was null, so
                            // paging stays off until mLoadMore emits true.
                            loading = false
                        }

                    }


                }
            })
        }
    }

    /**
     * Restarts the list with filters. It resets the page counter, clears the rows, requests the
     * first filtered page and attaches one observer that appends each filtered response.
     */
    fun loadFragmentWithFilters(filterMap: HashMap<*, *>) {
        isFilterApplied = true
        mapFilterData = filterMap as HashMap<String, Any?>
        // Reset before the request so the filtered results start again from the first page.
        testViewModel.pageNo = 0
        mTestAdapter?.clearItems()


        val courseID = activity?.let { hostActivity ->
            PreferencesUtils.getInstance(hostActivity).getStringPreference("course_id")
        }

        if (courseID != null) {
            testViewModel.getCourseTestsWithFilters(
                activity,
                courseID,
                filterMap
            )
        }



        AppLog.e(
            "observer",
            "Active " + testViewModel.mCourseTestsFiltersLiveData?.hasActiveObservers()
        )
        AppLog.e("observer", "observer  " + testViewModel.mCourseTestsFiltersLiveData?.hasObservers())


        // Observes only while the LiveData has no active observer, so repeated filter changes
        // don't attach extra observers that would add each page more than once. If the LiveData is
        // null, nothing is observed.
        if (testViewModel.mCourseTestsFiltersLiveData?.hasActiveObservers() == false)
            testViewModel.mCourseTestsFiltersLiveData?.let {
                it.observe(
                    viewLifecycleOwner,
                    Observer { response ->


                        Log.e("test data", "+++++++++" + response?.response?.eventTests?.size)

                        // Appends the page; the first filtered page lands in the list cleared
                        // above.
                        mTestAdapter?.addItems(response?.response?.eventTests)
                    })

            }


    }


    /**
     * Replaces the adapter on each call and clears any pending tap, so a late exam-info response
     * cannot navigate for a stale item.
     */
    fun loadFragment() {

        clickedItem = null
        testViewModel.seedStart(arguments, activity)

        mTestAdapter = testViewModel.provideTestAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.rvTest)
            .setAdapter(
                mTestAdapter
            )



        mTestAdapter?.setListener(this)


        // Guarded like the filtered LiveData, so calling loadFragment again does not stack
        // observers that would append each response twice.
        if (testViewModel.getCourseTestsLiveDataData()?.hasActiveObservers() == false)
            testViewModel.getCourseTestsLiveDataData()?.let {
                it.observe(
                    viewLifecycleOwner,
                    Observer { response ->
                        Log.e("Listen the observer", "Listen");
                        mTestAdapter?.addItems(response?.response?.eventTests)
                    })

            }
        // The response itself is unused. Each emission opens a screen only while clickedItem holds
        // a tapped test.
        testViewModel.examInfo?.let {
            it.observe(
                viewLifecycleOwner,
                Observer { response ->
                    if (clickedItem != null) {
                        val item = clickedItem as EventTestsItem
                        // equals with ignoreCase false needs an exact "completed" status; any
                        // other or null status opens the detail screen.
                        if (item.progress != null && item.progress?.status.equals(
                                "completed",
                                false
                            )
                        ) {
                            val it = HelperActivity.newIntent(context)
                            it.putExtra(
                                "screen_type",
                                ScreenType.TEST_REPORT_SCREEN
                            )
                            // The "" prefix turns a null contentId or providerId into the text
                            // "null" in the extra.
                            it.putExtra("content_id", "" + item.test?.contentId)
                            it.putExtra("exam_id", "" + item.test?.providerId)
                            it.putExtra("event_name", "Test")
                            it.putExtra("clever_tap_map", map)
                            startActivity(it)
                            CTAnalytics.getInstance().trackEvents("Test_Click", map)
                        } else {
                            // The not-completed path opens the test detail screen with the same
                            // extras.
                            val it = HelperActivity.newIntent(context)
                            it.putExtra("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                            it.putExtra(
                                "content_id",
                                "" + item.test?.contentId.toString()
                            )
                            it.putExtra("exam_id", "" + item.test?.providerId)
                            it.putExtra("event_name", "Test")
                            it.putExtra("clever_tap_map", map)
                            startActivity(it)
                            CTAnalytics.getInstance().trackEvents("Test_Click", map)
                            // Cleared so later exam-info emissions do not reopen the detail screen
                            // for this item.
                            clickedItem = null
                        }
                    }
                })
        }


    }


    /**
     * Delegates to the base-class overloads with the progress bar; nothing happens if the layout
     * has no progress bar.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show) showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar)) else hideLoading(
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            )

        }
    }

    /**
     * Always hides the progress bar first, so an error is never shown alongside a spinner.
     */
    override fun showError(show: Boolean) {
        showLoading(false)
        if (show) {
            if (requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout) != null)
                requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility =
                    View.VISIBLE
            requireView().findViewById<View>(R.id.errorLayout)?.visibility =
                View.VISIBLE
        } else {
            if (requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout) != null)
                requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility =
                    View.GONE
        }
    }

    /**
     * Shows the expired-course panel. Renew and the "or" text appear only when the
     * "server_courses_available" preference is true, while the subscribe text is shown either way.
     */
    override fun showExpiredCoursesUI(show: Boolean) {
        if (show) {
            if (requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout) != null)
                requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility =
                    View.VISIBLE
            requireView().findViewById<View>(R.id.expiredLayout)?.visibility =
                View.VISIBLE

            activity?.let {
                if (PreferencesUtils.getInstance(it)
                        .getBooleanPreference("server_courses_available")
                ) {
                    requireView().findViewById<AppCompatButton>(R.id.renewButton).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.orTV).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.subscribeTV).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.renewButton).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.orTV).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.subscribeTV).visibility =
                        View.VISIBLE
                }
            }
        } else {
            if (requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout) != null)
                requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility =
                    View.GONE
        }

    }

    override fun showMoodleError(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    override fun openMoodleUrl() {
    }

    override fun onRetryClick() {
    }

    override fun onItemClick(item: Any?) {

    }

    /**
     * Handles only EventTestsItem taps. It fills the analytics map and then asks for exam info,
     * and the screen opens later from the examInfo observer.
     */
    override fun onItemClick(
        position: Int,
        item: Any?
    ) {
        if (item is EventTestsItem) {
            clickedItem = item
            activity?.let {
                map.clear()
                // Formatted with Date.toString, so the value is a readable local time and not
                // epoch milliseconds.
                map["Click_Time"] = "" + Date(System.currentTimeMillis())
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

                // A null courseId passes this check, because "" != null is true, and is stored as
                // the text "null".
                if ("" != courseId) {
                    map["Course_ID"] = "" + courseId
                }

                if ("" != courseName) {
                    // The same course name goes under both keys.
                    map["Course_Name"] = "" + courseName
                    map["Stream_Name"] = "" + courseName
                }
                // Map source section
                map["Source_Section"] = "Bookmarks"


                // Prefers the event's scheduled start. For example, with scheduledStartTime 0 and
                // a progress startTime of 1500, Start_Time becomes "1500". If both are 0 or null,
                // no Start_Time is set.
                val scheduledStartTime = item.event?.scheduledStartTime
                if (scheduledStartTime != null && scheduledStartTime != 0L) {
                    map["Start_Time"] = scheduledStartTime.toString()
                } else {
                    item.progress?.startTime?.let { startTime ->
                        if (startTime != 0L) {
                            map["Start_Time"] = startTime.toString()
                        }
                    }
                }

                // A null test or question count is not 0, so the value "null" is stored; the
                // duration and type checks below behave the same way.
                if (item.test?.totalQuestions != 0) {
                    map["No_Questions"] = item.test?.totalQuestions.toString()
                }
                if (item.test?.durationInSec != 0) {
                    map["Duration"] = item.test?.durationInSec.toString()
                }

                if ("" != item.test?.testType) {
                    map["Test_Type"] = item.test?.testType.toString()
                }
                // Always set, even when the test or its id is null.
                map["Test_ID"] = item.test?.id.toString()
                if ("" != item.test?.name) {
                    map["Test_Name"] = item.test?.name.toString()
                }
                // The event status wins; the progress status is used only when the event status is
                // null or empty.
                val eventStatus = item.event?.status
                if (eventStatus != null && eventStatus != "") {
                    map["Test_Status"] = eventStatus.toString()
                } else {
                    val progressStatus = item.progress?.status
                    if (progressStatus != null && progressStatus != "") {
                        map["Test_Status"] = progressStatus.toString()
                    }
                }
                // An empty provider id is passed when the test or its provider id is missing.
                testViewModel.getExamInfo(it, item.test?.providerId ?: "")
            }
        }
    }


    /**
     * Read on every resume, so course changes made elsewhere reach the next tap's analytics.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { hostActivity ->
            PreferencesUtils.getInstance(hostActivity).run {
                courseId = this.getStringPreference("package_id")
                courseName = this.getStringPreference("package_name")
            }
        }
    }
}
