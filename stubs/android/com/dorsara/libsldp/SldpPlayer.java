// Stand-in for the SLDP player engine of libsldp (the library is not served; only its audio
// renderers are in the tree). It keeps the listener, surface, volume and the streams opened by
// createStream, each under a new connection id. It decodes nothing, so it reports no state change
// and its picture size stays 0x0.
package com.dorsara.libsldp;

import android.os.Handler;
import android.view.Surface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SldpPlayer {

    public enum STATUS { AUTH_FAIL, NO_DATA }

    public enum CONNECTION_STATE { CONNECTED, PLAY, DISCONNECTED }

    public enum PLAYBACK_STATE { PLAYING, FAILED }

    public enum ABR_MODE { AUTOMATIC }

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface PlayerListener {
        Handler getHandler();

        void onConnectionStateChanged(int connectionId, CONNECTION_STATE state, STATUS status, JSONObject info);

        void onPlaybackStateChanged(PLAYBACK_STATE state, STATUS status, String detailMessage);

        void onIcyMeta(int connectionId, byte[] data);

        void onRtmpMeta(int connectionId, JSONObject data);
    }

    private PlayerListener listener;
    private Surface surface;
    private float volume = 1f;
    private int lastConnectionId = 0;
    private final Map<Integer, StreamConfig> streams = new HashMap<>();

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Returns the id the stream is known by until releaseConnection.
     */
    public int createStream(StreamConfig config) {
        lastConnectionId++;
        streams.put(lastConnectionId, config);
        return lastConnectionId;
    }

    public void releaseConnection(int connectionId) {
        streams.remove(connectionId);
    }

    public void release() {
        streams.clear();
        listener = null;
        surface = null;
    }

    public Size getSize() {
        return new Size(0, 0);
    }
}
