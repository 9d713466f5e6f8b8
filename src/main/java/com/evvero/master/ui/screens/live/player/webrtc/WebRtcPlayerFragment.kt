/*
 * Plays a live WebRTC stream through the Ant Media WebRTCClient into a SurfaceViewRenderer and
 * turns the client's callbacks into reconnecting, offline and teacher-disconnected UI in the host
 * activity. onViewCreated reads the stream id and URL from the fragment arguments and starts
 * playback. From then on the listener callbacks drive the disconnected and playStarted flags and
 * the VideoAnalytics session. When play finishes, a countdown starts; a later onPlayStarted
 * cancels it, and if it runs out a dialog appears that finishes the activity. Pause, stop and
 * destroy stop the stream, and onResume restarts it only after a pause.
 */
package com.evvero.master.ui.screens.live.player.webrtc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.R
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.TeacherVideoListener
import com.evvero.master.ui.activity.white.board.WhiteBoardLivePlayerActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.VideoAnalytics
import com.evvero.master.utils.enums.DialogType

import de.tavendo.autobahn.WebSocket

import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.StreamInfo
import io.antmedia.webrtcandroidframework.WebRTCClient

import java.util.ArrayList

import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

class WebRtcPlayerFragment : Fragment(), WebRtcPlayerNavigator, IWebRTCListener {
    var teacherVideoListener: TeacherVideoListener? = null
    /**
     * Delay in milliseconds between reposts of reconnectionRunnable.
     */
    val RECONNECTION_PERIOD_MLS = 100
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * posted runnables run on that thread.
     */
    var reconnectionHandler: Handler = Handler()
    private var streamId: String? = ""
    private var webRTCClient: WebRTCClient? = null
    private var streamUrl: String? = ""
    private var mWebRtcPlayerViewModel: WebRtcPlayerViewModel? = null

    private var cameraViewRenderer: SurfaceViewRenderer? = null

    private var reconnectingTV: TextView? = null
    /**
     * Set by onDisconnected and cleared by onPlayStarted; in this class it is only read for
     * logging.
     */
    var disconnected: Boolean = false
    private var stoppedStream = false
    /**
     * When true at the next onPlayStarted, a "Teacher is now Online" toast is shown; showViewOnTop
     * resets it to false.
     */
    var teacherJoinedAlready: Boolean = false

    /**
     * Holds at most one pending session-end countdown; cancelTimer nulls it so startTimer can
     * create a fresh one.
     */
    var mcountdownTimer: CountDownTimer? = null
    /**
     * Created by initAnalytics and nulled by releaseAnalytics, so events after a release are
     * silently dropped.
     */
    var mPlayerAnalytics: VideoAnalytics? = null
    var itemObject: Any? = null
    /**
     * True between onPlayStarted and onPlayFinished.
     */
    var playStarted = false

    companion object {
        val TAG = WebRtcPlayerFragment::class.java.simpleName
        fun newInstance(): WebRtcPlayerFragment {
            return WebRtcPlayerFragment()
        }
    }

    /**
     * Throws if the host does not implement TeacherVideoListener, so teacherVideoListener is
     * non-null once attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TeacherVideoListener) {
            teacherVideoListener = context
        } else {
            throw RuntimeException("$context must implement TeacherVideoListener")
        }
    }


    /**
     * Set by onPause; onResume restarts the stream only when this is true.
     */
    private var isPaused: Boolean = false


