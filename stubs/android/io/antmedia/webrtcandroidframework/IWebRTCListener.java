// Stand-in for Ant Media's old WebRTC Android API (only a reorganised newer version is served): the events
// WebRTCClient reports about its signalling connection and its stream.
package io.antmedia.webrtcandroidframework;

import java.util.ArrayList;

import de.tavendo.autobahn.WebSocket;

public interface IWebRTCListener {
    void onDisconnected(String streamId);

    void onPublishFinished(String streamId);

    void onPlayFinished(String streamId);

    void onPublishStarted(String streamId);

    void onPlayStarted(String streamId);

    void noStreamExistsToPlay(String streamId);

    void onError(String description, String streamId);

    void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String streamId);

    void streamIdInUse(String streamId);

    void onIceConnected(String streamId);

    void onIceDisconnected(String streamId);

    void onTrackList(String[] tracks);

    void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate);

    void onStreamInfoList(String streamId, ArrayList<StreamInfo> streamInfoList);
}
