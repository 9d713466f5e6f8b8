/*
 * Shows a list of quiz events as cards and reports card taps to a listener. The constructor's list
 * becomes the backing data, and the `init` block reads an image URL prefix from the SDK's stored
 * system config. On each bind, the holder fills in the title, date range and channel icon, and
 * picks one of four action views: live, enroll, countdown or results. The choice depends on the
 * event status, enrollment and `currentServerTime`, which the caller must set before binding for
 * the countdown to appear. The tap handler decides what to do from which action view is visible at
 * the moment of the tap.
 */
package com.evvero.master.ui.screens.quiz.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvero.master.R
import com.evvero.master.databinding.ItemQuizViewBinding
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.base.BaseViewHolder
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ResourceProfilesItem
import com.caldevio.sdk.model.events.Event
import com.caldevio.sdk.model.events.EventItem
import java.util.Date

/**
 * `list` and `quizList` point to the same ArrayList, so items added through `addItems` also appear
 * in `list`.
 */
class QuizListAdapter(var context: Context, var list: ArrayList<EventItem>) : RecyclerView.Adapter<BaseViewHolder?>() {
    private lateinit var mAdapterListener: AdapterListener
    var clickedPosition: Int? = null
    /**
     * Assigned only in `init`. `addItems` casts it to ArrayList, which holds because it is the
     * constructor's ArrayList.
     */
    var quizList: List<Any>?
    var resourcePrefixUrl = ""
    /**
     * Server time in milliseconds, compared with event start and end dates. While it is 0 the
     * countdown text is not written and the "started" check treats the event as unfinished unless
     * its end date is also missing.
     */
    var currentServerTime: Long = 0
    private var mCityName = ""
    /**
     * These four fields are refilled from the SDK preferences on each results tap. If that read
     * fails, they keep the values from the last tap that succeeded.
     */
    var userId = ""
    var userEmail = ""
    var userPhone = ""
    var deviceType = ""
    override fun getItemCount(): Int {
        return quizList?.size ?: 0
    }

    fun setListener(listener: AdapterListener?) {
        // Must be called with a non-null listener before any card is tapped. A null argument
        // throws here, and tapping without a listener throws when the lateinit field is read.
        mAdapterListener = listener!!
    }

