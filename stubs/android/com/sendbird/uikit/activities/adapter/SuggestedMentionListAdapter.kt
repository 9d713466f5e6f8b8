// Stand-in for the Sendbird UIKit v3 (not served): the list of users suggested while typing a mention. The stand-in suggests none.
package com.sendbird.uikit.activities.adapter

class SuggestedMentionListAdapter
