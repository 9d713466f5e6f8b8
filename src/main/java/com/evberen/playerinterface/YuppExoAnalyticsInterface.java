/*
 * Adapts ExoPlayer callbacks and a seek bar into calls on a StateMachine, turning raw playback
 * states into analytics player states. onPlayerStateChanged tracks buffering and first play in its
 * boolean fields. From these it emits BUFFERSTART/BUFFEREND pairs, PLAYING on the first play of
 * content, RESUMED later, PAUSED, and STOPPED. The seek listener from getmSeekListener records
 * seek start and end positions read from the player, not from the bar. attachPlayer resets
 * first-play tracking for new content, and cleanup detaches the state machine so the null-guarded
 * callbacks stop reporting.
 */
package com.evberen.playerinterface;

import android.util.Log;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.evberen.analytics.plugin.impl.StateMachine;

public class YuppExoAnalyticsInterface  implements Player.EventListener
{
    // The messages for the different error types.
    public static final String RENDERER_INIT_ERROR ="Render Initialization Error";
    public static final String AUDIO_TRACK_INIT_ERROR = "Audio Track Initialization Error";
    public static final String AUDIO_TRACK_WRITE_ERROR = "Audio Track Write Error";
    public static final String PLAYER_ERROR = "Player Error";
    public static final String LOAD_ERROR = "Load Error";
    /**
     * Stays null when the constructor receives a null argument or after cleanup; the null checks
     * below rely on this.
     */
    private StateMachine stateMachine = null;
    private SimpleExoPlayer mPlayer=null;
    /**
     * Becomes true on the first READY-and-playing event; only after that does each state change
     * push position and duration.
     */
    private boolean isContentSet = false;
    /**
     * True while the user is dragging the seek bar, between start and stop of tracking.
     */
    private boolean mTrackProgressing = false;
    /**
     * Whether PLAYING has already been reported for the current content; it decides between
     * PLAYING and RESUMED.
     */
    boolean initPlay = false;
    /**
     * True after BUFFERSTART has been sent and before its matching BUFFEREND.
     */
    boolean isbufferStarted = false;

    public void setInitPlay(boolean initPlay) {
        this.initPlay = initPlay;
    }

    public YuppExoAnalyticsInterface(StateMachine _stateMachine, Object exoplayer)
    {
        // The state machine is kept only when both arguments are non-null; otherwise it stays null
        // and no player name or version is recorded.
        if(_stateMachine == null){
            return;
        }
        if(exoplayer != null){

            mPlayer = (SimpleExoPlayer) exoplayer;

        }else{
            return;
        }
        stateMachine = _stateMachine;
        stateMachine.setPlayerVersion("2.10.4");
        stateMachine.setPlayerName("ExoPlayer");
    }

    /**
     * Updates both the temporary and the current play state to paused.
     */
    public void updatePauseStateProgramChange(){
        if(stateMachine != null ){
            stateMachine.updateTempPlaystate(StateMachine.PlayerState.PAUSED);
            stateMachine.setPlayerState(StateMachine.PlayerState.PAUSED);
        }

    }
    public void Log(String msg)
    {
        Log.e("Exo player",msg);
    }

    public void attachPlayer(Object exoplayer) {

        try{
            stateMachine.setPlayerState(StateMachine.PlayerState.LOAD);

            mPlayer = (SimpleExoPlayer) exoplayer ;
            // Cleared so that the next READY-and-playing event reports PLAYING for the new content
            // instead of RESUMED.
            initPlay = false;

            if(stateMachine != null && mPlayer != null && false){
                if(!mPlayer.isPlayingAd()){
                    stateMachine.setTotalDuration(mPlayer.getDuration());
                }

            }
        }catch(Exception e){
            Log(e.toString());
        }
    }

    public void updateBitrate(int bitrate)
    {
        try
        {
            stateMachine.setBitrateKbps(bitrate);
        }
        catch(Exception e)
        {
            Log(e.toString());
        }
    }

    public void updateError(String errorType)
    {
        try
        {
            // Audio track errors are forwarded without changing the player state.
            if (errorType.equalsIgnoreCase(AUDIO_TRACK_INIT_ERROR)
             || errorType.equalsIgnoreCase(AUDIO_TRACK_WRITE_ERROR) ) {
                stateMachine.sendError(errorType);
            }
            else
            {
                // Player, renderer and load errors stop playback before being sent. A string
                // matching none of the five constants, compared ignoring case, is sent with no
                // state change.
                if (errorType.equalsIgnoreCase(PLAYER_ERROR)
                 || errorType.equalsIgnoreCase(RENDERER_INIT_ERROR )
                 || errorType.equalsIgnoreCase(LOAD_ERROR))
                {
                    stateMachine.setPlayerState(StateMachine.PlayerState.STOPPED);
                }
                stateMachine.sendError(errorType);
            }
        } catch (Exception e) {
            Log(e.toString());
        }
    }

    public void cleanup()
    {
        // Also clears isContentSet, so position and duration updates resume only after the next
        // first play.
        stateMachine = null;
        isContentSet = false;

        if (mPlayer != null)
        {
            stateMachine = null;
        }
    }

