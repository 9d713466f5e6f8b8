/*
 * Sends web links to a signed-in app through deeplink steps and checks where the home screen ends
 * up.
 */
package com.evvero.master.shell

import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.main.BottomNavigation
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's web links, handed from the splash to the home screen's DeepLinkNavigator. */
@RunWith(Start.Host::class)
class DeepLinkTest {

    @Test
    fun testsLinkSwitchesToItsCourseAndOpensTestsTab() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        // The path's last segment, 102, is expected to become the stored course_id, with the tests
        // tab as the current destination.
        host.step("deeplink https://www.edu-portal.example/tests/102")
        val home = host.activity() as BottomNavigation
        assertEquals(R.id.navigation_test, home.navController.currentDestination?.id)
        assertEquals("102", PreferencesUtils.getInstance(home).getStringPreference("course_id"))
    }

    @Test
    fun subjectsLinkWithoutACourseIdLeavesHomeOpen() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        // With no id after subjects, the only check is that the home activity is still on top.
        host.step("deeplink https://www.edu-portal.example/subjects")
        assertTrue(host.activity() is BottomNavigation)
    }
}
