/*
 * View model with no state beyond the navigator from BaseViewModel.
 */
package com.evvero.master.ui.screens.live.player.digital.board

import com.evvero.master.ui.activity.base.BaseViewModel

class DigitalBoardViewModel : BaseViewModel<DigitalBoardNavigator>()
