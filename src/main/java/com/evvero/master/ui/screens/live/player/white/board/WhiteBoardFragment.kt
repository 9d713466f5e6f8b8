package com.evvero.master.ui.screens.live.player.white.board

/**
 * Five seconds, in milliseconds.
 */
private const val hideOverLayInMilliSecs: Long = 5000

/**
 * Twenty seconds, in milliseconds; being a var, code in the module can change it.
 */
internal var inviteUserTimerInMilliSecs = 20000L
/**
 * One second, in milliseconds.
 */
internal var resendOTPTimerInMilliSecs = 1000L
