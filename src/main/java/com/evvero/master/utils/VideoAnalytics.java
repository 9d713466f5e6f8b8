package com.evvero.master.utils;

import android.content.Context;
import android.util.Log;

import com.evberen.analytics.plugin.impl.StateMachine;

import java.util.UUID;

/**
 * Player analytics shared by the players: one state machine per process that the ExoPlayer
 * analytics interface drives, plus the session and content the events belong to. Seek, start and
 * end events are recorded on the same state machine.
 */
public class VideoAnalytics {

    private static final String TAG = "VideoAnalytics";
    private static VideoAnalytics videoAnalytics;

    private final StateMachine playStateMachine = new StateMachine();
    private String sessionId;
    private String contentUrl;
    private String playerType;
    private Object content;
    private boolean isLive;

    /**
     * The context is not kept; every player shares the one instance.
     */
    public static VideoAnalytics getInstance(Context context) {
        if (videoAnalytics == null) {
            videoAnalytics = new VideoAnalytics();
        }
        return videoAnalytics;
    }

    public StateMachine getPlayStateMachine() {
        return playStateMachine;
    }

    public void setContentInfoMetadata(String url, String playerType, Object content, boolean isLive) {
        this.contentUrl = url;
        this.playerType = playerType;
        this.content = content;
        this.isLive = isLive;
    }

    /**
     * Starts a new session for the content set last; events after this belong to it.
     */
    public void createSession() {
        sessionId = UUID.randomUUID().toString();
        Log.d(TAG, "session " + sessionId + " " + playerType + " " + contentUrl + " live=" + isLive + " " + content);
    }

    /**
     * Used by players without an ExoPlayer interface: a new session that starts loading.
     */
    public void handleSessionInit() {
        createSession();
        playStateMachine.setPlayerState(StateMachine.PlayerState.LOAD);
    }

    public void handleWebrtcPlayerStart() {
        playStateMachine.setPlayerState(StateMachine.PlayerState.PLAYING);
    }

    public void handleSeekStart(int positionMs) {
        playStateMachine.setSeekStartDuration(positionMs);
    }

    public void handleSeekEnd(int positionMs, long seekStartMs) {
        playStateMachine.setSeekStartDuration(seekStartMs);
        playStateMachine.setSeekEndDuration(positionMs);
        playStateMachine.setPlayerState(StateMachine.PlayerState.SEEK);
    }

    public void handleAdEnd(String adId) {
        Log.d(TAG, "ad end " + adId + " session " + sessionId);
    }

    public void handleAdEndedByUser(String adId) {
        Log.d(TAG, "ad ended by user " + adId + " session " + sessionId);
    }

    public void handlePlayEnd() {
        playStateMachine.setPlayerState(StateMachine.PlayerState.STOPPED);
        sessionId = null;
    }

    /**
     * Same end of session as handlePlayEnd, logged as ended by the user.
     */
    public void handlePlayEndedByUser() {
        Log.d(TAG, "play ended by user, session " + sessionId);
        handlePlayEnd();
    }
}
