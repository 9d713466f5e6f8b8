// Stand-in for the Sendbird Chat SDK v4 (not served): what a list of the user's group channels holds.
package com.sendbird.android.params

import com.sendbird.android.channel.query.MyMemberStateFilter

class GroupChannelListQueryParams {
    /** Whether channels without any message are listed. */
    var includeEmpty: Boolean = false

    /** Which of the user's memberships are listed; null lists every one. */
    var myMemberStateFilter: MyMemberStateFilter? = null
}
