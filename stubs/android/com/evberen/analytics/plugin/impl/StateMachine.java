// Stand-in for the player-analytics plugin's state machine (the plugin is not served): it keeps
// the player's state, name, version, durations, seek span, bitrate and last error as the callers
// set them, and logs every state change.
package com.evberen.analytics.plugin.impl;

import android.util.Log;

public class StateMachine {
    private static final String TAG = "StateMachine";

    public enum PlayerState {
        LOAD, PLAYING, PAUSED, RESUMED, CONTINUE_PLAYING, BUFFERSTART, BUFFEREND, SEEK, STOPPED
    }

    private PlayerState playerState;
    private PlayerState tempPlayState;
    private String playerName;
    private String playerVersion;
    private long totalDuration = -1;
    private long currentDuration;
    private long seekStartDuration;
    private long seekEndDuration;
    private int bitrateKbps;
    private String lastError;

    public void setPlayerState(PlayerState state) {
        Log.d(TAG, playerState + " -> " + state + " at " + currentDuration + "/" + totalDuration);
        playerState = state;
    }


    public void updateTempPlaystate(PlayerState state) {
        tempPlayState = state;
    }

    public void setPlayerName(String name) {
        playerName = name;
    }

    public void setPlayerVersion(String version) {
        playerVersion = version;
    }

    public void setTotalDuration(long durationMs) {
        totalDuration = durationMs;
    }

    public void setCurrentDuration(long positionMs) {
        currentDuration = positionMs;
    }

    public void setSeekStartDuration(long positionMs) {
        seekStartDuration = positionMs;
    }

    public void setSeekEndDuration(long positionMs) {
        seekEndDuration = positionMs;
    }

    public void setBitrateKbps(int kbps) {
        bitrateKbps = kbps;
    }

    public void sendError(String error) {
        lastError = error;
        Log.e(TAG, playerName + " " + playerVersion + ": " + error);
    }
}
