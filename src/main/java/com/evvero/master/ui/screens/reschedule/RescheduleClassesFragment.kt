/*
 * Shows a filterable, paged list of class reschedule requests with a per-status summary bar, and
 * lets the user respond to or withdraw a request. Five spinners (requested by, status, month,
 * year, course) and a month popup write filter values and a time range into
 * RescheduleClassViewModel. Once the first results have arrived, every change clears the adapter,
 * resets the page to zero and asks the view model for a new summary. LiveData observers append
 * each delivered page into DataViewAdapter and rebuild the summary chips, while a scroll listener
 * requests further pages. The intialLoad and loading flags gate these fetches, and reschedule_ID
 * from the arguments drives a one-time scroll-and-highlight of a chosen request.
 */
package com.evvero.master.ui.screens.reschedule

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.bean.CustomDataItem
import com.evvero.master.databinding.FragmentRescheduleClassesBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.dashboard.DashBoardFragment
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.reschedule.RescheduleClassesSummary
import com.caldevio.sdk.model.reschedule.RescheduledClassItem
import com.caldevio.sdk.model.reschedule.WithdrawRescheduleRequest
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils.pxFromDp
import java.util.Calendar

/**
 * Serves as the view model's navigator, receiving loading, error, refresh and selection-reset
 * callbacks. It is also the listener for the withdraw confirmation dialog, so the dialog's
 * agreement comes back here through onAgreed.
 */
