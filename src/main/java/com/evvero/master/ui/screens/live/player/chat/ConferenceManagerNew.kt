/*
 * Drives the media server conference in a fixed order. joinTheConference opens the signalling
 * socket, onOpen sends joinRoom, and the joinedTheRoom notification sets isJoined and starts the
 * five-second room-info poll. Two inputs feed updatePlayers, which plays exactly the participant
 * streams that are also in the room: the server's stream lists and the caller's participant ids.
 * Publishing needs isJoined and play-only mode turned off before setPublishRenderer is called. All
 * socket events are handled on the main looper, and events from any socket other than the current
 * one are ignored.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.evvero.master.data.bean.VideoParticipantItem
import com.evvero.master.interfaces.ConferenceCallbackListener
import com.evvero.master.utils.AppLog
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.WebRTCClient
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.SurfaceViewRenderer

/**
 * Keeps this student in the media server's conference room of the live class. A signalling socket
 * to serverUrl joins the room and asks for its stream list every few seconds; the list goes to
 * the listener, and a stream that is neither ours nor a student's is taken as the teacher's.
 * Publishing our own stream and playing the other students' streams go through WebRTCClient.
 */
class ConferenceManagerNew(
    private val context: Context?,
    private val webRTCListener: IWebRTCListener,
    private val intent: Intent,
    private val serverUrl: String?,
    private val roomName: String?,
    private val playViewsLayout: LinearLayout?,
    private val playRenderers: ArrayList<SurfaceViewRenderer>,
    private val streamId: String,
    dataChannelObserver: IDataChannelObserver,
    private val conferenceListener: ConferenceCallbackListener
) {
    /**
     * This is set only by the joinedTheRoom notification. It is cleared by leaving, by
     * leavedTheRoom and by a socket failure.
     */
    var isJoined = false
        private set
    /**
     * Only enableAudio and disableAudio change this flag.
     */
    var isPublisherAudioOn = false
        private set
    private var isPublisherVideoOn = false
    /**
     * Starts as true, so nothing is published until setPlayOnlyMode(false) is called.
     */
    private var playOnlyMode = true
    private var openFrontCamera = false
    private var publishRenderer: SurfaceViewRenderer? = null
    private var publisher: WebRTCClient? = null
    /**
     * Keyed by stream id. playerRenderers holds the same ids mapped to a renderer from
     * playRenderers, or to null when every renderer is taken.
     */
    private val players = HashMap<String, WebRTCClient>()
    private val playerRenderers = HashMap<String, SurfaceViewRenderer?>()
    private var participantStreamIds = ArrayList<String>()
    /**
     * The last stream list from the server. An empty teacherStreamId means no teacher stream is
     * known.
     */
    private var roomStreams = listOf<String>()
    private var teacherStreamId = ""
    private var socket: WebSocket? = null
    private val main = Handler(Looper.getMainLooper())
    /**
     * Each run sends getRoomInfo and reposts itself after ROOM_INFO_PERIOD_MS. removeCallbacks
     * breaks the chain.
     */
    private val roomInfoRequest = object : Runnable {
        override fun run() {
            send("getRoomInfo")
            main.postDelayed(this, ROOM_INFO_PERIOD_MS)
        }
    }

    fun joinTheConference() {
        // An open socket or a missing URL makes this a no-op, so repeated calls do not open a
        // second connection.
        if (socket != null || serverUrl.isNullOrEmpty()) return
        socket = HTTP.newWebSocket(Request.Builder().url(serverUrl).build(), Signalling())
    }

    fun leaveFromConference() {
        main.removeCallbacks(roomInfoRequest)
        players.values.forEach { it.stopStream() }
        players.clear()
        playerRenderers.clear()
        // leaveFromRoom must be sent before the socket is closed and nulled, because send does
        // nothing without a socket. Clearing teacherStreamId means the teacher is reported again
        // after the next join.
        send("leaveFromRoom")
        socket?.close(1000, null)
        socket = null
        isJoined = false
        teacherStreamId = ""
    }

    fun leavePublisher() {
        publisher?.stopStream()
        publisher = null
    }

    fun leavePublisherFromConference() {
        // The publisher is stopped before the room is left. leaveFromConference alone leaves the
        // publisher running.
        leavePublisher()
        leaveFromConference()
    }

    fun setPlayOnlyMode(playOnly: Boolean) {
        playOnlyMode = playOnly
    }

    fun setOpenFrontCamera(front: Boolean) {
        openFrontCamera = front
    }

    /**
     * Setting the renderer while in the room and not in play-only mode starts publishing our
     * stream into it; the listener hears onPublishStarted once the server accepts it.
     */
    fun setPublishRenderer(renderer: SurfaceViewRenderer) {
        publishRenderer = renderer
        // The publisher == null check keeps a second call from starting another publisher.
        if (isJoined && !playOnlyMode && publisher == null) {
            publisher = WebRTCClient(webRTCListener, context).apply {
                setVideoRenderers(renderer, null)
                init(serverUrl, streamId, "publish", "", intent)
                startStream()
                startVideoSource()
            }
        }
    }

    fun enableAudio() {
        isPublisherAudioOn = true
    }

    fun disableAudio() {
        isPublisherAudioOn = false
    }

    fun enableVideo() {
        isPublisherVideoOn = true
    }

    fun disableVideo() {
        isPublisherVideoOn = false
    }

    fun checkVideoStatus(): Boolean = isPublisherVideoOn

    /**
     * The other students' streams being played.
     */
    fun getStreamingVideosCount(): Int = players.size

    /**
     * The streams students publish, from their presence state. Those in the room are played, the
     * others are stopped.
     */
    fun updateParticipantStreamIDsList(streamIds: ArrayList<String>) {
        // The given list is kept as is, not copied.
        participantStreamIds = streamIds
        updatePlayers()
    }

    /**
     * One name per student who is on video.
     */
    fun updateViews(participants: ArrayList<VideoParticipantItem>) {
        // With no layout, nothing is drawn. Our own stream is skipped, so the names shown are only
        // the other students'.
        val layout = playViewsLayout ?: return
        layout.removeAllViews()
        for (participant in participants) {
            if (participant.streamID == streamId) continue
            layout.addView(TextView(layout.context).apply { text = participant.name })
        }
    }

    private fun updatePlayers() {
        // For example, participants [a, b, me] and room streams [a, me, t] give wanted = [a]. The
        // player for b is stopped and its renderer is freed.
        val wanted = participantStreamIds.filter { it != streamId && roomStreams.contains(it) }
        players.keys.filter { !wanted.contains(it) }.forEach {
            players.remove(it)?.stopStream()
            playerRenderers.remove(it)
        }
        for (id in wanted) {
            if (players.containsKey(id)) continue
            // The first renderer not already assigned is used. If there are more wanted streams
            // than renderers, the stream plays with a null renderer.
            val renderer = playRenderers.firstOrNull { !playerRenderers.containsValue(it) }
            playerRenderers[id] = renderer
            players[id] = WebRTCClient(webRTCListener, context).apply {
                setVideoRenderers(null, renderer)
                init(serverUrl, id, "play", "", intent)
                startStream()
            }
        }
    }

    private fun onRoomStreams(streams: List<String>) {
        roomStreams = streams
        conferenceListener.conferenceStreams(streams)
        // For example, streams [me, s1, t9] with participants [s1] give t9. The listener hears
        // about the teacher only when this choice changes.
        val teacher = streams.firstOrNull { it != streamId && !participantStreamIds.contains(it) } ?: ""
        if (teacher != teacherStreamId) {
            teacherStreamId = teacher
            if (teacher.isNotEmpty()) {
                conferenceListener.teacherJoined(true)
                conferenceListener.launchTeacherStreamFromConf(Bundle().apply { putString("stream_id", teacher) })
            } else {
                conferenceListener.teacherJoined(false)
            }
        }
        updatePlayers()
    }

    private fun send(command: String) {
        val json = JSONObject()
        json.put("command", command)
        // If roomName is null, org.json leaves out the room key. If there is no socket, nothing is
        // sent.
        json.put("room", roomName)
        json.put("streamId", streamId)
        socket?.send(json.toString())
    }

    private fun onServerMessage(message: JSONObject) {
        // A message without streams is treated as an empty stream list.
        val streams = message.optJSONArray("streams") ?: JSONArray()
        val ids = (0 until streams.length()).map { streams.optString(it) }
        when (message.optString("command")) {
            "notification" -> when (message.optString("definition")) {
                "joinedTheRoom" -> {
                    isJoined = true
                    onRoomStreams(ids)
                    // The poll starts only after the server confirms the join.
                    main.postDelayed(roomInfoRequest, ROOM_INFO_PERIOD_MS)
                }
                "leavedTheRoom" -> isJoined = false
            }
            "roomInformation" -> onRoomStreams(ids)
            "error" -> if (message.optString("definition") == "streamIdInUse") {
                // The stream id is already in use on the server, and the listener is told so.
                conferenceListener.streamAlreadyInUse(true)
            }
        }
    }

    /** OkHttp calls back on its own thread; each event is moved to the main thread. */
    private inner class Signalling : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Comparing with the current socket drops events from a socket that has since been
            // replaced or closed.
            main.post { if (webSocket == socket) send("joinRoom") }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            main.post {
                if (webSocket != socket) return@post
                try {
                    // Text that is not valid JSON, or that fails while being handled, is logged
                    // and dropped.
                    onServerMessage(JSONObject(text))
                } catch (e: Exception) {
                    AppLog.e("ConferenceManagerNew", "not a signalling message: $text")
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            main.post {
                if (webSocket != socket) return@post
                AppLog.e("ConferenceManagerNew", "signalling failed: " + t.message)
                // Nulling the socket lets joinTheConference open a new one. Players and the
                // publisher are left as they are.
                socket = null
                isJoined = false
                main.removeCallbacks(roomInfoRequest)
            }
        }
    }

    companion object {
        /**
         * Interval between getRoomInfo requests, in milliseconds.
         */
        private const val ROOM_INFO_PERIOD_MS = 5000L
        /**
         * One OkHttpClient shared by every instance of this class.
         */
        private val HTTP = OkHttpClient()
    }
}
