/*
 * Observer<Int> singleton that ignores every value it is given.
 */
package com.evvero.master.ui.screens.live.player.white.board

import androidx.lifecycle.Observer

private object NoOpIntObserver : Observer<Int> {
    override fun onChanged(t: Int) {

    }
}
