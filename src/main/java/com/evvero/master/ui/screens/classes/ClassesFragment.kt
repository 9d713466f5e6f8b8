/*
 * Shows the user's classes for the stored course. The screen has a summary of class counts, a
 * status filter, a subject filter and a date-range filter, and the matching results appear in
 * either an upcoming list or a completed list. Every filter writes into one shared request object,
 * viewModel.classesSummaryListRequest, and then calls getClassesSummaryList; the observers send
 * each LiveData result to one adapter, chosen by selectedStatus, and bottom-scroll paging appends
 * pages through moreClassesSummaryList. onViewCreated must build the adapters, spinners and
 * initial request before observer() attaches, because the observers read all of them. Clicking a
 * class records an analytics event and opens a lecture or interactive-session player, depending on
 * the event type and status.
 */
package com.evvero.master.ui.screens.classes

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.bean.EventFeedbackItem
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentClassesBinding
import com.evvero.master.interfaces.FeedbackCalendarListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.feedback.FeedbackCompletedFragment
import com.evvero.master.ui.screens.feedback.FeedbackListener
import com.evvero.master.ui.screens.feedback.StudentFeedbackInputFragment
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.RescheduleAction
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log
import com.evvero.master.utils.onBottomScrolled
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.classes.Classes
import com.caldevio.sdk.model.classes.ClassesSummary
import com.caldevio.sdk.model.classes.ClassesSummaryList
import com.caldevio.sdk.model.classes.ClassesSummaryListRequest
import com.caldevio.sdk.model.classes.Event
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import java.util.Date
import java.util.HashMap

/**
 * Acts as the view model's navigator (loading, feedback dialogs) and as the feedback calendar
 * listener that the completed adapter receives.
 */
