/*
 * Shows the report for a finished test, using LiveData from TestReportViewModel. onViewCreated
 * reads content_id, exam_id, event_name and an optional serializable map from the arguments,
 * starts the content-details and exam-info requests, and registers one observer per LiveData. The
 * user-test response fills the summary and the attempt spinner. Picking an attempt requests that
 * attempt's report and its subject/topic data. That data fills a subject spinner, whose choice
 * drives the filtering in updateMarksData. Several fields carry state between callbacks: the
 * review and reattempt URLs set by the exam-info observer are read by the button clicks, subjectID
 * and subjectName set by the subject spinner are read by updateMarksData, and map feeds the
 * analytics calls in onViewCreated, callCleave and onDestroy.
 */
package com.evvero.master.ui.screens.test.navigation

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.ListRecyclerViewAdapter
import com.evvero.master.data.adapters.SpinnerAdapter
import com.evvero.master.databinding.FragmentTestCompletedBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.test.TestNavigator
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.ListType
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.lms.testReports.Quizresponsedata
import com.caldevio.sdk.model.lms.testReports.ReportAttemptsItem
import com.caldevio.sdk.model.lms.testReports.ReportdataItem
import com.caldevio.sdk.model.lms.testReports.SubjectTopicsResponse
import com.caldevio.sdk.model.lms.testReports.SubjectlistItem
import com.caldevio.sdk.model.lms.testReports.TopRankerData
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse

/**
 * Acts as its own TestNavigator, but only the loading callback does anything; the error,
 * expired-course and moodle callbacks are empty.
 */
class TestReportFragment : BaseFragment<FragmentTestCompletedBinding, TestReportViewModel>(), TestNavigator {
    private var factory: ViewModelProviderFactory? = null
    /**
     * Entry of the subject/topic response whose report is "subject". It is set by the
     * subjectTopicsResponse observer and read by updateMarksData; it is null until that observer
     * runs or when no such entry exists.
     */
    var reportDataItem: ReportdataItem? = null
    /**
     * Same as reportDataItem, but for the entry whose report is "topic1".
     */
    var reportTopicsDataItem: ReportdataItem? = null
    var attemptID = 0
    /**
     * Id of the chosen subject as text; "0" is the synthetic "All" entry, which updateMarksData
     * treats as no filter.
     */
    var subjectID :String="0"
    var subjectName :String=""
    lateinit var testViewReportModel: TestReportViewModel
    /**
     * Filled by the exam-info observer; the reattempt click handler shows a toast while this is
     * still empty.
     */
    private var reattemptUrl = ""
    private var reviewUrl = ""
    var attemptName :String=""
    var examId: String? = ""
    /**
     * Analytics properties copied from the "clever_tap_map" argument; stays empty when that
     * argument is absent, which suppresses the exit event in onDestroy.
     */
    private val map = HashMap<String, Any>()
    private var mEventName: String = ""

    companion object {
        val TAG: String = TestReportFragment::class.java.simpleName
        /**
         * Creates the fragment without arguments, so content_id and exam_id are null and
         * onViewCreated starts no requests unless arguments are set before the view is created.
         */
        fun newInstance(): TestReportFragment = TestReportFragment()
    }

    /**
     * Each read builds a new factory, fetches the view model scoped to this fragment and sets this
     * fragment as its navigator again. ViewModelProviders returns the instance already stored for
     * this fragment, so repeated reads yield the same object.
     */
    val viewModels: TestReportViewModel
        get() {
            factory = ViewModelProviderFactory()
            testViewReportModel =
                ViewModelProviders.of(this, factory).get(TestReportViewModel::class.java)
            testViewReportModel.setNavigator(this)
            return testViewReportModel
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test_completed
    }

