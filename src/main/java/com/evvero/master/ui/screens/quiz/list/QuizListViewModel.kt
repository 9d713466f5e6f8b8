/*
 * Loads the quiz list screen's data and opens the right screen when a quiz event is picked.
 * getBanners fetches the banners, then always calls getQuizEventsList. That method fetches one
 * page of events and hands it to getLocationInfo, which posts the list together with a server
 * time. getEventDetails fetches one event's details and packs its reward ranks into a Bundle. It
 * then routes on the event's result source to a leaderboard, an external activity, a detail screen
 * or getExamInfo. Results reach the UI through the LiveData fields and the navigator. offset,
 * count and providerID are state kept between calls.
 */
package com.evvero.master.ui.screens.quiz.list

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.evvero.master.R
import com.evvero.master.data.bean.AttributesCustom
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.BannerResponse
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.LocationInfo
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.events.EventDetailResponse
import com.caldevio.sdk.model.events.EventItem
import com.caldevio.sdk.model.events.EventsInfoResponse
import com.caldevio.sdk.model.lms.testReports.ExamInfo

import java.util.TreeMap

class QuizListViewModel : BaseViewModel<QuizListNavigator>() {
    /**
     * Start index of the page passed to getEventsList. Nothing here changes it, so callers page by
     * setting it. It also decides whether a failed fetch shows the error view: only when it is 0.
     */
    var offset = 0
    val quizListResponse = MutableLiveData<EventsInfoResponse>()
    val bannerResponse = MutableLiveData<BannerResponse>()
    val serverTime = MutableLiveData<Long>()
    val examInfoDetail = MutableLiveData<ExamInfo>()
    /**
     * Page size sent with every events request.
     */
    var count: Int = 60
    /**
     * Set by getEventDetails and read when it calls getExamInfo. It is reset to "" on each
     * successful details response, so a provider id from an earlier event is never reused.
     */
    var providerID: String = ""

    // THIS INITIATES THE GET QUIZ LIST FROM BACKEND
    fun getQuizEventsList(mContext: FragmentActivity) {
        // The loading indicator is turned off in onFailure below or in either callback of
        // getLocationInfo.
        navigator?.showLoading(true)
        val context = mContext as Context
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK.courseManager.getEventsList(
            offset,
            count,
            "",
            object : CourseManager.CourseManagerCallback<EventsInfoResponse> {
                override fun onSuccess(response: EventsInfoResponse) {
                    // The list is not posted here. It waits for getLocationInfo, so observers get
                    // the list and a server time from the same chain.
                    getLocationInfo(response)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    // Only a failed first page shows the error state. A failed later page just
                    // stops the loading indicator, so items already shown stay visible.
                    if (offset == 0) {
                        navigator?.showError(true)
                    }
                }
            })

    }

