/*
 * Closes everything the navigator has open, then sends close-question to the canvas; both calls
 * are skipped when the navigator is null.
 */
package com.evvero.master.ui.screens.live.player.white.board

@Suppress("PrivatePropertyName")
internal class WhiteBoardViewModelCloseQuestion(private val viewModel: WhiteBoardViewModel){
      operator fun invoke(){
          viewModel.navigator?.closeAll();
          viewModel.navigator?.canvasDraw("close-question");
      }
}
