/*
 * Plays a stream into a TextureView through SldpPlayer, creating the player once a surface texture
 * exists and releasing it when the texture is destroyed. setVideoURI stores the URI in a shared
 * StreamConfig and calls createPlayer. createPlayer continues only when there is no player yet, a
 * config exists and a playback surface exists, so the URI and the surface can arrive in either
 * order. Connection and playback callbacks update isPlaying and are forwarded to playerListener. A
 * disconnect not caused by an auth failure rebuilds the player after five seconds, and a NO_DATA
 * failure rebuilds it at once. An mConnectionId of -1 marks a released connection, and both
 * callbacks skip their state handling while it is -1.
 */
package com.evvero.master.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import com.dorsara.libsldp.SldpPlayer
import com.dorsara.libsldp.StreamConfig
import org.json.JSONObject

/**
 * A TextureView that plays an SLDP stream through SldpPlayer.
 */
class SldpVideoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRs: Int = 0
) : TextureView(context, attrs, defStyleAttrs, 0), SldpPlayer.PlayerListener {

    companion object {
        private const val TAG = "SldpVideoView"

        // all possible internal states
        private const val STATE_ERROR = -1
        private const val STATE_IDLE = 0
        private const val STATE_PREPARING = 1
        private const val STATE_PREPARED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_PAUSED = 4
        private const val STATE_PLAYBACK_COMPLETED = 5
    }
    var playerListener: SldpPlayer.PlayerListener?=null
    var isPlaying: Boolean = false
        private set
    /**
     * Holds the id returned by createStream; stopPlayback sets it to -1.
     */
    var mConnectionId: Int? = 0
    var mMediaPlayer: SldpPlayer? = null
    var mTexture: SurfaceTexture? = null
    var mPlaybackSurface: Surface? = null
    /**
     * Stream settings kept across player rebuilds: init sets automatic ABR and a 4000 ms offset,
     * and setVideoURI fills in the URI.
     */
    var mSavedConfig:StreamConfig? = StreamConfig()
    var mHandler: Handler? = null
    var mute: Boolean = false
    private var playerEventListener: PlayerEventListener?=null
    /**
     * Posts delayed retries on the looper of the thread that constructs the view.
     */
    private val retryHandler = Handler()
    private var mSurfaceTextureListener =
        object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Only the first texture is kept, so a repeated availability call doesn't create a
                // second Surface or player.
                if (mTexture != null) {
                    return
                }
                mTexture = surfaceTexture
                mPlaybackSurface = Surface(mTexture)
                createPlayer()
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                Log.v(TAG, "onSurfaceTextureSizeChanged")
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                Log.v(TAG, "onSurfaceTextureDestroyed")
                // The player is stopped before its Surface is released, so it no longer renders
                // into it; returning true lets the TextureView release the SurfaceTexture.
                stopPlayback()
                mTexture = null
                mPlaybackSurface?.release()
                mPlaybackSurface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
    /**
     * A single runnable instance, so removeCallbacks can cancel whichever retry is pending.
     */
    val retryr = retryRunnable()
    init {
        mSavedConfig?.abrMode = SldpPlayer.ABR_MODE.AUTOMATIC
        mSavedConfig?.offsetMs = 4000
        // With this listener registered, createPlayer runs as soon as the texture becomes
        // available.
        surfaceTextureListener = mSurfaceTextureListener
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }

    // Releases the open connection and the player.
    fun stopPlayback() {
        mMediaPlayer?.let {
            // True for null or any id other than -1, so a connection is released once; afterwards
            // the -1 marker skips this block.
            if (mConnectionId == null || mConnectionId != -1) {
                Log.d(TAG, "releaseConnection $mConnectionId")
                mConnectionId?.let { it1 -> mMediaPlayer?.releaseConnection(it1) }
                mConnectionId = -1
            }
            mMediaPlayer?.release()
            mMediaPlayer = null
            // A pending retry is cancelled only when a player existed.
            retryHandler.removeCallbacks(retryr)
        }
    }

    // Called to initialize player
    fun createPlayer() {
        // Each guard returns quietly; onSurfaceTextureAvailable or setVideoURI calls this again
        // once the missing piece exists.
        if (mMediaPlayer != null) {
            return
        }
        if (mSavedConfig == null) {
            return
        }
        if (mPlaybackSurface == null) {
            return
        }
        mMediaPlayer = SldpPlayer()
        mMediaPlayer?.setListener(this)

        mMediaPlayer?.setSurface(mPlaybackSurface)
        mMediaPlayer?.setVolume(if(mute)0f else 1f)

        // Without a URI the player exists but opens no stream, and mConnectionId keeps its
        // previous value, for example -1 after stopPlayback.
        if (mSavedConfig?.uri != null) {
            mConnectionId = mMediaPlayer?.createStream(mSavedConfig)
        }
    }

    interface PlayerEventListener{
        fun onPause()
        fun onPlay()
    }
    /**
     * Fits the video inside the view while keeping its ratio, for example video 1920x1080 in view
     * 1080x1920: ratio 0.5625, the new height is 607, and yoff = (1920-607)/2 = 656.
     */
    private fun adjustAspectRatio(videoWidth: Int, videoHeight: Int) {
        //not used this method
        val viewWidth = width
        val viewHeight = height
        val aspectRatio = videoHeight.toDouble() / videoWidth
        val newWidth: Int
        val newHeight: Int
        if (viewHeight > (viewWidth * aspectRatio).toInt()) {
            // limited by narrow width; restrict height
            newWidth = viewWidth
            newHeight = (viewWidth * aspectRatio).toInt()
        } else {
            // limited by short height; restrict width
            newHeight = viewHeight
            newWidth = (viewHeight / aspectRatio).toInt()
        }
        val xoff = (viewWidth - newWidth) / 2
        val yoff = (viewHeight - newHeight) / 2
        Log.v(
            TAG,
            "video=" + videoWidth + "x" + videoHeight +
                    " view=" + viewWidth + "x" + viewHeight +
                    " newView=" + newWidth + "x" + newHeight +
                    " off=" + xoff + "," + yoff)
        val txform = Matrix()
        getTransform(txform)
        txform.setScale(newWidth / viewWidth.toFloat(), newHeight / viewHeight.toFloat())
        txform.postTranslate(xoff.toFloat(), yoff.toFloat())
        setTransform(txform)
    }

    // Implementation of PlayerListener interface
    override fun onConnectionStateChanged(
        i: Int, connection_state: SldpPlayer.CONNECTION_STATE, status: SldpPlayer.STATUS,
        jsonObject: JSONObject) {
            // Every callback is forwarded before the -1 check, while onPlaybackStateChanged
            // forwards only while a connection is open.
            playerListener?.onConnectionStateChanged(i,connection_state,status,jsonObject)
        if (mConnectionId == null || mConnectionId != -1) {
            when (connection_state) {
                SldpPlayer.CONNECTION_STATE.CONNECTED -> {
                    isPlaying=true
                    retryHandler.removeCallbacks(retryr)
                }
                SldpPlayer.CONNECTION_STATE.PLAY -> {
                    isPlaying = true
                    // The volume is applied again on PLAY so the current mute value takes effect.
                    mMediaPlayer?.setVolume(if(mute)0f else 1f)

                }
                SldpPlayer.CONNECTION_STATE.DISCONNECTED -> {
                    isPlaying = false

                    // An auth failure is not retried; any other disconnect schedules a rebuild.
                    if (status != SldpPlayer.STATUS.AUTH_FAIL)
                        retryPlay()
                }
                else -> {
                }
            }
        }
    }

    fun retryPlay() {
        // Removing the runnable first keeps at most one retry pending, so repeated disconnects
        // push the retry to 5000 ms after the latest one.
        retryHandler.removeCallbacks(retryr)
        retryHandler.postDelayed(retryr, 5000)
    }


    private fun retryRunnable() : Runnable{
        return object : Runnable{
            override fun run() {
                // Releases the old connection and player, then opens a new stream from
                // mSavedConfig.
                stopPlayback()
                createPlayer()
            }
        }

    }

    override fun onPlaybackStateChanged(
        state: SldpPlayer.PLAYBACK_STATE,
        status: SldpPlayer.STATUS,
        detailMessage: String) {
        if (mConnectionId == null || mConnectionId != -1) {
            playerListener?.let {
                playerListener?.onPlaybackStateChanged(state, status, detailMessage)
            }
            when (state) {
                SldpPlayer.PLAYBACK_STATE.PLAYING -> {
                    isPlaying = true
                }

                SldpPlayer.PLAYBACK_STATE.FAILED -> {
                    // Only NO_DATA triggers an immediate rebuild; other failures leave the player
                    // as it is.
                    if (status == SldpPlayer.STATUS.NO_DATA) {
                        isPlaying = false
                        stopPlayback()
                        createPlayer()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Metadata callbacks are ignored and not forwarded.
     */
    override fun onIcyMeta(i: Int, bytes: ByteArray) {

    }

    override fun onRtmpMeta(i: Int, jsonObject: JSONObject) {

    }

    fun setPlayerEventListener(playerEventListener: PlayerEventListener?) {
        this.playerEventListener = playerEventListener
    }

    fun setVideoURI(mediaUri: String, mute: Boolean) {
        this.mute = mute
        // A new URI tears down the old player so createPlayer builds a fresh one. With the same
        // URI, createPlayer does nothing, and the new mute value reaches the running player only
        // on its next PLAY state.
        if (mSavedConfig?.uri != mediaUri) {
            stopPlayback()
        }
        mSavedConfig?.uri = mediaUri
        createPlayer()
    }

    fun getSize(): SldpPlayer.Size? {
        // Null while no player exists.
        return mMediaPlayer?.size
    }
}
