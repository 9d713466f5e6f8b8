package com.evvero.master.calendar

import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ui.activity.white.digital.DigitalBoardLivePlayerActivity
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The course calendar on the home screen and opening its scheduled items. */
@RunWith(Start.Host::class)
class CalendarTest {

    @Test
    fun todayListsTheActiveCoursesEvents() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        // course 101 has a lecture, a test and a Zoom session today (stubs/backend/data/calendar.json)
        assertEquals(3, host.activity().findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount)
    }

    @Test
    fun runningLectureOpensItsPlayer() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap Laws of Reflection")
        val player = host.activity()
        assertTrue(player is DigitalBoardLivePlayerActivity)
        assertEquals("101211", player.intent.getStringExtra("content_id"))
    }

    @Test
    fun sessionNotYetStartedOnlyTells() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        // tomorrow on the day strip: a live class (calendar.json, in 24 hours, so on tomorrow's strip whatever the time now)
        host.step("tap " + SimpleDateFormat("E").format(Date(System.currentTimeMillis() + 24 * 3600 * 1000L)))
        host.step("tap Live: Mirrors and Images")
        assertEquals("Session not started", ShadowToast.getTextOfLatestToast())
    }
}
