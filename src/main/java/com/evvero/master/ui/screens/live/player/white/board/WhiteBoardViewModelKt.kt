/*
 * Holds two fixed Long durations and one mutable package-wide Long total starting at zero.
 */
package com.evvero.master.ui.screens.live.player.white.board

internal const val TIME_FRAME_DURATION : Long = 600000;
internal const val TIME_OUT_DURATION : Long = 1800000;
internal var historyTotalTimeInterval : Long= 0;
