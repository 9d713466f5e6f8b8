/*
 * Reads one page of history results and sorts each item into chat text, shared status flags on the
 * ChatViewModel, or drawing strokes, taking the sender's id and name from the item's meta. Status
 * fields such as handStatus, chatEnableStatus, userStatus and screenSharingStatus are set only
 * while still empty, so the first matching entry visited wins; because they live on the view
 * model, this also holds across pages. After the walk, the flags become LiveData posts and
 * navigator calls, and the chat list is pushed on the main thread. The callback then either
 * requests the next page from result.startTimetoken, or stops paging, publishes a join message and
 * applies the screen-share state.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.graphics.Point
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.evvero.master.data.bean.ChatMessage
import com.evvero.master.data.bean.CustomShape
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.enums.PubNubEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * viewModel holds all state this callback reads and writes, including the flags that decide
 * whether paging continues.
 */
class ChatViewModelFetchHistoryCallback(val viewModel: ChatViewModel) : PNCallback<PNHistoryResult> {
    override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
        AppLog.e("TAG", "ChatViewModel #historyResult StartTime Token :  ${result?.startTimetoken}")
        AppLog.e("TAG", "ChatViewModel #historyResult #ndTime Token :  ${result?.endTimetoken}")
        AppLog.e("TAG", "ChatViewModel #historyResult Size  :  ${result?.messages?.size}")
        // An error or an empty page skips the walk but still reaches the paging decision at the
        // end.
        if (!status.isError && result?.messages != null && result.messages.size != 0) {
            // The walk goes from the last index to the first; a break below stops reading items at
            // lower indices, but the post-loop steps still run.
            for (i in result.messages.indices.reversed()) {
                val historyItemResult = result.messages[i]
                // Reset for each item so one item's sender never carries over to the next.
                var defaultUserId = ""
                var defaultUserName = ""

                try {
                    val jsonElementMeta = historyItemResult?.meta
                    val jsonObjectMeta = jsonElementMeta?.asJsonObject
                    if (jsonObjectMeta != null && jsonObjectMeta.has("name")) {
                        defaultUserName = jsonObjectMeta.get("name").asString
                    }
                    if (jsonObjectMeta != null && jsonObjectMeta.has("userid")) {
                        defaultUserId = jsonObjectMeta.get("userid").asString
                    }
                    // Read after userid, so when meta has both keys the uuid value is kept.
                    if (jsonObjectMeta != null && jsonObjectMeta.has("uuid")) {
                        defaultUserId = jsonObjectMeta.get("uuid").asString
                    }
                } catch (ex: Exception) {
                    // meta is optional; keep whatever was read before the failure
                }

                val timetoken = historyItemResult?.timetoken
                // Timetokens count 100-nanosecond units, so dividing by 10000 gives milliseconds,
                // e.g. 17000000000000000 becomes 1700000000000.
                var messageTime = abs(timetoken!! / 10000)


                var chatMessage = ""
                var name = defaultUserName
                try {
                    val entryObject = historyItemResult?.entry?.asJsonObject

                    // An entry with a type is text or an event; an entry without one is only
                    // considered as a drawing stroke.
                    if (entryObject != null && entryObject.has("type")) {
                        //  typed entry: chat text or an event
                        if (entryObject.has("message") && entryObject.get("message").asString.trim() != "") {
                            // A non-blank message counts as chat text only for type plain or ota;
                            // any other typed entry that has a message is dropped, unless it is
                            // session-ended.
                            if (entryObject.get("type").asString == "plain") {
                                chatMessage = entryObject.get("message").asString
                            } else if (entryObject.get("type").asString == "ota") {
                                chatMessage = entryObject.get("message").asString
                            } else if (entryObject.get("type").asString == PubNubEvent.SESSION_ENDED.event) {
                                viewModel.sessionEnded = true
                                break
                            }
                        } else if (entryObject["type"].asString == PubNubEvent.SESSION_ENDED.event) {
                            viewModel.sessionEnded = true
                            break
                        } else if (entryObject["type"].asString == "hide-chat" || entryObject["type"].asString == "show-chat") {
                            // Only the first hide-chat or show-chat entry visited is kept.
                            if (viewModel.chatEnableStatus.isEmpty())
                            viewModel.chatEnableStatus = entryObject["type"].asString
                        } else if (entryObject["type"].asString == PubNubEvent.RAISE_HAND_SHOW.event ||
                            entryObject["type"].asString == PubNubEvent.RAISE_HAND_HIDE.event
                        ) {
                            if (viewModel.handStatus.isEmpty()) {
                                val meta = historyItemResult?.meta
                                viewModel.handStatus = entryObject["type"].asString

                                AppLog.e("metaData", "HandRaise" + viewModel.handStatus)

                            }
                        } else if (entryObject["type"].asString == "block-user" ||
                            entryObject["type"].asString == "invite-accepted" ||
                            entryObject["type"].asString == "invite-declined"
                        ) {
                            if (viewModel.userStatus.isEmpty()) {
                                // The status is stored only when the entry's sender id equals the
                                // logged user's id, but an entry for another user still gets
                                // logged.
                                if (defaultUserId == viewModel.loggedUser?.userId.toString()) {
                                    viewModel.userStatus = entryObject["type"].asString
                                }
                                AppLog.e(
                                    "entryObject",
                                    "  Blocked User from history$i"
                                )
                            }
                        } else if (entryObject["type"].asString == PubNubEvent.SCREEN_SHARE_STARTED.event ||
                            entryObject["type"].asString == PubNubEvent.SCREEN_SHARE_ENDED.event
                        ) {
                            if (viewModel.screenSharingStatus.isEmpty()) {
                                // The whole entry is kept together with the type, for
                                // ScreenShareHistoryUpdater to use once paging stops.
                                viewModel.screenSharingStatus = entryObject["type"].asString
                                viewModel.screenSharingJsonObject = entryObject
                            }
                        } else if (entryObject["type"].asString == "session_start") {
                            viewModel.sessionStart = true
                            break
                        } else if (entryObject["type"].asString == "erase-board") {
                            // Once set, this flag blocks every plot entry visited after it, on
                            // this page and on later pages.
                            viewModel.eraseBoard = true
                        } else if (entryObject["type"].asString == "canvas-image") {
                            if (entryObject.has("imageurl") && !viewModel.imageSetFlag) {
                                // Setting the flag first means only the first canvas-image entry
                                // loads, and all later plot entries are skipped.
                                viewModel.imageSetFlag = true
                                val url: String = entryObject["imageurl"].asString
                                val userImage: String = entryObject["imageurl"].asString

                                if (url.length > 0) {
                                    // The bitmap is fetched on a separate plain thread, not a
                                    // coroutine.
                                    Thread(BitmapLoadTask(viewModel,userImage)).start()
                                }
                            }
                        }
                    } else if (!viewModel.eraseBoard && !viewModel.imageSetFlag && entryObject != null && entryObject.has(
                            "plots"
                        )
                    ) {
                        //  untyped entry carrying drawing points
                        val color: String
                        // A missing color gives an empty string and a missing lineWidth gives 0.
                        color =
                            if (entryObject.has("color")) entryObject.get("color").asString else ""

                        val strokeWidth: Int =
                            if (entryObject.has("lineWidth")) entryObject.get("lineWidth").asInt else 0
                        val shape = CustomShape(color, strokeWidth)

                        val array = entryObject.get("plots")?.asJsonArray

                        val size = array?.size() ?: 0
                        if (size > 0) {
                            val pointList = arrayListOf<Point>()
                            for (j in 0 until size) {
                                val pointObj = array?.get(j)?.asJsonObject
                                // A missing coordinate becomes 0, so {"x":5} gives Point(5, 0).
                                val x = pointObj?.get("x")?.asInt ?: 0
                                val y = pointObj?.get("y")?.asInt ?: 0
                                pointList.add(Point(x, y))
                            }
                            // The point list is the key, so each stroke's points map to its own
                            // colour and width.
                            viewModel.mapList[pointList] = shape
                            AppLog.e("History", "ChatViewModel Plots : ${viewModel.mapList.size}")

                            // A main-thread refresh is started for each stroke added, not once per
                            // page.
                            GlobalScope.launch(Dispatchers.Main) {
                                MapLiveDataUpdater(viewModel).update()
                            }
                        }
                    }

                    if (entryObject != null && entryObject.has("timetoken")) {
                        // An entry's own timetoken replaces the derived time as-is, without the
                        // division.
                        messageTime = entryObject.get("timetoken").asLong
                    }
                    // A sender field in the entry takes precedence over the meta name.
                    name = if (entryObject != null && entryObject.has("sender")) {
                        entryObject.get("sender").asString
                    } else {
                        defaultUserName
                    }
                } catch (ex: Exception) {
                    AppLog.e("ignored", "Exception " + ex.localizedMessage)
                    // On any parse failure, the name falls back to the meta name, while chat text
                    // that was already set is kept.
                    name = defaultUserName
                }

                // Only items that yielded non-empty text become chat messages.
                if (chatMessage != "") {
                    val chatMessageData = ChatMessage(name, chatMessage, messageTime, defaultUserId)
                    viewModel.chatMessageList?.add(chatMessageData)
                }
            }

            // Posts false when no raise-hand-show entry was kept, including when no hand entry was
            // seen at all.
            if (viewModel.handStatus == PubNubEvent.RAISE_HAND_SHOW.event) {
                viewModel.showHandRaise?.postValue(true)
            } else
            {
                viewModel.showHandRaise?.postValue(false)
            }

            // Chat is hidden only for a kept hide-chat status while the session is still running;
            // otherwise it is enabled here.
            if (viewModel.chatEnableStatus == PubNubEvent.HIDE_CHAT.event && !viewModel.sessionEnded) {
                viewModel.navigator?.enableDisableChat(false)
            } else {
                viewModel.navigator?.enableDisableChat(true)
            }
            if (viewModel.userStatus == PubNubEvent.BLOCK_USER.event) {
                viewModel.isUserBlocked?.postValue(true)
            } else {
                viewModel.isUserBlocked?.postValue(false)
            }

            if (viewModel.sessionEnded) {
                // Runs after the call above, so a session-ended entry always leaves chat disabled.
                viewModel.navigator?.interactiveSessionEnded()
                viewModel.navigator?.enableDisableChat(false)
            }
            GlobalScope.launch(Dispatchers.Main) {
                // The collected chat list is pushed once per non-empty page, on the main thread.
                ChatHistoryUpdater(viewModel).update()
            }
        } else if (!status.isError) {
            // nothing in this page: extend the history interval
            historyTotalTimeInterval += TIME_FRAME_DURATION
        }
        // fetch the next page only while full pages come back and no session_start or session-ended entry was reached
        if ((result?.messages?.size ?: 0) >= viewModel.historyRecordsCount &&
            !viewModel.sessionStart && !viewModel.sessionEnded
        ) {
            // Paging goes on only while pages come back full, e.g. with historyRecordsCount 100, a
            // page of 100 fetches again but a page of 99 stops.
            AppLog.e("hstoryresult", "++++++++ ftech next api call${result?.messages?.size}")
            // startTimetoken of this page anchors the next request.
            viewModel.fetchHistory(result?.startTimetoken)
        } else {
            // no more history data to be retrieved: publish the join message
            viewModel.activity?.let {
                // Runs once paging stops, after the error, short-page, session-start or session-end case.
                viewModel.publishMyOwnMessageOTA("join", it, true)
            }
            // Screen-share state is applied only here, after the last page has been read.
            GlobalScope.launch(Dispatchers.Main) {
                ScreenShareHistoryUpdater(viewModel).update()
            }
        }
    }
}
