/*
 * Drives a screen that shows one quiz or test event. It lets a user who is not yet enrolled fill
 * in preferences and address fields and enroll, and lets an enrolled user join or open the test.
 * onResume asks the view model for event details, and the eventDetailResponse observer rebuilds
 * the how-to-play and rewards lists, calls bindPreferencesUI and updateLocationUI, and picks the
 * visible sections and button text from the enrollment flag and event status. The enroll button
 * either validates the visible inputs into jsonObject and calls makeEnrollment, or builds a launch
 * bundle and routes by the event's resultSource, while further observers feed back user info, exam
 * info, attempts, address lookups and server time. jsonObject is shared state: its keys decide
 * which address fields appear, and it also carries the enrollment payload.
 */
package com.evvero.master.ui.screens.quiz.details

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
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
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.Formatter
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.events.EventDetailResponse
import com.caldevio.sdk.model.events.InputAttributesItem
import com.caldevio.sdk.model.lms.testReports.AttemptsItem
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Objects
import java.util.TreeMap

/**
 * Acts as the view model's navigator (showLoading, showError, showMoodleError) and as the listener
 * for the country dialog through the two itemClicked overloads. It is also the country-code
 * listener passed to NavigationUtils.countryCodeList. Most screen state lives in the fields below
 * and is rebuilt each time an event-details response arrives; observers are registered only if
 * mQuizDetailsViewModel was already set through the viewModels getter.
 */
