// Stand-in for the Sendbird Chat SDK v4 (not served): the connected user's group channels, newest activity
// first. The chat server answers in one page, so after the first next() the list is done and next() gives
// an empty page.
package com.sendbird.android.channel.query

import com.sendbird.android.ChatServer
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.params.GroupChannelListQueryParams

class GroupChannelListQuery internal constructor(private val params: GroupChannelListQueryParams) {
    private var loaded = false

    fun next(handler: GroupChannelListQueryResultHandler) {
        val userId = GroupChannel.connectedUserId { e -> handler.onResult(null, e) } ?: return
        if (loaded) {
            ChatServer.onMain { handler.onResult(emptyList(), null) }
            return
        }
        val memberState = params.myMemberStateFilter?.name?.lowercase()
        ChatServer.request("GET", ChatServer.query("/channels", "user_id" to userId,
            "include_empty" to params.includeEmpty, "member_state" to memberState), null,
            { it.getJSONArray("channels") }) { list, e ->
            if (list != null) loaded = true
            handler.onResult(list?.let { (0 until it.length()).map { i -> GroupChannel.upsert(it.getJSONObject(i)) } }, e)
        }
    }
}
