// Stand-in for the Sendbird UIKit v3 (not served): connects and disconnects the chat user for the UIKit screens. The real UIKit
// takes its user from the app at init; this one connects again the user SendbirdChat last connected.
package com.sendbird.uikit

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler

object SendbirdUIKit {
    @JvmStatic
    fun connect(handler: ConnectHandler?) {
        SendbirdChat.reconnect(handler)
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        SendbirdChat.disconnect(handler)
    }
}
