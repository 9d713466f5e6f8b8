package com.evvero.master.ui.screens.live.player.exoplayer.audiofocus;

import android.content.Intent;
import android.media.AudioManager;

import java.util.Arrays;

/**
 * What the audio sink offers, read from an HDMI audio plug broadcast: whether the sink is
 * connected, its encodings and its channel count. Without a broadcast (no HDMI sink) the built-in
 * output counts as connected. Two values are equal when all three match.
 */
public class AudioCapabilities {
    private final boolean sinkConnected;
    private final int[] encodings;
    private final int maxChannelCount;

    private AudioCapabilities(boolean sinkConnected, int[] encodings, int maxChannelCount) {
        this.sinkConnected = sinkConnected;
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    static AudioCapabilities fromHdmiIntent(Intent intent) {
        if (intent == null) {
            return new AudioCapabilities(true, new int[0], 2);
        }
        int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
        return new AudioCapabilities(
                intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1,
                encodings == null ? new int[0] : encodings,
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2));
    }

    public boolean isSinkConnected() {
        return sinkConnected;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities that = (AudioCapabilities) other;
        return sinkConnected == that.sinkConnected
                && maxChannelCount == that.maxChannelCount
                && Arrays.equals(encodings, that.encodings);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Boolean.hashCode(sinkConnected) + maxChannelCount) + Arrays.hashCode(encodings);
    }

    @Override
    public String toString() {
        return "AudioCapabilities[sinkConnected=" + sinkConnected + ", maxChannelCount=" + maxChannelCount
                + ", encodings=" + Arrays.toString(encodings) + "]";
    }
}
