/*
 * Drives the detail screen for a single quiz or test event, from loading its data through
 * enrollment to opening the test. onResume requests event details, and the event-details observer
 * does most of the work. It stores the response, fills jsonObject, mandatoryJsonObject and
 * titlesHashMap from the input attributes, builds the rank rewards into attributesCustomList and
 * hashMap, builds the input views, and sets the button and layout states. The enroll button copies
 * form values into jsonObject and calls makeEnrollment, whose success observer clears the rewards
 * and requests details again. mUpdateTimeRunnable compares the start date with server time to run
 * a countdown, and handlers that read the lateinit eventDetailResponse need the first details
 * response to have arrived.
 */
package com.evvero.master.ui.screens.quiz.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.SpinnerAdapter
import com.evvero.master.data.bean.AttributesCustom
import com.evvero.master.data.bean.CustomInput
import com.evvero.master.databinding.FragmentQuizDetailsBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.Formatter
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.log
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.events.EventDetailResponse
import com.caldevio.sdk.model.events.InputAttributesItem

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

import kotlinx.android.synthetic.main.fragment_quizdetail_dynamic.*
import org.json.JSONObject

class QuizDetailsFragmentNew : BaseFragment<FragmentQuizDetailsBinding, QuizDetailsViewModel>(), QuizDetailsNavigator,
    DialogListener, NavigationUtils.CountryCodeListener {
    /**
     * Set only by getViewModels. Every observer in onViewCreated is attached through a safe call,
     * so if this is still null when onViewCreated runs, none of them is registered.
     */
    var mQuizDetailsViewModel: QuizDetailsViewModel? = null
    var factory: ViewModelProviderFactory? = null
    /**
     * Used only as a set of keys through has(). Each mandatory input attribute's code is added
     * with an empty value, and those keys decide which fields the click handler rejects when blank
     * and which hints get a trailing asterisk.
     */
    private var mandatoryJsonObject = JSONObject()
    /**
     * Payload for makeEnrollment. The details observer puts every input attribute code in it with
     * an empty value, and the click handler then overwrites those keys with form values.
     * updateLocationUI also uses its keys to decide which location fields exist.
     */
    var jsonObject = JSONObject()


    /**
     * Maps an input attribute code to its display name. It is cleared and rebuilt on every details
     * response, and updateLocationUI reads it to build location hints.
     */
    private var titlesHashMap = HashMap<String?, String?>()
    /**
     * Filled by bindPreferencesUI as the "select" text plus the attribute name, and used as the
     * placeholder at position 0 of the board spinner.
     */
    private var boardTitleName = ""
    private var preferedGroupTitleName = ""
    /**
     * Copy of attributesCustomList taken at the end of each details response.
     */
    private var mAttributesCustomList = ArrayList<AttributesCustom>()
    /**
     * Raw attributes of the latest details response, passed on to the next screen in openTest when
     * it is not empty.
     */
    private var mAttributesServerList: List<AttributesItem> = ArrayList()
    /**
     * One comma-joined string of reward names per distinct rank seqno, passed to the next screen
     * as the ranks list.
     */
    private var mRanksCustomList: ArrayList<String> = ArrayList()

    /**
     * Read from the "event_id" argument, falling back to 0 when the argument is missing. It is the
     * id used for every details request.
     */
    var eventId = 0
    /**
     * Taken from event.id in the details response. This id, not eventId, is the one sent to
     * makeEnrollment.
     */
    private var event_promo_id = 0
    private var mFormatter: Formatter? = null
    private var mHandler: Handler? = null
    private var mCityName = ""
    /**
     * Assigned only by the event-details observer. The click handler, the runnable, openTest and
     * the quiz-details observer all read it, so reading it before the first response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventDetailResponse : EventDetailResponse
    /**
     * Shared by every dynamic dropdown and by the board spinner, so it holds whichever item was
     * picked most recently in any of them.
     */
    var selectedBoard: CustomInput? = null
    var preferedGroup: CustomInput? = null
    /**
     * Rank rewards built from the details response. The observer only appends to this list, so
     * onResume and the enrollment-success observer clear it before asking for details again, which
     * keeps entries from being duplicated. Whether it is empty also decides between the "Take
     * Test" and "Join Now" texts and whether the reward section shows.
     */
    var attributesCustomList = ArrayList<AttributesCustom>()
    var providerId = ""
    /**
     * Rewards keyed by seqNo. TreeMap keeps the keys in ascending order, and a later reward with
     * the same seqNo replaces the earlier one. Its values become the rewards adapter list and the
     * "quiz_attribute_list" argument.
     */
    val hashMap = TreeMap<Int, Any>()

    //sdk
    private var userId : String = ""
    /**
     * These four user values are reloaded from the SDK preference manager in enroll and openTest.
     * An empty value is left out of the analytics map.
     */
    private var userEmail : String = ""
    private var userPhone : String = ""
    private var deviceType : String = ""

    /**
     * Each call builds a new factory, but ViewModelProviders returns the instance already scoped
     * to this fragment, so the same view model is handed back with its navigator set again.
     */
    override fun getViewModel(): QuizDetailsViewModel {
        return getViewModels()
    }

    fun getViewModels(): QuizDetailsViewModel {
        factory = ViewModelProviderFactory()
        mQuizDetailsViewModel = ViewModelProviders.of(this, factory).get(QuizDetailsViewModel::class.java)
        mQuizDetailsViewModel?.setNavigator(this)
        return mQuizDetailsViewModel as QuizDetailsViewModel
    }

    companion object {
        val TAG: String = QuizDetailsFragmentNew::class.java.simpleName
        /**
         * Creates the fragment without arguments. The caller must supply "event_id", "screentitle"
         * and optionally "event_channel" for onViewCreated and openTest to read.
         */
        fun newInstance(): QuizDetailsFragmentNew {
            return QuizDetailsFragmentNew()
        }
    }

    /**
     * Set by the server-time observer. The runnable subtracts it from startDate and hands the
     * difference to CountDownTimer, so both values are treated as milliseconds.
     */
    private var currentServerTime: Long = 0
    private var startDate: Long = 0

    /**
     * Runs each time server time or an enrolled details response arrives. When the start is still
     * ahead, for example startDate 1,000,000 and server time 940,000, l is 60,000 and a timer
     * fires after 60 seconds. The timer then requests details again, which reposts this runnable
     * and lets it recompute the state. Until server time arrives currentServerTime is 0, so any
     * positive startDate takes the countdown branch.
     */
    var mUpdateTimeRunnable: Runnable = Runnable {
        val millisUntilStart = startDate - currentServerTime
        Log.e("diff", "+++++++$millisUntilStart")
        if (millisUntilStart > 0) {
            // For an enrolled user of the "lms" provider, the button label is prepared while
            // waiting: the take-test text when there are no rank rewards, otherwise "Join Now".
            if (eventDetailResponse != null && eventDetailResponse.test?.provider == "lms" && eventDetailResponse.enrollment?.isEnrolled ==true){
                if (attributesCustomList.size==0){
                    enrollButton.text=getString(R.string.take_test)
                }else{
                    enrollButton.setText("Join Now")
                }            }
            // onTick is empty, so the timer is used only as a one-shot delay whose onFinish
            // reloads the event.
            mcountdownTimer?.cancel()
            mcountdownTimer = object : CountDownTimer(millisUntilStart, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    attributesCustomList.clear()
                    mQuizDetailsViewModel?.getEventDetails(activity, eventId)
                }
            }.start()
        } else {
            // The start time has passed, so the countdown layout is hidden and the button label is
            // chosen again from the state of the event and the enrollment.
            quizTimerLayout.visibility = View.GONE
            enrollButton.visibility = View.VISIBLE
            if (attributesCustomList.size == 0) {
                enrollButton.visibility = View.VISIBLE
                enrollButton.text = getString(R.string.take_test)
            }else{
                enrollButton.setText("Join Now")
            }
            // Enrolled users no longer need the terms line. For offline tests the button is
            // removed entirely, since there is nothing to open in the app.
            if (eventDetailResponse.enrollment?.isEnrolled == true) {
                agreeTermsTV.visibility = View.GONE
                if (eventDetailResponse.test?.testMode == "offline") {
                    enrollButton.visibility = View.GONE
                }
                // For an ended event with no rank rewards, the button becomes "view results". The
                // exam-info observer later compares against that text to pick the report route.
                if (eventDetailResponse.event?.status == "ended") {
                    if (attributesCustomList.size==0){
                        enrollButton.visibility = View.VISIBLE
                        enrollButton.text = getString(R.string.view_results)
                    }
                }else {
                    // For a running "lms" event the provider id is taken from the quiz when
                    // present, otherwise from the test. When there are no rank rewards, the user's
                    // attempts are requested, and the attempts observer then sets the button
                    // label.
                    if (eventDetailResponse != null && eventDetailResponse.test?.provider == "lms") {
                        if (eventDetailResponse.quiz !=null) {
                            providerId = eventDetailResponse.quiz?.providerId.toString()
                        }else if (eventDetailResponse.test!=null){
                            providerId = eventDetailResponse.test?.providerId.toString()
                        }
                        if (attributesCustomList.size==0) {
                            enrollButton.visibility = View.VISIBLE
                            activity?.let { mQuizDetailsViewModel?.getMoodleUserAttemptsAPI(it, providerId) }
                        }
                    }
                }
            }
        }
    }
    /**
     * Reads the arguments, prepares the formatter, the main-thread handler and the terms link, and
     * registers all the observers. The observers are attached here, before onResume requests event
     * details, so the first response is delivered to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customtoolBar.title = arguments?.getString("screentitle")
        eventId = arguments?.getInt("event_id") ?: 0
        mFormatter= Formatter.newInstance(activity)
        mHandler = Handler(Looper.getMainLooper())
        customtoolBar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Prefills the location fields from the promo event's enrollment attributes and keeps the
        // city name for the "city_name" argument in openTest. A missing value becomes an empty
        // string.
        mQuizDetailsViewModel?.promoEventResponse?.observe(viewLifecycleOwner, Observer { promoEventResponse ->
            mCityName = promoEventResponse?.enrollment?.attributes?.city ?: ""
            cityEditText.setText(promoEventResponse?.enrollment?.attributes?.city?:"")
            stateEditText.setText(promoEventResponse?.enrollment?.attributes?.state?:"")
            pinCodeEdiText.setText(promoEventResponse?.enrollment?.attributes?.pincode?:"")
            districtEditText.setText(promoEventResponse?.enrollment?.attributes?.district?:"")

        })
        // Opens the terms page in the web view. updateDrawState is overridden without calling
        // super, so the span gets no default underline or link color, and the blue comes from the
        // ForegroundColorSpan instead.
        val termsClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                activity?.let { NavigationUtils.onBoardWebViewNavigation(it, "nav_quiz_terms", "https://www.quizhub.example/quiz-terms-conditions", "Terms & Conditions") }
                view.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }
        val ss = SpannableString(activity?.getString(R.string.quiz_TC))
        // The clickable span and the color span both cover the text from character 11 to its end.
        // The end falls back to 0 when the fragment has no activity.
        ss.setSpan(termsClickSpan, 11, activity?.getString(R.string.quiz_TC)?.length?:0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val c = ForegroundColorSpan(resources.getColor(R.color.blue))
        ss.setSpan(c, 11, activity?.getString(R.string.quiz_TC)?.length?:0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreeTermsTV.setText(ss, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        agreeTermsTV.movementMethod = LinkMovementMethod.getInstance()
        // Main pipeline for each details response. It stores the response and rebuilds the input
        // maps, the how-to-play list, the fastest-finger card and the rank rewards. It then builds
        // the dynamic inputs, reads startDate and sets the layout for the not-enrolled,
        // enrolled-started and enrolled-upcoming cases.
        mQuizDetailsViewModel?.eventDetailResponse?.observe(viewLifecycleOwner, Observer { eventDetailResponse ->
            tvTitle.text = ("Hi "+CommonUtils.getTitleText(
                requireActivity()).trim() + ", you have successfully \n enrolled for the " + eventDetailResponse?.event?.eventType+".")
            this.eventDetailResponse = eventDetailResponse
            // For this provider the quiz is loaded by its quiz code, and the quiz-details observer
            // then relabels the button from that quiz's own status.
            if(this.eventDetailResponse.test?.provider == "pelnovia"){
                mQuizDetailsViewModel?.getQuizDetails(this, this.eventDetailResponse.test?.quizCode)
            }
            mAttributesServerList = this.eventDetailResponse.attributes.orEmpty() as List<AttributesItem>
            if (eventDetailResponse.event?.eventType == "test") {
                cashPrizeTV.text=activity?.resources?.getString(R.string.prize)
            } else if (eventDetailResponse.event?.eventType == "quiz") {
                cashPrizeTV.text = activity?.resources?.getString(R.string.cash_prize)
            }
            // Every input attribute code goes into jsonObject with an empty value, so later has()
            // checks know the field exists. Mandatory ones also go into mandatoryJsonObject, and
            // titlesHashMap keeps each name for the hints.
            titlesHashMap.clear()
            if (eventDetailResponse.inputAttributes!= null){
                for (item in eventDetailResponse.inputAttributes!!) {
                    jsonObject.put(item?.code, "")
                    if (item?.isMandatory==true){
                        mandatoryJsonObject.put(item.code, "")
                    }
                    titlesHashMap[item?.code] = item?.name
                }
            }
            val attributesLIst = CommonUtils.getHowToPlayList(
                eventDetailResponse.attributes.orEmpty() as List<AttributesItem>, "how-to-play"
            )
            AppLog.e("attributes List","+++++++"+attributesLIst.size)
            val adapter = activity?.let {
                QuizDetailAdapter(
                    it,
                    attributesLIst as ArrayList<Any>
                )
            }
            howToplayList.adapter = adapter

            // With no how-to-play entries only the heading is hidden. Otherwise the heading shows
            // the first entry's name.
            if (attributesLIst.size==0){
                howtoPlayTV.visibility=View.GONE
                howToplayList.visibility=View.VISIBLE
            }else{
                howtoPlayTV.visibility=View.VISIBLE
                howtoPlayTV.text=attributesLIst[0].name
                howToplayList.visibility=View.VISIBLE

            }

            val fastestFigurerAttribute = CommonUtils.getAttributeByCode(eventDetailResponse.attributes.orEmpty() as List<AttributesItem>, "fastest-finger-reward-name")
            val ffValueAttribute= CommonUtils.getAttributeByCode(eventDetailResponse.attributes.orEmpty() as List<AttributesItem>, "fastest-finger-reward-value")

            // The fastest-finger card appears only when a reward-name attribute exists. The value
            // attribute is optional and is shown only when present.
            if (fastestFigurerAttribute != null){
                fastest_finger_CardView.visibility = View.VISIBLE
                ff_nameTV.text = fastestFigurerAttribute.value
                ffValueAttribute?.let { ff_ValueTV.text = it.value }
            }else{
                fastest_finger_CardView.visibility = View.GONE
            }

            val attributesList = CommonUtils.getHowToPlayList(
                eventDetailResponse.attributes.orEmpty() as List<AttributesItem>, "cash-prize"
            )
            val attributesAdditionalScholorShipList = CommonUtils.getHowToPlayList(
                eventDetailResponse.attributes.orEmpty() as List<AttributesItem>, "additional-scholarship"
            )
            val attributesScholarShipImageList = CommonUtils.getHowToPlayList(
                eventDetailResponse.attributes.orEmpty() as List<AttributesItem>, "scholarship_image"
            )
            // For each "rank" attribute whose seqNo has a cash-prize reward, an AttributesCustom
            // is built from the rank value, the cash-prize value, and the additional-scholarship
            // and scholarship-image values for that seqNo. Ranks without a cash-prize entry are
            // skipped.
            if (eventDetailResponse.attributes != null) {
                for (attribute in eventDetailResponse.attributes!!) {
                    if (attribute?.code == "rank") {
                        if (CommonUtils.getRewardsValueBySeqNo(attributesList, attribute.seqNo?:0) != null) {
                            val rewardsAttributesItem = CommonUtils.getRewardsValueBySeqNo(attributesList, attribute.seqNo ?: 0) as AttributesItem


                            var rewardAttributesItem = AttributesItem()
                            try {
                                // When no scholarship entry exists for this seqNo, casting the
                                // null result throws. The exception is swallowed, so the blank
                                // AttributesItem created just above is used instead.
                                rewardAttributesItem = (CommonUtils.getRewardsValueBySeqNo(
                                    attributesAdditionalScholorShipList, attribute.seqNo ?: 0
                                ) ?: null) as AttributesItem
                            } catch (e: Exception) {
                            }
                            var rewardAttributesScholarShipItem = AttributesItem()
                            try {
                                rewardAttributesScholarShipItem = (CommonUtils.getRewardsValueBySeqNo(
                                    attributesScholarShipImageList, attribute.seqNo ?: 0
                                ) ?: null) as AttributesItem
                            } catch (e: Exception) {
                            }


                            var attributesCustom = AttributesCustom(
                                attribute.seqNo,
                                attribute.value,
                                rewardsAttributesItem.value,
                                rewardAttributesItem.value,
                                rewardAttributesScholarShipItem.value
                            )
                            // Ranks with seqNo 1, 1 and 2 leave three entries in the list but only
                            // two in hashMap, where the last seqNo 1 reward wins.
                            hashMap[attribute.seqNo?:0] = attributesCustom
                            attributesCustomList.add(attributesCustom)
                            AppLog.e("attributesCustom","++++++++"+attributesCustom)
                        }
                    }
                }
            }
            val attributesGroupByList=attributesCustomList.groupBy {
                it.seqno
            }

            AppLog.e("groupby","++++++++++"+attributesGroupByList)


            // groupBy keeps seqnos in order of first appearance. Each group's reward names are
            // joined with a leading comma that substring(1) then drops, so a group of A and B
            // gives ",A,B" and then "A,B". Groups are never empty, so the substring call always
            // has a character to drop.
            val panesMap = attributesCustomList.toMutableList().groupBy {
                it.seqno
            }.mapValues {
                it.value
            }
            val rankList =  ArrayList<String>()


            AppLog.e("panesMap","++++++++"+panesMap.size)
            //print the elements values
            for (entry in panesMap.entries) {
                val key = entry.key
                val value = entry.value
                println("heelloo $key = $value")
                var valueString=""
                for (i in value.indices){
                    valueString= valueString+","+value[i].rewardsName
                }
                valueString=valueString.substring(1)

                rankList.add(valueString)
            }
            AppLog.e("rankList : ","++++++++++"+rankList)
            try {
                this.mRanksCustomList.clear()
                this.mRanksCustomList.addAll(rankList)
            } catch (e: Exception) {
            }

            try{
                this.mAttributesCustomList.clear()
                this.mAttributesCustomList.addAll(attributesCustomList)
            }catch (e:Exception){

            }

            AppLog.e("attributesCustomList","++++++++"+attributesCustomList.size)
            AppLog.e("map","++++++++"+hashMap)
            AppLog.e("attributesCustomList","++++++++"+attributesCustomList)

            // valueList follows ascending seqNo from the TreeMap, while rankList follows the order
            // in which seqnos first appear in the attributes. The two lists given to the rewards
            // adapter line up when the attributes arrive in ascending seqNo.
            val valueList = ArrayList(hashMap.values)
            AppLog.e("valueList","++++++++"+valueList)
            // With no rank rewards the whole reward section is hidden. rewardValueTV becomes
            // INVISIBLE rather than GONE when there are no scholarship lists, so it keeps its
            // space in the layout.
            if (attributesCustomList.size==0){
                rewardTitleTV.visibility = View.GONE
                descLayout.visibility = View.GONE
                rewardsList.visibility = View.GONE
            }else{
                rewardTitleTV.visibility = View.VISIBLE
                descLayout.visibility = View.VISIBLE
                AppLog.e("attributesScholarShipImageList","++++++++"+attributesScholarShipImageList.size)
                if (attributesScholarShipImageList.size==0 && attributesAdditionalScholorShipList
                        .size==0){
                    rewardValueTV.visibility = View.INVISIBLE
                }else{
                    rewardValueTV.visibility = View.VISIBLE
                }
                rewardsList.visibility = View.VISIBLE
            }


            val rewardsAdapter = activity?.let {
                QuizDetailAdapter(
                    it,
                    valueList
                )
            }
            AppLog.e("rewardsAdapter","+++++===="+rankList)
            rewardsAdapter?.setRankArrayList(rankList)
            rewardsList.adapter = rewardsAdapter
            rewardsList.visibility=View.VISIBLE


            // bindDynamicPreferencesUI must run after jsonObject and titlesHashMap are filled,
            // because it ends by calling updateLocationUI, which reads both.
            event_promo_id = eventDetailResponse.event?.id ?: 0
            bindDynamicPreferencesUI()
            startDate = eventDetailResponse.event?.startDate ?: 0
            // Not enrolled: the location fields and the button are shown first, and the terms line
            // is shown only when there are rewards. The updateLocationUI call at the end of this
            // branch then hides every location field whose code the event does not request.
            if (eventDetailResponse.enrollment?.isEnrolled!=true) {
                locationDetailsTV.visibility = View.VISIBLE
                cityTextLayout.visibility = View.VISIBLE
                stateTextLayout.visibility = View.VISIBLE
                districtTextLayout.visibility = View.VISIBLE
                countryTextLayout.visibility = View.VISIBLE
                pinCodeTextLayout.visibility = View.VISIBLE
                quizTimerLayout.visibility = View.GONE
                enrollButton.visibility = View.VISIBLE
                if (attributesCustomList.size==0){
                    agreeTermsTV?.visibility=View.GONE
                }else{
                    agreeTermsTV?.visibility=View.VISIBLE
                }
                tvTitle.visibility = View.GONE
                // For an event already running, the label is "Join Now", or the take-test text
                // when there are no rank rewards.
                if (eventDetailResponse.event?.status == "started") {
                    enrollButton.text = "Join Now"
                    if (attributesCustomList.size==0) {
                        enrollButton.setText(getString(R.string.take_test))
                    }
                }
                updateLocationUI()
            } else {
                PreferencesTV.visibility = View.GONE
                dropDownLayout.visibility = View.GONE
                editTextLayout.visibility = View.GONE
                if (eventDetailResponse.event?.status == "started") {
                    tvTitle.visibility = View.VISIBLE
                    quizTimerLayout.visibility = View.GONE
                    enrollButton.visibility = View.VISIBLE
                    enrollButton.text = "Join Now"
                    if (this.eventDetailResponse.enrollment?.isEnrolled==true){
                        agreeTermsTV.visibility=View.GONE
                        cityTextLayout.visibility = View.GONE
                        stateTextLayout.visibility = View.GONE
                        districtTextLayout.visibility = View.GONE
                        countryTextLayout.visibility = View.GONE
                        pinCodeTextLayout.visibility = View.GONE
                        locationDetailsTV.visibility = View.GONE
                    }
                    if (this.eventDetailResponse.test?.testMode == "offline") {
                        enrollButton.visibility = View.GONE
                    }
                } else {
                    quizTimerLayout.visibility = View.VISIBLE
                    enrollButton.visibility = View.GONE
                    agreeTermsTV.visibility=View.GONE
                    cityTextLayout.visibility = View.GONE
                    stateTextLayout.visibility = View.GONE
                    districtTextLayout.visibility = View.GONE
                    countryTextLayout.visibility = View.GONE
                    pinCodeTextLayout.visibility = View.GONE
                    locationDetailsTV.visibility = View.GONE
                    tvTitle.visibility = View.VISIBLE
                }
                // Only the enrolled branch posts the runnable here. For users who are not enrolled
                // it runs only when server time arrives.
                mUpdateTimeRunnable?.let { mHandler?.post(it) }
            }

        })
        // Continues the flow that openTest starts when no lms user id is stored: once user info
        // shows a non-empty id, exam info is requested, and the exam-info observer opens the test
        // or its report.
        mQuizDetailsViewModel?.user?.observe(viewLifecycleOwner, Observer { user ->
            if (user?.attributes?.lmsUserId != null && user.attributes?.lmsUserId!!.isNotEmpty()){
                mQuizDetailsViewModel?.getExamInfo(providerId)

            }
        })
        // testStarted is false only when the status is "not-started", so a null status counts as
        // started. callTestStatus is false for ended and not-started events. Otherwise it follows
        // the quiz status, false only when that is "ended", so missing quiz details count as true.
        // A user who is not enrolled in that case is enrolled silently and the test opens on
        // success.
        enrollButton.setOnClickListener { v ->
            AppLog.e("Lms userId", "++++++++++"+CaldeVioSDK.getNewInstance(activity).preferenceManager.lms_user_id.toString())
            var testStarted = eventDetailResponse.event?.status != "not-started"
            val callTestStatus = when (eventDetailResponse.event?.status) {
                "ended" -> false
                "not-started" -> false
                else -> when (viewModel.quizDetailsResponse.value?.quizDetails?.quiz?.generalInfo?.status) {
                    "not-started" -> true
                    "ended" -> false
                    else -> true
                }
            }
            log("ENROLLMENT ${eventDetailResponse.enrollment?.isEnrolled == true} $testStarted")
            if (callTestStatus && (eventDetailResponse.enrollment == null || eventDetailResponse.enrollment?.isEnrolled != true)){
                enroll(false) { openTest() }
                return@setOnClickListener
            }
            // A started event opens directly. Otherwise the form is checked and copied into
            // jsonObject, the first failing check shows a toast and stops the handler, and then
            // enrollment is sent with its message shown.
            if (testStarted){
                openTest()
            }else{
                AppLog.e("Onclick : ", "jsonObject : $jsonObject")
                AppLog.e("Onclick : ", " mandatory jsonObject : $mandatoryJsonObject")
                // A dropdown fails when its label still contains "Select" and its tag, the
                // attribute code, is mandatory. Otherwise its picked code is stored under that tag,
                // the placeholder's empty code when nothing was picked.
                for (i in 0 until dropDownLayout.childCount) {
                    val dropDownView = dropDownLayout.getChildAt(i)
                    val spinner_selected_tv = dropDownView.findViewById<TextView>(R.id.selectItemTV)
                    val spinner_title_tv = dropDownView.findViewById<TextView>(R.id.dropDownTitleTV)
                    if (spinner_selected_tv.text.toString()
                            .contains("Select") && mandatoryJsonObject.has(dropDownView.tag.toString())
                    ) {
                        showToast("Please select " + spinner_title_tv.text.toString()
                            .replace("*", ""))      // Replace the unwanted * symbol from board and preferred Group.
                        return@setOnClickListener
                    }
                    val spinner = dropDownView.findViewById<Spinner>(com.caldevio.R.id.spinner)
                    jsonObject.put(dropDownView.tag.toString(), (spinner.selectedItem as CustomInput?)?.code ?: "")
                }
                // Whether an edit text is mandatory is read from the asterisk that
                // bindDynamicPreferencesUI adds to its hint. Each value is stored under its tag,
                // so a failure partway through leaves the earlier fields already written.
                for (i in 0 until editTextLayout.childCount) {
                    val editTextView = editTextLayout.getChildAt(i)
                    val editText = editTextView.findViewById<EditText>(R.id.editText)
                    val hint: String = editText.hint.toString()
                    if (hint.contains("*") && jsonObject.has(editText.tag.toString()) && editText.text.toString().isEmpty()) {
                        showToast("Please enter $hint".replace("*", "")) // Replace the unwanted * symbol from Edit Text hints.
                        return@setOnClickListener
                    }
                    jsonObject.put(editText.tag.toString(), editText.text.toString())
                }
                // The location fields are checked only while visible. A mandatory pincode needs at
                // least 3 characters, and optional fields are stored even when they are empty.
                if (pinCodeTextLayout.visibility == View.VISIBLE) {
                    if (mandatoryJsonObject.has("pincode")) {
                        val pinCode =  pinCodeEdiText.text.toString()
                        if (pinCode.isEmpty() || pinCode.length < 3){
                            showToast("Please enter the valid pincode")
                            return@setOnClickListener
                        }
                    }
                    jsonObject.put("pincode", pinCodeEdiText.text.toString())
                }
                if (countryTextLayout.visibility == View.VISIBLE) {
                    if (mandatoryJsonObject.has("country")) {
                        if (countryEditText.text.toString().isNotEmpty().not()){
                            showToast("Please enter country")
                            return@setOnClickListener
                        }
                    }
                    jsonObject.put("country", countryEditText.text.toString())
                }
                if (stateTextLayout.visibility == View.VISIBLE) {
                    if (mandatoryJsonObject.has("state")) {
                        if (stateEditText.text.toString().isNotEmpty().not()){
                            showToast("Please enter State")
                            return@setOnClickListener
                        }
                    }
                    jsonObject.put("state", stateEditText.text.toString())
                }
                if (districtTextLayout.visibility == View.VISIBLE) {
                    if (mandatoryJsonObject.has("district")){
                        if (districtEditText.text.toString().isNotEmpty().not()){
                            showToast("Please enter District")
                            return@setOnClickListener
                        }
                    }
                    jsonObject.put("district", districtEditText.text.toString())
                }
                if (cityTextLayout.visibility == View.VISIBLE) {
                    if (mandatoryJsonObject.has("city")){
                        if (cityEditText.text.toString().isNotEmpty().not()){
                            showToast("Please enter the City")
                            return@setOnClickListener
                        }
                    }
                    jsonObject.put("city", cityEditText.text.toString())
                }
                AppLog.e("json object", "+++++++$jsonObject")
                enroll(true) {}
            }
        }
        // After a successful enrollment the rewards are cleared and details are fetched again, so
        // the screen rebuilds itself in the enrolled state.
        mQuizDetailsViewModel?.enrollmentSuccess?.observe(viewLifecycleOwner, Observer { enrollmentSuc ->
            showToast(enrollmentSuc)
            attributesCustomList.clear()
            mQuizDetailsViewModel?.getEventDetails(activity, eventId)
        })
        // Each new server time reposts the runnable, so the countdown and the button state are
        // recomputed.
        mQuizDetailsViewModel?.serverTime?.observe(viewLifecycleOwner, Observer { serverTime ->
            currentServerTime = serverTime
            mUpdateTimeRunnable?.let { mHandler?.post(it) }
        })
        // "finished" means "view results" whatever the event status is. For a running event the
        // quiz's own status decides the label, so "not-started" gives "Upcoming Test", "ended"
        // gives "Missed", and otherwise it depends on whether an attempt is in progress.
        mQuizDetailsViewModel?.quizDetailsResponse?.observe(viewLifecycleOwner, Observer { quizDetailsResponse ->
            if (quizDetailsResponse.latestAttemptStatus == "finished") {
                enrollButton.text = getString(R.string.view_results)
            } else {
                if (eventDetailResponse.event?.status == "ended") {
                    enrollButton.visibility = View.GONE
                } else if (eventDetailResponse.event?.status == "not-started") {
                    enrollButton.text = getString(R.string.enroll_now)
                } else {
                    enrollButton.text =
                            if (quizDetailsResponse.quizDetails?.quiz?.generalInfo?.status == "not-started") {
                                "Upcoming Test"
                            } else if (quizDetailsResponse.quizDetails?.quiz?.generalInfo?.status == "ended") {
                                "Missed"
                            } else {
                                if (quizDetailsResponse.latestAttemptStatus == "inprogress") getString(R.string.continue_test) else getString(
                                        R.string.take_test
                                )
                            }
                }
            }
        })

        // When the field loses focus with at least 3 characters, the address is looked up with the
        // pincode and the country joined by a comma, for example "12345,Country". Shorter input
        // shows a toast only if the pincode is mandatory.
        pinCodeEdiText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus){
                if (pinCodeEdiText.text.toString().length >= 3){
                    mQuizDetailsViewModel?.getAddressByZipCode(activity,pinCodeEdiText.text.toString()+","+countryEditText.text.toString())
                }else{
                    if (mandatoryJsonObject.has("pincode")) {
                        if (pinCodeEdiText.text.toString().length == 0) {
                            showToast("Please enter the valid pincode")
                        } else {
                            showToast("You have entered invalid pincode")
                        }
                    }
                }
            }
        }


        // The current button text decides the route. When it reads "view results", a non-empty
        // review URL opens the report screen for providerId. Otherwise a non-empty start URL opens
        // in the web view, and when the URL needed is missing a not-available message is shown.
        mQuizDetailsViewModel?.examInfoDetail?.observe(viewLifecycleOwner, Observer { test ->
            AppLog.e("mQuizDetailsViewModel", "examInfoDetail : "+test)
            if (enrollButton.text.toString().equals(getString(R.string.view_results))){
                if (activity != null) {
                    AppLog.e("mQuizDetailsViewModel", " reviewUrl : "+test?.reviewUrl)
                    if (test?.reviewUrl != null && test?.reviewUrl?.length!! >0) {
                        val intent = Intent(activity, HelperActivity::class.java)
                        intent.putExtra("screen_type", ScreenType.TEST_REPORT_SCREEN)
                        intent.putExtra("exam_id", providerId)
                        intent.putExtra("event_name", "Test")
                        activity?.startActivity(intent)
                    }else{
                        Toast.makeText(activity, activity?.resources?.getString(R.string.test_results_not_available), Toast.LENGTH_SHORT).show()
                    }
                }
            }else{
                if (activity != null) {
                    if (test?.starttestUrl != null && test?.starttestUrl?.length!! >0) {
                        NavigationUtils.onBoardWebViewNavigation(
                            activity!!, "nav_take_a_test",
                            test.starttestUrl, "Title"
                        )
                    }else{
                        showToast(activity?.resources?.getString(R.string.test_results_not_available) ?: "")
                    }
                }
            }
        })
        // A response with all five address parts empty counts as an invalid pincode and changes
        // nothing. Otherwise state, city and district are filled, and the district field is
        // enabled for manual entry when the state or the district came back empty.
        mQuizDetailsViewModel?.addressResponse?.observe(viewLifecycleOwner, Observer { addressResponse ->
            if (addressResponse.state == "" && addressResponse.locality =="" && addressResponse.district == ""
                && addressResponse.country == "" && addressResponse.zip == ""){
                showToast("You have entered invalid pincode")
                return@Observer
            }
            stateEditText.setText(addressResponse.state)
            cityEditText.setText(addressResponse.locality)
            districtEditText.setText(addressResponse.district)
            if (addressResponse.state?.isEmpty() == true && pinCodeEdiText.text.toString().isNotEmpty()){
                districtEditText.isEnabled = true
            }
            if (addressResponse.district?.isEmpty() == true && pinCodeEdiText.text.toString().isNotEmpty()) {
                districtEditText.isEnabled = true
            }

        })

        updateLocationData()
        // If the request failed or there are no attempts, the label becomes the take-test text.
        // Otherwise only the first attempt's state matters: "inprogress" gives continue and
        // "finished" gives view results, and any other state leaves the label unchanged.
        mQuizDetailsViewModel?.attemptsResponse?.observe(viewLifecycleOwner, Observer { userAttemptsResponse ->
            val retakeCount = userAttemptsResponse.attempts?.size ?:0
            if(!userAttemptsResponse.apistatus){
                enrollButton.setText(getString(R.string.take_test))
            }
            else if(retakeCount == 0){
                if (userAttemptsResponse.apistatus){
                    enrollButton.setText(getString(R.string.take_test))
                }
            }
            else if (retakeCount > 0){
                if(userAttemptsResponse.attempts?.get(0)?.state == "inprogress"){
                    enrollButton.setText(getString(R.string.continue_test))
                }else if (userAttemptsResponse.attempts?.get(0)?.state == "finished"){
                    enrollButton.setText(getString(R.string.view_results))
                }
            }


        })

    }


    /**
     * Reloads the user values from the SDK (an exception keeps the previous ones), logs the
     * enrollment click to analytics, then sends jsonObject under event_promo_id. onComplete runs
     * only on success, after the optional message, and an error message is always shown as a
     * toast.
     */
    private fun enroll(showToast: Boolean = true, onComplete: () -> Unit) {
        val hashMap = HashMap<String, Any>()
        try {
            val instance = CaldeVioSDK.getInstance().preferenceManager
            if (instance != null) {
                userId = instance.userId
                userEmail = instance.email
                userPhone = instance.phoneNumber
                deviceType = UiUtils.getClientType()
            }
        } catch (e: Exception) {
        }

        if ("" != userId) {
            hashMap["User_ID"] = userId
        }

        if ("" != userEmail) {
            hashMap["User_Email"] = userEmail
        }

        if ("" != userPhone) {
            hashMap["User_Phone"] = userPhone
        }
        if ("" != deviceType) {
            hashMap["Device_Type"] = deviceType
        }
        // Event fields are joined onto an empty string, so a missing name, id or type is sent as
        // the text "null".
        hashMap["Click_Time"] = "" + Date(System.currentTimeMillis())
        hashMap["Event_Name"] = "" + eventDetailResponse.event?.name
        hashMap["Event_ID"] = "" + eventDetailResponse.event?.id
        hashMap["Event_Type"] = "" + eventDetailResponse.event?.eventType

        if (eventDetailResponse.quiz != null) {
            hashMap["Event_Channel"] = "" + eventDetailResponse.quiz?.extChannelId
        }
        CTAnalytics.getInstance()
            .trackEvents("Quiz_Enrollment_Click", hashMap)
        mQuizDetailsViewModel?.makeEnrollment(activity, event_promo_id, jsonObject, { message: String ->
            if (showToast) showToast(message)
            onComplete()
        }
        ) { errorMessage: String -> showToast(errorMessage)
        }
    }
    /**
     * Hides the input sections, resolves providerId from the quiz and then the test, and logs the
     * join click. A quiz-code provider goes to openQms. Otherwise the route depends on
     * resultSource: "lms" needs a stored lms user id before exam info is requested, "internal"
     * requests exam info unless offline, and anything else launches the quiz activity with the
     * bundle.
     */
    fun openTest() {
        PreferencesTV.visibility = View.GONE
        editTextLayout.visibility = View.GONE
        dropDownLayout.visibility = View.GONE

        if (eventDetailResponse != null && eventDetailResponse?.quiz != null ) {
          providerId = eventDetailResponse.quiz?.providerId.toString()
        }else if(eventDetailResponse != null && eventDetailResponse?.test != null ){
          providerId = eventDetailResponse.test?.providerId.toString()
        }
        val clickedHshMap = HashMap<String, Any>()
        try {
            val instance = CaldeVioSDK.getInstance().preferenceManager
            if (instance != null) {
                userId = instance.userId
                userEmail = instance.email
                userPhone = instance.phoneNumber
                deviceType = UiUtils.getClientType()
            }
        } catch (e: Exception) {
        }

        if ("" != userId) {
            clickedHshMap["User_ID"] = userId
        }

        if ("" != userEmail) {
            clickedHshMap["User_Email"] = userEmail
        }

        if ("" != userPhone) {
            clickedHshMap["User_Phone"] = userPhone
        }
        if ("" != deviceType) {
            clickedHshMap["Device_Type"] = deviceType
        }
        clickedHshMap["Click_Time"] = "" + Date(System.currentTimeMillis())
        clickedHshMap["Event_Name"] = "" + eventDetailResponse.event?.name
        clickedHshMap["Event_ID"] = "" + eventDetailResponse.event?.id
        clickedHshMap["Event_Type"] = "" + eventDetailResponse.event?.eventType

        if (eventDetailResponse.quiz != null) {
            clickedHshMap["Event_Channel"] = "" + eventDetailResponse.quiz?.extChannelId
        }
        CTAnalytics.getInstance()
            .trackEvents("Quiz_Join_Click", clickedHshMap)

        if (eventDetailResponse.test?.provider == "pelnovia"){
            viewModel.openQms(this, clickedHshMap)
        }else{
            // This bundle is used only by the last branch below, which launches the quiz activity.
            // The "lms" and "internal" routes go through the exam-info observer instead.
            val args = Bundle()
            if (providerId != ""){
                args.putString("provider_id", providerId)
            }
            val quizId = eventDetailResponse?.quiz?.id?:0
            args.putInt("quiz_id",quizId)
            args.putString("city_name", mCityName)
            args.putBoolean("quiz_leader_board_redirection", false)
            val totalQuestions = eventDetailResponse?.quiz?.totalQuestions?:0
            args.putInt("total_question", totalQuestions)
            args.putParcelable("event_channel", arguments?.getParcelable<Parcelable>("event_channel"))
            // The rewards in seqNo order, passed on only when there is at least one.
            val valueList = ArrayList(hashMap.values) as ArrayList<AttributesCustom>
            if (valueList.size>0) {
                args.putParcelableArrayList("quiz_attribute_list", valueList)
            }
            if(mAttributesServerList.size>0){
                args.putParcelableArrayList("quiz_attribute_server_list", mAttributesServerList as java.util.ArrayList<out Parcelable>)
            }
            if(mRanksCustomList.size>0){
                args.putStringArrayList("quiz_ranks_list", mRanksCustomList)
            }
            args.putString("quiz_name",eventDetailResponse.event?.name)
            if (eventDetailResponse?.event?.resultSource != null && eventDetailResponse?.event?.resultSource!! == "lms") {
                val monodleUserId= CaldeVioSDK.getNewInstance(activity).preferenceManager.lms_user_id
                AppLog.e("lmsUserID", "+++++++++$monodleUserId")
                // With no lms user id stored, user info is fetched, and the user observer in
                // onViewCreated requests exam info once the id arrives.
                if(monodleUserId == null || monodleUserId.length == 0 ){
                    Toast.makeText(activity, "No Lms User ID", Toast.LENGTH_SHORT).show()
                    mQuizDetailsViewModel?.getUserInfo(activity)
                }else {
                    mQuizDetailsViewModel?.getExamInfo(providerId)
                }
            }else if(eventDetailResponse?.event?.resultSource != null && eventDetailResponse?.event?.resultSource!! == "internal"){
                if(eventDetailResponse?.test?.testMode == "offline"){
                    enrollButton.visibility = View.GONE
                }else {
                    mQuizDetailsViewModel?.getExamInfo(providerId)
                }
            }else {
                activity?.let { NavigationUtils.launchQQActivity(args, it) }
            }



        }
    }

    /**
     * A long toast centered on the screen, used for every validation and result message here.
     */
    fun showToast(msg: String) {
        val toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Details are fetched on every resume, so returning from the test refreshes the button state.
     * The rewards list is cleared first because the observer only appends to it, and nothing
     * happens while the fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        attributesCustomList.clear()
        mQuizDetailsViewModel?.getEventDetails(activity, eventId)
    }

    /**
     * Splits the "input" attributes by their value: a non-empty value becomes a dropdown and an
     * empty one becomes an edit text, while a null value becomes neither. The location codes are
     * left out because they have fixed fields. Every built view is tagged with its attribute code
     * for the click handler's checks.
     */
    private fun bindDynamicPreferencesUI() {
        val dropDownInputAttributes : List<InputAttributesItem?>? = eventDetailResponse.inputAttributes?.filter {inputAttributesItem->
            inputAttributesItem?.attributeType == "input" && inputAttributesItem.value!=null && inputAttributesItem.value!!.isNotEmpty()}
        val editTextInputAttributes: List<InputAttributesItem?>? = eventDetailResponse.inputAttributes?.filter { inputAttributesItem ->
            inputAttributesItem?.attributeType == "input" && inputAttributesItem.value?.isEmpty() == true
        }
        if (dropDownInputAttributes?.isEmpty() == true && editTextInputAttributes?.isEmpty() == true){
            PreferencesTV.visibility = View.GONE
        }else{
            PreferencesTV.visibility = View.VISIBLE
        }
        dropDownLayout?.removeAllViews()
        editTextLayout?.removeAllViews()
        editTextInputAttributes?.forEach { attribute ->
            if (attribute?.code != "city" && attribute?.code != "country" && attribute?.code != "district"
                && attribute?.code != "state" && attribute?.code != "pincode") {
                // Inflating with attachToRoot false returns the row itself, so its children can be
                // set up before addView attaches it.
                val editTextView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_edittext, editTextLayout, false)
                val editTextInputLayout = editTextView.findViewById<TextInputLayout>(R.id.editTextInputLayout)
                val editText = editTextView.findViewById<EditText>(R.id.editText)
                val typeface = context?.let { ResourcesCompat.getFont(it, R.font.poppins_medium) }
                editText.tag = attribute?.code
                editText.typeface = typeface
                editTextInputLayout.typeface = typeface
                editTextInputLayout.hint =
                    if (attribute?.isMandatory == true) attribute.name + "*" else attribute?.name
                editTextLayout?.addView(editTextView)
            }
        }


        dropDownInputAttributes?.forEach { attribute ->
            val dropDownView = LayoutInflater.from(context)
                .inflate(R.layout.layout_dropdown, dropDownLayout, false)
            val spinner_title_tv = dropDownView.findViewById<TextView>(R.id.dropDownTitleTV)
            val spinner_selected_tv = dropDownView.findViewById<TextView>(R.id.selectItemTV)
            // The spinner id comes from a different module's resource class than the other views
            // in this row.
            val spinner = dropDownView.findViewById<Spinner>(com.caldevio.R.id.spinner)
            spinner_title_tv.text = attribute?.name
            spinner_title_tv.text = if (attribute?.isMandatory==true) attribute.name + "*" else attribute?.name
            spinner_selected_tv.text = "Select ${attribute?.name}"
            dropDownView.tag = attribute?.code
            dropDownLayout?.addView(dropDownView)
            val list = java.util.ArrayList<CustomInput>()
            // A value such as "k1:One,k2:Two" gives CustomInput("k1","One",code) and
            // CustomInput("k2","One"...) in order, one per pair, and pieces without a colon are
            // dropped. A placeholder is inserted at position 0 only when at least one pair was
            // parsed.
            val valueList = attribute?.value?.split(",")
            AppLog.e("BoardValues", "+++++++++$valueList")
            valueList?.forEach { value ->
                val strList = value.split(":")
                if (strList.size > 1) {
                    val customInput = CustomInput(strList[0], strList[1], attribute?.code)
                    AppLog.e("boardValuesList", "+++++++++$strList")
                    list.add(customInput)
                }
            }
            if (list.size > 0) {
                val customInput = CustomInput("Select " + spinner_title_tv.text.toString().replace("*", ""), "", "")
                list.add(0, customInput)
            }
            val boardsAdapter = activity?.let { SpinnerAdapter(it, list) }
            spinner.adapter = boardsAdapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 is the placeholder, so it only resets the label and leaves
                    // selectedBoard unchanged.
                    if (position == 0) {
                        spinner_selected_tv.text = "Select " + spinner_title_tv.text.toString().replace("*","")
                        return
                    }
                    selectedBoard = list[position]
                    AppLog.e("selectedBoard", "++++++++++++$selectedBoard")
                    if (selectedBoard == null) return
                    spinner_selected_tv.text = selectedBoard!!.name.toString().replace("*", "")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }




        // Runs last so the fixed location fields match the codes now in jsonObject.
        updateLocationUI()
    }
    /**
     * Fills the fixed board and preferred-group spinners from the attributes coded "board" and
     * "preferred_group", parsing the same "key:name" comma format. Each spinner and its labels are
     * hidden when no pair was parsed, and the preferences heading shows when either attribute
     * exists.
     */
    private fun bindPreferencesUI() {
        val boardAttributesList = ArrayList<CustomInput>()
        boardAttributesList.clear()
        val boardAttributes : InputAttributesItem? =
            eventDetailResponse.inputAttributes?.firstOrNull { obj: InputAttributesItem? -> obj?.code == "board" }
        if (boardAttributes != null) {
            boardTitleName = getString(R.string.select_text) + " " + boardAttributes.name
            boardTitleTV.text=boardAttributes.name
        }
        val valueList=boardAttributes?.value?.split(",")
        AppLog.e("BoardValues","+++++++++"+valueList)

        valueList?.forEach { str ->
            val strList=str.split(":")
            if (strList.size>1) {
                val customInput= CustomInput(strList[0], strList[1], boardAttributes?.code)
                AppLog.e("boardValuesList","+++++++++"+strList)
                boardAttributesList.add(customInput)
            }
        }
        // The placeholder is added only when real entries exist, so position 0 in the listener
        // always means that no choice was made.
        if (boardAttributesList.size>0) {
            val customeInput = CustomInput(boardTitleName.replace("*",""), "","")
            boardAttributesList.add(0, customeInput)
            boardSpinner.visibility=View.VISIBLE
            boardFrameLayout.visibility=View.VISIBLE
            boardTitleTV.visibility=View.VISIBLE
        }else{
            boardSpinner.visibility=View.GONE
            boardFrameLayout.visibility=View.GONE
            boardTitleTV.visibility=View.GONE

        }
        val boardsAdapter =  activity?.let { SpinnerAdapter(it, boardAttributesList) }
        (boardSpinner).adapter =boardsAdapter
        boardSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    boardSelectedTV.text = boardTitleName.replace("*","")
                    return
                }
                selectedBoard = boardAttributesList[position]
                AppLog.e("selectedBoard","++++++++++++"+selectedBoard)

                boardSelectedTV.text = selectedBoard?.name.toString().replace("*","")
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val preferedGroupAttributesList = ArrayList<CustomInput>()
        preferedGroupAttributesList.clear()
        val preferedGroupAttributes : InputAttributesItem? = eventDetailResponse.inputAttributes?.firstOrNull { obj: InputAttributesItem? -> obj?.code == "preferred_group" }
        if (preferedGroupAttributes != null) {
            preferedGroupTitleTV.text = preferedGroupAttributes.name
            preferedGroupTitleName = getString(R.string.select_text)+" "+preferedGroupAttributes.name
        }
        val preferedValueList=preferedGroupAttributes?.value?.split(",")
        AppLog.e("preferredGroupValues","+++++++++"+preferedValueList)

        preferedValueList?.forEach { str ->
            val strList=str.split(":")
            if (strList.size>1) {
                val customInput= CustomInput(strList[0], strList[1], preferedGroupAttributes?.code)
                AppLog.e("preferredGroupList","+++++++++"+preferedGroupAttributes)
                preferedGroupAttributesList.add(customInput)
            }
        }

        val preferedGroupAdapter =  activity?.let { SpinnerAdapter(it, preferedGroupAttributesList) }
        preferredGroupSpinner.adapter =preferedGroupAdapter
        preferredGroupSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    preferedGroupEdiText.text = preferedGroupTitleName.replace("*","")
                    return
                }
                preferedGroup = preferedGroupAttributesList[position]
                AppLog.e("preferedGroup","++++++++++++"+preferedGroup)
                preferedGroupEdiText.text = ""+preferedGroup?.name
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Here the placeholder is inserted after this list was handed to the adapter and listener,
        // which use it by position.
        if (preferedGroupAttributesList.size>0) {
            val customeInput = CustomInput(preferedGroupTitleName.replace("*",""), "","")
            preferedGroupAttributesList.add(0, customeInput)
            preferredGroupSpinner.visibility=View.VISIBLE
            preferedGroupTitleTV.visibility=View.VISIBLE
            preferedGroupFrameLayout.visibility=View.VISIBLE
        }else{
            preferredGroupSpinner.visibility=View.GONE
            preferedGroupTitleTV.visibility=View.GONE
            preferedGroupFrameLayout.visibility=View.GONE

        }
        if (boardAttributes == null && preferedGroupAttributes==null){
            PreferencesTV.visibility=View.GONE
        }else{
            PreferencesTV.visibility=View.VISIBLE
        }
        updateLocationUI()
    }
    /**
     * When the event requests any location code, each field shows only if its code is in
     * jsonObject. The hint is the name from titlesHashMap, with an asterisk when the code is
     * mandatory, so a mandatory "city" named "City" gives "City*". Country writes its hint to a
     * separate title view. With no location codes every field is hidden.
     */
    private fun updateLocationUI() {
        val inputAttributes = eventDetailResponse.inputAttributes?.filter {item->
            item?.code == "city" || item?.code == "country" || item?.code == "district"
                    || item?.code == "state" || item?.code == "pincode"
        }
        AppLog.e("jsonObject","+++++++"+jsonObject)
        AppLog.e("titleHashMap","+++++++"+titlesHashMap)
        if ((inputAttributes?.size ?: 0) > 0) {
            locationDetailsTV.visibility = View.VISIBLE
            if (jsonObject.has("city")) {
                cityTextLayout.visibility = View.VISIBLE
                if (titlesHashMap.containsKey("city")) {
                    val hint = if (mandatoryJsonObject.has("city")) (titlesHashMap.get("city") + "*") else titlesHashMap.get("city").toString()
                    cityTextLayout.hint = hint
                }
            } else
                cityTextLayout.visibility = View.GONE
            if (jsonObject.has("state")) {
                stateTextLayout.visibility = View.VISIBLE
                if (titlesHashMap.containsKey("state")) {
                    val hint = if (mandatoryJsonObject.has("state")) titlesHashMap.get("state") + "*" else titlesHashMap.get("state").toString()
                    stateTextLayout.hint = hint
                }
            } else
                stateTextLayout.visibility = View.GONE
            if (jsonObject.has("district")) {
                districtTextLayout.visibility = View.VISIBLE
                if (titlesHashMap.containsKey("district")) {
                    val hint = if (mandatoryJsonObject.has("district")) (titlesHashMap.get("district") + "*") else titlesHashMap.get("district").toString()
                    districtTextLayout.hint = hint
                }

            } else
                districtTextLayout.visibility = View.GONE
            if (jsonObject.has("pincode")) {
                pinCodeTextLayout.visibility = View.VISIBLE
                if (titlesHashMap.containsKey("pincode")) {
                    val hint = if (mandatoryJsonObject.has("pincode")) (titlesHashMap.get("pincode") + "*") else titlesHashMap.get("pincode").toString()
                    pinCodeTextLayout.hint = hint
                }
            } else
                pinCodeTextLayout.visibility = View.GONE
            if (jsonObject.has("country")){
                countryTextLayout.visibility = View.VISIBLE
                if (titlesHashMap.containsKey("country")) {
                    val hint = if (mandatoryJsonObject.has("country")) (titlesHashMap.get("country") + "*") else titlesHashMap.get("country").toString()
                    countryTitleTextView.text = hint
                }
            } else
                countryTextLayout.visibility = View.GONE
        } else {
            locationDetailsTV.visibility = View.GONE
            cityTextLayout.visibility = View.GONE
            stateTextLayout.visibility = View.GONE
            districtTextLayout.visibility = View.GONE
            pinCodeTextLayout.visibility = View.GONE
            countryTextLayout.visibility = View.GONE
        }
    }

    /**
     * Returns the seqnos in list order, keeping duplicates and nulls.
     */
    fun getProductSetList(productArrayList: ArrayList<AttributesCustom>) : List<Int?> {
        return productArrayList.map{it-> it.seqno}
    }

    /**
     * Applies the font to the fixed location fields, requests the country list, and wires the
     * pincode, state and country inputs. The country field is prefilled from the stored IP info.
     */
    fun updateLocationData() {
        val typeface = context?.let { ResourcesCompat.getFont(it, R.font.poppins_medium) }
        countryEditText.typeface = typeface
        cityEditText.typeface = typeface
        cityTextLayout.typeface = typeface
        pinCodeEdiText.typeface = typeface
        pinCodeTextLayout.typeface = typeface
        stateTextLayout.typeface = typeface
        stateEditText.typeface = typeface
        districtTextLayout.typeface = typeface
        districtEditText.typeface = typeface
        countryEditText.typeface = typeface
        CaldeVioApplication.countries.clear()
        // The list was just cleared, so the country list is requested on every call.
        if (CaldeVioApplication.countries.size == 0) NavigationUtils.countryCodeList(this)
        val bundle = HashMap<String, String>()
        bundle["title"] = "Select your Country"
        pinCodeEdiText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && mandatoryJsonObject.has("pincode")) {
                if (pinCodeEdiText.text.toString().length != 0 && pinCodeEdiText.text.toString().length >= 3) {
                    val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(pinCodeEdiText.windowToken, 0)
                    mQuizDetailsViewModel?.getAddressByZipCode(activity,pinCodeEdiText.text.toString()+","+countryEditText.text.toString())
                    return@setOnEditorActionListener true
                } else
                    showToast("Please enter the valid pincode")
            }
            false
        }
        // Next on the state field moves focus to district, and returning false still lets the
        // default action run.
        stateEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT){
                districtEditText.requestFocus()
            }
            false
        }
        countryEditText.setOnClickListener { view ->
            NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, bundle, this)
        }
        // Opening the picker on focus as well as on click means that focus arriving from the
        // keyboard also shows the country dialog.
        countryEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus){
                NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, bundle, this)
            }
        }
        countryEditText.text=CaldeVioSDK.getNewInstance(activity).preferenceManager.ipInfo.country
        pinCodeEdiText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Drops a pending runnable and cancels the timer so nothing fires while the screen is stopped.
     * onResume's new details request and server time start them again.
     */
    override fun onStop() {
        super.onStop()
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mUpdateTimeRunnable)
        }
        if (mcountdownTimer != null) {
            mcountdownTimer!!.cancel()
            mcountdownTimer = null
        }
    }

    /**
     * Cancels the timer again in case the fragment is destroyed without onStop having cleared it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mcountdownTimer != null) {
            mcountdownTimer!!.cancel()
            mcountdownTimer = null
        }
    }

    /**
     * Callback from the country dialog. position indexes CaldeVioApplication.countries, which
     * countryCodeList fills.
     */
    override fun itemClicked(status: Boolean, position: Int) {
        countryEditText.text = (CaldeVioApplication.countries[position] as Country).name
    }
    override fun itemClicked(status: Boolean, position: Int, action: Int) {}
    override fun onCountryCodeResponseReceived() {}

    /**
     * Assigned each time the runnable takes the countdown branch, and cancelled and cleared in
     * onStop and onDestroy.
     */
    var mcountdownTimer: CountDownTimer? = null

    override fun onPause() {
        super.onPause()
    }

    /**
     * Does nothing when the layout has no progressBar.
     */
    override fun showLoading(show: Boolean) {
        progressBar?.let {
            if (show)
                showLoading(it)
            else
                hideLoading(it)
        }
    }

    /**
     * Shows an info dialog titled with the error text from resources, with a listener that ignores
     * clicks. It needs the context to be a FragmentActivity, because of the cast.
     */
    override fun showMoodleError() {
        val bundle = HashMap<String, String>()
        activity?.resources?.getString(R.string.moodleError)?.let { bundle["screentitle"] = it }
        NavigationUtils.showDialog((context as FragmentActivity), DialogType.INFO_MESSAGE_DIALOG, bundle, object : DialogListener {
            override fun itemClicked(status: Boolean, position: Int) {}

            override fun itemClicked(status: Boolean, position: Int, action: Int) {}
        })
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quizdetail_dynamic
    }

    override fun showError(show: Boolean) {

    }
}
