/*
 * Shows a quiz leaderboard screen that switches between one question's board, a whole-quiz board
 * and event or test result lists, all filled by the view model through LiveData. onViewCreated
 * registers every observer. showLeaderBoard or updateData then asks the view model for the
 * question list and a board. Each overall or per-question board replaces the rows of one reused
 * adapter and requests the signed-in student's own score, which is appended unless the student is
 * already in the top three. A question spinner lets the user switch boards, and flags set by
 * showLeaderBoard make it ignore selection events caused by code.
 */
package com.evvero.master.ui.screens.quiz.leader.board

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.EventLeaderBoardAdapter
import com.evvero.master.data.adapters.QuestionListAdapter
import com.evvero.master.data.adapters.QuizLeaderBoardAdapter
import com.evvero.master.data.bean.AttributesCustom
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.databinding.FragmentQuizLeaderBoardBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.quiz.details.QuizDetailAdapter
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.events.EventsResultsResponse
import com.caldevio.sdk.model.events.StudentResultsItem
import com.caldevio.sdk.model.lms.testReports.Quizresponsedata
import com.caldevio.sdk.model.lms.testResults.UserTestListItem
import com.caldevio.sdk.model.questionslist.ResultItem
import com.caldevio.sdk.model.studentscore.StudentScoreV2
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal

/**
 * Serves as the navigator the view model calls back into and as the spinner's selection listener;
 * getViewModels registers it with setNavigator.
 */
