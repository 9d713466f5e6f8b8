/*
 * Contract a view model uses to drive the whiteboard screen. It covers canvas and quiz drawing,
 * score and leaderboard dialogs, chat width, screen sharing, bookmark state, sizes, raise-hand and
 * invite prompts. WhiteBoardFragment implements it and registers through setNavigator before the
 * view model's seedStart.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.os.Bundle
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails

interface WhiteBoardNavigator {
    fun closeShowOverAllScore()
    fun showLeaderBoard()
    fun showOverAllScore()
    fun closeLeaderBoard()
    fun closeShowPoll()
    fun onHideChatView()
    fun disableClickAnswered()
    fun isBookmarked(status: Boolean)
    fun closeAll()
    fun showLoading(show: Boolean)
    fun canvasDraw(source: String)
    fun quizDraw(needToInvalidate: Boolean, needToQuestion: Boolean)
    fun interactiveSessionEnded()
    fun updateHeaderTitle(deatils: GetSessionDetails)
    fun updateDimension(width100: Int, width70: Int, width30: Int)
    fun showTeacherScreenSharing(status: Boolean, bundle: Bundle?)
    fun updateResolution(width: Int, height: Int)
    fun disableRaiseHandClick(status: Boolean)
    fun showInviteToUser()
}
