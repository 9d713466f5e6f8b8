// Stand-in for the Sendbird UIKit v3 (not served): names of the views of a message row that can be tapped.
package com.sendbird.uikit.consts

enum class ClickableViewIdentifier {
    Chat
}
