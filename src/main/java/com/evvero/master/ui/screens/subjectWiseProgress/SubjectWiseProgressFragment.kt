/*
 * Shows the user's progress in one subject of the current course: a row of subject tabs, a period
 * spinner, a pie chart of time spent per content type, per-type completion bars, and circular
 * completion indicators. onCreateView inflates the data-bound layout and creates the view model.
 * onActivityCreated then reads the course id and start time from preferences, computes the date
 * strings, builds the spinner options and observes four view-model LiveData streams. Subject
 * loading, subject taps and spinner choices all call viewModel.contentAnalysis, and the observers
 * render whatever each stream delivers. The shared fields subjectId, mCourseId and the date
 * strings link those callbacks, and four small helpers switch progressBar, mainView and llNoData
 * between the loading, data and error states.
 */
package com.evvero.master.ui.screens.subjectWiseProgress

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.chip.Chip
import com.evvero.master.R
import com.evvero.master.data.adapters.CustomAdapter
import com.evvero.master.data.bean.ResourceAnalysisModel
import com.evvero.master.data.bean.SpinnerRowItem
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.SubjectWiseProgressFragmentBinding
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.Resource
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysis
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletion
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.Subject
import com.caldevio.sdk.model.subjectProgress.UserChapterCompletionResponse
import java.util.concurrent.TimeUnit

/**
 * Has no constructor arguments, so newInstance only calls the default constructor and sets no
 * arguments bundle.
 */
class SubjectWiseProgressFragment : Fragment() {

