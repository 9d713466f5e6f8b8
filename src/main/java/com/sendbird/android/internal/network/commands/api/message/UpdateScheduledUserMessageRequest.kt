/*
 * Builds the PUT request that edits a scheduled user message in a group channel. The URL is fixed
 * once at construction from the encoded channel URL and the message id, while the JSON body is
 * rebuilt from params on every read of requestBody, with each value passed through addIfNonNull.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.params.ScheduledUserMessageUpdateParams
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.okhttp3.RequestBody

internal class UpdateScheduledUserMessageRequest(
    val channelUrl: String,
    val scheduledMessageId: Long,
    val params: ScheduledUserMessageUpdateParams
) : PutRequest {
    override val isCurrentUserRequired: Boolean = false

    /**
     * channelUrl is URL-encoded before it is placed in the path template, and scheduledMessageId
     * fills the template's second placeholder.
     */
    override val url: String =
        String.format(
            API.GROUPCHANNELS_CHANNELURL_SCHEDULED_MESSAGES_MESSAGEID.publicUrl(),
            channelUrl.urlEncodeUtf8(),
            scheduledMessageId
        )

    /**
     * This is a getter, so each access builds a fresh JsonObject from the current state of params.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addIfNonNull("scheduled_at", params.scheduledAt)
            addIfNonNull("message", params.message)
            addIfNonNull("data", params.data)
            addIfNonNull("custom_type", params.customType)

            addIfNonNull("mention_type", params.mentionType.value)
            // mentioned_user_ids is added only for USERS mentions, while a CHANNEL mention sends
            // just mention_type.
            when (params.mentionType) {
                MentionType.USERS -> addIfNonNull("mentioned_user_ids", params.mentionedUserIds)
                MentionType.CHANNEL -> Unit
            }

            // Each meta array is converted with toJson before it is added, and a null list is
            // passed through as null.
            addIfNonNull("sorted_metaarray", params.metaArrays?.map { it.toJson() })

            addIfNonNull("apple_critical_alert_options", params.appleCriticalAlertOptions)
            // push_option is written only for SUPPRESS, so any other delivery option adds no
            // push_option key at all.
            if (params.pushNotificationDeliveryOption == PushNotificationDeliveryOption.SUPPRESS) {
                addIfNonNull("push_option", "suppress")
            }
            addIfNonNull("target_langs", params.translationTargetLanguages)
        }.toRequestBody()
}
