/*
 * Declares no members; it only fixes the navigator type for VimeoPlayerViewModel.
 */
package com.evvero.master.ui.screens.live.player.vimeoplayer

interface VimeoPlayerNavigator {
}
