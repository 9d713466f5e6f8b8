// Stand-in for the Sendbird UIKit v3 (not served): a row of a message list.
package com.sendbird.uikit.activities.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.model.MessageListUIParams

abstract class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(channel: BaseChannel, message: BaseMessage, params: MessageListUIParams)

    /** The row's views that report taps, by ClickableViewIdentifier name. The stand-in's list takes no taps. */
    open fun getClickableViewMap(): Map<String, View> = emptyMap()
}
