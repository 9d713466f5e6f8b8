/*
 * Lists quiz content in a RecyclerView whose rows are built from view model LiveData: a horizontal
 * banner row and vertical quiz rows, all held in one arrayList that the CommonVerticalAdapter
 * displays. Observers are registered in onCreateView, the adapter is created over that list in
 * onViewCreated, and onResume empties the list and requests banners again, so the rows are rebuilt
 * on every resume. A tapped item's position is kept so onResume can scroll back to it, and the
 * server time observed from the view model decides whether a tap opens the quiz detail screen or
 * requests event details.
 */
package com.evvero.master.ui.screens.quiz.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.CommonVerticalAdapter
import com.evvero.master.databinding.FragmentQuizListBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.interfaces.VerticalAdapterCallback
import com.evvero.master.interfaces.ZoomItemListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.courses.DetailItem
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.ListViewType
import com.caldevio.sdk.model.events.EventItem

class QuizListFragment : BaseFragment<FragmentQuizListBinding, QuizListViewModel>(),
    QuizListNavigator, AdapterListener, ZoomItemListener, VerticalAdapterCallback {

    companion object {
        val TAG = QuizListFragment::class.java.simpleName
        fun newInstance(): QuizListFragment {
            return QuizListFragment()
        }
    }
    /**
     * Set on each tap by onItemClick(position, item) and used by onResume to scroll back to that
     * row; starts at 0, the top.
     */
    var clickedPosition = 0
    private var factory: ViewModelProviderFactory? = null
    private var mQuizListViewModel: QuizListViewModel? = null
    private var quizListAdapter: QuizListAdapter?=null
    var commonVerticalAdapter: CommonVerticalAdapter? = null
    /**
     * Stays 0 until the view model sends a time; navigateToQuizDetail treats 0 as unknown and
     * skips its expiry check.
     */
    private var currentServerTime: Long = 0
    val responseList = ArrayList<EventItem>()
    override fun getViewModel() = getViewModels()

    /**
     * mQuizListViewModel is assigned only here, so until this runs every ?. call on it does
     * nothing.
     */
    fun getViewModels(): QuizListViewModel {
        val factory = ViewModelProviderFactory()
        this.factory = factory
        mQuizListViewModel = ViewModelProviders.of(this, factory).get(
            QuizListViewModel::class.java
        )
        mQuizListViewModel?.setNavigator(this)
        return mQuizListViewModel as QuizListViewModel
    }

    /**
     * The item is cast to EventItem without a check, so the adapter must pass event items to this
     * callback.
     */
    override fun onItemClick(position: Int, item: Any?) {
        clickedPosition = position
        navigateToQuizDetail(item as EventItem)
    }

    override fun onItemClick(item: Any?) {
    }

    override fun onRetryClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is a fragment field that outlives the view, so it is emptied to keep old rows
        // from showing again in a recreated view.
        arrayList.clear()
        val toolBar: Toolbar = requireView().findViewById(R.id.customtoolBar)
        toolBar.setNavigationOnClickListener { activity?.onBackPressed() }

        // The adapter may still be null when the first value arrives; then only the field is
        // stored, and the adapter gets the time on the next emission.
        mQuizListViewModel?.serverTime?.observe(this.viewLifecycleOwner, Observer {
            currentServerTime = it
            commonVerticalAdapter?.currentServerTime = it
            commonVerticalAdapter?.notifyDataSetChanged()
        })

        // The adapter holds arrayList itself, so rows reach the screen only by changing that list
        // and then calling notifyDataSetChanged.
        commonVerticalAdapter = CommonVerticalAdapter(activity, arrayList, this)
        requireView().findViewById<RecyclerView>(R.id.QuizListRecyclerView)?.adapter = commonVerticalAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Each LiveData emission adds a new row instead of replacing one, so rows pile up until
     * onViewCreated or onResume clears the list.
     */
    val arrayList = ArrayList<DetailItem>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mQuizListViewModel?.quizListResponse?.observe(this.viewLifecycleOwner,
            Observer {
                val quizListRow = DetailItem()
                quizListRow.title = "Complete your Classes"
                quizListRow.setmListType(ListViewType.VERTICAL)
                quizListRow.setmObject(it.events)
                quizListRow.subListType = ListType.QUIZ_LIST
                quizListRow.mainResponse = it
                // Appended after any banner row; a second emission before the next clear adds a
                // second quiz row.
                arrayList.add(quizListRow)
                commonVerticalAdapter?.notifyDataSetChanged()
            })

        // Banners are always shown above the quiz list
        mQuizListViewModel?.bannerResponse?.observe(this.viewLifecycleOwner,
            Observer {
                val bannerRow = DetailItem()
                bannerRow.title = "Complete your Classes"
                bannerRow.setmListType(ListViewType.HORIZONTAL)
                bannerRow.setmObject(it.list)
                bannerRow.subListType = ListType.BANNERS_LIST
                bannerRow.mainResponse = it
                arrayList.add(0, bannerRow)
                commonVerticalAdapter?.notifyDataSetChanged()
            })


        mQuizListViewModel?.examInfoDetail?.observe(this.viewLifecycleOwner,
            Observer {
                Log.e("mQuizDetailsViewModel", "++++++++++++" + it?.reviewUrl)
                // A null detail, a null URL and an empty URL all show the toast; only a non-empty
                // review URL opens the web view, and only while an activity is attached.
                if (it != null && it.reviewUrl != null && it.reviewUrl!!.isNotEmpty()) {
                    activity?.let { hostActivity ->
                        NavigationUtils.onBoardWebViewNavigation(hostActivity,
                            "nav_take_a_test", it.reviewUrl, "Title")
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity?.resources?.getString(R.string.test_results_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })


        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<RecyclerView>(R.id.QuizListRecyclerView).scrollToPosition(clickedPosition)
        activity?.let {
            // Only getBanners is requested here; with no activity attached, nothing is cleared or
            // reloaded.
            arrayList.clear()
            commonVerticalAdapter?.notifyDataSetChanged()
            if(mQuizListViewModel != null) mQuizListViewModel?.getBanners(activity!!)
        }
    }

    override fun showError(show: Boolean) {
        if (show) {
            requireView().findViewById<RelativeLayout>(R.id.errorQuizLayout)?.let {
                it?.visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.errorQuizLayout)?.let {
                it?.visibility = View.GONE
            }
        }
    }

    /**
     * If the progress bar is not in the view, nothing happens.
     */
    override fun showLoading(show: Boolean) {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar?.let {
            if (show)
                showLoading(it)
            else
                hideLoading(it)

        }
    }

    /**
     * Ended quizzes and quizzes whose end date has passed load the event details;
     * otherwise the quiz detail screen is opened.
     */
    fun navigateToQuizDetail(eventItem: EventItem?) {
        NavigationUtils.scanForActivity(activity)?.let { scannedActivity ->
            val status = eventItem?.event?.status
            // A missing end date counts as 0, so once a server time has arrived, such an event
            // always takes the event-details path.
            val endDate = eventItem?.event?.endDate ?: 0L
            AppLog.e("clickedPosition", "+++++++$clickedPosition")
            AppLog.e("eventItem", "+++++++$eventItem")
            // For an ended event every resultStatus, whether auto, available or another value,
            // ends in getEventDetails; the inner return only keeps it from being called twice.
            if (status == "ended") {
                if (!eventItem?.event?.resultStatus.equals("auto")) {
                    if (!eventItem?.event?.resultStatus.equals("available")) {
                        mQuizListViewModel?.getEventDetails(activity, eventItem)
                        return
                    }
                }
                mQuizListViewModel?.getEventDetails(activity, eventItem)
            } else {
                val currentServerTime = this.currentServerTime
                // Example: a server time of 1000 and an end date of 900 request event details;
                // with a server time of 0 the detail screen opens whatever the end date is.
                if (currentServerTime > 0L && currentServerTime > endDate) {
                    if (eventItem != null) {
                        mQuizListViewModel?.getEventDetails(activity, eventItem)
                    }
                    return
                }
                // The bundle passes the name, id and channel to the quiz detail screen; event_id
                // is left out when the id is null.
                val bundle = Bundle()
                bundle.putString("screentitle", eventItem?.event?.name)
                eventItem?.event?.id?.let { bundle.putInt("event_id", it) }
                bundle.putParcelable("event_channel", eventItem?.channel)
                NavigationUtils.onBoardNavigation(scannedActivity, ScreenType.QUIZ_DETAIL, bundle)
            }
        }
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quiz_list
    }

    override fun onItemClick(position: Int, item: Any?, isZoom: Boolean, scrollType: String?) {
    }
    /**
     * Returned by isLoading; it starts true and is set false by loadNextApiCall.
     */
    private var loading = true
    private val visibleThreshold = 4
    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * loading becomes false even when no activity is attached and no request is made.
     */
    override fun loadNextApiCall() {
        activity?.let {
            mQuizListViewModel?.getQuizEventsList(it)
        }
        loading = false

    }
}
