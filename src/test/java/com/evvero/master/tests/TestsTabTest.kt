package com.evvero.master.tests

import com.evvero.master.ui.activity.webView.WebViewActivity
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView

/**
 * The tests tab: the course's tests each time it loads, a taken test's report (scored by the backend), an untaken test's
 * details and its LMS page.
 */
@RunWith(Start.Host::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TestsTabTest {

    private fun testsTab(): Start {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap navigation_test")
        host.step("wait 1")
        return host
    }

    private fun shown(host: Start, text: String): Boolean {
        val found = ArrayList<android.view.View>()
        host.activity().window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
    }

    @Test
    fun takenTestShowsItsReport() {
        val host = testsTab()
        host.step("tap 1 . Real Numbers: Practice Test")
        host.step("wait 2")
        // answers 1, 2, 3 against 1, 2, 0: two right (4 each), one wrong (-1)
        assertEquals("7", host.text("tvScore"))
        assertEquals("2", host.text("correctQuestionsTV"))
        assertEquals("Lena Park", host.text("userNameTextView"))
    }

    @Test
    fun untakenTestStartsOnItsLmsPage() {
        val host = testsTab()
        host.step("tap 2 . Light: Practice Test")
        host.step("wait 1")
        assertEquals("Start Test", host.text("btnRemindeMe"))
        host.step("tap btnRemindeMe")
        assertTrue(host.activity() is WebViewActivity)
        val web = host.activity().findViewById<WebView>(com.evvero.master.R.id.web_view)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/lms/mod/quiz/view.php?id=101213"))
    }

    /** The tab lists the course's tests each time it loads: after another tab, and for another course. Runs last
     *  (name order): the app keeps the switched course for the class's later tests. */
    @Test
    fun whenTheTabLoadsAgainOrForAnotherCourseItListsThatCourseTests() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        val steps = host.steps("steps/tests/tests-list.txt")
        val switch = steps.indexOf("tap img_drawer")
        steps.take(switch).forEach { host.step(it) }
        assertNull(host.view("errorLayout"))
        assertTrue(shown(host, "1 . Real Numbers: Practice Test"))
        steps.drop(switch).forEach { host.step(it) }
        assertNull(host.view("errorLayout"))
        assertTrue(shown(host, "Polynomials: Mock Test"))
        // its row names its subject, of the switched course's subjects
        assertTrue(host.text("tvDesrc"), host.text("tvDesrc")!!.startsWith("Mathematics, Shared on "))
    }
}