    override fun getViewModel(): TestReportViewModel {
        return viewModels
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    /**
     * The ProgressBar lookup is null-checked so that a layout without R.id.progressBar makes this
     * a no-op. requireView still throws if it is called before the view exists or after it is
     * destroyed.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show)
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            else
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
        }
    }

    override fun showError(show: Boolean) {
    }

    override fun showExpiredCoursesUI(show: Boolean) {
    }

    override fun openMoodleUrl() {
    }

    override fun showMoodleError(text: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched without the factory. If getViewModel already created the model for this
        // fragment, the store returns that same instance, so the navigator set there still
        // applies.
        testViewReportModel =
            ViewModelProviders.of(this).get(TestReportViewModel::class.java)

        val contentId: String? = arguments?.getString("content_id")
        examId = arguments?.getString("exam_id")

        // event_name is read only when the key exists; otherwise mEventName keeps its initial
        // value, and onDestroy then skips the exit event.
        if (arguments != null && arguments!!.containsKey("event_name")) {
            mEventName = arguments?.getString("event_name") ?: ""
        }

        // The map is copied into the field so callCleave and onDestroy can send the same
        // properties. The "_View" event fires only here, e.g. event_name "Mock" sends "Mock_View".
        if (arguments != null && arguments!!.containsKey("clever_tap_map") && arguments?.getSerializable("clever_tap_map") != null) {
            val mMap: HashMap<String, Any> =
                arguments?.getSerializable("clever_tap_map") as HashMap<String, Any>

            map.clear()
            map.putAll(mMap)
            CTAnalytics.getInstance().trackEvents("${mEventName}_View", map)
        }

        // No content_id means no content-details request, so the title, duration and
        // question-count views keep their layout text.
        contentId?.let {
            testViewReportModel.getTestContentDetails(it)
        }

        // Fills the header from the test content. A duration of 60 is shown as "60 Mins".
        testViewReportModel.testContentDetails?.observe(viewLifecycleOwner, { testContentDetails ->
            val testDetails = testContentDetails?.response?.testContent
            requireView().findViewById<AppCompatTextView>(R.id.tvTitleTextView).text = testDetails?.name

            requireView().findViewById<AppCompatTextView>(R.id.tvTime).text =
                "${testDetails?.durationInMin.toString()} Mins"

            requireView().findViewById<AppCompatTextView>(R.id.tvTotalSyllabus).text =
                "${testDetails?.totalQuestions.toString()} Questions"

            requireView().findViewById<AppCompatTextView>(R.id.tvTestType).text =
                testDetails?.testType.toString()

            // The start time is formatted only when it is non-null and non-zero; otherwise the
            // view is cleared. The exam-info observer writes the same view, so whichever LiveData
            // emits last decides what is shown.
            if (testContentDetails?.response?.event?.scheduledStartTime != null && testContentDetails.response?.event?.scheduledStartTime != 0L) {
                requireView().findViewById<AppCompatTextView>(R.id.tvStartDateTime)?.text =
                    testContentDetails.response?.event?.scheduledStartTime?.let { DateUtils.getFullDateAndTime(it) }
            } else
                requireView().findViewById<AppCompatTextView>(R.id.tvStartDateTime)?.text =
                    ""
        })

        // reattemptUrl is only filled by the exam-info observer, so a tap before that response
        // arrives shows the toast. The analytics call runs before navigation and reads the
        // button's label to pick its event.
        requireView().findViewById<AppCompatButton>(R.id.btnReattempt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (reattemptUrl.isNotEmpty()) {
                        callCleave(requireView().findViewById(R.id.btnReattempt))
                        NavigationUtils.onBoardWebViewNavigation(requireActivity(),"nav_take_a_test",reattemptUrl,"Title")
                    } else {
                        Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show()
                    }

                }
            })

        // The top and bottom solution buttons behave the same: both need reviewUrl and open it
        // with the "nav_lms_discussion" key.
        requireView().findViewById<AppCompatButton>(R.id.btnViewSolution)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (reviewUrl.isNotEmpty()) {
                        callCleave(requireView().findViewById(R.id.btnViewSolution))
                        NavigationUtils.onBoardWebViewNavigation(requireActivity(),"nav_lms_discussion",reviewUrl,"Title")
                    } else {
                        Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show()
                    }
                }
            })

        requireView().findViewById<AppCompatButton>(R.id.btnViewSolutionbottom)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (reviewUrl.isNotEmpty()) {
                        callCleave(requireView().findViewById(R.id.btnViewSolutionbottom))
                        NavigationUtils.onBoardWebViewNavigation(requireActivity(),"nav_lms_discussion",reviewUrl,"Title")
                    } else {
                        Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show()
                    }
                }
            })

        requireView().findViewById<AppCompatImageView>(R.id.ivTestReportBack)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Closes the whole host activity through baseActivitys rather than popping
                    // this fragment, and does nothing if that reference is null.
                    baseActivitys?.finish()
                }
            })

        // The exam-info request needs both an exam id and an attached activity; without either,
        // the exam-info observer never fires and both URLs stay empty.
        examId?.let {
            activity?.let { it1 -> testViewReportModel.getExamInfo(it1, it) }
        }

        testViewReportModel.examInfoTestReport?.observe(
            viewLifecycleOwner,
            { examInfoResponse: ExamInfo? ->

                requireView().findViewById<AppCompatTextView>(R.id.tvAboutDescrp).text =
                    Html.fromHtml(examInfoResponse?.intro.toString())

                // Each subject name is followed by a dot, e.g. Physics and Maths give
                // "Physics.Maths.". The text is set inside the loop, so an empty subject list
                // leaves tvSubjName unchanged.
                val subjectStr = StringBuilder()
                for (it in examInfoResponse?.subjects ?: emptyList()) {
                    subjectStr.append(it?.name.toString() + ".")
                    requireView().findViewById<AppCompatTextView>(R.id.tvSubjName).text = subjectStr.toString()
                }

                // The nested checks come down to one rule: a non-null, non-zero timeopen is
                // formatted, and anything else clears the view. timeopen is passed to
                // getFullDateAndTime as is, while dateattempted elsewhere is multiplied by 1000
                // first.
                if (examInfoResponse?.timeopen != null && examInfoResponse.timeopen !=0) {
                    if (examInfoResponse?.timeopen != null) {
                        if (examInfoResponse?.timeopen.toString().isNotEmpty()) {
                            if (examInfoResponse?.timeopen != null && examInfoResponse?.timeopen !=0)
                            examInfoResponse?.timeopen?.let {
                                requireView().findViewById<AppCompatTextView>(R.id.tvStartDateTime).text =
                                    DateUtils.getFullDateAndTime(it.toLong())
                            }
                            else
                                requireView().findViewById<AppCompatTextView>(R.id.tvStartDateTime).text   = ""

                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.tvStartDateTime).text   = ""
                        }
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.tvStartDateTime).text   = ""
                    }
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvStartDateTime).text   = ""
                }

                // Three states: true shows the top solution button, false hides it but keeps its
                // space (INVISIBLE), and null removes it from the layout (GONE). The bottom
                // solution button is not changed here.
                if (examInfoResponse?.reviewStatus != null) {

                    if (examInfoResponse.reviewStatus == true) {
                        requireView().findViewById<AppCompatButton>(R.id.btnViewSolution).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btnViewSolution).visibility = View.INVISIBLE
                    }
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.btnViewSolution).visibility = View.GONE
                }

                // Unlike the review button, the reattempt button becomes INVISIBLE for both false
                // and null, so its space stays reserved.
                if (examInfoResponse?.reattemptStatus != null) {
                    if (examInfoResponse.reattemptStatus == true) {
                        requireView().findViewById<AppCompatButton>(R.id.btnReattempt).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btnReattempt).visibility = View.INVISIBLE
                    }
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.btnReattempt).visibility = View.INVISIBLE
                }

                // A URL is replaced only when the response carries a non-empty one; otherwise the
                // previous value, empty at first, is kept.
                if (!examInfoResponse?.reviewUrl?.toString().isNullOrEmpty()) {
                    reviewUrl = examInfoResponse?.reviewUrl.toString()
                }

                if (!examInfoResponse?.reattemptUrl?.toString().isNullOrEmpty()) {
                    reattemptUrl = examInfoResponse?.reattemptUrl.toString()
                }

            })

        // The per-attempt response refreshes only the summary. It does not rebuild the attempt
        // spinner, so picking an attempt cannot reset the list being picked from.
        testViewReportModel.userTestResponseByAttemptID?.observe(
            viewLifecycleOwner,
            { userTestReportResponse: UserTestReportResponse? ->

                updateQuizData(userTestReportResponse?.quizresponsedata)

            })

        // The overall response fills the summary and also builds the attempt spinner from its
        // attempts list. A missing list gives an empty spinner.
        testViewReportModel.userTestResponse?.observe(
            viewLifecycleOwner,
            { userTestReportResponse: UserTestReportResponse? ->

                updateQuizData(userTestReportResponse?.quizresponsedata)

                val attempts: ArrayList<ReportAttemptsItem> = ArrayList()
                userTestReportResponse?.quizresponsedata?.attempts?.let {
                    attempts.addAll(it)
                }

                // With no attached activity the adapter is null and the spinner shows nothing.
                val adapter = activity?.let { SpinnerAdapter(it, attempts) }
                requireView().findViewById<AppCompatSpinner>(R.id.attemptSpinner).adapter = adapter

                // A Spinner also reports its initial selection once an adapter with items is set.
                // That first report selects position 0 and loads that attempt's report without
                // user input.
                requireView().findViewById<AppCompatSpinner>(R.id.attemptSpinner)?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // A missing attempt id becomes 0. dateattempted is treated as seconds
                            // and turned into milliseconds for formatting; text that does not
                            // parse as a number gives a null date, which toString turns into the
                            // text "null".
                            attemptID = attempts[position].attemptid ?: 0
                            attemptName = attempts[position].dateattempted.toString().toLongOrNull()
                                ?.let { DateUtils.getFullDate(it * 1000) }.toString()
                            // Attempts are numbered from the end of the list: with 3 attempts,
                            // position 0 reads "Attempt 3" and position 2 reads "Attempt 1".
                            requireView().findViewById<AppCompatTextView>(R.id.attemptsSelectedV).text =
                                "Attempt ${attempts.size - position}" + " (${attemptName})"
                            // Copied to a local so the smart cast to non-null holds while the two
                            // requests are started.
                            val exId = examId

                            if (exId != null) {
                                // Both requests use the same attempt id. The report feeds
                                // userTestResponseByAttemptID, and the subject/topic call feeds
                                // subjectTopicsResponse, which rebuilds the subject spinner and
                                // mark lists.
                                testViewReportModel.getMoodleUserReport(attemptID, exId)
                                activity?.let { it1 -> testViewReportModel.getMoodleSubjectsTopics(it1, attemptID, exId) }
                            }

                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
            })


        // Opens the subject spinner's popup, then copies the text of the spinner's R.id.text
        // child, which still holds the current choice. The new choice is written by the spinner's
        // own listener.
        requireView().findViewById<AppCompatTextView>(R.id.allsubjectsText)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    requireView().findViewById<AppCompatSpinner>(R.id.tvallsub).performClick()
                    requireView().findViewById<AppCompatTextView>(R.id.allsubjectsText).text =
                        requireView().findViewById<AppCompatSpinner>(R.id.tvallsub)
                            ?.findViewById<TextView>(R.id.text)?.text.toString()
                }
            })

        // Works like the subject label: it opens the attempt spinner, and the attempt listener
        // later rewrites the label with the attempt number and date.
        requireView().findViewById<AppCompatTextView>(R.id.attemptsSelectedV)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    requireView().findViewById<AppCompatSpinner>(R.id.attemptSpinner)
                        .performClick()
                    requireView().findViewById<AppCompatTextView>(R.id.attemptsSelectedV).text =
                        requireView().findViewById<AppCompatSpinner>(R.id.attemptSpinner)
                            ?.findViewById<TextView>(R.id.text)?.text.toString()
                }
            })

        testViewReportModel.subjectTopicsResponse?.observe(
            viewLifecycleOwner,
            { subjectTopicsResponse: SubjectTopicsResponse? ->

                val subjectslist = ArrayList<SubjectlistItem>()
                // The synthetic "All" entry with id 0 sits at position 0, so picking it sets
                // subjectID to "0", the value updateMarksData reads as unfiltered.
                subjectslist.add(SubjectlistItem("All", 0))
                subjectTopicsResponse?.subjectlist?.let {
                    subjectslist.addAll(it)
                }

                val subjectsAdapter = activity?.let { SpinnerAdapter(it, subjectslist) }
                requireView().findViewById<AppCompatSpinner>(R.id.tvallsub).adapter = subjectsAdapter

                requireView().findViewById<AppCompatSpinner>(R.id.tvallsub)
                    ?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Both id and name are kept because updateMarksData matches a list item on
                        // either one.
                        subjectID = subjectslist[position].id.toString()
                        subjectName = subjectslist[position].name.toString()
                        requireView().findViewById<AppCompatTextView>(R.id.allsubjectsText).text =subjectName
                        updateMarksData()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

                // The first entry tagged "subject" and the first tagged "topic1" are taken; later
                // duplicates are ignored, and a missing tag leaves the field null.
                reportDataItem = subjectTopicsResponse?.reportdata?.firstOrNull { it?.report.equals("subject") }
                reportTopicsDataItem = subjectTopicsResponse?.reportdata?.firstOrNull { it?.report.equals("topic1") }


                // Called directly so the mark lists reflect the new report data at once, using
                // whatever subjectID is current, before any spinner callback runs.
                updateMarksData()
            })

        // Elvis binds tighter than the comparison, so a null list counts as size 0 and hides the
        // header and the list.
        testViewReportModel.topRankerData?.observe(viewLifecycleOwner, { data: TopRankerData? ->

            val adapter: ListRecyclerViewAdapter?
            if (data?.toprankers?.size ?: 0 > 0) {

                // The non-empty branch sets the header to VISIBLE but does not change the
                // RecyclerView's visibility.
                adapter = ListRecyclerViewAdapter(activity, ListType.RANKER_BOARD, data?.toprankers)
                requireView().findViewById<AppCompatTextView>(R.id.leaderboxTV).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.leader_board_recyclerView).adapter =
                    adapter
            } else {
                requireView().findViewById<RecyclerView>(R.id.leader_board_recyclerView).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.leaderboxTV).visibility = View.GONE
            }
        })
    }

    /**
     * Rebuilds both mark lists from reportDataItem and reportTopicsDataItem for the current
     * subject choice. It must run after those fields are set, since it only reads them. A null
     * list leaves the matching RecyclerView with no adapter.
     */
    fun updateMarksData() {
        var adapter : ListRecyclerViewAdapter? = null
        if (subjectID.equals("0")) {
            // With "All" chosen, the whole subject list is shown.
            adapter = if (reportDataItem?.list != null) {
                ListRecyclerViewAdapter(
                    activity,
                    ListType.SUBJECTS_WISE_MARKS_LIST,
                    reportDataItem?.list
                )
            } else null
             // The heading is hidden only for a list that is present but empty. A null list keeps
             // the heading visible even though no adapter is set.
             if (reportDataItem?.list != null &&reportDataItem?.list?.size == 0){
                requireView().findViewById<ConstraintLayout>(R.id.subjectWiseHeadingLayout).visibility=View.GONE
            }else{
                 requireView().findViewById<ConstraintLayout>(R.id.subjectWiseHeadingLayout).visibility=View.VISIBLE
             }
        } else {

            // Keeps items whose subjectid equals subjectID or whose name equals subjectName, e.g.
            // subjectID "12" or name "Physics". The heading visibility from the last "All" pass is
            // left as it was.
            if (reportDataItem?.list != null) {
                adapter = ListRecyclerViewAdapter(activity, ListType.SUBJECTS_WISE_MARKS_LIST,
                    reportDataItem?.list?.filter { it?.subjectid.equals(subjectID) || it?.name.equals(subjectName)
                    })
            }
        }


        requireView().findViewById<RecyclerView>(R.id.subjectWiseRecyclerView).adapter = adapter

        // Same rules as the subject list, applied to the topic entries.
        if (subjectID.equals("0")) {
            adapter = if (reportTopicsDataItem?.list != null) {
                ListRecyclerViewAdapter(
                    activity,
                    ListType.TOPIC_WISE_MARKS_LIST,
                    reportTopicsDataItem?.list
                )
            } else null
            if(reportTopicsDataItem?.list != null && reportTopicsDataItem?.list?.size == 0){
                requireView().findViewById<ConstraintLayout>(R.id.topicWiseHeadingLayout).visibility=View.GONE
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.topicWiseHeadingLayout).visibility=View.VISIBLE
            }

        } else {

            // Topic items are matched on subjectid or subjectname, since a topic row names its
            // parent subject in a separate field.
            if (reportTopicsDataItem?.list != null) {
                adapter = ListRecyclerViewAdapter(activity, ListType.TOPIC_WISE_MARKS_LIST,
                reportTopicsDataItem?.list?.filter { it?.subjectid.equals(subjectID) || it?.subjectname.equals(subjectName)
                })
            } else {
                adapter = null
            }
        }
        requireView().findViewById<RecyclerView>(R.id.topicWiseRecyclerView).adapter = adapter
    }

