/*
 * Signs in and opens the Doubts tab through doubtsTab, then follows discussion and subject links.
 * The forum pages are checked through the weburl extra of the activity that opens. One test
 * instead onboards a new user from a steps file, so it reaches the tab as a user with no LMS id.
 */
package com.evvero.master.doubts

import com.evvero.master.ui.activity.loadScreen.LoadScreenActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.activity.webView.WebViewActivity
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Doubts tab: the user's LMS subjects and discussions, a subject's sections, its forum in the web view. */
@RunWith(Start.Host::class)
class DoubtsTest {

    private fun doubtsTab(): Start {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap navigation_doubts")
        host.step("wait 1")
        return host
    }

    @Test
    fun subjectForumOpensInTheWebView() {
        val host = doubtsTab()
        host.step("tap Why is velocity a vector?")
        // Only the URL's path and query are compared, so the backend's host and port do not
        // matter.
        assertTrue(host.activity().intent.getStringExtra("weburl")!!.endsWith("/mod/forum/discuss.php?d=401"))
        host.step("back")
        host.step("tap Physics")
        host.step("wait 1")
        // A subject opens LoadScreenActivity with its sections, and a section with a forum then
        // opens WebViewActivity.
        assertTrue(host.activity() is LoadScreenActivity)
        host.step("tap Light")
        val web = host.activity()
        assertTrue(web is WebViewActivity)
        assertTrue(web.intent.getStringExtra("weburl")!!.endsWith("/lms/mod/forum/view.php?id=9103"))
    }

    @Test
    fun doubtsTabOpensForAUserWithoutLmsId() {
        val host = Start()
        host.launch()
        host.steps("steps/onboard/verify-email-grade-stream.txt").forEach { host.step(it) }
        host.step("tap navigation_doubts")
        host.step("wait 1")
        // Passing means the tab opened and the app stayed on home.
        assertTrue(host.activity() is BottomNavigation)
    }

    @Test
    fun sectionWithoutForumSaysSo() {
        val host = doubtsTab()
        host.step("tap Maths")
        host.step("wait 1")
        host.step("tap Polynomials")
        assertTrue(host.activity() is LoadScreenActivity)
        // The expected text starts with a space, as the toast shows it.
        assertEquals(" Url not available", ShadowToast.getTextOfLatestToast())
    }
}
