// Stand-in for the Sendbird Chat SDK v4 (not served): called once the connection is closed.
package com.sendbird.android.handler

fun interface DisconnectHandler {
    fun onDisconnected()
}
