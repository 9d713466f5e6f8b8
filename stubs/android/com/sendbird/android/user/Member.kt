// Stand-in for the Sendbird Chat SDK v4 (not served): a user as a member of a group channel.
package com.sendbird.android.user

import org.json.JSONObject

class Member internal constructor(json: JSONObject) : User(json)
