// Stand-in for the Sendbird Chat SDK v4 (not served): a chat user as the chat server describes it.
package com.sendbird.android.user

import org.json.JSONObject

open class User internal constructor(
    val userId: String,
    val nickname: String,
    val metaData: Map<String, String>
) {
    internal constructor(json: JSONObject) : this(
        json.getString("user_id"),
        json.optString("nickname"),
        stringMap(json.optJSONObject("metadata"))
    )

    override fun toString() = "User($userId, $nickname)"

    internal companion object {
        fun stringMap(json: JSONObject?): MutableMap<String, String> {
            val map = LinkedHashMap<String, String>()
            json?.keys()?.forEach { key -> map[key] = json.getString(key) }
            return map
        }
    }
}
