/*
 * Exercises the home shell after sign-in by tapping through dashboard tabs and drawer entries,
 * then reading fragment classes, dialog text or stored preferences. shown lists the classes of the
 * fragments held by the current activity's fragment manager.
 */
package com.evvero.master.shell

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.screens.calendar.CalendarFragment
import com.evvero.master.ui.screens.help.HelpFragment
import com.evvero.master.ui.screens.resumecontent.ResumeFragment
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home shell after sign-in: dashboard sub-tabs, the drawer's actions, the course switch. */
@RunWith(Start.Host::class)
class HomeTest {

    private fun shown(host: Start): List<Class<*>> =
        (host.activity() as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass }

    @Test
    fun dashboardOpensOnCalendarThenContinueLearning() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        // Right after sign-in, before any tab is tapped, the dashboard is expected to hold the
        // calendar.
        assertTrue(CalendarFragment::class.java in shown(host))
        host.step("tap Resume Content")
        assertTrue(ResumeFragment::class.java in shown(host))
    }

    @Test
    fun drawerUpgradeTellsToRenewOnWebAndHelpOpens() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap img_drawer")
        host.step("tap upgradeCourseButton")
        assertEquals("Please log in on the web to renew your course.", host.text("dialog_title"))
        // Back dismisses the renew dialog so the drawer's help entry can be tapped next.
        host.step("back")
        host.step("tap tv_drawer_help")
        assertTrue(host.activity() is HelperActivity)
        assertTrue(HelpFragment::class.java in shown(host))
    }

    @Test
    fun switchingCourseMakesItActive() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        // clicked on the top activity itself: windows of earlier tests' activities stay in the host
        val home = host.activity()
        home.findViewById<View>(R.id.img_drawer).performClick()
        host.step("wait 1")
        home.findViewById<View>(R.id.ivDownArrow).performClick()
        host.step("wait 1")
        // The course is picked by its visible name. Both its id and its name are then read from
        // preferences, which gives 102 for this course.
        host.step("tap Class 10 Foundation Complete")
        val prefs = PreferencesUtils.getInstance(host.activity())
        assertEquals("102", prefs.getStringPreference("course_id"))
        assertEquals("Class 10 Foundation Complete", prefs.getStringPreference("package_name"))
    }
}
