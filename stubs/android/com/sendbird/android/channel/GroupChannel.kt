// Stand-in for the Sendbird Chat SDK v4 (not served): a group channel of the chat server, its members,
// last message, unread count for the connected user, metadata and messages. One object per channel URL is
// kept and updated by every answer and by the updates SendbirdChat receives.
package com.sendbird.android.channel

import com.sendbird.android.ChatServer
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import org.json.JSONObject
import java.util.Base64

class GroupChannel private constructor(url: String) : BaseChannel(url) {
    var members: List<Member> = emptyList()
        private set
    var lastMessage: BaseMessage? = null
        private set
    var unreadMessageCount: Int = 0
        private set

    private fun update(json: JSONObject) {
        name = json.optString("name")
        coverUrl = json.optString("cover_url")
        val list = json.getJSONArray("members")
        members = (0 until list.length()).map { Member(list.getJSONObject(it)) }
        lastMessage = json.optJSONObject("last_message")?.let { BaseMessage.from(it) }
        unreadMessageCount = json.optInt("unread_message_count")
    }

    fun getAllMetaData(handler: MetaDataHandler?) {
        ChatServer.request("GET", ChatServer.query("/channel/metadata", "channel_url" to url), null,
            { User.stringMap(it.getJSONObject("metadata")) }) { map, e -> handler?.onResult(map, e) }
    }

    fun sendUserMessage(message: String, handler: UserMessageHandler?) {
        val userId = connectedUserId { e -> handler?.onResult(null, e) } ?: return
        ChatServer.request("POST", "/messages",
            { JSONObject().put("channel_url", url).put("user_id", userId).put("message", message) },
            { UserMessage(it.getJSONObject("message")) }) { sent, e ->
            if (sent != null) sent(sent)
            handler?.onResult(sent, e)
        }
    }

    /** Uploads the file; the message's text is the file's name. */
    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?) {
        val userId = connectedUserId { e -> handler?.onResult(null, e) } ?: return
        ChatServer.request("POST", "/files", {
            JSONObject().put("channel_url", url).put("user_id", userId).put("name", params.file.name)
                .put("data", Base64.getEncoder().encodeToString(params.file.readBytes()))
        }, { BaseMessage.from(it.getJSONObject("message")) }) { sent, e ->
            if (sent != null) sent(sent)
            handler?.onResult(sent, e)
        }
    }

    private fun sent(message: BaseMessage) {
        lastMessage = message
        SendbirdChat.messageSent(this, message)
    }

    /** The channel's messages, oldest first; the chat server counts them as read by the user. */
    internal fun loadMessages(done: (List<BaseMessage>?, SendbirdException?) -> Unit) {
        val userId = connectedUserId { e -> done(null, e) } ?: return
        ChatServer.request("GET", ChatServer.query("/messages", "channel_url" to url, "user_id" to userId), null, {
            val list = it.getJSONArray("messages")
            (0 until list.length()).map { i -> BaseMessage.from(list.getJSONObject(i)) }
        }) { messages, e ->
            if (messages != null) unreadMessageCount = 0
            done(messages, e)
        }
    }

    internal fun markAsRead() {
        val userId = SendbirdChat.currentUser?.userId ?: return
        unreadMessageCount = 0
        ChatServer.request("POST", "/read", { JSONObject().put("channel_url", url).put("user_id", userId) }, { it }) { _, _ -> }
    }

    companion object {
        private val channels = HashMap<String, GroupChannel>()

        /** The kept object of the channel, updated from the chat server's description of it. */
        internal fun upsert(json: JSONObject): GroupChannel {
            val url = json.getString("channel_url")
            return channels.getOrPut(url) { GroupChannel(url) }.apply { update(json) }
        }

        internal fun cached(url: String): GroupChannel? = channels[url]

        /** The connected user's id, or null after reporting the error through fail. */
        internal fun connectedUserId(fail: (SendbirdException) -> Unit): String? {
            val userId = SendbirdChat.currentUser?.userId
            if (userId == null) ChatServer.onMain { fail(SendbirdException("Connection must be made first", 800101)) }
            return userId
        }

        /** The channel if the connected user is a member of it. */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val userId = connectedUserId { e -> handler.onResult(null, e) } ?: return
            ChatServer.request("GET", ChatServer.query("/channel", "channel_url" to channelUrl, "user_id" to userId), null,
                { it.getJSONObject("channel") }) { json, e -> handler.onResult(json?.let { upsert(it) }, e) }
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)
    }
}
