// Stand-in for the Sendbird Chat SDK v4 (not served): called when a connect ends, with the connected user or the error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}
