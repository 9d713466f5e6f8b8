/*
 * Shows a calendar screen that loads class dates for a date window and passes its views to a
 * CalendarViewCallbacks owner that drives the event list. onViewCreated resets the view model's
 * paging, hands the calendar, list and back button to dashBoardListener, computes a first window
 * around the current month, requests it through callApi and then observes calendarClassesDetails.
 * Each successful response becomes a date-keyed map for the listener and is also pushed into the
 * CalendarView. The CalendarView calls back here: onDateUpdateForApiCall stores a new window, and
 * monthChanged fetches again with whatever window was stored last.
 */
package com.evvero.master.ui.screens.calendar

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.CalendarViewFragmentBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.dashboard.DashBoardFragment
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.Resource
import com.evvero.master.utils.log
import com.evvero.master.view.CalendarView
import com.caldevio.sdk.model.courseCalendar.TotalClasse

import java.util.Calendar
import java.util.Date
import java.util.HashMap

class CalendarViewDetailFragment :
    BaseFragment<CalendarViewFragmentBinding, CalendarViewModel>(), AdapterListener,
    CalendarNavigator, CalendarView.CalendarViewDataListener {

    /**
     * Assigned only inside the viewModels getter, so that getter must run before onViewCreated or
     * callApi reads this field, or the lateinit access throws.
     */
    private lateinit var mCalendarViewModel: CalendarViewModel
    /**
     * Window bounds in epoch milliseconds passed to getCalendarEventsDetails, and a null is sent
     * as 0.
     */
    var monthStart: Long? = 0
    var monthEnd: Long? = 0
    /**
     * Holds the classes from the last successful response. It is null until the first success, and
     * getTotalClassesList returns it as it is.
     */
    var totalCalssesList: MutableList<TotalClasse?>? = null
    /**
     * Must be assigned before onViewCreated to receive the views; when it is null, every handoff
     * and the empty-state callback are skipped without error.
     */
    var dashBoardListener: CalendarViewCallbacks? = null
    /**
     * Keys are formatted class dates, each mapped to true. The map is never cleared, so dates from
     * earlier windows stay in it and are sent again with each response.
     */
    var datesDataMap: HashMap<String, Boolean> = hashMapOf()

    override fun getBindingVariable() = 5

    override fun getLayoutId() = R.layout.calendar_view_fragment

    /**
     * Each read asks the provider again, which returns the instance already scoped to this
     * fragment and sets the navigator on it once more.
     */
    val viewModels: CalendarViewModel
        get() {
            mCalendarViewModel =
                ViewModelProviders.of(this, ViewModelProviderFactory()).get(
                    CalendarViewModel::class.java
                )
            mCalendarViewModel.setNavigator(this)
            return mCalendarViewModel
        }

    override fun getViewModel(): CalendarViewModel = viewModels

    override fun onRetryClick() {
        TODO("Not yet implemented")
    }

    override fun onItemClick(item: Any?) {
        TODO("Not yet implemented")
    }

    override fun onItemClick(position: Int, item: Any?) {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCalendarViewModel.setPageCount(0)
        mCalendarViewModel.setPageAvailable(true)
        mCalendarViewModel.seeding(activity)
        requireView().findViewById<AppCompatImageView>(R.id.cal_back_iV).setOnClickListener(
            dashBoardListener?.getBackClickListener())

        dashBoardListener?.setCalenderView(requireView().findViewById<CalendarView>(R.id.calendar_view))
        dashBoardListener?.setCalListRv(requireView().findViewById<RecyclerView>(R.id.rvListCalendar))

        // The owner uses this to switch between the list and the empty-state layouts. True reuses
        // showNoContentUI, and false shows the list again and hides both empty layouts.
        dashBoardListener?.setEventEmptyListCallback(object :
            DashBoardFragment.EventListEmptyStateAdapter {

            override fun showNoContentUI(isShow: Boolean) {
                if (isShow) { this@CalendarViewDetailFragment.showNoContentUI() } else {
                    requireView().findViewById<RecyclerView>(R.id.rvListCalendar)?.visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.noDataLayout)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.noContentLayout)?.visibility = View.GONE
                }
            }
        })

        requireView().findViewById<CalendarView>(R.id.calendar_view).setDateChangeListener(this)
        // Example: with today March 15 of a non-leap year, day 1 gives March 1, and minus 6 gives
        // February 23 as monthStart, still at the current time of day.
        var calInstance = Calendar.getInstance()
        // Puts today's date in the header before any data arrives.
        onDateSelected(calInstance.time)
        calInstance[Calendar.DATE] = 1
        calInstance.add(Calendar.DATE,-6)
        // range starts six days before the first of the month
        monthStart = calInstance.timeInMillis

        // getActualMaximum is read after the move back, so it is February's 28. February 23 plus
        // 28 gives March 23, and plus 10 gives April 2 as monthEnd.
        calInstance.add(Calendar.DATE, calInstance.getActualMaximum(Calendar.DATE))
        calInstance.add(Calendar.DATE, 10)
        monthEnd = calInstance.timeInMillis

        // The request goes out before the observer is attached, and LiveData still delivers the
        // latest value once observing starts.
        callApi()
        mCalendarViewModel.calendarClassesDetails.observe(
            viewLifecycleOwner
        ) { response ->
            when (response) {
                is Resource.Success -> {
                    log(this, response.data.toString())
                    totalCalssesList = response.data?.response?.totalClasses?.toMutableList<TotalClasse?>()
                    // A class with no date is keyed at 0 milliseconds, and classes on the same day
                    // share one key.
                    totalCalssesList?.forEach { it: TotalClasse? -> datesDataMap?.put("" + DateUtils.getDateInYYYYMMDDFormat(it?.date?:0),true) }
                    com.evvero.master.utils.AppLog.e("datesDataMap", "++++++++++${datesDataMap}")
                    dashBoardListener?.availableDatesData(datesDataMap)
                    // The calendar view gets the raw class list, not the map.
                    requireView().findViewById<CalendarView>(R.id.calendar_view).setCalendarData(
                        totalCalssesList)
                }

                is Resource.Error -> {
                    // Errors are only logged, so the calendar keeps its earlier data, and any
                    // other Resource state matches no branch.
                    log(this, response.message)
                }

                else -> {}
            }

        }
    }


    private fun callApi() {
        com.evvero.master.utils.AppLog.e("callAPI","++++++++++${DateUtils.getFullDateAndTime(monthStart?:0)}")
        com.evvero.master.utils.AppLog.e("callAPI","++++++++++${DateUtils.getFullDateAndTime(monthEnd?:0)}")
        mCalendarViewModel.getCalendarEventsDetails(activity, monthStart ?: 0, monthEnd ?: 0)
    }

    override fun showLoading(isLoading: Boolean) {
        TODO("Not yet implemented")
    }

    override fun isShowingLoader(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Hides the list and shows both empty layouts. Either tap target sends the host to tab index
     * 1, but only when the activity implements BottomNavigation.
     */
    override fun showNoContentUI() {
        requireView().findViewById<RecyclerView>(R.id.rvListCalendar)?.visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.noDataLayout)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.noContentLayout)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.explore_more)?.setOnClickListener {
            if (activity is BottomNavigation)
               (activity as BottomNavigation).navigateToTab(1)
        }
        requireView().findViewById<ImageView>(R.id.explore_more_ic)?.setOnClickListener {
            if (activity is BottomNavigation)
                (activity as BottomNavigation).navigateToTab(1)
        }
    }

    override fun showCoursesExpiredUI() {
    }

    override fun openZoom(url: String) {
        TODO("Not yet implemented")
    }

    /**
     * Toggles only the calendar's own progress bar, apart from the list's loading state.
     */
    override fun datesShowLoading(isLoading: Boolean) {
        if (isLoading) {    ///dates loading
            requireView().findViewById<ProgressBar>(R.id.cal_progress)?.visibility = View.VISIBLE
        }else{
            requireView().findViewById<ProgressBar>(R.id.cal_progress)?.visibility = View.GONE
        }
    }


    /**
     * Stores the start at the beginning of its day and the end at the end of its day. It does not
     * fetch, so only a later callApi, as from monthChanged, uses these bounds.
     */
    override fun onDateUpdateForApiCall(startDate: Date,endDate:Date) {
        var calInstance = Calendar.getInstance()
        calInstance.time = startDate
        DateUtils.setTimeToBeginningOfDay(calInstance)
        monthStart = calInstance.timeInMillis
        calInstance.time = endDate
        DateUtils.setTimeToEndofDay(calInstance)
        monthEnd = calInstance.timeInMillis
    }

    override fun onDateSelected(date: Date) {
        //show selected date
        requireView().findViewById<TextView>(R.id.cal_frag_selected_dateTV)?.text =  DateUtils.getDayMonthYear(date)
    }

    override fun getTotalClassesList(): MutableList<TotalClasse?>? {
        return totalCalssesList
    }

    /**
     * The passed date is ignored, and the fetch uses monthStart and monthEnd as they were last
     * set.
     */
    override fun monthChanged(firstCurrentMonthDate: Long) {
        callApi()
    }

    companion object {
        val TAG: String = CalendarViewDetailFragment::class.java.simpleName

        fun newInstance(): CalendarViewDetailFragment {
            return CalendarViewDetailFragment()
        }
    }


    /**
     * The owning screen implements this. The fragment only pushes views, data and the empty-state
     * callback into it, and the back click listener is the one value it reads back.
     */
    interface CalendarViewCallbacks {
        fun setCalenderView(calendarView: CalendarView?)
        fun setCalListRv(recyclerview: RecyclerView?)
        fun availableDatesData(availableDatesData:HashMap<*, *>?)
        fun setEventEmptyListCallback(eventsGoalAdapter: DashBoardFragment.EventListEmptyStateAdapter)
        fun getBackClickListener(): View.OnClickListener
    }
}
