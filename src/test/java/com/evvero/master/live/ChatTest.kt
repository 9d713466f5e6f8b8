/*
 * Tests a running lecture's live chat under Robolectric, opened from home's calendar by openChat.
 * Messages are pushed into the lecture's channel with publish steps. The tests read back the
 * visible texts through messages, the entry field's enabled state and hint, or the chat service's
 * history over HTTP at the origin given by a system property. The last test splits a steps file at
 * its first back step, so it can inspect the room while the class is open.
 */
package com.evvero.master.live

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evvero.master.R
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.live.player.chat.ChatFragment
import com.evvero.master.ui.screens.live.player.chat.ChatViewModel
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.net.URL

/** A running lecture's live chat over the PubNub stand-in (calendar -> lecture player -> chat). */
@RunWith(Start.Host::class)
class ChatTest {

    /**
     * The channel of the lecture opened by tapping Laws of Reflection; every publish step targets
     * it.
     */
    private val channel = "YMLC.L101211"

    /**
     * Steps passed in run after sign-in and before the lecture is tapped, so a test can first
     * change the selected course or publish history.
     */
    private fun openChat(vararg before: String): Start {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        before.forEach { host.step(it) }
        host.step("tap Laws of Reflection")
        assertTrue((host.activity() as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag(ChatFragment.TAG) is ChatFragment)
        return host
    }

    /** The texts of the shown chat messages. */
    private fun messages(host: Start): List<String> {
        val out = ArrayList<String>()
        // Depth-first walk that keeps each TextView whose own visibility is VISIBLE; a hidden
        // parent is not checked.
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(host.view("messaging_recycler_view"))
        return out
    }

    @Test
    fun historyOnOpenThenSendAndReceive() {
        // A message published before opening must appear when the chat opens, loaded as history.
        val host = openChat("publish $channel {\"type\":\"plain\",\"message\":\"Class starts now\"}")
        assertTrue(messages(host).contains("Teacher : Class starts now"))
        host.step("type messaging_edit_text_entry_field Good evening")
        host.step("tap messaging_image_view_send")
        assertTrue(messages(host).contains("Asha : Good evening"))
        // The sent message must also reach the server's history, not just the local list.
        val history = URL("http://" + System.getProperty("pubnub.origin") + "/v2/history/sub-key/k/channel/$channel").readText()
        assertTrue(history, history.contains("Good evening"))
        host.step("publish $channel {\"type\":\"plain\",\"message\":\"Welcome, everyone\"}")
        assertTrue(messages(host).contains("Teacher : Welcome, everyone"))
    }

    @Test
    fun teacherHidesChatThenBlocksTheUser() {
        val host = openChat()
        val entry = host.view("messaging_edit_text_entry_field") as EditText
        host.step("publish $channel {\"type\":\"hide-chat\"}")
        assertFalse(entry.isEnabled)
        assertEquals("Chat is Disabled", entry.hint.toString())
        host.step("publish $channel {\"type\":\"show-chat\"}")
        assertTrue(entry.isEnabled)
        // A block-user message carries the target user's id in meta; 1001 is the same id that
        // starts the user's stream id in the room test below.
        host.step("publish $channel {\"message\":{\"type\":\"block-user\"},\"meta\":{\"userid\":\"1001\",\"name\":\"Teacher\"}}")
        assertFalse(entry.isEnabled)
        assertEquals("Cannot comment..", entry.hint.toString())
    }

    @Test
    fun teacherEndsTheSessionDisablesTheChat() {
        // the lecture's course picked first, whichever course an earlier test left picked
        val host = openChat("tap img_drawer", "tap ivDownArrow", "tap Class 10 Foundation Starter", "wait 2")
        val entry = host.view("messaging_edit_text_entry_field") as EditText
        host.step("publish $channel {\"type\":\"end-session\"}")
        assertFalse(entry.isEnabled)
        assertEquals("Chat is Disabled", entry.hint.toString())
    }

    /** A live class: the invite to talk accepted, our stream is published and the room poll finds it in the room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theRoomPollFindsTheStreamOfAnAcceptedInvite() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        val talk = host.steps("steps/live/talk.txt")
        // Runs the file up to its first back step, so the class is still open when the room is
        // inspected.
        talk.takeWhile { it != "back" }.forEach { host.step(it) }
        val activity = host.activity() as FragmentActivity
        // single() fails if no ChatFragment, or more than one, is attached.
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        // Reads the room info posted to the activity-scoped ChatViewModel; the value is null until
        // a room poll has posted one.
        val room = androidx.lifecycle.ViewModelProviders.of(activity).get(ChatViewModel::class.java).roomInfoLiveData!!.value
        // The room lists the teacher's stream first, then the user's own stream.
        assertEquals(listOf("room-IS102115-teacher", "1001-Asha-102115"), room!!.streamIds)
        assertEquals(View.VISIBLE, chat.requireView().findViewById<View>(R.id.publisherLayout).visibility)
        talk.dropWhile { it != "back" }.forEach { host.step(it) } // leaving ends the class's PubNub subscription
        assertTrue(host.activity() is BottomNavigation)
    }
}
