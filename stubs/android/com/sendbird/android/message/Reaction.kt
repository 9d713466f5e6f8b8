// Stand-in for the Sendbird Chat SDK v4 (not served): an emoji reaction to a message. The chat stand-in
// keeps no reactions, so no message has any.
package com.sendbird.android.message

class Reaction
