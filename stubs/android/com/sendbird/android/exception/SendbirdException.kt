// Stand-in for the Sendbird Chat SDK v4 (not served): the error every chat call reports, with the chat
// server's error code (or 0 when the request never reached it).
package com.sendbird.android.exception

class SendbirdException(message: String?, val code: Int = 0) : Exception(message)
