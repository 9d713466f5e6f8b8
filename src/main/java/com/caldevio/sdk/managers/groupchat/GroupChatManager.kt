/*
 * Declares the group chat lookups, which are the channel list and three variants of chat user
 * info; each one is delivered asynchronously through a GroupChatCallback.
 */
package com.caldevio.sdk.managers.groupchat

import com.caldevio.sdk.model.groupchat.ChatChannelResponse
import com.caldevio.sdk.model.groupchat.ChatUserInfo

interface GroupChatManager {

    public fun getChannelList(callback: GroupChatCallback<ChatChannelResponse>)
    public fun getChatUserInfo(callback: GroupChatCallback<ChatUserInfo>)
    public fun getParentChatUserInfo(callback: GroupChatCallback<ChatUserInfo>)
    public fun getTMSChatUserInfo(callback: GroupChatCallback<ChatUserInfo>)
}
