/*
 * Lists Sendbird group channels with their cover image, the last message and its sender, an unread
 * badge and the time of the last message. Tapping a row opens CustomChannelActivity for that
 * channel. It opens at once when the ChatListNavigator reports that Sendbird is connected.
 * Otherwise it shows loading and waits on a connection handler, which is removed once a connect,
 * reconnect, failure or disconnect event arrives. The channel details reach the activity through
 * its static fields, which updateUI fills just before starting it.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.ConnectionHandler
import com.evvero.master.R
import com.evvero.master.ui.screens.tutorConnect.ChatListNavigator
import com.evvero.master.ui.screens.tutorConnect.CustomChannelActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.DateUtils

class GroupChatListAdapter(
    val context: Context
) :
    RecyclerView.Adapter<GroupChatListAdapter.GroupChatViewHolder>() {

    /**
     * Assigning this list does not notify the adapter, so the caller has to refresh it. While the
     * list is null, getItemCount returns 0 and no rows are bound.
     */
    var channelList: List<GroupChannel>? = null

    /**
     * A null listener counts as not connected, so a tap then always takes the connection-handler
     * path.
     */
    var listener: ChatListNavigator? = null

    /**
     * Serves both as the log tag and as the identifier of the Sendbird connection handler, so the
     * handler that is added is the same one that is removed.
     */
    val sendBirdConnectionHandlerFlag = "GroupChatAdapterHandle"

    inner class GroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupIcon: ImageView = itemView.findViewById(R.id.subjectIconChat)
        val groupName: TextView = itemView.findViewById(R.id.groupName)
        val groupRecentMessage: TextView = itemView.findViewById(R.id.groupRecentMessage)
        val recentTimeChated: TextView = itemView.findViewById(R.id.recentTimeChat)
        val newMessageCount: TextView = itemView.findViewById(R.id.newMessageCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupChatViewHolder {
        return GroupChatViewHolder(
            LayoutInflater
                .from(context)
                .inflate(R.layout.chat_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: GroupChatViewHolder, position: Int) {
        val channelInfo = channelList?.get(position)
        holder.groupName.text = channelInfo?.name
        Glide.with(context).load(channelInfo?.coverUrl).circleCrop().into(holder.groupIcon)
        var messageText = channelInfo?.lastMessage?.message
        // A null or empty last message clears the text. With a sender nickname it reads "Tutor :
        // hello"; without one, only the message text is shown.
        if (messageText!=null && messageText.isNotEmpty()) {
            if (channelInfo?.lastMessage?.sender?.nickname == null)
                holder.groupRecentMessage.text = messageText
            else {
                holder.groupRecentMessage.text =
                    channelInfo?.lastMessage?.sender?.nickname + " :  " + messageText
            }
        } else {
            holder.groupRecentMessage.text = ""
        }
        // A null unread count is treated as 0, which hides the badge and greys the time. A count
        // of 3 shows "3" in the badge and turns the time red.
        if ((channelInfo?.unreadMessageCount ?: 0) == 0) {
            holder.newMessageCount.visibility = View.GONE
            holder.recentTimeChated.setTextColor(context.resources.getColor(R.color.semi_gray))
        } else {
            holder.newMessageCount.text = channelInfo?.unreadMessageCount?.toString()
            holder.recentTimeChated.setTextColor(context.resources.getColor(R.color.redPrimary))
            holder.newMessageCount.visibility = View.VISIBLE
        }

        // The channel captured at bind time is the one opened, whichever path is taken.
        holder.itemView.setOnClickListener {
            if (listener != null && listener!!.isSendBirdConnected() == true) {
                AppLog.e(sendBirdConnectionHandlerFlag, "updating UI")
                updateUI(channelInfo)
            } else {
                AppLog.e(sendBirdConnectionHandlerFlag, "updating UI on Handler")
                updatedOnSendBirdConnected(channelInfo)
            }
        }
        // When a channel has no last message, 0L is passed to DateUtils.formatDateTime instead of
        // null.
        holder.recentTimeChated.text = DateUtils.formatDateTime(channelInfo?.lastMessage?.createdAt ?: 0L)

        // The divider is hidden only under the last row. The else branch is needed because rows
        // are recycled and a reused last row would otherwise keep its divider hidden.
        if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.divider_view).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.divider_view).visibility = View.VISIBLE
        }
    }

    /**
     * Registers a one-shot handler. onReconnectStarted only hides loading and keeps the handler
     * waiting for the outcome, while every other event removes it. Only onConnected and
     * onReconnectSucceeded open the channel.
     */
    private fun updatedOnSendBirdConnected(channelInfo: GroupChannel?) {
        listener?.showLoading(true)
        SendbirdChat.addConnectionHandler(sendBirdConnectionHandlerFlag, object : ConnectionHandler {
            override fun onReconnectStarted() {
                listener?.showLoading(false)
                AppLog.e(sendBirdConnectionHandlerFlag, "onReccontStarted")
            }

            override fun onReconnectSucceeded() {
                listener?.showLoading(false)
                AppLog.e(sendBirdConnectionHandlerFlag, "onReccontSuccess")
                updateUI(channelInfo)
                SendbirdChat.removeConnectionHandler(sendBirdConnectionHandlerFlag)
            }

            override fun onReconnectFailed() {
                AppLog.e(sendBirdConnectionHandlerFlag, "onReccontFail")
                listener?.showLoading(false)
                SendbirdChat.removeConnectionHandler(sendBirdConnectionHandlerFlag)
            }

            override fun onConnected(userId: String) {
                listener?.showLoading(false)
                updateUI(channelInfo)
                AppLog.e(sendBirdConnectionHandlerFlag, "onConnected")
                SendbirdChat.removeConnectionHandler(sendBirdConnectionHandlerFlag)
            }

            override fun onDisconnected(userId: String) {
                listener?.showLoading(false)
                AppLog.e(sendBirdConnectionHandlerFlag, "onDisconnected")
                SendbirdChat.removeConnectionHandler(sendBirdConnectionHandlerFlag)
            }
        })
    }

    /**
     * Fills every static field before startActivity, so the intent and the activity see this
     * channel's values. A missing user or channel falls back to an empty string, and memberList
     * may be null.
     */
    private fun updateUI(channelInfo: GroupChannel?) {
        CustomChannelActivity.currentUserId = SendbirdChat.currentUser?.userId ?: ""
        CustomChannelActivity.channelUrl = channelInfo?.url ?: ""
        CustomChannelActivity.channelProfileUrl = channelInfo?.coverUrl ?: ""

        CustomChannelActivity.channelName = channelInfo?.name ?: ""
        CustomChannelActivity.memberList = channelInfo?.members
        CustomChannelActivity.currentUserName = SendbirdChat.currentUser?.nickname ?: ""
        context.startActivity(CustomChannelActivity.getCustomIntent(context))
    }

    override fun getItemCount(): Int {
        return channelList?.size ?: 0
    }
}
