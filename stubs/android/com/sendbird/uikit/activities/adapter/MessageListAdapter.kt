// Stand-in for the Sendbird UIKit v3 (not served): the rows of a channel's messages, oldest first.
package com.sendbird.uikit.activities.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.activities.viewholder.TextMessageViewHolder
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.MessageUIConfig

open class MessageListAdapter(private val channel: GroupChannel?, private val useGroupUI: Boolean) :
    RecyclerView.Adapter<MessageViewHolder>() {

    private val messages = ArrayList<BaseMessage>()

    val items: List<BaseMessage>
        get() = messages

    val messageUIConfig = MessageUIConfig()

    open fun getItem(position: Int): BaseMessage = messages[position]

    internal fun setItems(list: List<BaseMessage>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    /**
     * This stub has just two row types, own or other, and draws file messages as plain text,
     * unlike Sendbird UIKit, which picks separate rows for file, image, video and admin messages.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).sender?.userId == SendbirdChat.currentUser?.userId) VIEW_TYPE_MINE else VIEW_TYPE_OTHER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        TextMessageViewHolder.create(parent, viewType == VIEW_TYPE_MINE, messageUIConfig)

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val channel = channel ?: return
        holder.bind(channel, getItem(position), MessageListUIParams(useGroupUI))
    }

    private companion object {
        const val VIEW_TYPE_MINE = 0
        const val VIEW_TYPE_OTHER = 1
    }
}
