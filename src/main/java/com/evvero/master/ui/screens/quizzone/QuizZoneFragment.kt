/*
 * Shows a list of promo quiz events for the logged-in user. It loads the first page each time the
 * screen resumes and more pages when the scroll view reaches its bottom. onViewCreated wires the
 * toolbar, the adapter and the scroll callback, then observe subscribes once to the view model's
 * first-page and next-page results, which replace or extend the adapter's list. onResume fetches
 * the server time before it requests the list, and item clicks later compare that stored time with
 * each event's end date. A click sends an analytics event, fetches the event's details, then opens
 * the quiz detail screen or asks the view model for event details, depending on the provider and
 * whether the event has ended.
 */
package com.evvero.master.ui.screens.quizzone

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.databinding.FragmentQuizZoneBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log
import com.evvero.master.utils.onBottomScrolled
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.promoEvents.Event

import java.util.Date

class QuizZoneFragment : BaseFragment<FragmentQuizZoneBinding, QuizZoneViewModel>() {

    /**
     * Null until onViewCreated assigns it, so every call made through it before then is silently
     * skipped.
     */
    var vModel: QuizZoneViewModel? = null
    override fun getBindingVariable(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.fragment_quiz_zone
    override fun getViewModel(): QuizZoneViewModel =
        ViewModelProvider(this).get(QuizZoneViewModel::class.java)

    var adapter = QuizZoneAdapter()
    /**
     * Makes observe register its observers at most once per view; onViewCreated resets it because
     * a new view needs observers tied to its own viewLifecycleOwner.
     */
    var isObserverAdded: Boolean = false

    /**
     * Starts as the device clock and is replaced by the server time in onResume.
     */
    var serverTime = System.currentTimeMillis()

    /**
     * These four fields are refilled from preferences on every click by sendCTEvent; an empty
     * value is left out of the analytics data.
     */
    private var userId: String = ""
    private var userEmail: String = ""
    private var userPhone: String = ""
    private var deviceType: String = ""

    companion object {
        private val Tag = QuizZoneFragment::class.java.simpleName
        fun getTag() = Tag

        fun getInstance(): QuizZoneFragment {
            return QuizZoneFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar actions

        view.findViewById<Toolbar>(R.id.tool_bar).setNavigationIcon(R.drawable.icon_back)
        view.findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        view.findViewById<Toolbar>(R.id.tool_bar).inflateMenu(R.menu.quiz_zone_menu)
        // The filter sheet opens only when the view model holds a current request, and onFilter is
        // passed so that applying a filter reloads the list; returning true marks the menu click
        // as handled.
        view.findViewById<Toolbar>(R.id.tool_bar).setOnMenuItemClickListener {
            vModel?.let { viewModel ->
                viewModel.promoEventReq?.let {
                    QuizZoneFilterBottomSheet.show(
                        parentFragmentManager, it, ::onFilter
                    )
                }
            }
            true
        }

        isObserverAdded = false

        vModel = getViewModel()


        val user = CaldeVioSDK.getNewInstance(context).preferenceManager?.getLoggedUser()

        view.findViewById<TextView>(R.id.description_tv)?.let {
            it.text = "Hey ${user?.firstName} ${user?.lastName}, you are doing great!"
        }

        view.findViewById<RecyclerView>(R.id.quiz_rv)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        // Reaching the bottom asks the view model for the next page, which arrives through
        // getMorePromoEventRes.
        view.findViewById<NestedScrollView>(R.id.nsv).onBottomScrolled(view.findViewById<RecyclerView>(R.id.quiz_rv), {
            onBottomScroll()
        })

        adapter.onClick = { i, e ->
            onItemClick(i, e)
        }


        view.findViewById<RecyclerView>(R.id.quiz_rv)?.let {
            it.adapter = adapter
        }

        val preferenceManager = CaldeVioSDK.getNewInstance(context).preferenceManager

        // Takes the first resource profile whose code is "poster", and the adapter gets that
        // profile's urlPrefix as a string.
        var posterProfile = preferenceManager?.getSystemConfigResponse()
            ?.resourceProfiles
            ?.firstOrNull { profile ->
                profile?.code == "poster"
            }

        adapter.resourcePrefixUrl = posterProfile?.urlPrefix.toString()

        observe()
    }

    override fun onResume() {
        super.onResume()
        showProgress(true)
        // The list is requested only inside the time callback, so serverTime is already updated
        // when items can be clicked.
        vModel?.getServerTime {
            serverTime = it
            vModel?.getPromoEventsList(this@QuizZoneFragment)
        }
    }

    fun onItemClick(type: Int, eventItem: Event) {

        // send CTEvent on item click
        sendCTEvent(eventItem)


        vModel?.eventDetails(this@QuizZoneFragment, eventItem) {
            log(this, "EVENT $it")
            // Without details the user sees a toast and nothing else happens.
            if (it == null) {
                Toast.makeText(context, "No Promo Event attributes available", Toast.LENGTH_SHORT)
                    .show()
                return@eventDetails
            }

            // String?.equals is false for a null provider, so an event with no test falls through
            // both branches and nothing happens.
            if ((it.attributes?.size ?: 0) > 0 && it.test?.provider.equals("pelnovia")) {
                val bundle = Bundle().apply {
                    putString("screentitle", eventItem.event?.name)
                    // event_id is put only when the id is non-null, so the detail screen may
                    // receive a bundle without it.
                    eventItem.event?.id?.apply {
                        putInt("event_id", this)
                    }
                    putParcelable("event_channel", eventItem.channel)
                }
                NavigationUtils.onBoardNavigation(activity, ScreenType.QUIZ_DETAIL, bundle)
            } else if (it.test?.provider.equals("lms")) {

                val status = eventItem.event?.status
                val endTs = eventItem.event?.endDate ?: 0L
                val now = serverTime

                // For LMS events, a status of "ended" or a server time past endDate asks for event
                // details instead of opening the quiz. For example, serverTime 1000 with endDate
                // 900 counts as ended. A missing endDate becomes 0, so any positive time counts as
                // ended.
                when {
                    status == "ended" -> {
                        vModel?.getEventDetails(this@QuizZoneFragment, eventItem)
                    }

                    (now > 0 && (now > endTs)) -> {
                        vModel?.getEventDetails(this@QuizZoneFragment, eventItem)
                    }

                    else -> {
                        val bundle = Bundle().apply {
                            putString("screentitle", eventItem.event?.name)
                            eventItem.event?.id?.apply {
                                putInt("event_id", this)
                            }
                            putParcelable("event_channel", eventItem.channel)
                        }
                        NavigationUtils.onBoardNavigation(activity, ScreenType.QUIZ_DETAIL, bundle)
                    }
                }

            }
        }
    }

    fun onFilter() {
        vModel?.getPromoEventsList(this@QuizZoneFragment)
    }

    fun observe() {
        if (isObserverAdded) return
        isObserverAdded = true
        log(this, "QUIZ_ZONE observe")
        vModel?.promoEventRes?.observe(viewLifecycleOwner, Observer {
            log(this, "QUIZ_ZONE list ${it?.events?.size}")

            // A null response or an empty event list shows the error layout and clears the
            // adapter.
            if (it?.events.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.errorLayout).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.quiz_rv).visibility = View.GONE
                adapter.list = arrayListOf()
            } else {
                requireView().findViewById<View>(R.id.errorLayout).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.quiz_rv).visibility = View.VISIBLE
                // The adapter gets its own ArrayList, so later appends from the next-page observer
                // change the adapter's list, not the response's.
                adapter.list = ArrayList(it?.events ?: return@Observer)
            }
        })

