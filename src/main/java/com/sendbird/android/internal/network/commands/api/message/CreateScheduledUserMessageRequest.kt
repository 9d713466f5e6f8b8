/*
 * Builds the POST request that schedules a user message in a group channel. The channel URL is
 * URL-encoded into the endpoint path. getRequestBody turns ScheduledUserMessageCreateParams into a
 * JSON object. Optional fields that are null or empty are left out, so the body carries only the
 * values that were actually set.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.okhttp3.RequestBody

internal class CreateScheduledUserMessageRequest(
    val channelUrl: String,
    val requestId: String,
    val params: ScheduledUserMessageCreateParams
) : PostRequest {
    override val isCurrentUserRequired = false
    override val url = API.GROUPCHANNELS_CHANNELURL_SCHEDULED_MESSAGES.publicUrl().format(channelUrl.urlEncodeUtf8())

    override fun getRequestBody(): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("message_type", MessageTypeFilter.USER.value)
        // req_id is omitted when requestId is empty.
        jsonObject.addIfNotEmpty("req_id", requestId)
        // scheduled_at and message are always written, whatever the other params hold.
        jsonObject.addProperty("scheduled_at", params.scheduledAt)
        jsonObject.addProperty("message", params.message)
        jsonObject.addIfNonNull("data", params.data)
        jsonObject.addIfNonNull("custom_type", params.customType)

        // mention_type is sent for every mention type. mentioned_user_ids is sent only for
        // MentionType.USERS and only when that list is non-empty. For any other type, ids in
        // params are dropped.
        jsonObject.addIfNonNull("mention_type", params.mentionType.value)
        when (params.mentionType) {
            MentionType.USERS -> jsonObject.addIfNotEmpty("mentioned_user_ids", params.mentionedUserIds)
            else -> Unit
        }

        val pushNotificationOptionValue = params.pushNotificationDeliveryOption.value
        // push_option appears only for SUPPRESS; any other delivery option adds nothing to the
        // body.
        if (params.pushNotificationDeliveryOption == PushNotificationDeliveryOption.SUPPRESS) {
            jsonObject.addIfNonNull("push_option", pushNotificationOptionValue)
        }

        // Each meta array is converted with toJson in order; a null metaArrays leaves the
        // sorted_metaarray key out.
        val sortedMetaArrayJsonArray = params.metaArrays?.map { it.toJson() }
        jsonObject.addIfNonNull("sorted_metaarray", sortedMetaArrayJsonArray)

        jsonObject.addIfNonNull("target_langs", params.translationTargetLanguages)

        // A null appleCriticalAlertOptions leaves its key out rather than sending a JSON null.
        val appleCriticalAlertOptionsJson = params.appleCriticalAlertOptions?.toJson()
        jsonObject.addIfNonNull("apple_critical_alert_options", appleCriticalAlertOptionsJson)

        return jsonObject.toRequestBody()
    }
}
