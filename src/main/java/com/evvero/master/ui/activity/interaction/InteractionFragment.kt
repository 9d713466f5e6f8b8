/*
 * Binds the fragment_interaction layout to a ChatViewModel and acts as that model's ChatNavigator,
 * so the model's callbacks for chat, participants, loading and session events arrive here.
 * getViewModel builds the model through ViewModelProviderFactory, scoped to this fragment, and
 * registers this fragment as its navigator before returning it.
 */
package com.evvero.master.ui.activity.interaction

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.bean.ChatMessage
import com.evvero.master.data.bean.ParticipantItem
import com.evvero.master.data.bean.VideoParticipantItem
import com.evvero.master.databinding.FragmentInteractionBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.live.player.chat.ChatNavigator
import com.evvero.master.ui.screens.live.player.chat.ChatViewModel

import java.util.ArrayList

class InteractionFragment: BaseFragment<FragmentInteractionBinding, ChatViewModel>(),ChatNavigator{


    /**
     * Holds the model from the last getViewModels call and stays null until that method has run.
     */
    private var mChatViewModel: ChatViewModel? = null
    /**
     * Replaced by a new factory on every getViewModels call.
     */
    var factory: ViewModelProviderFactory? = null
    private val username = "Me"
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mBundle: Bundle


    /**
     * BR.viewModel is the generated binding id of the layout's viewModel variable.
     */
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_interaction
    }

    /**
     * ViewModelProviders.of(this, factory) scopes the model to this fragment, so repeated calls
     * return the same ChatViewModel while the fragment lives. setNavigator runs again on each call
     * and keeps the navigator pointing at this fragment.
     */
    fun getViewModels(): ChatViewModel {
        factory = ViewModelProviderFactory()
        mChatViewModel = ViewModelProviders.of(this,factory).get(ChatViewModel::class.java)
        mChatViewModel?.setNavigator(this)
        // The cast reads back the value assigned just above.
        return mChatViewModel as ChatViewModel
    }

    /**
     * Delegates to getViewModels, so the base class and direct callers share one creation path.
     */
    override fun getViewModel(): ChatViewModel {
        return getViewModels()
    }

    override fun clearListData() {

    }

    override fun clearRecyclerAdapter() {

    }

    override fun entryFieldMakeEmpty() {

    }

    override fun showLoading(show: Boolean) {

    }

    override fun loadingHistoryChat(list: ArrayList<ChatMessage>) {
        TODO("Not yet implemented")
    }

    override fun updateUsername(userName: String, userId: String) {

    }

    override fun updateChatLayout(list: ArrayList<ChatMessage>) {

    }

    override fun updateParticipantsList(list: ArrayList<ParticipantItem>, videoPartipantList: ArrayList<VideoParticipantItem>) {
        TODO("Not yet implemented")
    }

    override fun muteAudioByTeacher() {
        TODO("Not yet implemented")
    }

    override fun stopVideoByTeacher() {
        TODO("Not yet implemented")
    }

    override fun enableDisableChat(status: Boolean) {

    }

    override fun hideVideoByTeacher() {
        TODO("Not yet implemented")
    }

    override fun showTeacherScreenShareFromHistory(status: Boolean, bundle: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun interactiveSessionEnded() {
        TODO("Not yet implemented")
    }

    override fun disableMsgSend(show: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showToast(msg: String) {
        TODO("Not yet implemented")
    }

    override fun leaveConferenceAndJoin() {
        TODO("Not yet implemented")
    }

    override fun isPublishViewVisible(): Boolean {
        TODO("Not yet implemented")
    }
}
