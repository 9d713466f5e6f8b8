/*
 * The input bar of the tutor chat, drawn from view_custom_channel_input: a menu button that opens the
 * camera, photo and file entries, the text field, a voice-message button and the send button. Each menu
 * entry closes the menu and calls the listener the chat screen set for it; the send button sends the
 * typed text through the base component. baseLayout is the whole bar, which the chat hides once the
 * session has ended.
 */
package com.evvero.master.ui.screens.asktutor.chat.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.evvero.master.databinding.ViewCustomChannelInputBinding

class CustomMessageInputComponent : MessageInputComponent() {

    var binding: ViewCustomChannelInputBinding? = null
    var baseLayout: View? = null

    private var cameraClickListener: View.OnClickListener? = null
    private var photoClickListener: View.OnClickListener? = null
    private var fileClickListener: View.OnClickListener? = null
    private var voiceMessageClickListener: View.OnClickListener? = null

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        val binding = ViewCustomChannelInputBinding.inflate(inflater, parent, false)
        this.binding = binding
        baseLayout = binding.baseLayout
        binding.leftButton.setOnClickListener {
            binding.menuPanel.visibility =
                if (binding.menuPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.camera.setOnClickListener { onMenuClicked(it, cameraClickListener) }
        binding.photo.setOnClickListener { onMenuClicked(it, photoClickListener) }
        binding.file.setOnClickListener { onMenuClicked(it, fileClickListener) }
        binding.voiceMessageButton.setOnClickListener { voiceMessageClickListener?.onClick(it) }
        binding.sendButton.setOnClickListener { onInputRightButtonClicked(it) }
        return binding.root
    }

    private fun onMenuClicked(view: View, listener: View.OnClickListener?) {
        binding?.menuPanel?.visibility = View.GONE
        listener?.onClick(view)
    }

    override fun getEditTextView(): EditText? = binding?.input

    fun setOnMenuCameraClickListener(listener: View.OnClickListener) {
        cameraClickListener = listener
    }

    fun setOnMenuPhotoClickListener(listener: View.OnClickListener) {
        photoClickListener = listener
    }

    fun setOnMenuFileClickListener(listener: View.OnClickListener) {
        fileClickListener = listener
    }

    fun setOnVoiceMessageClickListener(listener: View.OnClickListener) {
        voiceMessageClickListener = listener
    }
}
