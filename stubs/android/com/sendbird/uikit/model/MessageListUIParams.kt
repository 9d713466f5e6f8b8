// Stand-in for the Sendbird UIKit v3 (not served): how a message row is drawn; with the group UI the sender's nickname shows above
// messages of other members.
package com.sendbird.uikit.model

class MessageListUIParams internal constructor(val useMessageGroupUI: Boolean)
