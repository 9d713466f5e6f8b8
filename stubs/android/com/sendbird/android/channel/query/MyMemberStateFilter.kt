// Stand-in for the Sendbird Chat SDK v4 (not served): lists only the channels the user has joined.
package com.sendbird.android.channel.query

enum class MyMemberStateFilter {
    JOINED
}
