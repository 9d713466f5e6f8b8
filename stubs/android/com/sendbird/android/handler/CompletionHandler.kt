// Stand-in for the Sendbird Chat SDK v4 (not served): called when a request without a result ends; e is null on success.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}
