/*
 * Lists the user's active courses and lets them pick one to continue with. It attaches an observer
 * to the view model's courseList, then asks the view model to fetch; each result merges plain and
 * cluster courses, removes duplicates by course id, keeps only unexpired ones and either fills the
 * adapter or shows the empty layout. A click saves the chosen course's details to preferences,
 * marks the all-courses screen as shown, and tells the parent MyCoursesFragment to show the course
 * detail.
 */
package com.evvero.master.ui.screens.mycourses.courselist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.screens.courses.CourseDetailFragment
import com.evvero.master.ui.screens.mycourses.MyCoursesFragment
import com.evvero.master.utils.Util
import com.caldevio.sdk.model.mycourses.Course

class CourseListFragment : Fragment() {

    var vModel: CourseListViewModel? = null
    /**
     * The adapter is built with the click handler bound to this fragment, so row clicks call
     * onCourseClicked.
     */
    val adapter = MyCoursesAdapter(this::onCourseClicked)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_course_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vModel = ViewModelProvider(this).get(CourseListViewModel::class.java)
        requireView().findViewById<RecyclerView>(R.id.course_rv).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.course_rv).adapter = adapter
        requireView().findViewById<TextView>(R.id.discover_courses_tv).setOnClickListener { context?.let { Util.openPelnoviaWebOnBrowser(it) } }

        activity?.let {
            // The hint toast appears only before any course has been chosen and only when the
            // application's cached course list has entries; a null list counts as zero.
            if (!PreferencesUtils.getInstance(it).getBooleanPreference("all_courses_screen_shown")) {
                if ((CaldeVioApplication.userCoursesList?.size ?: 0) > 0) {
                    Toast.makeText(it, "Select any course to proceed", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The observer is attached first; the fetch then sets courseList, which triggers it.
        observe()
        vModel?.getMyCourses(this)
    }

    fun observe() {
        vModel?.courseList?.observe(viewLifecycleOwner) {
            // Copies into a fresh list so later adds and clears never touch the observed object's
            // own list; a null course list starts empty.
            val activeCourseList = ArrayList(ArrayList<Course>(it.courses  ?: ArrayList()))
            it.clusterCourses?.forEach { clusterData ->
                clusterData.courses?.forEach { course ->
                    course.isClusterCourse = true
                    // Skips a cluster course whose courseInfo id is already present, for example
                    // id 7 from the plain list; two null ids also match, so only the first is
                    // kept.
                    val temp = activeCourseList.find { it.courseInfo?.id == course.courseInfo?.id }
                    if (temp == null) activeCourseList.add(course)
                }
            }
            activeCourseList.forEach {
                // Recomputed for every course from courseInfo, so this value replaces the flag set
                // while merging cluster courses.
                it.isClusterCourse = (it.courseInfo?.info?.clusterCourse != null)
            }
            // Keep only courses with an unexpired personalized package, package or enrollment
            (activeCourseList.filter { course -> ((course.personalizedPackage != null && (course.personalizedPackage?.expiryDate ?: 0) > System.currentTimeMillis())) || ((course.packageX != null && (course.packageX?.expiryDate ?: 0) > System.currentTimeMillis())) || ((course.enrollment != null && (course.enrollment?.expiryDate ?: 0) > System.currentTimeMillis())) } as ArrayList).also { activeCourseList.clear() }.let { activeCourseList.addAll(it)
                if (activeCourseList.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.no_courses_layout).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.course_rv).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.no_courses_layout).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.course_rv).visibility = View.VISIBLE
                    adapter.list = activeCourseList
                }
            }
        }
    }

    fun onCourseClicked(coursesItem: Course) {
        val courseName = coursesItem.courseInfo?.name ?: ""
        // With this flag set, MyCoursesFragment opens the detail screen instead of this list next
        // time.
        activity?.let { PreferencesUtils.getInstance(it).setBooleanPreference("all_courses_screen_shown", true) }
        context?.let {
            PreferencesUtils.getInstance(it).let {
                it.setStringPreference("testProvider", coursesItem.courseInfo?.info?.testProvider ?: "")
                it.setStringPreference("package_name", courseName)
                // If packageX or courseInfo is null, the string template stores the text "null".
                it.setStringPreference("package_id", "${coursesItem.packageX?.packageId}")
                it.setStringPreference("course_id", "${coursesItem.courseInfo?.id}")
                it.setLongPreference("course_starttime", (coursesItem.courseInfo?.startsFrom ?: 0))
                // The stored expiry follows enrollmentMode; any other mode, null included, uses
                // the package expiry.
                if (coursesItem.enrollmentMode == "enrollment") it.setLongPreference("course_expiry_date", (coursesItem.enrollment?.expiryDate ?: 0))
                else if (coursesItem.enrollmentMode == "personalized_package") it.setLongPreference("course_expiry_date", (coursesItem.personalizedPackage?.expiryDate ?: 0))
                else it.setLongPreference("course_expiry_date", (coursesItem.packageX?.expiryDate ?: 0))
                it.setBooleanPreference("is_cluster", (coursesItem.isClusterCourse))
            }
        }

        CaldeVioApplication.testProvider = (coursesItem.courseInfo?.info?.testProvider ?: "")
        // If the parent is not a MyCoursesFragment, nothing is swapped, though the preferences
        // above are already saved.
        val fragment = parentFragment as? MyCoursesFragment
        fragment?.setFragment(CourseDetailFragment())
    }

    fun showProgressBar(show: Boolean) {
        // Must run while the view exists, because requireView throws otherwise.
        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }


}
