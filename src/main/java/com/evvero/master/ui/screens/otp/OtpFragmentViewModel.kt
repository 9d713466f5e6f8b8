package com.evvero.master.ui.screens.otp

/**
 * 1 * 60 * 1000 = 60,000 ms, one minute before resend.
 */
private var resendOTPTimerInMilliSecs : Long = 1 * 60 * 1000
