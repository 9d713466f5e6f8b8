// Stand-in for the Sendbird Chat SDK v4 (not served): the connection of one user to the chat stand-in of
// the backend (see ChatServer), the handlers told about it, and push-token registration. While connected
// it asks the chat server once a second for what changed in the user's channels (messages from other
// members, changed or new channels) and tells the channel handlers on the main thread.
package com.sendbird.android

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User
import org.json.JSONObject

object SendbirdChat {
    private const val POLL_MILLIS = 1000L

    private val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()
    private val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()

    @Volatile
    private var state = ConnectionState.CLOSED

    @Volatile
    private var user: User? = null

    /** The user of the last connect, whom SendbirdUIKit connects again. */
    private var lastUserId: String? = null

    /** The chat server's update count already seen. */
    @Volatile
    private var seen = 0L
    private var poller: Thread? = null

    @JvmStatic
    val currentUser: User?
        get() = user

    @JvmStatic
    fun getConnectionState(): ConnectionState = state

    /** Connects the user, whom the chat server creates on first connect. */
    @JvmStatic
    fun connect(userId: String, handler: ConnectHandler?) {
        if (userId.isEmpty()) {
            ChatServer.onMain { handler?.onConnected(null, SendbirdException("The user id is empty", 400151)) }
            return
        }
        ChatServer.request("POST", "/connect", { JSONObject().put("user_id", userId) }, { it }) { answer, e ->
            if (answer == null) {
                handler?.onConnected(null, e)
                return@request
            }
            val connected = User(answer.getJSONObject("user"))
            val alreadyOpen = state == ConnectionState.OPEN && user?.userId == userId
            user = connected
            lastUserId = userId
            if (!alreadyOpen) {
                state = ConnectionState.OPEN
                seen = answer.getLong("seq")
                startPolling(userId)
                connectionHandlers.values.toList().forEach { it.onConnected(userId) }
            }
            handler?.onConnected(connected, null)
        }
    }

    /** Connects the user of the last connect again (SendbirdUIKit has no user of its own). */
    internal fun reconnect(handler: ConnectHandler?) {
        val userId = lastUserId
        if (userId == null) {
            ChatServer.onMain { handler?.onConnected(null, SendbirdException("No user has connected yet", 800101)) }
        } else {
            connect(userId, handler)
        }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val was = user
        state = ConnectionState.CLOSED
        user = null
        poller?.interrupt()
        poller = null
        ChatServer.onMain {
            if (was != null) connectionHandlers.values.toList().forEach { it.onDisconnected(was.userId) }
            handler?.onDisconnected()
        }
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        channelHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String) {
        channelHandlers.remove(identifier)
    }

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        connectionHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeConnectionHandler(identifier: String) {
        connectionHandlers.remove(identifier)
    }

    /** Registers the device's push token for the connected user; with nobody connected it stays PENDING. */
    @JvmStatic
    fun registerPushToken(token: String, handler: PushTokenWithStatusHandler?) {
        val userId = user?.userId
        if (userId == null) {
            ChatServer.onMain { handler?.onRegistered(PushTokenRegistrationStatus.PENDING, null) }
            return
        }
        ChatServer.request("POST", "/push/register", { JSONObject().put("user_id", userId).put("token", token) }, { it }) { _, e ->
            handler?.onRegistered(if (e == null) PushTokenRegistrationStatus.SUCCESS else PushTokenRegistrationStatus.ERROR, e)
        }
    }

    @JvmStatic
    fun unregisterPushToken(token: String, handler: CompletionHandler?) {
        val userId = GroupChannel.connectedUserId { e -> handler?.onResult(e) } ?: return
        ChatServer.request("POST", "/push/unregister", { JSONObject().put("user_id", userId).put("token", token) }, { it }) { _, e ->
            handler?.onResult(e)
        }
    }

    internal fun messageSent(channel: GroupChannel, message: BaseMessage) {
        channelHandlers.values.toList().forEach { it.onMessageSent(channel, message) }
    }

    private fun startPolling(userId: String) {
        poller?.interrupt()
        poller = Thread({
            try {
                while (state == ConnectionState.OPEN && user?.userId == userId) {
                    try {
                        val updates = ChatServer.exchange("GET", ChatServer.query("/updates", "user_id" to userId, "after" to seen), null)
                        val seq = updates.getLong("seq")
                        if (seq > seen) {
                            seen = seq
                            ChatServer.onMain { deliver(userId, updates) }
                        }
                    } catch (e: SendbirdException) {
                        // the chat server could not be reached; asked again next round
                    }
                    Thread.sleep(POLL_MILLIS)
                }
            } catch (e: InterruptedException) {
                // disconnected
            }
        }, "chat-updates").apply {
            isDaemon = true
            start()
        }
    }

    /**
     * Updates the kept channels from the chat server's account of them (last message, unread count), then
     * tells the handlers of each new message, then of each channel changed otherwise.
     */
    private fun deliver(userId: String, updates: JSONObject) {
        if (user?.userId != userId) return
        val channels = updates.getJSONArray("channels")
        val changed = (0 until channels.length()).map { GroupChannel.upsert(channels.getJSONObject(it)) }
        val messages = updates.getJSONArray("messages")
        val withMessage = HashSet<String>()
        for (i in 0 until messages.length()) {
            val message = BaseMessage.from(messages.getJSONObject(i))
            val channel = GroupChannel.cached(message.channelUrl) ?: continue
            withMessage.add(channel.url)
            channelHandlers.values.toList().forEach { it.onMessageReceived(channel, message) }
        }
        changed.filter { it.url !in withMessage }.forEach { channel ->
            channelHandlers.values.toList().forEach { it.onChannelChanged(channel) }
        }
    }
}
