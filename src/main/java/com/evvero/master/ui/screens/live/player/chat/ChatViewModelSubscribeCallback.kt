/*
 * Handles PubNub events for a live session's chat and turns them into chat lines or
 * participant-state changes on the owning ChatViewModel. status reconnects after an unexpected
 * disconnect or a timeout, and presence asks the view model to run hereNowList. message reads
 * sender metadata and drops events from other channels. It then dispatches on the payload's "type"
 * field: text-bearing plain or ota payloads become one ChatMessage shown by
 * UpdateChatLayoutHandler. Control payloads compare the sender id with the logged-in user or look
 * up that user's participant entry, then launch a handler on Dispatchers.Main through GlobalScope
 * and/or write a new PubNub state through the view model.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.util.Log
import android.widget.Toast
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.evvero.master.data.bean.ChatMessage
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.enums.PubNubEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.abs

/**
 * The callback keeps the view model it was built with and reads and writes its shared fields
 * (channel, mUserId, loggedUser, participantsList, sessionEnded, navigator, isUserBlocked); each
 * handler it starts receives this callback as its first argument.
 */
class ChatViewModelSubscribeCallback(val viewModel : ChatViewModel) : SubscribeCallback() {

    /**
     * Only statuses that carry an operation are acted on; disconnect and timeout both call
     * reconnect, and every other category is ignored.
     */
    override fun status(pubnub: PubNub, status: PNStatus) {
        if (status.getOperation() != null) {
            if (status.getCategory() === PNStatusCategory.PNUnexpectedDisconnectCategory) {
                pubnub.reconnect()
                // this event happens when radio / connectivity is lost
            } else if (status.getCategory() === PNStatusCategory.PNTimeoutCategory) {
                pubnub.reconnect()
            } else {
                if (status.getCategory() === PNStatusCategory.PNConnectedCategory) {
                    // connect event: nothing to handle
                }
            }
        }
    }

