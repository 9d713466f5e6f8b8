/*
 * Hosts the chat screen for one channel by connecting the stored chat user to Sendbird and then
 * embedding a Sendbird UIKit channel screen in a frame. The two connects are nested, so the chat
 * screen is added only after both the core SDK and the UIKit have connected. Its own arguments are
 * passed on to the embedded CustomChannelChatFragment. Destroying the fragment disconnects both
 * the SDK and the UIKit.
 */
package com.evvero.master.ui.screens.asktutor.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.fragments.ChannelFragment
import com.evvero.master.R
import com.evvero.master.cloud.messaging.PushUtils
import com.evvero.master.databinding.FragmentCustomChannelBaseBinding
import com.evvero.master.utils.Constants
import com.evvero.master.utils.log

class CustomChannelBaseFragment : Fragment() {

    /**
     * Filled in onViewCreated from the arguments, and used later as the channel to open once both
     * connects have called back.
     */
    var channelId: String = ""
    var binding: FragmentCustomChannelBaseBinding? = null
    var backClickListener: View.OnClickListener? = null
    var mBundle: Bundle? = null

    var sessionId: Int? = null

    companion object {
        private val Tag = CustomChannelBaseFragment::class.java.simpleName
        val tag get() = Tag

        fun newInstance() = CustomChannelBaseFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created without a parent, so the layout's root is not attached here; the
        // fragment manager attaches the returned root.
        binding = FragmentCustomChannelBaseBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started before the arguments are read below; the fragment is built only inside the
        // asynchronous connect callbacks.
        addChatFragmentToFrame()
        val backClick = this.view!!.findViewById<ImageView>(R.id.iv_back)
        backClick.setOnClickListener {
            activity?.onBackPressed()
        }

        channelId = arguments?.getString(Constants.CHANNEL_ID).toString()
        // A missing or null session id stays null rather than becoming 0.
        sessionId = arguments?.get(Constants.SESSION_ID) as? Int

        log("CustomChannelBaseFragment $channelId $sessionId")
    }

    private fun addChatFragmentToFrame() {
        val userId = PushUtils.sendBirdUserId
        // If either connect reports an error, the callback returns early and no chat screen is
        // added.
        SendbirdChat.connect(userId) { user, e ->
            if (e != null) {
                return@connect
            }

            SendbirdUIKit.connect { uikitUser, uikitError ->
                if (uikitError != null || !isAdded || view == null) {
                    return@connect
                }

                val customFragment = CustomChannelChatFragment(sessionId)
                customFragment.mBundle = arguments;

                val fragment = ChannelFragment.Builder(channelId)
                    .setCustomFragment(customFragment)
                    .build()
                childFragmentManager.beginTransaction()
                    .replace(R.id.ask_tutor_chat_frame, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()

                val metaData = SendbirdChat.currentUser?.metaData?.toString()
                log(metaData)
            }
        }

    }

    /**
     * Ends both connections made in addChatFragmentToFrame; each disconnect only logs when it
     * completes.
     */
    override fun onDestroy() {
        SendbirdChat.disconnect(object : DisconnectHandler {
            override fun onDisconnected() {
                log("disconnected SendbirdChat..")
            }
        })

        SendbirdUIKit.disconnect(object : DisconnectHandler {
            override fun onDisconnected() {
                log("disconnected SendbirdUIKit..")
            }
        })

        super.onDestroy()
    }
}
