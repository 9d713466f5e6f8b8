// Stand-in for the Sendbird UIKit v3 (not served): the screen of one group channel: its module's header, message list and input bar.
// Once the channel and its messages are loaded it calls onBeforeReady and then binds the header, the list
// and the input, in that order; subclasses change the parts through these calls. The input's send
// button sends its text, its attach button picks a file; photos, camera pictures and files picked through
// takePhoto/takeCamera/takeFile are sent as file messages.
package com.sendbird.uikit.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.modules.components.MessageListComponent
import com.sendbird.uikit.vm.ChannelViewModel
import java.io.File

/**
 * The attach button here opens the system file picker at once, and takeCamera, takePhoto and
 * takeFile launch their pickers without checking permissions first, unlike UIKit, which first
 * offers a choice of camera, gallery or file and checks the needed permissions.
 */
open class ChannelFragment : Fragment() {
    lateinit var module: ChannelModule
        private set
    private lateinit var viewModel: ChannelViewModel

    private val pickContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { sendContent(it) }
    }
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { sendPicture(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        module = onCreateModule(args)
        viewModel = ChannelViewModel(args.getString(KEY_CHANNEL_URL) ?: "")
    }

    open fun onCreateModule(args: Bundle): ChannelModule = ChannelModule()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        module.onCreateView(requireContext(), inflater, arguments)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load { status, e ->
            if (getView() == null) return@load
            onBeforeReady(status, module, viewModel)
            if (status == ReadyStatus.READY) {
                onBindChannelHeaderComponent(module.headerComponent, viewModel, viewModel.channel)
                onBindMessageListComponent(module.messageListComponent, viewModel, viewModel.channel)
                onBindMessageInputComponent(module.messageInputComponent, viewModel, viewModel.channel)
            } else {
                showError(e)
            }
        }
    }

    override fun onDestroyView() {
        viewModel.stop()
        super.onDestroyView()
    }

    open fun onBeforeReady(status: ReadyStatus, module: ChannelModule, viewModel: ChannelViewModel) {}

    open fun onBindChannelHeaderComponent(headerComponent: ChannelHeaderComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        channel?.let { headerComponent.notifyChannelChanged(it) }
        viewModel.onChannelChanged = { headerComponent.notifyChannelChanged(it) }
    }

    open fun onBindMessageListComponent(messageListComponent: MessageListComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        messageListComponent.showMessages(channel, viewModel.messages)
        viewModel.onMessagesChanged = { messageListComponent.showMessages(channel, viewModel.messages) }
    }

    open fun onBindMessageInputComponent(inputComponent: MessageInputComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        inputComponent.setOnInputRightButtonClickListener {
            val field = inputComponent.getEditTextView() ?: return@setOnInputRightButtonClickListener
            val text = field.text.toString().trim()
            if (text.isNotEmpty()) {
                viewModel.sendUserMessage(text, ::showError)
                field.setText("")
            }
        }
        inputComponent.setOnInputLeftButtonClickListener { takeFile() }
    }

    protected fun takeCamera() {
        // TakePicturePreview hands back only a small preview bitmap, so the picture sent is that
        // thumbnail saved as JPEG, unlike UIKit, which has the camera app write the full-size
        // photo to a file.
        takePicture.launch(null)
    }

    protected fun takePhoto() {
        pickContent.launch("image/*")
    }

    protected fun takeFile() {
        pickContent.launch("*/*")
    }

    /** Recording needs the device's microphone, which the stand-in does not use. */
    protected fun takeVoiceRecorder() {
        Toast.makeText(requireContext(), "Voice messages cannot be recorded", Toast.LENGTH_SHORT).show()
    }

    private fun sendContent(uri: Uri) {
        val resolver = requireContext().contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        val file = File(requireContext().cacheDir, name)
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        viewModel.sendFile(file, ::showError)
    }

    private fun sendPicture(bitmap: Bitmap) {
        val file = File(requireContext().cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        viewModel.sendFile(file, ::showError)
    }

    private fun showError(e: SendbirdException?) {
        context?.let { Toast.makeText(it, e?.message ?: "The channel could not be opened", Toast.LENGTH_SHORT).show() }
    }

    class Builder(private val channelUrl: String) {
        private var useHeader = true
        private var customFragment: ChannelFragment? = null

        fun setUseHeader(useHeader: Boolean): Builder {
            this.useHeader = useHeader
            return this
        }

        /** The fragment to build instead of a plain ChannelFragment, usually a subclass. */
        fun setCustomFragment(fragment: ChannelFragment): Builder {
            customFragment = fragment
            return this
        }

        fun build(): ChannelFragment {
            val fragment = customFragment ?: ChannelFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString(KEY_CHANNEL_URL, channelUrl)
                putBoolean(KEY_USE_HEADER, useHeader)
            }
            return fragment
        }
    }

    companion object {
        internal const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
        internal const val KEY_USE_HEADER = "KEY_USE_HEADER"
    }
}
