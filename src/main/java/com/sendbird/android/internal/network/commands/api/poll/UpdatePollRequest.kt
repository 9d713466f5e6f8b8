/*
 * Builds the PUT request that edits a poll by id. The JSON body is rebuilt from params on every
 * read of requestBody.
 */
package com.sendbird.android.internal.network.commands.api.poll

import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.params.PollUpdateParams
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.okhttp3.RequestBody

internal class UpdatePollRequest(
    val pollId: Long,
    val params: PollUpdateParams
) : PutRequest {
    override val isCurrentUserRequired = false

    override val url: String = String.format(API.POLLS_POLLID.publicUrl(), pollId)

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addIfNonNull("title", params.title)
            // data is converted with toJson only when it is non-null.
            addIfNonNull("data", params.data?.toJson())
            addIfNonNull("allow_user_suggestion", params.allowUserSuggestion)
            addIfNonNull("allow_multiple_votes", params.allowMultipleVotes)

            // close_at is added only when closeAt is above -1. For example, -1 leaves the key out,
            // while 0 or any positive time is sent.
            val closeAt = params.closeAt
            if (closeAt > -1) {
                addIfNonNull("close_at", closeAt)
            }
        }.toRequestBody()
}
