/*
 * Loads paged promo events into two LiveData streams, fetches event details, and routes the user
 * to a leaderboard, quiz detail, external quiz or test report screen. promoEventReq is shared by
 * both list loaders: getPromoEventsList resets its offset, and getMorePromoEventsList advances it
 * under the isLoading guard. getEventDetails builds a Bundle of prize ranks from the event
 * attributes and picks a destination from the event's result source. It also stores providerID,
 * which getExamInfo later puts in the report intent, so getExamInfo relies on a getEventDetails
 * response having set that field. getServerTime is a standalone helper that falls back to the
 * device clock.
 */
package com.evvero.master.ui.screens.quizzone

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.R
import com.evvero.master.data.bean.AttributesCustom
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.log
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.LocationInfo
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.events.EventDetailResponse
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.promoEvents.Event
import com.caldevio.sdk.model.promoEvents.PromoEventReq
import com.caldevio.sdk.model.promoEvents.PromoEventRes
import java.util.ArrayList
import java.util.TreeMap

class QuizZoneViewModel : BaseViewModel<Any>() {

    /**
     * The same request object is reused across calls, so its offset carries paging state between
     * the first-page and next-page loads.
     */
    var promoEventReq = PromoEventReq(20, null, 0, null, "", null)
    /**
     * Receives the first page on success, or null on failure, so observers must handle null.
     */
    var promoEventRes: MutableLiveData<PromoEventRes> = MutableLiveData<PromoEventRes>()
    /**
     * Receives only successful later pages; a failed page leaves it unchanged.
     */
    var morePromoEventRes: MutableLiveData<PromoEventRes> = MutableLiveData<PromoEventRes>()
    /**
     * Set only by getMorePromoEventsList and cleared in both of its callbacks, so at most one
     * next-page request is in flight at a time.
     */
    var isLoading = false
    /**
     * Holds the last provider id seen in getEventDetails; when a response has both a quiz and a
     * test, the test's id wins because its block runs second.
     */
    var providerID = ""

    /**
     * Always answers through onResult: it gives server time when present, and the device clock
     * when analyticsInfo or serverTime is null or the call fails.
     */
    fun getServerTime(onResult: (Long) -> Unit) {
        val applicationManager = CaldeVioSDK.getInstance().applicationManager
        val tenantCode = CaldeVioSDK.getInstance().preferenceManager.tenantCode
        val productCode = CaldeVioSDK.getInstance().preferenceManager.productCode
        applicationManager.getLocationInfo(
            tenantCode,
            productCode,
            "android",
            object : AppManager.AppManagerCallback<LocationInfo> {
                override fun onSuccess(locInfo: LocationInfo) {
                    onResult(locInfo.analyticsInfo?.serverTime ?: System.currentTimeMillis())
                }

                override fun onFailure(error: ErrorData) {
                    onResult(System.currentTimeMillis())
                }
            })
    }

    /**
     * Resetting the offset to 0 makes a reload start from the first page, even after earlier
     * paging. The progress shown here is hidden in both callbacks.
     */
    fun getPromoEventsList(fragment: QuizZoneFragment) {
        log(this, "QUIZ_ZONE api list")


        promoEventReq.offset = 0
        fragment.showProgress(true)
        val courseManager = CaldeVioSDK.getNewInstance(fragment.context).courseManager

        courseManager.getPromoEventList(
            promoEventReq,
            object : CourseManager.CourseManagerCallback<PromoEventRes> {
                override fun onSuccess(pes: PromoEventRes) {
                    fragment.showProgress(false)
                    this@QuizZoneViewModel.promoEventRes.value = pes

                }

                override fun onFailure(errorData: ErrorData) {
                    fragment.showProgress(false)
                    this@QuizZoneViewModel.promoEventRes.value = null
                }
            })
    }

    /**
     * Returns at once while a previous next-page call is pending, without touching the offset or
     * the progress indicator.
     */
    fun getMorePromoEventsList(fragment: QuizZoneFragment) {
        if (this.isLoading)
            return
        this.isLoading = true
        fragment.showProgress(true)
        // The offset stays null if it was null. After a first load it goes from 0 to 1, and each
        // successful call raises it again, giving 2, 3 and so on.
        this.promoEventReq.offset = this.promoEventReq.offset ?.plus(1)
        // Keeps a next-page request from going out with offset 0, the first page; for example, a
        // prior value of -1 becomes 0 and is bumped to 1.
        if (promoEventReq.offset != null && promoEventReq.offset == 0)
            promoEventReq.offset = 1
        log(this, "QUIZ_ZONE api more list offset ${this.promoEventReq.offset}")
        val courseManager = CaldeVioSDK.getNewInstance(fragment.context).courseManager
        courseManager.getPromoEventList(
            promoEventReq,
            object : CourseManager.CourseManagerCallback<PromoEventRes> {
                override fun onSuccess(pes: PromoEventRes) {
                    this@QuizZoneViewModel.isLoading = false
                    fragment.showProgress(false)
                    morePromoEventRes.value = pes
                }

                override fun onFailure(errorData: ErrorData) {
                    this@QuizZoneViewModel.isLoading = false
                    fragment.showProgress(false)
                    // Rolls the offset back on failure, so a retry asks for the same page again;
                    // for example, a failed request for page 2 leaves the offset at 1.
                    this@QuizZoneViewModel.promoEventReq.offset = this@QuizZoneViewModel.promoEventReq.offset?.minus(1)
                }
            })
    }

