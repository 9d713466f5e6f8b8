package com.evvero.master.ui.screens.live.player.chat

/**
 * A Runnable that does nothing, for places that require one.
 */
object EmptyRunnable : Runnable {
	override fun run() {
		//Nothing to do here as of now
	}
}
