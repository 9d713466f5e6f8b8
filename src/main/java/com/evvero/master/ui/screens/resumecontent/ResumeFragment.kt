/*
 * Shows a screen of unfinished classes and study materials and opens a selected session link. On
 * every resume it reads the chosen course from preferences, removes the old observers from the
 * view model's LiveData, calls seedStart and attaches fresh observers. The classes observer adds a
 * horizontal section and then requests materials. The materials observer adds a vertical section
 * to the same local list. A shared reply counter shows the error layout once both replies are in
 * and neither added a section. An item click with isZoom set builds a map of user, course and item
 * details and passes it to one of two view model calls, and openZoom starts a view intent for a
 * URL.
 */
package com.evvero.master.ui.screens.resumecontent

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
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
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentSubjectBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.interfaces.ZoomItemListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.courses.CoursesAdapter
import com.evvero.master.ui.screens.profile.courses.DetailItem
import com.evvero.master.utils.ListType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.ListViewType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.model.resumableClasses.ContentsItem
import com.caldevio.sdk.model.resumableClasses.Event
import com.caldevio.sdk.model.resumableClasses.Response
import com.caldevio.sdk.model.resumableClasses.Teacher
import com.caldevio.sdk.model.resumableMaterials.ResumableMaterials

/**
 * Acts as the view model's navigator, registered in getViewModels, and as the click listener of
 * every CoursesAdapter built here, since each one receives this.
 */
