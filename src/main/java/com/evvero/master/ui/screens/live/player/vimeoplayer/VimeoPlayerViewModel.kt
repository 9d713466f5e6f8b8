/*
 * Adds nothing to BaseViewModel beyond binding its navigator type to VimeoPlayerNavigator.
 */
package com.evvero.master.ui.screens.live.player.vimeoplayer

import com.evvero.master.ui.activity.base.BaseViewModel

class VimeoPlayerViewModel : BaseViewModel<VimeoPlayerNavigator>() {
}
