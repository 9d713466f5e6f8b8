@file:JvmName("ChatViewModelKt")

package com.evvero.master.ui.screens.live.player.chat

internal const val TIME_FRAME_DURATION = 10 * 60 * 1000L // 10 minutes in milliseconds

private const val TIME_OUT_DURATION = 30 * 60 * 1000L // 30 minutes in milliseconds

/**
 * Top-level mutable value starting at zero, shared across the whole process.
 */
var historyTotalTimeInterval = 0L
