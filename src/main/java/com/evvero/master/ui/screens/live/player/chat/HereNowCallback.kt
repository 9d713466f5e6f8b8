/*
 * Rebuilds the chat view model's participant lists from a PubNub here-now response and hands
 * filtered copies to the navigator on the main thread. For each channel, both view model lists are
 * cleared and then refilled from that channel's occupants, so they hold only the last channel
 * processed, and the navigator is called once per channel. An occupant is a video participant when
 * its presence state shows an accepted invite, a non-empty streamId that is in streamsList or
 * equals myPublishingStreamID, and a videoOn key, and its uuid does not contain "teacher".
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

class HereNowCallback(val viewModel: ChatViewModel) : PNCallback<PNHereNowResult> {

	override fun onResponse(result: PNHereNowResult?, status: PNStatus) {
		AppLog.e("Occupancy : ", "++++++++++++" + result)
		if (!status.isError) {
			// A response whose status is not an error is expected to carry a result; a null result
			// throws here.
			for ((_, data) in result!!.channels) {
				println("Channel: " + data.channelName)
				println("Occupants: " + data.occupancy)
				viewModel.participantsList?.clear()
				viewModel.videoParticipatsList?.clear()
				for (i in data.occupants.indices) {
					println("\tUUID: " + data.occupants[i].uuid)
					println("\tState: " + data.occupants[i].state)
					// The Gson presence state is re-parsed into an org.json JSONObject so it can
					// be checked with has and getString; an occupant with no state leaves stateObj
					// null.
					val state = data.occupants[i].state?.asJsonObject
					var stateObj: JSONObject? = null
					if (state != null) {
						stateObj = JSONObject(state.toString())
						if (stateObj.has("invite") && stateObj.has("streamId") && stateObj.getString(
								"invite"
							) == PubNubEvent.INVITE_ACCEPTED.event && stateObj.getString("streamId").isNotEmpty() && (viewModel.streamsList.contains(
								stateObj.getString("streamId")
							) || stateObj.getString(
								"streamId"
							) == viewModel.myPublishingStreamID)
						) {
							if (!data.occupants[i].uuid.contains("teacher") && stateObj.has("videoOn")) {
								// The display name is the uuid text after its first dash, so
								// "abc-42" gives "42". A missing micOn becomes false through
								// optBoolean.
								viewModel.videoParticipatsList?.add(
									VideoParticipantItem(
										data.occupants[i].uuid,
										data.occupants[i].uuid.substringAfter("-"),
										stateObj.getString("streamId"),
										stateObj.optBoolean("micOn"),
										stateObj.getBoolean("videoOn")
									)
								)
							}
						}
					}

					// Every non-teacher occupant is added, whether or not it has state or a
					// stream.
					if (!data.occupants[i].uuid.contains("teacher")) {
						viewModel.participantsList?.add(
							ParticipantItem(data.occupants[i].uuid, stateObj)
						)
					}
				}
				AppLog.e("participantsList", "before : " + viewModel.participantsList!!.size)
				// Keep only participants that are not currently publishing a known stream
				val participantsNoStreamsList = arrayListOf<ParticipantItem>()
				viewModel.participantsList?.forEach { participantsItem ->
					participantsItem.apply {
						var hasNoStream = true
						// Inside apply, state is the ParticipantItem's state. This repeats the
						// stream test from the occupant loop without the videoOn and teacher
						// checks, so anyone on an accepted, known stream is dropped from the list
						// sent to the navigator.
						if (state != null && state?.has("invite") == true && state?.has("streamId") == true && state?.get("invite") == PubNubEvent.INVITE_ACCEPTED.event && state?.getString(
								"streamId"
							)?.isNotEmpty() == true && (viewModel.streamsList.contains(
								state?.getString("streamId")
							) || state?.getString("streamId") == viewModel.myPublishingStreamID)
						) {
							hasNoStream = false
						}
						if (hasNoStream) {
							participantsNoStreamsList.add(participantsItem)
						}
					}
				}
				AppLog.e("participantsList", "after : " + participantsNoStreamsList.size)
				// The video list is copied before the coroutine runs, so the UI gets this pass's
				// entries even if a later response clears the view model list first.
				val videoParticipantsSnapshot = ArrayList(viewModel.videoParticipatsList)
				GlobalScope.launch(Dispatchers.Main) {
					viewModel.navigator?.updateParticipantsList(
						participantsNoStreamsList,
						videoParticipantsSnapshot
					)
				}
			}
		} else {
			// On an error status, only the stack trace is printed and both lists keep their
			// earlier contents.
			status.errorData.throwable.printStackTrace()
		}
	}
}