class QuizDetailsFragment : BaseFragment<FragmentQuizDetailsBinding?, QuizDetailsViewModel>(),
    QuizDetailsNavigator, DialogListener, NavigationUtils.CountryCodeListener {
    /**
     * Recreated on every read of viewModels and used only to obtain the view model.
     */
    var factory: ViewModelProviderFactory? = null
    /**
     * Set by the viewModels getter. Every observer registration and view-model request below goes
     * through it with ?., so nothing is observed or requested while it is null.
     */
    var mQuizDetailsViewModel: QuizDetailsViewModel? = null
    /**
     * Read from the event_id argument in onViewCreated, then reused by onResume and after a
     * successful enrollment to refetch the same event.
     */
    var eventId: Int = 0
    /**
     * Assigned only in the event-details observer. bindPreferencesUI, updateLocationUI and the
     * enroll click handler all read it, so they must not run before the first response arrives,
     * because reading a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var eventDetailResponse: EventDetailResponse
    /**
     * Last row chosen in the preferred-group spinner. Picking the prompt row at position 0 does
     * not reset it, so an earlier choice stays in the enrollment payload.
     */
    var preferedGroup: CustomInput? = null
    /**
     * Last row chosen in the board spinner, under the same rule as preferedGroup: position 0
     * leaves it unchanged. When set, its code is written into jsonObject under its serverInputCode
     * during enrollment.
     */
    var selectedBoard: CustomInput? = null
    /**
     * Event id from the latest details response, passed as the id argument of makeEnrollment.
     */
    private var event_promo_id: Int = 0
    private var mFormatter: Formatter? = null
    /**
     * Main-thread handler that runs mUpdateTimeRunnable. It is created in onViewCreated, so the ?.
     * calls skip any post made before that.
     */
    private var mHandler: Handler? = null
    /**
     * Event start from the latest details response, compared against currentServerTime by
     * mUpdateTimeRunnable. It is 0 when the response has none, which stops the runnable on its
     * first run.
     */
    var startDate: Long = 0

    /**
     * Server clock set by the serverTime observer and advanced by 1000 on each one-second tick, so
     * both this and startDate are handled as milliseconds.
     */
    var currentServerTime: Long = 0

    /**
     * Serves as the enrollment payload and as the signal for field visibility. Every
     * input-attribute code is seeded with an empty string, updateLocationUI shows an address field
     * only when its code is a key here, and the enroll path overwrites values before passing the
     * object to makeEnrollment. The object is never replaced, so keys from an earlier response
     * remain.
     */
    private var jsonObject = JSONObject()
    /**
     * Maps each input-attribute code to its display name. It is cleared for each response and
     * supplies the hints for the address fields.
     */
    private var titlesHashMap = HashMap<String?, String?>()
    /**
     * Copy of the reward rows from the latest response.
     */
    private var mAttributesCustomList = ArrayList<AttributesCustom>()
    /**
     * Raw attribute list of the latest response, put into the join bundle as
     * quiz_attribute_server_list.
     */
    private var mAttributesServerList: List<AttributesItem> = ArrayList<AttributesItem>()
    /**
     * Holds one string per rank sequence number, each being the comma-joined reward names of that
     * rank, passed on as quiz_ranks_list.
     */
    private var mRanksCustomList = ArrayList<String>()
    /**
     * City from the promo response's enrollment attributes, passed to the join bundle as
     * city_name. It is empty when absent.
     */
    private var mCityName: String = ""
    /**
     * This field and the email, phone and client-type fields below are refreshed from the SDK
     * preference manager before each analytics event. A value that stays empty is left out of the
     * event properties.
     */
    private var userId = ""
    private var userEmail = ""
    private var userPhone = ""
    private var deviceType: String? = ""
    /**
     * Prompt text built from select_text plus the board input's name. With any '*' removed, it
     * becomes the spinner's first row and the text that marks "nothing chosen" during validation.
     */
    private var boardTitleName = ""
    /**
     * Same role as boardTitleName, for the preferred-group input.
     */
    private var preferedGroupTitleName = ""
    /**
     * Reward rows rebuilt from the rank attributes of each response. Its size decides whether the
     * reward views and the terms line are shown.
     */
    var attributesCustomList = ArrayList<AttributesCustom>()
    /**
     * Provider id of the event's quiz, or of its test when there is no quiz. It is passed to
     * getExamInfo and, when non-empty, to the join bundle.
     */
    var providerId = ""

    /**
     * Reward rows keyed by rank sequence number. As a TreeMap it yields them in ascending order,
     * and a repeated number keeps the last row; for example, rows added with seqNo 3 then 1 come
     * out as 1, 3. A missing seqNo is stored under 0.
     */
    val hashMap: TreeMap<Int, Any> = TreeMap()

    /**
     * Cancelled and cleared in onStop and onDestroy.
     */
    var mcountdownTimer: CountDownTimer? = null

    /**
     * Ticks the local server clock toward startDate once a second. Each run removes any pending
     * copy of itself before reposting, so posts from both the serverTime observer and the enrolled
     * branch collapse into one queued tick after the next run. Example: startDate 10000 and
     * currentServerTime 7000 give three ticks (8000, 9000, 10000), after which the check fails and
     * the loop stops.
     */
    var mUpdateTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            // Advances the server clock once a second until the event start is reached
            if (startDate > currentServerTime) {
                currentServerTime += 1000
                mHandler?.removeCallbacks(this)
                mHandler?.postDelayed(this, 1000)
            }
        }
    }


    /**
     * Gives the base class the view model from the viewModels getter, which also registers this
     * fragment as navigator.
     */
    override fun getViewModel(): QuizDetailsViewModel {
        return viewModels
    }

    /**
     * Each read builds a new factory and asks ViewModelProviders for the fragment-scoped
     * QuizDetailsViewModel. The provider returns the instance already stored for this fragment
     * when one exists, so repeated reads give the same object, and setNavigator is applied again
     * each time.
     */
    val viewModels: QuizDetailsViewModel
        get() {
            factory = ViewModelProviderFactory()
            // The factory must implement ViewModelProvider.Factory, otherwise the cast throws
            // ClassCastException.
            mQuizDetailsViewModel = ViewModelProviders.of(this,factory as ViewModelProvider.Factory).get(QuizDetailsViewModel::class.java)
            mQuizDetailsViewModel?.setNavigator(this)
            return mQuizDetailsViewModel!!
        }

    /**
     * Wires every view and observer once the view exists. No data is requested here; the first
     * event-details fetch comes from onResume, which runs afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.customtoolBar) as Toolbar)
            .setTitle(
                arguments?.getString("screentitle")
            )
        // Falls back to 0 when there are no arguments, and getInt also returns 0 for a missing
        // key.
        eventId = arguments?.getInt("event_id") ?: 0

        mFormatter = Formatter.newInstance(activity)
        // Must exist before any observer posts mUpdateTimeRunnable.
        mHandler = Handler(Looper.getMainLooper())

        (requireView().findViewById<View>(R.id.customtoolBar) as Toolbar)
            .setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    activity?.onBackPressed()
                }
            })

        // Fills the city, state, pincode and district fields from the promo response, turning each
        // missing value into an empty string. The city is also kept for the join bundle.
        mQuizDetailsViewModel?.promoEventResponse?.observe(getViewLifecycleOwner()
        ) { promoEventResponse ->
            mCityName = promoEventResponse?.enrollment?.attributes?.city ?: ""
            (Objects.requireNonNull<View?>(requireView().findViewById(R.id.cityEditText)) as TextInputEditText).setText(promoEventResponse?.enrollment?.attributes?.city ?: "")
            (Objects.requireNonNull<View?>(requireView().findViewById(R.id.stateEditText)) as TextInputEditText).setText(promoEventResponse?.enrollment?.attributes?.state ?: "")
            (Objects.requireNonNull<View?>(requireView().findViewById(R.id.pinCodeEdiText)) as TextInputEditText).setText(promoEventResponse?.enrollment?.attributes?.pincode ?: "")
            (Objects.requireNonNull<View?>(requireView().findViewById(R.id.districtEditText)) as TextInputEditText).setText(promoEventResponse?.enrollment?.attributes?.district ?: "")
        }

        // Opens the terms page in the in-app web view. The empty updateDrawState skips
        // ClickableSpan's default underline and link colour, so only the ForegroundColorSpan below
        // colours the text.
        val clickableSpanTC: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    NavigationUtils.onBoardWebViewNavigation(
                        it,
                        "nav_quiz_terms", "https://www.edu-portal.example/quiz-terms-conditions",
                        "Terms & Conditions"
                    )
                }
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {}
        }


        // Both spans run from character offset 11 to the end of the quiz_TC string, so that string
        // must be at least 11 characters long or setSpan throws IndexOutOfBoundsException. The
        // LinkMovementMethod set further down is what lets the ClickableSpan receive taps.
        val spannable = SpannableString(
            activity?.getString(R.string.quiz_TC)
        )
        spannable.setSpan(clickableSpanTC, 11, activity?.getString(R.string.quiz_TC)?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.blue)),
            11,
            activity?.getString(R.string.quiz_TC)?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (requireView().findViewById<View>(R.id.agreeTermsTV) as TextView).setText(
            spannable,
            TextView.BufferType.SPANNABLE
        )
        (requireView().findViewById<View>(R.id.agreeTermsTV) as TextView).setMovementMethod(
            LinkMovementMethod.getInstance()
        )


        // Rebuilds the screen from each event-details response in this order: greeting, prize
        // label, input titles, how-to-play list, fastest-finger card, rewards, preferences, then
        // the enrolled or not-enrolled layout. The enrolled branch returns early, so the final
        // updateLocationUI does not show again the address fields it hid.
        mQuizDetailsViewModel?.eventDetailResponse?.observe(viewLifecycleOwner) { response ->
            (requireView().findViewById<View>(R.id.tvTitle) as TextView).text =
                "Hi " + CommonUtils.getTitleText(requireActivity()).trim() + ", you have successfully \n enrolled for the " + response?.event?.eventType + "."
            eventDetailResponse = response
            // orEmpty turns a null list into an empty one. The cast only relabels the element type
            // and checks nothing at runtime.
            mAttributesServerList = eventDetailResponse.attributes.orEmpty() as List<AttributesItem>
            // The match is case-sensitive. Only "test" and "quiz" change the prize label; any
            // other type keeps the layout's text.
            if (eventDetailResponse?.event?.eventType.equals(
                    "test",
                    ignoreCase = false
                )
            ) {
                (requireView().findViewById<View>(R.id.cashPrizeTV) as TextView).text =
                    activity?.resources?.getString(R.string.prize)
            } else if (eventDetailResponse?.event?.eventType.equals(
                    "quiz",
                    ignoreCase = false
                )
            ) {
                (requireView().findViewById<View>(R.id.cashPrizeTV) as TextView).text =
                    activity?.resources?.getString(R.string.cash_prize)
            }
            // Only the titles are reset here. jsonObject keeps keys from earlier responses and
            // gains one empty entry per input-attribute code.
            titlesHashMap.clear()
            // Collect the input attribute codes and their titles
            if (response.inputAttributes != null) {
                // Each input-attribute code becomes a jsonObject key with an empty value and a
                // titles entry holding its name; updateLocationUI later reads both.
                for (titleAttributes in response.inputAttributes!!) {
                    jsonObject.put(titleAttributes?.code, "")
                    titlesHashMap.put(titleAttributes?.code, titleAttributes?.name)
                }
            }

            /**
             * Updated the How to play data list
             */
            val attributesHowToPlayList =
                CommonUtils.getHowToPlayList(response.attributes.orEmpty() as List<AttributesItem>, "how-to-play")
            AppLog.e("attributes List", "+++++++" + attributesHowToPlayList.size)
            // Feeds the how-to-play entries to an adapter. When activity is null the adapter is
            // null and the list shows nothing.
            val quizDetailAdapter: QuizDetailAdapter? = activity?.let {
                QuizDetailAdapter(
                    it, attributesHowToPlayList as ArrayList<Any>
                )
            }

            requireView().findViewById<RecyclerView>(R.id.howToplayList).setAdapter(quizDetailAdapter)
            // With no how-to-play entries, only the heading is hidden and the list stays visible.
            // Otherwise the heading shows the first entry's name.
            if (attributesHowToPlayList.size == 0) {
                requireView().findViewById<TextView>(R.id.howtoPlayTV).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.howToplayList).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.howtoPlayTV).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.howtoPlayTV).text =
                    attributesHowToPlayList[0].name
                requireView().findViewById<RecyclerView>(R.id.howToplayList).visibility = View.VISIBLE
            }

            /**
             * Updating the FastestFingerReward Name and Value Data
             */
            val fastestFingerRewardName = CommonUtils.getAttributeByCode(
                response.attributes.orEmpty() as List<AttributesItem>,
                "fastest-finger-reward-name"
            )
            val fastestFingerRewardValue = CommonUtils.getAttributeByCode(
                response.attributes.orEmpty() as List<AttributesItem>,
                "fastest-finger-reward-value"
            )
            // The card appears only when a fastest-finger-reward-name attribute exists. Its value
            // text is set only if fastest-finger-reward-value also exists; otherwise the layout's
            // text stays.
            if (fastestFingerRewardName != null) {
                requireView().findViewById<androidx.cardview.widget.CardView>(R.id.fastest_finger_CardView).visibility =
                    View.VISIBLE
                requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.ff_nameTV).text =
                    fastestFingerRewardName.value
                if (fastestFingerRewardValue != null) {
                    requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.ff_ValueTV).text =
                        fastestFingerRewardValue.value
                }
            } else {
                requireView().findViewById<androidx.cardview.widget.CardView>(R.id.fastest_finger_CardView).visibility =
                    View.GONE
            }

            /**
             * Updating the Rewards Prize Data
             */
            val cashPrizeList = CommonUtils.getHowToPlayList(response.attributes.orEmpty() as List<AttributesItem>, "cash-prize")
            // The cash-prize, additional-scholarship and scholarship_image lists are matched to
            // each rank attribute by sequence number in the loop below.
            val additionalScholarshipDetails =
                CommonUtils.getHowToPlayList(response.attributes.orEmpty() as List<AttributesItem>, "additional-scholarship")
            val scholarshipList =
                CommonUtils.getHowToPlayList(response.attributes.orEmpty() as List<AttributesItem>, "scholarship_image")
            attributesCustomList.clear()
            if (response.attributes != null) {
                // Builds one reward row per "rank" attribute that has a cash-prize entry with the
                // same seqNo; ranks without one are skipped. The two scholarship lookups are
                // optional: when none matches, casting the null result to AttributesItem throws,
                // the catch ignores it, and the default AttributesItem() supplies that column's
                // value.
                for (attributesObj in response.attributes!!) {
                    if (attributesObj?.code.equals("rank", ignoreCase = false)) {
                        if (CommonUtils.getRewardsValueBySeqNo(
                                cashPrizeList, attributesObj?.seqNo ?: 0
                            ) !=
                            null
                        ) {
                            // The lookup runs a second time to take the entry, with the same seqNo
                            // defaulting to 0.
                            val rewardsValue = CommonUtils.getRewardsValueBySeqNo(
                                cashPrizeList,
                                attributesObj?.seqNo ?: 0
                            ) as AttributesItem

                            var additionalDetailsValue: AttributesItem =
                                AttributesItem()
                            try {
                                additionalDetailsValue = CommonUtils.getRewardsValueBySeqNo(
                                    additionalScholarshipDetails,
                                    attributesObj?.seqNo ?: 0
                                ) as AttributesItem
                            } catch (e: Exception) {
                            }
                            var scholarshipListValue: AttributesItem = AttributesItem()
                            try {
                                scholarshipListValue = CommonUtils.getRewardsValueBySeqNo(
                                    scholarshipList,
                                    attributesObj?.seqNo ?: 0
                                ) as AttributesItem
                            } catch (e: Exception) {
                            }


                            // Arguments are the rank's seqNo, the rank attribute's value, and then
                            // the values of the matched cash-prize, additional-scholarship and
                            // scholarship entries.
                            val attributesCustom = AttributesCustom(
                                attributesObj?.seqNo,
                                attributesObj?.value,
                                rewardsValue.value,
                                additionalDetailsValue.value,
                                scholarshipListValue.value
                            )
                            // The same row goes into hashMap (sorted, one per seqNo) and into
                            // attributesCustomList (response order, duplicates kept).
                            hashMap.put(attributesObj?.seqNo ?: 0, attributesCustom)
                            attributesCustomList.add(attributesCustom)

                            AppLog.e("attributesCustom", "++++++++" + attributesCustom)
                        }
                    }
                }
            }
            // Group the rewards by rank sequence
            AppLog.e(
                "groupby",
                "++++++++++" + attributesCustomList.groupBy { it.seqno })


            // groupBy keeps keys in first-seen order, and each group becomes one comma-joined
            // string. The loop prefixes every rewardsName with a comma and substring(1) drops the
            // first one, so names "A" and "B" build ",A,B" and end as "A,B". Groups from groupBy
            // are never empty, so substring(1) always has a character to drop.
            val groupBy = attributesCustomList.groupBy { it.seqno }

            val rankList = ArrayList<String>()
            for ((key, value) in groupBy) {
                println("$key = $value")
                var mRankRewards = ""
                for (j in value.indices) {
                    mRankRewards = mRankRewards + "," + value[j].rewardsName
                }
                mRankRewards = mRankRewards.substring(1)
                rankList.add(mRankRewards)
            }

            AppLog.e("rankList : " , "++++++++++"+rankList)

            try {
                // The rank strings and reward rows are copied into the fields that the join path
                // of the enroll button reads.
                mRanksCustomList.clear()
                mRanksCustomList.addAll(rankList)
            } catch (ex: Exception) {
            }

            try {
                this.mAttributesCustomList.clear()
                this.mAttributesCustomList.addAll(attributesCustomList)
            } catch (ex: Exception) {
            }

            AppLog.e("attributesCustomList" , "++++++++"+attributesCustomList.size)
            AppLog.e("map" , "++++++++"+hashMap.toString())
            AppLog.e("attributesCustomList" , "++++++++"+attributesCustomList.toString())

            // Rows from hashMap, in ascending seqNo order, feed the rewards adapter.
            val valueList = ArrayList<Any>(hashMap.values)

            AppLog.e("valueList","++++++++"+valueList.toString())

            // With no reward rows, the title, description and list are hidden. With rows,
            // rewardValueTV becomes INVISIBLE rather than GONE when scholarship images exist, so
            // it keeps its space in the layout.
            if (attributesCustomList.size == 0) {
                requireView().findViewById<TextView>(R.id.rewardTitleTV).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.descLayout).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rewardsList).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.rewardTitleTV).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.descLayout).visibility = View.VISIBLE

                if (scholarshipList.size > 0) {
                    requireView().findViewById<TextView>(R.id.rewardValueTV).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.rewardValueTV).visibility = View.VISIBLE
                }
                requireView().findViewById<RecyclerView>(R.id.rewardsList).visibility = View.VISIBLE
            }

            val rewardsAdapter =activity?.let {
                QuizDetailAdapter(
                    it, valueList
                )
            }

            Log.e("rewardsAdapter","+++++===="+rankList.toString())
            if (rewardsAdapter != null) {
                // The adapter also receives the rank strings built above.
                rewardsAdapter.setRankArrayList(rankList)
            }

            // The list is made visible whatever the branch above chose, with a null adapter when
            // activity is null.
            requireView().findViewById<RecyclerView>(R.id.rewardsList).adapter=rewardsAdapter
            requireView().findViewById<RecyclerView>(R.id.rewardsList).visibility = View.VISIBLE


            event_promo_id = response.event?.id ?: 0
            // Must run after eventDetailResponse is assigned above, because it reads the input
            // attributes from it. It also calls updateLocationUI before the branch below adjusts
            // visibility.
            bindPreferencesUI()
            startDate = response.event?.startDate ?: 0L

            // Enrolled users have the preference pickers hidden. For status "started" the button
            // reads "Join Now", except that an offline test hides it; for any other status the
            // timer layout shows instead of the button. The address inputs are hidden in both
            // cases, and the clock runnable is started either way.
            if(response.enrollment != null && response.enrollment?.isEnrolled == true){
                requireView().findViewById<TextView>(R.id.PreferencesTV).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.preferedGroupTitleTV).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.boardTitleTV).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.boardFrameLayout).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.preferedGroupFrameLayout).visibility = View.GONE

                if(response.event?.status.equals("started", ignoreCase = false)){
                    requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.quizTimerLayout).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.enrollButton).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.enrollButton).text = "Join Now"

                    if(eventDetailResponse?.enrollment?.isEnrolled == true){
                        requireView().findViewById<TextView>(R.id.agreeTermsTV).visibility = View.GONE

                        requireView().findViewById<TextInputLayout>(R.id.cityTextLayout).visibility = View.GONE
                        requireView().findViewById<TextInputLayout>(R.id.stateTextLayout).visibility = View.GONE
                        requireView().findViewById<TextInputLayout>(R.id.districtTextLayout).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.countryTextLayout).visibility = View.GONE
                        requireView().findViewById<TextInputLayout>(R.id.pinCodeTextLayout).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.locationDetailsTV).visibility = View.GONE
                    }
                    if((eventDetailResponse as EventDetailResponse).test?.testMode.equals("offline", ignoreCase = false)){
                        requireView().findViewById<Button>(R.id.enrollButton).visibility = View.GONE
                    }

                }else{
                    requireView().findViewById<LinearLayout>(R.id.quizTimerLayout).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.enrollButton).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.agreeTermsTV).visibility = View.GONE

                    requireView().findViewById<TextInputLayout>(R.id.cityTextLayout).visibility = View.GONE
                    requireView().findViewById<TextInputLayout>(R.id.stateTextLayout).visibility = View.GONE
                    requireView().findViewById<TextInputLayout>(R.id.districtTextLayout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.countryTextLayout).visibility = View.GONE
                    requireView().findViewById<TextInputLayout>(R.id.pinCodeTextLayout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.locationDetailsTV).visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                }

                if (mUpdateTimeRunnable != null && mHandler != null) {
                    mHandler?.post(mUpdateTimeRunnable)
                }
                // Returning here skips the final updateLocationUI, which would otherwise show the
                // address fields again from jsonObject's keys.
                return@observe
            }else{
                // Not enrolled: all address inputs are shown first, and the updateLocationUI call
                // after this branch narrows them to the codes present in jsonObject. The terms
                // line shows only when reward rows exist, and the title is hidden.
                requireView().findViewById<TextView>(R.id.locationDetailsTV).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.cityTextLayout).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.stateTextLayout).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.districtTextLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.countryTextLayout).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.pinCodeTextLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.quizTimerLayout).visibility = View.GONE
                requireView().findViewById<Button>(R.id.enrollButton).visibility = View.VISIBLE

                if(attributesCustomList.size ==0){
                    requireView().findViewById<TextView>(R.id.agreeTermsTV)?.visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.agreeTermsTV)?.visibility = View.VISIBLE
                }
                requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                // For a started event the button reads "Join Now", or take_test when there are no
                // reward rows. For other statuses the text is left as it was.
                if(response.event?.status.equals("started", ignoreCase = false)){
                    requireView().findViewById<Button>(R.id.enrollButton).text = "Join Now"
                    if(attributesCustomList.size==0){
                        requireView().findViewById<Button>(R.id.enrollButton).text =
                            getString(R.string.take_test)
                    }
                }
            }
            updateLocationUI()
        }

        // Retry the enroll action once the user info arrives
        mQuizDetailsViewModel?.user?.observe(viewLifecycleOwner,object  : Observer<User?> {
            override fun onChanged(user: User?) {
                // Each user emission simulates a tap on the enroll button. The join path requests
                // user info when the LMS user id is missing, so this runs that path again once the
                // info arrives. LiveData also hands an already-held value to a newly attached
                // observer, which taps the button at that moment.
                requireView().findViewById<Button>(R.id.enrollButton).performClick()
            }
        })

        /**
         * Join the event when enrolled, otherwise validate the inputs and enroll
         */(requireView().findViewById<Button>(R.id.enrollButton)).setOnClickListener(object : View.OnClickListener {
            // Chooses between two paths using the latest response's enrollment flag. An enrolled
            // user is routed to the quiz or test; anyone else has the visible inputs validated and
            // sent with makeEnrollment. Each path records an analytics event before acting:
            // Quiz_Join_Click for joining, Quiz_Enrollment_Click for enrolling.
            override fun onClick(view: View) {
                AppLog.e("Lms userId", "++++++++++" + CaldeVioSDK.getNewInstance(activity)
                    .getPreferenceManager().getLms_user_id())
                if (eventDetailResponse?.enrollment?.isEnrolled == true) {
                    // The join path hides the preference pickers again before routing, as the
                    // enrolled branch of the details observer does.
                    requireView().findViewById<TextView>(R.id.PreferencesTV).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.preferedGroupTitleTV).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.boardTitleTV).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.boardFrameLayout).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.preferedGroupFrameLayout).visibility = View.GONE

                    // The quiz's providerId takes precedence over the test's. If neither exists,
                    // the previous value stays.
                    if (eventDetailResponse?.quiz != null) {
                        providerId = (eventDetailResponse as EventDetailResponse).quiz?.providerId.toString()
                    } else if (eventDetailResponse?.test != null) {
                        providerId = eventDetailResponse?.test?.providerId.toString()
                    }
                    val customProperty=HashMap<String,String>();

                    // Any exception from the SDK lookup is swallowed and the fields keep their
                    // previous values. Only non-empty values are then added to the event
                    // properties.
                    try {
                        val sdkInstance=CaldeVioSDK.getInstance()
                        val preferenceManager = sdkInstance.getPreferenceManager()
                        if (preferenceManager != null) {
                            userId = preferenceManager.userId
                            userEmail = preferenceManager.getEmail()
                            userPhone = preferenceManager.getPhoneNumber()
                            deviceType = UiUtils.getClientType()
                        }
                    } catch (e: Exception) {
                    }
                    if (!("" == userId)) {
                        customProperty["User_ID"] = userId
                    }
                    if (!("" == userEmail)) {
                        customProperty["User_Email"] = userEmail
                    }
                    if (!("" == userPhone)) {
                        customProperty["User_Phone"] = userPhone
                    }
                    if (!("" == deviceType)) {
                        customProperty["Device_Type"] = deviceType.toString()
                    }
                    // Click_Time uses Date.toString(). A missing event name, id or type becomes
                    // the text "null" through string concatenation.
                    customProperty["Click_Time"] = ("" + Date(System.currentTimeMillis()))
                    customProperty["Event_Name"] = "" + eventDetailResponse?.event?.name
                    customProperty["Event_ID"] = "" + eventDetailResponse?.event?.id
                    customProperty["Event_Type"] = "" + eventDetailResponse?.event?.eventType
                    // Event_Channel is added only when the event has a quiz.
                    if(eventDetailResponse?.quiz!=null){
                        customProperty["Event_Channel"] = ""+eventDetailResponse?.quiz?.extChannelId
                    }
                    CTAnalytics.getInstance().trackEvents("Quiz_Join_Click", customProperty)

                    // This bundle is used only by launchQQActivity in the last branch below. The
                    // "lms" and "internal" branches return or call getExamInfo without it.
                    val quizDetails = Bundle()
                    // provider_id is left out of the bundle when it is empty.
                    if (providerId != null && "" != providerId) {
                        quizDetails.putString("provider_id", providerId)
                    }
                    quizDetails.putInt("quiz_id", eventDetailResponse?.quiz?.id ?: 0)
                    quizDetails.putString("city_name", mCityName)
                    // Marks the launch as not coming from the leaderboard. quiz_id and
                    // total_question fall back to 0 for an event without a quiz.
                    quizDetails.putBoolean("quiz_leader_board_redirection", false)
                    quizDetails.putInt(
                        "total_question",
                        eventDetailResponse?.quiz?.totalQuestions ?: 0
                    )
                    // event_channel is forwarded unchanged from this fragment's own arguments.
                    quizDetails.putParcelable(
                        "event_channel",
                        getArguments()?.getParcelable<Parcelable>("event_channel")
                    )


                    // The cast only checks that the object is an ArrayList; element types are not
                    // checked at runtime.
                    val attributesCustom: MutableList<Any?> = ArrayList<Any?>(hashMap.values)

                    if (attributesCustom.size > 0) {
                        quizDetails.putParcelableArrayList(
                            "quiz_attribute_list",
                            attributesCustom as ArrayList<out Parcelable?>
                        )
                    }

                    // The size check matters for this cast: orEmpty on a null list yields an empty
                    // list that is not an ArrayList, which the cast would reject. A non-empty list
                    // must itself be an ArrayList.
                    if (mAttributesServerList.size > 0) {
                        quizDetails.putParcelableArrayList(
                            "quiz_attribute_server_list",
                            mAttributesServerList as ArrayList<out Parcelable?>?
                        )
                    }

                    if (mRanksCustomList.size > 0) {
                        quizDetails.putStringArrayList("quiz_ranks_list", mRanksCustomList)
                    }

                    quizDetails.putString("quiz_name", eventDetailResponse?.event?.name)

                    // LMS-sourced results need an LMS user id. With one, getExamInfo(providerId)
                    // is requested and the examInfoDetail observer handles the reply; without one,
                    // a toast appears and getUserInfo is requested, whose result reaches the user
                    // observer and taps this button again. The return keeps the later branches
                    // from running as well.
                    if (eventDetailResponse?.event?.resultSource != null && eventDetailResponse?.event?.resultSource == "lms") {
                        val lmsUserId: String? = CaldeVioSDK.getNewInstance(activity)
                            .getPreferenceManager().getLms_user_id()
                        AppLog.e("lmsUserID", "+++++++++" + lmsUserId)
                        // An empty id counts the same as a missing one.
                        if (lmsUserId != null && lmsUserId.length != 0) {
                            mQuizDetailsViewModel?.getExamInfo(providerId)
                        } else {
                            Toast.makeText(activity, "No Lms User ID", Toast.LENGTH_SHORT).show()
                            mQuizDetailsViewModel?.getUserInfo(activity)
                        }
                        return
                    }
                    // For internal results, an offline test hides the button and any other mode
                    // requests exam info. Every other resultSource, including null, launches the
                    // quiz activity with the bundle.
                    if (eventDetailResponse?.event?.resultSource
                            .equals("internal", ignoreCase = false)
                    ) {
                        if ((eventDetailResponse as EventDetailResponse).test?.testMode.equals(
                                "offline",
                                ignoreCase = false
                            )
                        ) {
                            requireView().findViewById<Button>(R.id.enrollButton).visibility =
                                View.GONE
                        } else {
                            mQuizDetailsViewModel?.getExamInfo(providerId)
                        }
                    } else {
                        // activity?.let skips the launch when the fragment is detached.
                        activity?.let { NavigationUtils.launchQQActivity(quizDetails, it) }
                    }
                } else {

                    /**
                     * Validate the board, preferred group and address inputs before enrolling
                     */
                    if (requireView().findViewById<FrameLayout>(R.id.boardFrameLayout).getVisibility() == View.VISIBLE
                        && (Objects.requireNonNull(
                            requireView().findViewById<View>(R.id.boardSelectedTV) as TextView
                        ).text).equals(
                            boardTitleName.replace("*", "")
                        )
                    ) {
                        // Reached when the board picker is visible but its label still shows the
                        // prompt text, meaning no board row was chosen. The prompt itself becomes
                        // the toast and enrollment stops. The preferred-group check below works
                        // the same way.
                        showToast(boardTitleName.replace("*", ""))
                        return
                    } else if (requireView().findViewById<FrameLayout>(R.id.preferedGroupFrameLayout).getVisibility() == View.VISIBLE
                        && (Objects.requireNonNull(
                            requireView().findViewById<View>(R.id.preferedGroupEdiText) as TextView
                        ).text).equals(
                            preferedGroupTitleName.replace("*", "")
                        )
                    ) {
                        showToast(preferedGroupTitleName.replace("*", ""))
                        return
                    }
                    // Selections are written as serverInputCode → code pairs, where
                    // serverInputCode is the attribute code given when the spinner rows were
                    // built.
                    if (selectedBoard != null) {
                        jsonObject.put(selectedBoard?.serverInputCode, selectedBoard?.code)
                    }
                    if (preferedGroup != null) {
                        jsonObject.put(preferedGroup?.serverInputCode, preferedGroup?.code)
                    }
                    // Each visible address field is checked in the order pincode, country, state,
                    // district, city. The first empty one shows a toast and stops, although values
                    // of fields accepted before it are already in jsonObject. A pincode needs at
                    // least 3 characters: "12" is rejected, while "123" is stored under "pincode".
                    if ((Objects.requireNonNull(
                            (requireView() as View).findViewById<View>(R.id.pinCodeTextLayout) as TextInputLayout
                        )).getVisibility() == View.VISIBLE
                    ) {
                        if (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text
                                .toString().length <= 0
                        ) {
                            showToast("Please enter the valid pincode")
                            return
                        } else if (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text
                                .toString().length < 3
                        ) {
                            showToast("Please enter the valid pincode")
                            return
                        } else {
                            jsonObject.put(
                                "pincode", (requireView().findViewById<View>(R.id.pinCodeEdiText) as TextInputEditText).text
                                    .toString()
                            )
                        }
                    }
                    if ((Objects.requireNonNull(
                            (requireView() as View).findViewById<View>(R.id.countryTextLayout) as LinearLayout
                        )).getVisibility() == View.VISIBLE
                    ) {
                        // Country is required whenever its row is visible. Its text comes from the
                        // country dialog or the IP-based default.
                        if (requireView().findViewById<TextView>(R.id.countryEditText).text.toString().length <= 0) {
                            showToast("Please enter country")
                            return
                        } else {
                            jsonObject.put(
                                "country", (requireView().findViewById<View>(R.id.countryEditText) as TextView).text.toString()
                            )
                        }
                    }
                    if ((Objects.requireNonNull(
                            (requireView() as View).findViewById<View>(R.id.stateTextLayout) as TextInputLayout
                        )).getVisibility() == View.VISIBLE
                    ) {
                        if (requireView().findViewById<TextInputEditText>(R.id.stateEditText).text
                                .toString().length <= 0
                        ) {
                            showToast("Please enter State")
                            return
                        } else {
                            jsonObject.put(
                                "state", (requireView().findViewById<View>(R.id.stateEditText) as TextInputEditText).text
                                    .toString()
                            )
                        }
                    }

                    if ((Objects.requireNonNull(
                            (requireView() as View).findViewById<View>(R.id.districtTextLayout) as TextInputLayout
                        )).getVisibility() == View.VISIBLE
                    ) {
                        if (requireView().findViewById<TextInputEditText>(R.id.districtEditText).text
                                .toString().length <= 0
                        ) {
                            showToast("Please enter District")
                            return
                        } else {
                            jsonObject.put(
                                "district",
                                (requireView().findViewById<View>(R.id.districtEditText) as TextInputEditText).text
                                    .toString()
                            )
                        }
                    }

                    if ((Objects.requireNonNull(
                            (requireView() as View).findViewById<View>(R.id.cityTextLayout) as TextInputLayout
                        )).getVisibility() == View.VISIBLE
                    ) {
                        if (requireView().findViewById<TextInputEditText>(R.id.cityEditText).text
                                .toString().length <= 0
                        ) {
                            showToast("Please enter the City")
                            return
                        } else {
                            jsonObject.put(
                                "city", (requireView().findViewById<View>(R.id.cityEditText) as TextInputEditText).text
                                    .toString()
                            )
                        }
                    }

                    // After validation, the same analytics properties as on the join path are
                    // gathered, under the Quiz_Enrollment_Click event.
                    val customProperty=HashMap<String,String>();

                    try {
                        val sdkInstance=CaldeVioSDK.getInstance()
                        val preferenceManager = sdkInstance.getPreferenceManager()
                        if (preferenceManager != null) {
                            userId = preferenceManager.userId
                            userEmail = preferenceManager.getEmail()
                            userPhone = preferenceManager.getPhoneNumber()
                            deviceType = UiUtils.getClientType()
                        }
                    } catch (e: Exception) {
                    }
                    if (!("" == userId)) {
                        customProperty["User_ID"] = userId
                    }
                    if (!("" == userEmail)) {
                        customProperty["User_Email"] = userEmail
                    }
                    if (!("" == userPhone)) {
                        customProperty["User_Phone"] = userPhone
                    }
                    if (!("" == deviceType)) {
                        customProperty["Device_Type"] = deviceType.toString()
                    }
                    customProperty["Click_Time"] = ("" + Date(System.currentTimeMillis()))
                    customProperty["Event_Name"] = "" + eventDetailResponse?.event?.name
                    customProperty["Event_ID"] = "" + eventDetailResponse?.event?.id
                    customProperty["Event_Type"] = "" + eventDetailResponse?.event?.eventType
                    if(eventDetailResponse?.quiz!=null){
                        customProperty["Event_Channel"] = ""+eventDetailResponse?.quiz?.extChannelId
                    }
                    // makeEnrollment receives the event id and the whole jsonObject, including the
                    // empty seed values for input codes that have no field on screen.
                    CTAnalytics.getInstance().trackEvents("Quiz_Enrollment_Click", customProperty)
                    // Make enrollment call
                    mQuizDetailsViewModel?.makeEnrollment(
                        activity,
                        event_promo_id, jsonObject
                    )
                }
            }
        })

        // Enrollment success
        mQuizDetailsViewModel?.enrollmentSuccess?.observe(
            viewLifecycleOwner,object :Observer<String?>{
                // Shows the server's message and refetches the event, so the event-details
                // observer rebuilds the screen from the new enrollment state. A null message makes
                // the !! throw NullPointerException.
                override fun onChanged(enrollmentMessage: String?) {
                    showToast(enrollmentMessage!!)
                    // Refresh event details screen
                    mQuizDetailsViewModel?.getEventDetails(activity, eventId)
                }
            }
           )
        // Each server time resets the local clock and starts the ticking runnable. A repeated post
        // is collapsed by the runnable's own removeCallbacks.
        mQuizDetailsViewModel?.serverTime?.observe(viewLifecycleOwner
        ) { serverTime ->
            currentServerTime = serverTime
            if (mUpdateTimeRunnable != null && mHandler != null) {
                mHandler!!.post(mUpdateTimeRunnable)
            }
        }

        (requireView().findViewById<View>(R.id.pinCodeEdiText) as TextInputEditText).onFocusChangeListener = object : View.OnFocusChangeListener {
            // When the field loses focus, a pincode of 3 or more characters triggers an address
            // lookup with the pincode and the country text joined by a comma; for example, "123"
            // and "X" give "123,X". An empty field and a field of 1 or 2 characters get different
            // toasts.
            override fun onFocusChange(view: View, focus: Boolean) {
                if (!focus) {
                    // When the pincode field loses focus, look up the address for it
                    if (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text.toString().length >= 3) {
                        if(mQuizDetailsViewModel!=null){
                            mQuizDetailsViewModel?.getAddressByZipCode(
                                activity, (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text.toString()
                                        + "," +
                                        requireView().findViewById<TextView>(R.id.countryEditText).text.toString())
                            )
                        }
                    } else {
                        if (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text.toString().length == 0) {
                            showToast("Please enter the valid pincode")
                        } else showToast("You have entered invalid pincode")
                    }
                }
            }
        }

        // The button's current text picks the URL: when it reads view_results the review URL
        // opens, otherwise the start-test URL does. A missing or empty URL shows
        // test_results_not_available in both cases. The button text itself is set by the attempts
        // observer.
        mQuizDetailsViewModel?.examInfoDetail?.observe(viewLifecycleOwner
        ) { examInfoDetailResponse ->
            Log.e(
                "mQuizDetailsViewModel",
                "examInfoDetail : $examInfoDetailResponse"
            )
            if ((requireView().findViewById<View>(R.id.enrollButton) as Button).text.toString()
                    .equals(getString(R.string.view_results))
            ) {
                activity?.let { currentActivity ->
                    Log.e(
                        "mQuizDetailsViewModel",
                        StringBuilder().append(" reviewUrl : ").append(examInfoDetailResponse?.reviewUrl)
                            .toString()
                    )
                    if (examInfoDetailResponse != null && examInfoDetailResponse.reviewUrl != null && examInfoDetailResponse.reviewUrl?.length as Int > 0) {
                        NavigationUtils.onBoardWebViewNavigation(
                            currentActivity, "nav_take_a_test", examInfoDetailResponse.reviewUrl,
                            "Title"
                        )
                    } else {
                        this.showToast(
                            activity?.resources?.getString(R.string.test_results_not_available)
                                ?: ""
                        )
                    }
                }
            } else {
                activity?.let { currentActivity ->
                    if (examInfoDetailResponse != null && examInfoDetailResponse.starttestUrl != null && examInfoDetailResponse.starttestUrl?.length as Int > 0) {
                        NavigationUtils.onBoardWebViewNavigation(
                            currentActivity,
                            "nav_take_a_test",
                            examInfoDetailResponse.starttestUrl,
                            "Title"
                        )
                    } else {
                        this.showToast(
                            activity?.resources?.getString(R.string.test_results_not_available)
                                ?: ""
                        )
                    }
                }
            }
        }

        // A response whose state, locality, district, country and zip are all empty strings counts
        // as an invalid pincode. A null field is not equal to "" and so prevents that verdict.
        // Otherwise state, city and district are overwritten with the looked-up values.
        mQuizDetailsViewModel?.addressResponse?.observe(viewLifecycleOwner
        ) { addressResponse ->
            if (addressResponse.state.equals("", ignoreCase = false)
                && addressResponse.locality.equals("", ignoreCase = false)
                && addressResponse.district.equals("", ignoreCase = false)
                && addressResponse.country.equals("", ignoreCase = false)
                && addressResponse.zip.equals("", ignoreCase = false)
            ) {
                showToast("You have entered invalid pincode")
            } else {
                (requireView().findViewById<View>(R.id.stateEditText) as TextInputEditText).setText(
                    addressResponse.state
                )
                (requireView().findViewById<View>(R.id.cityEditText) as TextInputEditText).setText(
                    addressResponse.locality
                )
                (requireView().findViewById<View>(R.id.districtEditText) as TextInputEditText).setText(
                    addressResponse.district
                )

                if (addressResponse.state?.length == 0) {
                    if (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text.toString().length > 0) {
                        // enable edit text to edit
                        (requireView().findViewById<View>(R.id.districtEditText) as TextInputEditText).isEnabled = true
                    }
                }

                if (addressResponse.district?.length == 0) {
                    if (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text.toString().length > 0) {
                        // enable edit text to edit
                        (requireView().findViewById<View>(R.id.districtEditText) as TextInputEditText).isEnabled = true
                    }
                }
            }
        }
        // Sets fonts, listeners and the default country once per view, not once per response.
        updateLocationData()

        mQuizDetailsViewModel?.attemptsResponse?.observe(viewLifecycleOwner
        ) { userAttemptsResponse ->
            val mAttemptsItem: List<AttemptsItem?>? = userAttemptsResponse.attempts
            // Picks the button label from the user's attempts. A failed call or no attempts gives
            // take_test. Otherwise only the first attempt counts: "inprogress" gives
            // continue_test, "finished" gives view_results, and any other state leaves the label
            // unchanged.
            val size = if ((mAttemptsItem != null)) mAttemptsItem.size else 0

            if (!userAttemptsResponse.apistatus) {
                (requireView().findViewById<View>(R.id.enrollButton) as Button).text =
                    getString(R.string.take_test)
            } else if (size == 0) {
                if (userAttemptsResponse.apistatus) {
                    (requireView().findViewById<View>(R.id.enrollButton) as Button).text =
                        getString(R.string.take_test)
                }
            } else if (size > 0) {
                val mAttemptsItemList = userAttemptsResponse.attempts?.get(0)
                if (mAttemptsItemList?.state.equals("inprogress", ignoreCase = false)) {
                    (requireView().findViewById<View>(R.id.enrollButton) as Button).text =
                        getString(R.string.continue_test)
                } else if (mAttemptsItemList?.state.equals("finished", ignoreCase = false)) {
                    (requireView().findViewById<View>(R.id.enrollButton) as Button).text =
                        getString(R.string.view_results)
                }
            }
        }

    }


    /**
     * Long toast centred on screen, used for every validation and lookup message here.
     */
    fun showToast(msg: String) {
        val toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Refetches the event each time the fragment resumes, which runs the event-details observer
     * again. It is skipped when the fragment is not attached to an activity.
     */
    override fun onResume() {
        super.onResume()
        if ( activity != null) {
            mQuizDetailsViewModel?.getEventDetails(activity, eventId)
        }
    }

    /**
     * Builds the board and preferred-group pickers from the input attributes coded "board" and
     * "preferred_group". Each attribute value is a comma-separated list whose entries are split on
     * ':'. Entries with fewer than two parts are dropped and parts after the second are ignored,
     * so "a:b,c,d:e:f" yields rows from ("a","b") and ("d","e"). A picker and its title show only
     * when at least one row was parsed, and updateLocationUI runs at the end.
     */
    private fun bindPreferencesUI() {
        var boardAttributes: InputAttributesItem? = null
        var preferedGroupAttributes: InputAttributesItem? = null
        val boardAttributesList = ArrayList<CustomInput>()
        boardAttributesList.clear()


        // Bind the board and preferred group spinners
        boardAttributes = eventDetailResponse?.inputAttributes?.firstOrNull { it?.code.equals("board", ignoreCase = false) }
        if (boardAttributes != null) {
            boardTitleName = getString(R.string.select_text) + " " + boardAttributes.name
            (requireView().findViewById<View>(R.id.boardTitleTV) as TextView).text =
                boardAttributes.name
        }
        val boardValuesList = boardAttributes?.value?.split(",");

        Log.e("BoardValues", "+++++++++" + boardValuesList)
        if (boardValuesList != null) {
            for (values: String in boardValuesList) {
                val splitRegions = values.split(":")
                if (splitRegions.size > 1) {
                    var mCustomInput = CustomInput(splitRegions.get(0), splitRegions.get(1),
                        boardAttributes?.code)
                    Log.e("boardValuesList", "+++++++++" + splitRegions)
                    boardAttributesList.add(mCustomInput);
                }
            }
        }

        // The prompt row is inserted at index 0 only when real rows exist, so position 0 in the
        // listener stands for "no choice".
        if (boardAttributesList.size > 0) {
            var mCustomInput =
                CustomInput(boardTitleName.replace("*", ""), "", "")
            boardAttributesList.add(0, mCustomInput)
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.boardSpinner)) as Spinner).visibility =
                View.VISIBLE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.boardFrameLayout)) as FrameLayout).visibility =
                View.VISIBLE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.boardTitleTV)) as TextView).visibility =
                View.VISIBLE
        } else {
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.boardSpinner)) as Spinner).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.boardFrameLayout)) as FrameLayout).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.boardTitleTV)) as TextView).visibility =
                View.GONE
        }


        val boardSpinnerAdapter: SpinnerAdapter? = activity?.let {
            SpinnerAdapter(
                it, boardAttributesList
            )
        }

        (requireView().findViewById<View>(R.id.boardSpinner) as Spinner).adapter = boardSpinnerAdapter


        (requireView().findViewById<View>(R.id.boardSpinner) as Spinner?)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Choosing the prompt writes the prompt into boardSelectedTV, which is exactly
                    // the text the enroll validation compares against.
                    if (position == 0) {
                        (requireView().findViewById<View>(R.id.boardSelectedTV) as TextView).text =
                            boardTitleName.replace(
                                "*",
                                ""
                            )
                        return
                    }
                    // Rows are read back by position from the same list that holds the prompt at
                    // index 0.
                    selectedBoard = boardAttributesList.get(position)
                    Log.e("selectedBoard", "++++++++++++" + selectedBoard)
                    (requireView().findViewById<View>(R.id.boardSelectedTV) as TextView).text =
                        selectedBoard
                            ?.name.toString().replace("*", "")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        var preferencesAttributesList = ArrayList<CustomInput>()
        preferencesAttributesList.clear()

        // Applies the same parsing and prompt rules as the board picker to the "preferred_group"
        // attribute.
        preferedGroupAttributes = eventDetailResponse?.inputAttributes?.firstOrNull { it?.code.equals("preferred_group", ignoreCase = false) }
        if (preferedGroupAttributes != null) {
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.preferedGroupTitleTV)) as TextView).text =
                preferedGroupAttributes.name
            preferedGroupTitleName =
                getString(R.string.select_text) + " " + preferedGroupAttributes.name
                    .toString()
        }
        val preferredGroupValuesList = preferedGroupAttributes?.value?.split(",");
        Log.e("preferredGroupValues", "+++++++++" + preferredGroupValuesList)
        if (preferredGroupValuesList != null) {
            for (values: String in preferredGroupValuesList) {
                val splitRegions = values.split(":")
                if (splitRegions.size > 1) {
                    var mCustomInput = CustomInput(splitRegions.get(0), splitRegions.get(1),
                        preferedGroupAttributes?.code)
                    Log.e("preferredGroupList", "+++++++++" + preferedGroupAttributes)
                    preferencesAttributesList.add(mCustomInput);
                }
            }
        }
        val preferredGroupSpinnerAdapter: SpinnerAdapter? = activity?.let {
            SpinnerAdapter(
                it, preferencesAttributesList
            )
        }

        (requireView().findViewById<View>(R.id.preferredGroupSpinner) as AppCompatSpinner).adapter = preferredGroupSpinnerAdapter

        (requireView().findViewById<View>(R.id.preferredGroupSpinner) as AppCompatSpinner?)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // As for the board, position 0 restores the prompt text that validation checks
                    // for and keeps the earlier preferedGroup.
                    if(position == 0) {
                        (requireView().findViewById<View>(R.id.preferedGroupEdiText) as TextView).text = preferedGroupTitleName.replace("*", "")
                        return
                    }
                    preferedGroup = preferencesAttributesList.get(position)
                    Log.e("preferedGroup", "++++++++++++" + preferedGroup)
                    (requireView().findViewById<View>(R.id.preferedGroupEdiText) as TextView).text =
                        preferedGroup?.name.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        if (preferencesAttributesList.size > 0) {
            var mCustomInput =
                CustomInput(preferedGroupTitleName.replace("*", ""), "", "")
            preferencesAttributesList.add(0, mCustomInput)
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.preferredGroupSpinner)) as AppCompatSpinner).visibility =
                View.VISIBLE

            (Objects.requireNonNull(requireView().findViewById<View>(R.id.preferedGroupTitleTV)) as TextView).visibility =
                View.VISIBLE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.preferedGroupFrameLayout)) as FrameLayout).visibility =
                View.VISIBLE
        } else {
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.preferredGroupSpinner)) as AppCompatSpinner).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.preferedGroupTitleTV)) as TextView).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.preferedGroupFrameLayout)) as FrameLayout).visibility =
                View.GONE
        }
        // The preferences heading is hidden only when the event has neither of the two input
        // attributes.
        if (boardAttributes == null && preferedGroupAttributes == null) {
            (requireView().findViewById<View>(R.id.PreferencesTV) as TextView).visibility =
                View.GONE
        } else {
            (requireView().findViewById<View>(R.id.PreferencesTV) as TextView).visibility =
                View.VISIBLE
        }
        updateLocationUI()
    }

    /**
     * Show country code, address input fields dynamically as per the server response
     */
    private fun updateLocationUI() {
        // Shows the address block only when the event asks for at least one of city, country,
        // district, state or pincode. Each field's visibility then follows whether its code is a
        // key of jsonObject, and its hint, or the country title text, comes from titlesHashMap.
        // Example: input attributes city and pincode show only those two layouts, labelled with
        // their attribute names.
        val locationAttributesList: List<InputAttributesItem?>? =
            eventDetailResponse?.inputAttributes?.filter { item: InputAttributesItem? ->
                item?.code.equals(
                    "city",
                    ignoreCase = false
                )
                        || item?.code.equals("country", ignoreCase = false)
                        || item?.code.equals("district", ignoreCase = false)
                        || item?.code.equals("state", ignoreCase = false)
                        || item?.code.equals("pincode", ignoreCase = false)
            }
        AppLog.e(
            "jsonObject",
            "+++++++" + jsonObject.toString()
        )
        AppLog.e(
            "titleHashMap",
            "+++++++" + titlesHashMap.toString()
        )
        if ((locationAttributesList?.size ?: 0) > 0) {
            requireView().findViewById<TextView>(R.id.locationDetailsTV).visibility = View.VISIBLE
            if (jsonObject.has("city")) {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.cityTextLayout)) as TextInputLayout).visibility =
                    View.VISIBLE
                if (titlesHashMap.containsKey("city")) {
                    (requireView().findViewById<View>(R.id.cityTextLayout) as TextInputLayout).hint =
                        titlesHashMap["city"]
                }
            } else {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.cityTextLayout)) as TextInputLayout).visibility =
                    View.GONE
            }
            if (jsonObject.has("state")) {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.stateTextLayout)) as TextInputLayout).visibility =
                    View.VISIBLE
                if (titlesHashMap.containsKey("state")) {
                    (requireView().findViewById<View>(R.id.stateTextLayout) as TextInputLayout).hint =
                        titlesHashMap["state"]
                }
            } else {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.stateTextLayout)) as TextInputLayout).visibility =
                    View.GONE
            }
            if (jsonObject.has("district")) {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.districtTextLayout)) as TextInputLayout).visibility =
                    View.VISIBLE
                if (titlesHashMap.containsKey("district")) {
                    (requireView().findViewById<View>(R.id.districtTextLayout) as TextInputLayout).hint =
                        titlesHashMap["district"]
                }
            } else {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.districtTextLayout)) as TextInputLayout).visibility =
                    View.GONE
            }
            if (jsonObject.has("pincode")) {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.pinCodeTextLayout)) as TextInputLayout).visibility =
                    View.VISIBLE
                if (titlesHashMap.containsKey("pincode")) {
                    (requireView().findViewById<View>(R.id.pinCodeTextLayout) as TextInputLayout).hint =
                        titlesHashMap["pincode"]
                }
            } else {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.pinCodeTextLayout)) as TextInputLayout).visibility =
                    View.GONE
            }
            if (jsonObject.has("country")) {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.countryTextLayout)) as LinearLayout).visibility =
                    View.VISIBLE
                if (titlesHashMap.containsKey("country")) {
                    (requireView().findViewById<View>(R.id.countryTitleTextView) as TextView).text =
                        titlesHashMap["country"]
                }
            } else {
                (Objects.requireNonNull(requireView().findViewById<View>(R.id.countryTextLayout)) as LinearLayout).visibility =
                    View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.locationDetailsTV).visibility = View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.cityTextLayout)) as TextInputLayout).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.stateTextLayout)) as TextInputLayout).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.districtTextLayout)) as TextInputLayout).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.pinCodeTextLayout)) as TextInputLayout).visibility =
                View.GONE
            (Objects.requireNonNull(requireView().findViewById<View>(R.id.countryTextLayout)) as LinearLayout).visibility =
                View.GONE
        }
    }


    /**
     * Applies the font asset named by a string resource to every address field, installs the
     * pincode, state and country listeners, and fills the country field from the SDK's IP-based
     * info. It is called once from onViewCreated, and the listeners it installs stay for the life
     * of the view.
     */
    fun updateLocationData() {
        val boldfont = Typeface.createFromAsset(
            activity?.assets, resources.getString(R.string.sofiaPro_Medium)
        )
        (requireView().findViewById<View>(R.id.countryEditText) as TextView).typeface =
            boldfont
        (requireView().findViewById<View>(R.id.cityEditText) as TextInputEditText).typeface =
            boldfont
        (requireView().findViewById<View>(R.id.cityTextLayout) as TextInputLayout).typeface =
            boldfont
        (requireView().findViewById<View>(R.id.pinCodeEdiText) as TextInputEditText).typeface =
            boldfont
        (requireView().findViewById<View>(R.id.pinCodeTextLayout) as TextInputLayout).typeface =
            boldfont
        requireView().findViewById<TextInputLayout>(R.id.stateTextLayout).typeface = boldfont
        requireView().findViewById<TextInputEditText>(R.id.stateEditText).typeface = boldfont

        requireView().findViewById<TextInputLayout>(R.id.districtTextLayout).typeface = boldfont
        requireView().findViewById<TextInputEditText>(R.id.districtEditText).typeface = boldfont
        requireView().findViewById<TextView>(R.id.countryEditText).typeface = boldfont

        // Load the country code list
        CaldeVioApplication.countries.clear()
        if (CaldeVioApplication.countries.size == 0) {
            NavigationUtils.countryCodeList(this)
        }
        // Title passed to the country dialog, on both tap and focus.
        val customProperty=HashMap<String,String>().apply {
            put("title","Select your Country")
        }
        // The Done key on the pincode keyboard looks up the address when at least 3 characters are
        // entered, hiding the keyboard first and returning true to consume the action. Shorter
        // input shows a toast and returns false, so the default action still runs. Other actions
        // return false untouched.
        requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).setOnEditorActionListener( fun(pinCodeEdittext: TextView?, id: Int, event: KeyEvent?): Boolean {
            if (id == EditorInfo.IME_ACTION_DONE) {
                if (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText)?.text.toString().length != 0
                    && requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text?.toString()?.length!! >= 3){
                    val input = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    input.hideSoftInputFromWindow(requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).windowToken, 0)
                    activity?.let {
                        mQuizDetailsViewModel?.getAddressByZipCode(
                            it,
                            (requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).text.toString()
                                    + "," +
                                    requireView().findViewById<TextView>(R.id.countryEditText).text.toString())
                        )
                    }

                } else {
                    showToast("Please enter the valid pincode")
                    return false
                }
                return true
            }

            return false
        })

        (requireView().findViewById<View>(R.id.stateEditText) as TextInputEditText).setOnEditorActionListener( fun (textView: TextView?, id: Int, action: KeyEvent?): Boolean {
            // Next on the state field moves focus to district. Returning false leaves the default
            // handling in place as well.
            if (id == EditorInfo.IME_ACTION_NEXT) {
                requireView().findViewById<TextInputEditText>(R.id.districtEditText).requestFocus()
            }

            return false
        })

        (requireView().findViewById<View>(R.id.countryEditText) as TextView).setOnClickListener(object : View.OnClickListener {
            // Both a tap and gaining focus open the countries dialog with this fragment as
            // listener. The chosen index comes back through itemClicked.
            override fun onClick(view: View) {
                NavigationUtils.showDialog(
                    requireActivity(), DialogType.COUNTRIES_DIALOG, customProperty,
                    this@QuizDetailsFragment
                )
            }
        })
        (requireView().findViewById<View>(R.id.countryEditText) as TextView).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, b: Boolean) {
                    if (b) {
                        NavigationUtils.showDialog(
                            requireActivity(), DialogType.COUNTRIES_DIALOG,
                            customProperty,
                            this@QuizDetailsFragment
                        )
                    }
                }
            }
        (requireView().findViewById<View>(R.id.countryEditText) as TextView).text =
            CaldeVioSDK.getNewInstance(activity).preferenceManager.ipInfo.country

        requireView().findViewById<TextInputEditText>(R.id.pinCodeEdiText).addTextChangedListener(UpdateLocationDataTextWatcher())
    }


    private inner class UpdateLocationDataTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }


    /**
     * Returns each row's seqno in list order, keeping duplicates and nulls. An empty list gives an
     * empty result.
     */
    fun getProductSetList(productArrayList: ArrayList<AttributesCustom>): List<Int?> {
        val productSetList = ArrayList<Int?>()
        for (mRankResponse in productArrayList) {
            productSetList.add(mRankResponse.seqno)
        }
        return productSetList
    }




    /**
     * Stops the clock ticks and the countdown timer while the fragment is stopped. The ticks start
     * again only when a later server-time response, or an enrolled details response, posts the
     * runnable.
     */
    override fun onStop() {
        super.onStop()
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mUpdateTimeRunnable)
        }
        if (mcountdownTimer != null) {
            mcountdownTimer?.cancel()
        }
        mcountdownTimer = null
    }

    /**
     * Cancels the countdown timer once more at destruction; the clock runnable was already removed
     * in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mcountdownTimer != null) {
            mcountdownTimer?.cancel()
        }
        mcountdownTimer = null
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Toggles the progress bar through the base class's showLoading and hideLoading overloads, and
     * does nothing if the layout has no progressBar.
     */
    override fun showLoading(show: Boolean) {
        if ( requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show) {
                showLoading( requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading( requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }

    override fun showError(show: Boolean) {
    }


    /**
     * Shows an info dialog titled with its error-message string resource. Its listener ignores
     * both click callbacks, so closing it does nothing further. context is cast to
     * FragmentActivity, so the fragment must be attached to one when this runs.
     */
    override fun showMoodleError() {
        val values=HashMap<String,String>().apply {
            activity?.resources?.getString(R.string.moodleError)?.let { this.put("screentitle", it) }
        }
        NavigationUtils.showDialog(
            context as FragmentActivity,
            DialogType.INFO_MESSAGE_DIALOG,
            values,
            object : DialogListener {
                override fun itemClicked(status: Boolean, position: Int) {
                }

                override fun itemClicked(status: Boolean, position: Int, action: Int) {
                }
            }
        )
    }


    /**
     * Data-binding variable that receives the view model.
     */
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Layout inflated for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_quizdetail_new
    }

    companion object {
        val TAG: String = QuizDetailsFragment::class.java.simpleName
        /**
         * Creates the fragment without arguments. eventId then falls back to 0 and the toolbar
         * title to null, unless arguments are attached before the view is created.
         */
        fun newInstance(): QuizDetailsFragment {
            return QuizDetailsFragment()
        }
    }

    /**
     * position indexes CaldeVioApplication.countries, so it must be within the list filled by
     * countryCodeList.
     */
    override fun itemClicked(status: Boolean, position: Int) {
        (requireView().findViewById<View>(R.id.countryEditText) as TextView).text =
            (CaldeVioApplication.countries[position] as Country).name
    }

    override fun itemClicked(status: Boolean, position: Int, action: Int) {
    }

    override fun onCountryCodeResponseReceived() {
    }
}