    /**
     * Both views are looked up by id and every later use is null-safe, so a layout without them
     * only disables the related UI changes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_webrtc_player, container, false)
        cameraViewRenderer = v?.findViewById(R.id.play_view_renderer)
        reconnectingTV = v?.findViewById(R.id.reconnectingTV)
        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flag: Int? = activity?.getWindow()?.getDecorView()?.getSystemUiVisibility()
        if (flag != null) {
            activity?.getWindow()?.getDecorView()?.setSystemUiVisibility(flag)
        }
        // The ViewModel is scoped to this fragment; registering as navigator routes setVideoURI
        // and showLoading here, and both are empty.
        mWebRtcPlayerViewModel = ViewModelProviders.of(this).get(WebRtcPlayerViewModel::class.java)
        mWebRtcPlayerViewModel?.navigator = this
    }

    private fun attempt2Reconnect() {

        if (webRTCClient != null) {
            if (!webRTCClient!!.isStreaming) {

            }
        }
    }

    /**
     * Reposts itself every RECONNECTION_PERIOD_MLS ms for as long as the client is not streaming,
     * and stops reposting once it streams. The !! throws if webRTCClient is still null when it
     * runs.
     */
    var reconnectionRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!webRTCClient!!.isStreaming) {
                attempt2Reconnect()
                reconnectionHandler.postDelayed(this, RECONNECTION_PERIOD_MLS.toLong())
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        AppLog.e("WebRtcPlayerFragment", "onViewCreated : " + bundle)
        if (bundle != null) {
            // An end-session argument shows the offline text and returns before intializePlayer.
            // webRTCClient then stays null and the null-safe lifecycle calls do nothing.
            if (bundle.containsKey("end-session") && bundle.getBoolean("end-session")) {
                sessionEnded()
                return
            }

            if (bundle.containsKey("teacherdisconnected")) {
                teacherJoinedAlready = bundle.getBoolean("teacher_joined")
            }

            if (bundle.containsKey("stream_id")) {
                streamId = bundle.getString("stream_id")
            }
            if (bundle.containsKey("stream_url")) {
                streamUrl = bundle.getString("stream_url")
            }
            // Runs only when arguments exist; without them no client is created at all.
            intializePlayer()
        }
    }

    /**
     * Puts the renderer surface above other media surfaces in the window and clears
     * teacherJoinedAlready, so the next onPlayStarted shows no toast.
     */
    fun showViewOnTop() {
        teacherJoinedAlready = false
        cameraViewRenderer?.setZOrderMediaOverlay(true);
    }

    fun doNotshowViewOnTop() {
        cameraViewRenderer?.setZOrderMediaOverlay(false);
    }

    /**
     * Builds a new client on each call, with this fragment as listener. Streaming starts only for
     * a non-empty URL; otherwise the client exists but is never initialised.
     */
    fun intializePlayer() {
        webRTCClient = WebRTCClient(this, activity)

        cameraViewRenderer?.setZOrderMediaOverlay(true);
        // The local renderer is null, so only the remote played video is drawn.
        webRTCClient?.setVideoRenderers(null, cameraViewRenderer)
        if (streamUrl == null || streamUrl == "") {

        } else {
            AppLog.e("TAG", "stream url :: " + streamUrl)
            AppLog.e("TAG", ":streamId : " + streamId)
            webRTCClient?.init(streamUrl, streamId, "play", "tokenID", Intent())
            // Analytics is set up before startStream so that onPlayStarted can report
            // handleWebrtcPlayerStart to a live instance.
            initAnalytics()
            webRTCClient?.startStream()
            webRTCClient?.startVideoSource()
        }

    }

    fun initAnalytics() {
        mPlayerAnalytics = VideoAnalytics.getInstance(activity)
        // The "input_object" Parcelable is kept in itemObject and passed to the analytics
        // metadata; it is null when arguments or the key are missing.
        val parcelable: Parcelable? = if (arguments != null) arguments!!.getParcelable("input_object") else null
        itemObject = parcelable
        mPlayerAnalytics?.setContentInfoMetadata(streamUrl ?: "", "InteractivePlayer", parcelable, false)
        mPlayerAnalytics?.handleSessionInit()
    }


    override fun onPublishStarted(streamId: String?) {
        AppLog.e("TAG", "onPublishStarted")
    }

    override fun streamIdInUse(streamId: String?) {
        AppLog.e("TAG", "streamIdInUse")
    }

    override fun onSignalChannelClosed(code: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification?, streamId: String?) {
        AppLog.e("TAG", "onSignalChannelClosed")
    }

    override fun onIceDisconnected(streamId: String?) {
        AppLog.e("TAG", "onIceDisconnected ")
    }

    /**
     * Playback began: it hides the reconnecting UI, shows the renderer, tells the activity, and
     * cancels any pending session-end countdown.
     */
    override fun onPlayStarted(streamId: String?) {
        AppLog.e("TAG", "onPlayStarted " + reconnectingTV?.visibility)
        AppLog.e("TAG", "onPlayStarted  disconnected : " + disconnected)
        AppLog.e("TAG", "onPlayStarted  teacherJoinedAlready  : " + teacherJoinedAlready)
        playStarted = true
        teacherVideoListener?.showReconnectingUI(false)
        cameraViewRenderer?.setVisibility(View.VISIBLE)
        if (teacherJoinedAlready) {
            reconnectingTV?.setVisibility(View.GONE)
            showInfoToast("Teacher is now Online")
        } else {
            reconnectingTV?.setVisibility(View.GONE)
        }
        // The cast throws ClassCastException if the host is not a WhiteBoardLivePlayerActivity.
        if (activity != null) {
            (activity as WhiteBoardLivePlayerActivity).hideTeacherDisconnectedUI()
        }


        disconnected = false
        // If analytics was released and not reinitialised, no start event is sent.
        mPlayerAnalytics?.handleWebrtcPlayerStart()
        webRTCClient?.switchVideoScaling(RendererCommon.ScalingType.SCALE_ASPECT_FIT)

        cancelTimer()
    }

    override fun onStreamInfoList(streamId: String?, streamInfoList: ArrayList<StreamInfo>?) {
        AppLog.e("TAG", "onStreamInfoList " + streamInfoList?.size)
    }

    override fun noStreamExistsToPlay(streamId: String?) {
        AppLog.e("WebrtcPlayerFragment", "noStreamExistsToPlay")
    }

    override fun onIceConnected(streamId: String?) {
        AppLog.e("WebrtcPlayerFragment", "onIceConnected")
    }

    override fun onPublishFinished(streamId: String?) {
        AppLog.e("WebrtcPlayerFragment", "onPublishFinished")
    }

    /**
     * Releases the renderer, ends analytics as a non-user end and starts the session-end
     * countdown. If any step throws, the exception is swallowed and the remaining steps,
     * startTimer included, are skipped.
     */
    override fun onPlayFinished(streamId: String?) {
        AppLog.e("WebrtcPlayerFragment ", "onPlayFinished")
        teacherVideoListener?.showReconnectingUI(true)
        try {
            cameraViewRenderer?.invalidate()
            cameraViewRenderer?.clearImage()
            cameraViewRenderer?.release()
            cameraViewRenderer?.setBackgroundColor(resources.getColor(R.color.black))
            releaseAnalytics(false)
            playStarted = false
            cameraViewRenderer?.setVisibility(View.GONE)
            startTimer()
        } catch (ex: Exception) {

        }
    }

    override fun onTrackList(tracks: Array<out String>?) {
        AppLog.e("TAG", "onTrackList")
    }

    override fun onBitrateMeasurement(streamId: String?, targetBitrate: Int, videoBitrate: Int, audioBitrate: Int) {

    }

    /**
     * Marks the stream disconnected and notifies the activity; no countdown starts here, only in
     * onPlayFinished.
     */
    override fun onDisconnected(streamId: String?) {
        AppLog.e("TAG", "onDisconnected " + streamId)
        teacherVideoListener?.showReconnectingUI(true)
        disconnected = true
        if (activity != null) {
            (activity as WhiteBoardLivePlayerActivity).teacherDisconnected(true)
        }
    }

    override fun onError(description: String?, streamId: String?) {
        AppLog.e("TAG", "onError " + description)
    }

    /**
     * Stops streaming, ends analytics as ended by the user, and flags the pause so onResume
     * restarts playback.
     */
    override fun onPause() {
        super.onPause()
        webRTCClient?.stopStream()
        releaseAnalytics(true)
        isPaused = true
        AppLog.e("WebRtcPlayerFragment", "onPause")
    }

    override fun setVideoURI(url: String?) {
    }

    override fun showLoading(show: Boolean) {
    }

    /**
     * endByuser picks handlePlayEndedByUser over handlePlayEnd, and the reference is then nulled.
     * A second call sends nothing, so onPlayFinished followed by onDestroy reports only one end.
     */
    private fun releaseAnalytics(endByuser: Boolean) {
        if (mPlayerAnalytics != null) {
            if (endByuser) mPlayerAnalytics!!.handlePlayEndedByUser() else mPlayerAnalytics!!.handlePlayEnd()
        }
        mPlayerAnalytics = null
    }

    override fun onResume() {
        super.onResume()
        AppLog.e("WebRtcPlayerFragment ", "onResume fragment: ${webRTCClient?.isStreaming}")

        if (webRTCClient != null) {
            if (webRTCClient?.isStreaming == false) {
                AppLog.e("TAG", "onResume " + isPaused)
                // With both URL and id non-empty, the client is stopped, re-initialised and
                // restarted, and isPaused is cleared. With only a URL, the second branch restarts
                // the existing client and leaves isPaused set.
                if (isPaused && (streamUrl != null && streamUrl != "") && streamId != null && streamId != "") {
                    isPaused = false
                    webRTCClient?.stopStream()
                    webRTCClient?.init(streamUrl, streamId, "play", "tokenID", Intent())
                    webRTCClient?.startStream()
                    webRTCClient?.startVideoSource()
                    initAnalytics()
                } else if (isPaused && streamUrl != null && streamUrl!!.length > 0) {
                    webRTCClient?.startStream()
                    webRTCClient?.startVideoSource()
                    initAnalytics()
                }
            }
        }
    }

    /**
     * onStop already stopped the stream; this repeats the stop, cancels the countdown and ends
     * analytics if it is still live.
     */
    override fun onDestroy() {
        super.onDestroy()
        webRTCClient?.stopStream()
        cancelTimer()
        releaseAnalytics(true)
        AppLog.e("webrtc", "onDestroy")
    }

    override fun onStop() {
        super.onStop()
        webRTCClient?.stopStream()
        cancelTimer()
        AppLog.e("WebrtcFragment", "onStop")
    }

    /**
     * Acts only for true, and only when a client exists that is not streaming; false does nothing.
     */
    fun playerEnable(status: Boolean) {
        if (status) {
            if (webRTCClient != null) {
                if (!webRTCClient!!.isStreaming) {
                    webRTCClient?.startStream()
                    webRTCClient?.startVideoSource()
                }
            }
        }
    }

    fun cancelTimer() {
        if (mcountdownTimer != null) {
            mcountdownTimer?.cancel()
            mcountdownTimer = null
        }

    }

    fun startTimer() {
        // Ends the session if playback has not resumed within 15 minutes
        cancelTimer()
        // 15 * 60 * 1000 = 900000 ms total with a 1000 ms tick; onTick is empty, so only onFinish
        // has an effect.
        mcountdownTimer = object : CountDownTimer(15 * 60 * 1000L, 1 * 1000L) {
            override fun onFinish() {
                AppLog.e("Onfinish", "++++++++")
                activity?.runOnUiThread {
                    Toast.makeText(activity, "Session Ended", Toast.LENGTH_SHORT).show()
                    var map: HashMap<String, String> = HashMap()
                    activity?.resources?.getString(R.string.teacher_session_ended)?.let { map.put("screentitle", it) }
                    // The dialog's two-argument click finishes the host activity; the
                    // three-argument variant does nothing.
                    NavigationUtils.showDialog(context as FragmentActivity, DialogType.MESSAGE_DIALOG, map, object : DialogListener {
                        override fun itemClicked(status: Boolean, position: Int) {
                            activity?.finish()
                        }

                        override fun itemClicked(status: Boolean, position: Int, action: Int) {
                        }

                    })
                }
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }.start()


    }

    /**
     * runOnUiThread runs the toast at once when already on the UI thread and otherwise posts it;
     * nothing is shown once the fragment is detached.
     */
    fun showInfoToast(msgText: String) {
        AppLog.e("Teacher is onLine", "*****************")
        activity?.runOnUiThread {
            Toast.makeText(activity, msgText, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Hides the video and shows fixed offline text; it is called from onViewCreated when the
     * end-session argument is true.
     */
    fun sessionEnded() {
        AppLog.e("Webrctc session Ended", "+++++++++++++")
        cameraViewRenderer?.setVisibility(View.GONE)
        reconnectingTV?.setVisibility(View.VISIBLE)
        reconnectingTV?.setText("Teacher is Offline")
        AppLog.e("Webrctc session Ended", "+++++++++++++" + reconnectingTV?.visibility)
    }

}
