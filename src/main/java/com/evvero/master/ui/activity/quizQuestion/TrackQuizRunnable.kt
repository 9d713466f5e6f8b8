/*
 * Run as a Runnable, it writes the quiz question and the current time into the view model's shared
 * map and reports them as the Quiz_Question_Received analytics event.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.Quiz
import com.evvero.master.utils.CTAnalytics
import java.util.Date

internal class TrackQuizRunnable(
    private val subscriber: QuizQuestionActivityViewModelSubscribeCallback,
    private val quiz: Quiz
) : Runnable {

    override fun run() {
        val map = subscriber.viewModel.map
        map["Question"] = quiz.question.toString()
        // Overwrites any Click_Time already in the map, such as one written by
        // PubNubHistoryCallback.
        map["Click_Time"] = Date(System.currentTimeMillis()).toString()
        CTAnalytics.getInstance().trackEvents("Quiz_Question_Received", map)
    }
}