    /**
     * A null argument is ignored. Null elements inside the list are still added, and they bind as
     * rows with no event data.
     */
    fun addItems(qList: List<EventItem?>?) {
        if (qList != null) {
            (quizList as ArrayList<Any?>?)?.addAll(qList)

            // Rebinds every row, so the first-row styling and the countdowns are refreshed as
            // well.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {

        return QuizItemViewHolder(
            ItemQuizViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class QuizItemViewHolder(binding: ItemQuizViewBinding) :
        BaseViewHolder(binding.root) {
        val binding: ItemQuizViewBinding
        override fun onBind(position: Int) {
            // A null entry leaves the title empty and skips the date, icon-state and status
            // branches that need an event.
            val eventItem = quizList?.get(position) as EventItem?
            binding.tvTitle.text = eventItem?.event?.name
            if (eventItem?.event != null) {
                val resultEvent: Event = eventItem.event!!
                var quizEventDate: String? = null
                if (resultEvent.startDate != null) quizEventDate =
                    DateUtils.getQuizFullDateAndTime(resultEvent.startDate!!)
                val quizEventTime = if (resultEvent.endDate != null) DateUtils.getOnlyTime(
                    resultEvent.endDate!!
                ) else null
                // Either part is null when its date is missing, and is then shown as empty.
                val descriptionStr = "${quizEventDate ?: ""}-${quizEventTime ?: ""}"
                binding.tvDesrp.text = descriptionStr
            }
            // Each branch resets both views, because recycled holders keep the styling of the row
            // they showed before.
            if (position == 0) {
                binding.quizMainView.setBackgroundResource(R.drawable.item_quiz_first_bg)
                binding.firstItembgView.visibility = View.VISIBLE
            } else {
                binding.firstItembgView.visibility = View.GONE
                binding.quizMainView.setBackgroundResource(R.drawable.bg_quiz_item)
            }
            if (eventItem?.channel != null) {
                binding.quizIV.visibility = View.VISIBLE
                // The channel icon path has its "common," prefix removed and is joined to the
                // "poster" URL prefix read in `init`.
                var imageUrl =
                    resourcePrefixUrl + eventItem.channel?.icon?.replace("common,", "")
                Glide.with(binding.quizIV.context).load(imageUrl.trim())
                    .into(binding.quizIV)
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
                // channel.
                binding.quizIV.visibility = View.INVISIBLE
                binding.quizIV.setImageResource(R.drawable.ic_nasa_and_isro_icn)
            }

            when (eventItem?.event?.status) {
                "not-started" -> {
                    binding.liveView.visibility = View.GONE
                    binding.viewResultsView.visibility = View.GONE
                    // Enrolled users see a countdown; everyone else sees the enroll view.
                    if (eventItem?.enrollment != null && eventItem.enrollment?.isEnrolled == true) {
                        binding.enrollView.visibility = View.GONE
                        binding.quizTimerView.visibility = View.VISIBLE
                        val startDate = eventItem.event?.startDate ?: 0L
                        if (currentServerTime > 0) {
                            // Countdown to the start, shown with its two largest units
                            val endMillis = startDate - currentServerTime
                            // Worked example: 3,725,000 ms gives days 0, hr 1, min 2, sec 5. The
                            // middle branch then shows "01h:02m ". For 90,061,000 ms, days is 1
                            // and hr is 1, which shows "01d:01h ".
                            val hr = endMillis / (1000 * 60 * 60) % 24
                            val min = endMillis / (1000 * 60) % 60
                            val sec = endMillis / 1000 % 60
                            val days = endMillis / (1000 * 60 * 60 * 24)
                            val startTime: String
                            if (days >= 1) {
                                startTime = "${
                                    String.format(
                                        "%02d",
                                        days
                                    )
                                }d:${String.format("%02d", hr)}h "
                            } else if (hr >= 1) {
                                startTime = "${
                                    String.format(
                                        "%02d",
                                        hr
                                    )
                                }h:${String.format("%02d", min)}m "
                            } else {
                                startTime = "${
                                    String.format(
                                        "%02d",
                                        min
                                    )
                                }m:${String.format("%02d", sec)}s "
                            }
                            // Only the first character of the event type is upper-cased. For
                            // example, "quiz" becomes "Quiz starts in 01h:02m ".
                            val evenType = (eventItem.event as Event).eventType.toString()
                            // Type strings shorter than two characters fall back to the generic
                            // "Starts in" text.
                            if (evenType.length >= 2) {
                                binding.quizTimerView.text = evenType[0].uppercaseChar()
                                    .toString() + evenType.substring(
                                    1
                                ) + " starts in " + startTime
                            } else {
                                binding.quizTimerView.text = "Starts in $startTime"
                            }
                        }
                    } else {
                        binding.enrollView.visibility = View.VISIBLE
                        binding.quizTimerView.visibility = View.GONE
                    }
                }
                "started" -> {
                    binding.liveView.visibility = View.VISIBLE
                    binding.enrollView.visibility = View.GONE
                    binding.quizTimerView.visibility = View.GONE
                    binding.viewResultsView.visibility = View.GONE
                    // A missing end date becomes 0, so once a positive server time is set, such an
                    // event shows results instead of live.
                    val endDate: Long = eventItem?.event?.endDate ?: 0L
                    // A "started" event whose end has passed by server time is shown as finished,
                    // with the results view.
                    if (currentServerTime > endDate) {
                        binding.liveView.visibility = View.GONE
                        binding.enrollView.visibility = View.GONE
                        binding.viewResultsView.visibility = View.VISIBLE
                        binding.quizTimerView.visibility = View.GONE
                    }
                }
                "ended" -> {
                    binding.liveView.visibility = View.GONE
                    binding.enrollView.visibility = View.GONE
                    binding.viewResultsView.visibility = View.VISIBLE
                    binding.quizTimerView.visibility = View.GONE
                }
            }
            // The listener is replaced on every bind, so it closes over this row's `eventItem`.
            binding.quizMainView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // `adapterPosition` is read at tap time, so it reflects the row's current
                    // position rather than the position it was bound at.
                    clickedPosition = adapterPosition
                    // Only the results case logs an analytics event. All three branches then pass
                    // the same position and item to `onItemClick`.
                    if (binding.viewResultsView.visibility == View.VISIBLE) {
                        val items = HashMap<String, String>()
                        // Any exception from the SDK lookup is swallowed, and the event is still
                        // logged with whatever user fields are left.
                        try {
                            val sdkInstance = CaldeVioSDK.getInstance()
                            val preferenceManager = sdkInstance.preferenceManager
                            if (preferenceManager != null) {
                                userId = preferenceManager.userId
                                userEmail = preferenceManager.email
                                userPhone = preferenceManager.phoneNumber
                                deviceType = UiUtils.getClientType()
                            }
                        } catch (ex: Exception) {
                        }
                        // Empty user fields are left out of the payload instead of being sent as
                        // blanks.
                        if ("" != userId) {
                            items.put("User_ID", userId)
                        }
                        if ("" != userEmail) {
                            items.put("User_Email", userEmail)
                        }
                        if ("" != userPhone) {
                            items.put("User_Phone", userPhone)
                        }
                        if ("" != deviceType) {
                            items.put("Device_Type", deviceType)
                        }
                        // Stored as the `Date` string form of the device clock, not as server
                        // time.
                        items.put("Click_Time", "" + Date(System.currentTimeMillis()))
                        // Missing event fields are written as the text "null", because they are
                        // concatenated with a string.
                        items.put("Event_Name", "" + eventItem?.event?.name)
                        items.put("Event_ID", "" + eventItem?.event?.id)
                        items.put("Event_Type", "" + eventItem?.event?.eventType)
                        if (eventItem?.channel != null) {
                            items.put("Event_Channel", "" + eventItem.channel?.id)
                        }
                        CTAnalytics.getInstance()
                            .trackEvents("Quiz_View_Results_Click", items)
                        mAdapterListener.onItemClick(adapterPosition, eventItem)
                    } else if (binding.liveView.visibility == View.VISIBLE) {

                        mAdapterListener.onItemClick(adapterPosition, eventItem)

                    } else {
                        mAdapterListener.onItemClick(adapterPosition, eventItem)

                    }
                }
            })


        }

        init {
            this.binding = binding
        }
    }

    /**
     * Resolves the hosting activity from the card's context and opens the quiz detail screen with
     * the event title and id. If no activity is found, nothing happens.
     */
    private fun navigateToQuizDetail(holder: QuizItemViewHolder, eventItem: EventItem?) {

        val activity: FragmentActivity? =
            NavigationUtils.scanForActivity(holder.binding.quizMainView.context)
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString("screentitle", eventItem?.event?.name)
            // The id is put in the bundle only when present, so the receiving screen may find no
            // "event_id" key.
            eventItem?.event?.id?.let { bundle.putInt("event_id", it) }
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.QUIZ_DETAIL,
                bundle
            )
        }

    }

    init {
        quizList = list
        // The prefix is read once at construction. A later change to the stored config does not
        // reach this adapter.
        val preferenceManager = CaldeVioSDK.getNewInstance(context).preferenceManager
        val resources: List<ResourceProfilesItem?>? =
            preferenceManager?.systemConfigResponse?.resourceProfiles
        val resourceProfilesList: ResourceProfilesItem? =
            resources?.firstOrNull { it?.code.equals("poster") }

        // When no "poster" profile or no urlPrefix is found, the prefix stays empty.
        resourcePrefixUrl = resourceProfilesList?.urlPrefix?.toString() ?: ""

    }
}