    companion object {
        val TAG: String = SubjectWiseProgressFragment::class.java.simpleName
        fun newInstance() = SubjectWiseProgressFragment()
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and every later method depends on it.
     */
    lateinit var binding: SubjectWiseProgressFragmentBinding
    private lateinit var viewModel: SubjectWiseProgressViewModel
    /**
     * Log tag used by this fragment's own Log calls, separate from the companion TAG.
     */
    private val subjectWiseTag: String = "SubjectWiseFragment"

    /**
     * Read from the "course_id" preference in onActivityCreated and passed as the first argument
     * of every view-model request.
     */
    private var mCourseId: String = ""
    private var subjectIds: String = ""

    /**
     * Spinner options filled in onActivityCreated; each item pairs a label with a start date
     * stored as an Int, and the spinner listener reads both.
     */
    var list: ArrayList<SpinnerRowItem> = arrayListOf()
    /**
     * Counts onItemSelected calls so the listener can ignore the first one, which the Spinner
     * fires on its own for its initial selection.
     */
    var spinnerCheck: Int = 0

    /**
     * Date strings from DateUtils; all but mWeekEndDate and mToDate go through toInt() when the
     * spinner items are built, so those must be purely numeric.
     */
    var mToDate: String = ""
    var mMonthStartDate: String = ""
    var mWeekStartDate: String = ""
    var mWeekEndDate: String = ""
    var mYesterdayDate: String = ""
    var startDate: String = ""
    /**
     * Id of the subject whose tab is raised; set to the first subject when subjects load and to
     * the tapped subject on each tap, then read by the spinner listener.
     */
    var subjectId: String = ""

    /**
     * Palette for the completion rows in showContentProgress, picked by row index modulo its size;
     * stays null until onActivityCreated fills it.
     */
    var colors: IntArray? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<SubjectWiseProgressFragmentBinding>(
            inflater,
            R.layout.subject_wise_progress_fragment,
            container,
            false
        )
        val view = binding.root
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel =
            ViewModelProvider(this).get(SubjectWiseProgressViewModel::class.java)
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel
        binding.toolBar.setNavigationIcon(R.drawable.icon_back)
        binding.toolBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        return view
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Runs after onCreateView, so binding, viewModel and requireView() are all usable here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The !! throws if there is no activity or the preference yields null.
        mCourseId = activity?.let { PreferencesUtils.getInstance(it).getStringPreference("course_id") }!!

        // The observers are attached further down. LiveData hands its latest value to an observer
        // once it becomes active, so a result posted before then is still rendered.
        activity?.let { viewModel.getSubjects(mCourseId, it) }

        // The course start time is stored as a Long, turned into text here and parsed back with
        // toLong on the next statement.
        startDate = activity?.let {
            PreferencesUtils.getInstance(
                it
            ).getLongPreference("course_starttime")
        }.toString()


        // Must produce a numeric string because the "Overall" spinner item stores it with toInt().
        startDate = DateUtils.getDateInYYYYMMDDFormat(startDate.toLong())!!
        mToDate = DateUtils.getToDateInYYYYMMDDFormat()!!
        mMonthStartDate = DateUtils.getFirstDateOnCurrentMonth()
        mWeekStartDate = DateUtils.getLastWeekStartDate()
        mWeekEndDate = DateUtils.getLastWeekEndDate()
        mYesterdayDate = DateUtils.getYesterdayDate()

        // The order sets the row colors: row 0 is yellow, row 1 blue, row 4 green, and row 5 wraps
        // back to yellow.
        colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.yellow),
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.light_purple),
            ContextCompat.getColor(requireContext(), R.color.red),
            ContextCompat.getColor(requireContext(), R.color.green)
        )

        // Each id is the period's start date, later passed as the from-date. "Overall" stores the
        // course start, but the listener does not use that id.
        list.clear()
        spinnerCheck = 0
        list.add(SpinnerRowItem("Overall", startDate.toInt()))
        list.add(SpinnerRowItem("This Month", mMonthStartDate.toInt()))
        list.add(SpinnerRowItem("Last Week", mWeekStartDate.toInt()))
        list.add(SpinnerRowItem("Yesterday", mYesterdayDate.toInt()))


        // Index 0 is "Overall", so the screen starts unfiltered.
        binding.spinner.setSelection(0L.toInt())

        // The arrow icon opens the same dropdown as tapping the spinner.
        binding.ivSpinner.setOnClickListener{
            binding.spinner.performClick()
        }

        // Pass the period options to the custom Spinner
        val fromCurrentPlaceAdapter = CustomAdapter(requireContext())
        fromCurrentPlaceAdapter.setItems(list)
        fromCurrentPlaceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = fromCurrentPlaceAdapter

        binding.spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Any selection after the initial automatic one passes this check, including the
                // one made programmatically by a subject tap.
                spinnerCheck += 1

                if (spinnerCheck > 1) {

                    // Get dates for spinner option selected
                    var toDate: String = mToDate

                    // "Overall" uses the request overload that takes the fragment and no dates,
                    // then returns early, so the dated request below is skipped.
                    if (list[position].value == "Overall") {
                        viewModel.contentAnalysis(
                            mCourseId,
                            subjectId,
                            this@SubjectWiseProgressFragment
                        )
                        binding.llNoData.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        return
                    } else if (list[position].value == "This Month") {
                        // Each period keeps its start from list[position].id and picks its end
                        // here: "This Month" ends today, "Last Week" ends at mWeekEndDate, and
                        // "Yesterday" starts and ends on the same day.
                        toDate = mToDate
                    } else if (list[position].value == "Last Week") {
                        toDate = mWeekEndDate
                    } else if (list[position].value == "Yesterday") {
                        toDate = mYesterdayDate
                    }

                    // The Int start date goes back to a String, so the request gets two date
                    // strings of the same form.
                    viewModel.contentAnalysis(
                        mCourseId,
                        subjectId,
                        list[position].id.toString(),
                        toDate
                    )
                    // Hides the no-data panel and shows the spinner until a response observer
                    // swaps them.
                    binding.llNoData.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Rebuilds the subject tabs and starts the first content request whenever the subject list
        // changes.
        viewModel.recentSubjectsResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {

                    binding.frame?.visibility = View.VISIBLE
                    // The map { it } copies the subjects into a new list; a null response leaves
                    // subjects null, and the !! below then throws.
                    val response = it.data as RecentSubjectsResponse?
                    val subjects: List<Subject>? = response?.subjects?.map { it }

                    // Clears old tabs first so a repeated success does not duplicate them.
                    requireView().findViewById<LinearLayout>(R.id.llSubjects).removeAllViews()

                    // With no subjects the error state is shown and no content request is made.
                    if (subjects!!.isEmpty()) {
                        showErrorState()
                        return@observe
                    }
                    // The first subject is auto-selected, matching the raised first tab below.
                    subjectId = subjects[0].id.toString()

                    viewModel.contentAnalysis(
                        mCourseId,
                        subjectId,
                        this@SubjectWiseProgressFragment )

                    if(requireView().findViewById<LinearLayout>(R.id.llSubjects).childCount > 0) requireView().findViewById<LinearLayout>(R.id.llSubjects).removeAllViews()

                    // Inflates one tab per subject without attaching it, so it can be configured
                    // and added at the end of the loop.
                    for (i in subjects.indices) {
                        val view: View = LayoutInflater.from(context).inflate(
                            R.layout.custom_textview,
                            requireView().findViewById(R.id.llSubjects),
                            false
                        )
                        var tv = view.findViewById<TextView>(R.id.tvSubject)

                        tv.text = subjects[i].name!!

                        // The tag keeps the subject id for the click handler, and the view id lets
                        // the handler tell this tab apart from its siblings; both !! throw on a
                        // null id.
                        tv.tag = subjects[i].id!!

                        tv.id = subjects[i].id!!



                        // Elevation marks the selected tab: the first starts raised at 10 and the
                        // rest flat.
                        if(i == 0) ViewCompat.setElevation(tv, 10F)
                        else ViewCompat.setElevation(tv, 0F)


                        // A tap raises this tab, makes its subject current, reloads the unfiltered
                        // analysis and then flattens every other tab.
                        tv.setOnClickListener{
                            ViewCompat.setElevation(it, 10F)
                            subjectId = tv.tag.toString()
                            viewModel.contentAnalysis(
                                mCourseId,
                                subjectId,
                                this )
                            val spinner = binding.spinner
                            // Resets the period to "Overall" to match the unfiltered request just
                            // made; if the spinner was on another item, this also fires the
                            // listener.
                            spinner.setSelection(0)
                            Log.e(subjectWiseTag, requireView().findViewById<LinearLayout>(R.id.llSubjects).childCount.toString())
                            // Compares view ids, which were set to subject ids above, so only the
                            // tapped tab keeps its raised elevation.
                            for (i in 0..requireView().findViewById<LinearLayout>(R.id.llSubjects).childCount) {
                                val view = requireView().findViewById<LinearLayout>(R.id.llSubjects).getChildAt(i)
                                if (view is TextView) {
                                    if(view.id != tv.id){
                                        ViewCompat.setElevation(view, 0F)
                                    }
                                }
                            }
                        }
                        requireView().findViewById<LinearLayout>(R.id.llSubjects).addView(tv)
                    }
                    // Reveals the main content once the tabs are in place.
                    showData()
                }
                is Resource.Loading -> {
                    showLoadingState()

                }
                is Resource.Error -> {
                    // On error the tabs and their frame are removed from view and the no-data
                    // panel is shown.
                    requireView().findViewById<LinearLayout>(R.id.llSubjects).removeAllViews()
                    binding.frame?.visibility = View.GONE
                    showErrorState()

                }
            }
        }

        // Renders total learning time, the pie chart and its legend rows from the content analysis
        // result.
        viewModel.contentAnalysisResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                hideProgressBar()
                    val pieChart = requireView().findViewById<PieChart>(R.id.contentPieChart)

                    // A null response passes a null list to drawPieChart, which then shows zero
                    // time and an empty chart.
                    val response = it.data as ContentAnalysisResponse?

                    drawPieChart(pieChart, response?.contentAnalyses)
                    binding.rlContentAnalysis.visibility = View.VISIBLE
                    binding.tvContentsAnalysis.visibility = View.VISIBLE

                }
                is Resource.Loading -> {
                    showLoadingState()

                }
                else -> {

                    binding.rlContentAnalysis.visibility = View.GONE
                    binding.tvContentsAnalysis.visibility = View.GONE
                    // Runs for errors and any other state: it hides the analysis block and resets
                    // the learning time text.
                    binding.tvLearningTime.text = "0 mins"
                    showErrorState()
                }
            }
        }


        // Shows chapter completion as completed/total on its own progress bar.
        viewModel.userChapterCompletionResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    hideProgressBar()
                    // The section is shown when data is null or its total is non-zero; a total of
                    // 0 hides it. With null data, showResourceCompletionData only tints the bar
                    // and sets no numbers.
                    if(it.data == null ||  it.data.total != 0) {
                        showResourceCompletionData(it.data)
                        binding.llMocks.visibility = View.VISIBLE
                        binding.rlChapterCompletionProgress.visibility = View.VISIBLE
                        Log.i(
                            subjectWiseTag,
                            "user chapter completion  Response" + it.data
                        )
                    } else{
                        binding.llMocks.visibility = View.GONE
                        binding.rlChapterCompletionProgress.visibility = View.GONE
                    }

                }
                is Resource.Loading -> {
                    showLoadingState()
                }
                else -> {
                    // On error the resource completion bar and its text are reset to zero along
                    // with the chapter block.
                    binding.rlChapterCompletionProgress.visibility = View.GONE
                    binding.llResourceCompletionTests.visibility = View.GONE
                    binding.pbResourceCompletion.progress = 0
                    binding.tvResourceCompletion.text = "0%"

                    showErrorState()

                }
            }
        }

        // Fills the per-content-type completion rows and the overall circular indicator.
        viewModel.contentCompletionResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                   hideProgressBar()
                    binding.tvResourceAnalysisDataNotAvl.visibility = View.GONE
                    binding.tvResourceAnalysis.visibility = View.VISIBLE

                    // showContentProgress needs non-null data and contents; a null value throws
                    // there.
                    showContentProgress(it.data)
                }
                is Resource.Loading -> {
                    showLoadingState()
                }
                else -> {
                    binding.tvResourceAnalysis.visibility = View.GONE
                    binding.llResourceCompletionTests.visibility = View.GONE
                    binding.rlResourceCompletionProgress.visibility = View.GONE
                    binding.pbResourceCompletion.progress = 0
                    binding.tvResourceCompletion.text = "0%"

                    // The analysis title is hidden and its not-available text is shown in this
                    // branch.
                    binding.tvResourceAnalysisDataNotAvl.visibility = View.VISIBLE


                }
            }
        }
    }

    /**
     * Builds a checkable, clickable Chip per subject, taking text and view id from the subject,
     * with the chip icon and checked icon both off.
     */
    private fun renderChips(subjects: List<Subject>) {
        for (i in subjects.indices) {
            val chip = Chip(requireContext())
            chip.text = subjects[i].name
            chip.setChipIconVisible(false)
            chip.isClickable = true
            chip.isCheckable = true
            chip.id = subjects[i].id!!
            chip.setCheckedIconEnabled(false)
        }
    }

    /**
     * Dispatches on the runtime type of data. The resource bar's progress drawable must be a
     * RotateDrawable or the cast throws, and its inner drawable is tinted blue before any branch
     * runs.
     */
    private fun <T> showResourceCompletionData(data: T) {

        var rotateDrawable: RotateDrawable = binding.pbResourceCompletion.progressDrawable as RotateDrawable
        val progressDrawable = rotateDrawable.drawable!!
        progressDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.blue), PorterDuff.Mode.SRC_IN)

        if (data is ContentCompletion) {

            var progress : Int = data.completed
            val total = data.total
            binding.pbResourceCompletion.max = total
            binding.pbResourceCompletion.progress = progress


            // The text shows the completed count itself followed by "%", not a ratio against
            // total.
            binding.tvResourceCompletion.text = "${progress}%"

        } else if (data is UserChapterCompletionResponse) {
            val progress = data.completed
            val total = data.total

            binding.pbChapterCompletion.max = total
            binding.pbChapterCompletion.progress = progress

            // The chapter text is a fraction, e.g. completed 3 and total 10 give "3/10".
            binding.tvChapterCompletion.text = "$progress/$total"
        }
    }

    /**
     * Called from every Loading branch; it hides both the content and the no-data panel so only
     * the spinner shows.
     */
    fun showLoadingState(){

        binding.llNoData.visibility = View.GONE
        binding.mainView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * completedPercentage is used as the completed count against total. The percentage is computed
     * in doubles and truncated, so 7 of 9 gives 77.7 and then "77%". A total of 0 skips the
     * division and shows "0%".
     */
    private fun showResourceCompletionCircularProgressData(completedPercentage: Int, total: Int) {
        binding.rlResourceCompletionProgress.visibility = View.VISIBLE

        var progress : Int = completedPercentage

        binding.pbResourceCompletion.max = total
        binding.pbResourceCompletion.progress = progress

         var resourceCompletionPercentage = 0

         if(total != 0){
            resourceCompletionPercentage = (progress.toDouble()/(total).toDouble()*100).toInt()
        }

        binding.tvResourceCompletion.text = "$resourceCompletionPercentage%"

    }

    /**
     * Rebuilds the per-type completion rows. Lecture and interactive-session counts are summed
     * into one "lecture" row added last, "document" is shown as "Study Material", "All" only
     * drives the circular indicator, and every other type becomes a row under its own name.
     */
    private fun showContentProgress(data: ContentCompletionResponse?) {
        binding.llResourceCompletionTests.visibility = View.VISIBLE
        // Old rows are removed so a new response replaces them instead of appending.
        if(binding.llResourceCompletionTests.childCount >0)binding.llResourceCompletionTests.removeAllViews()
        binding.llResourceCompletionTests.visibility = View.VISIBLE

        val contentAnalysisList: MutableList<ResourceAnalysisModel> = mutableListOf()
            var completed: Int = 0
            var total = 0
            var lecCompleted: Int = 0
            var lecTotal = 0
            var lecFlag=false



            // For example, lecture 2/5 and interactive-session 1/3 add up to lecCompleted 3 and
            // lecTotal 8, which appear as one "lecture" row reading "3/8".
            data!!.contents!!.indices.forEach {
                // Lectures and interactive sessions are summed into a single row
                if (data.contents!![it].name == "lecture" || data.contents!![it].name == "interactive-session") {
                    lecCompleted +=  data.contents!![it].completed
                    lecTotal += data.contents!![it].total
                    lecFlag = true
                } else if(data.contents!![it].name == "document" || data.contents!![it].name == "All" ){
                    if(data.contents!![it].name == "document"){
                        completed =  data.contents!![it].completed
                        total = data.contents!![it].total

                        contentAnalysisList.add(
                            ResourceAnalysisModel(
                                completed,
                                "Study Material",
                                total
                            )
                        )
                    }

                }else{
                    completed =  data.contents!![it].completed
                    total = data.contents!![it].total

                    contentAnalysisList.add(
                        ResourceAnalysisModel(
                            completed,
                            data.contents!![it].name,
                            total
                        )
                    )
                }

                // The "All" item gives no row of its own; its totals feed the circular indicator.
                if(data.contents!![it].name == "All"){
                    showResourceCompletionCircularProgressData(
                        data.contents!![it].completed,
                        data.contents!![it].total
                    )
                }

            }
        // The merged lecture row exists only if at least one lecture or interactive-session item
        // was seen, and it always comes after the other rows.
        if(lecFlag){
            contentAnalysisList.add(
                ResourceAnalysisModel(
                    lecCompleted,
                    "lecture",
                    lecTotal
                )
            )
        }


            // Each row is inflated from adapter_test_subjects_marks, whose view ids come from the
            // com.caldevio R class.
            for(i in contentAnalysisList.indices ) {
                val contentData: ResourceAnalysisModel = contentAnalysisList[i]
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.adapter_test_subjects_marks, binding.llResourceCompletionTests,
                    false
                )
                val tv = view.findViewById<TextView>(com.caldevio.R.id.tvSubjectName)
                val pb = view.findViewById<ProgressBar>(com.caldevio.R.id.progressBar)
                val tvProgress = view.findViewById<TextView>(com.caldevio.R.id.tvProgress)
                view.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                tv.text = contentData.name
                // The bar uses the raw counts, and the label shows them as "completed/total".
                pb.max = contentData.total
                pb.progress = contentData.completed
                tvProgress.text = contentData.completed.toString() + "/" + contentData.total.toString()

                // The row's progress drawable must be a LayerDrawable whose layer 0 is the track
                // and layer 1 is the fill; the track is greyed and the fill tinted.
                val layerDrawable = pb.progressDrawable as LayerDrawable
                val defaultBar = layerDrawable.getDrawable(0)
                val progress = layerDrawable.getDrawable(1)

                defaultBar.setColorFilter(ContextCompat.getColor(requireContext(), R.color.grey_light), PorterDuff.Mode.SRC_IN)

                try {
                    // Colors cycle by row index, e.g. row 6 gets colors[6 % 5] = colors[1], which
                    // is blue.
                    progress.setColorFilter(colors!![i % colors!!.size], PorterDuff.Mode.SRC_IN)
                } catch (e: Exception) {
                    Log.e(subjectWiseTag, e.message!!)
                }
                binding.llResourceCompletionTests.addView(view)
            }

    }

    /**
     * Sums timespentInMillis over all items and shows the total through
     * DateUtils.convertTimetoDaysnHours; a null list gives 0 ms. It then styles the chart and
     * leaves entries and legend rows to setData.
     */
    private fun drawPieChart(pieChart: PieChart, data: List<ContentAnalysis>?) {

        var lectureMilliSecs: Long = 0
        var lectureMinutes = 0


         if(data != null){
            for(i in data.indices) {
                lectureMilliSecs += data[i].timespentInMillis


                // The running minute total is only logged; the displayed time comes from the
                // millisecond sum.
                lectureMinutes = TimeUnit.MILLISECONDS.toMinutes(lectureMilliSecs).toInt()
                Log.e(subjectWiseTag, "Graph Minutes " + lectureMinutes)

            }

        }

        var learningTotalTime = DateUtils.convertTimetoDaysnHours(lectureMilliSecs)
        binding.tvLearningTime.text = learningTotalTime

        // Percent mode makes slice values relative to the chart total, though drawing those values
        // is turned off in setData.
        pieChart.setUsePercentValues(true)
        pieChart.getDescription().setEnabled(false)
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        pieChart.setDrawHoleEnabled(true)
        pieChart.setHoleColor(Color.WHITE)

        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)

        // Hole and transparent circle share radius 40, so no translucent ring shows outside the
        // hole.
        pieChart.setHoleRadius(40f)
        pieChart.setTransparentCircleRadius(40f)

        pieChart.setDrawCenterText(true)

        pieChart.setRotationAngle(0f)
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false)
        pieChart.setHighlightPerTapEnabled(true)
        pieChart.getLegend().setEnabled(false)

        pieChart.setDrawMarkerViews(false)

        // Slices sweep in over 600 ms with ease-in-out.
        pieChart.animateY(600, Easing.EaseInOutQuad)
        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(12f)


        setData(pieChart, data)
    }

    /**
     * Hides all five legend rows, then walks the items in order. Each known type reveals its
     * legend slot and adds one pie entry with a matching color: lecture types go to slot 1 in
     * blue, test to slot 2 in green, document to slot 3 in yellow, interactive-session-catchup to
     * slot 4 in red, and video to slot 5 in purple.
     */
    fun setData(chart: PieChart, piechartData: List<ContentAnalysis>?) {

        val entries = ArrayList<PieEntry>()

        // These are null when the fragment has no context; the later !! would then throw.
        var yellow: Int? = context?.let { ContextCompat.getColor(it, R.color.yellow) }
        var blue: Int? = context?.let { ContextCompat.getColor(it, R.color.blue) }
        var green: Int? = context?.let { ContextCompat.getColor(it, R.color.green) }
        var red: Int? = context?.let { ContextCompat.getColor(it, R.color.red) }
        var purple: Int? = context?.let { ContextCompat.getColor(it, R.color.purple) }

        // This local list shadows the colors field and is filled in the same order as entries so
        // slice i gets color i.
        var colors = arrayListOf<Int>()


        requireView().findViewById<TextView>(R.id.tvLecturesContentTime).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTestsContentTime).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvContentTime3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvContentTime4).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvcontentTimeTV5).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvContentName1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvContentName2).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvContentName3).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvContentName4).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvContentNameTV5).visibility = View.GONE

        requireView().findViewById<ImageView>(R.id.ivContent1).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivContent2).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivContent3).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivContent4).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivContent5).visibility = View.GONE

        // After the first lecture-type item, indexCount holds that item's slice position in
        // entries, and each later lecture-type item replaces entries at that position with the
        // running total.
        var indexCount: Int? = piechartData?.size
        var lectureMilliSecs: Long = 0
        var lectureFound = false

        if (piechartData != null) {
            for (i in piechartData.indices) {
                // Minutes are truncated, so 90,000 ms gives a slice value of 1.
                var minutes = TimeUnit.MILLISECONDS.toMinutes(piechartData[i].timespentInMillis).toInt()

                // Legend text uses the rounding-up variant, while slices use the truncated
                // minutes.
                val learningTotalTime =
                    DateUtils.convertTimetoDaysnHoursRoundUp(piechartData[i].timespentInMillis)


                // Lectures and interactive sessions share one slice
                if(piechartData[i].contentType == "lecture" || piechartData[i].contentType == "interactive-session"){

                        // For example, lecture 120,000 ms at position 0 adds a 2-minute entry and
                        // sets indexCount to 0; a following interactive-session of 60,000 ms then
                        // replaces entries[0] with a 3-minute entry.
                        lectureMilliSecs += piechartData[i].timespentInMillis

                        requireView().findViewById<TextView>(R.id.tvLecturesContentTime).visibility = View.VISIBLE

                        requireView().findViewById<TextView>(R.id.tvContentName1).visibility = View.VISIBLE

                        requireView().findViewById<ImageView>(R.id.ivContent1).visibility = View.VISIBLE

                    // Shows the accumulated lecture time, so after the last lecture-type item the
                    // legend holds the combined total.
                    val learningTimeLectures = DateUtils.convertTimetoDaysnHoursRoundUp(lectureMilliSecs)
                        requireView().findViewById<TextView>(R.id.tvLecturesContentTime).text = learningTimeLectures
                        requireView().findViewById<TextView>(R.id.tvContentName1).text = "lecture"

                        var minutesLec = TimeUnit.MILLISECONDS.toMinutes(lectureMilliSecs).toInt()

                        if(lectureFound){
                            entries[indexCount!!] = PieEntry(
                                minutesLec.toFloat()
                            )
                        }else{
                            entries.add(
                                PieEntry(
                                    minutesLec.toFloat()
                                )
                            )

                            colors.add(blue!!)
                            lectureFound = true
                            indexCount = entries.size - 1

                        }

                } else if ( piechartData[i].contentType == "test"){
                    // A "0 mins" result keeps the legend row hidden, but the item still gets its
                    // color and a zero-minute slice.
                    if(learningTotalTime == "0 mins"){

                    }else{
                        requireView().findViewById<TextView>(R.id.tvTestsContentTime).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvContentName2).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivContent2).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTestsContentTime).text = learningTotalTime
                        requireView().findViewById<TextView>(R.id.tvContentName2).text = piechartData[i].contentType
                    }



                    colors.add(green!!)
                }

                 else if (piechartData[i].contentType == "document") {
                    if(learningTotalTime == "0 mins"){

                    }else{
                        requireView().findViewById<TextView>(R.id.tvContentTime3).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvContentName3).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivContent3).visibility = View.VISIBLE

                        requireView().findViewById<TextView>(R.id.tvContentTime3).text = learningTotalTime
                        requireView().findViewById<TextView>(R.id.tvContentName3).text = piechartData[i].contentType
                    }


                    // The document icon is tinted yellow even when its legend row stays hidden.
                    yellow?.let {
                        requireView().findViewById<ImageView>(R.id.ivContent3).setColorFilter(
                            it,
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    colors.add(yellow!!)
                }

                 else if (piechartData[i].contentType == "interactive-session-catchup") {
                    if(learningTotalTime == "0 mins"){

                    }else{
                        requireView().findViewById<TextView>(R.id.tvContentTime4).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvContentName4).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivContent4).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvContentTime4).text = learningTotalTime
                        requireView().findViewById<TextView>(R.id.tvContentName4).text = piechartData[i].contentType

                    }
                        // The catch-up icon is tinted red whether or not its row is shown.
                        red?.let {
                            requireView().findViewById<ImageView>(R.id.ivContent4).setColorFilter(
                                it,
                                PorterDuff.Mode.SRC_IN
                            )
                        }

                    colors.add(red!!)
                }

                else if(piechartData[i].contentType == "video"){

                    if(learningTotalTime == "0 mins"){

                    }else{
                        // The video icon is tinted purple only when its row is shown.
                        purple?.let {
                            requireView().findViewById<ImageView>(R.id.ivContent5).setColorFilter(
                                it,
                                PorterDuff.Mode.SRC_IN
                            )
                        }

                        requireView().findViewById<TextView>(R.id.tvContentNameTV5).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvcontentTimeTV5).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivContent5).visibility = View.VISIBLE

                        requireView().findViewById<TextView>(R.id.tvcontentTimeTV5).text = learningTotalTime
                        requireView().findViewById<TextView>(R.id.tvContentNameTV5).text = piechartData[i].contentType
                    }
                    colors.add(purple!!)
                }



                // Lecture types are skipped because their entry was added or updated above; only
                // types that received a color above get an entry.
                if(piechartData[i].contentType == "test" || piechartData[i].contentType == "document" || piechartData[i].contentType == "interactive-session-catchup" || piechartData[i].contentType == "video") entries.add(
                    PieEntry(
                        minutes.toFloat()
                    )
                )
            }
        }
        // The label is never shown because the legend is disabled in drawPieChart.
        val dataSet = PieDataSet(entries, "Pie Chart1")

        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 1f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        // Assigned in the same order the entries were added, which keeps colors aligned with their
        // slices.
        dataSet.colors = colors

        val pieData = PieData(dataSet)

        // The formatter and text style apply only if values are drawn, and drawing is switched off
        // just below.
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(11f)

        pieData.setValueTextColor(Color.WHITE)

        // disable default percentage values
        pieData.setDrawValues(false)
        chart.setData(pieData)

        // undo all highlights
        chart.highlightValues(null)
        chart.invalidate()
    }

    /**
     * Called by each Success branch to show the content and hide both the spinner and the no-data
     * panel.
     */
    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
        binding.llNoData.visibility = View.GONE
        binding.mainView.visibility = View.VISIBLE

    }

    /**
     * Makes the same three visibility changes as hideProgressBar; it is called after the subject
     * tabs are built.
     */
    private fun showData(){

        binding.mainView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        binding.llNoData.visibility = View.GONE
    }

    /**
     * Besides showing the no-data panel, it resets the learning time text so stale totals are not
     * left behind.
     */
    private fun showErrorState() {
        binding.llNoData.visibility = View.VISIBLE
        binding.mainView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvLearningTime.text = "0 mins"
    }
}
