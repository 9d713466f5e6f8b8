// Stand-in for the Sendbird Chat SDK v4 (not served): told about the events of the user's group channels while connected: a message from
// another member, and a change of a channel (its data or metadata, or a new channel the user is in).
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User

abstract class GroupChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)

    open fun onChannelChanged(channel: BaseChannel) {}

    /** The stand-in adds no members to existing channels, so this is never called. */
    open fun onUserJoined(channel: GroupChannel, user: User) {}

    /** A message this client sent; only the UIKit stand-in's screens listen to it. */
    internal open fun onMessageSent(channel: GroupChannel, message: BaseMessage) {}
}
