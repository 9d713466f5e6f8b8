/*
 * Signs in through Start and drives the profile, opened from home's top bar, with text steps. The
 * tests cover the shown name and the sign-out dialog, signing out back to the start screen, and a
 * session the server dropped, replayed from a steps file. They also cover the My Courses and
 * Billing lists. The session test cuts its steps file at two known steps so it can assert between
 * them.
 */
package com.evvero.master.account

import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The profile, opened from home's top bar: the user's details and the account menu. */
@RunWith(Start.Host::class)
class ProfileTest {

    @Test
    fun profileShowsTheUserAndItsMenu() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap img_profile")
        assertTrue(host.activity() is HelperActivity)
        assertEquals("Asha Rao", host.text("nameTextView"))
        host.step("tap Sign Out")
        assertEquals("Sign Out", host.text("actionleftbutton"))
    }

    @Test
    fun signingOutReturnsToTheStart() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        for (s in listOf("tap img_profile", "tap Sign Out", "tap actionleftbutton", "wait 2")) host.step(s)
        assertEquals("Sign In", host.text("btnLogin"))
    }

    @Test
    fun aSessionTheServerForgotShowsTheDialogAndSigningInAgainReachesHome() {
        val host = Start()
        val home = host.signIn("asha@example.com", "Asha@1234")
        // The file is split at its first tap on the test tab and its first tap on the dialog's
        // left button; a missing step gives indexOf -1, and subList then throws.
        val steps = host.steps("steps/account/session-expired.txt")
        val tab = steps.indexOf("tap navigation_test")
        val ok = steps.indexOf("tap actionleftbutton")
        steps.subList(0, tab).forEach { host.step(it) }
        // The expiry dialog must not exist until the steps from the tab onwards have run.
        assertNull(host.view("dialog_title"))
        steps.subList(tab, ok).forEach { host.step(it) }
        assertEquals("Your session is Expired. Please login", host.text("dialog_title"))
        host.step(steps[ok])
        assertTrue(host.activity() is HelperActivity)
        assertEquals("Sign In", host.text("btnLogin"))
        // The home activity from the first sign-in must be finished, not just hidden behind
        // HelperActivity.
        assertTrue(home.isDestroyed)
        // The steps after the dialog's button sign in again.
        steps.subList(ok + 1, steps.size).forEach { host.step(it) }
        assertTrue(host.activity() is BottomNavigation)
    }

    @Test
    fun myCoursesAndBillingListTheUsersPlansAndPurchases() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap img_profile")
        host.step("tap My Courses")
        assertEquals("Active Plans", host.text("titleTV"))
        host.step("back")
        host.step("tap Billing")
        assertEquals("ORD-1001-102", host.text("transactionIDTV"))
    }
}
