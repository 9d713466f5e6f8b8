/*
 * Hosts a child frame that shows either the course list or a course's detail, choosing the first
 * from a stored preference flag. The child list screen calls back into setFragment to swap in the
 * detail view once a course is picked. Each swap replaces the frame's contents with a slide or
 * fade animation chosen by the fragment's type.
 */
package com.evvero.master.ui.screens.mycourses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.screens.courses.CourseDetailFragment
import com.evvero.master.ui.screens.mycourses.courselist.CourseListFragment
import com.evvero.master.utils.log

class MyCoursesFragment : Fragment() {

    var vModel: MyCoursesViewModel? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_courses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vModel = ViewModelProvider(this).get(MyCoursesViewModel::class.java)
        log(this, "COURSEID " + PreferencesUtils.getInstance(requireContext())
            .getStringPreference("course_id"))
        // The course list is shown only while the all-courses screen has not been shown yet
        setFragment(if (activity?.let { PreferencesUtils.getInstance(it)
                .getBooleanPreference("all_courses_screen_shown") } == false) CourseListFragment()
        else CourseDetailFragment())
    }

    fun setFragment(fragment: Fragment) {
        // The child fragment manager keeps the swap inside this fragment's own view rather than
        // the activity's.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (fragment is CourseListFragment) fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out)
        if (fragment is CourseDetailFragment) fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.slide_out_bottom)
        // Replace drops whatever child is already in the frame; fragment types other than these
        // two get no custom animation.
        fragmentTransaction.replace(R.id.courses_frame_layout, fragment).commit()
    }


}