        vModel?.morePromoEventRes?.observe(viewLifecycleOwner, Observer {
            log(this, "QUIZ_ZONE more list ${it?.events?.size}")
            // Next pages are appended to the current list rather than replacing it.
            adapter.addAll(it?.events)
        })
    }

    fun onBottomScroll() {
        vModel?.getMorePromoEventsList(this)
    }


    fun showProgress(isVisible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }


    fun sendCTEvent(eventItem: Event) {

        val event = eventItem.event

        val data = HashMap<String, String>()

        // Any exception while reading preferences is swallowed, and the fields keep whatever
        // values they held from an earlier click.
        try {
            CaldeVioSDK.getInstance().preferenceManager?.let { preference ->
                userId = preference.userId
                userEmail = preference.email
                userPhone = preference.phoneNumber
                deviceType = UiUtils.getClientType()
            }

        } catch (exception: java.lang.Exception) {

        }

        if ("" != userId) {
            data["User_ID"] = userId
        }

        if ("" != userEmail) {
            data["User_Email"] = userEmail
        }

        if ("" != userPhone) {
            data["User_Phone"] = userPhone
        }

        if ("" != deviceType) {
            data["Device_Type"] = deviceType
        }

        // Uses the device clock, not serverTime, formatted by Date.toString.
        data["Click_Time"] = "${Date(System.currentTimeMillis())}"
        // A missing event or field is written as the text "null", not left out.
        data["Event_Name"] = "${event?.name}"
        data["Event_ID"] = "${event?.id}"
        data["Event_Type"] = "${event?.eventType}"

        CTAnalytics.getInstance().trackEvents("Quiz_View_Results_Click", data)
    }
}
