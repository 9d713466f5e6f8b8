// Stand-in for the Sendbird UIKit v3 (not served): the look of the message rows of one list: text of own and others' messages, and
// their backgrounds (null: the list's plain colours).
package com.sendbird.uikit.model

import android.graphics.drawable.Drawable

class MessageUIConfig internal constructor() {
    val myMessageTextUIConfig = TextUIConfig()
    val otherMessageTextUIConfig = TextUIConfig()
    var myMessageBackground: Drawable? = null
    var otherMessageBackground: Drawable? = null
}
