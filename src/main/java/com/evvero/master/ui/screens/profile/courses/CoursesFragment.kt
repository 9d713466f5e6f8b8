/*
 * Shows the user's courses as a vertical list with an active section and, when any exist, an
 * expired section, and turns taps on session items into a key/value map for the view model.
 * onViewCreated asks the view model to load courses and active packages, then observes
 * mCoursesData and builds a new adapter on every emission. User identity fields come from the SDK
 * preference manager in onViewCreated, while course id and name are reloaded from app preferences
 * in each onResume. onItemClick merges both with the tapped item's fields into the shared map
 * before calling the view model, and the CoursesNavigator callbacks implemented here show loading,
 * show errors, go back or open a session URL.
 */
package com.evvero.master.ui.screens.profile.courses

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentCoursesBinding
import com.evvero.master.interfaces.ZoomItemListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.ListType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.ListViewType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.CoursesItem

class CoursesFragment :
    BaseFragment<FragmentCoursesBinding, CourseViewModel>(), CoursesNavigator, ZoomItemListener {
    private var factory: ViewModelProviderFactory? = null
    private var courseViewModel: CourseViewModel? = null
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * One map instance is reused for every click: it is cleared at the start of each zoom click,
     * refilled, and that same object is handed to the view model.
     */
    private val map = HashMap<String, Any>()

    /**
     * An empty string means the value is unknown, and onItemClick leaves such fields out of the
     * map. These four are set in onViewCreated only when the SDK preference manager exists, and
     * any exception there leaves them empty.
     */
    private var userId: String = ""
    private var userEmail: String = ""
    private var userPhone: String = ""
    private var deviceType: String = ""
    /**
     * courseId and courseName are refreshed from the "package_id" and "package_name" preferences
     * in onResume.
     */
    private var courseId: String = ""
    private var courseName: String = ""

    /**
     * courseViewModel stays null until this runs, and every later use goes through ?., so those
     * calls are skipped while it is null. The provider is scoped to this fragment, so repeated
     * calls within its lifetime return the same view model.
     */
    fun getViewModels(): CourseViewModel {
        factory = ViewModelProviderFactory()
        courseViewModel = ViewModelProviders.of(this, factory).get(
            CourseViewModel::class.java
        )
        return courseViewModel as CourseViewModel
    }

    override fun getViewModel(): CourseViewModel {
        return getViewModels()
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_courses
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the toolbar body pops the back stack directly, while its navigation icon below
        // goes through the activity's back handling.
        requireView().findViewById<Toolbar>(R.id.customtoolBar)?.setOnClickListener {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        courseViewModel?.getUserCourses(activity)
        requireView().findViewById<Toolbar>(R.id.customtoolBar)
            ?.setNavigationOnClickListener {
                baseActivitys?.onBackPressed()
            }

        courseViewModel?.getActivePackages()
        mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = mLayoutManager
        // The observer captures this list and clears it on each emission, so it only ever holds
        // the sections from the latest data, and a fresh CoursesAdapter replaces the old one each
        // time.
        val arrayList: ArrayList<DetailItem> = ArrayList()
        courseViewModel?.mCoursesData?.observe(
            viewLifecycleOwner,
            Observer { list: List<CoursesItem>? ->
                arrayList.clear()

                val item = DetailItem()
                item.title = getString(R.string.activeplans)
                item.mListType = ListViewType.VERTICAL

                // A course is active if any one of its three expiry dates is in the future, and a
                // missing package or date counts as 0L, which never qualifies. Example:
                // personalized package expired but enrollment expiring tomorrow means active. A
                // null list leaves mObject null.
                val courses = list?.filter {
                    (it?.personalizedPackage?.expiryDate
                        ?: 0L) > System.currentTimeMillis() || (it?.jsonMemberPackage?.expiryDate
                        ?: 0L) > System.currentTimeMillis() || (it?.enrollment?.expiryDate
                        ?: 0L) > System.currentTimeMillis()
                }
                item.mObject = courses
                item.subListType = ListType.ACTIVE_PACKAGES
                arrayList.add(item)

                // Only packages that are present count as expired
                val expiredCourses = list?.filter {
                    (it?.personalizedPackage != null &&
                            (it?.personalizedPackage?.expiryDate ?: 0L) < System.currentTimeMillis()) ||
                            (it?.jsonMemberPackage != null &&
                                    (it?.jsonMemberPackage?.expiryDate ?: 0L) < System.currentTimeMillis()) ||
                            (it?.enrollment != null &&
                                    (it?.enrollment?.expiryDate ?: 0L) < System.currentTimeMillis())
                }
                // The active section is always added, even when empty, but the expired section
                // only when non-empty. A course can appear in both, such as one with an expired
                // personalized package and a future enrollment.
                if ((expiredCourses?.size ?: 0) > 0) {
                    val expiredItem = DetailItem()
                    expiredItem.title = "Expired Courses"
                    expiredItem.mObject = expiredCourses
                    expiredItem.mListType = ListViewType.VERTICAL
                    expiredItem.subListType = ListType.ACTIVE_PACKAGES
                    arrayList.add(expiredItem)
                }

                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                    CoursesAdapter(activity, arrayList, this)
            })

        // Any failure while reading from the SDK is swallowed, leaving the identity fields empty
        // rather than stopping view setup.
        try {
            val caldeVioSDK = CaldeVioSDK.getInstance()
            val preferenceManager = caldeVioSDK.preferenceManager
            if (preferenceManager != null) {
                userId = preferenceManager.userId
                userEmail = preferenceManager.email
                userPhone = preferenceManager.phoneNumber
                deviceType = UiUtils.getClientType()
            }
        } catch (ignored: Exception) {

        }

    }

    companion object {
        val TAG = FragmentCoursesBinding::class.java.simpleName

        fun newInstance(): CoursesFragment {
            return CoursesFragment()
        }
    }

    /**
     * Toggles the bar through the BaseFragment loading helpers, and does nothing if the layout has
     * no progressBar.
     */
    override fun showLoading(show: Boolean) {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar?.let { if (show) showLoading(it) else hideLoading(it) }
    }

    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    /**
     * Hides the list and shows the message, and no method in this class makes the list visible
     * again.
     */
    override fun showError(message: String) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.errorMsgTV).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.errorMsgTV).text = message
    }

    /**
     * Only zoom clicks do anything. Two item types are handled, and any other type leaves the map
     * with just user and course keys and makes no view model call.
     */
    override fun onItemClick(position: Int, item: Any?, isZoom: Boolean, scrollType: String?) {
        if (isZoom) {
            map.clear()
            if ("" != userId)
                map["User_ID"] = userId
            if ("" != userEmail)
                map["User_Email"] = userEmail
            if ("" != userPhone)
                map["User_Phone"] = userPhone
            if ("" != deviceType)
                map["Device_Type"] = deviceType
            if ("" != courseId)
                map["Course_ID"] = courseId.toString()
            if ("" != courseName) {
                map["Course_Name"] = courseName.toString()
                map["Stream_Name"] = courseName.toString()
            }
            if (item is com.caldevio.sdk.model.resumableClasses.ContentsItem) {
                map["Session_ID"] = item.contentId.toString()
                map["Lecture_Name"] = item.name ?: ""
                map["Lecture_Name"] = item.name ?: ""

                item.event?.scheduledStartTime?.let {
                    // The start time goes through toLong before becoming a string, so it is stored
                    // as whole-number text.
                    map["Scheduled_Start_Time"] = it.toLong().toString()
                }
                // Both an empty value and the literal text "null" are dropped. For example, a
                // chapterId of "null" produces no Chapter_ID key.
                if ("" != item.teacher?.name ?: "" && "null" != item.teacher?.name ?: "")
                    map["Teacher_Name"] = item.teacher?.name ?: ""
                if ("" != item.chapterId ?: "" && "null" != item.chapterId ?: "")
                    map["Chapter_ID"] = item.chapterId ?: ""
                if ("" != item.chapterName ?: "" && "null" != item.chapterName ?: "")
                    map["Chapter_Name"] = item.chapterName ?: ""
                if ("" != item.subjectId ?: "" && "null" != item.subjectId ?: "")
                    map["Subjects_ID"] = item.subjectId ?: ""
                if ("" != item.teacher?.id ?: "" && "null" != item.teacher?.id ?: "")
                    map["Teacher_ID"] = item.teacher?.id ?: ""
                if ("" != item.event?.status ?: "")
                    if ("null" != item.event?.status)
                        map["Status"] = "" + item.event?.status
                // A null end time is treated as 0L, and only a non-zero end time is added.
                if (0L != item.event?.scheduledEndTime ?: 0L)
                    map["Scheduled_End_Time"] = "" + item.event?.scheduledEndTime
                map["Interactive_Type"] = "zoom"
                map["Is_Recorded"] = true

                courseViewModel?.getZoomDetailsC(
                    "" + item.contentId, item.providerId ?: "", activity,
                    item, map
                )
            } else if (item is com.caldevio.sdk.model.resumableMaterials.ContentsItem) {
                map["Session_ID"] = item.contentId.toString()
                map["Lecture_Name"] = item.name ?: ""
                map["Lecture_Name"] = item.name ?: ""
                if ("" != item.chapterId ?: "" && "null" != item.chapterId ?: "")
                    map["Chapter_ID"] = item.chapterId ?: ""
                if ("" != item.chapterName ?: "" && "null" != item.chapterName ?: "")
                    map["Chapter_Name"] = item.chapterName ?: ""
                if ("" != item.subjectId ?: "" && "null" != item.subjectId ?: "")
                    map["Subjects_ID"] = item.subjectId ?: ""
                map["Interactive_Type"] = "zoom"
                map["Is_Recorded"] = true
                courseViewModel?.getZoomDetailsM(
                    "" + item.contentId, item.providerId ?: "", activity,
                    item, map
                )
            }
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent. If both attempts throw, a short toast is shown,
     * but only while the fragment still has a context.
     */
    override fun openZoom(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                context?.let { Toast.makeText(it, "Unable to open the session link", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Rereads the selected package id and name on every resume so later clicks use the current
     * values, and without an activity the previous values stay.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            PreferencesUtils.getInstance(it).apply {
                courseId = getStringPreference("package_id")
                courseName = getStringPreference("package_name")

            }
        }
    }
}
