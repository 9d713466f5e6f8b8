/*
 * Builds the GET request that counts scheduled messages. It turns TotalScheduledMessageCountParams
 * into single-valued query parameters and a multi-valued status parameter. Filters left unset are
 * simply omitted from the query.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.params.TotalScheduledMessageCountParams
import com.sendbird.android.scheduled.ScheduledStatus

internal class GetTotalScheduledMessageCountRequest(
    private val totalScheduledMessageCountParams: TotalScheduledMessageCountParams
) : GetRequest {
    override val isCurrentUserRequired = false
    override val url: String
        get() = API.SCHEDULED_MESSAGES_COUNT.publicUrl()

    override fun getParams(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putIfNonNull("channel_url", totalScheduledMessageCountParams.channelUrl)
        // message_type is added only when the filter is not ALL, so ALL places no type restriction
        // in the query.
        map.putIf(
            "message_type",
            totalScheduledMessageCountParams.messageTypeFilter.value
        ) {
            totalScheduledMessageCountParams.messageTypeFilter != MessageTypeFilter.ALL
        }
        return map
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>> {
        val map = mutableMapOf<String, Collection<String>>()
        // toSet removes duplicate statuses before each is mapped to its value; SENT listed twice
        // yields one entry, to which in_queue is then appended.
        val statuses = totalScheduledMessageCountParams.scheduledStatus?.toSet()?.map {
            it.value
        }?.toMutableList()
        // When SENT is requested, in_queue is added to the status values too; a null
        // scheduledStatus leaves the status parameter out entirely.
        if (totalScheduledMessageCountParams.scheduledStatus?.contains(ScheduledStatus.SENT) == true && statuses != null) {
            statuses.add("in_queue")
        }
        map.putIfNonNull("status", statuses)
        return map
    }
}
