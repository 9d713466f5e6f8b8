/*
 * Runs a Sendbird UIKit chat screen for a tutor-question session. When the module is built, it
 * swaps in custom header and input components and, before the screen is ready, a custom message
 * list adapter. It also hooks the header's menu and data callbacks back to this fragment. On the
 * first message-list bind that finds question details in mBundle, it posts those details as
 * opening messages, plus an optional attachment copied to a cache file, and then clears mBundle.
 * Status updates from the header hide or show the input bar.
 */
package com.evvero.master.ui.screens.asktutor.chat

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.modules.components.MessageListComponent
import com.sendbird.uikit.vm.ChannelViewModel
import com.evvero.master.ui.screens.asktutor.AboutSessionBottomSheet
import com.evvero.master.ui.screens.asktutor.ReportSessionBottomSheet
import com.evvero.master.ui.screens.asktutor.SessionFeedbackBottomSheet
import com.evvero.master.ui.screens.asktutor.chat.components.CustomChannelHeaderComponent
import com.evvero.master.ui.screens.asktutor.chat.components.CustomMessageInputComponent
import com.evvero.master.ui.screens.asktutor.chat.components.CustomMessageListAdapter
import com.evvero.master.utils.FileUtil
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * sessionId may be null; it is passed to the session bottom sheets and returned to the header
 * through customSessionId.
 */
