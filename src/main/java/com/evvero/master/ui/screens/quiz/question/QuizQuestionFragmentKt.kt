/*
 * Keeps a file-private timer length of one second, in milliseconds.
 */
package com.evvero.master.ui.screens.quiz.question

private var resendOTPTimerInMilliSecs = 1000.toLong()
