package com.evvero.master.view

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Owns one ExoPlayer shown in playerView, with a track selector the quality dialog can change.
 * useController decides whether the view's own controls are used; screens with their own control
 * view pass false. Player events reach the listener only while setListener has enabled it.
 */
class ExoPlayerHelper(
    context: Context,
    private val playerView: StyledPlayerView,
    useController: Boolean
) {

    interface Listener {
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
        fun onError(error: ExoPlaybackException?, errorMessage: String)
    }

    var currentTrackSelector: DefaultTrackSelector? = DefaultTrackSelector(context)
        private set
    var player: SimpleExoPlayer? = null
        private set
    private var listener: Listener? = null

    private val playerListener = object : Player.Listener {
        @Deprecated("ExoPlayer 2.14 still reports both values through this callback")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            listener?.onPlayerStateChanged(playWhenReady, playbackState)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            listener?.onError(error, error.message ?: "Playback error")
        }
    }

    init {
        playerView.useController = useController
        player = SimpleExoPlayer.Builder(context).setTrackSelector(currentTrackSelector!!).build()
        player?.addListener(playerListener)
        playerView.player = player
    }

    /**
     * Replaces what the player holds with url; prepare also starts loading it at once.
     */
    fun setUrl(url: String, prepare: Boolean) {
        player?.setMediaItem(MediaItem.fromUri(url))
        if (prepare) player?.prepare()
    }

    fun setListener(enabled: Boolean, listener: Listener?) {
        this.listener = if (enabled) listener else null
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    /**
     * The helper holds no player afterwards; the calls above then do nothing.
     */
    fun release() {
        player?.removeListener(playerListener)
        player?.release()
        playerView.player = null
        player = null
        currentTrackSelector = null
    }
}
