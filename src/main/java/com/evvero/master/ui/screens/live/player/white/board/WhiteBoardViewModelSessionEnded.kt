/*
 * Forwards to the navigator's interactiveSessionEnded and yields its result, or null when no
 * navigator is set.
 */
package com.evvero.master.ui.screens.live.player.white.board

@Suppress("PrivatePropertyName")
internal class WhiteBoardViewModelSessionEnded(private val viewModel: WhiteBoardViewModel){
      operator fun invoke() = viewModel.navigator?.interactiveSessionEnded()
}
