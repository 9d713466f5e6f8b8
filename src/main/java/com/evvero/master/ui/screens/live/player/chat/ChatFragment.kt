/*
 * Runs a live class's chat and participants tabs and, when the host is
 * WhiteBoardLivePlayerActivity, a WebRTC conference through ConferenceManagerNew in which the user
 * can publish their own audio and video. ChatViewModel is scoped to the activity. It reports back
 * through the ChatNavigator overrides, and through LiveData that this fragment observes for send
 * state, blocking, hand raise and room info. onViewCreated builds the message list and click
 * handlers, then calls intialisation, which starts PubNub and the conference. onStop leaves the
 * conference, stops listening and sets isFragmentStopped, so onResume runs intialisation again.
 * Blocking, screen-share, session-end and publish-finished events go to the host through
 * FetchHistoryCallback, and a countdown started on joining ends the session unless a teacher joins
 * first.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.ChatAdapter
import com.evvero.master.data.bean.ChatMessage
import com.evvero.master.data.bean.ParticipantItem
import com.evvero.master.data.bean.VideoParticipantItem
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentChatMessagingBinding
import com.evvero.master.interfaces.ConferenceCallbackListener
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.FetchHistoryCallback
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.white.board.WhiteBoardLivePlayerActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.enums.PubNubEvent
import com.caldevio.sdk.CaldeVioSDK
import de.tavendo.autobahn.WebSocket
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.StreamInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.webrtc.DataChannel
import org.webrtc.SurfaceViewRenderer
import java.nio.charset.StandardCharsets

/**
 * Acts as ChatNavigator for the view model, IWebRTCListener for the stream callbacks and
 * ConferenceCallbackListener for ConferenceManagerNew, which gets this instance in
 * initConferenceManager.
 */
