// Stand-in for the Sendbird UIKit v3 (not served): the channel of a channel screen and its messages, kept up to date with the
// messages sent and received while the screen shows; a message that arrives there counts as read.
package com.sendbird.uikit.vm

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.uikit.model.ReadyStatus
import java.io.File

/**
 * Messages are loaded here in one batch and then followed with a channel handler, unlike UIKit's
 * ChannelViewModel, which keeps a message collection that pages older and newer messages and holds
 * pending and failed sends.
 */
class ChannelViewModel internal constructor(private val channelUrl: String) {
    var channel: GroupChannel? = null
        private set

    internal val messages = ArrayList<BaseMessage>()
    internal var onMessagesChanged: (() -> Unit)? = null
    internal var onChannelChanged: ((GroupChannel) -> Unit)? = null
    private val handlerId = "uikit-channel-" + System.identityHashCode(this)

    /** Gets the channel and its messages, then follows them until stop(). */
    internal fun load(done: (ReadyStatus, SendbirdException?) -> Unit) {
        GroupChannel.getChannel(channelUrl) { found, e ->
            if (found == null) {
                done(ReadyStatus.ERROR, e)
                return@getChannel
            }
            found.loadMessages { list, error ->
                if (list == null) {
                    done(ReadyStatus.ERROR, error)
                    return@loadMessages
                }
                channel = found
                messages.clear()
                messages.addAll(list)
                SendbirdChat.addChannelHandler(handlerId, object : GroupChannelHandler() {
                    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                        if (channel.url != channelUrl) return
                        add(message)
                        found.markAsRead()
                    }

                    override fun onChannelChanged(channel: BaseChannel) {
                        if (channel.url == channelUrl) onChannelChanged?.invoke(found)
                    }

                    override fun onMessageSent(channel: GroupChannel, message: BaseMessage) {
                        if (channel.url == channelUrl) add(message)
                    }
                })
                done(ReadyStatus.READY, null)
            }
        }
    }

    private fun add(message: BaseMessage) {
        if (messages.any { it.messageId == message.messageId }) return
        messages.add(message)
        onMessagesChanged?.invoke()
    }

    internal fun stop() {
        SendbirdChat.removeChannelHandler(handlerId)
    }

    internal fun sendUserMessage(text: String, failed: (SendbirdException) -> Unit) {
        channel?.sendUserMessage(text) { _, e -> e?.let(failed) }
    }

    internal fun sendFile(file: File, failed: (SendbirdException) -> Unit) {
        channel?.sendFileMessage(FileMessageCreateParams(file)) { _, e ->
            file.delete()
            e?.let(failed)
        }
    }
}
