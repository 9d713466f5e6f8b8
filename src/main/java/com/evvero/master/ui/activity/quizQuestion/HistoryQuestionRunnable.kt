/*
 * A Runnable that only publishes a history question's quiz to the view model's LiveData.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.Quiz

class HistoryQuestionRunnable(val callback: PubNubHistoryCallback, val quiz: Quiz):Runnable {

    override fun run() {
        callback.viewModel.mQuizLiveData?.value = quiz
    }
}
