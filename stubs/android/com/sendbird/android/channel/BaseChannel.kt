// Stand-in for the Sendbird Chat SDK v4 (not served): what every channel has.
package com.sendbird.android.channel

abstract class BaseChannel internal constructor(val url: String) {
    var name: String = ""
        internal set
    var coverUrl: String = ""
        internal set
}
