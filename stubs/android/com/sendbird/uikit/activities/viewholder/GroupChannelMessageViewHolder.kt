// Stand-in for the Sendbird UIKit v3 (not served): a row of a group channel's message list.
package com.sendbird.uikit.activities.viewholder

import android.view.View
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener

abstract class GroupChannelMessageViewHolder(view: View) : MessageViewHolder(view) {
    /** Draws the message's reactions. The stand-in keeps none, so its list never asks for them. */
    open fun setEmojiReaction(
        reactionList: MutableList<Reaction>,
        emojiReactionClickListener: OnItemClickListener<String>?,
        emojiReactionLongClickListener: OnItemLongClickListener<String>?,
        moreButtonClickListener: View.OnClickListener?
    ) {
    }
}
