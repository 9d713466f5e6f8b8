/*
 * Runnable that carries one quiz into the quiz screen's view model. When run, it publishes the
 * quiz and asks the navigator to draw it, but only while the view model has none of its four close
 * flags set.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.Quiz

internal class QuizUpdateRunnable : Runnable {
    private val callback: QuizQuestionActivityViewModelSubscribeCallback

    private val quiz: Quiz?

    constructor(callback: QuizQuestionActivityViewModelSubscribeCallback, quiz: Quiz?) {
        this.callback = callback
        this.quiz = quiz
    }

    override fun run() {
        // The quiz is published only while no close flag is set.
        if (!callback.viewModel.mCloseLeaderBoard && !callback.viewModel.mCloseOverallScore && !callback.viewModel.mClosePoll && !callback.viewModel.mCloseQuestion) {
            // A null quiz is published as null. If mQuizLiveData is null, only this set is skipped
            // and quizDraw below can still run.
            callback.viewModel.mQuizLiveData?.setValue(quiz)
            // Both branches make the same quizDraw call.
            if (callback.viewModel.mSendOptionReceived || callback.viewModel.mOnlyQuestionReceive || callback.viewModel.mShowPoll) {
                callback.viewModel.navigator?.quizDraw(true, false)
            } else if (callback.viewModel.mShowLeaderBoard || callback.viewModel.mShowPoll || callback.viewModel.mEndSession || callback.viewModel.mShowOverAllScore && !callback.viewModel.isShowPollPrevious) {
                // In the condition above, && binds tighter than ||, so isShowPollPrevious only
                // limits the mShowOverAllScore case.
                callback.viewModel.navigator?.quizDraw(true, false)
            }
        }
    }
}
