/*
 * Exercises learning content under Robolectric on a fixed 360 by 640 dp screen. Most tests start
 * from chapter(), which signs in, opens the Subjects tab and opens a chapter. They then drive
 * steps through Start and inspect activities, fragments and views directly. Covered are the video
 * player's readiness, the quality dialog after a simulated process death, a document's pages,
 * bookmark and resume, the overlay's timer and a PDF download. The two video-call entries are
 * covered too, and intents the app sends outside itself are read from host.elsewhere.
 */
package com.evvero.master.content

import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.subjectdetail.SubjectDetailActivity
import com.evvero.master.ui.activity.white.digital.DigitalBoardLivePlayerActivity
import com.evvero.master.ui.screens.calendar.CalendarFragment
import com.evvero.master.ui.screens.live.player.exoplayer.CustomTrackSelectionDialog
import com.evvero.master.ui.screens.live.player.exoplayer.ExoTestFragment
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.evvero.master.R
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Learning content from the home screen: subjects, a chapter's contents, the player, documents, bookmarks, resume. */
@RunWith(Start.Host::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContentTest {

    /**
     * Asserts the lesson count before opening the chapter and the activity after it, so a failure
     * here points at navigation rather than at the calling test; the waits let each list load.
     */
    private fun chapter(): Start {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap navigation_subject")
        host.step("wait 1")
        assertEquals("1 Lessons", host.text("tvLessons"))
        host.step("tap 1. Real Numbers")
        host.step("wait 1")
        assertTrue(host.activity() is SubjectDetailActivity)
        return host
    }

    @Test
    fun subjectsChapterAndVideo() {
        val host = chapter()
        assertEquals("1 Material", host.text("tvMaterial"))
        host.step("tap Euclid's Division Lemma")
        assertTrue(host.activity() is DigitalBoardLivePlayerActivity)
        assertEquals("Euclid's Division Lemma", host.activity().findViewById<TextView>(R.id.tvPlayerTitle).text.toString())
        host.step("wait 2")
        // the player got ready with the served stream: the heartbeat started with the key the backend gave
        val player = (host.activity() as FragmentActivity).supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        // Only the key's length is compared, so any 36-character key passes.
        assertEquals(36, (player as ExoTestFragment).streamPollKey.length)
    }

    // the process killed with the player's quality dialog open: the system restores the dialog, which has no selector and closes
    @Test
    fun qualityDialogRestoredAfterProcessDeathCloses() {
        val host = chapter()
        host.step("tap Euclid's Division Lemma")
        host.step("wait 2")
        val player = host.activity() as FragmentActivity
        // The settings icon is clicked directly, looked up inside the player's controller view
        // rather than through a step.
        player.findViewById<View>(R.id.player_controllerView).findViewById<View>(R.id.ivSetting).performClick()
        host.step("wait 1")
        val state = Bundle()
        // Saves the live activity's state as the system does before killing a process. The next
        // line builds a fresh player from the same intent with that bundle, so the fragments it
        // lists, the open dialog included, are recreated.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(player, state)
        val restored = Robolectric.buildActivity(DigitalBoardLivePlayerActivity::class.java, player.intent).setup(state).get()
        host.step("wait 1")
        val exo = restored.supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout) as ExoTestFragment
        // No child fragment may be the quality dialog, so the restored dialog must have closed
        // itself.
        assertTrue(exo.childFragmentManager.fragments.none { it is CustomTrackSelectionDialog })
    }

    // drawn as ./start draws: real text widths run the home title's marquee, which must not run the clock on
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun documentBookmarkedShowsInBookmarksUnbookmarksAndResumes() {
        val host = chapter()
        host.step("tap Real Numbers: Notes")
        host.step("wait 1")
        assertTrue(host.activity() is HelperActivity)
        // Pages count from 1, and ivRight moves one page forward.
        assertEquals("1 / 3", host.text("countTV"))
        host.step("tap ivRight")
        host.step("wait 1")
        assertEquals("2 / 3", host.text("countTV"))
        host.step("tap ivBookmark")
        host.step("wait 1")
        host.step("back")
        host.step("back")
        host.step("wait 1")
        // the chapter's bar shows the pages read: the test taken (100), 2 of 3 pages (66), the video not (0)
        assertEquals(55, (host.view("seekProgress") as SeekBar).progress)
        host.step("tap navigation_bookmark")
        host.step("wait 1")
        host.step("tap Real Numbers: Notes")
        host.step("wait 1")
        assertTrue(host.activity() is HelperActivity)
        // the details say it is bookmarked; a tap unbookmarks it
        assertEquals(host.activity().getString(R.string.unbookmark), host.view("ivBookmark")!!.tag)
        host.step("tap ivBookmark")
        host.step("wait 1")
        // After the tap the tag holds the bookmark label again, so the item is no longer
        // bookmarked.
        assertEquals(host.activity().getString(R.string.bookmark), host.view("ivBookmark")!!.tag)
        host.step("back")
        host.step("tap navigation_dashboard")
        host.step("wait 1")
        host.step("tap Resume Content")
        host.step("wait 1")
        assertEquals("Complete your Study Material", host.text("titleTV"))
        // the Subjects tab, then Home again with Resume Content chosen: home opens (its calendar), no crash
        host.step("tap navigation_subject")
        host.step("wait 1")
        host.step("tap navigation_dashboard")
        host.step("wait 1")
        assertTrue((host.activity() as FragmentActivity).supportFragmentManager.fragments.any { it is CalendarFragment && it.isVisible })
        // Resume Content can be chosen again there
        host.step("tap Resume Content")
        host.step("wait 1")
        assertEquals("Complete your Study Material", host.text("titleTV"))
    }

    // a page arrow is a tap on the overlay: it stays shown 5 s after the arrow, not 5 s after the document opened
    @Test
    fun documentArrowKeepsTheOverlayShown() {
        val host = chapter()
        host.step("tap Real Numbers: Notes")
        host.step("wait 2")
        host.step("tap ivRight")
        host.step("wait 4")
        // 2 s plus 4 s is 6 s after opening but only 4 s after the arrow, so the overlay is still
        // shown only if the arrow restarted its 5 s timer.
        assertEquals(View.VISIBLE, host.activity().findViewById<View>(R.id.over_view).visibility)
    }

    @Test
    fun documentPdfDownloadsAndOpens() {
        val host = chapter()
        host.step("tap Real Numbers: Notes")
        host.step("wait 1")
        host.step("tap downloadPDFButton")
        host.step("wait 1")
        // allow grants the permission request raised after the download tap.
        host.step("allow")
        host.step("wait 2")
        // The file is named after the content id in the public Downloads folder, and its text must
        // start with the PDF header.
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "101112.pdf")
        assertTrue(pdf.readText().startsWith("%PDF"))
        host.step("tap viewButton")
        // Viewing the file leaves the app as a VIEW intent with the PDF type, which is recorded
        // rather than resolved.
        assertEquals(Intent.ACTION_VIEW, host.elsewhere.last().action)
        assertEquals("application/pdf", host.elsewhere.last().type)
    }

    @Test
    fun endedZoomInAChapterPlaysItsRecording() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        for (s in listOf("tap navigation_subject", "wait 1", "tap Science", "wait 1", "tap 1. Light: Reflection", "wait 1",
                "tap Zoom: Light Recap", "wait 1")) host.step(s)
        assertTrue(host.activity() is DigitalBoardLivePlayerActivity)
        // An ended session opens the player with the recording flag set and the recording's URL,
        // not a join link.
        assertTrue(host.activity().intent.getBooleanExtra("zoom_video", false))
        assertTrue(host.activity().intent.getStringExtra("stream_url")!!.endsWith("/static/video/101214-zoom.mp4"))
    }

    @Test
    fun runningZoomInAChapterOpensItsJoinUrl() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        val home = host.activity()
        // The drawer and its course list are opened by direct clicks on home's views, and the
        // course chosen is the one whose chapter has a running session.
        home.findViewById<View>(R.id.img_drawer).performClick()
        host.step("wait 1")
        home.findViewById<View>(R.id.ivDownArrow).performClick()
        host.step("wait 1")
        for (s in listOf("tap Class 10 Foundation Complete", "wait 1", "tap navigation_subject", "wait 1", "tap 1. Polynomials",
                "wait 1", "tap Zoom: Polynomial Clinic", "wait 1")) host.step(s)
        // A running session leaves the app with an intent whose data is its join URL.
        assertEquals("https://zoom.example/j/ZM708", host.elsewhere.last().dataString)
    }
}