    /**
     * Callback variant of the detail fetch: a missing event id becomes 0 and the request is still
     * sent, and onResult gets null on failure.
     */
    fun eventDetails(fragment: QuizZoneFragment, eventItem: Event, onResult: (EventDetailResponse ?) -> Unit ) {
        fragment.showProgress(true)
        val eventId = eventItem.event ?.id ?: 0
        CaldeVioSDK.getInstance().courseManager
            .getEventDetails(eventId, object : CourseManager.CourseManagerCallback<EventDetailResponse> {
                override fun onSuccess(response: EventDetailResponse) {
                    fragment.showProgress(false)
                    onResult(response)
                }

                override fun onFailure(error: ErrorData) {
                    fragment.showProgress(false)
                    onResult(null)
                }
            })
    }

    /**
     * Returns silently, before showing progress, when the event id is missing or not positive. On
     * success it fills a Bundle and navigates. The Bundle is built only to be handed to a
     * navigation helper below.
     */
    fun getEventDetails(fragment: QuizZoneFragment, eventItem: Event) {

        val activity = fragment.activity
        val eventId = eventItem.event?.id?:0
        if (eventId <= 0)
            return
        fragment.showProgress(true)
        CaldeVioSDK.getInstance().courseManager
            .getEventDetails(eventId, object : CourseManager.CourseManagerCallback<EventDetailResponse> {
                override fun onSuccess(response: EventDetailResponse) {
                    AppLog.e("response", "getEventDetails : $response")
                    providerID = ""
                    fragment.showProgress(false)
                    val bundle = Bundle()
                    bundle.putString("result_status", eventItem.event?.resultStatus)
                    bundle.putString("result_source", eventItem.event?.resultSource)
                    bundle.putParcelable("event_channel", eventItem.channel)
                    // quiz_id is added only when the response has a quiz with an id.
                    if (response.quiz?.id != null) {
                        bundle.putInt("quiz_id", response.quiz?.id!!)
                    }

                    if (response.quiz != null) {
                        response.quiz?.providerId?.let {
                            providerID = it
                            bundle.apply {
                                putString("provider_id", it)
                            }
                        }
                    }
                    // Test data is read after quiz data, so its provider_id overwrites the quiz
                    // one in both the field and the bundle; result_id is added only for tests.
                    if (response.test != null) {
                        response.test?.providerId?.let {
                            providerID = it
                            bundle.apply {
                                putString("provider_id", it)
                            }
                        }
                        eventItem.event?.resultId?.let { bundle.putInt("result_id", it) }
                    }

                    bundle.apply {
                        putBoolean("quiz_leader_board_redirection", true)
                        putString("quiz_name", response.event?.name)
                    }
                    // Three lookups from the same attribute list, keyed by the codes shown, supply
                    // the cash prize, additional scholarship and image values matched by sequence
                    // number.
                    val cashPrizeList: List<AttributesItem?> =
                        CommonUtils.getHowToPlayList(response.attributes.orEmpty() as List<AttributesItem>, "cash-prize")
                    val additionalList: List<AttributesItem?> =
                        CommonUtils.getHowToPlayList(response.attributes.orEmpty() as List<AttributesItem>, "additional-scholarship")
                    val imageList: List<AttributesItem?> =
                        CommonUtils.getHowToPlayList(response.attributes.orEmpty() as List<AttributesItem>, "scholarship_image")
                    val quizList = TreeMap<Int, AttributesCustom>()
                    val modelclass = ArrayList<AttributesCustom>()
                    response.attributes?.let {
                        for (item in it) {
                            // Only rank attributes with a cash prize at the same seqNo produce an
                            // entry. The additional value is looked up only when its list is
                            // non-empty. A failed image lookup leaves an empty item.
                            if (item?.code.equals("rank")) {
                                CommonUtils.getRewardsValueBySeqNo(cashPrizeList, item?.seqNo?:0)?.let {
                                    var rewardsValueAdditional = AttributesItem()
                                    if (additionalList.isNotEmpty()) {
                                        rewardsValueAdditional = CommonUtils.getRewardsValueBySeqNo(additionalList, item?.seqNo?:0) ?: AttributesItem()
                                    }
                                    var rewardsImage = AttributesItem()
                                    try {
                                        rewardsImage = CommonUtils.getRewardsValueBySeqNo(imageList, item?.seqNo?:0) as AttributesItem
                                    } catch (e: Exception) {
                                        // no image for this rank, keep the empty item
                                    }
                                    val quiz = AttributesCustom(item?.seqNo, item?.value, it.value, rewardsValueAdditional.value, rewardsImage.value)
                                    // The TreeMap keeps one entry per seqNo, with a later one
                                    // overwriting, in ascending order; a missing seqNo becomes 0.
                                    // modelclass keeps every entry for the grouping below.
                                    quizList[item?.seqNo?:0] = quiz
                                    modelclass.add(quiz)
                                }
                            }
                        }
                    }

                    // groupBy keeps keys in first-appearance order. Example: two entries with
                    // seqno 1 and rewardsName A and B build ",A,B", which substring(1) turns into
                    // "A,B".
                    val map = modelclass.groupBy { it.seqno }
                    val resultList = ArrayList<String>()
                    for ((key, value) in map) {
                        println("$key = $value")
                        var itemStr = ""
                        for (i in value.indices) {
                            itemStr = itemStr + "," + value[i]?.rewardsName
                        }
                        itemStr = itemStr.substring(1)
                        resultList.add(itemStr)
                    }

                    // The ranks list is added only when non-empty; whether it is empty also
                    // decides the lms route below.
                    if (resultList.size > 0) {
                        bundle.putStringArrayList("quiz_ranks_list", resultList)
                    }

                    val quizLate = ArrayList(quizList.values)
                    if (quizLate.size > 0) {
                        bundle.putParcelableArrayList("quiz_attribute_list", quizLate)
                    }
                    // The full server attribute list is always passed on, not just the rank
                    // entries.
                    bundle.putParcelableArrayList(
                        "quiz_attribute_server_list",
                        response.attributes as ArrayList<AttributesItem>?
                    )
                    bundle.putSerializable("screen_type", ScreenType.QUIZ_LEADER_BOARD)

                    fragment.showProgress(false)
                    // lms with ranks opens the leaderboard. lms without ranks checks the event
                    // status: an ended event fetches exam info or shows a toast, and any other
                    // status opens quiz detail. ext opens launchQQActivity and internal opens the
                    // leaderboard. Any other or null source does nothing, with progress already
                    // hidden.
                    when (eventItem.event?.resultSource) {
                        "lms" -> {
                            if (resultList.isEmpty()) {
                                if (eventItem.event?.status.toString() == "ended") {
                                    Log.e("enrollment","+++++++++++"+ eventItem.enrollment)
                                    // A null isEnrolled counts as enrolled here; only an absent
                                    // enrollment or an explicit false shows the toast.
                                    if (eventItem.enrollment != null && eventItem.enrollment?.isEnrolled != false) {
                                        // providerID was just set from this response, so the exam
                                        // lookup uses this event's quiz or test provider id.
                                        getExamInfo(activity, providerID, eventId.toString())
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            activity?.getString(R.string.test_results_not_available),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    // The quiz detail screen gets the event name as its title,
                                    // plus the event id and channel, on top of the shared bundle.
                                    bundle.putString("screentitle", eventItem.event?.name)
                                    eventItem.event?.id?.let { bundle.putInt("event_id", it) }
                                    bundle.putParcelable("event_channel", eventItem?.channel)
                                    NavigationUtils.onBoardNavigation(
                                        activity,
                                        ScreenType.QUIZ_DETAIL,
                                        bundle
                                    )
                                }
                            } else {
                                activity?.let {
                                    NavigationUtils.launchLeaderBoardActivity(
                                        bundle,
                                        it
                                    )
                                }
                            }
                        }

                        "ext" -> {
                            activity?.let { NavigationUtils.launchQQActivity(bundle, it) }
                        }

                        "internal" -> {
                            activity?.let {
                                NavigationUtils.launchLeaderBoardActivity(
                                    bundle,
                                    it
                                )
                            }
                        }
                    }
                }

                override fun onFailure(error: ErrorData) {
                    fragment.showProgress(false)
                    // Shows the error's message as a toast.
                    Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Opens the test report screen only when the exam info has a non-empty reviewUrl, and
     * otherwise shows the "results not available" toast. The intent carries providerID as exam_id
     * and contentId as content_id.
     */
    fun getExamInfo(activity: FragmentActivity?, examId: String, contentId: String) {
        val lmsManager = CaldeVioSDK.getInstance().lmsManager
        lmsManager.getMoodleExamInfo(
            examId,
            object : LmsManager.LmsManagerCallback<ExamInfo> {
                override fun onSuccess(success: ExamInfo) {
                    // The analytics event is tracked on every successful response, before the
                    // reviewUrl check.
                    CTAnalytics.getInstance().trackEvents("Test_Click", null)
                    if (!success.reviewUrl.isNullOrEmpty()) {
                        val completeIntent = Intent(activity, HelperActivity::class.java)
                        completeIntent.putExtra("screen_type", ScreenType.TEST_REPORT_SCREEN)
                        completeIntent.putExtra("content_id", contentId)
                        completeIntent.putExtra("exam_id", providerID)
                        completeIntent.putExtra("event_name", "Test")
                        activity?.startActivity(completeIntent)
                    } else {
                        Toast.makeText(
                            activity,
                            activity?.resources?.getString(R.string.test_results_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(error: ErrorData?) {
                    Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

}
