// Stand-in for Ant Media's old WebRTC Android API (only a reorganised newer version is served). A device and
// renderer path, so a plain stand-in: it opens the signalling WebSocket (OkHttp) to the URL it is given,
// asks to play or publish the stream, and reports the server's notifications and errors to its
// IWebRTCListener on the main thread. It opens no peer connection, captures and renders nothing, so it
// never reports ICE or bitrate events.
package io.antmedia.webrtcandroidframework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;

import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebRTCClient {
    private static final String TAG = "WebRTCClient";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final IWebRTCListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SurfaceViewRenderer fullscreenRenderer;
    private String url;
    private String streamId;
    private String mode;
    private String token;
    private WebSocket socket;
    private boolean socketOpen;
    private boolean streaming;

    public WebRTCClient(IWebRTCListener listener, Context context) {
        this.listener = listener;
    }

    /** The renderers would show the local camera and the remote stream; the stand-in draws into neither. */
    public void setVideoRenderers(SurfaceViewRenderer pipRenderer, SurfaceViewRenderer fullscreenRenderer) {
        this.fullscreenRenderer = fullscreenRenderer;
    }

    /** url: the signalling WebSocket; mode: "play" or "publish". */
    public void init(String url, String streamId, String mode, String token, Intent intent) {
        this.url = url;
        this.streamId = streamId;
        this.mode = mode;
        this.token = token;
    }

    /** Connects the signalling socket, or asks again on the open one. */
    public void startStream() {
        if (socket == null) {
            socket = HTTP.newWebSocket(new Request.Builder().url(url).build(), new Signalling());
        } else if (socketOpen) {
            sendStreamCommand(socket);
        }
    }

    /** Would start the camera capture for publishing; the stand-in captures nothing. */
    public void startVideoSource() {
    }

    /** Tells the server to stop and closes the socket; nothing more is reported from it. */
    public void stopStream() {
        WebSocket closing = socket;
        socket = null;
        socketOpen = false;
        streaming = false;
        if (closing != null) {
            closing.send(command("stop").toString());
            closing.close(1000, null);
        }
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void switchVideoScaling(RendererCommon.ScalingType scalingType) {
        if (fullscreenRenderer != null) {
            fullscreenRenderer.setScalingType(scalingType);
        }
    }

    private JSONObject command(String command) {
        JSONObject json = new JSONObject();
        try {
            json.put("command", command);
            json.put("streamId", streamId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private void sendStreamCommand(WebSocket webSocket) {
        JSONObject json = command(mode);
        try {
            json.put("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        webSocket.send(json.toString());
    }

    /** Handles one server message: {"command": "notification"|"error"|"streamInformation"|"trackList", ...}. */
    private void onServerMessage(JSONObject message) {
        String id = message.optString("streamId", streamId);
        String definition = message.optString("definition");
        switch (message.optString("command")) {
            case "notification":
                switch (definition) {
                    case "play_started": streaming = true; listener.onPlayStarted(id); break;
                    case "play_finished": streaming = false; listener.onPlayFinished(id); break;
                    case "publish_started": streaming = true; listener.onPublishStarted(id); break;
                    case "publish_finished": streaming = false; listener.onPublishFinished(id); break;
                    default: break;
                }
                break;
            case "error":
                switch (definition) {
                    case "no_stream_exist": listener.noStreamExistsToPlay(id); break;
                    case "streamIdInUse": listener.streamIdInUse(id); break;
                    default: listener.onError(definition, id); break;
                }
                break;
            case "streamInformation":
                JSONArray infos = message.optJSONArray("streamInfo");
                ArrayList<StreamInfo> list = new ArrayList<>();
                for (int i = 0; infos != null && i < infos.length(); i++) {
                    list.add(new StreamInfo());
                }
                listener.onStreamInfoList(id, list);
                break;
            case "trackList":
                JSONArray tracks = message.optJSONArray("trackList");
                String[] names = new String[tracks == null ? 0 : tracks.length()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = tracks.optString(i);
                }
                listener.onTrackList(names);
                break;
            default:
                // start / takeConfiguration / takeCandidate negotiate a peer connection, which the stand-in has not
                break;
        }
    }

    /** The socket ended without stopStream: the stream is gone. */
    private void onSocketEnded(WebSocketCloseNotification reason) {
        socket = null;
        socketOpen = false;
        streaming = false;
        listener.onSignalChannelClosed(reason, streamId);
        listener.onDisconnected(streamId);
    }

    /** Callbacks come on OkHttp's thread; each is moved to the main thread and dropped once its socket is replaced. */
    private final class Signalling extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            main.post(() -> {
                if (webSocket == socket) {
                    socketOpen = true;
                    sendStreamCommand(webSocket);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            main.post(() -> {
                if (webSocket != socket) {
                    return;
                }
                try {
                    onServerMessage(new JSONObject(text));
                } catch (JSONException e) {
                    Log.w(TAG, "Not a signalling message: " + text);
                }
            });
        }

        /** The server closes: answer its close, so that onClosed follows. */
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            main.post(() -> {
                if (webSocket == socket) {
                    onSocketEnded(WebSocketCloseNotification.NORMAL);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            main.post(() -> {
                if (webSocket == socket) {
                    Log.w(TAG, "Signalling failed: " + t);
                    onSocketEnded(socketOpen ? WebSocketCloseNotification.CONNECTION_LOST
                            : WebSocketCloseNotification.CANNOT_CONNECT);
                }
            });
        }
    }
}
