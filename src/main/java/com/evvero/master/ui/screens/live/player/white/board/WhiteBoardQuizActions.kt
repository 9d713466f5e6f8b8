/*
 * Extension functions on WhiteBoardViewModel for an incoming quiz. Both close the poll,
 * leaderboard and overall-score panels; one logs an analytics event, the other shows the quiz
 * through mQuizLiveData.
 */
package com.evvero.master.ui.screens.live.player.white.board

import com.evvero.master.data.bean.Quiz
import com.evvero.master.utils.CTAnalytics
import java.util.Date

fun WhiteBoardViewModel.trackQuizReceived(quiz: Quiz) {
    navigator?.closeShowPoll()
    navigator?.closeLeaderBoard()
    navigator?.closeShowOverAllScore()

    map["Question"] = "" + quiz.question
    map["Click_Time"] = "" + Date(System.currentTimeMillis())
    CTAnalytics.getInstance().trackEvents("Quiz_Question_Received", map)
}

fun WhiteBoardViewModel.showQuizOnBoard(quiz: Quiz) {
    navigator?.closeShowPoll()
    mQuizLiveData?.value = quiz
    navigator?.closeLeaderBoard()
    navigator?.closeShowOverAllScore()
}
