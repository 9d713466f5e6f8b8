/*
 * Builds the GET request for listing scheduled messages, splitting the query settings into
 * single-valued parameters and a list-valued status filter that the caller sends together.
 */
package com.sendbird.android.internal.network.commands.api.query.message

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.scheduled.ScheduledStatus
import com.sendbird.android.scheduled.query.ScheduledMessageListQuery

internal class GetScheduledMessageListRequest(
    val channelUrl: String?,
    val token: String,
    val limit: Int,
    val order: ScheduledMessageListQuery.Order,
    val reverse: Boolean,
    val status: List<ScheduledStatus>?,
    val messageTypeFilter: MessageTypeFilter,
) : GetRequest {
    override val url: String = API.SCHEDULED_MESSAGES.publicUrl()

    override val isCurrentUserRequired: Boolean = false

    override fun getParams(): Map<String, String?> {
        return buildMap {
            putIfNonNull("channel_url", channelUrl)
            // An empty token is dropped rather than sent as an empty value.
            if (token.isNotEmpty()) {
                put("token", token)
            }
            put("limit", "$limit")
            put("order", order.value)
            put("reverse", "$reverse")
            // The message_type key appears only for a narrowing filter, so ALL means no type
            // parameter at all.
            putIf("message_type", messageTypeFilter.value) {
                messageTypeFilter != MessageTypeFilter.ALL
            }
        }
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>?> {
        return buildMap {
            // A null status omits the key entirely; duplicates collapse through toSet, so [SENT,
            // SENT] becomes SENT's value once plus "in_queue".
            putIfNonNull("status", status?.toSet()?.map { it.value }?.toMutableList()?.apply {
                // Asking for SENT messages also asks for those still in queue.
                if (status.contains(ScheduledStatus.SENT)) {
                    add("in_queue")
                }
            })
        }
    }
}
