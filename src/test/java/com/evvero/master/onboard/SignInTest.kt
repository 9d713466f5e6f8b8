/*
 * Checks email-and-password sign-in through Start.signIn: the activity it returns, the fragment
 * left on top after a wrong password, and the course screen or stored course id that follows.
 * Fragments are compared by the simple class name of the last entry in the fragment manager's
 * list.
 */
package com.evvero.master.onboard

import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.main.BottomNavigation
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** A returning user signs in with email and password (login → password → home). */
@RunWith(Start.Host::class)
class SignInTest {

    @Test
    fun rightPasswordOpensHome() {
        val host = Start()
        assertTrue(host.signIn("asha@example.com", "Asha@1234") is BottomNavigation)
    }

    @Test
    fun wrongPasswordStaysWithTheServersMessage() {
        val host = Start()
        host.signIn("asha@example.com", "Wrong@1234")
        // The last fragment in the list is taken as the one on top; the cast fails if the activity
        // is not a FragmentActivity.
        assertEquals("PasswordFragment", (host.activity() as androidx.fragment.app.FragmentActivity)
            .supportFragmentManager.fragments.last().javaClass.simpleName)
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aUserWhoseCourseListComesWithoutTheListIsOfferedTheDefaultCourse() {
        val host = Start()
        host.signIn("meera@example.com", "Meera@1234")
        assertEquals("DefaultCourseFragment", (host.activity() as androidx.fragment.app.FragmentActivity)
            .supportFragmentManager.fragments.last().javaClass.simpleName)
        assertEquals("Class 10 Foundation Starter", host.text("courseNameTV"))
    }

    // A first course without course info is stored as the text "null" (updateCourseToFirstItem's template)
    @Test
    fun aStoredCourseIdOfNullGivesWayToTheFirstCourseOnTheNextStart() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        // Overwrites the stored course_id with the text "null". launch then starts the app again,
        // so the start-up path reads it back and "101" is expected in its place.
        PreferencesUtils.getInstance(host.activity()).setStringPreference("course_id", "null")
        assertTrue(host.launch() is BottomNavigation)
        assertEquals("101", PreferencesUtils.getInstance(host.activity()).getStringPreference("course_id"))
    }
}
