// Stand-in for the Sendbird Chat SDK v4 (not served): a message of a channel. For a file message the text
// is the file's name.
package com.sendbird.android.message

import com.sendbird.android.user.User
import org.json.JSONObject

open class BaseMessage internal constructor(json: JSONObject) {
    val messageId: Long = json.getLong("message_id")
    val channelUrl: String = json.getString("channel_url")
    val message: String = json.optString("message")
    val createdAt: Long = json.getLong("created_at")
    val sender: User? = json.optJSONObject("user")?.let { User(it) }

    internal companion object {
        fun from(json: JSONObject): BaseMessage =
            if (json.optString("type") == "MESG") UserMessage(json) else BaseMessage(json)
    }
}
