package com.evvero.master.doubts

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evvero.master.R
import com.evvero.master.ui.activity.helper.HelperActivity
import com.freshchat.consumer.sdk.Freshchat
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/** The drawer's support entries: Freshchat conversations for the signed-in user, and Help's contacts. */
@RunWith(Start.Host::class)
class SupportTest {

    private fun drawer(): Start {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        host.step("tap img_drawer")
        // Tests draw no frames, so the drawer's slide (run from draw) does not finish by itself.
        host.activity().findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        return host
    }

    @Test
    fun tutorConnectOpensSupportChatForTheUser() {
        val host = drawer()
        host.step("tap tv_tutor_connect")
        assertEquals("asha@example.com", Freshchat.getInstance(host.activity()).user.email)
        assertTrue(ShadowLog.getLogsForTag("Freshchat").any { it.msg.startsWith("showConversations") })
    }

    @Test
    fun helpShowsTheSupportContacts() {
        val host = drawer()
        host.step("tap tv_drawer_help")
        assertTrue(host.activity() is HelperActivity)
        assertEquals("support@support.example", host.text("contactEmail"))
    }
}
