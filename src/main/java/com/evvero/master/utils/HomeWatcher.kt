package com.evvero.master.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.evvero.master.interfaces.OnHomePressedListener

/**
 * Tells its listener when the user leaves through the home key (short press) or the recent-apps key
 * (long press), from the system's close-system-dialogs broadcast. Watching runs between startWatch
 * and stopWatch; a null context watches nothing.
 */
class HomeWatcher(private val context: Context?) {
    private var listener: OnHomePressedListener? = null
    private var receiver: BroadcastReceiver? = null

    fun setOnHomePressedListener(listener: OnHomePressedListener) {
        this.listener = listener
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getStringExtra("reason")) {
                    "homekey" -> this@HomeWatcher.listener?.onHomePressed()
                    "recentapps" -> this@HomeWatcher.listener?.onHomeLongPressed()
                }
            }
        }
    }

    fun startWatch() {
        val receiver = receiver ?: return
        context?.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED)
    }

    fun stopWatch() {
        val receiver = receiver ?: return
        context?.unregisterReceiver(receiver)
    }
}
