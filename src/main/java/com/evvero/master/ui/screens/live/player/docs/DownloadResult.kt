/*
 * Outcome of a download: completed, failed with a message and optional cause, or a progress
 * report.
 */
package com.evvero.master.ui.screens.live.player.docs

sealed class DownloadResult {
    object Success : DownloadResult()
    data class Error(val message: String, val cause: Exception? = null) : DownloadResult()
    data class Progress(val progress: Int) : DownloadResult()
}
