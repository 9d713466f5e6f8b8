// Stand-in for the Sendbird UIKit v3 (not served): whether a channel screen got its channel and messages.
package com.sendbird.uikit.model

enum class ReadyStatus {
    READY,
    ERROR
}