    /**
     * The banner request uses the "quiz" key. Success and failure both go on to getQuizEventsList,
     * so a banner failure never blocks the list. The loading indicator shown here stays on through
     * the list fetch.
     */
    fun getBanners(activity: FragmentActivity) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity as Context)
        caldeVioSDK.courseManager.getBannersList(
            "quiz", object : CourseManager.CourseManagerCallback<BannerResponse> {
                override fun onSuccess(response: BannerResponse) {
                    // Set through value, not postValue, so observers see the banners before the
                    // list request starts.
                    bannerResponse.value = response
                    getQuizEventsList(activity)
                }

                override fun onFailure(error: ErrorData) {
                    getQuizEventsList(activity)
                }
            })
    }

    /**
     * Both callbacks post the same events response. They differ only in where the server time
     * comes from: the server's analytics info on success, the device clock on failure. postValue
     * is used because it may be called from any thread. Exceptions thrown while setting up the
     * request are caught and dropped.
     */
    private fun getLocationInfo(eventsInfoResponse: EventsInfoResponse) {
        try {
            val appManager = CaldeVioSDK.getInstance().applicationManager
            val  preferenceManager = CaldeVioSDK.getInstance().preferenceManager
            val tenantCode = preferenceManager.tenantCode
            appManager.getLocationInfo(
                tenantCode,
                CaldeVioSDK.getInstance().preferenceManager.productCode,
                "android",
                object : AppManager.AppManagerCallback<LocationInfo> {
                    override fun onSuccess(response: LocationInfo) {
                        // The list is posted before the server time, so an observer of
                        // quizListResponse may run before serverTime has a value.
                        quizListResponse.postValue(eventsInfoResponse)
                        navigator?.showLoading(false)
                        // analyticsInfo or serverTime may be null, and then null is posted.
                        // Observers of serverTime must allow for that.
                        serverTime.postValue(response.analyticsInfo?.serverTime)
                    }

                    override fun onFailure(error: ErrorData) {
                        quizListResponse.postValue(eventsInfoResponse)
                        // Falls back to the device clock in milliseconds, so serverTime is
                        // non-null on this path.
                        serverTime.postValue(System.currentTimeMillis())
                        navigator?.showLoading(false)

                    }

                })
        } catch (e: Exception) {
        }
    }

    fun getEventDetails(activity: FragmentActivity?,eventItem:EventItem) {
        // A missing event or id becomes 0. Any id not above 0 makes this method do nothing: no
        // request and no loading indicator.
        val eventId = eventItem.event?.id ?: 0
        if (eventId > 0) {
            navigator?.showLoading(true)
            val caldeVioSDK = CaldeVioSDK.getInstance()
            caldeVioSDK.courseManager.getEventDetails(
                eventId,
                object : CourseManager.CourseManagerCallback<EventDetailResponse> {
                    override fun onSuccess(response: EventDetailResponse) {
                        AppLog.e("response", "++++++++++${response.toString()}")
                        navigator?.showLoading(false)
                        val quizBundle = Bundle()
                        quizBundle.putString("result_status", eventItem.event?.resultStatus)
                        quizBundle.putString("result_source", eventItem.event?.resultSource)
                        quizBundle.putParcelable("event_channel", eventItem.channel)
                        response.quiz?.id?.let {
                            quizBundle.putInt("quiz_id", it)
                        }

                        // Provider id precedence: a test's providerId, if present, overwrites the
                        // quiz's. Both write the same "provider_id" key, so the Bundle and
                        // providerID agree.
                        providerID = ""
                        response.quiz?.providerId?.let {
                            providerID = it
                            quizBundle.putString("provider_id", it)
                        }

                        if (response.test!= null){
                            response.test?.providerId?.let {
                                providerID = it
                                quizBundle.putString("provider_id", it)
                            }
                            // result_id is only added for events whose details include a test.
                            eventItem.event?.resultId?.let {
                                quizBundle.putInt("result_id", it)
                            }
                        }
                        quizBundle.putBoolean("quiz_leader_board_redirection", true)
                        quizBundle.putString("quiz_name", response.event?.name)
                        // Three lists are drawn from the same attributes using the codes
                        // "cash-prize", "additional-scholarship" and "scholarship_image". Each
                        // rank below is then matched to them by seqNo. Null attributes become an
                        // empty list.
                        var howToPlayList = response.attributes.let {
                            CommonUtils.getHowToPlayList(
                                (it ?: emptyList<AttributesItem>()) as List<AttributesItem>, "cash-prize"
                            )
                        }
                        var nonAmountRewards = response.attributes.let {
                            CommonUtils.getHowToPlayList(
                                (it ?: emptyList<AttributesItem>()) as List<AttributesItem>, "additional-scholarship"
                            )
                        }
                        var nonAmountImageRewards = response.attributes.let {
                            CommonUtils.getHowToPlayList(
                                (it ?: emptyList<AttributesItem>()) as List<AttributesItem>, "scholarship_image"
                            )
                        }
                        var serverResponse = TreeMap<Int, AttributesCustom>()
                        var valuesList = ArrayList<AttributesCustom>()
                        // Only attributes with code "rank" are used. A rank with no cash-prize
                        // entry at its seqNo is skipped entirely, even if it has scholarship
                        // rewards. A null seqNo is treated as 0.
                        response.attributes?.forEach {
                            if (it?.code.equals("rank")) {
                                if (CommonUtils.getRewardsValueBySeqNo(
                                        howToPlayList,
                                        it?.seqNo ?: 0
                                    ) != null
                                ) {
                                    var attributesItem = CommonUtils.getRewardsValueBySeqNo(
                                        howToPlayList,
                                        it?.seqNo ?: 0
                                    ) as AttributesItem
                                    var attNonAmountRewards = AttributesItem()
                                    // Missing additional-scholarship or image entries fall back to
                                    // an empty AttributesItem. Their value is then whatever
                                    // AttributesItem defaults to, and the rank is still kept.
                                    if (nonAmountRewards.size > 0) {
                                        var rankShow = it?.seqNo ?: 0
                                        attNonAmountRewards =
                                            (CommonUtils.getRewardsValueBySeqNo(
                                                nonAmountRewards,
                                                rankShow
                                            ) as? AttributesItem) ?: AttributesItem()
                                    }

                                    var attNonAmountImageRewards = AttributesItem()
                                    try {
                                        var attributesNonAmountItem =
                                            CommonUtils.getRewardsValueBySeqNo(
                                                nonAmountImageRewards,
                                                it?.seqNo ?: 0
                                            )
                                        if (attributesNonAmountItem != null) {
                                            attNonAmountImageRewards =
                                                attributesNonAmountItem as AttributesItem
                                        }
                                    }catch (e:Exception){}

                                    var attributesCustom = AttributesCustom(
                                        it?.seqNo,
                                        it?.value,
                                        attributesItem.value,
                                        attNonAmountRewards.value,
                                        attNonAmountImageRewards.value
                                    ) as AttributesCustom
                                    // The TreeMap keys by seqNo, so its values come out in
                                    // ascending rank order. A second entry with the same seqNo
                                    // replaces the first, while valuesList keeps every entry. For
                                    // example, seqNos 2, 1, 2 give two map values (1, then the
                                    // later 2) but three list items.
                                    serverResponse.put(it?.seqNo ?: 0 , attributesCustom)
                                    valuesList.add(attributesCustom)
                                }
                            }
                        }
                        // Group the reward entries by rank so each rank gets one comma-separated line
                        var sortedRewardsList = mutableMapOf<Int?, ArrayList<AttributesCustom>>()
                        // mutableMapOf keeps keys in first-seen order, not sorted. Entries A(seqno
                        // 1), B(2), C(1) give {1:[A,C], 2:[B]}, which becomes the strings "A,C"
                        // and "B".
                        valuesList.forEach {
                            sortedRewardsList.getOrPut(it.seqno) { ArrayList() }
                                .add(it)
                        }
                        var maptest = sortedRewardsList.toMap()
                        val arrayList = ArrayList<String>()
                        for ((key, value) in maptest) {
                            println("$key = $value")
                            var concatenate = ""
                            for (i in 0 until value.size) {
                                concatenate =
                                    concatenate.plus(",").plus(value[i].rewardsName)
                            }
                            // Each group has at least one entry, because getOrPut only makes a
                            // group when adding to it. So concatenate always starts with a comma,
                            // and this drops it.
                            concatenate = concatenate.substring(1)
                            arrayList.add(concatenate)
                        }
                        // An empty ranks list is left out of the Bundle. The same emptiness
                        // decides the "lms" routing below.
                        if (arrayList.size > 0) {
                            quizBundle.putStringArrayList("quiz_ranks_list", arrayList)
                        }
                        val eventAttributes: ArrayList<AttributesCustom> =
                            ArrayList(serverResponse.values)
                        if (eventAttributes.size > 0) {
                            quizBundle.putParcelableArrayList(
                                "quiz_attribute_list",
                                eventAttributes
                            )
                        }

                        // The raw server attributes are always included, as an empty list when the
                        // response has none.
                        val attributeServerList: ArrayList<AttributesItem> =
                            (response.attributes ?: ArrayList<AttributesItem>()) as ArrayList<AttributesItem>
                        quizBundle.putParcelableArrayList(
                            "quiz_attribute_server_list",
                            attributeServerList
                        )
                        quizBundle.putSerializable("screen_type", ScreenType.QUIZ_LEADER_BOARD)
                        navigator?.showLoading(false)
                        // Routing by result source. "internal" always opens the leaderboard, and
                        // "ext" always opens the external quiz activity. "lms" opens the
                        // leaderboard only if ranks were built, and otherwise depends on event
                        // status. Any other or null source navigates nowhere, although loading has
                        // already been turned off.
                        when (eventItem.event?.resultSource) {
                            "lms" ->{
                                if (arrayList.size > 0) {
                                    if (activity!= null) {
                                        NavigationUtils.launchLeaderBoardActivity(
                                            quizBundle,
                                            activity
                                        )
                                    }
                                } else {
                                    // A null status becomes the string "null" and takes the else
                                    // branch, as does any status other than "ended".
                                    when (eventItem.event?.status.toString()) {
                                        "ended" ->{
                                            // Enrollment must be present. An isEnrolled of null
                                            // counts as enrolled here; only an explicit false is
                                            // rejected.
                                            if (eventItem.enrollment != null &&
                                                eventItem.enrollment?.isEnrolled != false
                                            ) {
                                                run {
                                                    // Uses providerID from the branches above. If
                                                    // neither response had a providerId, it is "". The
                                                    // result arrives through examInfoDetail, not through
                                                    // navigation.
                                                    getExamInfo(providerID)
                                                }
                                            } else {
                                                Toast.makeText(
                                                    activity,
                                                    activity?.getString(R.string.test_results_not_available),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }

                                        }
                                        else ->{
                                            // The detail screen gets extra keys that the
                                            // leaderboard paths do not: a title and the event id.
                                            quizBundle.putString("screentitle", eventItem.event?.name)

                                            eventItem.event?.id?.let { quizBundle.putInt("event_id", it) }
                                            quizBundle.putParcelable("event_channel", eventItem.channel)
                                            NavigationUtils.onBoardNavigation(
                                                activity,
                                                ScreenType.QUIZ_DETAIL,
                                                quizBundle
                                            )
                                        }
                                    }
                                }
                            }

                            "internal" ->{
                                if (activity!= null) {
                                     NavigationUtils.launchLeaderBoardActivity(
                                         quizBundle,
                                         activity
                                     )
                                }
                            }

                            "ext" ->{
                                if (activity!= null) {
                                     NavigationUtils.launchQQActivity(
                                         quizBundle,
                                         activity
                                     )
                                }
                            }
                        }
                    }


                    // Hides the loading indicator and shows the SDK's error message. No navigation
                    // happens.
                    override fun onFailure(error: ErrorData) {
                        navigator?.showLoading(false)
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    }

                })
        }

    }
    /**
     * Requests exam info for examId and sends the outcome only through examInfoDetail. Observers
     * must treat a null value as failure. The caller in getEventDetails may pass "", when neither
     * the quiz nor the test had a provider id.
     */
    fun getExamInfo(examId:String) {
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getMoodleExamInfo(examId , object : LmsManager.LmsManagerCallback<ExamInfo>{
            override fun onSuccess(response: ExamInfo) {
                // Set with value, not postValue, so this assumes the SDK runs the callback on the
                // main thread.
                examInfoDetail.value = response
            }

            override fun onFailure(error: ErrorData) {
                // Logs the error; the UI learns of the failure only from the null set next.
                Log.e("error", "+++++++++" + error.toString())
                examInfoDetail.value = null
            }
        })

    }

}