    /**
     * Writes one attempt's summary into the score, time, accuracy and count views. Every field is
     * read null-safely, so a null argument fills the views with null or empty text rather than
     * throwing.
     */
    fun updateQuizData(userTestReportResponse: Quizresponsedata?) {

        // dateattempted is in seconds; for example 1700000000 becomes 1700000000000 ms before
        // formatting. Text that does not parse gives a null date, which the template prints as
        // null.
        val attemptDate =  userTestReportResponse?.dateattempted.toString()
        val lastAttemptDate = attemptDate.toLongOrNull()?.let { DateUtils.getFullDateAndTime(it * 1000) }
        requireView().findViewById<AppCompatTextView>(R.id.tvOverDetail).text = "Summary of marks scored in the test attempted on " + " $lastAttemptDate"

        requireView().findViewById<AppCompatTextView>(R.id.tvScore).text =
            userTestReportResponse?.yourscore

        requireView().findViewById<AppCompatTextView>(R.id.tvTimeTaken).text =
            userTestReportResponse?.timetaken


        requireView().findViewById<AppCompatTextView>(R.id.tvAvgTime).text =
            userTestReportResponse?.averagetimeperquestion

        requireView().findViewById<AppCompatTextView>(R.id.tvAttempt).text =
            userTestReportResponse?.attemptPercent

        requireView().findViewById<AppCompatTextView>(R.id.tvAccuracy).text =
            userTestReportResponse?.accuracy

        requireView().findViewById<AppCompatTextView>(R.id.tvPercentile).text =
            userTestReportResponse?.percentile
        // The total question count stays text. It is reused as the denominator label for all four
        // rows and parsed to an int for the seek bar maximum.
        val totalQue = userTestReportResponse?.totalquizquestions ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.tvtotalque).text =
            "Total Questions : $totalQue"

