// Stand-in for the Sendbird Chat SDK v4 (not served): told when the connection opens or closes. The stand-in keeps no socket, so it never
// reconnects and the reconnect events never come.
package com.sendbird.android.handler

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}
