package com.evvero.master.ui.screens.quiz.question

/**
 * Top-level and private, so only this file sees it; 1000 ms is one second.
 */
private var resendOTPTimerInMilliSecs: Long = 1000