class RescheduleClassesFragment : BaseFragment<FragmentRescheduleClassesBinding, RescheduleClassViewModel>(),
    RescheduleClassesNavigator, RequestConfirmationListener {

    /**
     * Assigned in getViewModels. Member calls go through ?. so they do nothing while it is still
     * null.
     */
    private var mrescheduleClassesViewModel: RescheduleClassViewModel? = null
    /**
     * Copy of the fragment arguments, taken in getViewModels. onViewCreated reads
     * reschedule_class_id from it, and Bundle.getInt gives 0 when that key is absent.
     */
    private var mBundle:Bundle = Bundle()
    private var factory: ViewModelProviderFactory? = null
    /**
     * Adapter for the request list. Its list grows as pages arrive, and resetAdapterList and
     * showError replace it with an empty list.
     */
    var adapter : DataViewAdapter?=null
    /**
     * Backing items for the requested-by spinner, rebuilt by loadSpinnerData. Entry 0 carries a
     * null code, meaning no role filter.
     */
    private val requestsbyArrayList:ArrayList<CustomDataItem> = ArrayList()
    /**
     * Backing items for the status spinner. Two entries share the code rescheduled and are told
     * apart by name in requestStatusSelectedListener.
     */
    private val requestStatusArrayList:ArrayList<CustomDataItem> = ArrayList()
    /**
     * Index 0 is the all-months entry, so spinner position p maps to zero-based Calendar month
     * p-1; for example, position 1 gives month 0.
     */
    private val monthsArrayList = arrayListOf<String>("All months","January" ,"February","March" ,"April","May","June","July","August","September","October","November","Decemeber")
    /**
     * Selectable years, filled by loadSpinnerData from a fixed first year up to one past
     * currentYear.
     */
    private val yearsArrayList:ArrayList<Int> = ArrayList()
    var currentYear :Int =0
    /**
     * Zero-based Calendar month of the active filter, or -1 when the all-months entry is chosen.
     * The year listener reads it to choose between a whole-year and a single-month range.
     */
    var currentMonth :Int =0
    var dashBoardFragment:DashBoardFragment?=null

    var yearAdapter: FilterSpinnerAdapter?= null
    var monthAdapter: FilterSpinnerAdapter?= null
    var requestStatusAdapter:FilterSpinnerAdapter?=null
    var requestAdapter:FilterSpinnerAdapter?=null
    var courseAdapter:SpinnerAdapter?=null
    /**
     * Start and end of the last computed range in epoch milliseconds. Each is also pushed into the
     * view model, and the fetches read the range from there.
     */
    var selectedYearMonthStartTime:Long = 0
    var selectedYearMonthEndTime:Long = 0

    /**
     * Id of a request to scroll to and highlight, taken from the arguments. 0 means none. The
     * highlight timer and resetSelectedItem clear it.
     */
    var reschedule_ID = 0
    /**
     * Id of the request whose button was last tapped. onAgreed sends it with the withdraw call, so
     * the adapter must set it before the confirmation dialog is answered.
     */
    var classID = 0
    var monthSelectionPopup:MonthSelectionPopup?=null
    /**
     * Personalized one-student courses, in the same order as the course spinner entries after its
     * leading All entry, so spinner position p selects index p-1.
     */
    private val userCoursesList = ArrayList<CoursesItem>()

    /**
     * True while another page may be requested. The scroll listener sets it false when it asks for
     * a page, and loadMoreLiveData then sets it to whatever the view model reports.
     */
    private var loading = true
    /**
     * While true, the spinner listeners only store their filter values and skip fetching, because
     * a Spinner reports a selection as soon as it is laid out with an adapter. It becomes false
     * when the first list arrives or when loadMoreLiveData reports false.
     */
    private var intialLoad = true

    /**
     * How many items from the end of the list the last fully visible item must reach before the
     * scroll listener asks for the next page.
     */
    private val visibleThreshold = 4

    /**
     * Requested-by filter: position 0 clears the role, and any other position passes the item's
     * code; for example, position 2 sends teacher.
     */
    private val requestsSelectedListener=object: OnItemSelectedListener{
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            log(this,"TITLE requestsSelectedListener  "+position)
            if(position==0){
                mrescheduleClassesViewModel?.requestedByRole = null
            }else{
                // The adapter list is ArrayList<Any>, so this cast relies on the spinner having
                // been filled only with CustomDataItem values.
                val selectedItem = requestAdapter?.list?.get(position) as CustomDataItem
                mrescheduleClassesViewModel?.requestedByRole = selectedItem.code
            }

            // Same refetch block as in the other listeners. It is skipped during the initial load,
            // and it needs both range ends in the view model before it clears the adapter and
            // requests a summary.
            if(!intialLoad){
                val monthStart = mrescheduleClassesViewModel?.monthStartTime
                val monthEnd = mrescheduleClassesViewModel?.monthEndTime
                if (monthStart != null) {
                    if (monthEnd != null) {
                        resetAdapterList()
                        mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,monthStart,monthEnd)
                    }
                }

            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }
    }

    /**
     * Status filter. Both rescheduled entries send the code rescheduled, and the name decides the
     * slot flag: Rescheduled sends differentSlot false, while the different-slot entry, whose
     * lowercase name differs, sends true. Every other status clears the flag, and position 0
     * clears both status and flag.
     */
    private val requestStatusSelectedListener=object: OnItemSelectedListener{
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            log(this,"TITLE requestStatusSelectedListener  "+position)
            if(position==0){
                mrescheduleClassesViewModel?.requestStatus = null
                mrescheduleClassesViewModel?.isDifferentSlot = null
            }else{
                val selectedItem = requestStatusAdapter?.list?.get(position) as CustomDataItem
                if(selectedItem.code=="rescheduled" ){
                    if(selectedItem.name?.lowercase()=="rescheduled"){
                        mrescheduleClassesViewModel?.isDifferentSlot = "false"
                    }else{
                        mrescheduleClassesViewModel?.isDifferentSlot = "true"
                    }
                }else{
                    mrescheduleClassesViewModel?.isDifferentSlot = null
                }
                mrescheduleClassesViewModel?.requestStatus = selectedItem.code
            }

            if(!intialLoad){
                val monthStart = mrescheduleClassesViewModel?.monthStartTime
                val monthEnd = mrescheduleClassesViewModel?.monthEndTime
                if (monthStart != null) {
                    if (monthEnd != null) {
                        resetAdapterList()
                        mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,monthStart,monthEnd)
                    }
                }

            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }
    }
    /**
     * Month filter. Position 0 switches to a whole-year range through loadDataForAllMonths. Any
     * other position stores month p-1 and builds that month's range with loadYearAndMonthData.
     * Both use the currently selected year.
     */
    private val monthSelectedListener=object: OnItemSelectedListener{
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            log(this,"TITLE monthSelectedListener  "+position)
            if(position==0){
                // -1 is the all-months marker that yearSelectedListener checks.
                currentMonth=-1
                loadDataForAllMonths()
            }else{
                currentMonth=position-1
                loadYearAndMonthData()
            }
            Log.e("intialLoad $intialLoad","TITLE monthSelectedListener  "+position)
            if(!intialLoad){
                val monthStart = mrescheduleClassesViewModel?.monthStartTime
                val monthEnd = mrescheduleClassesViewModel?.monthEndTime
                if (monthStart != null) {
                    if (monthEnd != null) {
                        resetAdapterList()
                        mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,monthStart,monthEnd)
                    }
                }

            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }
    }
    /**
     * Year filter: stores the chosen year and recomputes the range with currentMonth, as the month
     * filter does, so an earlier month choice is kept when the year changes.
     */
    private val yearSelectedListener=object: OnItemSelectedListener{
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            log(this,"TITLE monthSelectedListener  "+position)
            // Positions match yearsArrayList because yearAdapter was filled from that list.
            currentYear=yearsArrayList[position]

            Log.e("yearselected","TITLE yearSelectedListener  "+currentYear)

            Log.e("currentMonth ","+++++++++"+currentMonth)
            // Whole-year or one-month range, as the initial load sets it.
            if(currentMonth==-1) loadDataForAllMonths() else loadYearAndMonthData()
            Log.e("yearselected","TITLE yearSelectedListener Start "+DateUtils.getFullDateAndTime(selectedYearMonthStartTime))
            Log.e("yearselected","TITLE yearSelectedListener End "+DateUtils.getFullDateAndTime(selectedYearMonthEndTime))
            Log.e("intialLoad $intialLoad","TITLE monthSelectedListener  "+position)
            if(!intialLoad){
                val monthStart = mrescheduleClassesViewModel?.monthStartTime
                val monthEnd = mrescheduleClassesViewModel?.monthEndTime
                if (monthStart != null) {
                    if (monthEnd != null) {
                        resetAdapterList()
                        mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,monthStart,monthEnd)
                    }
                }

            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }
    }

    /**
     * Course filter: position 0 clears it. Otherwise the course id of userCoursesList[p-1] is sent
     * as a string, which relies on the spinner entries after All lining up with that list.
     */
    private val courseSelectedListener=object: OnItemSelectedListener{
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            l: Long
        ) {
            log(this,"TITLE courseSelectedListener  "+position)
            if(position==0){
                mrescheduleClassesViewModel?.mCourseId = null
            }else{
                val courseItem = userCoursesList[position - 1]
                mrescheduleClassesViewModel?.mCourseId = "${courseItem.courseInfo?.id}"
            }
            if(!intialLoad){
                val monthStart = mrescheduleClassesViewModel?.monthStartTime
                val monthEnd = mrescheduleClassesViewModel?.monthEndTime
                if (monthStart != null) {
                    if (monthEnd != null) {
                        resetAdapterList()
                        mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,monthStart,monthEnd)
                    }
                }

            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }
    }


    /**
     * Every call runs getViewModels again, which re-reads the arguments and re-registers the
     * navigator. ViewModelProviders keeps one instance per fragment, so the same view model comes
     * back each time.
     */
    override fun getViewModel()= getViewModels()

    override fun goBack() {

    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reschedule_classes
    }

    /**
     * Builds the view model through the factory, scoped to this fragment. It copies the arguments
     * into mBundle when present and registers this fragment as navigator before returning the view
     * model.
     */
    fun getViewModels(): RescheduleClassViewModel {
        factory= ViewModelProviderFactory()
        mrescheduleClassesViewModel = ViewModelProviders.of(this, factory).get(RescheduleClassViewModel::class.java)
        if(arguments!=null) {
            mBundle = arguments!!
        }
        mrescheduleClassesViewModel?.setNavigator(this)
        return mrescheduleClassesViewModel as RescheduleClassViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(com.caldevio.R.id.tool_bar)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Item clicks only record the tapped request's id in classID, which the dialogs opened by
        // the adapter depend on. The !! throws if the position has no item.
        adapter = DataViewAdapter(requireContext(),this,object : OnClickListener{
            override fun onClick(position: Int) {
                val item = adapter?.list?.get(position)
                this@RescheduleClassesFragment.classID = item?.id!!


            }

        })

        // A nonzero id here turns on the scroll-and-highlight step in the list observer below.
        reschedule_ID = mBundle.getInt("reschedule_class_id")
        AppLog.e("reschedule_ID","mBundle : "+reschedule_ID)
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        // Paging starts from the first page; resetAdapterList also sets this back to 0 before
        // every refetch.
        getViewModel().page = 0
        // Must run before the spinner adapters are filled below, because those adapters copy these
        // lists when created.
        loadSpinnerData()

        // The initial range is the whole current year, matching the spinner's all-months entry at
        // position 0.
        loadDataForAllMonths()

        view.findViewById<RecyclerView>(R.id.classesRecyclerview)?.adapter = adapter
        // Each delivery is appended rather than replacing the list, so successive pages accumulate
        // until resetAdapterList or showError empties it. The first delivery also ends the
        // initial-load phase.
        mrescheduleClassesViewModel?.reschduleClassesList?.observe(viewLifecycleOwner, Observer<List<RescheduledClassItem>> { result ->
            intialLoad=false
            adapter?.list?.addAll(result)
            view.findViewById<RecyclerView>(R.id.classesRecyclerview)?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.errorTV)?.visibility = View.GONE
            adapter?.notifyDataSetChanged()
            // When a target id was passed in, this finds its index, scrolls there, marks it
            // selected and starts the timer that clears the highlight. indexOfFirst gives -1 if
            // the id is not in the loaded pages, and -1 selects nothing.
            if(reschedule_ID!=0){
                val position = adapter?.list?.indexOfFirst{it.id==reschedule_ID}
                AppLog.e(TAG,"position "+position)

                val recyclerView = view.findViewById<RecyclerView>(R.id.classesRecyclerview)
                // Falls back to 0 only when the adapter is null.
                recyclerView?.scrollToPosition(position?:0)
                position?.let {
                    adapter?.selectedPosition = position
                }

                // The delay lets the scroll and rebind finish before the three-second highlight
                // timer begins.
                Handler(Looper.getMainLooper()).postDelayed({
                    hoverRecyclerViewItem()
                }, 300L)
            }
        })
        // The popup reports a chosen start and end in milliseconds, which onMonthSelected stores
        // and fetches for.
        monthSelectionPopup= MonthSelectionPopup(requireContext()) { startTime, endTime ->
            onMonthSelected(startTime, endTime)
        }
        view.findViewById<TextView>(R.id.monthTV).setOnClickListener {
            monthSelectionPopup?.showAtLocation(view.findViewById<TextView>(R.id.monthTV))
        }

        // Rebuilds the status summary row on every delivery. It makes seven label-and-count spans,
        // each in its own horizontal LinearLayout, with a divider after every entry but the last.
        // They go into a FlexboxLayout so they wrap, and removeAllViews runs first so repeated
        // deliveries do not stack rows.
        mrescheduleClassesViewModel?.reschduleClassesSummary?.observe(viewLifecycleOwner, Observer<RescheduleClassesSummary> { result ->
            val list = ArrayList<Spannable>()
            context?.let { context ->
                list.add(colorized("All requests: ",result?.totalRequests, ContextCompat.getColor(requireContext(), R.color.reschedule_screen_dark_text_color)))
                list.add(colorized("Rescheduled: ",result?.rescheduled, ContextCompat.getColor(requireContext(), R.color.rescheduled_text_color)))
                list.add(colorized("Rescheduled to different slot: ",result?.reshceduledToDifferentSlots, ContextCompat.getColor(requireContext(), R.color.rescheduled_text_color)))
                list.add(colorized("Denied: ",result?.denied, ContextCompat.getColor(requireContext(), R.color.denied_text_color)))
                list.add(colorized("Open: ",result?.open,  ContextCompat.getColor(requireContext(), R.color.blue) ))
                list.add(colorized("Withdrawn: ",result?.withdrawn, ContextCompat.getColor(requireContext(), R.color.withdrawn_text_color)))
                list.add(colorized("Expired: ",result?.expired,  ContextCompat.getColor(requireContext(), R.color.expired_text_color)))
                // Margins come from scaled dimension resources, with dp conversions as the
                // fallback; both are truncated to whole pixels.
                val leftRightMargin : Int = (context.resources?.getDimension(R.dimen._10swdp) ?: pxFromDp(10F)).toInt()
                val topBottomMargin : Int = (this.context?.resources?.getDimension(R.dimen._5swdp) ?: pxFromDp(5f)).toInt()
                val lineColor = Color.parseColor("#aeb3bd")
                view.findViewById<FlexboxLayout>(R.id.dataLayout).removeAllViews()
                for(i in 0 until list.size){

                    val linearLayout : LinearLayout = LinearLayout(context).apply linearLayout@{
                        orientation=LinearLayout.HORIZONTAL
                        gravity= Gravity.CENTER_VERTICAL
                        addView(TextView(this@linearLayout.context).apply textView@ {
                            typeface = ResourcesCompat.getFont(view.context,R.font.montserrat_semi_bold)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.darkGreyText))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                            text = list[i]
                        })
                        // The divider is skipped for the last entry, so seven spans get six
                        // dividers.
                        if(i != list.size.minus(1))
                        addView(View(this@linearLayout.context).apply {
                            setBackgroundColor(lineColor)
                            layoutParams = LinearLayout.LayoutParams(pxFromDp(1f).toInt(),pxFromDp(15f).toInt()).apply {
                                this.setMargins(leftRightMargin,0,0,0)
                            }
                        })

                        setPadding(topBottomMargin,topBottomMargin,topBottomMargin,topBottomMargin)
                        layoutParams = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            this.setMargins(leftRightMargin,0,0,0)
                        }
                    }
                    view.findViewById<FlexboxLayout>(R.id.dataLayout).addView(linearLayout)

                }

            }

        })


        monthSelectionPopup= MonthSelectionPopup(requireContext()) { startTime, endTime ->
            onMonthSelected(startTime, endTime)
        }
        view.findViewById<TextView>(R.id.monthTV).setOnClickListener {
            monthSelectionPopup?.showAtLocation(view.findViewById<TextView>(R.id.monthTV))
        }
        val calendar2 = Calendar.getInstance()
        calendar2[Calendar.DAY_OF_MONTH] = 1
        currentYear = Calendar.getInstance().get(Calendar.YEAR)
        currentMonth= Calendar.getInstance().get(Calendar.MONTH)
        // The label shows the month of the range start held in the view model.
        view.findViewById<TextView>(R.id.monthTV).text = mrescheduleClassesViewModel?.let { DateUtils.getMonthDate(it.monthStartTime) }

        // Each spinner's listener is attached before its adapter, so the spinner's first selection
        // callback reaches the listener while intialLoad is still true and only records the
        // filter.
        requestAdapter= FilterSpinnerAdapter(requireContext())
        requestAdapter?.list?.addAll(requestsbyArrayList)

        view.findViewById<Spinner>(R.id.requestSpinner)?.onItemSelectedListener=requestsSelectedListener
        view.findViewById<Spinner>(R.id.requestSpinner).adapter=requestAdapter
        requestStatusAdapter= FilterSpinnerAdapter(requireContext())
        requestStatusAdapter?.list?.addAll(requestStatusArrayList)

        view.findViewById<Spinner>(R.id.requestStatusSpinner)?.onItemSelectedListener=requestStatusSelectedListener
        view.findViewById<Spinner>(R.id.requestStatusSpinner).adapter=requestStatusAdapter

        monthAdapter= FilterSpinnerAdapter(requireContext())
        monthAdapter?.list?.addAll(monthsArrayList)

        view.findViewById<Spinner>(R.id.monthSpinner)?.onItemSelectedListener=monthSelectedListener
        view.findViewById<Spinner>(R.id.monthSpinner).adapter=monthAdapter

        yearAdapter= FilterSpinnerAdapter(requireContext())
        yearAdapter?.list?.addAll(yearsArrayList)

        view.findViewById<Spinner>(R.id.yearSpinner)?.onItemSelectedListener=yearSelectedListener
        view.findViewById<Spinner>(R.id.yearSpinner).adapter=yearAdapter

        // Selects the current year's position, which makes yearSelectedListener compute the range
        // for that year.
        for(i in 0 until yearsArrayList.size){
            if(yearsArrayList[i]==currentYear){
                view.findViewById<Spinner>(R.id.yearSpinner).setSelection(i)
                Log.e(  "setSelection","++++++"+i)
                break
            }
        }
        // Course names come from the application-wide course list, keeping only personalized
        // courses limited to one student. The same filter fills userCoursesList, less the nameless
        // courses courseItemToStringArray skips, so positions after the leading All entry line up.
        courseAdapter= activity?.let { SpinnerAdapter(it) }
        userCoursesList.clear()
        userCoursesList.addAll(CaldeVioApplication.userCoursesList.filter { it.isPersonalized==true && it.courseInfo?.info?.maxStudents==1 && it.courseInfo?.name != null })
        courseAdapter?.list?.add("All ")
        courseAdapter?.list?.addAll(courseItemToStringArray(ArrayList(CaldeVioApplication.userCoursesList.filter { it.isPersonalized==true && it.courseInfo?.info?.maxStudents==1 })))

        view.findViewById<Spinner>(R.id.coursesSpinner)?.adapter=courseAdapter
        view.findViewById<Spinner>(R.id.coursesSpinner)?.onItemSelectedListener=courseSelectedListener

        // First summary request, for the whole-year range set by loadDataForAllMonths. Later
        // requests come from filter changes, the month popup or refreshes.
        val monthStart = mrescheduleClassesViewModel?.monthStartTime
        val monthEnd = mrescheduleClassesViewModel?.monthEndTime

        if (monthStart != null) {
            if (monthEnd != null) {
                mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,monthStart,monthEnd)
            }
        }

        // The view model reports whether more pages may be loaded; a false value also ends the
        // initial-load phase.
        mrescheduleClassesViewModel?.getLoadMoreLiveData()?.observe(viewLifecycleOwner, Observer<Boolean> { isLiveLoading ->
            loading = isLiveLoading
            if(!isLiveLoading){
                intialLoad = false
            }
        })
        // Keeps a reference to a DashBoardFragment found among the nav host's child fragments; the
        // last match wins. Any exception, such as a failed cast, leaves it null.
        try {
            activity?.supportFragmentManager?.findFragmentById(com.caldevio.R.id.nav_host_fragment)
                ?.childFragmentManager?.fragments?.forEach {
                    if (it == null || it is DashBoardFragment) {
                        dashBoardFragment = it as DashBoardFragment?
                    }
                }
        } catch (e: Exception) {
            dashBoardFragment = null
        }

        // Paging trigger on the enclosing NestedScrollView. It fires only on a downward scroll
        // that has reached the bottom of the list, meaning scrollY is at least the list height
        // minus the scroll view height.
        view.findViewById<NestedScrollView?>(R.id.nsv)?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {  v, _, scrollY, _, oldScrollY ->
            val recyclerView = view.findViewById<RecyclerView>(R.id.classesRecyclerview)
            // Load the next page when scrolled down to the end of a full page of items
            if(recyclerView!= null && scrollY >= recyclerView.measuredHeight  - v.measuredHeight && scrollY > oldScrollY) {
                val layoutManager = view.findViewById<RecyclerView>(R.id.classesRecyclerview)?.layoutManager as LinearLayoutManager?
                val totalItemCount = layoutManager?.itemCount ?: 0
                // Asks for more only when the item count is a nonzero multiple of ten and loading
                // is true. With 20 items and item 17 last fully visible, the request goes out
                // because 17 >= 20 - 4. With 23 items it never does.
                if(totalItemCount != 0 && totalItemCount % 10 == 0 && loading) {
                    val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                    if(lastVisibleItem >= (adapter?.itemCount ?: 0) - visibleThreshold) {
                        AppLog.e("WrongListIssue", "RequestPageNo:${getViewModel().page}")
                        AppLog.e("RescheduleLoadMore","last:"+(layoutManager?.findLastCompletelyVisibleItemPosition()?:0)+"itemCount:"+(adapter?.itemCount?:0))
                        mrescheduleClassesViewModel?.getRescheduledClasses(activity)
                        // Blocks further requests until loadMoreLiveData reports again.
                        loading = false
                    }
                }
            }
        })
        val classesRecyclerView = view.findViewById<RecyclerView>(R.id.classesRecyclerview)
        classesRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

    }

    /**
     * Clears the highlight three seconds after being called; only onFinish does any work.
     * Resetting reschedule_ID keeps later page deliveries from scrolling and highlighting again.
     */
    private fun hoverRecyclerViewItem() {
        val countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                adapter?.selectedPosition = -1
                adapter?.notifyDataSetChanged()
                reschedule_ID = 0
            }
        }
        countDownTimer.start()
    }

    /**
     * Dims around one item. It adds a view as tall as the item's window top, placed right after
     * the list in the list's parent. It adds a second view in bottom_dim spanning from the item's
     * bottom to bottom_dim's top, then tints the item and multiplies its elevation by ten. A
     * three-second timer reverses all of it. getChildAt takes an index among the currently
     * attached children, not an adapter position.
     */
    private fun elevateRecyclerViewItem(recyclerView: RecyclerView?, position: Int) {
        val view = recyclerView?.getChildAt(position)
        view?.let {
            val decorView: ViewGroup = recyclerView?.parent as ViewGroup
            val view1 = View(decorView.context)
            val xyLoc = IntArray(2);
            view.getLocationInWindow(xyLoc);
            val x = xyLoc[0]
            val y = xyLoc[1]
            view1.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y)
            view1.setBackgroundColor(Color.parseColor("#000000"))
            decorView.addView(view1, decorView.indexOfChild(recyclerView) + 1)

            val intArr = IntArray(2)
            this@RescheduleClassesFragment.view!!.findViewById<LinearLayout>(R.id.bottom_dim).getLocationInWindow(intArr)
            val endPoint = intArr[1]
            // Example: an item with top 300 and height 100, with bottom_dim at 900, gives a view
            // 900 - 400 = 500 pixels tall.
            val y2 = endPoint - ( xyLoc[1]+view.height)
            val view2 = View(decorView.context)
            view2.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y2)
            view2.setBackgroundColor(Color.parseColor("#ff0000"))
            this@RescheduleClassesFragment.view?.findViewById<LinearLayout>(R.id.bottom_dim)?.addView(view2)

            view.setBackgroundColor(Color.parseColor("#34000000"))
            // An elevation of 0 stays 0, and the division in onFinish restores the original value.
            view.elevation = view.elevation * 10

            // Restore the item and remove the dimming views after a while
            val elevateCountDown = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    view.elevation = view.elevation / 10
                    decorView.removeView(view1)
                    this@RescheduleClassesFragment.view?.findViewById<LinearLayout>(R.id.bottom_dim)?.removeView(view2)
                }
            }
            elevateCountDown.start()
        }
    }




    /**
     * Builds the label plus the count, using 0 for a null count, and colors every occurrence of
     * the count's digits. For example, "Open: " with 3 gives "Open: 3" with only the 3 colored, at
     * index 6. The search resumes after each match, and the count string is never empty, so the
     * loop ends.
     */
    fun colorized(t: String, count: Int?, argb: Int): Spannable {
        val value = count?:0
        val text = t+value
        val spannable: Spannable = SpannableString(text)
        val substring = value.toString()
        var startIndexOfLink = 0
        while (true) {
            val foundIndex = text.indexOf(substring, startIndexOfLink)
            if (foundIndex < 0) break
            spannable.setSpan(
                ForegroundColorSpan(argb),
                foundIndex, foundIndex + substring.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startIndexOfLink = foundIndex + substring.length
        }
        return spannable
    }


    /**
     * Resets intialLoad so the spinner callbacks that follow only record filters, then rebuilds
     * the three spinner lists from scratch. The year loop adds one year per pass until it passes
     * currentYear. For example, a currentYear two above the first year gives four entries, the
     * last one past currentYear.
     */
    fun loadSpinnerData(){
        intialLoad = true
        requestsbyArrayList.clear()
        requestStatusArrayList.clear()
        yearsArrayList.clear()
        requestsbyArrayList.add(CustomDataItem("All requests",null))
        requestsbyArrayList.add(CustomDataItem("Raised by me/Parent","student"))
        requestsbyArrayList.add(CustomDataItem("Raised by Teacher","teacher"))

        requestStatusArrayList.add(CustomDataItem("All requests",null))
        requestStatusArrayList.add(CustomDataItem("Open","open"))

        requestStatusArrayList.add(CustomDataItem("Rescheduled","rescheduled"))
        requestStatusArrayList.add(CustomDataItem("Reschduled to different Slot","rescheduled"))
        requestStatusArrayList.add(CustomDataItem("Withdrawn","withdrawn"))
        requestStatusArrayList.add(CustomDataItem("Denied","denied"))
        requestStatusArrayList.add(CustomDataItem("Expired","expired"))

        var defaultYear=2020
        yearsArrayList.add(defaultYear)
        var intialYear=defaultYear
        while (intialYear<currentYear+1){
            intialYear+=1
            Log.e("StartYear","++++++"+intialYear)
            yearsArrayList.add(intialYear)
        }
    }

    /**
     * Callback from the month popup. It stores the chosen range in the view model, refreshes the
     * month label, empties the list and requests a summary for exactly that range.
     */
    fun onMonthSelected(startTime: Long, endTime: Long) {
        log(this,"onSaveClicked "+startTime +" "+endTime)
        mrescheduleClassesViewModel?.monthStartTime = startTime
        mrescheduleClassesViewModel?.monthEndTime = endTime
        view?.findViewById<TextView>(R.id.monthTV)?.text = mrescheduleClassesViewModel?.let { DateUtils.getMonthDate(it.monthStartTime) }
        resetAdapterList()
        mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,startTime,endTime)
    }

    /**
     * Empties the list and rewinds the page, so the next delivery starts a fresh first page; every
     * refetch path calls this first.
     */
    private fun resetAdapterList() {
        adapter?.list=ArrayList()
        adapter?.notifyDataSetChanged()
        getViewModel().page = 0
    }


    /**
     * String spinner adapter used for courses. Rows reuse convertView, and only the text is set.
     * Assigning list notifies the spinner, but adding to the existing list does not.
     */
    class SpinnerAdapter(val context: Context) : BaseAdapter() {
        var list = ArrayList<String>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var selectedPosition: Int = -1
        val layoutInflater = LayoutInflater.from(context)
        val grey = Color.parseColor("#DBDBDB")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View = convertView ?: layoutInflater.inflate(R.layout.item_reason_spinner, parent, false)
            view.findViewById<TextView>(R.id.text_tv).text = list[position]
            return view
        }

        override fun getCount() = list.size

        override fun getItem(position: Int) = list[position]

        override fun getItemId(position: Int) = position.toLong()
    }

    /**
     * Collects course names in order, skipping courses whose info or name is null.
     */
    private fun courseItemToStringArray(courses:List<CoursesItem>):ArrayList<String>{
        val items = ArrayList<String>()

        courses.forEach { coursesItem ->
            val  name = coursesItem.courseInfo?.name ?: return@forEach

            items.add(name)
        }

        return items
    }

    /**
     * Binds reschedule requests to cards. Each bind resets the views a recycled card may have
     * changed, then chooses buttons, dates and icons by status. It wires taps to tooltips, the
     * withdraw confirmation or the respond dialog.
     */
    class DataViewAdapter(val context: Context,val fragment: RescheduleClassesFragment,clickListener : OnClickListener) : RecyclerView.Adapter<DataViewAdapter.DataViewHolder>() {
        /**
         * The @ in this pattern is only a split point: onBindViewHolder cuts the formatted start
         * time there into a date part and a weekday-and-time part.
         */
        var dateFormatWithdelimiter = "dd MMM, yyyy @ (EEE) - hh:mm a"
        var dateFormat = "dd MMM, yyyy (EEE) - hh:mm a"
        var dateFormatOnlyTime = "hh:mm a"
        var list = ArrayList<RescheduledClassItem>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        /**
         * Adapter position drawn as selected, or -1 for none.
         */
        var selectedPosition = -1
        var listener : OnClickListener? = clickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
            return DataViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_reschedule_classes, parent, false)
            )
        }

        override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
            val item = list[position]
            holder.contentTitleTV.text = item.info.className
            holder.contentsubTitleTV.text = item.info.courseName
            holder.contentInfoTV.text = item.info.subjectName
            holder.teacherTV.text = item.teacher.name
            holder.reasonDescTV.text = item.requestDetails.rescheduleReason
            holder.requestStatusTV.text = item.status.replaceFirstChar { it.titlecase() }
            holder.requestStatusTV.setTextColor(Color.parseColor(getTextColor(item.status)))
            // Both action buttons start hidden on every bind, so a recycled card does not keep the
            // buttons of a previous request.
            holder.requestForDenialButton.visibility=View.GONE
            holder.respondButton.visibility=View.GONE
            holder.raisedOnDateTV.text = com.evvero.master.utils.others.DateUtils.getDate("${item.requestDetails.requestDate}", dateFormat)
            holder.raisedOnDateTV.visibility = View.VISIBLE
            holder.raisedOnTitleTV.visibility = View.VISIBLE
            holder.dateTitleTV.text = holder.defaultDateTitleText
            holder.raisedOnTitleTV.text = holder.defaultRaisedOnTitleText
            holder.respondButton.text = holder.defaultRespondText

            // Selected item
            if (position == selectedPosition) {
                // The selected card loses its inner margins and takes the outer highlight
                // background. Other cards get fixed pixel margins, 35 at the sides and 10 at top
                // and bottom, plus the default rounded background.
                val params = holder.itemsubMainLayout.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = 0
                params.topMargin = 0
                params.rightMargin = 0
                params.bottomMargin = 0
                holder.itemsubMainLayout.requestLayout()
                holder.itemMainLayout.setBackgroundResource(R.drawable.jan10_15_20r) //dynamic background
                holder.itemsubMainLayout.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } else {
                val params = holder.itemsubMainLayout.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = 35
                params.topMargin = 10
                params.rightMargin = 35
                params.bottomMargin = 10
                holder.itemsubMainLayout.requestLayout()
                holder.itemMainLayout.background = ColorDrawable(Color.TRANSPARENT)
                holder.itemsubMainLayout.setBackgroundResource(R.drawable.white_round_16) //default background
            }

            // The formatted start is split at @: part 0 holds day, month and year, and part 1
            // holds weekday and start time. The end time is then appended to part 1.
            val splitDate = com.evvero.master.utils.others.DateUtils.getDate("${item.scheduledStartTime}", dateFormatWithdelimiter)?.split("@")
            holder.datecontentTV1.text = splitDate?.get(0) ?: ""
            // Tag and image are reset here because only the expired branch changes them and cards
            // are recycled.
            holder.respondedByIV.tag= ""
            holder.respondedByIV.setImageResource(R.drawable.ic_person_responded)
            holder.datecontentTV2.text = "${splitDate?.get(1) ?: ""} - ${com.evvero.master.utils.others.DateUtils.getDate("${item.scheduledEndTime}", dateFormatOnlyTime)}"

            holder.respondedByIV.visibility=View.GONE
            // Open requests always show the button. For requests not raised by a teacher its text
            // becomes Withdraw, and that text later decides which dialog a tap opens.
            if(item.status == "open"){
                if(item.requestDetails.requestedByRole.equals("teacher",false)){
                    holder.respondButton.visibility = View.VISIBLE
                }else{
                    holder.respondButton.visibility = View.VISIBLE
                    holder.respondButton.text = "Withdraw"


                }
            }else if(item.status.equals("denied")||item.status.equals("withdrawn")){
                // Denied cards also get the denial-reason button; both denied and withdrawn cards
                // hide the raised-on row.
                if(item.status.equals("denied")){
                    holder.requestForDenialButton.visibility = View.VISIBLE
                }
                holder.raisedOnDateTV.visibility = View.GONE
                holder.raisedOnTitleTV.visibility = View.GONE
            }else{
                // Any status containing reschedule relabels the two date rows as old and new
                // times. The new time comes from the first accepted proposed slot, and the
                // placeholder text stays when no slot is accepted.
                if(item.status.contains("reschedule")){

                    holder.requestForDenialButton.visibility = View.GONE
                    holder.raisedOnDateTV.visibility = View.VISIBLE
                    holder.raisedOnDateTV.text = "New Date & Time"
                    holder.dateTitleTV.text = "Old date & Time: "
                    holder.raisedOnTitleTV.text = "New date & Time: "
                    holder.raisedOnTitleTV.visibility = View.VISIBLE
                    val filter = item.proposedSlots.firstOrNull { it.isAccepted }
                    filter?.let {
                        holder.raisedOnDateTV.text =  com.evvero.master.utils.others.DateUtils.getDate("${it.slotStartTime}", dateFormat)      }
                    // The info icon appears only when the response came from the other_tms_user
                    // role.
                    if (item.requestDetails.respondedByRole == "other_tms_user"){
                        holder.respondedByIV.visibility=View.VISIBLE
                    }else{
                        holder.respondedByIV.visibility=View.GONE
                    }
                }else if(item.status.equals("expired")){
                    // Expired requests with remarks get an info icon tagged expired, so a tap
                    // shows the remarks instead of the responded-by tooltip.
                    if(!item.requestDetails.responseRemarks.isNullOrEmpty()){
                        holder.respondedByIV.tag= "expired"
                        holder.respondedByIV.visibility=View.VISIBLE
                        holder.respondedByIV.setImageResource(R.drawable.ic_info_img)
                        holder.requestStatusTV.text="Expired"
                    }
                }
            }
            holder.respondedByIV.setOnClickListener {
                if(holder.respondedByIV.tag=="expired"){
                    var msg = "${item?.requestDetails?.responseRemarks}"
                    showToolTipDialgbyViewXY(msg,holder.respondedByIV)

                }else{
                    showToolTipDialogInCenter("Responded by Northwind Team",holder.respondedByIV)
                }
            }
            // listener.onClick runs first so the fragment's classID holds this request before the
            // withdraw confirmation appears. Otherwise the respond dialog opens with the item and
            // refreshes the fragment's data when it calls back.
            holder.respondButton.setOnClickListener {
                if(holder.respondButton.text.toString().equals("withdraw",true)){
                    listener?.onClick(position)
                    RequestConfirmationDialog.getInstance(fragment,0).show(fragment.parentFragmentManager,RequestConfirmationDialog.TAG)
                }else{
                    listener?.onClick(position)
                    RespondRescheduleRequestDialog.getInstance(item) { fragment.refreshOnRespond() }.show(fragment.parentFragmentManager,"RespondRescheduleRequestDialog")
                }
            }
            // The teacher role gets a distinct icon. Tapping the icon shows who raised the request
            // in a tooltip aligned top-end.
            val requestedByRole = item.requestDetails.requestedByRole
            if(requestedByRole=="teacher"){

                holder.teacherIV.setImageResource(R.drawable.ic_teacher_blue)
            }else{
                holder.teacherIV.setImageResource(R.drawable.ic_teacher)
            }

            holder.teacherIV.setOnClickListener{
                showTipDialogBottomRight(holder.teacherIV,"Request raised by "+requestedByRole,Gravity.TOP or Gravity.END)
            }
            val rect = Rect()
            fragment.activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

            val statusBarHeight: Int = rect.top

            // Shows the response remarks, or a fixed label when they are null, under the tapped
            // button.
            holder.requestForDenialButton.setOnClickListener {
                listener?.onClick(position)
                val size = try{context.resources.getDimension(R.dimen._10swdp)}catch (e:Exception){pxFromDp(12f)}
                showToolTipDialogInCenter(item?.requestDetails?.responseRemarks?:"Reason for denial",it)

            }



        }
        /**
         * Shows a tooltip centered under the view; measure(0, 0) uses UNSPECIFIED specs to get the
         * popup's natural width. Example: a view at x 100 with width 40 and a 200-pixel popup
         * gives x = 100 + 20 - 100 = 20. The y is the view's bottom edge.
         */
        private fun showToolTipDialogInCenter(msg:String,view: View) {
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_reschedule, null)
            val param = LinearLayout.LayoutParams(
                context.resources.getDimension(R.dimen._10swdp).toInt(),
                context.resources.getDimension(R.dimen._5swdp).toInt()
            )
            param.gravity=Gravity.CENTER_HORIZONTAL
            param.marginEnd=0
            val cardView = popupView.findViewById<CardView>(R.id.top_anchor)
            cardView.layoutParams = param

            val mPopWindow =
                PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopWindow.elevation = pxFromDp(6f)
            mPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            popupView.findViewById<View>(R.id.info_tv).let {
                (it as TextView).text=msg
            }
            val xyLoc = IntArray(2);
            view.getLocationInWindow(xyLoc)
            val yLoc = xyLoc[1]
            val xLoc = xyLoc[0]
            popupView.measure(0, 0)

            mPopWindow.showAtLocation(
                view,
                Gravity.START or Gravity.TOP,
                xLoc+ view.width / 2 - popupView.measuredWidth / 2,
                yLoc+ view.height
            )
        }



        /**
         * Same layout as showToolTipDialogInCenter, except the anchor card is not centered
         * horizontally. Instead the card is moved to the view's window x before measuring, and the
         * popup is then placed centered under the view.
         */
        private fun showToolTipDialgbyViewXY(msg:String,view: View) {
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_reschedule, null)
            val param = LinearLayout.LayoutParams(
                context.resources.getDimension(R.dimen._10swdp).toInt(),
                context.resources.getDimension(R.dimen._5swdp).toInt()
            )
            AppLog.e("test","view x value "+view.x)
            val cardView = popupView.findViewById<CardView>(R.id.top_anchor)
            cardView.layoutParams = param
            val mPopWindow =
                PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopWindow.elevation = pxFromDp(6f)
            mPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            popupView.findViewById<View>(R.id.info_tv).let {
                (it as TextView).text=msg
            }
            val xyLoc = IntArray(2);
            view.getLocationInWindow(xyLoc)
            val yLoc = xyLoc[1]
            AppLog.e("test","view x value "+xyLoc[0])
            cardView.x = xyLoc[0].toFloat()
            popupView.measure(0, 0)

            mPopWindow.showAtLocation(
                view,
                Gravity.START or Gravity.TOP,
                xyLoc[0] + view.width / 2 - popupView.measuredWidth / 2,
                yLoc + view.height
            )

        }

        /**
         * bottom right only
         */
        private fun showTipDialogBottomRight(view: View,message:String,align:Int) {
            // With the top-end gravity the adapter passes, the x offset counts from the window's
            // right edge. The popup therefore sits twice the _10swdp dimension in from that edge,
            // with its top at the view's bottom.
            val x = try{context.resources.getDimension(R.dimen._10swdp)}catch (e:Exception){pxFromDp(12f)}.toInt()
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_reschedule, null)
            val mPopWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            mPopWindow.elevation = pxFromDp(6f)
            mPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val textView = popupView.findViewById<View>(R.id.info_tv)
            (textView as TextView).text=message
            val xyLoc = IntArray(2);
            view.getLocationInWindow(xyLoc)
            val yLoc = xyLoc[1]
            mPopWindow.showAtLocation(view, align, 2*x, yLoc+view.height)
        }

        /**
         * Returns the negated y on API level 30 and 0 on every other level.
         */
        private fun determineYOffset(y: Int, context: Context): Int {
            return when {
                Build.VERSION.SDK_INT == 30 -> { // Android 11
                    -y
                }
                else -> {
                    0
                }
            }
        }

        /**
         * Maps exact status strings to a text color. Any status not listed, including one with
         * different case, gets the default, which is the same as the withdrawn color.
         */
        fun getTextColor(requestStatus : String): String{
            var color = "#e49206"
            when(requestStatus){
                "denied" ->  color = "#ed354d"
                "rescheduled" ->  color = "#09981b"
                "open" ->  color = "#5595dc"
                "expired" ->  color = "#adb3b9"
                "withdrawn" ->  color = "#e49206"
            }
            return color
        }

        override fun getItemCount() = list.size

        /**
         * Looks up every child view once per holder, so binds avoid repeated findViewById calls.
         */
        class DataViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemMainLayout = view.findViewById<ConstraintLayout>(R.id.itemMainLayout)
            val itemsubMainLayout = view.findViewById<ConstraintLayout>(R.id.itemSubMainLayout)
            val contentTitleTV = view.findViewById<TextView>(R.id.contentTitleTV)
            val contentsubTitleTV = view.findViewById<TextView>(R.id.contentsubTitleTV)
            val teacherIV = view.findViewById<ImageView>(R.id.teacherIV)
            val contentInfoTV = view.findViewById<TextView>(R.id.contentInfoTV)
            val teacherTV = view.findViewById<TextView>(R.id.teacherTV)
            val reasonDescTV = view.findViewById<TextView>(R.id.reasonDescTV)
            val datecontentTV1 = view.findViewById<TextView>(R.id.datecontentTV1)
            val datecontentTV2 = view.findViewById<TextView>(R.id.datecontentTV2)
            val dateTitleTV = view.findViewById<TextView>(R.id.dateTitleTV)
            val raisedOnTitleTV = view.findViewById<TextView>(R.id.raisedOnTitleTV)
            val raisedOnDateTV = view.findViewById<TextView>(R.id.raisedOnDateTV)
            val requestStatusTV = view.findViewById<TextView>(R.id.requestStatusTV)
            val respondButton = view.findViewById<AppCompatButton>(R.id.respondButton)
            val requestForDenialButton = view.findViewById<AppCompatButton>(R.id.requestForDenialButton)
            val respondedByIV = view.findViewById<ImageView>(R.id.respondedByIV)
            val defaultRespondText: CharSequence = respondButton.text
            val defaultDateTitleText: CharSequence = dateTitleTV.text
            val defaultRaisedOnTitleText: CharSequence = raisedOnTitleTV.text
        }
    }

    /**
     * Callback the adapter uses to report which position's button was tapped.
     */
    open interface OnClickListener {
        fun onClick(position :Int)
    }


    /**
     * Spinner adapter for mixed item types. CustomDataItem shows its name, and String and Int show
     * their text. Any other type leaves the row's text as it was.
     */
    class FilterSpinnerAdapter(val context: Context) : BaseAdapter() {
        var list = ArrayList<Any>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var selectedPosition: Int = -1
        val layoutInflater = LayoutInflater.from(context)
        val grey = Color.parseColor("#DBDBDB")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View = convertView ?: layoutInflater.inflate(R.layout.item_reason_spinner, parent, false)
            val nameText = view.findViewById<TextView>(R.id.text_tv)
            val element = list[position]
            when {
                element is CustomDataItem -> {
                    nameText.text = element.name
                }
                element is String -> {
                    nameText.text = element.toString()
                }
                element is Int -> {
                    nameText.text = element.toString()
                }
            }
            return view
        }

        override fun getCount() = list.size

        override fun getItem(position: Int) = list[position]

        override fun getItemId(position: Int) = position.toLong()
    }


    /**
     * Navigator callback that shows or hides the progress bar.
     */
    override fun showLoading(show: Boolean) {
        view?.findViewById<ProgressBar>(R.id.rescheduleProgressBar)?.visibility = if(show) View.VISIBLE else View.GONE
    }

    /**
     * Navigator callback that drops the highlight and the target id, so later deliveries do not
     * re-select an item; it does not redraw the list itself.
     */
    override fun resetSelectedItem() {
        adapter?.selectedPosition=-1
        reschedule_ID = 0
    }

    /**
     * Acts only on the first page: an error while loading a later page returns early and keeps the
     * loaded items. Otherwise the list is emptied and hidden, and the message is shown or hidden
     * according to show.
     */
    override fun showError(msgs: String, show: Boolean) {
        Log.e("ShowError","++++++++++"+msgs)
        if(getViewModel().page != 0) return
        adapter?.list = ArrayList()
        adapter?.notifyDataSetChanged()
        view?.findViewById<RecyclerView>(R.id.classesRecyclerview)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.errorTV)?.text = msgs
        if(show)
            view?.findViewById<TextView>(R.id.errorTV)?.visibility  = View.VISIBLE
        else
            view?.findViewById<TextView>(R.id.errorTV)?.visibility  = View.GONE
    }

    /**
     * Refetches with the current filters and range after clearing the list, provided both range
     * ends are set. The respond dialog calls it, and so does refreshcreen.
     */
    private fun refreshOnRespond(){
        Log.e("refreshOnRespond","refreshOnRespond")
        val monthStart = mrescheduleClassesViewModel?.monthStartTime
        val monthEnd = mrescheduleClassesViewModel?.monthEndTime
        if (monthStart != null) {
            if (monthEnd != null) {
                resetAdapterList()
                mrescheduleClassesViewModel?.getRescheduleClassesSummary(activity,monthStart,monthEnd)
            }
        }
    }

    /**
     * Navigator hook that runs the same refresh as a completed response.
     */
    override fun refreshcreen() {
        refreshOnRespond()
    }

    override fun onCancel() {

    }
    /**
     * Sets the range to the whole currentYear, from month 0 day 1 at 00:00 to month 11 day 31 at
     * 23:59:59.999. The indexed assignment here is Calendar.set(year, month, day, hour, minute).
     */
    fun loadDataForAllMonths() {
        val startCalender = Calendar.getInstance()
        startCalender[currentYear, 0, 1, 0] = 0
        startCalender[Calendar.SECOND] = 0
        startCalender[Calendar.MILLISECOND] = 0
        val endCalender = Calendar.getInstance()
        endCalender[currentYear, 11, 31, 23] = 59
        endCalender[Calendar.SECOND] = 59
        endCalender[Calendar.MILLISECOND] = 999


        AppLog.e("current Year", "startCalender " + DateUtils.getFullDateAndTime(startCalender.timeInMillis))
        AppLog.e("current Year", "endCalender " + DateUtils.getFullDateAndTime(endCalender.timeInMillis))
        selectedYearMonthStartTime = startCalender.timeInMillis
        selectedYearMonthEndTime = endCalender.timeInMillis
        mrescheduleClassesViewModel?.monthStartTime = selectedYearMonthStartTime
        mrescheduleClassesViewModel?.monthEndTime = selectedYearMonthEndTime
    }
    /**
     * Sets the range to one month, from the first of currentMonth at midnight to the first of the
     * following month. Calendar rolls that end into the next year when currentMonth is 11.
     */
    fun loadYearAndMonthData() {
        Log.e("current Year", "++++++++$currentYear")
        Log.e("current Year", "++++++++$currentMonth")
        val startCalender = Calendar.getInstance()
        startCalender[Calendar.HOUR_OF_DAY] = 0
        startCalender[Calendar.MINUTE] = 0
        startCalender[Calendar.SECOND] = 0
        startCalender[Calendar.MILLISECOND] = 0
        startCalender[Calendar.YEAR] = currentYear
        startCalender[Calendar.MONTH] = currentMonth
        startCalender[Calendar.DAY_OF_MONTH] = 1
        val endCalender = Calendar.getInstance()
        endCalender[Calendar.HOUR_OF_DAY] = 0
        endCalender[Calendar.MINUTE] = 0
        endCalender[Calendar.SECOND] = 0
        endCalender[Calendar.MILLISECOND] = 0
        endCalender[Calendar.YEAR] = currentYear
        endCalender[Calendar.MONTH] = currentMonth + 1
        endCalender[Calendar.DAY_OF_MONTH] = 1

        Log.e("current Year", "startCalender " + DateUtils.getFullDateAndTime(startCalender.timeInMillis))
        Log.e("current Year", "endCalender " + DateUtils.getFullDateAndTime(endCalender.timeInMillis))
        selectedYearMonthStartTime = startCalender.timeInMillis
        selectedYearMonthEndTime = endCalender.timeInMillis
        mrescheduleClassesViewModel?.monthStartTime = selectedYearMonthStartTime
        mrescheduleClassesViewModel?.monthEndTime = selectedYearMonthEndTime
    }

    /**
     * Called when the confirmation dialog is agreed: withdraws the request recorded in classID
     * with the student role. Nothing happens without an activity.
     */
    override fun onAgreed() {
        activity?.let { mrescheduleClassesViewModel?.withdrawRescheduleRequest(it, WithdrawRescheduleRequest(classID,"student")) }

    }

    /**
     * TAG is used in the list observer's logging and as a tag value.
     */
    companion object {
        val TAG = RescheduleClassesFragment::class.java.simpleName
        fun newInstance() = RescheduleClassesFragment()
    }

    /**
     * Drops the dashboard reference together with the view, so it is not held past the view's
     * lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dashBoardFragment = null
    }
}
