/*
 * Publishes a history poll's quiz, then has the navigator draw it with its question and without
 * invalidating.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.Quiz

class HistoryPollRunnable(val callback: PubNubHistoryCallback, val quiz: Quiz) : Runnable {

    override fun run() {
        callback.viewModel.mQuizLiveData?.value = quiz
        callback.viewModel.navigator?.quizDraw(needToInvalidate = false, needToQuestion = true)
    }
}
