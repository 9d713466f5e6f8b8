package com.evvero.master.ui.activity.quizQuestion

/**
 * Publishes the leaderboard only, with no analytics event.
 */
internal class SubscribeCallbackMessage18 : Runnable {
    private val callback: QuizQuestionActivityViewModel.SubscribeCallback

    private val list: List<Any>?

    constructor(callback: QuizQuestionActivityViewModel.SubscribeCallback, list: List<Any>?) : super() {
        this.callback = callback
        this.list = list
    }

    override fun run() {
        // A null list clears the leaderboard value for observers.
        callback.viewModel.mLeaderBoardLiveData?.setValue(list)
    }
}
