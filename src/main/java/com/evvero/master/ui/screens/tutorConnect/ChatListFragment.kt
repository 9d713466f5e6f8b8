/*
 * Shows the chat channels the signed-in user has joined, limited to those that also appear in the
 * app's available-channel list, and lets the user search them by name. On resume it asks
 * GroupChatViewModel for both lists and registers a Sendbird channel handler that refreshes them
 * on new messages, channel changes and joins; on pause it removes that handler. Observers set up
 * in onViewCreated receive the results: chat user info starts a Sendbird connect when the
 * connection is not open, and each list result is stored and passed through filterChannelList,
 * which does nothing until both lists have arrived. When the activity was opened with a
 * groupChannelUrl extra, the fragment opens that channel's chat screen, waiting for the connect
 * callback if Sendbird is not yet open.
 */
package com.evvero.master.ui.screens.tutorConnect

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.cloud.messaging.MyFirebaseMessagingService
import com.evvero.master.cloud.messaging.PushUtils
import com.evvero.master.data.adapters.GroupChatListAdapter
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.log
import com.evvero.master.utils.Resource
import com.evvero.master.utils.others.NetworkConnectionLiveData
import com.caldevio.sdk.model.groupchat.Channel
import com.caldevio.sdk.model.groupchat.ChatChannelResponse
import com.caldevio.sdk.model.groupchat.ChatUserInfo
import java.util.HashSet
import java.util.Locale

class ChatListFragment : Fragment(), ChatListNavigator {
    val TAG: String = "GroupChatListFragment"

    companion object {
        @JvmStatic
        fun newInstance(): ChatListFragment {
            return ChatListFragment()
        }
    }

