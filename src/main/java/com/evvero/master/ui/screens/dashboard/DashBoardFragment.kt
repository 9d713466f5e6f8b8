/*
 * Runs the dashboard screen. It gets its view model, asks it for a default course, and watches two
 * live values that decide whether the dashboard list holds one banner row or nothing. A title
 * strip switches between a calendar view and a resume-content view through NavigationUtils, and
 * two flags record which one is current. Lifecycle callbacks read those flags to reopen the
 * current view and refetch user courses. getViewModel must run before the view is created, since
 * later steps read the field it sets.
 */
package com.evvero.master.ui.screens.dashboard

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.CommonVerticalAdapter
import com.evvero.master.data.adapters.TitleAdapter
import com.evvero.master.databinding.FragmentDashboardBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.courses.DetailItem
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.ListViewType
import com.caldevio.sdk.CaldeVioSDK

class DashBoardFragment : BaseFragment<FragmentDashboardBinding, DashBoardViewModel>(),
    DashBoardNavigator, AdapterListener {

    private var factory: ViewModelProviderFactory? = null
    /**
     * Set only in getViewModels; onViewCreated, loadFragment and onResume read it, so reaching
     * them first throws for an uninitialized lateinit.
     */
    private lateinit var mDashBoardViewModel: DashBoardViewModel
    var commonVerticalAdapter: CommonVerticalAdapter? = null
    var isCourseAvailable = false
    /**
     * isFirstLaunch and onPaused together keep the calendar branch of onResume from running on the
     * first resume and on resumes that follow onPause.
     */
    private var isFirstLaunch = true
    private var onPaused = false
    /**
     * isCalender and isResumeContent are always set as a pair, so at most one is true; they record
     * the tab last chosen.
     */
    private var isCalender = false
    private var isResumeContent = false
    /**
     * Starts true and is only ever turned off, once a free enrolled course is seen.
     */
    private var showDefaultCourseBanner = true
    val arrayList = ArrayList<DetailItem>()
    val bundle = Bundle()
    fun getViewModels(): DashBoardViewModel {
        // A new factory is made on each call, but ViewModelProviders hands back the
        // DashBoardViewModel already held for this fragment once one exists; the navigator is set
        // again each time.
        factory = ViewModelProviderFactory()
        mDashBoardViewModel = ViewModelProviders.of(this, factory).get(DashBoardViewModel::class.java)
        mDashBoardViewModel.setNavigator(this)
        return mDashBoardViewModel
    }

    companion object {
        val TAG: String = DashBoardFragment::class.java.simpleName
        fun newInstance(): DashBoardFragment {
            return DashBoardFragment()
        }
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard
    }

    override fun getViewModel(): DashBoardViewModel {
        return getViewModels()
    }

    override fun openDashBoardFragment() {

    }

    override fun handleError(throwable: Throwable) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bundle.putBoolean("need_to_disable_stack", true)
        requireView().findViewById<RecyclerView>(R.id.dashBoardRecyclerview).visibility = View.VISIBLE

        arrayList.clear()

        // Both arguments come through safe calls, so either is null when no user or attributes are
        // stored.
        mDashBoardViewModel.getDefaultCourse(
            CaldeVioSDK.getNewInstance(activity)?.preferenceManager?.loggedUser?.attributes?.grade,
            CaldeVioSDK.getNewInstance(activity)?.preferenceManager?.loggedUser?.attributes?.targetedExam,
            activity
        )

        // Observers fire only while the view lifecycle is started, so the banner check uses
        // whatever this last stored, which is false until the first emission.
        mDashBoardViewModel.courseAvailable?.observe(viewLifecycleOwner, Observer {
            isCourseAvailable = it
        })

        mDashBoardViewModel.coursesListData?.observe(viewLifecycleOwner, Observer {

            // A free course already enrolled hides the default course banner
            val freeCourse = it.firstOrNull { it?.enrollment?.tags == "payType:free" }
            // Tags must match exactly; a list with one course tagged payType:free hides the banner
            // for the rest of this fragment instance, even if a later list has none.
            if(freeCourse!=null){
                showDefaultCourseBanner = false
            }

            AppLog.e(
                "showDefaultCourseBanner : $showDefaultCourseBanner",
                "isCourseAvailable : $isCourseAvailable"
            )

            // Each emission replaces the adapter, with one horizontal banner row when both flags
            // hold and with an empty list otherwise.
            if (showDefaultCourseBanner && isCourseAvailable) {
                val mItem = DetailItem()
                mItem.title = "Dashboard Banner"
                mItem.setmListType(ListViewType.HORIZONTAL)
                val list = ArrayList<String>()
                list.add("Banner")
                mItem.setmObject(list)
                mItem.subListType = ListType.DASHBOARD_BANNER
                // Clearing first keeps the reused list at exactly one banner row across repeated
                // emissions.
                arrayList.clear()
                arrayList.add(0, mItem)
                commonVerticalAdapter = CommonVerticalAdapter(activity, arrayList, this)
                requireView().findViewById<RecyclerView>(R.id.dashBoardRecyclerview)?.adapter =
                    commonVerticalAdapter
            } else {
                commonVerticalAdapter = CommonVerticalAdapter(activity, ArrayList(), this)
                requireView().findViewById<RecyclerView>(R.id.dashBoardRecyclerview)?.adapter =
                    commonVerticalAdapter
            }

            // By the time this observer fires, isCalender has been set below, so while the
            // calendar tab is current each new course list reopens the calendar.
            if (isCalender) {
                NavigationUtils.onBoardNavigation(activity, ScreenType.CALENDAR, arguments)
            }

        })

        // Calendar is the default tab, also when the view is made again with Resume Content chosen.
        isResumeContent = false
        isCalender = true
        requireView().findViewById<RecyclerView>(R.id.rvTitles).adapter =
            TitleAdapter(activity, object : TitleAdapter.OnClickListner {
                override fun onClick(pos: Int) {
                    // Each tab navigates only when it is not already current, so tapping the
                    // active tab does nothing; positions other than 0 and 1 are ignored.
                    when (pos) {
                        0 -> {
                            if (!isCalender) {
                                isResumeContent = false
                                isCalender = true
                                bundle.putBoolean("need_to_disable_stack", true)
                                NavigationUtils.onBoardNavigation(
                                    activity,
                                    ScreenType.CALENDAR,
                                    arguments
                                )
                            }

                        }
                        1 -> {
                            if (!isResumeContent) {
                                isCalender = false
                                isResumeContent = true
                                NavigationUtils.onBoardNavigation(
                                    activity,
                                    ScreenType.RESUME_CONTENT,
                                    arguments
                                )
                            }

                        }
                    }
                }

            })

    }

    /**
     * The profile completion shown in the home screen's drawer follows a profile change.
     */
    fun updatePercentage() {
        (activity as? BottomNavigation)?.updateUserData()
    }

    /**
     * Refetches the default course, then runs onResume directly; no onPause came first, so
     * onPaused is false and the calendar branch can run.
     */
    fun loadFragment() {

        mDashBoardViewModel.getDefaultCourse(
            CaldeVioSDK.getNewInstance(activity)?.preferenceManager?.loggedUser?.attributes?.grade,
            CaldeVioSDK.getNewInstance(activity)?.preferenceManager?.loggedUser?.attributes?.targetedExam,
            activity
        )

        onResume()

    }

    override fun onResume() {
        super.onResume()
        AppLog.e("DashBoard", "OnResume $isCalender")
        // Resume content is reopened with a course refetch on every resume, the first included.
        if (isResumeContent) {
            mDashBoardViewModel.getUserCourses(activity)
            NavigationUtils.onBoardNavigation(activity, ScreenType.RESUME_CONTENT, arguments)
        }
        // Trace: the first resume skips this because isFirstLaunch is true, and a resume after
        // onPause skips it because onPaused is true; only a direct call such as loadFragment after
        // the first launch gets here.
        if (!isFirstLaunch && !onPaused) {
            if (isCalender) {
                AppLog.e("Launch calender", "++++++++")
                mDashBoardViewModel.getUserCourses(activity)
                bundle.putBoolean("need_to_disable_stack", true)
                NavigationUtils.onBoardNavigation(activity, ScreenType.CALENDAR, arguments)
            }
        }
        onPaused = false
        isFirstLaunch = false
    }

    override fun onPause() {
        super.onPause()
        onPaused = true
    }

    override fun onRetryClick() {
    }

    override fun onItemClick(item: Any?) {
    }

    override fun onItemClick(position: Int, item: Any?) {
    }

    /**
     * Hands the on-screen bounds of this dashboard's view to onBounds once it is laid out.
     */
    fun getRescheduleClassesBounds(onBounds: (Rect) -> Unit) {
        // Posting waits until the view's queued work, such as layout, has run; with no view,
        // onBounds is never called, and a view gone by then yields an all-zero Rect.
        view?.post {
            val rect = Rect()
            view?.getGlobalVisibleRect(rect)
            onBounds(rect)
        }
    }

    /**
     * Lets a calendar screen switch its event list and empty-state layouts.
     */
    interface EventListEmptyStateAdapter {
        fun showNoContentUI(isShow: Boolean)
    }
}
