package com.evvero.master.ui.screens.live.player.exoplayer.audiofocus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Listens for HDMI audio plug broadcasts and passes the sink's capabilities to its listener on
 * each one. register returns the capabilities at that moment.
 */
public class AudioDeviceEventReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context context;
    private final Listener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast also arrives at registration; register already reports it.
            if (!isInitialStickyBroadcast()) {
                listener.onAudioCapabilitiesChanged(AudioCapabilities.fromHdmiIntent(intent));
            }
        }
    };

    public AudioDeviceEventReceiver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public AudioCapabilities register() {
        Intent sticky = context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        return AudioCapabilities.fromHdmiIntent(sticky);
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
