/*
 * Shows a bottom sheet of course report shortcuts, each of which opens HelperActivity on a chosen
 * report screen. onCreate reads the stored course id and finds the matching course in the
 * application's course list. onCreateView then asks isLectureVisibilityEnabled whether that course
 * gets the extra Dashboard and Punctuality entries. The CourseReportButton list goes to
 * CourseReportsButtonAdapter, whose click lambdas call the private handlers here, and every
 * handler routes through openHelperActivity. onCreate must run before onCreateView so that
 * courseItem is already set when the list is built.
 */
package com.evvero.master.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.model.CoursesItem

class CourseReportsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The class's simple name, used as the fragment transaction tag.
         */
        private val Tag: String = CourseReportsBottomSheet::class.java.simpleName

        fun getTag(): String {
            return Tag
        }

        /**
         * Creates a new instance on every call, so its fields such as
         * isLectureVisibilityFeatureEnabled keep their defaults.
         */
        fun show(fragmentManager: FragmentManager) {
            CourseReportsBottomSheet().show(fragmentManager, getTag())
        }
    }

    /**
     * Defaults to true; when false, Dashboard and Punctuality are hidden whatever the course is.
     */
    var isLectureVisibilityFeatureEnabled: Boolean = true
    var courseId: String = ""
    var courseItem: CoursesItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)

        val context = requireContext()
        courseId = PreferencesUtils.getInstance(context).getStringPreference("course_id")

        // Matches by turning the course's numeric id into a string and comparing it with the
        // stored value; when nothing matches, courseItem stays null and only the four common
        // reports are offered.
        courseItem = CaldeVioApplication.userCoursesList.find { it.courseInfo?.id?.toString() == courseId }

    }

    /**
     * True only when all three conditions hold: the course is personalized, its maxStudents is
     * exactly 1 and the flag is on. A null courseItem or null info makes the == checks false. For
     * example, a personalized course with maxStudents 2 returns false.
     */
    fun isLectureVisibilityEnabled(): Boolean {
        if (courseItem?.isPersonalized == true
            && courseItem?.courseInfo?.info?.maxStudents == 1
            && isLectureVisibilityFeatureEnabled
        ) return true

        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_more, container, false)

        val moreButtonsRv = view.findViewById<RecyclerView>(com.caldevio.R.id.more_buttons_rv)

        moreButtonsRv.layoutManager = LinearLayoutManager(requireContext())

        val buttons = arrayListOf<CourseReportButton>()

        // Dashboard is added first so that it heads the list when shown.
        if (isLectureVisibilityEnabled()) {
            buttons.add(
                CourseReportButton(
                    R.drawable.icon_more_dashboard,
                    "Dashboard",
                    this::onDashboardClicked
                )
            )
        }

        buttons.addAll(
            listOf(
                CourseReportButton(
                    R.drawable.icon_more_progress_summary,
                    "Progress summary",
                    this::onProgressSummaryClicked
                ),
                CourseReportButton(
                    R.drawable.icon_more_progress_subject,
                    "Progress subject-wise",
                    this::onProgressSubjectWiseClicked
                ),
                CourseReportButton(
                    R.drawable.icon_more_performance_summary,
                    "Performance summary",
                    this::onPerformanceSummaryClicked
                ),
                CourseReportButton(
                    R.drawable.icon_more_strength_weakness,
                    "Strengths & weakness",
                    this::onStrengthWeaknessClicked
                ),
            )
        )
        // Punctuality uses the same check and goes after the four common entries, so the list
        // holds either four or six items.
        if (isLectureVisibilityEnabled()) {
            buttons.add(CourseReportButton(
                R.drawable.icon_more_puntuality,
                "Punctuality",
                this::onPunctualityClicked)
            )
        }

        // The order in which items were added is the order they appear on screen.
        moreButtonsRv.adapter = CourseReportsButtonAdapter(buttons)

        return view
    }

    private fun onDashboardClicked() {
        openHelperActivity(ScreenType.DASHBOARD_REPORTS)
    }

    private fun onProgressSummaryClicked() {
        openHelperActivity(ScreenType.PROGRESS_SUMMARY)
    }

    private fun onProgressSubjectWiseClicked() {
        openHelperActivity(ScreenType.SUBJECT_WISE_PROGRESS)
    }

    private fun onPerformanceSummaryClicked() {
        openHelperActivity(ScreenType.PERFORMANCE_SUMMARY)
    }

    private fun onStrengthWeaknessClicked() {
        openHelperActivity(ScreenType.STRENGTHS_WEAKNESS)
    }

    private fun onPunctualityClicked() {
        openHelperActivity(ScreenType.PUNCTUALITY)
    }

    /**
     * Builds an explicit intent to HelperActivity and puts the screen type under the key
     * screen_type; startActivity is skipped when the fragment has no context.
     */
    fun openHelperActivity(screenType: ScreenType) {
        val intent = Intent(context, HelperActivity::class.java)
        intent.putExtra("screen_type", screenType)
        context?.startActivity(intent)
    }
}
