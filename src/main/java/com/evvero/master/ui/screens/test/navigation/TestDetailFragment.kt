/*
 * Shows the details of one test and lets the user start it in a web view. onViewCreated reads the
 * ids and analytics data from the arguments, asks TestDetailViewModel to load content details and
 * exam info, and observes both results to fill the views. The content observer shows a countdown
 * to the scheduled start. The exam observer picks the start or reattempt URL and stores it in
 * moodleUrl, which openMoodleUrl later opens. The map filled from the arguments is sent with the
 * view, click and exit analytics events, so it must be set in onViewCreated before those events
 * fire.
 */
package com.evvero.master.ui.screens.test.navigation

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentTestCompletedBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.test.TestNavigator
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.view.CustomTextView

class TestDetailFragment : BaseFragment<FragmentTestCompletedBinding?, TestDetailViewModel?>(),
    TestNavigator {

    var factory: ViewModelProviderFactory? = null
    /**
     * Holds the last scheduled start in epoch millis; 0 means none is known. A later emission
     * without a time keeps the previous value.
     */
    private var scheduledTime: Long = 0
    private lateinit var testViewDetailModel: TestDetailViewModel
    /**
     * Stays empty until the exam info supplies a URL; while it is empty, openMoodleUrl only shows
     * a toast.
     */
    private var moodleUrl: String = ""
    /**
     * Analytics properties copied from the "clever_tap_map" argument and sent with every event
     * this fragment tracks.
     */
    private val map: HashMap<String, Any> = HashMap()
    private var mEventName: String = ""

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test_detail
    }

    /**
     * Builds the view model through the factory and registers this fragment as its navigator, so
     * callbacks such as openMoodleUrl and showMoodleError reach this class.
     */
    fun getViewModels(): TestDetailViewModel {
        factory = ViewModelProviderFactory()
        testViewDetailModel = ViewModelProviders.of(this, factory).get(
            TestDetailViewModel::class.java
        )
        testViewDetailModel.setNavigator(this)
        return testViewDetailModel
    }

    override fun openMoodleUrl() {

        if (moodleUrl.isNotEmpty()) {

            activity?.let {
                NavigationUtils.onBoardWebViewNavigation(
                    it,
                    "nav_take_a_test",
                    moodleUrl,
                    "Title"
                )
            }
            // The event name depends on the button's current label: "View Solutions" tracks the
            // analysis click, and any other or empty label tracks a start click.
            val startButton = requireView().findViewById<Button>(R.id.btnRemindeMe)

            if (startButton?.text != null && startButton.text != "") {
                if (startButton.text == "View Solutions") {
                    CTAnalytics.getInstance().trackEvents("Test_ViewAnalysis_Click", map);
                } else {
                    CTAnalytics.getInstance().trackEvents("Test_Start_Click", map);

                }
            } else {
                CTAnalytics.getInstance().trackEvents("Test_Start_Click", map);

            }

        } else {
            Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show()
        }

    }


    override fun showLoading(show: Boolean) {
    }

    override fun showError(show: Boolean) {
    }


    override fun showExpiredCoursesUI(show: Boolean) {
    }

    override fun getViewModel(): TestDetailViewModel = getViewModels()

    override fun showMoodleError(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        testViewDetailModel =
            ViewModelProviders.of(this).get(TestDetailViewModel::class.java)
        val content_id =
            arguments?.getString("content_id")
        val exam_id =
            arguments?.getString("exam_id")

        // With no event name, the events below are named "_View" and "_Exit" with an empty prefix.
        if (arguments?.containsKey("event_name") == true) {
            mEventName = arguments?.getString("event_name") ?: ""
        }



        if (arguments?.containsKey("clever_tap_map") == true) {
            val testStart = arguments?.getSerializable("clever_tap_map")
            testStart?.let {

                // Clearing first leaves the map holding exactly the argument's entries.
                map.clear()
                map.putAll(it as HashMap<String, Any>)
                CTAnalytics.getInstance().trackEvents(mEventName + "_View", map)
            }

        }

        testViewDetailModel.seedStart(activity)

        // Arguments created by newInstance are null, so no request is made unless the caller sets
        // "content_id" or "exam_id".
        if (content_id != null) {
            testViewDetailModel.getTestContentDetails(content_id)
        }
        // Observed with the view's lifecycle, so updates stop once the view is destroyed; a null
        // LiveData means no observer is added.
        testViewDetailModel.contentTestDetails?.observe(viewLifecycleOwner, Observer {
            val test = it?.response?.testContent
            val remindeMe = requireView().findViewById<Button>(R.id.btnRemindeMe)
            remindeMe?.visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.tvTitle).text =
                Html.fromHtml(test?.name)
            requireView().findViewById<CustomTextView>(R.id.tvTime).text =
                "${test?.durationInMin} Mins"
            requireView().findViewById<CustomTextView>(R.id.tvTotalSyllabus).text =
                "${test?.totalQuestions} Questions"
            requireView().findViewById<CustomTextView>(R.id.tvTestType).text =
                "${test?.testType}"
            val status = it?.response?.userProgress?.status
            // The exam info observer also sets this label, so whichever result arrives last
            // decides the text.
            if (status == "started") {
                requireView().findViewById<Button>(R.id.btnRemindeMe).text = "Continue Test"
            }
            val time = it?.response?.event?.scheduledStartTime
            if (time != null) {
                requireView().findViewById<CustomTextView>(R.id.tvStartDateTime).text =
                    DateUtils.getFullDateAndTime(time)
                scheduledTime = time

            } else {
                requireView().findViewById<CustomTextView>(R.id.tvStartDateTime).text = ""
            }


            // The countdown is computed once per emission and does not tick. Example: 90,061,000
            // ms left gives Days 1, Hours 25 % 24 = 1 and Minutes 1501 % 60 = 1, shown as "01",
            // "01", "01".
            if (System.currentTimeMillis() < scheduledTime) {

                val millis = scheduledTime - System.currentTimeMillis()
                val Days = millis / (24 * 60 * 60 * 1000)
                val Hours = millis / (60 * 60 * 1000) % 24
                val Minutes = millis / (60 * 1000) % 60
                requireView().findViewById<CustomTextView>(R.id.tvDay).text =
                    String.format("%02d", Days)

                requireView().findViewById<CustomTextView>(R.id.tvHours).text =
                    String.format("%02d", Hours)

                requireView().findViewById<CustomTextView>(R.id.tvMinutes).text =
                    String.format("%02d", Minutes)

                requireView().findViewById<CustomTextView>(R.id.tvHours).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.tvMinutes).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.tvDay).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view2).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view3).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.daysText).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.minutesText).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.hoursText).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.tvSchedule).visibility =
                    View.VISIBLE

            }

        })

        if (exam_id != null) {
            testViewDetailModel.getExamInfo(exam_id)
        }
        testViewDetailModel.examInfoDetail?.observe(viewLifecycleOwner, Observer {

            requireView().findViewById<CustomTextView>(R.id.tvAboutDescrp).text =
                Html.fromHtml("${it?.intro}")
            val subjecList = StringBuilder()
            // Each name is followed by a period with no space, so two subjects named A and B show
            // "A.B.". The view is rewritten on every pass, and an empty or null list leaves it
            // unchanged.
            it.subjects?.forEach { it ->
                subjecList.append("${it?.name}.")
                requireView().findViewById<CustomTextView>(R.id.tvSubjName).text =
                    subjecList.toString()
            }


            val timeopen = it?.timeopen
            // A timeopen of 0 is treated as missing and clears the date. Otherwise this date-only
            // text replaces the date and time set by the content observer, if this result arrives
            // later.
            if (timeopen != null && timeopen != 0) {
                requireView().findViewById<CustomTextView>(R.id.tvStartDateTime).text =
                    DateUtils.getFullDate(timeopen.toLong())
            } else {
                requireView().findViewById<CustomTextView>(R.id.tvStartDateTime).text = ""

            }


            // A missing URL must not count as present (its string form would be "null")
            if (it.starttestUrl != null && "${it.starttestUrl}".isNotEmpty()) {
                requireView().findViewById<Button>(R.id.btnRemindeMe).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnRemindeMe).text = "Start Test"
                moodleUrl = "${it.starttestUrl}"
            } else if (it.reattemptUrl != null && "${it.reattemptUrl}".isNotEmpty()) {
                requireView().findViewById<Button>(R.id.btnRemindeMe).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnRemindeMe).text = "Reattempt Test"
                moodleUrl = "${it.reattemptUrl}"
            }
        })

        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            // Back finishes the whole host activity instead of popping only this fragment.
            baseActivitys?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The exit event is sent only when both an event name and analytics properties came in
        // through the arguments.
        if ("" != (mEventName)) {
            if (map.isNotEmpty()) {
                if (map.size > 0) {
                    CTAnalytics.getInstance().trackEvents(mEventName + "_Exit", map)

                }
            }

        }

    }


    companion object {

        val TAG: String = TestDetailFragment::class.java.simpleName

        fun newInstance(): TestDetailFragment {
            return TestDetailFragment()
        }
    }
}