    /* ExoplayerEventListener implementation */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Position updates are read from the player, so the bar's progress value is used only for
     * logging.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            System.out.println("onProgressChanged"+progress);
            // A user-driven change outside a drag is ignored. Programmatic changes, and changes
            // while the thumb is held, refresh the current and total durations.
            if (fromUser && !mTrackProgressing)
                return;

            if(stateMachine != null){
                stateMachine.setCurrentDuration(getCurrentPosition());
                stateMachine.setTotalDuration((mPlayer != null && mPlayer.getDuration() > 0) ? mPlayer.getDuration() : -1);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            System.out.println("onStartTrackingTouch");
            mTrackProgressing = true;
            if(stateMachine != null){
                stateMachine.setCurrentDuration(getCurrentPosition());
                stateMachine.setSeekStartDuration(getCurrentPosition());
            }
        }

        public void onStopTrackingTouch(SeekBar seekBar)
        {
            System.out.println("onStopTrackingTouch");
            mTrackProgressing = false;
            if(stateMachine != null){
                stateMachine.setSeekEndDuration(getCurrentPosition());
                // SEEK is set after the end position is recorded, so both seek endpoints are
                // already stored when the state changes.
                stateMachine.setPlayerState(StateMachine.PlayerState.SEEK);
            }
        }
    };

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        try {
            Log.e("Play state","play state"+playbackState);
            // Duration is sent as -1 when the player is absent or reports a non-positive length,
            // which includes the unset duration ExoPlayer reports as a negative constant.
            if (stateMachine != null && isContentSet!=false) {
                stateMachine.setCurrentDuration(getCurrentPosition());
                stateMachine.setTotalDuration((mPlayer != null && mPlayer.getDuration() > 0) ? mPlayer.getDuration(): -1);
            }

            switch (playbackState) {
                case Player.STATE_READY:
                    Log.e("playWhenReady","****"+playWhenReady);
                    Log.e("initPlay","****"+initPlay);
                    if(playWhenReady) {
                        // After buffering, BUFFEREND and CONTINUE_PLAYING are sent. If first play
                        // was already reported, the case ends here. Otherwise it falls through, so
                        // the first ready-after-buffering gives BUFFEREND, CONTINUE_PLAYING,
                        // PLAYING, then CONTINUE_PLAYING again.
                        if (isbufferStarted) {
                            isbufferStarted = false;
                            stateMachine.setPlayerState(StateMachine.PlayerState.BUFFEREND);
                            stateMachine.setPlayerState(StateMachine.PlayerState.CONTINUE_PLAYING);
                            if(initPlay){
                                break;
                            }
                        }
                        // Without a preceding buffer, the first ready state gives PLAYING then
                        // CONTINUE_PLAYING, and each later one gives RESUMED then
                        // CONTINUE_PLAYING.
                        if (!initPlay) {
                            stateMachine.setPlayerState(StateMachine.PlayerState.PLAYING);
                            initPlay = true;
                        } else {
                            stateMachine.setPlayerState(StateMachine.PlayerState.RESUMED);
                        }

                        if (isContentSet!=true) {
                            isContentSet = true;
                        }

                        stateMachine.setPlayerState(StateMachine.PlayerState.CONTINUE_PLAYING);
                    }
                    else {
                        Log.e("Play state","play state pause"+playbackState);
                        // Ready but not set to play means paused. If buffering was open it is
                        // closed first, and both the temporary and current states are set to
                        // PAUSED.
                        if (isbufferStarted) {
                            isbufferStarted = false;
                            stateMachine.setPlayerState(StateMachine.PlayerState.BUFFEREND);
                            updatePauseStateProgramChange();
                        }
                        else {
                            stateMachine.setPlayerState(StateMachine.PlayerState.PAUSED);
                        }
                    }
                    break;
                case Player.STATE_ENDED:
                    stateMachine.setPlayerState(StateMachine.PlayerState.STOPPED);
                    break;
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_BUFFERING:
                    // The flag keeps repeated BUFFERING callbacks from sending more than one
                    // BUFFERSTART before the matching BUFFEREND.
                    if(!isbufferStarted){
                        isbufferStarted = true;
                        stateMachine.setPlayerState(StateMachine.PlayerState.BUFFERSTART);
                    }
                    break;
                default:
                    break;
            }
        }catch(Exception e){
            // Any exception while reporting is caught here, so the callback always returns to the
            // player normally.
            Log("Player state exception");
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e("onPlayerError","**************"+error.toString());
        // Errors reported here end playback, so STOPPED is set before the error is sent.
        if (stateMachine != null) {
            stateMachine.setPlayerState(StateMachine.PlayerState.STOPPED);
        }
        updateError(error.toString());
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    public SeekBar.OnSeekBarChangeListener getmSeekListener() {
        return mSeekListener;
    }



    public long getCurrentPosition() {
        // Returns 0 when no player is attached, so seek and duration updates still get a number.
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

}