        requireView().findViewById<TextView>(R.id.attemptedQuestionsTV).text =
            userTestReportResponse?.attemptedquestions.toString()

        requireView().findViewById<TextView>(R.id.attempted_totalTV).text =
            totalQue

        requireView().findViewById<AppCompatTextView>(R.id.correct_totalTV).text =
            totalQue

        requireView().findViewById<CustomTextView>(R.id.incorrect_totalTV).text =
            totalQue

        requireView().findViewById<CustomTextView>(R.id.unanswered_totalTV).text =
            totalQue

        requireView().findViewById<TextView>(R.id.attemptedQuestionsTV).text =
            userTestReportResponse?.attemptedquestions.toString()

        requireView().findViewById<AppCompatTextView>(R.id.correctQuestionsTV).text =
            userTestReportResponse?.totalcorrect.toString()

        requireView().findViewById<CustomTextView>(R.id.inCorrectQuestionsTV).text =
            userTestReportResponse?.totalincorrect.toString()

        requireView().findViewById<CustomTextView>(R.id.unansweredQuestionsTV).text =
            userTestReportResponse?.unanswered.toString()

        // Each bar uses the total as max and the matching count as progress, e.g. total "20" and
        // 14 correct fill 14 of 20. A null value falls back to 0, but toInt throws
        // NumberFormatException if the total is non-numeric text.
        requireView().findViewById<SeekBar>(R.id.attemptedSeekProgress).max =userTestReportResponse?.totalquizquestions?.toInt() ?: 0
        requireView().findViewById<SeekBar>(R.id.attemptedSeekProgress).progress =userTestReportResponse?.attemptedquestions ?: 0
        requireView().findViewById<SeekBar>(R.id.correctSeekProgress).max =userTestReportResponse?.totalquizquestions?.toInt() ?: 0
        requireView().findViewById<SeekBar>(R.id.correctSeekProgress).progress =userTestReportResponse?.totalcorrect ?: 0
        requireView().findViewById<SeekBar>(R.id.incorrectSeekProgress).max =userTestReportResponse?.totalquizquestions?.toInt() ?: 0
        requireView().findViewById<SeekBar>(R.id.incorrectSeekProgress).progress =userTestReportResponse?.totalincorrect ?: 0
        requireView().findViewById<SeekBar>(R.id.unansweredSeekProgress).max =userTestReportResponse?.totalquizquestions?.toInt() ?: 0
        requireView().findViewById<SeekBar>(R.id.unansweredSeekProgress).progress =userTestReportResponse?.unanswered ?: 0
    }

    /**
     * Picks the analytics event from the button's current label. An empty label or any label other
     * than exactly "View Solutions" sends "Test_Start_Click", and "View Solutions" sends
     * "Test_ViewAnalysis_Click". Both events carry map.
     */
    fun callCleave(btnViewSolution: AppCompatButton?) {
        if (btnViewSolution?.text.isNullOrEmpty()) {
            CTAnalytics.getInstance().trackEvents("Test_Start_Click", map)
        } else {
            if (btnViewSolution?.text == "View Solutions") {
                CTAnalytics.getInstance().trackEvents("Test_ViewAnalysis_Click", map)
            } else {
                CTAnalytics.getInstance().trackEvents("Test_Start_Click", map)
            }
        }

    }

    /**
     * The "_Exit" event needs both a non-empty event name and a non-empty map from the arguments,
     * so it pairs with the "_View" event sent in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (("" != mEventName) && (map.isNotEmpty() && map.size > 0)) {
            CTAnalytics.getInstance().trackEvents("${mEventName}_Exit", map)
        }
    }
}