class ChatFragment : BaseFragment<FragmentChatMessagingBinding, ChatViewModel>(), ChatNavigator,
    IWebRTCListener, ConferenceCallbackListener {
    var factory: ViewModelProviderFactory? = null
    /**
     * Local display name handed to ChatAdapter when it is built.
     */
    private val username = "Me"
    private var mRecyclerView: RecyclerView? = null
    private var mRecyclerAdapter: ChatAdapter? = null
    /**
     * The list passed to ChatAdapter at creation. updateChatLayout and loadingHistoryChat change
     * it and then notify the adapter, so any change to it must be followed by a notify call.
     */
    private var chatMessageList: ArrayList<ChatMessage>? = null
    private var conferenceManager: ConferenceManagerNew? = null
    /**
     * Empty until initConferenceManager builds it. onPublishFinished and onDisconnected compare
     * incoming stream IDs against it, so only this user's own stream tears down the preview.
     */
    private var myPublishingStreamID = ""
    /**
     * Mirrors the view model's send state. While it is false, taps on the send button publish
     * nothing.
     */
    private var msgSentSuccesful = true
    /**
     * Assigned in intialisation from arguments, or from an empty Bundle when there are none.
     */
    lateinit var mBundle: Bundle
    /**
     * isVideo and isAudio are stored by enableMyVideo. onPublishStarted reads them to switch the
     * tracks and to fill the invite-accepted event.
     */
    var isVideo = false
    var isAudio = false
    /**
     * Set in onStop and cleared at the end of intialisation. Because of this, onResume
     * reinitialises only after a stop, and not on the first resume after onViewCreated.
     */
    private var isFragmentStopped = false
    /**
     * Follows the view model's blocked LiveData. intialisation and enableMyVideo reset it to
     * false.
     */
    private var isUserBlocked = false
    private var errorLayout: LinearLayout? = null
    /**
     * Holds at most one live countdown, because startTimer cancels the old one before it creates a
     * new one.
     */
    private var mcountdownTimer: CountDownTimer? = null

    private var fetchHistoryCallback: FetchHistoryCallback? = null
    private var mChatViewModel: ChatViewModel? = null

    /**
     * BaseFragment's hook for the view model. It delegates to getViewModels, which also keeps the
     * instance in mChatViewModel.
     */
    override fun getViewModel(): ChatViewModel = getViewModels()

    /**
     * Scoping to the activity gives the host and this fragment the same ChatViewModel. Each call
     * registers this fragment as navigator again. The cast throws if no activity is attached,
     * since the lookup then gives null.
     */
    fun getViewModels(): ChatViewModel {
        factory = ViewModelProviderFactory()
        mChatViewModel = activity?.let { ViewModelProviders.of(it).get(ChatViewModel::class.java) }
        mChatViewModel?.setNavigator(this)
        return mChatViewModel as ChatViewModel
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_messaging
    }

    /**
     * Requires the host to implement FetchHistoryCallback. Any other host makes attachment fail
     * with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FetchHistoryCallback) {
            fetchHistoryCallback = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnGreenFragmentListener"
            )
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // A fresh list and adapter are made each time the view is created, so messages from an
        // earlier view are not carried over.
        val messageList = ArrayList<ChatMessage>()
        chatMessageList = messageList
        mRecyclerAdapter = ChatAdapter(messageList, username, getActivity())

        // The screen opens on the chat tab.
        enableParticipantsView(false)


        val mLayoutManager = LinearLayoutManager(activity?.applicationContext)
        // Messages stay anchored to the bottom, so the newest one sits above the entry field even
        // when the list is short.
        mLayoutManager.stackFromEnd = true

        mRecyclerView = rootView.findViewById<RecyclerView>(R.id.messaging_recycler_view)
        mRecyclerView?.layoutManager = mLayoutManager
        mRecyclerView?.adapter = mRecyclerAdapter

        context?.let {
            // The warning banner stays hidden for good once the preference flag is set. The close
            // button below is what sets it.
            val preferences = PreferencesUtils.getInstance(it)
            if (preferences.getBooleanPreference("signup_completed")) {
                val warningLayout = view!!.findViewById<RelativeLayout>(R.id.warningMsgRelativeLayout)
                warningLayout.visibility = View.GONE
            }
        }


        var warningMsgCloseIV = view?.findViewById<AppCompatImageView>(R.id.warningMsgCloseIV)
        warningMsgCloseIV?.setOnClickListener {
            activity?.let {
                val preferences = PreferencesUtils.getInstance(it)
                preferences.setBooleanPreference("signup_completed", true)
                val warningLayout = view!!.findViewById<RelativeLayout>(R.id.warningMsgRelativeLayout)
                warningLayout.visibility = View.GONE
            }
        }

        var msgSendIv = view?.findViewById<AppCompatImageView>(R.id.messaging_image_view_send)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and not only with
        // the fragment.
        mChatViewModel?.msgSentSuccesful?.observe(viewLifecycleOwner,
            Observer { msgSentSuccesful = it })

        msgSendIv?.setOnClickListener {


            // Blocked users get a toast and no message is published.
            if (isUserBlocked) {
                Toast.makeText(activity, getString(R.string.blocked_user_info), Toast.LENGTH_LONG)
                    .show()

            } else {

                val msgEditText =
                    view!!.findViewById<EditText>(R.id.messaging_edit_text_entry_field)

                // Trimming with it <= ' ' strips spaces and control characters at both ends, so "
                // hi\n" becomes "hi". No check for empty text is made here.
                val msg = msgEditText.text.toString().trim { it <= ' ' }

                // Any failure while hiding the keyboard is swallowed, so sending still goes ahead.
                try {

                    if (activity != null) {
                        (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                rootView.windowToken,
                                0
                            )
                    }
                } catch (e: Exception) {

                }


                // Publishes only after the previous send was confirmed through the
                // msgSentSuccesful LiveData.
                if (msgSentSuccesful) {
                    mChatViewModel?.publishMyOwnMessageOTA(msg, requireActivity(), false)

                }
            }


        }



        var chatIndicatorLay = view?.findViewById<RelativeLayout>(R.id.chatIndicatorLayout)

        // The two indicators switch between the chat tab (false) and the participants tab (true).
        chatIndicatorLay?.setOnClickListener {

            enableParticipantsView(false)

        }

        var participantIndicatorLay =
            view?.findViewById<RelativeLayout>(R.id.participantsIndicatorLayout)



        participantIndicatorLay?.setOnClickListener {

            enableParticipantsView(true)


        }







        // Forwards the blocked state to the host. On unblock, chat comes back only if the session
        // has not ended, so a finished session stays disabled.
        mChatViewModel?.isUserBlocked?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            isUserBlocked = it

            fetchHistoryCallback?.blockUser(isUserBlocked)

            if (it) {
                activity?.runOnUiThread {
                    enableDisableChat(false)
                    // This runs after enableDisableChat's own hint, because runOnUiThread runs at
                    // once when already on the UI thread. This text is therefore the one that
                    // stays.
                    val msgEditText =
                        view!!.findViewById<EditText>(R.id.messaging_edit_text_entry_field)
                    msgEditText?.hint = "Cannot comment.."
                }

            } else {

                if (mChatViewModel?.sessionEnded == false) {
                    enableDisableChat(true)
                }

            }

        })


        // Hand-raise visibility is owned by the host, so the value is only forwarded.
        mChatViewModel?.showHandRaise?.observe(viewLifecycleOwner) {
            fetchHistoryCallback?.showRaiseHand(it)
        }

        // Null room info is ignored. Any other value is handed back to the view model to check
        // this user's publish status in the room.
        mChatViewModel?.roomInfoLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                mChatViewModel?.checkPublishStreamStatusInRoom(it)
            }

        })


        intialisation()


    }


    override fun onResume() {
        super.onResume()
        if (isFragmentStopped) {
            intialisation()
        }
    }

    /**
     * Reached from onViewCreated and after each stop. It restarts PubNub with the fragment
     * arguments, clears any publisher views left from a previous run, builds the conference only
     * for the whiteboard host, and resets the blocked and stopped flags.
     */
    private fun intialisation() {

        AppLog.e("ChatFragment", "intialisation")
        activity?.let {
            mChatViewModel?.initPubNub(arguments, it)
        }





        // Hides the user's own preview and removes the remote video views, so a rejoin begins with
        // an empty grid.
        view!!.findViewById<ConstraintLayout>(R.id.publisherLayout)?.invalidate()
        view!!.findViewById<ConstraintLayout>(R.id.publisherLayout)?.visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.userVideosLayout)?.invalidate()
        view!!.findViewById<LinearLayout>(R.id.userVideosLayout)?.removeAllViews()
        mBundle = arguments ?: Bundle()




        // Other hosts get chat only, and conferenceManager stays null there. Every conference call
        // in this class is null-safe, apart from the !! in joinConference.
        if (activity is WhiteBoardLivePlayerActivity) {
            initConferenceManager()
        }

        isUserBlocked = false
        isFragmentStopped = false

    }

    override fun updateUsername(userName: String, userId: String) {

        mRecyclerAdapter?.updateUsername(userName, userId)

    }

    /**
     * Clears the backing list and the adapter together, so they stay the same size.
     */
    override fun clearRecyclerAdapter() {

        if (mRecyclerAdapter != null && chatMessageList != null) {

            chatMessageList!!.clear()
            mRecyclerAdapter?.clear()
        }

    }

    /**
     * Only the list is cleared and the adapter is not notified, so the caller must refresh the
     * adapter afterwards.
     */
    override fun clearListData() {
        if (chatMessageList != null)
            chatMessageList!!.clear()
    }

    /**
     * true shows the participants panel, and false shows the chat panel. The icons, the colour of
     * the count text and the underline are swapped to match. The hidden panel is made INVISIBLE,
     * not GONE, so the layout keeps its size.
     */
    private fun enableParticipantsView(status: Boolean) {



        if (status) {
            view!!.findViewById<RelativeLayout>(R.id.participantsLayout).visibility =
                View.VISIBLE
            view!!.findViewById<RelativeLayout>(R.id.chatLayout).visibility = View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.chatIV)?.setImageDrawable(
                activity?.resources?.getDrawable(
                    R.drawable.ic_chat_section_default,
                    null
                )
            )
            view!!.findViewById<ImageView>(R.id.participantsIV)?.setImageDrawable(
                activity?.resources?.getDrawable(
                    R.drawable.ic_participants_selected,
                    null
                )
            )



            val color = activity?.resources?.getColor(R.color.red_color_msg)
            if (color != null)
                view!!.findViewById<TextView>(R.id.participantsCountTV)?.setTextColor(color)
            view!!.findViewById<View>(R.id.chatLineView).visibility = View.INVISIBLE
            view!!.findViewById<View>(R.id.partcipantsLineView).visibility = View.VISIBLE

        } else {
            view!!.findViewById<RelativeLayout>(R.id.participantsLayout).visibility =
                View.INVISIBLE
            view!!.findViewById<RelativeLayout>(R.id.chatLayout).visibility = View.VISIBLE


            val color = activity?.resources?.getColor(R.color.white)
            if (color != null)
                view!!.findViewById<TextView>(R.id.participantsCountTV)?.setTextColor(color)
            view!!.findViewById<ImageView>(R.id.chatIV)?.setImageDrawable(
                activity?.resources?.getDrawable(
                    R.drawable.ic_chat_section_selected,
                    null
                )
            )
            view!!.findViewById<ImageView>(R.id.participantsIV)?.setImageDrawable(
                activity?.resources?.getDrawable(
                    R.drawable.ic_participants_default,
                    null
                )
            )
            view!!.findViewById<View>(R.id.partcipantsLineView).visibility = View.INVISIBLE
            view!!.findViewById<View>(R.id.chatLineView).visibility = View.VISIBLE
        }


    }


    /**
     * Precondition: the host is WhiteBoardLivePlayerActivity, since the casts below throw
     * otherwise. It builds the publishing stream ID, creates ConferenceManagerNew with this
     * fragment as its listener, and joins at once.
     */
    fun initConferenceManager() {

        val newStreamId = arrayListOf<SurfaceViewRenderer>()
        if (activity is WhiteBoardLivePlayerActivity) {
            AppLog.e(
                "roomName :",
                "ChatFragment : " + (activity as WhiteBoardLivePlayerActivity).mRoomName
            )
        }


        val roomName = (activity as WhiteBoardLivePlayerActivity).mRoomName
        val serverURL = (activity as WhiteBoardLivePlayerActivity).mStreamUrl

        AppLog.e(
            "roomName mStreamUrl :",
            "ChatFragment : " + (activity as WhiteBoardLivePlayerActivity).mStreamUrl
        )

        val contentId = arguments?.getString("content_id")
        // For example, user ID 42, first name Ann and content_id c7 give "42-Ann-c7". A missing
        // part is appended as the text "null", because string concatenation turns null into
        // "null".
        myPublishingStreamID =
            "" + CaldeVioSDK.getNewInstance(activity)?.getPreferenceManager()?.getUserId() + "-" + CaldeVioSDK.getNewInstance(
                activity
            )?.getPreferenceManager()?.getFirstName() + "-" + contentId
        mChatViewModel?.setMyPublisherID(myPublishingStreamID)
        // Remote videos are added to userVideosLayout. This fragment receives both the WebRTC
        // callbacks and the conference callbacks.
        conferenceManager = ConferenceManagerNew(
            activity, this, Intent(), serverURL, roomName,
            view!!.findViewById<LinearLayout>(R.id.userVideosLayout),
            newStreamId,

            myPublishingStreamID,
            object : IDataChannelObserver {


                // Decodes the channel bytes as UTF-8 JSON and reads eventType and streamId. Text
                // that is not valid JSON, or lacks those keys, is only logged.
                override fun onMessage(
                    buffer: DataChannel.Buffer?,
                    dataChannelLabel: String?
                ) {


                    val data = buffer!!.data

                    val memo =
                        String(data.array(), StandardCharsets.UTF_8)

                    try {
                        val `object` = JSONObject(memo)
                        val eventType = `object`.getString("eventType")
                        val streamID = `object`.getString("streamId")


                    } catch (e: Exception) {
                        Log.e(javaClass.getSimpleName(), e.message)
                    }
                }


                // Logs the text of each sent payload. The success flag is not checked.
                override fun onMessageSent(buffer: DataChannel.Buffer?, successful: Boolean) {
                    val data = buffer!!.data
                    val memo =
                        String(data.array(), StandardCharsets.UTF_8)
                    Log.e(javaClass.getSimpleName(), "SentEvent: $memo")
                }

                override fun onStateChange(state: DataChannel.State?, dataChannelLabel: String?) {
                    Log.w(javaClass.getSimpleName(), "onStateChange")
                }

                override fun onBufferedAmountChange(previousAmount: Long, dataChannelLabel: String?) {

                }

            },


            this
        )
        // Joins straight after creation. joinConference also starts the teacher countdown.
        joinConference()


    }

    /**
     * Reapplies the stored audio and video flags on the main thread by running enableMyVideo
     * again.
     */
    fun enableView() {

        GlobalScope.launch {
            withContext(Dispatchers.Main) {

                enableMyVideo(isAudio, isVideo)
            }
        }

    }

    /**
     * Runs on the main thread. It unblocks and enables chat, switches to the participants tab by
     * clicking its indicator, and drops any current publisher. Then, if there is room, it sets up
     * front-camera publishing into myvideoRenderer with the requested flags.
     */
    fun enableMyVideo(isAudioEnabled: Boolean, isVideoEnabled: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            isUserBlocked = false
            enableDisableChat(true)

            view!!.findViewById<RelativeLayout>(R.id.participantsIndicatorLayout).performClick()

            conferenceManager?.leavePublisher()


            val count = conferenceManager?.getStreamingVideosCount() ?: 0


            // Allows a publish only while fewer than two videos are streaming: 0 or 1 passes, and
            // 2 or more is rejected. A null manager counts as 0.
            if (count < 2) {
                //check count should accept only two videos


                view!!.findViewById<TextView>(R.id.myNameLettersTV).text =
                    CaldeVioSDK.getNewInstance(activity).getPreferenceManager()?.getLoggedUser()
                        ?.firstName?.take(2)?.toUpperCase()


                view!!.findViewById<TextView>(R.id.yourNameTV).text =
                    CaldeVioSDK.getNewInstance(activity).getPreferenceManager()?.getLoggedUser()
                        ?.firstName


                isVideo = isVideoEnabled
                isAudio = isAudioEnabled
                mChatViewModel?.setMyPublisherID(myPublishingStreamID)


                conferenceManager?.setOpenFrontCamera(true)
                conferenceManager?.setPlayOnlyMode(false)
                conferenceManager?.setPublishRenderer(view!!.findViewById<SurfaceViewRenderer>(R.id.myvideoRenderer))

                val audioIV = view!!.findViewById<ImageView>(R.id.myvideoAudioIV)

                if (isAudioEnabled == false) {
                    audioIV.setImageResource(R.drawable.ic_wb_audio_muted)
                } else {
                    audioIV.setImageResource(R.drawable.ic_wb_audio_unlock)
                }


            } else {

                // When the limit is hit, the host's whiteboard state is reset so it does not act
                // as if publishing had started.
                Toast.makeText(activity, "Only 2 Video Streams are accepted", Toast.LENGTH_SHORT)
                    .show()

                fetchHistoryCallback?.resetValuesWhiteBoard()
            }

        }


    }


    /**
     * Joins only while not joined, so calling it again does nothing. It needs conferenceManager to
     * be non-null. After joining it starts the countdown by reporting that the teacher has not
     * joined.
     */
    fun joinConference() {
        AppLog.e("joinConference", "+++++++" + conferenceManager?.isJoined)
        if (conferenceManager!!.isJoined == false) {
            Log.w(javaClass.getSimpleName(), "Joining Conference")
            conferenceManager!!.joinTheConference()
            teacherJoined(false)
        }


    }


    override fun showLoading(show: Boolean) {

        if (show)
            showLoading()
        else
            hideLoading()
    }

    /**
     * true makes the send button not clickable, and false makes it clickable again.
     */
    override fun disableMsgSend(status: Boolean) {
        view!!.findViewById<AppCompatImageView>(R.id.messaging_image_view_send)?.isClickable =
            !status
    }

    override fun entryFieldMakeEmpty() {
        val msgEditText = view!!.findViewById<EditText>(R.id.messaging_edit_text_entry_field)
        msgEditText.text.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // In landscape the keyboard is dismissed, but only while the fragment is visible.
        if (isVisible() && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            hidekeyboard()
        }
    }

    private fun hidekeyboard() {
        try {
            if (view != null && activity != null) {
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Appends new messages. Navigator calls may arrive off the UI thread, so the work is posted to
     * it. For example, with 3 messages held and 2 arriving, positions 3 to 4 are reported as
     * inserted and the list scrolls to 4.
     */
    override fun updateChatLayout(list: ArrayList<ChatMessage>) {

        if (activity != null) {
            activity!!.runOnUiThread {
                // stuff that updates ui

                mRecyclerView?.visibility = View.VISIBLE
                errorLayout?.visibility = View.GONE
                val start = chatMessageList?.size ?: 0
                chatMessageList?.addAll(list)

                mRecyclerAdapter?.notifyItemRangeInserted(start, list.size)
                // A list of one item needs no scroll.
                if (chatMessageList!!.size > 1) {
                    mRecyclerView?.scrollToPosition(chatMessageList!!.size - 1)
                }
            }
        }


    }

    /**
     * Replaces the whole list with history and does a full adapter refresh, unlike
     * updateChatLayout, which appends.
     */
    override fun loadingHistoryChat(list: ArrayList<ChatMessage>) {

        if (activity != null) {
            activity!!.runOnUiThread {
                mRecyclerView?.visibility = View.VISIBLE
                errorLayout?.visibility = View.GONE
                chatMessageList?.clear()
                chatMessageList?.addAll(list)

                mRecyclerAdapter?.notifyDataSetChanged()
                if (chatMessageList!!.size > 1) {
                    mRecyclerView?.scrollToPosition(chatMessageList!!.size - 1)
                }
            }
        }
    }


    /**
     * Posts the change to the UI thread. true restores the normal hint, and false shows "Chat is
     * Disabled". Exceptions are swallowed.
     */
    override fun enableDisableChat(status: Boolean) {

        try {

            if (status) {
                activity?.runOnUiThread {

                    view!!.findViewById<AppCompatImageView>(R.id.messaging_image_view_send)?.isClickable =
                        true

                    view!!.findViewById<EditText>(R.id.messaging_edit_text_entry_field)?.isEnabled =
                        true
                    view!!.findViewById<EditText>(R.id.messaging_edit_text_entry_field)?.hint =
                        resources.getString(
                            R.string.comment_here
                        )

                }


            } else {
                activity?.runOnUiThread {
                    view!!.findViewById<AppCompatImageView>(R.id.messaging_image_view_send)?.isClickable =
                        false

                    view!!.findViewById<EditText>(R.id.messaging_edit_text_entry_field)?.isEnabled =
                        false
                    view!!.findViewById<EditText>(R.id.messaging_edit_text_entry_field)?.hint =
                        "Chat is Disabled"
                }

            }
        } catch (e: Exception) {
        }
    }

    override fun updateParticipantsList(
        list: ArrayList<ParticipantItem>,
        videoParticipatsList: ArrayList<VideoParticipantItem>
    ) {
        // onStop's stopListeningPubNub asks here-now once more; its reply can come after the view is gone (the class left)
        if (view == null) return
        AppLog.e("Chatfragment", "updateParticipantsList : ${list.size}")
        AppLog.e("Chatfragment", "videoParticipatsList : ${videoParticipatsList.size}")
        // The count covers both lists, so 5 audience members and 2 video participants show "(7)".
        // A new adapter is set on each call.
        val count = list.size + videoParticipatsList.size
        view!!.findViewById<TextView>(R.id.participantsCountTV)?.text = "($count)"
        view!!.findViewById<RecyclerView>(R.id.partcipantsRecyclerView)?.visibility = View.VISIBLE
        val adapter = MyItemRecyclerViewAdapter(list)
        view!!.findViewById<RecyclerView>(R.id.partcipantsRecyclerView)?.adapter = adapter


        val newStreamId = arrayListOf<String>()
        // Only non-null, non-empty stream IDs are passed on to the conference manager.
        for (item in videoParticipatsList) {

            val streamID = item.streamID
            if (streamID != null && streamID.isNotEmpty()) {

                newStreamId.add(streamID)
            }
        }
        conferenceManager?.updateParticipantStreamIDsList(newStreamId)

        conferenceManager?.updateViews(videoParticipatsList)
    }

    override fun muteAudioByTeacher() {

        enableAudio(false)
    }

    /**
     * Hides the user's own preview and stops publishing. hideVideoByTeacher differs: it keeps the
     * stream and turns only the camera off.
     */
    override fun stopVideoByTeacher() {
        Log.e("stopVideoByTeacher", "blocked")
        view!!.findViewById<ConstraintLayout>(R.id.publisherLayout)?.visibility = View.GONE
        view!!.findViewById<SurfaceViewRenderer>(R.id.myvideoRenderer)?.visibility = View.GONE
        conferenceManager?.leavePublisher()
    }

    override fun hideVideoByTeacher() {
        enableVideo(false)
    }


    override fun showTeacherScreenShareFromHistory(status: Boolean, bundle: Bundle?) {
        fetchHistoryCallback?.showTeacherScreenSharing(status, bundle)

    }

    /**
     * Disables chat before telling the host, so no message can be typed after the session ends.
     */
    override fun interactiveSessionEnded() {
        enableDisableChat(false)
        fetchHistoryCallback?.interactiveSessionEnded()
    }

    override fun showToast(msg: String) {
        showInfoToast(msg)
    }

    /**
     * Leaves as a publisher, then runs joinConference, which acts only if the manager now reports
     * that it is not joined.
     */
    override fun leaveConferenceAndJoin() {

        conferenceManager?.leavePublisherFromConference()
        joinConference()
    }

    override fun isPublishViewVisible(): Boolean {
        return view!!.findViewById<ConstraintLayout>(R.id.publisherLayout)?.visibility == View.VISIBLE
    }


    /**
     * Keeps the mute icon in step with the audio track.
     */
    fun enableAudio(enable: Boolean) {
        if (enable) {
            view!!.findViewById<ImageView>(R.id.myvideoAudioIV)
                .setImageResource(R.drawable.ic_wb_audio_unlock)
            conferenceManager?.enableAudio()

        } else {
            view!!.findViewById<ImageView>(R.id.myvideoAudioIV)
                .setImageResource(R.drawable.ic_wb_audio_muted)
            conferenceManager?.disableAudio()
        }


    }

    /**
     * The emptyView placeholder is shown while the camera is off and hidden while it is on.
     */
    fun enableVideo(enable: Boolean) {
        AppLog.e(
            "Chatfragment ",
            "+++++++++" + conferenceManager?.checkVideoStatus()
        )
        if (enable) {


            view!!.findViewById<RelativeLayout>(R.id.emptyView).visibility = View.GONE

            conferenceManager?.enableVideo()
        } else {


            view!!.findViewById<RelativeLayout>(R.id.emptyView).visibility = View.VISIBLE

            conferenceManager?.disableVideo()
        }

    }

    /**
     * Leaves as a publisher before leaving the conference, then resets the view model, stops
     * PubNub and updates, and cancels the countdown. isFragmentStopped makes onResume rebuild
     * everything.
     */
    override fun onStop() {
        super.onStop()
        AppLog.e("ChatFragment", "onStop")

        conferenceManager?.leavePublisher()
        conferenceManager?.leaveFromConference()
        mChatViewModel?.resetValuesViewModel()
        mChatViewModel?.stopListeningPubNub()
        mChatViewModel?.stopUpdates()
        cancelTimer()
        isFragmentStopped = true


    }


    /**
     * Stops the view model's listeners again, in case onStop did not run, and empties the message
     * list.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLog.e("ChatFragment", "onDestroy")
        mChatViewModel?.stopUpdates()
        mChatViewModel?.stopListeningPubNub()
        if (chatMessageList != null) {
            chatMessageList!!.clear()

        }


    }

    /**
     * Starts the room poll and announces the accepted invite with the stored flags and stream ID.
     * It then shows the preview and applies the flags, so a stream started with video off has its
     * track disabled and its last frame cleared.
     */
    override fun onPublishStarted(streamId: String?) {
        AppLog.e("june8 ************* " + conferenceManager?.isPublisherAudioOn, "onPublishStarted $isAudio")


        AppLog.e("june8 ************* ", "onPublishStarted $isVideo")


        activity?.let {
            mChatViewModel?.startRoomPoll(arguments, it)
        }


        mChatViewModel?.sendInviteAcceptedEvent(
            PubNubEvent.INVITE_ACCEPTED.event,
            isAudio,
            isVideo,
            myPublishingStreamID
        )
        view!!.findViewById<ConstraintLayout>(R.id.publisherLayout)?.visibility = View.VISIBLE
        view!!.findViewById<SurfaceViewRenderer>(R.id.myvideoRenderer)?.visibility = View.VISIBLE

        if (!isVideo)
            conferenceManager?.disableVideo()

        if (!isVideo)
            view!!.findViewById<SurfaceViewRenderer>(R.id.myvideoRenderer)?.clearImage()


        view!!.findViewById<RelativeLayout>(R.id.emptyView).visibility = View.GONE




        if (isAudio)
            conferenceManager?.enableAudio()
        else
            conferenceManager?.disableAudio()
    }

    /**
     * This callback and several of the WebRTC callbacks below only log.
     */
    override fun streamIdInUse(streamId: String?) {
        AppLog.e("ChatFragment", "streamIdInUse ")
    }

    /**
     * Uses the application context, so the toast can still be shown after this fragment has lost
     * its activity.
     */
    override fun onSignalChannelClosed(
        code: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification?,
        streamId: String?
    ) {
        AppLog.e("onSignalChannelClosed", "ChatFragment Publish")
        Toast.makeText(
            CaldeVioApplication.applicationContext(),
            "Signal channel closed with code $code",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onIceDisconnected(streamId: String?) {
        AppLog.e("ChatFragment", "onIceDisconnected")
    }

    override fun onBitrateMeasurement(
        streamId: String?,
        targetBitrate: Int,
        videoBitrate: Int,
        audioBitrate: Int
    ) {
        AppLog.e(
            "ChatFragment",
            "onBitrateMeasurement : " + targetBitrate + " : audioBitrate : " + audioBitrate + " : videoBirate : " + videoBitrate
        )
    }

    override fun onPlayStarted(streamId: String?) {
        AppLog.e("ChatFragment", "onPlayStarted")
    }

    override fun onStreamInfoList(streamId: String?, streamInfoList: ArrayList<StreamInfo>?) {
        AppLog.e("ChatFragment", "onStreamInfoList " + streamInfoList?.toString())

    }

    override fun noStreamExistsToPlay(streamId: String?) {
        Log.w("ChatFragment", "noStreamExistsToPlay")
        Toast.makeText(
            CaldeVioApplication.applicationContext(),
            "No stream exist to play",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onIceConnected(streamId: String?) {
        AppLog.e("ChatFragment", "onIceConnected")
    }

    /**
     * Ignores other participants' streams and tears down only when this user's own stream ends.
     */
    override fun onPublishFinished(streamId: String?) {


        AppLog.e("ChatFragment", "onPublishFinished $myPublishingStreamID")
        if (myPublishingStreamID == streamId)
            removePublishingView()

    }

    /**
     * Hides the preview, stops publishing, clears the publisher ID in the view model, stops
     * updates and tells the host that publishing has finished.
     */
    fun removePublishingView() {
        AppLog.e("removePublishingView", "removePublishingView")
        view!!.findViewById<ConstraintLayout>(R.id.publisherLayout)?.visibility = View.GONE
        view!!.findViewById<SurfaceViewRenderer>(R.id.myvideoRenderer)?.visibility = View.GONE
        conferenceManager?.leavePublisher()
        mChatViewModel?.setMyPublisherID("")
        mChatViewModel?.stopUpdates()
        fetchHistoryCallback?.videoPublishFinished()
    }

    override fun onPlayFinished(streamId: String?) {
        Log.w("ChatFragment", "onPlayFinished");
    }


    override fun onTrackList(tracks: Array<String>?) {
        AppLog.e("ChatFragment", "tracks  " + tracks)
    }

    /**
     * A disconnect of this user's own stream is handled in the same way as a finished publish.
     */
    override fun onDisconnected(streamId: String?) {
        AppLog.e("ChatFragment", "onDisconnected ")
        if (myPublishingStreamID == streamId)
            removePublishingView()
    }


    override fun onError(description: String?, streamId: String?) {
        AppLog.e("ChatFragment", "onError $description")
    }

    /**
     * Stops PubNub and the countdown with the view. Leaving the conference is done in onStop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppLog.e("ChatFragment", "onDestroyView")
        mChatViewModel?.stopListeningPubNub()
        cancelTimer()

    }


    /**
     * Needs the view, because the custom layout is inflated against toastCustomLayout. The message
     * goes into textView1 and is shown for a short time.
     */
    fun showInfoToast(msgText: String) {
        val inflater = layoutInflater
        val customView = inflater.inflate(
            R.layout.custom_single_toast_msg,
            view!!.findViewById<RelativeLayout>(R.id.toastCustomLayout)
        )
        val textView = customView.findViewById<TextView>(R.id.textView1)
        textView.text = msgText
        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = customView
        toast.show()
    }

    /**
     * Leaves as a publisher and then leaves the conference before finishing the activity.
     */
    fun leaveClass() {
        AppLog.e("leaveClass", "leaveClass :")
        conferenceManager?.leavePublisher()
        conferenceManager?.leaveFromConference()


        activity?.finish()
    }

    /**
     * Does nothing when detached, because the cast to a nullable type gives null. Any other
     * non-null host type throws.
     */
    override fun launchTeacherStreamFromConf(bundle: Bundle) {
        (activity as WhiteBoardLivePlayerActivity?)?.launchWebrtc(bundle)
    }

    /**
     * true cancels the countdown. false restarts it from the full duration.
     */
    override fun teacherJoined(joined: Boolean) {
        AppLog.e("teacherJoined", "+++++++++" + joined)
        if (joined) {
            cancelTimer()
        } else
            startTimer()

    }

    override fun streamAlreadyInUse(streamAlreadyUse: Boolean) {
        AppLog.e("streamAlreadyInUse", "streamAlreadyInUse ")
        if (streamAlreadyUse) {
            removePublishingView()
        }
    }

    /**
     * Puts this user's stream ID first when myvideoLayout is visible. For example, own "42-Ann-c7"
     * with ["t1"] gives ["42-Ann-c7", "t1"].
     */
    override fun conferenceStreams(streams: List<String>) {
        val newList = arrayListOf<String>()
        newList.clear()


        if (view!!.findViewById<RelativeLayout>(R.id.myvideoLayout)?.visibility == View.VISIBLE) {
            newList.add(myPublishingStreamID)
        }


        newList.addAll(streams)

        mChatViewModel?.conferenceStreams(newList)
    }


    /**
     * Nulling the field makes a second call do nothing.
     */
    fun cancelTimer() {
        mcountdownTimer?.cancel()

        mcountdownTimer = null
    }

    // Ends the session when the teacher has not joined within 15 minutes
    fun startTimer() {
        // Any running countdown is cancelled first, so each call restarts the full period.
        cancelTimer()

        // Ticks every 1000 ms, but onTick does nothing, so only onFinish has any effect.
        mcountdownTimer = object : CountDownTimer(900000, 1000) { // adjust the milli seconds here
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                AppLog.e("Onfinish", "++++++++")
                activity?.runOnUiThread {
                    Toast.makeText(activity, "Session Ended", Toast.LENGTH_SHORT).show()
                    var map = HashMap<String, String>()
                    activity?.resources?.getString(R.string.teacher_session_ended)?.let {
                        map.put("screentitle", it)
                    }
                    // The dialog's confirm callback finishes the activity. The other itemClicked
                    // overload does nothing.
                    NavigationUtils.showDialog(
                        context as FragmentActivity,
                        DialogType.MESSAGE_DIALOG,
                        map,
                        object : DialogListener {
                            override fun itemClicked(status: Boolean, position: Int) {
                                activity?.finish()
                            }

                            override fun itemClicked(status: Boolean, position: Int, action: Int) {

                            }
                        })
                }
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()


        AppLog.e("ChatFragment", "OnPause")
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppLog.e("ChatFragment : ", "onRequestPermissionsResult  ************")
    }


    companion object {
        val TAG: String = ChatFragment::class.java.getSimpleName()

        /**
         * Creates the fragment without arguments. initConferenceManager and initPubNub read
         * content_id and other values from arguments, so callers set them before use.
         */
        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }


}
