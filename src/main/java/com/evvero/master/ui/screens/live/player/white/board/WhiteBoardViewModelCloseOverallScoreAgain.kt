/*
 * Does exactly what the close-overall-score action does: closes the leaderboard, then draws
 * close-overallscore on the canvas; skipped without a navigator.
 */
package com.evvero.master.ui.screens.live.player.white.board

@Suppress("PrivatePropertyName")
internal class WhiteBoardViewModelCloseOverallScoreAgain(private val viewModel: WhiteBoardViewModel){
      operator fun invoke(){
          viewModel.navigator?.closeLeaderBoard();
          viewModel.navigator?.canvasDraw("close-overallscore");
      }
}
