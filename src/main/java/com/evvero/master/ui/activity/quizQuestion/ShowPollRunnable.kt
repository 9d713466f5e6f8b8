/*
 * Sets the view model's quiz live data to the quiz captured at construction when run; a null quiz
 * clears it for observers.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.Quiz

internal class ShowPollRunnable : Runnable {
    private val callback: QuizQuestionActivityViewModelSubscribeCallback

    private val quiz: Quiz?

    constructor(callback: QuizQuestionActivityViewModelSubscribeCallback, quiz: Quiz?) {
        this.callback = callback
        this.quiz = quiz
    }

    override fun run() {
        callback.viewModel.mQuizLiveData?.setValue(quiz)
    }
}