    override fun message(pubnub: PubNub, messageResult: PNMessageResult) {
        AppLog.e("ChatViewModel ", "#message $messageResult")

        // msg staying null means the event produced no chat line, and message returns before
        // building a ChatMessage; participantId and userId start empty rather than null.
        var msg: String? = null
        var userId: String? = ""
        var username = ""
        var participantJsonObject:JsonObject? = null
        var participantId: String? = ""

        try {
            // If userMetadata is null or not a JSON object, this throws and the catch below keeps
            // the empty username and participantId.
            participantJsonObject = messageResult.userMetadata.asJsonObject
            if (participantJsonObject!!.has("name")) {
                val element: JsonElement = participantJsonObject.get("name")
                username = element.asString
            } else {
                username = ""
            }
            if (participantJsonObject != null && participantJsonObject.has("userid")) {
                val element: JsonElement = participantJsonObject.get("userid")
                participantId = element.asString
            }
            // When metadata has both keys, the "uuid" value replaces the "userid" value, so
            // participantId ends up as the uuid.
            if (participantJsonObject != null && participantJsonObject.has("uuid")) {
                val element: JsonElement = participantJsonObject.get("uuid")
                participantId = element.asString
            }
        } catch (e: Exception) {
            // missing or malformed metadata: keep what was read so far
        }
        Log.e("receivedUserID", "ChatViewModel : $participantId")

        // timetoken is in 100-nanosecond units, this is the date in milliseconds
        var timeMillis = abs(messageResult.timetoken / 10000)
        // Events from any other subscribed channel are dropped entirely, control messages
        // included; the comparison ignores case.
        if (messageResult.subscribedChannel.equals(viewModel.channel, ignoreCase = true)) {
            try {
                val messageSendByServer: JsonElement? = messageResult.message

                try {
                    // A payload that is null or not a JSON object throws here; the catch at the
                    // end sets userId to username, and since msg stays null nothing is shown.
                    val type: JsonObject = messageSendByServer!!.asJsonObject
                    if (type.has("type")) {
                        // The first branch needs a non-blank "message": plain and ota show that
                        // text, and the session-ended type sets the flag and disables chat.
                        // Text-bearing payloads of any other type leave msg null and show nothing.
                        if (type.has("message") && type.get("message").getAsString().trim() != "") {
                            if (type["type"].asString == "plain") {
                                msg = type["message"].asString
                            } else if (type["type"].asString == "ota") {
                                msg = type["message"].asString
                            } else if (type["type"].asString == PubNubEvent.SESSION_ENDED.event) {
                                // The flag is set synchronously, before the launched
                                // ChatDisabledHandler runs on the main dispatcher.
                                viewModel.sessionEnded = true

                                GlobalScope.launch(Dispatchers.Main) {
                                    ChatDisabledHandler(this@ChatViewModelSubscribeCallback).run()
                                }
                            }

                        } else {
                            // Payloads without text are control events; most of them compare
                            // participantId with the logged user's id, converted to a string, so
                            // the match is plain string equality.
                            if (type["type"].asString == "join") {
                                // A join shows a line only when metadata has "name"; a join
                                // without it leaves msg null and nothing is added.
                                if (participantJsonObject != null && participantJsonObject.has("name")) {
                                    val element: JsonElement = participantJsonObject.get("name")
                                    username = element.asString
                                    msg = "Joined the chat"
                                }


                                // This resets participantId to the "userid" value, overriding any
                                // "uuid" read above. With userid "42" and uuid "42-x", the
                                // comparison below uses "42".
                                if (participantJsonObject != null && participantJsonObject.has("userid")) {
                                    val element: JsonElement = participantJsonObject.get("userid")
                                    participantId = element.asString

                                    // The own-join text applies only when both mUserId and the
                                    // sender id are non-empty and equal.
                                    if (viewModel.mUserId != "" && participantId != null && participantId != "") if (viewModel.mUserId == participantId) {
                                        msg = "You Joined the chat"
                                    }
                                }
                            } else if (type["type"].asString == "hide-chat") {
                                GlobalScope.launch(Dispatchers.Main){
                                    TeacherDisabledChatHandler(this@ChatViewModelSubscribeCallback).run()
                                }
                            } else if (type["type"].asString == "show-chat") {
                                // Unlike hide-chat, which is launched on Dispatchers.Main,
                                // show-chat calls the navigator directly on the callback's thread.
                                viewModel.navigator?.enableDisableChat(true)
                            } else if (type["type"].asString == PubNubEvent.MUTE_USER.event) {
                                // Mute-user targets one person: the handler starts only when the
                                // sender id equals the logged user's id.
                                var loggedUserId = participantId == viewModel.loggedUser?.userId.toString()
                                if (loggedUserId) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        InviteAcceptedMuteHandler(this@ChatViewModelSubscribeCallback, participantId.toString()).run()
                                    }
                                }
                            } else if (type["type"].asString == PubNubEvent.MUTE_ALL.event) {
                                // The logged user's participant entry is found by uuid prefix
                                // "<userId>-". For userId 42, "42-Ann-7" matches but "420-Bob-7"
                                // does not; if participantsList is null or nothing matches, the
                                // result is null.
                                val currentParticipantDetail = viewModel.participantsList?.firstOrNull {participant ->
                                    participant.uuid.toString().startsWith(viewModel.loggedUser?.userId.toString() + "-")
                                }
                                // Mute-all affects the logged user only when their current state
                                // has invite equal to INVITE_ACCEPTED; otherwise nothing happens.
                                if(currentParticipantDetail != null
                                    && (currentParticipantDetail.state != null && currentParticipantDetail.state.has("invite")
                                    && currentParticipantDetail. state !=null &&  currentParticipantDetail.state.get("invite") != null)
                                    && currentParticipantDetail. state.get("invite") == PubNubEvent.INVITE_ACCEPTED.event){
                                        GlobalScope.launch(Dispatchers.Main) {
                                            MuteAudioByTeacherHandler(this@ChatViewModelSubscribeCallback).run()
                                        }

                                    // The state is rebuilt whole rather than patched: invite stays
                                    // accepted, micOn is forced false, videoOn is copied from the
                                    // current state (false if absent), and streamId is recomputed
                                    // before setPubNubState.
                                    val pubNubState = JSONObject()
                                    pubNubState.put("invite", PubNubEvent.INVITE_ACCEPTED.event)
                                    pubNubState.put("micOn", false)
                                    AppLog.e("currentParticpantStatus",  "MUTE_ALL : $currentParticipantDetail")

                                    if (currentParticipantDetail.state != null
                                        && currentParticipantDetail.state.has("invite")
                                        && currentParticipantDetail.state.has("videoOn")
                                    ) {
                                        pubNubState.put(
                                            "videoOn",
                                            currentParticipantDetail.state.getBoolean("videoOn")
                                        )

                                    } else {
                                        pubNubState.put("videoOn", false)
                                    }
                                    // streamId is "<userId>-<firstName>-<feedContentID>", for
                                    // example "42-Ann-7". This is the same prefix pattern used
                                    // when searching participantsList.
                                    pubNubState.put("streamId", viewModel.loggedUser?.userId.toString() + "-" + viewModel.loggedUser?.firstName + "-" + "${viewModel.feedContentID}")
                                    viewModel.setPubNubState(pubNubState)
                                }
                            } else if (type["type"].asString == PubNubEvent.SWITCH_TO_AUDIO.event) {
                                // Switch-to-audio mirrors mute-all for a single user. It acts only
                                // when the sender is the logged user, and it forces videoOn false
                                // while copying micOn from the current state.
                                var isLoggedUser = participantId == viewModel.loggedUser?.userId.toString()
                                if (isLoggedUser) {
                                    val currentParticipantDetail = viewModel.participantsList?.firstOrNull {participant ->
                                        participant.uuid.toString().startsWith(participantId.toString() + "-")
                                    }
                                    if (currentParticipantDetail != null && (currentParticipantDetail.state != null && currentParticipantDetail.state.has("invite")
                                                && currentParticipantDetail.state != null) && currentParticipantDetail.state.get("invite") != null
                                        && currentParticipantDetail.state.get("invite")
                                        == PubNubEvent.INVITE_ACCEPTED.event
                                    ) {

                                        GlobalScope.launch(Dispatchers.Main) {
                                            HideVideoByTeacherHandler(this@ChatViewModelSubscribeCallback).run()
                                        }

                                        val pubNubState = JSONObject()
                                        pubNubState.put("invite", PubNubEvent.INVITE_ACCEPTED.event)
                                        pubNubState.put("videoOn", false)
                                        AppLog.e("currentParticpantStatus",  "Hide Video : $currentParticipantDetail")

                                        if (currentParticipantDetail.state != null && currentParticipantDetail.state
                                                .has("invite") && currentParticipantDetail.state.has("micOn")
                                        ) {
                                            pubNubState.put(
                                                "micOn",
                                                currentParticipantDetail.state.getBoolean("micOn")
                                            )
                                        } else {
                                            pubNubState.put("micOn", false)
                                        }
                                        pubNubState.put("streamId", viewModel.loggedUser?.userId.toString() + "-" + viewModel.loggedUser?.firstName + "-" + "${viewModel.feedContentID}")

                                        viewModel.setPubNubState(pubNubState)
                                    }
                                }
                            } else if (type["type"].asString == PubNubEvent.STOP_VIDEO.event) {
                                // Stop-video applies only to the logged user with an accepted
                                // invite; instead of rebuilding the state, it asks the view model
                                // to empty it, passing the event name.
                                var isLoggedUser = participantId == viewModel.loggedUser?.userId.toString()
                                if (isLoggedUser) {
                                    val currentParticipantDetail = viewModel.participantsList?.firstOrNull {participant ->
                                        participant.uuid.toString().startsWith(participantId.toString() + "-")
                                    }
                                    if (currentParticipantDetail != null && (currentParticipantDetail.state != null && currentParticipantDetail
                                            .state.has("invite") && currentParticipantDetail.state != null) && (currentParticipantDetail.state.get("invite") != null
                                                && currentParticipantDetail.state.get("invite")
                                                == PubNubEvent.INVITE_ACCEPTED.event)
                                    ) {
                                        GlobalScope.launch(Dispatchers.Main) {
                                            StopVideoByTeacherHandler(this@ChatViewModelSubscribeCallback).run()
                                        }
                                        viewModel.setPubNubStateToEmpty(PubNubEvent.STOP_VIDEO.event)
                                    }
                                }
                            } else if (type["type"].asString == PubNubEvent.STOP_ALL_VIDEO_FEEDS.event) {

                                // Stop-all-video has no sender check: every client whose own entry
                                // shows an accepted invite runs the handler and empties its state.
                                val currentParticipantDetail = viewModel.participantsList?.firstOrNull {participant ->
                                    participant.uuid.toString().startsWith(viewModel.loggedUser?.userId.toString() + "-")
                                }
                                if (currentParticipantDetail != null && (currentParticipantDetail.state != null && currentParticipantDetail
                                        .state.has("invite") && currentParticipantDetail.state != null) && (currentParticipantDetail.state.get("invite") != null
                                            && currentParticipantDetail.state.get("invite")
                                            == PubNubEvent.INVITE_ACCEPTED.event)
                                ) {

                                    GlobalScope.launch(Dispatchers.Main) {
                                        StopVideoAgainByTeacherHandler(this@ChatViewModelSubscribeCallback).run()
                                    }
                                    viewModel.setPubNubStateToEmpty(PubNubEvent.STOP_ALL_VIDEO_FEEDS.event)
                                }
                            } else if (type["type"].asString == PubNubEvent.BLOCK_USER.event) {
                                AppLog.e("block user trigged : $participantId" , "loggedIn : ${viewModel.loggedUser?.userId.toString()}")
                                if (participantId == viewModel.loggedUser?.userId.toString()) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        BlockUserHandler(this@ChatViewModelSubscribeCallback).run()
                                    }

                                }
                            } else if (type["type"].asString == PubNubEvent.CLEAR_ALL_RAISE_HANDS.event) {
                                AppLog.e("clear-all-raise-hands: " , " handRaised loggedIn : ${viewModel.loggedUser?.userId.toString()}")
                                val currentParticipantDetail = viewModel.participantsList?.firstOrNull {participant ->
                                    participant.uuid.toString().startsWith(viewModel.loggedUser?.userId.toString() + "-")
                                }
                                // The condition is negated. State is emptied for users whose entry
                                // is missing or lacks an accepted invite, so users with an
                                // accepted invite keep their state.
                                if (!(currentParticipantDetail != null
                                            && currentParticipantDetail.state != null
                                            && currentParticipantDetail.state.has("invite")
                                            && currentParticipantDetail.state.get("invite")
                                                == PubNubEvent.INVITE_ACCEPTED.event)
                                ) {
                                    viewModel.setPubNubStateToEmpty(PubNubEvent.CLEAR_ALL_RAISE_HANDS.event)

                                }
                            } else if (type["type"].asString == PubNubEvent.HAND_RAISED.event) {
                                // A raised hand from the logged user leads to no action here.
                                if (participantId == viewModel.loggedUser?.userId.toString()) {
                                    // nothing to do for a raised hand
                                }
                            } else if (type["type"].asString == PubNubEvent.REMOVE_RAISE_HAND.event) {
                                // Removing a raised hand empties the state only on the client of
                                // the user it came from.
                                if (participantId == viewModel.loggedUser?.userId.toString()) {
                                    viewModel.setPubNubStateToEmpty(PubNubEvent.REMOVE_RAISE_HAND.event)
                                }
                            } else if (type["type"].asString == PubNubEvent.SESSION_ENDED.event) {
                                // This session-ended path is taken only when the payload has no
                                // text. It shows a Toast and disables chat on the main dispatcher
                                // but, unlike the text branch, does not set sessionEnded.
                                GlobalScope.launch(Dispatchers.Main) {
                                    Toast.makeText(viewModel.activity, "Session Ended by teacher", Toast.LENGTH_SHORT).show()
                                    viewModel.navigator?.enableDisableChat(false)
                                }
                            } else if (type["type"].asString == PubNubEvent.INVITE_ACCEPTED.event
                                || type["type"].asString == PubNubEvent.INVITE_DECLINED.event) {
                                // An accepted or declined invite from the logged user posts false
                                // to isUserBlocked; if that LiveData is null, the safe call skips
                                // it.
                                if (participantId == viewModel.loggedUser?.userId.toString()) {
                                    viewModel.isUserBlocked?.postValue(false)
                                }
                            }
                        }
                    }

