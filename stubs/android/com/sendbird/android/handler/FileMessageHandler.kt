// Stand-in for the Sendbird Chat SDK v4 (not served): called when a file message has been sent, or failed.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

fun interface FileMessageHandler {
    fun onResult(message: BaseMessage?, e: SendbirdException?)
}
