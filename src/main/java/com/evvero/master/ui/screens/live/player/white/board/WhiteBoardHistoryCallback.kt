/*
 * Rebuilds whiteboard state on a WhiteBoardViewModel from PubNub message history. onResponse
 * resets the close flags, then walks the messages from newest to oldest and stops at the first
 * erase-board, so only traffic after the latest erase counts. Along the way it records close-*
 * flags, applies the newest session_start resolution to mWidth and mHeight, and takes the newest
 * canvas-image URL. That image's bitmap is fetched on a worker thread and pushed to
 * mBitmapLiveData on the main thread. Finally it asks the navigator to redraw if mapList holds
 * plotted points.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.graphics.Bitmap
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.evvero.master.data.bean.Quiz
import com.evvero.master.interfaces.BitmapListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WhiteBoardHistoryCallback(val viewModel: WhiteBoardViewModel) : PNCallback<PNHistoryResult> {
    /**
     * This method got call from Stream History from pubnub web server
     */
    override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
        // An error status or a null result returns before any view-model flag is changed.
        if (status.isError || result == null) return
        // These resets run before the message check, so even an empty history clears the pending
        // quiz and all four close flags.
        viewModel.mQuizTemp = null
        viewModel.mCloseQuestion = false
        viewModel.mCloseOverallScore = false
        viewModel.mClosePoll = false
        viewModel.mCloseLeaderBoard = false
        val pnHistoryItemResult = result.messages ?: return
        val size = pnHistoryItemResult.size
        if (size == 0) {
            return
        }
        // Reset only when there is at least one message to replay.
        viewModel.isAnswerSubmitted = false
        // Holds the newest session_start resolution, so older session_start messages are
        // skipped once it is set.
        var prevResolution = ""

        // Set by the first erase-board met, which ends the loop on the next pass.
        var stopProcess = false

        var eraseCount = 0

        // Walk the history from the newest message back until an erase-board is found
        for (i in size - 1 downTo 0) {
            if (stopProcess) break

            val quiz = Quiz()

            val pnHistoryResult = pnHistoryItemResult[i]
            val message = pnHistoryResult?.entry
            val historyMessageDetails = message?.asJsonObject
            try {
                if (historyMessageDetails != null && historyMessageDetails.has("type")) {
                    val str_type = historyMessageDetails.get("type")?.asString ?: continue
                    quiz.type = str_type
                    // join and plain messages change no state.
                    if (!str_type.equals("join", ignoreCase = true) && !str_type.equals("plain", ignoreCase = true)) {
                        if (str_type.equals("close-overallscore", ignoreCase = true)) {
                            viewModel.mCloseOverallScore = true
                        } else if (str_type.equals("close-question", ignoreCase = true)) {

                            quiz.type = str_type

                            viewModel.mCloseQuestion = true
                        } else if (str_type.equals("close-poll", ignoreCase = true)) {
                            viewModel.mClosePoll = true
                        } else if (str_type.equals("close-leaderboard", ignoreCase = true)) {
                            viewModel.mCloseLeaderBoard = true

                        } else if (str_type.equals("send-options", ignoreCase = true) || str_type.equals("ask-question", ignoreCase = true) ||// Question
                                str_type.equals("show-poll", ignoreCase = true) ||// Poll
                                str_type.equals("show-overallscore", ignoreCase = true) || str_type.equals("show-leaderboard", ignoreCase = true)) {
                            // Question, poll and score displays are not replayed from history;
                            // only their close-* counterparts are recorded.
                            continue
                        } else {
                            // Erase ends the walk, because older messages came before the board
                            // was cleared. The erase-clear flag is set only if no canvas image was
                            // taken from newer messages.
                            if (str_type.equals("erase-board", ignoreCase = true)) {
                                if (!viewModel.isImageUrlFlag) {
                                    viewModel.isEraseClearFlag = true
                                }
                                viewModel.navigator?.closeAll()
                                eraseCount++
                                stopProcess = true
                                continue
                            } else if (str_type.equals("session_start", ignoreCase = historyMessageDetails.has("resolution"))) {
                                try {
                                    val resolution =
                                            historyMessageDetails.get("resolution").asString
                                    // Only the newest non-empty resolution is applied; once
                                    // prevResolution holds it, older session_start messages are
                                    // skipped.
                                    if (prevResolution.isNotEmpty() || resolution == null || resolution.equals("", ignoreCase = true)) {
                                        continue
                                    }
                                    val strResolution: Array<String>
                                    strResolution = resolution.split("x")
                                            .toTypedArray()
                                    if (strResolution.isEmpty()) {
                                        continue
                                    }
                                    try {
                                        // For "1280x720" the parts are "1280" and "720", giving
                                        // mWidth 1280 and mHeight 720, and "1280.5" truncates to
                                        // 1280. With only one part, mWidth is set and the missing
                                        // height throws, leaving mHeight unchanged.
                                        viewModel.mWidth = strResolution[0].toFloat().toInt()
                                        viewModel.mHeight = strResolution[1].toFloat().toInt()
                                    } catch (ex: Exception) {
                                    }

                                    prevResolution = resolution
                                } catch (ex: java.lang.Exception) {
                                }

                            } else if (str_type.equals("canvas-image", ignoreCase = (historyMessageDetails.has("imageurl") && (eraseCount == 0 || eraseCount == 1)))) {
                                // Once a URL is taken, older canvas-image messages are ignored, so
                                // the newest image wins.
                                if (!viewModel.isImageUrlFlag) {
                                    try {
                                        val imageurl = historyMessageDetails["imageurl"].asString

                                        // An empty URL, or a board already marked cleared, marks
                                        // the board cleared and loads nothing.
                                        if (imageurl == null || imageurl.equals("", ignoreCase = true) || viewModel.isEraseClearFlag) {
                                            viewModel.isEraseClearFlag = true
                                            continue
                                        }
                                        viewModel.isImageUrlFlag =
                                                true
                                        viewModel.mPath = imageurl
                                        // The comparison ignores case, and a URL equal to the last
                                        // one loaded skips the reload.
                                        if (!viewModel.mPreviousImageURl.equals(viewModel.mPath, ignoreCase = true)) {
                                            viewModel.mPreviousImageURl = viewModel.mPath

                                            // The bitmap is fetched on a new thread, and the
                                            // listener posts the result back when it arrives.
                                            val thread = Thread(Runnable {
                                                viewModel.getBitmapFromGlide(
                                                        viewModel.mPath,
                                                        object : BitmapListener {
                                                            override fun onBitMapReceived(mBitmap: Bitmap) {
                                                                if (mBitmap != null) {
                                                                    // LiveData.setValue must run on the main thread, so
                                                                    // the bitmap is set and the canvas redrawn there.
                                                                    GlobalScope.launch(Dispatchers.Main) {
                                                                        viewModel.mBitmapLiveData?.setValue(
                                                                                mBitmap
                                                                        )
                                                                        viewModel.navigator?.canvasDraw("history canvasimage")
                                                                    }
                                                                }
                                                            }
                                                        }
                                                )
                                            })
                                            thread.start()
                                        }
                                    } catch (ignored: java.lang.Exception) {
                                    }

                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
            }
        }
        // Runs after the loop whether or not an image was found, redrawing any plotted points held
        // in mapList.
        GlobalScope.launch(Dispatchers.Main) {
            if (viewModel.mapList.size > 0) {
                viewModel.navigator?.canvasDraw("history if plots vaailble")
            }
        }
    }
}
