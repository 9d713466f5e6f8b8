// Stand-in for the Sendbird Chat SDK v4 (not served): called with a page of group channels, or the error.
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException

fun interface GroupChannelListQueryResultHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}
