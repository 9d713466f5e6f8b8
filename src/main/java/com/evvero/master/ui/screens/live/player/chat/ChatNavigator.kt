/*
 * Declares the callbacks a chat screen implements so other code can drive its view: toggling
 * loading and sending, filling or clearing the message list, reacting to teacher-side media
 * actions, and refreshing participant lists.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.os.Bundle
import com.evvero.master.data.bean.ChatMessage
import com.evvero.master.data.bean.ParticipantItem
import com.evvero.master.data.bean.VideoParticipantItem
import java.util.ArrayList

interface ChatNavigator {
    fun showLoading(show: Boolean)
    fun disableMsgSend(show: Boolean)
    fun enableDisableChat(status: Boolean)
    fun loadingHistoryChat(list: ArrayList<ChatMessage>)
    fun entryFieldMakeEmpty()
    fun clearRecyclerAdapter()
    fun updateChatLayout(list: ArrayList<ChatMessage>)
    fun clearListData()
    fun leaveConferenceAndJoin()
    fun stopVideoByTeacher()
    fun muteAudioByTeacher()
    fun hideVideoByTeacher()
    fun interactiveSessionEnded()
    fun showToast(msg: String)
    /**
     * This is the only member that returns a value, so callers can read view state instead of
     * pushing a change.
     */
    fun isPublishViewVisible(): Boolean
    fun updateParticipantsList(list: ArrayList<ParticipantItem>, videoPartipantList: ArrayList<VideoParticipantItem>)
    /**
     * Implementations must handle a null bundle.
     */
    fun showTeacherScreenShareFromHistory(status: Boolean, bundle: Bundle?)
    fun updateUsername(userName:String,userId: String)
}