    lateinit var viewModel: GroupChatViewModel
    /**
     * Null until the first successful joined-list result, and filterChannelList prunes it in
     * place, so the search always works on the already-filtered list.
     */
    var joinedChannelList: MutableList<GroupChannel>? = null
    /**
     * Null until the first successful available-channel result; together with joinedChannelList it
     * decides whether filterChannelList runs and whether the offline toast appears.
     */
    var availableChannelList: List<Channel>? = null
    /**
     * Reused buffer for search results, cleared and refilled on every non-empty search so the
     * adapter never receives a copy of joinedChannelList itself.
     */
    val joinedChannelListClone = mutableListOf<GroupChannel>()
    lateinit var adapter: GroupChatListAdapter
    /**
     * Set when a notification launch arrives before Sendbird is connected, so the connect callback
     * can finish the navigation later; navigateToChatActivity resets it.
     */
    var isNavigationFromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GroupChatViewModel::class.java)
        adapter = GroupChatListAdapter(requireContext())
        adapter.listener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The global flag is true from view creation until onDestroyView clears it.
        CaldeVioApplication.onChatListScreen = true
        return inflater.inflate(R.layout.fragment_chat_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CaldeVioApplication.onChatListScreen = false
    }

    override fun onPause() {
        super.onPause()
        AppLog.e(TAG, "ondestroy ++ removed all channel handlers")
        // Uses the same handler key that onResume registers, so each pause removes the handler the
        // matching resume added and no duplicate handlers pile up.
        SendbirdChat.removeChannelHandler("1234")
    }

    override fun onResume() {
        super.onResume()
        // Both lists are requested on every resume, so returning to the screen always rebuilds the
        // filtered list from fresh data.
        viewModel.getJoinedChannelListFromSendBird()
        viewModel.getChannelListData(requireContext())

        // add channel listener
        SendbirdChat.addChannelHandler("1234", object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                log(this, this@ChatListFragment.TAG + " onMessageReceived")
                viewModel.getJoinedChannelListFromSendBird()
                // Besides refreshing the list, every incoming message is also turned into a local
                // notification carrying the channel URL and the current user id.
                MyFirebaseMessagingService.pushNotificationFromMessage(
                    requireContext(),
                    message.message,
                    message.channelUrl,
                    channel.name,
                    SendbirdChat.currentUser?.userId
                )

            }

            // A channel change can affect both the joined list and the available list, so both are
            // reloaded.
            override fun onChannelChanged(channel: BaseChannel) {
                log(this, this@ChatListFragment.TAG + " onChannelChangeListener")
                viewModel.getJoinedChannelListFromSendBird()
                viewModel.getChannelListData(requireContext())
            }

            override fun onUserJoined(channel: GroupChannel, user: User) {
                super.onUserJoined(channel, user)
                log(this, this@ChatListFragment.TAG + " onUserJoinedChannelListener")
                viewModel.getJoinedChannelListFromSendBird()
                viewModel.getChannelListData(requireContext())
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.tool_bar).setNavigationIcon(R.drawable.icon_back)
        requireView().findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Requests the chat user info whose observer below connects to Sendbird; the network
        // observer repeats this request each time the connection comes back.
        viewModel.getChatUserInfo(requireContext())

        NetworkConnectionLiveData(requireContext()).observe(
            viewLifecycleOwner
        ) {
            if (it) {
                viewModel.getChatUserInfo(requireContext())
                viewModel.getChannelListData(requireContext())
                viewModel.getJoinedChannelListFromSendBird()
            } else {
                // The offline toast appears only when there is nothing to show, meaning one list
                // never arrived or both are empty; a screen that already has data stays quiet.
                if (joinedChannelList == null || availableChannelList == null ||
                    (joinedChannelList?.isEmpty() == true && availableChannelList?.isEmpty() == true)
                ) {
                    Toast.makeText(requireContext(), "No Internet Available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // The spinner stays visible until a list result or the connect callback hides it.
        if (!isSendBirdConnected()) { showLoading(true) }

        viewModel.sendBirdJoinedChannelListResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    showLoading(false)
                    // A result that is not a List of GroupChannel becomes an empty list, so
                    // filterChannelList still runs and clears the adapter.
                    joinedChannelList = (it.data as? List<GroupChannel>)?.toMutableList() ?: mutableListOf()
                    log(this, "joinedChannelList ${joinedChannelList?.size}")
                    filterChannelList()
                }
                is Resource.Error -> {
                    showLoading(false)
                    log(this, "joinedChannelList error")
                    // A failed joined-list load shows the error screen only while connected;
                    // before connecting, the connect callback requests the list again.
                    if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
                        showErrorScreen(true)
                    }
                }
                is Resource.Loading -> {}
            }
        })

        viewModel.channelListLiveDataResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    // A missing channels field becomes an empty list, and filterChannelList then
                    // removes every joined channel because no name can match.
                    availableChannelList = (it.data as? ChatChannelResponse)?.channels ?: mutableListOf()
                    filterChannelList()
                }
                is Resource.Error -> {
                    showErrorScreen(true)
                }
                is Resource.Loading -> {}
            }
        })

        viewModel.chatUserInfoLiveDataResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    // Connecting only when the connection is not already open means repeated
                    // user-info results after reconnects do not start a second connect.
                    if (SendbirdChat.getConnectionState() != ConnectionState.OPEN) {
                        showLoading(true)
                        val data = it.data as? ChatUserInfo
                        val userId = data?.sendBirdUserId
                        userId?.let {
                            SendbirdChat.connect(userId) { user, e ->
                                if (e != null) {
                                    // On a connect error the callback returns before registering
                                    // the push token, reloading the list or finishing a pending
                                    // navigation.
                                    if (view != null) showErrorScreen(true)
                                    return@connect
                                }

                                // The user is connected to the Sendbird server.
                                showLoading(false)
                                AppLog.e("Token", "token register request form chatListFrag")
                                PushUtils.registerPushTokenForCurrentUser()
                                viewModel.getJoinedChannelListFromSendBird()
                                // This finishes a notification launch that was deferred because
                                // Sendbird was not connected when the view was created.
                                if (isNavigationFromNotification) {
                                    navigateToChatActivity()
                                }
                            }
                        }

                    }
                }
                is Resource.Error -> {
                    showErrorScreen(true)
                }
                is Resource.Loading -> {}
            }
        })

        requireView().findViewById<RecyclerView>(R.id.chatListRV).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.chatListRV).adapter = adapter

        requireView().findViewById<EditText>(R.id.searchChatET).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty query restores the full filtered list; any other text rebuilds
            // joinedChannelListClone from channels whose names match like().
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString()?.isEmpty()!!) {
                    adapter.channelList = joinedChannelList
                    adapter.notifyDataSetChanged()
                } else {
                    joinedChannelListClone.clear()
                    joinedChannelList?.forEach {
                        var checkEquality = false
                        try {
                            // For example, the query "m?th" becomes the pattern ".*m.th.*", which
                            // matches the name "Math Group" after both are lowercased.
                            checkEquality = like(it.name,s.toString())
                        } catch (ex: Exception){
                            // an invalid search pattern simply does not match
                        }
                        if (checkEquality) {
                            joinedChannelListClone.add(it)
                        }
                    }
                    adapter.channelList = joinedChannelListClone
                    adapter.notifyDataSetChanged()
                }
            }
        })

        // With no connection the flag defers navigation to the connect callback; otherwise the
        // chat screen opens right away.
        if (isNavigatedFromNotificationService()) {
            if (SendbirdChat.getConnectionState() != ConnectionState.OPEN) {
                isNavigationFromNotification = true
                return
            }
            navigateToChatActivity()

        }

    }

    // SQL LIKE style match: "?" matches one character, "%" is meant as a wildcard
    fun like(str: String, expr: String): Boolean {
        // Dots and brackets are escaped so they match literally, "?" becomes "." for any single
        // character, and the leading and trailing ".*" let the query match anywhere in the name.
        val regex = (".*" + expr.lowercase(Locale.getDefault()).replace(".", "\\.").replace("*", "\\*").replace("?", ".").replace("%", ".*").replace("(", "\\(")
            .replace(")", "\\)").replace("{", "\\{").replace("}", "\\}").replace("[", "\\[").replace("]", "\\]") + ".*")
        // Both sides are lowercased with the default locale, so the match ignores case.
        return str.lowercase(Locale.getDefault()).matches(regex.toRegex())
    }

    override fun showLoading(b: Boolean) {
        val pbar = view?.findViewById<ProgressBar>(R.id.chat_list_progress_bar)
        if (pbar != null) {
            pbar.visibility = if (b) View.VISIBLE else View.GONE
        }
    }

    override fun isSendBirdConnected(): Boolean {
        return SendbirdChat.getConnectionState() == ConnectionState.OPEN
    }

    /**
     * A notification launch is recognised only by a non-empty groupChannelUrl extra on the hosting
     * activity's intent.
     */
    private fun isNavigatedFromNotificationService(): Boolean {
        val channelUrl = activity?.intent?.getStringExtra("groupChannelUrl")
        if (!channelUrl.isNullOrEmpty()) {
            return true
        }
        return false
    }

    private fun navigateToChatActivity() {
        // Cleared first, so a later connect callback does not open the channel a second time.
        isNavigationFromNotification = false
        val channelUrl = activity?.intent?.getStringExtra("groupChannelUrl")
        AppLog.e("GroupChat", "channelUrl" + channelUrl)
        if (channelUrl != null) {
            // The channel's URL, cover, name and members are written to CustomChannelActivity's
            // static fields before it starts; if the lookup fails they become empty strings and
            // null members.
            GroupChannel.getChannel(channelUrl) { groupChannel: GroupChannel?, e: SendbirdException? ->
                CustomChannelActivity.currentUserId =
                    SendbirdChat.currentUser?.userId ?: ""
                CustomChannelActivity.channelUrl = groupChannel?.url ?: ""
                CustomChannelActivity.channelProfileUrl = groupChannel?.coverUrl ?: ""
                CustomChannelActivity.channelName = groupChannel?.name ?: ""
                CustomChannelActivity.memberList = groupChannel?.members
                // The chat screen opens only if the channel was found and the current user is one
                // of its members; otherwise nothing happens.
                if (groupChannel != null && isCurrentMemberInTheChannel(groupChannel)) {
                    context?.let { startActivity(CustomChannelActivity.getCustomIntent(it)) }
                }
            }
        }
    }

    /**
     * Compares user ids one by one and returns at the first match, so an empty member list gives
     * false.
     */
    private fun isCurrentMemberInTheChannel(groupChannel: GroupChannel): Boolean {
        val currentUserId = SendbirdChat.currentUser?.userId
        for (member in groupChannel.members) {
            if (member.userId == currentUserId) {
                return true
            }
        }
        return false
    }

    // Keeps only the joined channels whose names are among the available channels
    private fun filterChannelList() {
        log(this, "filterChannelList ${joinedChannelList == null} ${availableChannelList == null} ${availableChannelList?.size} ")
        // Runs only after both lists have arrived; until then each observer simply stores its
        // result.
        if (joinedChannelList != null && availableChannelList != null) {

            // A non-empty available list hides a previously shown error screen, but an empty one
            // does not show it here.
            if(!availableChannelList!!.isEmpty()){ showErrorScreen(false) }

            // Channels are matched by name, not by URL, so joined channels whose names are not in
            // the available list are dropped.
            val setA = HashSet<String?>()
            availableChannelList!!.forEach {
                setA.add(it.channel.name)
            }

            showLoading(true)
            var i = 0
            // Example: available names {A, B} and joined [A, C, B]: A is kept and i becomes 1, C
            // is removed leaving [A, B] with i still 1, then B is kept and the loop ends at i = 2.
            while (i < (joinedChannelList?.size ?: 0)) {
                if (!setA.contains(joinedChannelList?.get(i)?.name)) {
                    // the next element moves into index i, so i stays
                    joinedChannelList?.remove(joinedChannelList?.get(i))
                    continue
                }
                i++
            }
            showLoading(false)

            // Without a search query the adapter receives the pruned list object itself, so later
            // pruning changes what it holds even before the next notify.
            val query = view?.findViewById<EditText>(R.id.searchChatET)?.text?.toString()
            if (query.isNullOrEmpty()) {
                adapter.channelList = joinedChannelList
                adapter.notifyDataSetChanged()
            } else {
                joinedChannelListClone.clear()
                joinedChannelList?.forEach {
                    val matches = try { like(it.name, query) } catch (ex: Exception) { false }
                    if (matches) {
                        joinedChannelListClone.add(it)
                    }
                }
                adapter.channelList = joinedChannelListClone
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun showErrorScreen(value: Boolean) {
        // The progress bar is always hidden, whether the error screen is shown or taken down.
        requireView().findViewById<ProgressBar>(R.id.chat_list_progress_bar).visibility = View.GONE
        if (value){
            requireView().findViewById<ConstraintLayout>(R.id.chatNoData).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.searchChatET).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.chatListRV).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.chatNoData).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.searchChatET).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.chatListRV).visibility = View.VISIBLE
        }
    }
}
