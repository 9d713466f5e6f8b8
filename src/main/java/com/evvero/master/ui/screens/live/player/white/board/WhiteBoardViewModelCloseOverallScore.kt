/*
 * Closes the leaderboard through the view model's navigator, then sends the close-overallscore
 * event to the canvas; does nothing without a navigator.
 */
package com.evvero.master.ui.screens.live.player.white.board

@Suppress("PrivatePropertyName")
internal class WhiteBoardViewModelCloseOverallScore(private val viewModel: WhiteBoardViewModel){
      operator fun invoke(){
          viewModel.navigator?.closeLeaderBoard()
          viewModel.navigator?.canvasDraw("close-overallscore")
      }
}
