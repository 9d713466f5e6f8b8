/*
 * Redraws the quiz with invalidation, and without the question, only when an option, a lone
 * question or leader-board history was received.
 */
package com.evvero.master.ui.activity.quizQuestion

class HistoryRedrawRunnable(val callback: PubNubHistoryCallback): Runnable {

    override fun run() {
        if (callback.viewModel.mSendOptionReceived
            || callback.viewModel.mOnlyQuestionReceive
            || callback.viewModel.mShowLeaderBoardHistory
        ) {
            callback.viewModel.navigator?.quizDraw(needToInvalidate = true, needToQuestion = false)
        }
    }
}
