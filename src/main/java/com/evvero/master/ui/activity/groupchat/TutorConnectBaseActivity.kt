/*
 * Full-screen activity that shows the chat list fragment in its container. When destroyed, it
 * refreshes the tutor notification count unless the SendBird connection is already closed.
 * onCreate sets the window flags, inflates the layout and then loads the fragment, in that order.
 */
package com.evvero.master.ui.activity.groupchat

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.evvero.master.R
import com.evvero.master.ui.screens.tutorConnect.ChatListFragment
import com.evvero.master.ui.screens.tutorConnect.TutorNotiCounter

class TutorConnectBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.fragment_tutor_connect_base)
        loadChatListFragment()

    }

    companion object {
        @JvmStatic
        fun newInstance(): TutorConnectBaseActivity {
            return TutorConnectBaseActivity()
        }
    }

    fun loadChatListFragment() {
        val fragment: Fragment = ChatListFragment.newInstance()
        val fragmentManager: FragmentManager = supportFragmentManager
        val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace removes whatever fragment the container holds, so a fragment restored after
        // recreation is swapped for a fresh one under the same tag.
        beginTransaction.replace(
            R.id.tutor_connect_frag_container,
            fragment,
            "GroupChatListFragment"
        ).commit()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the refresh is started while the activity is still being
        // torn down.
        refreshTutorNotificationCount()
        super.onDestroy()
    }

    private fun refreshTutorNotificationCount() {
        // Nothing is refreshed once the connection is closed; otherwise the count is refreshed
        // with the application context, which outlives this activity.
        if (SendbirdChat.getConnectionState() === ConnectionState.CLOSED) return

        TutorNotiCounter.refreshNotificationCount(applicationContext, true)
    }
}
