/*
 * Publishes a quiz taken from history to the view model's LiveData and also keeps it in mQuizTemp.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.Quiz

class HistoryOptionsRunnable(val callback: PubNubHistoryCallback, val quiz: Quiz):Runnable {

    override fun run() {
        callback.viewModel.mQuizLiveData?.value = quiz
        callback.viewModel.mQuizTemp = quiz
    }
}
