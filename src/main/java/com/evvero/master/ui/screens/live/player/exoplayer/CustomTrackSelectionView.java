package com.evvero.master.ui.screens.live.player.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.List;

/**
 * ExoPlayer's track list for one renderer, set up without a track order of its own: the tracks
 * are shown in the order the renderer maps them.
 */
public class CustomTrackSelectionView extends TrackSelectionView {

    public CustomTrackSelectionView(Context context) {
        super(context);
    }

    public CustomTrackSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            int rendererIndex,
            boolean isDisabled,
            List<DefaultTrackSelector.SelectionOverride> overrides,
            @Nullable TrackSelectionListener listener) {
        init(mappedTrackInfo, rendererIndex, isDisabled, overrides, null, listener);
    }
}
