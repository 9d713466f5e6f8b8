/*
 * Fills a RecyclerView with the rows of a More menu. Each row opens a browser page, a help sheet
 * or a HelperActivity screen. setUp builds the fixed rows, adds optional ones from system config
 * and the has1On1Course flag, attaches the adapter, and starts an asynchronous CAP check that may
 * insert one more row later. checkOneOnOneCourses is a separate query of active courses that fires
 * its callback when a one-on-one course is found.
 */
package com.evvero.master.bottomsheet

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.cap.CapUtil
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.cap.CAPManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.cap.CAPUserDetails
import com.caldevio.sdk.model.mycourses.Course
import com.caldevio.sdk.model.mycourses.CourseList

class MoreBottomSheet(
    val has1On1Course: Boolean,
    val activity: BottomNavigation,
    val recyclerView: RecyclerView
) {

    val context = recyclerView.context
    /**
     * Null until setUp runs; addCap does nothing while it is null.
     */
    var adapter: MoreButtonAdapter? = null

    fun setUp() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The resulting order is fixed. With both optional rows it is Discover courses, Need
        // help?, Quiz zone, Reschedule requests, My bookmarks, so My bookmarks is always last.
        val buttons = arrayListOf(
            MoreButton(
                R.drawable.icon_more_discover_courses,
                "Discover courses",
                this::onDiscoverCoursesClicked
            ),
            MoreButton(R.drawable.icon_more_need_help, "Need help?", this::onNeedHelpClicked),
        )

        val preferenceManager =
            CaldeVioSDK.getNewInstance(context).preferenceManager

        // Only the exact string "Y" counts. A missing preference manager, config response or flag
        // gives false and hides Quiz zone.
        val validScholarshipZone = preferenceManager?.systemConfigResponse?.configs?.showScholarshipZone == "Y"
        if (validScholarshipZone)
            buttons.add(
                MoreButton(
                    R.drawable.icon_more_quiz_zone,
                    "Quiz zone",
                    this::onQuizZoneClicked
                )
            )


        if (has1On1Course)
            buttons.add(
                MoreButton(
                    R.drawable.icon_more_reschedule_requests,
                    "Reschedule requests",
                    this::onRescheduleRequestsClicked
                )
            )

        buttons.add(
            MoreButton(
                R.drawable.icon_more_my_bookmarks,
                "My bookmarks",
                this::onMyBookmarksClicked
            )
        )


        adapter = MoreButtonAdapter(buttons)
        // The check starts before the adapter is attached on the next line. addCap posts its work,
        // so the insertion happens after that attachment.
        checkCap()
        recyclerView.adapter = adapter
    }

    fun checkCap() {
        CaldeVioSDK.getNewInstance(context)?.capManager
            ?.getCAPUserDetails(
                object : CAPManager.CAPCallback<CAPUserDetails> {
                    override fun onSuccess(success: CAPUserDetails) {
                        log("setUpCap $success")
                        // Only users accepted by CapUtil.checkCapUser get the row. Failures are
                        // only logged, and the menu stays without it.
                        if (CapUtil.checkCapUser(success))
                            addCap()
                    }

                    override fun onFailure(error: ErrorData) {
                        log("setUpCap $error")
                    }
                }
            )
    }

    fun addCap() {
        // post runs the block later on the main thread, so adapter changes happen on the UI
        // thread, after setUp has finished.
        recyclerView.post {
            adapter?.run {
                // Insert before the last button
                val pos = list.size - 1
                list.add(
                    pos,
                    MoreButton(
                        R.drawable.icon_cap_college,
                        "College Admission Prep",
                        this@MoreBottomSheet::onCAPClicked
                    )
                )
                // Example: with five rows, pos is 4, so the CAP row becomes index 4 and My
                // bookmarks moves to index 5. setUp always builds at least three rows, so pos is
                // not negative there.
                notifyItemInserted(pos)
            }
        }
    }


    fun onCAPClicked() {
        openHelperActivity(ScreenType.CAP_PREP)
    }

    private fun onDiscoverCoursesClicked() {
        Util.openPelnoviaWebOnBrowser(context)
    }

    private fun onNeedHelpClicked() {
        NeedHelpBottomSheet.show(activity.supportFragmentManager)
    }

    private fun onQuizZoneClicked() {
        openHelperActivity(ScreenType.QUIZ_LIST)
    }

    private fun onRescheduleRequestsClicked() {
        openHelperActivity(ScreenType.RESCHEDULE_CLASSES)
    }

    private fun onMyBookmarksClicked() {
        openHelperActivity(ScreenType.BOOKMARKS)
    }

    fun openHelperActivity(screenType: ScreenType) {
        val intent = Intent(context, HelperActivity::class.java)
        // The chosen screen travels under the "screen_type" key.
        intent.putExtra("screen_type", screenType)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Asks for courses with the "active" filter. Failure is ignored, so the callback simply
         * never fires; on success it fires at most once.
         */
        fun checkOneOnOneCourses(context: Context, on1On1Course: () -> Unit) {
            CaldeVioSDK.getNewInstance(context).courseManager
                .getMyCoursesWithFilter(
                    "active",
                    object : CourseManager.CourseManagerCallback<CourseList> {
                        override fun onSuccess(courseList: CourseList?) {
                            // Merges the top-level courses with every cluster's courses, treating
                            // null lists as empty.
                            val allCourses = ArrayList<Course>(courseList?.courses ?: emptyList())
                            courseList?.clusterCourses?.forEach {
                                allCourses.addAll(it.courses ?: emptyList())
                            }
                            // Keep only the first course for each course id
                            val uniqueIds = HashSet<Any?>()
                            val uniqueList = ArrayList<Course>()
                            // HashSet.add returns false for a repeated id, so [A(id 1), B(id 1),
                            // C(id 2)] becomes [A, C]. All courses with a null id share one key,
                            // so only the first of them is kept.
                            allCourses.forEach { course ->
                                if (uniqueIds.add(course.courseInfo?.id))
                                    uniqueList.add(course)
                            }
                            uniqueList.forEach { course ->
                                if (course?.isPersonalized != true) return@forEach
                                if (course.courseInfo?.info?.maxStudents == 1) {
                                    on1On1Course()
                                    // This return leaves onSuccess entirely, so several matching
                                    // courses still trigger the callback only once.
                                    return
                                }
                            }
                        }

                        override fun onFailure(error: ErrorData) {}
                    }
                )
        }
    }


}