                    // A "timetoken" in the payload replaces the value derived from the event
                    // timetoken and is used as-is, with no division.
                    if (type.has("timetoken")) timeMillis =
                        type["timetoken"].asLong
                    // The sender shown is the payload's "sender" field when present, otherwise the
                    // metadata name.
                    userId = if (!type.has("sender")) {
                        username
                    } else {
                        type["sender"].asString
                    }
                } catch (e: Exception) {
                    // Any failure while reading the payload falls back to the metadata name as
                    // sender; msg keeps whatever was set before the failure.
                    AppLog.e("TAG", "crash $e")
                    userId = username
                }

                if (msg == null) return
                if (msg != "") {
                    // The message is wrapped in a one-element list because the layout handler
                    // takes a list; the handler runs later on the main dispatcher.
                    val chat = ChatMessage(userId, msg, timeMillis, participantId)
                    var list: ArrayList<ChatMessage> =  ArrayList<ChatMessage>()
                    list.add(chat)
                    GlobalScope.launch(Dispatchers.Main) {
                        UpdateChatLayoutHandler(this@ChatViewModelSubscribeCallback, list).run()
                    }
                }
            } catch (e: Exception) {
                AppLog.e("TAG", "exception: ${e.message}")
            }
        }
    }

    /**
     * Every presence event, whatever its kind, triggers hereNowList on the view model; the event
     * itself is only logged.
     */
    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
        AppLog.e("presence : " , "tester123 : $presence")
        viewModel.hereNowList()
    }

    override fun file(pubnub: PubNub, fileEvent: PNFileEventResult) {
        TODO("Not yet implemented")
    }

    /**
     * Membership, channel metadata, uuid metadata, message action and signal events are received
     * but ignored.
     */
    override fun membership(pubnub: PubNub, membership: PNMembershipResult) {

    }

    override fun channel(pubnub: PubNub, channelMetadata: PNChannelMetadataResult) {

    }

    override fun uuid(pubnub: PubNub, uuidMetadata: PNUUIDMetadataResult) {

    }

    override fun messageAction(pubNub: PubNub, pnMessageActionResult: PNMessageActionResult) {

    }

    override fun signal(pubNub: PubNub, pnSignalResult: PNSignalResult) {

    }

}
