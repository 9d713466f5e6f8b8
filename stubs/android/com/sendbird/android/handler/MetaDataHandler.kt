// Stand-in for the Sendbird Chat SDK v4 (not served): called with a channel's metadata, or the error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface MetaDataHandler {
    fun onResult(metaDataMap: MutableMap<String, String>?, e: SendbirdException?)
}
