/*
 * Mutes the user whose id came with the event, but only when their participant state shows an
 * accepted invite. It mutes audio through the navigator, then publishes a new PubNub state that
 * keeps the invite, sets micOn to false and carries videoOn over.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.evvero.master.utils.AppLog
import com.evvero.master.utils.enums.PubNubEvent
import org.json.JSONObject

internal class InviteAcceptedMuteHandler(
    private val owner: ChatViewModelSubscribeCallback,
    private val receivedUserId: String,
) {
    fun run() {
        val currentPaticpant =
            owner.viewModel.participantsList?.firstOrNull {
                // The uuid is "<userId>-<firstName>", so a prefix match on the id and hyphen
                // takes only this user's entry.
                it.uuid.toString().startsWith("$receivedUserId-")
            }
        // A null list, no match, or an invite of any other value leaves everything untouched.
        if (currentPaticpant?.state?.has(
                "invite",
            ) == true &&
            currentPaticpant.state?.get("invite") ==
            PubNubEvent.INVITE_ACCEPTED.event
        ) {
            owner.viewModel.navigator?.muteAudioByTeacher()

            val pubState =
                JSONObject().apply {
                    put("invite", PubNubEvent.INVITE_ACCEPTED.event)
                    put("micOn", false)

                    AppLog.e("currentParticpantStatus", "MUTE_USER : $currentPaticpant")
                    // Keeps the participant's current camera flag so muting the mic does not turn
                    // video off; a missing flag becomes false.
                    if (currentPaticpant.state?.has("invite") == true &&
                        currentPaticpant.state?.has("videoOn") == true
                    ) {
                        put(
                            "videoOn",
                            currentPaticpant.state?.getBoolean("videoOn"),
                        )
                    } else {
                        put("videoOn", false)
                    }
                    // For example, userId 42, firstName Ann and feedContentID 7 give streamId
                    // 42-Ann-7.
                    put(
                        "streamId",
                        owner.viewModel.loggedUser?.userId.toString() + "-" + owner.viewModel.loggedUser?.firstName + "-" + owner.viewModel.feedContentID,
                    )
                }
            owner.viewModel.setPubNubState(pubState)
        }
    }
}