class ClassesFragment : BaseFragment<FragmentClassesBinding, ClassesViewModel>(),
    ClassesNavigator, FeedbackCalendarListener {
    /**
     * Sort keys written into the request: upcoming uses ascending start date, and every other tab
     * uses descending start date.
     */
    val SortAsc = "start_date_asc"
    val SortDesc = "start_date_desc"
    /**
     * Tab indexes. They must match the order of statusList, because a spinner position is used
     * both as an index into statusList and as the key for onClassClicked; for example, position 4
     * is "Rescheduled" and selects the Rescheduled branch.
     */
    val Upcoming = 0
    val Completed = 1

    val NoShow = 2
    val DroppedEarly = 3
    val Rescheduled = 4
    val Cancelled = 5
    val Live = 6
    /**
     * Labels shown in both the tab strip and the status spinner. selectedStatus is compared
     * against these exact strings to decide which adapter gets the results.
     */
    val statusList = listOf(
        "Upcoming",
        "Completed",
        "No show",
        "Dropped early",
        "Rescheduled",
        "Cancelled",
        "Live"
    )

    /**
     * Starts as UPCOMING to match the initial request, which asks for not-started classes.
     */
    var tabLayoutState: TabLayoutState = TabLayoutState.UPCOMING
    /**
     * Status values sent in the request; onClassClicked mixes them with sub-status lists.
     */
    val UpcomingStatus = "not-started"
    val LiveStatus = "started"
    val CompletedStatus = "completed"
    val RescheduledStatus = "rescheduled"
    val CanceledStatus = "cancelled"
    /**
     * Backing field for the viewModels getter, created on first access.
     */
    private var classesViewModel: ClassesViewModel? = null
    var upcomingClassesAdapter: UpcomingClassesAdapter? = null
    var completedClassesAdapter: CompletedClassesAdapter? = null
    /**
     * Receives refreshData as its callback, so a reschedule or cancel done from a list row
     * refetches the current list with the same filters.
     */
    var rescheduleAction: RescheduleAction? = null
    /**
     * Filled from the SDK preference manager in onViewCreated and left empty if that fails; empty
     * values are left out of the analytics properties.
     */
    private var userId : String = ""
    private var userEmail : String = ""
    private var userPhone : String = ""
    private var deviceType : String = ""

    /**
     * Kept as fields so the scroll listeners can ask them for the last fully visible row.
     */
    var completedLayoutManager: LinearLayoutManager? = null
    var upcomingLayoutManager: LinearLayoutManager? = null
    var subjectsSpinnerAdapter: WithTitleSpinnerAdapter? = null
    /**
     * Created in onViewCreated; past dates are disabled only while the Upcoming tab is active.
     */
    var dateSelectionPopup: DateSelectionPopup? = null
    /**
     * Read from PreferencesUtils; courseName feeds both Course_Name and Stream_Name in analytics.
     */
    private var courseId = ""
    private var courseName = ""
    /**
     * The horizontal tab strip passes a clicked position straight to onClassClicked, using the
     * same index scheme as the status spinner.
     */
    var classTabAdapter:  ClassTabAdapter =  ClassTabAdapter(::onClassClicked)
    var statusSpinnerAdapter : StringSpinnerAdapter? = null
    /**
     * Stays empty until a tab or the status spinner reports a selection. While it is empty, or
     * holds anything other than "Upcoming" or "Live", list results go to the completed adapter.
     */
    var selectedStatus  = "";

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classes
    }

    override fun getViewModel(): ClassesViewModel {
        return viewModels
    }

    /**
     * These navigator callbacks need no action on this screen.
     */
    override fun goBack() {

    }

    override fun onWhiteBoardScreenClosed() {}

    override fun openFeedbackPopUP(contentId: String) {

    }

    /**
     * Creates the view model once through ViewModelProviderFactory and registers this fragment as
     * its navigator before returning it, so the view model can call showLoading and the feedback
     * methods. Later reads return the cached instance.
     */
    val viewModels: ClassesViewModel
        get() {
            if (classesViewModel != null) {
                return classesViewModel!!
            }

            classesViewModel = ViewModelProviders.of(this,
                ViewModelProviderFactory() as ViewModelProvider.Factory
            )[ClassesViewModel::class.java]
            classesViewModel!!.setNavigator(this)

            return classesViewModel!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built first because both list adapters take it as a constructor argument.
        rescheduleAction=
            RescheduleAction(requireContext(),parentFragmentManager,::refreshData)

        // Any exception while reading preferences is swallowed, leaving the user and course fields
        // as empty strings.
        try{
            val preferenceManager = CaldeVioSDK.getInstance().getPreferenceManager()
            if (preferenceManager != null) {
                userId = preferenceManager.getUserId()
                userEmail = preferenceManager.getEmail()
                userPhone = preferenceManager.getPhoneNumber()
                deviceType = UiUtils.getClientType()

            }

            val instance = PreferencesUtils.getInstance(requireContext())
            courseId = instance.getStringPreference("course_id")
            courseName = instance.getStringPreference("package_name")
        }catch (e:Exception){}


        // The subjects adapter keeps a title row at spinner position 0; onSubjectsItemClicked
        // relies on that offset.
        subjectsSpinnerAdapter = WithTitleSpinnerAdapter("subject",requireContext())
        (requireView().findViewById<Spinner>(R.id.subjectsSpinner)).adapter = subjectsSpinnerAdapter
        (requireView().findViewById<Spinner>(R.id.subjectsSpinner)).onItemSelectedListener = onSubjectsItemClicked

        // Both adapters are null while the fragment has no activity. The observers check for null
        // and drop results in that case.
        upcomingClassesAdapter = activity?.let {
            UpcomingClassesAdapter(
                it,
                rescheduleAction,
                ::onCompletedClassesClicked
            )
        }

        upcomingLayoutManager = LinearLayoutManager(requireContext())
        (requireView().findViewById<RecyclerView>(R.id.upcomingRV)).layoutManager = upcomingLayoutManager
        (requireView().findViewById<RecyclerView>(R.id.upcomingRV)).adapter = upcomingClassesAdapter

        // The completed adapter can also ask this fragment to scroll its RecyclerView to a given
        // position through setScrollTo.
        completedClassesAdapter = activity?.let {
            CompletedClassesAdapter(
                it,rescheduleAction,
                this, ::onCompletedClassesClicked
            )
        }

        completedClassesAdapter?.scrollTo = {
            requireView().findViewById<RecyclerView>(R.id.completedRV).scrollToPosition(it)
        }

        completedLayoutManager = LinearLayoutManager(requireContext())
        (requireView().findViewById<RecyclerView>(R.id.completedRV)).layoutManager =
            completedLayoutManager
        (requireView().findViewById<RecyclerView>(R.id.completedRV)).adapter = completedClassesAdapter

        // Tab strip and status spinner are filled from the same statusList, so an index means the
        // same tab in both.
        requireView().findViewById<RecyclerView>(R.id.tabNavRV).layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.tabNavRV).adapter = classTabAdapter
        classTabAdapter.list = statusList

        // The spinner gets its own ArrayList copy of statusList.
        statusSpinnerAdapter= StringSpinnerAdapter(requireContext())
        var list = ArrayList<String>()
        list.addAll(statusList)
        statusSpinnerAdapter?.list = list
        (requireView().findViewById<Spinner>(R.id.statusSpinner)).adapter = statusSpinnerAdapter
        (requireView().findViewById<Spinner>(R.id.statusSpinner)).onItemSelectedListener = onStatusItemClicked

        // The course id is stored on the view model as a string, then parsed for the request.
        // Null, an empty value or non-numeric text leaves the parsed id at 0.
        viewModel.courseId =  PreferencesUtils.getInstance(requireContext()).getStringPreference("course_id")
        var courseId=0
        try{
            courseId =  viewModel.courseId?.toInt() ?: 0
        }catch (e:Exception){}

        // Initial request: the not-started status, ascending sort, and no subject, sub-status or
        // date filter.
        viewModel.classesSummaryListRequest= ClassesSummaryListRequest(courseId,0,10,null,
            null,UpcomingStatus,null,SortAsc,null)

        dateSelectionPopup = DateSelectionPopup(requireContext(), ::onDateSelected)
        requireView().findViewById<ImageView>(R.id.dateIV).setOnClickListener(this::onDateClicked)

        // Loads the counts summary and the subject list. The class list itself is requested later,
        // when the subject or status selection is applied.
        viewModel.getClassesSummary(context)
        viewModel.getCourseSubjects(context)

        // Submitting null first lets the subject spinner show its title row before subjects
        // arrive.
        subjectsSpinnerAdapter?.submitSubjects(null)
        (dateSelectionPopup)?.setPastDatesDisable(true)
        observer()
    }

    /**
     * Attaches four LiveData observers tied to the view lifecycle: summary counts, subjects, a
     * fresh class list, and an appended page.
     */
    private fun observer() {
        viewModel.classesSummary.observe(viewLifecycleOwner) { summary: ClassesSummary? ->
            updateClassesSummary(
                summary
            )
        }
        // When subjects arrive, the spinner is filled, and after it has laid out the new rows,
        // spinner row 1 is applied. If row 1 is already selected, setSelection(1) would not fire
        // the listener again, so selectSubject(0) is called directly. Either path ends with the
        // subject filter cleared and one list fetch.
        viewModel.courseSubjects.observe(viewLifecycleOwner) { subjects: GetCourseSubjects ->
            log(
                this,
                "TITLE TAB_STATE " + subjects.subjects?.size+" "+this.tabLayoutState
            )
            // An empty or null subject list changes nothing and triggers no fetch.
            if (subjects.subjects.isNullOrEmpty()) {
                return@observe
            }
            // This first-subject id holds only until the posted runnable runs selectSubject(0),
            // which sets subjectId to null.
            viewModel.classesSummaryListRequest?.subjectId = subjects.subjects?.get(0)?.id ?: null
                subjectsSpinnerAdapter?.submitSubjects(subjects.subjects)
                (requireView().findViewById<Spinner>(R.id.subjectsSpinner))?.post(Runnable {
                    var selectedPosition = (requireView().findViewById<Spinner>(R.id.subjectsSpinner)).selectedItemPosition
                    if (selectedPosition == 1) {
                        selectSubject(0)
                    } else {
                        (requireView().findViewById<Spinner>(R.id.subjectsSpinner)).setSelection(1)
                    }
                })

        }
        // A fresh list replaces an adapter's contents. "Upcoming" and "Live" go to the upcoming
        // adapter and every other status to the completed adapter. A null classes list shows the
        // empty state and leaves both adapters untouched.
        viewModel.classesSummaryList.observe(viewLifecycleOwner) { list: ClassesSummaryList ->
            log(this, "LIST " + list.classes?.size)
            // The empty state is shown before routing, so visibility follows the latest response
            // even when the adapter is null.
            showNoContentLayout(list.classes.isNullOrEmpty())
            if (selectedStatus== "Upcoming") {
                log(this, "LIST UPCOMING " + list.classes?.size)
                if(upcomingClassesAdapter==null){
                    return@observe
                }
                list.classes?.let {
                    upcomingClassesAdapter?.list = ArrayList(it)
                }
            } else if(selectedStatus== "Live") {
                log(this, "LIST UPCOMING " + list.classes?.size)
                if(upcomingClassesAdapter==null){
                    return@observe
                }
                list.classes?.let {
                    upcomingClassesAdapter?.list = ArrayList(it)
                }
            }else{
                log(this, "LIST COMPLETED " + list.classes?.size)
                if(completedClassesAdapter==null){
                    return@observe
                }
                list.classes?.let {
                    completedClassesAdapter?.list = ArrayList(it)
                }
            }
        }

        // A further page is appended with add instead of replacing the list, using the same
        // routing by selectedStatus as a fresh list.
        viewModel.moreClassesSummaryList.observe(viewLifecycleOwner) { list: ClassesSummaryList ->
            if (selectedStatus== "Upcoming") {
                if(upcomingClassesAdapter==null){
                    return@observe
                }
                list.classes?.let {
                    upcomingClassesAdapter?.add(it)
                }
            }  else if(selectedStatus== "Live") {
                log(this, "LIST UPCOMING " + list.classes?.size)
                if(upcomingClassesAdapter==null){
                    return@observe
                }
                list.classes?.let {
                    upcomingClassesAdapter?.add(it)
                }
            } else{
                if(completedClassesAdapter==null){
                    return@observe
                }
                list.classes?.let {
                    completedClassesAdapter?.add(it)
                }
            }
        }
    }

    /**
     * With show true, both lists are hidden and the "No classes scheduled" panel is shown.
     * Otherwise the list matching selectedStatus is shown and the other is hidden; for example,
     * "Live" shows upcomingRV and "Cancelled" shows completedRV.
     */
    fun showNoContentLayout(show: Boolean) {
        if(show){
            requireView().findViewById<RecyclerView>(R.id.upcomingRV).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.completedRV).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.noContentTV).text ="No classes scheduled"
            requireView().findViewById<LinearLayout>(R.id.noContentLL).visibility = View.VISIBLE
        }else{
            when(selectedStatus)  {
                "Upcoming",
                "Live"->{
                    requireView().findViewById<RecyclerView>(R.id.upcomingRV).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.completedRV).visibility = View.GONE

                }
                else ->{
                    requireView().findViewById<RecyclerView>(R.id.completedRV).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.upcomingRV).visibility = View.GONE

                }

            }
            requireView().findViewById<LinearLayout>(R.id.noContentLL).visibility = View.GONE
        }
    }

    /**
     * pos counts real subjects plus one leading entry: pos 0 clears the subject filter, and pos 2
     * uses subjects[1].id. If that subject has no id, the previous filter is kept. A fetch runs in
     * every case.
     */
    fun selectSubject(pos: Int) {
        if (pos == 0) {
            viewModel.classesSummaryListRequest?.subjectId = null
        } else {
            val subjectId =
                viewModel.courseSubjects.value?.subjects?.get(pos - 1)?.id
            if (subjectId != null) {
                viewModel.classesSummaryListRequest?.subjectId = subjectId
            }
        }
        viewModel.getClassesSummaryList(context)
    }

    /**
     * Null summary fields count as 0. If total is less than completed, for example total 5 with
     * completed 7, every count shows "-", the no-data layout appears, and the carry-forward label
     * is not updated.
     */
    private fun updateClassesSummary(classesSummary: ClassesSummary?) {
        var total = classesSummary?.totalClasses ?: 0
         var completed = classesSummary?.completedClasses ?: 0
        // Inconsistent counts: show placeholders instead of numbers
        if(total < completed){
            requireView().findViewById<TextView>(R.id.totalClassesTV).text =
                "-"
            requireView().findViewById<TextView>(R.id.completedClassesTV).text =
                "-"
            requireView().findViewById<TextView>(R.id.remainingClassesTV).text =
                "-"
            requireView().findViewById<TextView>(R.id.cancelledClassesTV).text =
                "-"
            requireView().findViewById<TextView>(R.id.rescheduledClassesTV).text =
                "-"
            requireView().findViewById<TextView>(R.id.droppedEarlyTV).text =
                "-"
            requireView().findViewById<TextView>(R.id.noShowTV).text =
                "-"
            requireView().findViewById<LinearLayout>(R.id.noclassesDataLayout)?.visibility =
                View.VISIBLE
            return
        }else{
            requireView().findViewById<LinearLayout>(R.id.noclassesDataLayout)?.visibility =
                View.GONE
        }

        requireView().findViewById<TextView>(R.id.totalClassesTV).text =
            "${classesSummary?.totalClasses ?: 0}"

        requireView().findViewById<TextView>(R.id.completedClassesTV).text =
            "${classesSummary?.completedClasses ?: 0}"

        requireView().findViewById<TextView>(R.id.remainingClassesTV).text =
            "${classesSummary?.remainingClasses ?: 0}"

        requireView().findViewById<TextView>(R.id.cancelledClassesTV).text =
            "${classesSummary?.cancelledClasses ?: 0}"

        requireView().findViewById<TextView>(R.id.rescheduledClassesTV).text =
            "${classesSummary?.rescheduledClasses ?: 0}"


        // Any non-null carryForward switches the remaining tile to its carry-forward icon and
        // title, whatever the value is.
        setCarryForwardText(classesSummary?.carryForward!=null)

        requireView().findViewById<TextView>(R.id.droppedEarlyTV).text =
            "${classesSummary?.droppedEarly ?: 0}"
        Log.e("missed  classes","++++++++"+classesSummary?.missedClasses)
        requireView().findViewById<TextView>(R.id.noShowTV).text =
            "${classesSummary?.missedClasses ?: 0}"

    }

    /**
     * Switches only the remaining tile's icon and title; the number shown comes from
     * remainingClasses either way.
     */
    fun setCarryForwardText(yes:Boolean){
        if(yes){
            requireView().findViewById<ImageView>(R.id.remainingIV).setImageResource(R.drawable.ic_forward)
            requireView().findViewById<TextView>(R.id.remainingCTitleTV).text ="Carry forward"
        }else{
            requireView().findViewById<ImageView>(R.id.remainingIV).setImageResource(R.drawable.ic_remaining)
            requireView().findViewById<TextView>(R.id.remainingCTitleTV).text ="Remaining"
        }
    }


    /**
     * Computes the popup's top edge from the clicked view's screen position. For example, a view
     * top at y 300 with height 48 and an offset of 20 gives 368.
     */
    private fun onDateClicked(view: View?) {
        if (context == null) {
            return
        }
        val yOffset = requireContext().resources.getDimension(R.dimen._14swdp).toInt()
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val y = location[1]
        log(this, "POPUP_LOC " + (y + (view?.height ?: 0) + yOffset))
        // Popup is placed right below the clicked view
        dateSelectionPopup?.showAtLocation(
            view, Gravity.TOP, 0,
            y + (view?.height ?: 0) + yOffset
        )
    }

    /**
     * Date bounds are applied only when both are present; otherwise both are cleared. On clear, if
     * the subject spinner is not at row 1, setSelection(1) fires the subject listener, which
     * fetches. Otherwise the list is fetched here, so each path fetches exactly once.
     */
    internal fun onDateSelected(startTime: Long?, endTime: Long?, isClearClicked: Boolean) {
        log(this, "onDateSelected")
        if (startTime != null && endTime != null) {
            viewModel.classesSummaryListRequest?.showFromDate = startTime
            viewModel.classesSummaryListRequest?.showToDate = endTime
        } else {
            viewModel.classesSummaryListRequest?.showFromDate = null
            viewModel.classesSummaryListRequest?.showToDate = null
        }
        if (isClearClicked && (requireView().findViewById<Spinner>(R.id.subjectsSpinner)).selectedItemPosition !=
            1
        ) {
            (requireView().findViewById<Spinner>(R.id.subjectsSpinner)).setSelection(1)
        } else {
            viewModel.getClassesSummaryList(context)
        }
    }

    /**
     * Rewrites status, sub-status and sort in the shared request for the chosen tab. Subject and
     * date filters are kept, and the list is then refetched. For example, Rescheduled sends status
     * "cancelled" with sub-status "rescheduled", sorted descending.
     */
    fun onClassClicked(position:Int) {
        selectedStatus = statusList[position]
        // Past dates can be picked on every tab except Upcoming.
        dateSelectionPopup?.setPastDatesDisable(position == Upcoming)
        when (position) {
            Upcoming -> {
                tabLayoutState = TabLayoutState.UPCOMING
                viewModel.classesSummaryListRequest?.status = UpcomingStatus
                viewModel.classesSummaryListRequest?.subStatus = null
                viewModel.classesSummaryListRequest?.sortBy = SortAsc
            }
            // Completed covers several completion sub-statuses, joined with commas in one string.
            Completed -> {
                tabLayoutState = TabLayoutState.COMPLETED
                viewModel.classesSummaryListRequest?.status = CompletedStatus
                viewModel.classesSummaryListRequest?.subStatus =
                    "completed,half-completed,no-show-completed"
                viewModel.classesSummaryListRequest?.sortBy = SortDesc
            }
            Rescheduled -> {
                tabLayoutState = TabLayoutState.COMPLETED
                viewModel.classesSummaryListRequest?.status = CanceledStatus
                viewModel.classesSummaryListRequest?.subStatus = RescheduledStatus
                viewModel.classesSummaryListRequest?.sortBy = SortDesc
            }
            // Cancelled sends two statuses and four sub-statuses as comma-joined strings.
            Cancelled -> {
                tabLayoutState = TabLayoutState.COMPLETED
                viewModel.classesSummaryListRequest?.status = "completed,cancelled"
                viewModel.classesSummaryListRequest?.subStatus =
                    "both-not-joined,only-student-joined,cancelled,teacher-dropped-early"

                viewModel.classesSummaryListRequest?.sortBy = SortDesc
            }
            Live -> {
                tabLayoutState = TabLayoutState.UPCOMING
                viewModel.classesSummaryListRequest?.status = LiveStatus
                viewModel.classesSummaryListRequest?.subStatus = null
                viewModel.classesSummaryListRequest?.sortBy = SortDesc
            }
            // NoShow and DroppedEarly change only the request fields; tabLayoutState keeps its
            // previous value.
            NoShow -> {
                viewModel.classesSummaryListRequest?.status = CompletedStatus
                viewModel.classesSummaryListRequest?.subStatus=    "only-teacher-joined"
                viewModel.classesSummaryListRequest?.sortBy = SortDesc
            }
            DroppedEarly -> {
                viewModel.classesSummaryListRequest?.status = CompletedStatus
                viewModel.classesSummaryListRequest?.subStatus = "student-dropped-early"
                viewModel.classesSummaryListRequest?.sortBy = SortDesc
            }
        }
        // Re-registers bottom-scroll paging before the fetch, since the list being paged depends
        // on the current status.
        setBottomScrollListener()
        viewModel.getClassesSummaryList(context)
    }

    /**
     * Attaches a reach-the-bottom callback on the NestedScrollView for the RecyclerView matching
     * selectedStatus, by exact match on "Upcoming" or "Completed". Each callback requests the next
     * page, which arrives through moreClassesSummaryList.
     */
    fun setBottomScrollListener(){
        if(selectedStatus == "Upcoming"){
           val nsv = requireView().findViewById<NestedScrollView>(R.id.nsv)
            nsv.onBottomScrolled(requireView().findViewById(R.id.upcomingRV)) {
                log(this, "ListScrollListener upcomingLayoutManager " + upcomingLayoutManager?.findLastCompletelyVisibleItemPosition())
                viewModel.getMoreClassesSummaryList(context)
            }
        }else if(selectedStatus == "Completed"){
            val nsv = requireView().findViewById<NestedScrollView>(R.id.nsv)
            nsv.onBottomScrolled(requireView().findViewById(R.id.completedRV)) {
                log(this, "ListScrollListener completedLayoutManager " + completedLayoutManager?.findLastCompletelyVisibleItemPosition())
                viewModel.getMoreClassesSummaryList(context)
            }
        }
    }



    /**
     * Requests another page when the last fully visible row is the adapter's final item; for
     * example, with 10 items it fires when row 9 is fully shown. It does nothing while the adapter
     * is empty.
     */
    var completedListScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapterItemCount = completedClassesAdapter?.list?.size ?: 0

            log(this, "completedListScrollListener")
            if (adapterItemCount > 0) {
                if (completedLayoutManager?.findLastCompletelyVisibleItemPosition() ==
                    (adapterItemCount - 1)
                ) {
                    log(
                        this, "completedListScrollListener " + completedLayoutManager?.findLastCompletelyVisibleItemPosition()
                                +" "+adapterItemCount
                    )
                    viewModel.getMoreClassesSummaryList(context)
                }
            }
        }
    }
    /**
     * Same end-of-list check as the completed listener, applied to the upcoming adapter and its
     * layout manager.
     */
    var upcomingListScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapterItemCount = upcomingClassesAdapter?.list?.size ?: 0

            if (adapterItemCount > 0) {
                if (upcomingLayoutManager?.findLastCompletelyVisibleItemPosition() ==
                    (adapterItemCount - 1)
                ) {
                    viewModel.getMoreClassesSummaryList(context)
                }
            }
        }
    }

    /**
     * Spinner row 0 is the title. A real row p marks adapter entry p-1 as selected and calls
     * selectSubject(p-1); for example, row 1 calls selectSubject(0), which clears the subject
     * filter.
     */
    val onSubjectsItemClicked: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            log(
                this,
                "TITLE Spinner UpcomingSubjects $position"
            )
            // Position 0 is the title row; jump to the first real entry
            if (position == 0) {
                // Moves off the title row only after subjects have been submitted.
                if ((subjectsSpinnerAdapter?.list?.size ?: 0) > 0) {
                    val spinner = requireView().findViewById<Spinner>(R.id.subjectsSpinner)
                    spinner?.setSelection(1)
                }
            } else {
                subjectsSpinnerAdapter?.selected = position - 1
                selectSubject(position - 1)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    /**
     * The position indexes statusList directly and is also passed to onClassClicked. For example,
     * position 6 sets selectedStatus to "Live" and switches the request to started classes.
     */
    val onStatusItemClicked: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            log(
                this,
                "TITLE Spinner onStatusItemClicked $position : ${statusList.get(position)}"
            )
            statusSpinnerAdapter?.selectedPosition = position
            // Must be set before onClassClicked, because the fetch it triggers is routed to an
            // adapter by this value.
            selectedStatus =  statusList.get(position)
                onClassClicked(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Builds analytics properties and opens a player based on the event type ("lecture" or
     * "interactive-session", compared ignoring case). A catch-up status of "not-started" returns
     * before anything is recorded.
     */
    fun onCompletedClassesClicked(classes: Classes?) {

        val event: Event? = classes?.content?.event
        val lectureCatchUpStatus = classes?.content?.info?.catchUpStatus
        if(lectureCatchUpStatus=="not-started")
            return

        // Properties shared by both event types; empty user, course and device values are left
        // out.
        val customProps : HashMap<String,Any> =  HashMap<String,Any>()
        if(userId != "" ){
            customProps["User_ID"] = userId
        }
        if(userEmail != "" ){
            customProps["User_Email"] = userEmail
        }
        if(userPhone!= "" ){
            customProps["User_Phone"] = userPhone
        }
        if(deviceType != "" ){
            customProps["Device_Type"] = deviceType
        }
        if(viewModel.courseId != "" ){
            customProps["Course_ID"] = "${viewModel.courseId}"
        }
        if(courseName != "" ){
            customProps["Course_Name"] = "$courseName"
            customProps["Stream_Name"] = "$courseName"
        }
        customProps["Source_Section"] = "Classes"
        // Records the click time as the Date's default string form.
        customProps["Click_Time"] = "${Date(System.currentTimeMillis())}"

        // A lecture that is not started or is cancelled only shows a toast. Any other status
        // records Lecture_Click and opens the digital board player.
        if(event?.eventType.equals("lecture",true)){
            if (event?.status == "not-started") {
                Toast.makeText(activity, "Session not started", Toast.LENGTH_SHORT).show()
            } else if (event?.status == "cancelled") {
                Toast.makeText(activity, "Session has been Cancelled", Toast.LENGTH_SHORT).show()
            } else {
                val eventData = Bundle()
                val content = classes?.content
                eventData.putString("content_id", "" + content?.contentId)
                eventData.putString("content_type", content?.type)
                eventData.putString("event_name", "Lecture")

                // Each optional field is added only if it is neither empty nor the text "null".
                // Null values become "" through the elvis default and are skipped.
                val teacherName = content?.teacher?.name ?: ""
                if (teacherName != "" && teacherName != "null") {
                    customProps["Teacher_Name"] = teacherName
                }
                val chapterId: Any = content?.chapterId ?: ""
                if (chapterId != "" && chapterId != "null") {
                    customProps["Chapter_ID"] = chapterId
                }
                val chapterName = content?.chapterName ?: ""
                if (chapterName != "" && chapterName != "null") {
                    customProps["Chapter_Name"] = chapterName
                }
                val subjectId: Any = content?.subjectId ?: ""
                if (subjectId != "" && subjectId != "null") {
                    customProps["Subjects_ID"] = subjectId
                }
                val teacherId: Any = content?.teacher?.id ?: ""
                if (teacherId != "" && teacherId != "null") {
                    customProps["Teacher_ID"] = teacherId
                }
                if (event?.status != "" && event?.status != "null") {
                    customProps["Lecture_Status"] = "" + event?.status
                }
                // Zero times are treated as unset and left out.
                if (event?.scheduledEndTime != 0L) {
                    customProps["Scheduled_End_Time"] = "${event?.scheduledEndTime}"
                }
                if (event?.scheduledStartTime != 0L) {
                    customProps["Scheduled_Start_Time"] = "${event?.scheduledStartTime}"
                }
                customProps["Lecture_ID"] = "" + content?.contentId
                customProps["Lecture_Name"] = "${event?.name}"

                val subjectName = classes?.subject?.name
                if (subjectName != "" && subjectName != "null") {
                    customProps["Subject_Name"] = "$subjectName"
                }
                CTAnalytics.getInstance().trackEvents("Lecture_Click", customProps)

                NavigationUtils.openDigitalBoardPlayerActivity(eventData, activity,customProps)
            }
        }else if(event?.eventType.equals("interactive-session",true)){
            // Interactive sessions first collect the common properties. Session_ID is the content
            // id as text, or "" when the content id is missing.
            val content = classes?.content
            val provider = content?.provider
            val contentId: Any = content?.contentId ?: ""
            val interactive = event

            customProps["Session_ID"] =  contentId.toString()
            val sessionName = event?.name ?: ""
            customProps["Session_Name"] =  sessionName
            event?.scheduledStartTime?.let { customProps["Scheduled_Start_Time"] ="$it" }

            val teacherName = content?.teacher?.name ?: ""
            if (teacherName != "" && teacherName != "null") {
                customProps["Teacher_Name"] = teacherName
            }
            val chapterId: Any = content?.chapterId ?: ""
            if (chapterId != "" && chapterId != "null") {
                customProps["Chapter_ID"] = chapterId
            }
            val chapterName = content?.chapterName ?: ""
            if (chapterName != "" && chapterName != "null") {
                customProps["Chapter_Name"] = chapterName
            }
            val subjectId: Any = content?.subjectId ?: ""
            if (subjectId != "" && subjectId != "null") {
                customProps["Subjects_ID"] = subjectId
            }
            val teacherId: Any = content?.teacher?.id ?: ""
            if (teacherId != "" && teacherId != "null") {
                customProps["Teacher_ID"] = teacherId
            }
            if (interactive?.status != "" && interactive?.status != "null") {
                customProps["Status"] =""+ interactive?.status
            }
            if (interactive?.scheduledEndTime!=0L) {
                customProps["Scheduled_End_Time"] = "${interactive?.scheduledEndTime}"
            }

            val subjectName = classes?.subject?.name
            if (subjectName != "" && subjectName != "null") {
                customProps["Subject_Name"] = "$subjectName"
            }

            // For a zoom provider, only the property map is filled. Is_Recorded is true only when
            // the session status is "completed".
            if(!provider.isNullOrEmpty() && provider.equals("zoom",true)){
                customProps["Session_Name"] =  sessionName
                event?.scheduledStartTime?.let { customProps["Scheduled_Start_Time"] ="$it" }

                if (teacherName != "" && teacherName != "null") {
                    customProps["Teacher_Name"] = teacherName
                }
                if (chapterId != "" && chapterId != "null") {
                    customProps["Chapter_ID"] = chapterId
                }
                if (chapterName != "" && chapterName != "null") {
                    customProps["Chapter_Name"] = chapterName
                }
                if (subjectId != "" && subjectId != "null") {
                    customProps["Subjects_ID"] = subjectId
                }
                if (teacherId != "" && teacherId != "null") {
                    customProps["Teacher_ID"] = teacherId
                }
                if (interactive?.status != "" && interactive?.status != "null") {
                    customProps["Status"] =""+ interactive?.status
                }
                customProps["Interactive_Type"] = "zoom"
                customProps["Is_Recorded"] = interactive?.status == "completed"

                if (interactive?.scheduledEndTime!=0L) {
                    customProps["Scheduled_End_Time"] = "${interactive?.scheduledEndTime}"
                }

            }else{

                // A started session records Interactive_Click and opens the white board player
                // with title, start time, teacher, chapter and subject in the bundle.
                if (interactive?.status == "started") {
                    val eventData = Bundle()
                    customProps["Interactive_Type"] = "white board"
                    customProps["Is_Recorded"] = false
                    eventData.putString("content_type", interactive?.eventType)
                    eventData.putString("event_name", "Interactive")
                    val eventName = interactive?.name
                    if (eventName != "" && eventName != "null") {
                        customProps["Session_Name"] = "$eventName"
                    }
                    customProps["Session_ID"] = contentId.toString()
                    eventData.putString("content_id", "" + contentId)
                    eventData.putString("content_title", sessionName)
                    interactive?.scheduledStartTime?.let {
                        eventData.putLong(
                            "content_st_time_long",
                            it
                        )
                        customProps["Scheduled_Start_Time"] = "$it"
                    }
                    if (teacherName != "" && teacherName != "null") {
                        customProps["Teacher_Name"] = teacherName
                        eventData.putString(
                            "content_teacher_name",
                            teacherName
                        )
                    }
                    if (chapterId != "" && chapterId != "null") {
                        customProps["Chapter_ID"] = chapterId
                    }
                    if (chapterName != "" && chapterName != "null") {
                        customProps["Chapter_Name"] = chapterName
                        eventData.putString("content_name", chapterName)
                    }
                    eventData.putString("content_subject_data", classes?.subject?.name)
                    if (subjectId != "" && subjectId != "null") {
                        customProps["Subjects_ID"] = subjectId
                    }
                    if (teacherId != "" && teacherId != "null") {
                        customProps["Teacher_ID"] = teacherId
                    }
                    if (interactive?.status != "" && interactive?.status != "null") {
                        customProps["Status"] =""+ interactive?.status
                    }
                    if (interactive?.scheduledEndTime!=0L) {
                        customProps["Scheduled_End_Time"] = "${interactive?.scheduledEndTime}"
                    }
                    CTAnalytics.getInstance().trackEvents("Interactive_Click", customProps)
                    NavigationUtils.openWhiteBoardPlayerActivity(eventData, activity,customProps)

                } else if (interactive?.status == "not-started") {
                    Toast.makeText(activity, "Session not started", Toast.LENGTH_SHORT).show()
                    return

                } else if (interactive?.status == "cancelled") {
                    Toast.makeText(activity, "Session has been Cancelled", Toast.LENGTH_SHORT).show()
                    return
                }else{
                    // Any other status, for example "completed", records Interactive_Click and
                    // opens the digital board player with the white-board properties plus extra
                    // bundle fields for status, chat and live flags.
                    val eventData = Bundle()
                    customProps["Interactive_Type"] = "white board"
                    customProps["Is_Recorded"] = false
                    eventData.putString("content_type", interactive?.eventType)
                    eventData.putString("event_name", "Interactive")
                    val eventName = interactive?.name
                    if (eventName != "" && eventName != "null") {
                        customProps["Session_Name"] = "$eventName"
                    }
                    customProps["Session_ID"] = contentId.toString()
                    eventData.putString("content_id", "" + contentId)
                    eventData.putString("content_title", sessionName)
                    interactive?.scheduledStartTime?.let {
                        eventData.putLong(
                            "content_st_time_long",
                            it
                        )
                        customProps["Scheduled_Start_Time"] = "$it"
                    }
                    if (teacherName != "" && teacherName != "null") {
                        customProps["Teacher_Name"] = teacherName
                        eventData.putString(
                            "content_teacher_name",
                            teacherName
                        )
                    }
                    if (chapterId != "" && chapterId != "null") {
                        customProps["Chapter_ID"] = chapterId
                    }
                    if (chapterName != "" && chapterName != "null") {
                        customProps["Chapter_Name"] = chapterName
                        eventData.putString("content_name", chapterName)
                    }
                    eventData.putString("content_subject_data", classes?.subject?.name)
                    if (subjectId != "" && subjectId != "null") {
                        customProps["Subjects_ID"] = subjectId
                    }
                    if (teacherId != "" && teacherId != "null") {
                        customProps["Teacher_ID"] = teacherId
                    }
                    if (interactive?.status != "" && interactive?.status != "null") {
                        customProps["Status"] =""+ interactive?.status
                    }
                    if (interactive?.scheduledEndTime!=0L) {
                        customProps["Scheduled_End_Time"] = "${interactive?.scheduledEndTime}"
                    }
                    CTAnalytics.getInstance().trackEvents("Interactive_Click", customProps)
                    eventData.putString("event_name", "Interactive")
                    eventData.putString("content_id", "${classes?.content?.contentId}")
                    eventData.putString("content_type", interactive?.eventType)
                    eventData.putString("content_name", interactive?.name)
                    eventData.putString("content_title", classes?.content?.chapterName)
                    eventData.putLong("content_sch_time", interactive?.scheduledStartTime?:0L)
                    eventData.putBoolean("chat_window_status", false)
                    eventData.putString("content_teacher_name", classes?.content?.teacher?.name)
                    eventData.putBoolean("video_live_status", false)
                    eventData.putString("event_status", interactive?.status)
                    eventData.putLong("content_sch_time", interactive?.scheduledEndTime?:0L)
                    Log.e("map","+++++++++"+customProps)
                    NavigationUtils.openDigitalBoardPlayerActivity(eventData, activity,customProps)
                }
            }

        }
    }

    /**
     * Delegates to the activity's back handling.
     */
    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Toggles the progress bar; the safe call skips the update when the bar is not in the layout.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        }
    }

    /**
     * Opens the student feedback bottom sheet. Submitting feedback refetches the current class
     * list with the same request.
     */
    override fun inputFeedbackStudent(item: EventFeedbackItem) {
        StudentFeedbackInputFragment.getNewInstance(item, object :FeedbackListener{
            override fun onStudentSubmitFeedback() {
                viewModel.getClassesSummaryList(context)
            }

            override fun multiAnswerSelectionListener(atleastOneSelected: Boolean) {

            }

        })?.show(this.requireActivity().supportFragmentManager,"feedback_input_bottom_fragment")
    }

    /**
     * Shows read-only feedback; the boolean selects the student's own feedback (true) or the
     * teacher's (false). All three feedback sheets share one fragment tag.
     */
    override fun showFeedbackStudent(item: EventFeedbackItem) {
        FeedbackCompletedFragment( item,true).show(this.requireActivity().supportFragmentManager,"feedback_input_bottom_fragment")
    }

    override fun showFeedbackTeacher(item:EventFeedbackItem) {
        FeedbackCompletedFragment( item,false).show(this.requireActivity().supportFragmentManager,"feedback_input_bottom_fragment")
    }

    /**
     * Passed to RescheduleAction; refetches the list with whatever filters are currently in the
     * request.
     */
    internal fun refreshData() {
        viewModel.getClassesSummaryList(context)
    }

    companion object {
        val TAG: String = ClassesFragment::class.java.simpleName
        fun newInstance(): ClassesFragment {
            return ClassesFragment()
        }
    }
}
