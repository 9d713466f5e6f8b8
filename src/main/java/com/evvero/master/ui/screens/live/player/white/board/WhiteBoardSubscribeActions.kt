/*
 * Top-level actions that a WhiteBoardSubscribeCallback's view model uses to update the whiteboard
 * screen, either by setting LiveData or by calling navigator methods. Functions that set LiveData
 * with value must run on the main thread.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.os.Bundle
import com.evvero.master.data.bean.Quiz
import com.evvero.master.utils.AppLog

/**
 * Setting the bitmap to null and redrawing the same "canvas-image" layer that LoadBitmapTask fills
 * removes the image.
 */
fun clearBitmap(callback: WhiteBoardSubscribeCallback) {
    callback.viewModel.mBitmapLiveData?.value = null
    callback.viewModel.navigator?.canvasDraw("canvas-image")
}


fun showMapList(callback: WhiteBoardSubscribeCallback) {
    callback.viewModel.mMapLiveData?.value = callback.viewModel.mapList
}

fun drawPlotsTriggered(callback: WhiteBoardSubscribeCallback) {
    callback.viewModel.navigator?.canvasDraw("plots triggered")
}

fun showQuiz(callback: WhiteBoardSubscribeCallback, quiz: Quiz) {
    // The quiz is ignored while any of the leaderboard, overall score, poll or question close
    // flags is set.
    if (!callback.viewModel.mCloseLeaderBoard && !callback.viewModel.mCloseOverallScore && !callback.viewModel.mClosePoll
        && !callback.viewModel.mCloseQuestion
    ) {
        callback.viewModel.mQuizLiveData?.value = quiz

        if (callback.viewModel.mSendOptionReceived || callback.viewModel.mOnlyQuestionReceive) {

            callback.viewModel.navigator?.quizDraw(true, false)
        } else {
            // Otherwise the quiz is drawn only when a poll is shown now but was not before.
            if (callback.viewModel.mShowPoll && !callback.viewModel.isShowPollPrevious) {
                callback.viewModel.navigator?.quizDraw(true, false)
            }
        }
    }
}

fun removeInvite(callback: WhiteBoardSubscribeCallback) {
    // postValue, unlike setting value, can be called from a background thread.
    callback.viewModel.removeInvite?.postValue(true)
}

fun showInviteToUser(callback: WhiteBoardSubscribeCallback) {
    AppLog.e(
        "GlobalScope",
        "+++++++"
    )
    callback.viewModel.navigator?.showInviteToUser()
}

fun showScreenSharing(callback: WhiteBoardSubscribeCallback, student_screensharingUrl: String?, student_channel_id: String?) {
    // Null values are stored in the bundle unchanged.
    val bundle = Bundle()
    bundle.putString("screensharing_stream_url", student_screensharingUrl)
    bundle.putString("screensharing_stream_id", student_channel_id)
    callback.viewModel.navigator?.showTeacherScreenSharing(true, bundle)
}
