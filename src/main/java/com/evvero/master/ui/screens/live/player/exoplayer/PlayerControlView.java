package com.evvero.master.ui.screens.live.player.exoplayer;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evberen.analytics.plugin.impl.StateMachine;
import com.evvero.master.R;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * ExoPlayer's control view with the player screen's own bar (layout player_control_view): a
 * title, a go-live button shown only for live content, and the seek bar's scrubbing passed on to
 * an analytics seek listener as start, move and stop of a touch.
 */
public class PlayerControlView extends com.google.android.exoplayer2.ui.PlayerControlView {

    public View btn_go_live;
    private TimeBar.OnScrubListener scrubListener;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        btn_go_live = findViewById(R.id.btn_go_live);
    }

    /**
     * Live content can jump to the live edge; recorded content has no such button.
     */
    public void updatePlayerLiveStatus(boolean isLive) {
        btn_go_live.setVisibility(isLive ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the content name from the screen's arguments.
     */
    public void updateTitle(@Nullable Bundle arguments) {
        TextView title = findViewById(R.id.tvPlayerTitle);
        title.setText(arguments == null ? "" : arguments.getString("content_name", ""));
    }

    /**
     * The seek bar here is ExoPlayer's time bar, so the listener gets no SeekBar; the position in
     * ms is passed as the progress. A second call replaces the earlier listener.
     */
    public void setmOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener listener, StateMachine stateMachine) {
        TimeBar timeBar = findViewById(R.id.exo_progress);
        if (scrubListener != null) {
            timeBar.removeListener(scrubListener);
        }
        scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                listener.onStartTrackingTouch(null);
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                listener.onProgressChanged(null, (int) position, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                listener.onStopTrackingTouch(null);
            }
        };
        timeBar.addListener(scrubListener);
    }
}
