package com.evvero.master.ui.screens.live.player.exoplayer;

import androidx.annotation.Nullable;

import com.evberen.playerinterface.YuppExoAnalyticsInterface;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.io.IOException;

/**
 * ExoPlayer's event log that also reports to the player analytics: the bitrate of each new video
 * format, in kbps, and every load error. Nothing is reported while no analytics interface is set.
 */
public class EventLogger extends com.google.android.exoplayer2.util.EventLogger {

    private YuppExoAnalyticsInterface mYuppExoAnalyticsInterface;

    public EventLogger(@Nullable MappingTrackSelector trackSelector) {
        super(trackSelector);
    }

    public void setmYuppExoAnalyticsInterface(YuppExoAnalyticsInterface yuppExoAnalyticsInterface) {
        mYuppExoAnalyticsInterface = yuppExoAnalyticsInterface;
    }

    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        super.onDownstreamFormatChanged(eventTime, mediaLoadData);
        Format format = mediaLoadData.trackFormat;
        if (mYuppExoAnalyticsInterface != null && format != null
                && mediaLoadData.trackType == C.TRACK_TYPE_VIDEO && format.bitrate != Format.NO_VALUE) {
            mYuppExoAnalyticsInterface.updateBitrate(format.bitrate / 1000);
        }
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                            IOException error, boolean wasCanceled) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        if (mYuppExoAnalyticsInterface != null) {
            mYuppExoAnalyticsInterface.updateError(YuppExoAnalyticsInterface.LOAD_ERROR);
        }
    }
}
