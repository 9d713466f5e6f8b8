/*
 * Keeps the number of unread tutor-connect messages of the signed-in user. refreshNotificationCount
 * counts them over the chat channels the user has joined, connecting the chat user first when the
 * chat connection is closed, and with disconnect set closes the connection once counted. A chat push
 * addressed to this user, or to nobody in particular, counts them again. getGroupChatUser looks up
 * the user's chat id into PushUtils.sendBirdUserId, which the chat screens connect with.
 */
package com.evvero.master.ui.screens.tutorConnect

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.params.GroupChannelListQueryParams
import com.evvero.master.cloud.messaging.PushUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.groupchat.GroupChatCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.groupchat.ChatUserInfo

object TutorNotiCounter {

    /**
     * Unread messages over the joined channels, as last counted; 0 until the first count.
     */
    val unreadMessageCount = MutableLiveData(0)

    fun refreshNotificationCount(context: Context, disconnect: Boolean) {
        if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
            countUnread(disconnect)
            return
        }
        withChatUser(context) { userId ->
            SendbirdChat.connect(userId) { _, e ->
                if (e == null) countUnread(disconnect) else log(this, "TutorNotiCounter connect ${e.message}")
            }
        }
    }

    /**
     * A chat push while the app is in the foreground. When the count needs a connection of its own,
     * that connection is closed again afterwards.
     */
    fun notificationReceived(context: Context, recipientId: String?) {
        if (recipientId != null && PushUtils.sendBirdUserId.isNotEmpty() && recipientId != PushUtils.sendBirdUserId) return
        refreshNotificationCount(context, SendbirdChat.getConnectionState() != ConnectionState.OPEN)
    }

    /**
     * Called while the intent of a chat screen is built: that screen connects with
     * PushUtils.sendBirdUserId, so the user's chat id is looked up when it is not known yet. The
     * intent itself starts as built; the looked-up id reaches the screen through PushUtils.
     */
    fun getGroupChatUser(context: Context, intent: Intent) {
        withChatUser(context) { }
    }

    /**
     * Runs block with the user's chat id, looking it up through the SDK when PushUtils does not hold
     * it yet; a failed lookup only logs.
     */
    private fun withChatUser(context: Context, block: (String) -> Unit) {
        if (PushUtils.sendBirdUserId.isNotEmpty()) {
            block(PushUtils.sendBirdUserId)
            return
        }
        CaldeVioSDK.getNewInstance(context).groupChatManager.getChatUserInfo(object : GroupChatCallback<ChatUserInfo> {
            override fun onSuccess(success: ChatUserInfo) {
                PushUtils.sendBirdUserId = success.sendBirdUserId
                block(success.sendBirdUserId)
            }

            override fun onFailure(errorData: ErrorData) {
                log(this, "TutorNotiCounter chat user ${errorData.message}")
            }
        })
    }

    private fun countUnread(disconnect: Boolean) {
        val params = GroupChannelListQueryParams().apply {
            includeEmpty = true
            myMemberStateFilter = MyMemberStateFilter.JOINED
        }
        GroupChannel.createMyGroupChannelListQuery(params).next { list, e ->
            if (list != null) {
                unreadMessageCount.value = list.sumOf { it.unreadMessageCount }
            } else {
                log(this, "TutorNotiCounter count ${e?.message}")
            }
            if (disconnect) SendbirdChat.disconnect(null)
        }
    }
}
