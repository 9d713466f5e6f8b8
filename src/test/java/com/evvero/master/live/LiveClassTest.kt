package com.evvero.master.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvero.master.R
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.activity.white.board.WhiteBoardLivePlayerActivity
import com.evvero.master.ui.screens.live.player.chat.ChatFragment
import com.evvero.master.ui.screens.live.player.webrtc.WebRtcPlayerFragment
import com.evvero.master.ui.screens.live.player.white.board.WhiteBoardFragment
import com.evvero.master.ui.screens.live.player.white.board.WhiteBoardViewModel
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A live class, joined once from the calendar (the app waits 30 s after the signalling server's answer before it
 * plays): the in-class quiz, then the teacher's class events over PubNub, then leaving.
 */
@RunWith(Start.Host::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LiveClassTest {
    private val publishOnClass = "publish YMCH.IS102115 "
    private val metaForMe = "\"meta\":{\"userid\":1001,\"name\":\"Teacher\"}"

    private fun fragments(host: Start) = (host.activity() as FragmentActivity).supportFragmentManager.fragments

    private fun board(host: Start) = fragments(host).filterIsInstance<WhiteBoardFragment>().single()

    private fun shown(host: Start, id: Int) = board(host).requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun joinTheClassAnswerItsQuizFollowItsEventsAndLeave() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        val join = host.steps("steps/live/join.txt")
        val body = join.subList(0, join.indexOf("wait 31") + 1)
        body.forEach {
            host.step(it)
            if (it == "tap Live: Polynomials in Class") {
                assertTrue(host.activity() is WhiteBoardLivePlayerActivity)
                assertEquals("Join class", host.text("joinClassButton"))
            }
        }
        // joined: the teacher's stream plays, with the white board and the chat beside it
        val player = fragments(host).filterIsInstance<WebRtcPlayerFragment>().single()
        assertEquals("room-IS102115-teacher", player.arguments!!.getString("stream_id"))
        assertTrue(player.playStarted)
        assertTrue(fragments(host).any { it is ChatFragment })

        // the teacher shares the screen from the media server the event names: it plays and stays shown
        // (before the quiz: an open question takes the board over a share)
        host.step(publishOnClass + "{\"type\":\"screen-share-started\",\"streamId\":\"room-IS102115-screen\",\"streamUrl\":\"{signalling}\"}")
        host.step("wait 3")
        assertTrue(shown(host, R.id.screenSharingLayout) && board(host).webRTCClient!!.isStreaming())
        host.step(publishOnClass + "{\"type\":\"screen-share-ended\"}")
        host.step("wait 1")

        // the in-class quiz: a question with options, an option picked, the answer captured
        // then the teacher shows its leaderboard and the overall score, each in its dialog, the class's best first
        host.steps("steps/live/quiz.txt").drop(body.size).forEach {
            host.step(it)
            if ("\"type\":\"show-" in it) {
                assertEquals("Asha", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.first_name).text.toString())
            }
        }
        assertTrue(ShadowToast.showedToast("submitted successfully"))

        // the class's chat: a message on the class channel shows beside the stream
        host.step(publishOnClass + "{\"type\":\"plain\",\"message\":\"Welcome to the class\"}")
        assertTrue(texts(host.view("messaging_recycler_view")!!).contains("Teacher : Welcome to the class"))

        // class events pushed by the teacher
        host.step(publishOnClass + "{\"plots\":[{\"x\":10,\"y\":20},{\"x\":120,\"y\":90}],\"color\":\"#ff0000\",\"lineWidth\":4}")
        host.step("wait 1")
        val vm = ViewModelProvider(board(host)).get(WhiteBoardViewModel::class.java)
        assertEquals(1, vm.getMapLiveData().value!!.size)
        // the teacher erases the board (a null map): the board clears, the next stroke is alone on it
        host.step(publishOnClass + "{\"message\":{\"type\":\"erase-board\"},\"meta\":{\"name\":\"Teacher\"}}")
        host.step("wait 1")
        assertNull(vm.getMapLiveData().value)
        host.step(publishOnClass + "{\"plots\":[{\"x\":30,\"y\":40},{\"x\":90,\"y\":60}],\"color\":\"#ff0000\",\"lineWidth\":4}")
        host.step("wait 1")
        assertEquals(1, vm.getMapLiveData().value!!.size)
        host.step(publishOnClass + "{\"type\":\"raise-hand-show\"}")
        host.step("wait 1")
        host.step("tap ivHandRaise")
        host.step("wait 1")
        assertEquals("hand-raised", board(host).requireView().findViewById<View>(R.id.ivHandRaise).tag)
        host.step(publishOnClass + "{\"message\":{\"type\":\"invite\"},$metaForMe}")
        host.step("wait 1")
        assertEquals("Arjun Menon invited you to talk",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_title).text.toString())
        host.step("tap actionRightButton")
        host.step(publishOnClass + "{\"message\":{\"type\":\"block-user\"},$metaForMe}")
        host.step("wait 1")
        host.step("tap ivHandRaise")
        assertEquals("The teacher has blocked you in this class.",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.textView1).text.toString())

        // a minute into the class the signalling socket's reconnect has not failed into "session expired"
        host.step("wait 30")
        assertTrue(ShadowDialog.getShownDialogs().none { "Your session is Expired. Please login" in texts(it.window!!.decorView) })

        // back asks through the exit dialog; staying keeps the class
        host.step("back")
        assertNotNull((host.activity() as FragmentActivity).supportFragmentManager.findFragmentByTag("EXIT_CLASS_DIALOG"))
        host.step("tap actionRightButton")
        assertTrue(host.activity() is WhiteBoardLivePlayerActivity)

        // the teacher ends the session; Exit class leaves
        host.step(publishOnClass + "{\"type\":\"end-session\"}")
        host.step("wait 1")
        assertTrue(shown(host, R.id.classEndedLayout))
        host.step("tap exitClassButton")
        assertTrue(host.activity() is BottomNavigation)
    }

    @Test
    fun joinFromTheChapterListPlaysTheTeachersStream() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.steps("steps/live/join-from-chapter.txt").forEach { host.step(it) }
        assertTrue(host.activity() is WhiteBoardLivePlayerActivity)
        val player = fragments(host).filterIsInstance<WebRtcPlayerFragment>().single()
        assertEquals("room-IS102115-teacher", player.arguments!!.getString("stream_id"))
        assertTrue(player.playStarted)
    }
}
