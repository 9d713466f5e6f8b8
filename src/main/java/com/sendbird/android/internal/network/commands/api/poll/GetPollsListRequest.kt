/*
 * Builds the GET query for listing the polls of one channel. The URL is fixed, and the query map
 * is rebuilt on every read of params.
 */
package com.sendbird.android.internal.network.commands.api.poll

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.user.User

internal class GetPollsListRequest(
    val channelType: ChannelType,
    val channelUrl: String,
    val token: String?,
    val limit: Int,
    override val currentUser: User?
) : GetRequest {
    override val url: String = API.POLLS.publicUrl()

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put("channel_type", channelType.value)
            put("channel_url", channelUrl)
            // A null token is skipped, and putIf also drops an empty token, so neither case sends
            // a token key.
            token?.let {
                putIf("token", it) { it.isNotEmpty() }
            }
            put("limit", limit.toString())
        }
}
