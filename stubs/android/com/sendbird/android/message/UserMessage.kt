// Stand-in for the Sendbird Chat SDK v4 (not served): a text message.
package com.sendbird.android.message

import org.json.JSONObject

class UserMessage internal constructor(json: JSONObject) : BaseMessage(json)
