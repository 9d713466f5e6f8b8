package com.evvero.master.tests

import com.evvero.master.ui.activity.webView.WebViewActivity
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView

/** The tests tab: a taken test's report (scored by the backend), an untaken test's details and its LMS page. */
@RunWith(Start.Host::class)
class TestsTabTest {

    private fun testsTab(): Start {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap navigation_test")
        host.step("wait 1")
        return host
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
}