class CustomChannelChatFragment(val sessionId: Int? = null) : ChannelFragment(),
    CustomChannelHeaderComponent.HeaderMenuClickListener, CustomChannelHeaderComponent.HeaderDataExchange {


    /**
     * Holds the question details read in onBindMessageListComponent. It is set to null only after
     * they are sent, so a later bind does not post them again.
     */
    var mBundle: Bundle? = null

    /**
     * The default components are replaced here, before any bind callback runs, so that the header
     * and input bind methods below receive the custom types their type checks expect.
     */
    override fun onCreateModule(args: Bundle): ChannelModule {
        val channelModule = super.onCreateModule(args)
        channelModule.setHeaderComponent(CustomChannelHeaderComponent())
        channelModule.setInputComponent(CustomMessageInputComponent())
        return channelModule
    }

    override fun onBindChannelHeaderComponent(
        headerComponent: ChannelHeaderComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?
    ) {
        super.onBindChannelHeaderComponent(headerComponent, viewModel, channel)
        // Only the custom header takes this fragment as its menu listener and data source; a
        // default header is left as the base class set it up.
        if (headerComponent is CustomChannelHeaderComponent) {
            headerComponent.menuListener = this
            headerComponent.headerDataConnection = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBindMessageListComponent(
        messageListComponent: MessageListComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?
    ) {
        // This is false both when the key is absent and when mBundle is null, because
        // null.toString() gives "null" and "null".toBoolean() is false.
        val isTutorSlotAvailable =
            mBundle?.getBoolean("ASK_TUTOR_isTutorSlotAvailable").toString().toBoolean()
        val stream_name_selected = mBundle?.getString("ASK_stream_selected")
        val subject_name_selected = mBundle?.getString("ASK_sub_selected")
        val tutorQuestionMessage = mBundle?.getString("ASK_tutor_ques_message")
        // Before API 33 the untyped getParcelable is used, and the as? cast yields null when the
        // stored value is not a Uri.
        val tutorQuestionAttachment = mBundle?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("ASK_tutor_ques_attachment") as? Uri
            } else {
                it.getParcelable("ASK_tutor_ques_attachment", Uri::class.java)
            }
        }


        // The initial messages are sent only once, when the question details were handed over
        if (!stream_name_selected.isNullOrEmpty() && !subject_name_selected.isNullOrEmpty()) {

            val userMessageHandler = object : UserMessageHandler {
                override fun onResult(message: UserMessage?, e: SendbirdException?) {
                    log(this, "onMessageSent:" + e?.message)
                }
            }

            // These sends fire in call order without waiting for each other, and the shared
            // handler only logs the result, so a failed send is not retried.
            channel?.sendUserMessage("Stream Name : $stream_name_selected", userMessageHandler)
            channel?.sendUserMessage("Subject Name : $subject_name_selected", userMessageHandler)
            if (!tutorQuestionMessage.isNullOrEmpty()) {
                channel?.sendUserMessage(tutorQuestionMessage, object : UserMessageHandler {
                    override fun onResult(message: UserMessage?, e: SendbirdException?) {
                        log(this, "onMessageSent:noti" + e?.message)
                        if (e != null) {
                            return
                        }
                        // Only after the question text sends successfully, this timer calls
                        // notifyDataSetChanged once per second for ten seconds and once more at
                        // finish.
                        object : CountDownTimer(10000, 1000) {

                            override fun onTick(millisUntilFinished: Long) {
                                messageListComponent.adapter?.notifyDataSetChanged()
                            }

                            override fun onFinish() {
                                messageListComponent.adapter?.notifyDataSetChanged()
                            }

                        }.start()

                    }
                })

            }

            // The attachment is copied off the main thread, then sent as a file message. The temp
            // file is deleted in the send callback whether the send succeeded or failed.
            tutorQuestionAttachment?.let { tutorImageUri ->
                log(this, "SendBird attachment $tutorImageUri")
                fileFromContentUri(tutorImageUri) { attachmentFile ->
                    channel?.sendFileMessage(
                        FileMessageCreateParams(attachmentFile)
                    ) { _, _ ->
                        log(this, "SendBird attachment ${attachmentFile.absolutePath}")
                        attachmentFile.delete()
                    }
                }
            }

            // The admin message key depends on tutor availability. A missing flag counts as
            // unavailable and picks the offline response.
            val actionInitiateResponse = if (isTutorSlotAvailable)
                "ASK_A_TUTOR_CHAT_INITIATE_RESPONSE"
            else
                "ASK_A_TUTOR_CHAT_TUTORS_OFFLINE_RESPONSE"
            CaldeVioSDK.getNewInstance(context).applicationManager.sendAdminMessageProperty(
                channel?.url,
                actionInitiateResponse
            )

            // Clearing happens inside the details check, so a bundle without both stream and
            // subject is kept.
            mBundle = null
        }
        // The base bind runs after the opening messages are queued.
        super.onBindMessageListComponent(messageListComponent, viewModel, channel)
    }

    /**
     * Copies the content at uri into a file in the cache dir on Dispatchers.IO within
     * lifecycleScope, then posts onReady to the main thread. The name comes from the MIME type:
     * image/jpeg gives extension "jpg" and the name "temp_file.jpg", while a pdf takes its name
     * from FileUtil.getFileName. The returned Deferred holds the launched Job.
     */
    fun fileFromContentUri(uri: Uri, onReady: (File) -> Unit): Deferred<Job> = lifecycleScope.async(
        Dispatchers.IO
    ) {
        // Preparing Temp file name
        val fileType = context?.contentResolver?.getType(uri)
        val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)

        var fileName = if (fileExtension == "pdf") {
            FileUtil.getFileName(context, uri)
        } else {
            "temp_file${fileExtension?.let { ".$it" } ?: ""}"
        }

        // This fallback is reached when FileUtil.getFileName returns null. Spaces are stripped
        // from whichever name was chosen.
        if (fileName == null)
            fileName = "${fileExtension ?: ""}File.${fileExtension?.let { ".$it" } ?: ""}"
        fileName = fileName.replace(" ", "")

        // Non-pdf files of the same type reuse one name. createNewFile leaves an existing file in
        // place, and FileOutputStream then truncates it before the copy.
        val tempFile = File(context?.cacheDir, fileName)
        tempFile.createNewFile()

        // Initialize streams
        var copied = false
        try {
            FileOutputStream(tempFile).use { oos ->
                val inputStream = context?.contentResolver?.openInputStream(uri)
                inputStream?.use {
                    copy(it, oos)
                    oos.flush()
                    copied = true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            log(this, "SendBird attachment copy $e")
        }

        // Notify caller thread
        lifecycleScope.launch(Dispatchers.Main) { if (copied) onReady(tempFile) else tempFile.delete() }
    }

    /**
     * Reads in 8192-byte chunks and writes each chunk until read returns -1 at end of stream. It
     * does not close either stream.
     */
    @Throws(IOException::class)
    private fun copy(source: InputStream, target: OutputStream) {
        val buf = ByteArray(8192)
        var length: Int
        while (source.read(buf).also { length = it } > 0) {
            target.write(buf, 0, length)
        }
    }

    /**
     * The adapter is only installed when a context is attached; otherwise the module keeps its
     * default list adapter.
     */
    override fun onBeforeReady(
        status: ReadyStatus,
        module: ChannelModule,
        viewModel: ChannelViewModel
    ) {
        super.onBeforeReady(status, module, viewModel)
        context?.let { ctx ->
            val customMessageListAdapter = CustomMessageListAdapter(
                ctx,
                viewModel.channel,
                true
            )
            module.messageListComponent.setAdapter(customMessageListAdapter)
        }
    }

    override fun onBindMessageInputComponent(
        inputComponent: MessageInputComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?
    ) {
        super.onBindMessageInputComponent(inputComponent, viewModel, channel)
        // The attachment menu entries are routed to the base fragment's camera, photo, file and
        // voice recorder actions. The mention list uses a plain adapter with no divider.
        if (inputComponent is CustomMessageInputComponent) {
            val messageInputComponent = module.messageInputComponent as CustomMessageInputComponent
            messageInputComponent.setOnMenuCameraClickListener {
                takeCamera()
            }
            messageInputComponent.setOnMenuPhotoClickListener {
                takePhoto()
            }
            messageInputComponent.setOnMenuFileClickListener {
                takeFile()
            }
            messageInputComponent.setOnVoiceMessageClickListener {
                takeVoiceRecorder()
            }

            messageInputComponent.setUseSuggestedMentionListDivider(false)
            messageInputComponent.setSuggestedMentionListAdapter(SuggestedMentionListAdapter())
        }
    }

    /**
     * The completion callback is empty, so nothing further happens here after a withdrawal.
     */
    override fun onWithdrawQuestion() {
        AboutSessionBottomSheet.show(this, AboutSessionBottomSheet.StateWithdraw, sessionId) {

        }
    }

    /**
     * Once the resolve sheet completes, the feedback sheet is opened for the same session.
     */
    override fun onMarkAsResolved() {
        AboutSessionBottomSheet.show(this, AboutSessionBottomSheet.StateDoubt, sessionId) {
            SessionFeedbackBottomSheet.show(this, sessionId) { _, _ ->

            }
        }
    }

    /**
     * The report sheet needs a non-null session id, so with either value missing the menu tap does
     * nothing.
     */
    override fun onReportSessionMenu() {
        val fm = fragmentManager
        if (fm != null && sessionId != null) {
            ReportSessionBottomSheet.show(fm, sessionId)
        }
    }

    override val customSessionId: Int?
        get() = sessionId

    /**
     * Only these three exact status strings hide the input bar; any other string, including an
     * unknown one, shows it again.
     */
    override fun onStatusUpdated(status: String?) {
        if (module.messageInputComponent is CustomMessageInputComponent) {
            val messageInputComponent = module.messageInputComponent as CustomMessageInputComponent
            if (status == "Withdrawn" || status == "Resolved" || status == "Session reported") {
                messageInputComponent.baseLayout?.visibility = View.GONE
            } else {
                messageInputComponent.baseLayout?.visibility = View.VISIBLE
            }
        }
    }


}