class QuizLeaderBoardFragment : BaseFragment<FragmentQuizLeaderBoardBinding, QuizLeaderBoardViewModel>(), QuizLeaderBoardNavigator,
    AdapterView.OnItemSelectedListener {

    /**
     * Gets its adapter only when the question list arrives; its selection events drive
     * onItemSelected.
     */
    private var mSpinnerOverAllScore: Spinner? = null
    private var mQuestionListAdapter: QuestionListAdapter? = null
    private var rvLeaderBoard: RecyclerView? = null
    /**
     * onItemSelected indexes this list by spinner position, so it must be the same list handed to
     * mQuestionListAdapter.
     */
    private var mQuestionList = ArrayList<ResultItem>()
    private var mQuizLeaderBoardViewModel: QuizLeaderBoardViewModel? = null
    /**
     * Holds the overall and per-question rows. It is created on the first board and afterwards
     * refilled with clearItems plus an add call, so later emissions reuse the same instance.
     */
    private var mAdapter: QuizLeaderBoardAdapter? = null
    /**
     * Set true by updateData and by the fallback in setSelectionOFQuestion; set false by both
     * pushed modes and by user selections.
     */
    private var needToShowOverAll = false
    /**
     * True after a "show-leaderboard" push until a spinner event clears it. While it is true, the
     * question list observer moves the spinner to the pushed question and onItemSelected ignores
     * the resulting event.
     */
    private var needToShowCurrentLeaderBoard = false
    /**
     * Quiz used for the student score and board requests; it becomes 0 when a selected question
     * carries no quiz id.
     */
    private var currentQuizId: Int = 0
    /**
     * Null until a question is chosen. studentScoreV2 is requested only when this is set, and
     * picking the same id again does nothing.
     */
    private var currentQuestionId: Int? = null
    private var mUserId: String = ""
    private var mAttributesCustomList: ArrayList<AttributesCustom> = ArrayList()
    private var mAttributesServerList: ArrayList<AttributesItem> = ArrayList()
    private var mRanksCustomList: ArrayList<String> = ArrayList()
    /**
     * Rows handed in by showLeaderBoard; showLeaderBoardView displays them and
     * setSelectionOFQuestion reads the first row's questionId.
     */
    private var mLeaderBoardList = ArrayList<LeaderBoard>()
    private var factory: ViewModelProviderFactory? = null
    /**
     * Header labels for the overall and per-question modes; they are loaded in onViewCreated and
     * stay empty strings before then.
     */
    private var avgTime = ""
    private var time = ""
    /**
     * Fastest-finger reward name attribute; when it is non-null, fastestFingerCard and the
     * attribute observer may show the fastest-finger card.
     */
    var attributesFFAttributeItem:AttributesItem? =null
    private var howToPlayAdapter: QuizDetailAdapter? = null
    /**
     * Counts spinner events absorbed while a push flag is set: 0 means the next one starts the 2
     * second timer, and 1 means one has already been absorbed.
     */
    private var increment=0
    var quizLeaderBoardBinding :FragmentQuizLeaderBoardBinding?=null
    var quizResponseData :Quizresponsedata?=null
    var eventsResultsResponse:EventsResultsResponse?=null
    /**
     * Adapter for event and test results. Whichever of those two observers fires first builds it,
     * and both then search its rows for the current student.
     */
    private var mcommonAdapter: EventLeaderBoardAdapter?=null
    /**
     * True after a "show-overallscore" push. It stops the question list observer from moving the
     * spinner, and onItemSelected ignores events until it is cleared.
     */
    private var needToShowPubnubOverAll=false
    private var mAttemptsSelectedV: CustomTextView? = null
    /**
     * Mode last chosen by fastestFingerCard; the attribute observer uses it to choose the card's
     * visibility when attributes arrive after the mode was set.
     */
    private var isFastestFingerMode = true
    companion object {
        val TAG: String = QuizLeaderBoardFragment::class.java.simpleName
        fun newInstance(): QuizLeaderBoardFragment {
            return QuizLeaderBoardFragment()
        }
    }

    /**
     * Delegates so the navigator is attached whenever the view model is fetched.
     */
    override fun getViewModel(): QuizLeaderBoardViewModel {
        return getViewModels()
    }

    /**
     * ViewModelProviders returns the same fragment-scoped instance on every call, so the new
     * factory built each time does not create a second view model; only setNavigator is repeated.
     */
    fun getViewModels(): QuizLeaderBoardViewModel {
        factory = ViewModelProviderFactory()
        mQuizLeaderBoardViewModel =
            ViewModelProviders.of(this, factory).get(QuizLeaderBoardViewModel::class.java)
        mQuizLeaderBoardViewModel?.setNavigator(this)
        return mQuizLeaderBoardViewModel as QuizLeaderBoardViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quiz_leader_board_new
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again if the view is recreated. Like the other view helpers here, this needs a
     * live view, since requireView throws without one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        avgTime = resources.getString(R.string.avg_time)
        time = resources.getString(R.string.time)
        // Runs before the observers are registered, yet nothing it publishes is lost, because
        // LiveData hands its latest value to an observer when observation starts.
        mQuizLeaderBoardViewModel?.startSeeding(arguments,activity)
        // showLeaderBoard may already have looked the list up, so the lookup runs only while it is
        // still null.
        if (rvLeaderBoard == null)
            rvLeaderBoard = view.findViewById<View>(R.id.rvLeaderBoard_View) as RecyclerView
        mSpinnerOverAllScore = view.findViewById<View>(R.id.sp_over_all_score) as Spinner

        mAttemptsSelectedV = view.findViewById<View>(com.caldevio.R.id.attemptsSelectedV) as CustomTextView
        // A non-empty reward attribute list builds a new QuizDetailAdapter and shows the title and
        // reward list. A null or empty list hides both.
        mQuizLeaderBoardViewModel?.getAttributeListLiveData()?.observe(viewLifecycleOwner,
            Observer<ArrayList<AttributesCustom>> { list ->
                if (list != null && list.size > 0) {
                    mAttributesCustomList = list
                    howToPlayAdapter = activity?.let {
                        QuizDetailAdapter(
                            it,
                            mAttributesCustomList as ArrayList<Any>
                        )
                    }
                    requireView().findViewById<LinearLayout>(R.id.titledescLayout)?.visibility =View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rewardLeaderList)?.visibility =View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rewardLeaderList)?.adapter = howToPlayAdapter
                }else{
                    requireView().findViewById<LinearLayout>(R.id.titledescLayout)?.visibility =View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rewardLeaderList)?.visibility =View.GONE

                }
            })

        // Looks up the fastest-finger name and value attributes by code. The card is shown only
        // when the name exists and the current mode is fastest-finger. The value text is set only
        // when its attribute exists. A null or empty list leaves the card as it was.
        mQuizLeaderBoardViewModel?.getAttributeServerAttributeListLiveData()?.observe(viewLifecycleOwner,
            Observer<ArrayList<AttributesItem>?> { list ->
                if (list != null && list.size > 0) {
                    mAttributesServerList = list
                    attributesFFAttributeItem= CommonUtils.getAttributeByCode(mAttributesServerList,"fastest-finger-reward-name")
                    val attributesFFValueItem= CommonUtils.getAttributeByCode(mAttributesServerList,"fastest-finger-reward-value")
                    Log.e("FastestFinger name","*****"+attributesFFAttributeItem)
                    Log.e("FastestFinger value ","*****"+attributesFFValueItem)
                    if(attributesFFAttributeItem!=null){
                        requireView().findViewById<CardView>(R.id.fastest_finger_CardView).visibility =if (isFastestFingerMode) View.VISIBLE else View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.ff_nameTV).text=attributesFFAttributeItem?.value
                        if(attributesFFValueItem!=null){
                            requireView().findViewById<AppCompatTextView>(R.id.ff_ValueTV).text=attributesFFValueItem.value
                        }
                    }else{
                        requireView().findViewById<CardView>(R.id.fastest_finger_CardView).visibility =View.GONE
                    }



                }
            })
        // Ranks go into the current howToPlayAdapter. If none has been built yet, they are only
        // kept in mRanksCustomList.
        mQuizLeaderBoardViewModel?.getRanksListLiveData()?.observe(viewLifecycleOwner,
            Observer<ArrayList<String>> { list ->
                if (list != null && list.size > 0) {
                    mRanksCustomList = list
                    howToPlayAdapter?.setRankArrayList(mRanksCustomList)
                }
            })


        // Each non-empty emission builds a new spinner adapter over the new list. When the
        // fragment has no activity, the spinner is hidden instead.
        mQuizLeaderBoardViewModel?.getQuestionListLiveData()?.observe(viewLifecycleOwner,
            Observer<ArrayList<ResultItem>> { questionList ->
                if (questionList != null && questionList.size > 0) {
                    mQuestionList = questionList
                    if (activity != null) {
                        mQuestionListAdapter =
                            QuestionListAdapter(activity as Context, mQuestionList)
                        mQuestionListAdapter?.setDropDownViewResource(R.layout.question_item)
                        mSpinnerOverAllScore?.onItemSelectedListener = this
                        mSpinnerOverAllScore?.adapter = mQuestionListAdapter
                        mSpinnerOverAllScore?.visibility = View.VISIBLE
                    }else{
                        mSpinnerOverAllScore?.visibility = View.GONE
                    }
                    mSpinnerOverAllScore?.requestFocus()

                    // Only in the "show-leaderboard" mode does the spinner jump to the pushed
                    // question; in the overall push mode it stays on whatever selection the new
                    // adapter gives it.
                    if (needToShowCurrentLeaderBoard && !needToShowPubnubOverAll) {
                        setSelectionOFQuestion()
                    }
                } else {
                    mSpinnerOverAllScore?.visibility = View.GONE
                }
            })


        mQuizLeaderBoardViewModel?.getQuizNameLiveData()?.observe(viewLifecycleOwner,
            Observer<String> { quizName ->
                if (quizName != null && quizName.isNotEmpty()) {
                    requireView().findViewById<Toolbar>(R.id.customtoolBar)?.title = quizName
                }
            })

        // Whole-quiz board. A non-null result replaces the rows; a null board or result clears
        // them and shows the error view.
        mQuizLeaderBoardViewModel?.getOverAllScoreBoardLiveData()?.observe(viewLifecycleOwner,
            Observer { overAllScoreBoard ->
                if (overAllScoreBoard?.result != null) {
                    val leaderBoardList = overAllScoreBoard.result
                    if (leaderBoardList != null) {
                        // The student's total arrives through getStudentScoreTotalLiveData, and
                        // that observer checks it against the rows set below.
                        mQuizLeaderBoardViewModel?.studentScoreTotal(currentQuizId)
                        val list = ArrayList<Any?>()
                        list.addAll(leaderBoardList)
                        // The first emission builds the adapter with these rows; later ones clear
                        // and refill the existing adapter.
                        if (mAdapter == null) {
                            mAdapter = mQuizLeaderBoardViewModel?.provideLeadBoardAdapter(
                                activity,
                                AdapterViewType.QUIZ_LEADER_BOARD,
                                list as ArrayList<Any>,
                                false,
                                -1
                            )
                            rvLeaderBoard?.adapter = mAdapter
                        } else {
                            mAdapter?.clearItems()
                            mAdapter?.addItemsOverAll(leaderBoardList.filterNotNull())
                        }
                        rvLeaderBoard?.visibility = View.VISIBLE
                        showError(false)

                    }
                } else {
                    mAdapter?.clearItems()
                    rvLeaderBoard?.visibility = View.GONE
                    showError(true)
                }
            })
        mQuizLeaderBoardViewModel?.getStudentScoreTotalLiveData()?.observe(viewLifecycleOwner,
            Observer<StudentScoreTotal> { studentScore ->

                // Append the student's own score when it is not among the top three rows
                try {
                    var foundRow: Any?=null
                    // The type of the first row decides which model the top rows are cast to. If
                    // the list is empty or of another type, foundRow stays null and the student's
                    // row is appended.
                    when(mAdapter?.list?.firstOrNull()){
                        is com.caldevio.sdk.model.overallscoreboard.ResultItem -> {
                            // Only the first three rows are searched. A student ranked second is
                            // not appended, while one ranked fifth is appended as an extra row
                            // even though the student is already listed.
                            val topThreeRows=mAdapter?.list?.take(3)
                           foundRow = topThreeRows?.find { (it as com.caldevio.sdk.model.overallscoreboard.ResultItem).studentcrmid == studentScore.studentcrmid }
                        }
                        is LeaderBoard -> {
                            val topThreeRows=mAdapter?.list?.take(3)
                           foundRow=topThreeRows?.find { (it as LeaderBoard).studentcrmid == studentScore.studentcrmid }
                        }
                    }
                    Log.e("TAG", "isfound $foundRow")
                    // Exceptions from the casts above are swallowed without logging, so the rows
                    // stay as they were.
                    if (foundRow==null)
                       mAdapter?.addStudentScoreBoard(studentScore)

                }catch (e:Exception){
                }
            })

        // Per-question board. It mirrors the overall observer, but it requests studentScoreV2 for
        // the current quiz and question and refills the adapter with addItemsScoreBoard.
        mQuizLeaderBoardViewModel?.getQuestionScoreBoardLiveData()?.observe(viewLifecycleOwner,
            Observer{ questionScoreBoard ->
                if (questionScoreBoard?.result != null) {
                    questionScoreBoard.result?.let { leaderBoardList ->
                        try {
                            // With no selected question, no student score request is made and only
                            // the board rows are shown.
                            currentQuestionId?.let {
                                mQuizLeaderBoardViewModel?.studentScoreV2(currentQuizId,
                                    it
                                )
                            }
                        }catch (e:Exception){

                        }
                        val list = ArrayList<Any?>()
                        list.addAll(leaderBoardList)
                        if (mAdapter == null) {
                            mAdapter = mQuizLeaderBoardViewModel?.provideLeadBoardAdapter(
                                activity,
                                AdapterViewType.QUIZ_LEADER_BOARD,
                                list as ArrayList<Any>,
                                false,
                                -1
                            )
                            rvLeaderBoard?.adapter = mAdapter
                        } else {
                            mAdapter?.clearItems()
                            mAdapter?.addItemsScoreBoard(leaderBoardList.filterNotNull())
                        }
                        rvLeaderBoard?.visibility = View.VISIBLE
                        showError(false)
                    }
                } else {
                    mAdapter?.clearItems()
                    rvLeaderBoard?.visibility = View.GONE
                    showError(true)
                }
            })

        // Same top-three check as the total score, against question board rows. Exceptions are
        // logged and leave the rows unchanged.
        mQuizLeaderBoardViewModel?.getStudentScoreV2LiveData()?.observe(viewLifecycleOwner,
            Observer<StudentScoreV2> { studentScore ->
                if (studentScore != null) {
                    try {
                        val rows=mAdapter?.list
                        var foundRow: Any?=null
                        when (rows?.firstOrNull()) {
                            is com.caldevio.sdk.model.questionscoreboard.ResultItem -> {
                                val topThreeRows=mAdapter?.list?.take(3)
                               foundRow = topThreeRows?.find {
                                    (it as com.caldevio.sdk.model.questionscoreboard.ResultItem).studentcrmid == studentScore.studentcrmid
                                }
                            }
                            is LeaderBoard -> {
                                val topThreeRows=mAdapter?.list?.take(3)
                               foundRow=topThreeRows?.find { (it as LeaderBoard).studentcrmid == studentScore.studentcrmid }
                            }

                        }
                        Log.e("TAG", " studentScore isfound $foundRow")
                        if (foundRow==null)
                            mAdapter?.addStudentScoreBoard(studentScore)

                    }catch (e:Exception){
                        Log.e("TAG","isfound crash "+e.message)
                    }
                }
            })


        // The toolbar's back arrow forwards to the activity's back handling.
        requireView().findViewById<Toolbar>(R.id.customtoolBar)?.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

        // Test results arrive as UserTestListItem rows. The event adapter is built and attached to
        // rvLeaderBoard only when none exists yet.
        mQuizLeaderBoardViewModel?.moodleTestResultsResponse?.observe(viewLifecycleOwner, Observer {
            val list = ArrayList<Any?>()
            list.addAll(it!!.list as ArrayList<UserTestListItem>)
            if (mcommonAdapter == null) {
                mcommonAdapter = mQuizLeaderBoardViewModel?.provideEventLeadBoardAdapter(
                    activity,
                    AdapterViewType.QUIZ_LEADER_BOARD,
                    list as ArrayList<Any>,
                    false,
                    -1
                )
                rvLeaderBoard?.adapter = mcommonAdapter
            }
        })

        // Event results. The response is stored, the event adapter is built once, and the current
        // student's result is appended unless its studentId matches one of the top three rows.
        mQuizLeaderBoardViewModel?.eventsResultsResponse?.observe(viewLifecycleOwner, Observer {
            eventsResultsResponse=it

            val list = ArrayList<Any?>()
            list.addAll(eventsResultsResponse?.studentResults as ArrayList<StudentResultsItem>)
            if (mcommonAdapter == null) {
                mcommonAdapter = mQuizLeaderBoardViewModel?.provideEventLeadBoardAdapter(
                    activity,
                    AdapterViewType.QUIZ_LEADER_BOARD,
                    list as ArrayList<Any>,
                    false,
                    -1
                )
                rvLeaderBoard?.adapter = mcommonAdapter
            }
            // Skipped entirely when the response carries no current student result.
            eventsResultsResponse?.currentStudentResult?.let {
                val studentId=eventsResultsResponse?.currentStudentResult?.studentId

                try {
                    val rows = mcommonAdapter?.list
                    var foundRow: Any?=null
                    // If the first row is not a StudentResultsItem, foundRow stays null and the
                    // current student's result is appended.
                    when (rows?.firstOrNull()) {
                        is StudentResultsItem -> {
                            val topThreeRows = mcommonAdapter?.list?.take(3)
                            foundRow = topThreeRows?.find {
                                (it as StudentResultsItem).studentId==(studentId)
                            }
                        }
                    }
                    Log.e("TAG", " studentScore isfound $foundRow")
                    if (foundRow==null)
                        mcommonAdapter?.addCurrentStudentDataResult(eventsResultsResponse?.currentStudentResult)

                }catch (e:Exception){
                    Log.e("TAG","isfound crash "+e.message)
                }
            }
        })

        // Test report for the current student. It is matched against the rows by rank rather than
        // by id.
        mQuizLeaderBoardViewModel?.quizresponsedata?.observe(viewLifecycleOwner, Observer {
            quizResponseData=it

            if(quizResponseData!=null){
                try {
                        val rows = mcommonAdapter?.list
                        var foundRow: Any?=null
                    AppLog.e("observer","++++++"+rows?.firstOrNull())
                    // Example: userrank "2" with top rows ranked 1, 2 and 3 finds the second row
                    // and appends nothing; userrank "7" finds no row, so the report is appended.
                    val currentStudentUSERRANK=quizResponseData?.userrank ?: ""
                    when (rows?.firstOrNull()) {
                        is UserTestListItem -> {
                            val topThreeRows = mcommonAdapter?.list?.take(3)
                            foundRow = topThreeRows?.find {
                                (it as UserTestListItem).rank==currentStudentUSERRANK.toInt()
                            }
                        }
                    }
                    Log.e("TAG", " studentScore isfound $foundRow")
                    if (foundRow==null)
                        mcommonAdapter?.addCurrentStudentData(quizResponseData)

                }catch (e:Exception){
                    // Any exception from the cast or the number parsing above is logged and leaves
                    // the rows unchanged.
                    Log.e("TAG","isfound crash "+e.message)
                }

            }
        })

    }

    /**
     * Adds or removes the toolbar's back arrow; showSpinner always calls it with true.
     */
    fun showBackIcon(needToShow: Boolean) {
        if (needToShow)
            requireView().findViewById<Toolbar>(R.id.customtoolBar).setNavigationIcon(R.drawable.ic_back_arrow)
        else
           requireView().findViewById<Toolbar>(R.id.customtoolBar).navigationIcon=null
    }


    /**
     * type selects the mode. "show-leaderboard" shows pushed rows for one question.
     * "show-overallscore" shows pushed overall rows. Any other value reloads the whole-quiz board
     * from the view model.
     */
    fun showLeaderBoard(quizId: Int, leaderBoardList: ArrayList<LeaderBoard>, questionId: Int, needToInvalidate: Boolean,needToQuestion:Boolean, type: String) {
        // Both pushed modes show the given rows immediately and reload the question list with
        // false. The other modes take their rows from later view model emissions.
        when (type) {
            "show-leaderboard" -> {
                // The question list reload lets its observer move the spinner to this question.
                // The studentScoreV2 request lets the student's row be appended to the pushed
                // rows.
                mLeaderBoardList=leaderBoardList
                currentQuizId = quizId
                needToShowOverAll = false
                currentQuestionId = questionId
                needToShowCurrentLeaderBoard = true
                showLeaderBoardView()

                Log.e("TAG","showLeaderBoard $currentQuizId $currentQuestionId")
                    mQuizLeaderBoardViewModel?.questionList(
                        quizId,
                        false
                    )
                try {
                    currentQuestionId?.let {
                        mQuizLeaderBoardViewModel?.studentScoreV2(currentQuizId,
                            it
                        )
                    }
                }catch (e:Exception){

                }
                setAvgTimeHeader(time, false)

            }
            "show-overallscore" -> {
                // Requesting studentScoreTotal lets the student's total row be appended to the
                // pushed overall rows. needToShowPubnubOverAll keeps the reloaded spinner where
                // the new adapter puts it.
                mLeaderBoardList=leaderBoardList
                currentQuizId = quizId
                needToShowOverAll = false
                needToShowPubnubOverAll=true
                needToShowCurrentLeaderBoard = false
                showLeaderBoardView()
                mQuizLeaderBoardViewModel?.questionList(
                    quizId,
                    false
                )
                mQuizLeaderBoardViewModel?.studentScoreTotal(
                    currentQuizId
                )
                setAvgTimeHeader(avgTime, true)
            }
            else -> {
                // updateData also assigns currentQuizId, so this assignment is repeated.
                currentQuizId = quizId
                updateData(quizId)
            }
        }

        // Covers calls made before onViewCreated has looked the list up.
        if (rvLeaderBoard == null)
            rvLeaderBoard = view?.findViewById<View>(R.id.rvLeaderBoard_View) as RecyclerView

        try{

            // Reads the signed-in user id from the SDK preferences. Any failure keeps the previous
            // mUserId, which starts out empty.
            val caldeVioSDK = CaldeVioSDK.getInstance()
            val preferenceManager = caldeVioSDK.preferenceManager
            if (preferenceManager != null) {
                mUserId = preferenceManager.userId
            }
        }catch (e:Exception){

        }
    }

    /**
     * Displays mLeaderBoardList. The first call builds the adapter with a final argument of 0,
     * where the observers pass -1; later calls clear and refill it.
     */
    override fun showLeaderBoardView() {
        if (mAdapter == null) {
            mAdapter = mQuizLeaderBoardViewModel?.provideLeadBoardAdapter(
                activity,
                AdapterViewType.QUIZ_LEADER_BOARD,
                mLeaderBoardList as ArrayList<Any>,
                false,
                0
            )
            rvLeaderBoard?.adapter = mAdapter
        } else {
            mAdapter?.clearItems()
            mAdapter?.addItems(mLeaderBoardList)
        }
        rvLeaderBoard?.visibility = View.VISIBLE
        showError(false)


    }

    /**
     * Whole-quiz mode. Clearing both push flags means the next spinner event is handled as a real
     * selection. The question list is requested with true, where the pushed modes pass false.
     */
    fun updateData(quizId: Int) {
        currentQuizId = quizId
        needToShowOverAll = true
        needToShowCurrentLeaderBoard = false
        needToShowPubnubOverAll = false
        mQuizLeaderBoardViewModel?.questionList(quizId,true)

        mQuizLeaderBoardViewModel?.overAllScoreBoard(quizId)

        setAvgTimeHeader(avgTime, true)
    }

    /**
     * The safe-call lets layouts without the error view pass silently.
     */
    override fun showError(isError: Boolean) {
        if (isError) {
           requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout)?.visibility=View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.errorRelativeLayout)?.visibility=View.GONE
        }
    }

    /**
     * Hiding sets the reward value to INVISIBLE, so it keeps its space, and sets the other
     * controls to GONE; it also resets the cash prize label to "Prize".
     */
    override fun showSpinner(isShown: Boolean) {
        showBackIcon(true)
        if (isShown) {
            requireView().findViewById<TextView>(R.id.leaderBoardrewardValueTV)?.visibility=View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.titleUserText4)?.visibility=View.VISIBLE
            mSpinnerOverAllScore?.visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.attemptsSelectedV)?.visibility=View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.leaderBoardrewardValueTV)?.visibility=View.INVISIBLE
            requireView().findViewById<TextView>(R.id.leaderBoardcashPrizeTV)?.text="Prize"
            requireView().findViewById<AppCompatTextView>(R.id.titleUserText4)?.visibility=View.GONE
            mSpinnerOverAllScore?.visibility = View.GONE
            requireView().findViewById<CustomTextView>(R.id.attemptsSelectedV)?.visibility=View.GONE
        }
    }


    /**
     * Swaps the list header for the no-results layout, then hides the spinner and its related
     * labels.
     */
    override fun showNoLeaderBoardResultsView() {
        requireView().findViewById<ConstraintLayout>(R.id.listViewHeaderLayout).visibility=View.GONE
        requireView().findViewById<View>(R.id.noResultsLayout).visibility=View.VISIBLE

        showSpinner(false)
    }


    /**
     * Does nothing when the layout has no progressBar; otherwise it passes the bar to the
     * showLoading or hideLoading overload that takes a ProgressBar.
     */
    override fun showLoading(isShown: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (isShown) {
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first selection following a pushed leaderboard is ignored; the flags clear after a short delay
        if (needToShowCurrentLeaderBoard||needToShowPubnubOverAll) {
            // Example: setSelectionOFQuestion moves the spinner and an event arrives. increment
            // becomes 1, and a 2 second timer will clear both flags. If a second event comes
            // first, it clears them at once. Both events return without loading anything.
            if(increment==0){
                increment++
                Handler().postDelayed({
                    needToShowCurrentLeaderBoard = false
                    needToShowPubnubOverAll=false
                    increment=0
                }, 2000)

            }else{
                needToShowCurrentLeaderBoard = false
                needToShowPubnubOverAll=false
                increment=0
            }
            return
        }

        // Past this point the event is a real user choice.
        increment=0
        // Position indexes mQuestionList directly, relying on the spinner adapter showing this
        // same list.
        val questionId = mQuestionList[position].questionid

        // Re-selecting the current question does nothing, so the board on screen is not reloaded.
        if (currentQuestionId != null && currentQuestionId == questionId) {
            return
        }

        needToShowOverAll = false
        needToShowCurrentLeaderBoard = false
        needToShowPubnubOverAll = false
        currentQuestionId = questionId

        val quizId = mQuestionList[position].quizid
        val questionNo = mQuestionList[position].ques_numb
        // A missing quiz id is stored as 0.
        currentQuizId = quizId ?: 0

        // An entry whose ques_numb is "Overall" loads the whole-quiz board, and any other entry
        // loads that question's board. An entry lacking the needed ids loads nothing, but it still
        // becomes currentQuestionId.
        if (questionNo != "Overall") {
            if (quizId != null && questionId != null) {
                mQuizLeaderBoardViewModel?.questionScoreBoard(quizId, questionId)
                setAvgTimeHeader(time, false)
            }

        } else {
            quizId?.let {
                mQuizLeaderBoardViewModel?.overAllScoreBoard(it)
                setAvgTimeHeader(avgTime, true)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Moves the spinner to the pushed question, or falls back to the whole-quiz board when that
     * question is not listed. Exceptions are ignored.
     */
    private fun setSelectionOFQuestion() {
        try {

            // An empty pushed list gives -1, so the fallback runs unless a question has id -1.
            val questionId = mLeaderBoardList.firstOrNull()?.questionId ?: -1
            val position =
                mQuestionList.indexOfFirst { it.questionid == questionId }

            if (position != -1) {

                // setSelection fires onItemSelected, which the push flags absorb, so the pushed
                // rows stay on screen instead of being reloaded.
                mSpinnerOverAllScore?.setSelection(position)
                setAvgTimeHeader(time, false)
                return
            } else {
                // The pushed question is not in the list, so the screen switches to the whole-quiz
                // mode and loads its board.
                needToShowCurrentLeaderBoard = false
                needToShowPubnubOverAll = false
                needToShowOverAll = true
                mQuizLeaderBoardViewModel?.overAllScoreBoard(currentQuizId)
                setAvgTimeHeader(avgTime, true)
            }
        } catch (e: Exception) {
        }
    }
    /**
     * The header text is always written. needToShow true, used in the overall mode, hides the
     * fastest-finger card in favour of the reward list; false shows the card.
     */
    private fun setAvgTimeHeader(value: String, needToShow: Boolean) {
        if (needToShow) {
            requireView().findViewById<AppCompatTextView>(R.id.titleUserText4)?.text=value
            fastestFingerCard(false)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.titleUserText4)?.text=value
            fastestFingerCard(true)
        }
    }

    /**
     * Detaching the spinner dismisses any open dropdown. The spinner is then re-added to the same
     * parent with its saved layout params. Any failure, such as a missing parent, is ignored.
     */
    fun hideSpinnerPop() {
        try {
            val parent = mSpinnerOverAllScore?.parent as ViewGroup
            val layoutParams = mSpinnerOverAllScore?.layoutParams
            parent.removeView(mSpinnerOverAllScore)
            parent.addView(mSpinnerOverAllScore)
            mSpinnerOverAllScore?.layoutParams = layoutParams
        } catch (e: Exception) {
        }
    }


   /**
    * Records the mode for the attribute observer and shows at most one of the fastest-finger card
    * and the reward list. The card also needs the name attribute, and the reward list needs a
    * non-empty attribute list.
    */
   private fun fastestFingerCard(needToShow: Boolean) {
        isFastestFingerMode = needToShow
        if (needToShow) {
            requireView().findViewById<RecyclerView>(R.id.rewardLeaderList)?.visibility =View.GONE
            if(attributesFFAttributeItem!=null){
                requireView().findViewById<CardView>(R.id.fastest_finger_CardView)?.visibility =View.VISIBLE
            }else{
                requireView().findViewById<CardView>(R.id.fastest_finger_CardView)?.visibility =View.GONE
            }
        }else{
            requireView().findViewById<CardView>(R.id.fastest_finger_CardView)?.visibility =View.GONE
            if(mAttributesCustomList.size>0){
                requireView().findViewById<RecyclerView>(R.id.rewardLeaderList)?.visibility =View.VISIBLE
            }else{
                requireView().findViewById<RecyclerView>(R.id.rewardLeaderList)?.visibility =View.GONE
            }
        }

    }

}
