/*
 * Hands a push payload to the app's messaging service through a push step, then inspects the
 * notification it posts through Robolectric's shadow NotificationManager.
 */
package com.evvero.master.shell

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.evvero.master.ui.activity.splash.SplashActivity
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push delivered to the app's messaging service: the notification it posts and the screen it opens. */
@RunWith(Start.Host::class)
class PushTest {

    /**
     * Reads every notification posted on the application's NotificationManager through its shadow.
     */
    private fun notifications(): List<Notification> {
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(nm).allNotifications
    }

    @Test
    fun chatPushPostsNotificationThatOpensTheApp() {
        val host = Start()
        host.launch()
        // The sendbird field is a JSON string nested inside the outer JSON, hence the escaped
        // quotes; its channel name and url are what the notification is checked against.
        host.step("push " + """{"message":"Meera: your doubt is answered","sendbird":"{\"channel\":{\"name\":\"Doubts: Physics\",\"channel_url\":\"group_42\"},\"recipient\":{\"id\":\"1001\"}}"}""")
        // single() fails unless exactly one notification was posted.
        val n = notifications().single()
        assertEquals("Doubts: Physics", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Meera: your doubt is answered", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent wrapped by the notification's PendingIntent, so this checks
        // where a tap leads: the splash, with the channel url as an extra.
        val opens = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("group_42", opens.getStringExtra("groupChannelUrl"))
    }
}
