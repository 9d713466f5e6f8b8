/*
 * Handles a PubNub here-now response by rebuilding the view model's participant lists from each
 * occupant's presence state. Each occupant whose uuid lacks "teacher" goes into participantsList;
 * the video list additionally requires an accepted invite, a known or own streamId and a videoOn
 * flag. Participants not on a stream are then separated, and both lists are sent to the navigator
 * on the main thread. The lists are cleared at the start of each channel, so with several channels
 * the view model keeps only the last channel's occupants.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNHereNowResult
import com.evvero.master.data.bean.ParticipantItem
import com.evvero.master.data.bean.VideoParticipantItem
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.enums.PubNubEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CurrentOccupantsCallback(private val viewModel: ChatViewModel) :
    PNCallback<PNHereNowResult> {

    override fun onResponse(result: PNHereNowResult?, status: PNStatus) {

        AppLog.e("Occupancy : ", "++++++++++++$result")
        // On error only the stack trace is printed; the lists and the navigator are left
        // untouched.
        if (status.isError) {
            // handle error
            status.errorData.throwable.printStackTrace()
        } else {
            val channelMap = result?.channels
            // The !! means a non-error status with a null result or channel map throws a
            // NullPointerException here.
            for (channelName in channelMap!!.keys) {
                val pnHereNowChannelData = channelMap[channelName]

                println("Channel: " + pnHereNowChannelData!!.channelName)
                println("Occupants: " + pnHereNowChannelData.occupancy)

                // Both lists are emptied before being refilled from this channel's occupants.
                viewModel.participantsList?.clear()
                viewModel.videoParticipatsList?.clear()

                for (occupant in pnHereNowChannelData.occupants) {
                    println("\tUUID: " + occupant.uuid)
                    println("\tState: " + occupant.state)

                    // The state is copied into an org.json JSONObject through its string form; an
                    // occupant with no state keeps null.
                    val occupantStateJsonObject = occupant.state?.asJsonObject
                    var occupantStateObject:JSONObject?=null
                    if (occupantStateJsonObject != null) {
                        occupantStateObject = JSONObject(occupantStateJsonObject.toString())
                    }


                    /*Adding Video particpants*/
                    if (occupantStateObject != null) {
                        // Example: state {invite: INVITE_ACCEPTED.event, streamId: "s1", videoOn:
                        // true}, with "s1" in streamsList and a uuid without "teacher", is added;
                        // an empty streamId, an unknown stream or a missing videoOn skips the
                        // occupant.
                        if (occupantStateObject.has("invite") && occupantStateObject.has("streamId") && occupantStateObject.getString("invite") == PubNubEvent.INVITE_ACCEPTED.event) {
                            // These unbraced ifs nest, so every condition must hold for the add.
                            if (occupantStateObject.getString("streamId").isNotEmpty() && (viewModel.streamsList?.contains(occupantStateObject.getString("streamId")) == true || occupantStateObject.getString("streamId") == viewModel.myPublishingStreamID))
                            if (!occupant.uuid.contains("teacher"))
                                if (occupantStateObject.has("videoOn"))
                                    // The name is the uuid text after the first hyphen, or the
                                    // whole uuid if there is none. micOn is read as false when
                                    // absent.
                                    viewModel.videoParticipatsList?.add(
                                        VideoParticipantItem(
                                            occupant.uuid,
                                            occupant.uuid.substringAfter("-"),
                                            occupantStateObject.getString("streamId"),
                                            occupantStateObject.optBoolean("micOn"),
                                            occupantStateObject.getBoolean("videoOn")
                                        )
                                    )
                        }
                    }

                    /*Adding all particpants*/
                    if (!occupant.uuid.contains("teacher")) {
                        // Non-teacher occupants are always added here, with their state or null,
                        // whether or not they also joined the video list.
                        viewModel.participantsList?.add(ParticipantItem(occupant.uuid , occupantStateObject))
                    }
                }


                /*All particpants except video particpants*/
                val particpantsExceptVideoParticpant = ArrayList<ParticipantItem>()
                AppLog.e("myPublishingStreamID", "*****************" + viewModel.myPublishingStreamID)
                // Repeats the stream test without the videoOn check, so an occupant on a stream
                // but lacking videoOn appears in neither list sent to the navigator.
                viewModel.participantsList?.forEach {particpantItem->
                    var isExistsInStream=false;
                    if(particpantItem.state!=null && particpantItem.state.has("invite") && particpantItem.state.has("streamId") && particpantItem.state.get("invite")==PubNubEvent.INVITE_ACCEPTED.event){
                        if(particpantItem.state.getString("streamId").isNotEmpty() && (viewModel.streamsList?.contains(particpantItem.state.getString("streamId")) == true || particpantItem.state.getString("streamId") == viewModel.myPublishingStreamID))
                            isExistsInStream=true;
                    }

                    if(!isExistsInStream)
                        particpantsExceptVideoParticpant.add(particpantItem)
                }


                // The video list is copied so the main-thread update keeps this channel's entries
                // even if the lists are cleared for the next channel first.
                val videoParticipantsSnapshot = ArrayList(viewModel.videoParticipatsList)
                // Navigator updates touch the UI, so they run on Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.navigator?.updateParticipantsList(particpantsExceptVideoParticpant,videoParticipantsSnapshot)
                }





                AppLog.e("Particpants List", "++++++++++++++" + viewModel.participantsList?.size)
                AppLog.e("Video Particpants List", "++++++++++++++" + viewModel.videoParticipatsList?.size)

            }
        }
    }
}