class ResumeFragment : BaseFragment<FragmentSubjectBinding, ResumeContentViewModel>(), ResumeContentNavigator,
    AdapterListener, ZoomItemListener {

    /**
     * Replaced with a new factory on every getViewModels call.
     */
    private var factory: ViewModelProviderFactory? = null

    /**
     * Set by getViewModels; every use in onResume and the click handler goes through safe calls,
     * so nothing runs while it is null.
     */
    private var mResumeContentViewModel: ResumeContentViewModel? = null

    /**
     * Set to the size of the shared section list right after a classes section is added, so 1 when
     * classes are the first section to arrive.
     */
    private var mTotalClassCount: Int = 0
    private var mTotalMaterialCount: Int = 0
    /**
     * Counts replies from the two observers since the last onResume; a value of 2 means both have
     * answered.
     */
    private var requestCount = 0
    /**
     * Both flags copy the view model's load-more LiveData and start as true until a value arrives.
     */
    private var loadingMaterials = true
    private var loadingClass = true

    /**
     * Reused by every click and cleared at the start of each isZoom click, so keys from an earlier
     * item never carry over.
     */
    private val map = HashMap<String, Any>()
    /**
     * Filled from the SDK preference manager in onResume; an empty string means the key is left
     * out of the click map.
     */
    private var userId: String = ""
    private var userEmail: String = ""
    private var userPhone: String = ""
    private var deviceType: String = ""

    /**
     * Nullable: in onItemClick a null value becomes the text "null" through toString, which passes
     * the empty-string check and is stored.
     */
    private var courseId: String? = ""
    private var courseName: String? = ""

    /**
     * Each call builds a new factory and sets the navigator again, but ViewModelProviders returns
     * the view model already held for this fragment.
     */
    override fun getViewModel() = getViewModels()

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_resume

    /**
     * The cast cannot fail because get returns a ResumeContentViewModel that was just assigned to
     * the field.
     */
    fun getViewModels(): ResumeContentViewModel {
        factory = ViewModelProviderFactory()
        mResumeContentViewModel =
            ViewModelProviders.of(this, factory!!).get(ResumeContentViewModel::class.java)
        mResumeContentViewModel?.setNavigator(this)
        return mResumeContentViewModel as ResumeContentViewModel
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            PreferencesUtils.getInstance(it).apply {
                courseId = getStringPreference("package_id")
                courseName = getStringPreference("package_name")
            }
        }

        // Removing every observer before adding new ones below keeps repeated resumes from
        // registering each observer twice, which would add each section twice and push the counter
        // past 2.
        requestCount = 0
        mResumeContentViewModel?.getGetResumableClassesLiveData()?.removeObservers(this)
        mResumeContentViewModel?.getResumableMaterialsLiveData()?.removeObservers(this)
        mResumeContentViewModel?.mGetResumableMaterialsLiveData?.removeObservers(this)
        // These two are removed with viewLifecycleOwner because that is the owner they are
        // observed with below; the other LiveData use the fragment itself.
        mResumeContentViewModel?.getLoadMoreClassLiveData()?.removeObservers(viewLifecycleOwner)
        mResumeContentViewModel?.getLoadMoreMaterialsLiveData()?.removeObservers(viewLifecycleOwner)
        // Runs after the old observers are gone and before the new ones attach; any value the
        // LiveData already holds still reaches the new observers once they become active.
        mResumeContentViewModel?.seedStart(arguments, activity)
        // An observer with an empty body, which only gives this LiveData an active observer while
        // the fragment is started.
        mResumeContentViewModel?.mGetResumableMaterialsLiveData?.observe(this, Observer<ResumableMaterials> { })

        // Local to this resume and captured by both observers, so each resume starts with no
        // sections and each observer rebuilds the adapter from the whole list.
        val mCoursesArrayList: ArrayList<DetailItem> = java.util.ArrayList()
        // A null response or empty contents adds no section but still counts as a reply.
        mResumeContentViewModel?.getGetResumableClassesLiveData()?.observe(this, Observer {
            requestCount += 1
            val response: Response? = it?.response
            val contents = response?.contents
            if (contents != null && contents.isNotEmpty()) {
                val detailItem = DetailItem()
                detailItem.title = "Complete your Classes"
                detailItem.setmListType(ListViewType.HORIZONTAL)
                detailItem.setmObject(contents)

                //View
                val titleView = LayoutInflater.from(activity).inflate(R.layout.item_menu_text, null, false)
                detailItem.setTitleView(titleView)
                detailItem.subListType = ListType.RESUME_CLASSES
                detailItem.setMainResponse(response)

                mCoursesArrayList.add(detailItem)

                //Created Final List
                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                    CoursesAdapter(
                        activity,
                        mCoursesArrayList, this
                    )
                mTotalClassCount = mCoursesArrayList.size
                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    ?.setOnScrollListener(object : RecyclerView.OnScrollListener() {})
            }

            // The materials request is issued from inside the classes observer, after every
            // classes reply, including empty ones.
            mResumeContentViewModel?.getResumableMaterials(activity)

            // Example: empty classes take the count to 1 and empty materials take it to 2, the
            // list is empty and the error shows. A third reply takes the count to 3, so the check
            // runs only on the second reply.
            if (requestCount == 2) {
                if (mCoursesArrayList.isNullOrEmpty()) showError("")
            }
        })

        // The response here comes from the materials model package, not the classes one.
        mResumeContentViewModel?.getResumableMaterialsLiveData()?.observe(this, Observer {
            requestCount += 1
            val response: com.caldevio.sdk.model.resumableMaterials.Response? = it?.response
            val contents = response?.contents
            if (contents != null && contents.isNotEmpty()) {
                val detailItem = DetailItem()
                detailItem.title = "Complete your Study Material"
                detailItem.setmListType(ListViewType.VERTICAL)
                detailItem.setmObject(contents)

                detailItem.subListType = ListType.RESUME_MATERIAL
                detailItem.setMainResponse(response)

                mCoursesArrayList.add(detailItem)

                //Created Final List
                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                    CoursesAdapter(
                        activity,
                        mCoursesArrayList, this
                    )
                // Holds the total section count, so it is 2 when a classes section was already
                // added.
                mTotalMaterialCount = mCoursesArrayList.size
                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    ?.setOnScrollListener(object : RecyclerView.OnScrollListener() {})
            }

            if (requestCount == 2) {
                if (mCoursesArrayList.isNullOrEmpty()) showError("")
            }
        })

        // Observed with the view lifecycle, so these observers stop when the view is destroyed
        // even though the fragment remains.
        mResumeContentViewModel?.getLoadMoreClassLiveData()?.observe(viewLifecycleOwner, Observer {
            loadingClass = it
        })

        mResumeContentViewModel?.getLoadMoreMaterialsLiveData()?.observe(viewLifecycleOwner, Observer {
            loadingMaterials = it
        })


        // Any exception from the SDK lookup leaves the four user fields as they were, which is
        // empty on the first resume.
        try {
            val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
            val preferenceManager: PreferenceManager? = caldeVioSDK.getPreferenceManager()
            if (preferenceManager != null) {
                userId = preferenceManager.getUserId()
                userEmail = preferenceManager.getEmail()
                userPhone = preferenceManager.getPhoneNumber()
                // The client type is read only when a preference manager exists.
                deviceType = UiUtils.getClientType()
            }
        } catch (e: Exception) {
        }
    }

    override fun onRetryClick() {
    }

    /**
     * Delegates to the base fragment's loader state.
     */
    override fun isShowingLoader(): Boolean {
        return isShowingLoading()
    }

    /**
     * The message is not displayed; only the two error containers become visible. requireView
     * needs the fragment to still have a view.
     */
    override fun showError(message: String) {
        requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.errorLayout).visibility = View.VISIBLE
    }

    /**
     * Shows the expired layout and hides the generic error layout inside the same container.
     */
    override fun showCoursesExpiredUI() {
        requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.expiredLayoutResumeF).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.errorLayout).visibility = View.GONE
        // With no activity the three subscription controls keep their current visibility.
        activity?.let {
            // When server_courses_available is true, renew, "or" and subscribe all show; otherwise
            // only subscribe shows.
            if (PreferencesUtils.getInstance(it)
                    .getBooleanPreference("server_courses_available")
            ) {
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

    override fun onItemClick(position: Int, `object`: Any?) {
    }

    override fun onItemClick(`object`: Any?) {
    }

    override fun showLoading(show: Boolean) {
        // This only runs when the progressBar id exists in the inflated layout and the view is still there (a reply
        // after the fragment was replaced, as when Home reopens Resume Content and then the calendar).
        if (view?.findViewById<ProgressBar>(R.id.progressBar) != null) {
            // Calls the base fragment's ProgressBar overload, not this method, because the
            // argument type differs.
            if (show) showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            else hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
        }
    }

    /**
     * Only clicks with isZoom set do anything; each builds the map afresh from the stored user
     * fields, the course and the clicked item.
     */
    override fun onItemClick(position: Int, `object`: Any?, isZoom: Boolean, scrollType: String?) {
        if (isZoom) {
            map.clear()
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

            if ("" != courseId.toString()) {
                // Course_ID and Course_Name are added for both item types; Stream_Name gets the
                // same course name.
                map["Course_ID"] = "" + courseId.toString()
            }
            if ("" != courseName.toString()) {
                map["Course_Name"] = "" + courseName.toString()
                map["Stream_Name"] = "" + courseName.toString()
            }
            // These two values are the same for every item.
            map["Interactive_Type"] = "zoom"
            map["Is_Recorded"] = true

            // The classes branch also reports teacher, event status and scheduled times.
            if (`object` is ContentsItem) {
                map["Session_ID"] = `object`.contentId.toString()
                // After the null check the name cannot be null, so the assertion always succeeds,
                // and Lecture_Name is stored even when empty, unlike the other optional keys.
                val Lecture_Name = if (`object`.name == null) "" else `object`.name
                map["Lecture_Name"] = Lecture_Name!!
                map["Lecture_Name"] = Lecture_Name
                val event: Event? = `object`.event
                if (event != null) {
                    val scheduledStartTime = event.scheduledStartTime
                    if (scheduledStartTime != null) {
                        // Added only when both the event and its start time exist.
                        map["Scheduled_Start_Time"] = scheduledStartTime.toString()
                    }
                }
                val teacher: Teacher? = `object`.teacher
                // A missing teacher or a null name both become "", and "" or the text "null"
                // leaves the key out.
                var Teacher_Name = if (teacher != null) teacher.name else ""
                if (Teacher_Name == null) {
                    Teacher_Name = ""
                }
                if ("" != Teacher_Name && "null" != Teacher_Name) {
                    map["Teacher_Name"] = Teacher_Name
                }
                // Typed Any?, so the checks against "" and "null" use equals; a value that is not
                // a String never matches them and is always stored.
                var Chapter_ID: Any? = `object`.chapterId
                if (Chapter_ID == null) {
                    Chapter_ID = ""
                }
                if ("" != Chapter_ID && "null" != Chapter_ID) {
                    map["Chapter_ID"] = Chapter_ID
                }
                var Chapter_Name = `object`.chapterName
                if (Chapter_Name == null) {
                    Chapter_Name = ""
                }
                if ("" != Chapter_Name && "null" != Chapter_Name) {
                    map["Chapter_Name"] = Chapter_Name
                }
                var Subjects_ID: Any? = `object`.subjectId
                if (Subjects_ID == null) {
                    Subjects_ID = ""
                }
                if ("" != Subjects_ID && "null" != Subjects_ID) {
                    map["Subjects_ID"] = Subjects_ID
                }
                val teacher_: Teacher? = `object`.teacher
                var Teacher_ID: Any? = if (teacher_ != null) teacher_.id else ""
                if (Teacher_ID == null) {
                    Teacher_ID = ""
                }
                if ("" != Teacher_ID && "null" != Teacher_ID) {
                    map["Teacher_ID"] = Teacher_ID
                }
                // Skipped when the event is missing or its status is null, empty or the text
                // "null".
                if (`object`.event?.status != null && "" != `object`.event?.status) {
                    if ("null" != `object`.event?.status) {
                        map["Status"] = "" + `object`.event?.status
                    }
                }
                val scheduledEndTime = `object`.event?.scheduledEndTime
                // A missing end time is still reported, only an explicit zero is skipped
                if (scheduledEndTime == null || scheduledEndTime != 0L) {
                    // A null end time is stored as the text "null"; a time of 5000 is stored as
                    // "5000".
                    map["Scheduled_End_Time"] = `object`.event?.scheduledEndTime.toString()
                }

                // The content id is turned into a string, so a null id is sent as "null". A
                // missing provider id becomes "". The same map object is cleared on the next
                // isZoom click.
                mResumeContentViewModel?.getZoomDetailsC(
                    "" + `object`.contentId,
                    `object`.providerId ?: "",
                    activity,
                    `object`,
                    map
                )
            } else if (`object` is com.caldevio.sdk.model.resumableMaterials.ContentsItem) {
                // Materials items add no teacher, status or scheduled-time keys.
                map["Session_ID"] = `object`.contentId.toString()

                val Lecture_Name = if (`object`.name == null) "" else `object`.name
                map["Lecture_Name"] = Lecture_Name!!
                map["Lecture_Name"] = Lecture_Name

                var Chapter_ID: Any? = `object`.chapterId
                if (Chapter_ID == null) {
                    Chapter_ID = ""
                }
                if ("" != Chapter_ID && "null" != Chapter_ID) {
                    map["Chapter_ID"] = Chapter_ID
                }
                var Chapter_Name = `object`.chapterName
                if (Chapter_Name == null) {
                    Chapter_Name = ""
                }
                if ("" != Chapter_Name && "null" != Chapter_Name) {
                    map["Chapter_Name"] = Chapter_Name
                }

                var Subjects_ID: Any? = `object`.subjectId
                if (Subjects_ID == null) {
                    Subjects_ID = ""
                }
                if ("" != Subjects_ID && "null" != Subjects_ID) {
                    map["Subjects_ID"] = Subjects_ID
                }

                // Mirrors the classes call with the materials-specific method and the materials
                // item.
                mResumeContentViewModel?.getZoomDetailsM(
                    "" + `object`.contentId,
                    `object`.providerId ?: "", activity, `object`, map
                )
            }
        }
    }

    override fun openZoom(url: String) {
        try {
            // The URL is opened with ACTION_VIEW. A failure to start the activity is reported
            // with a toast.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: java.lang.Exception) {
            // A second identical start is tried before the failure is reported.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ex: Exception) {
                // With no context attached no toast appears and the failure is silent.
                context?.let { Toast.makeText(it, "Unable to open the session link", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    companion object {
        /**
         * The simple class name, "ResumeFragment".
         */
        val TAG = ResumeFragment::class.java.simpleName

        /**
         * Sets no arguments, so seedStart receives null arguments for a fragment created here.
         */
        fun newInstance(): ResumeFragment {
            return ResumeFragment()
        }
    }
}
