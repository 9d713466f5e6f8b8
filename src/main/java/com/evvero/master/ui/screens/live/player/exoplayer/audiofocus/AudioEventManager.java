/*
 * Requests music-stream audio focus and, once it is granted, follows output-device capability
 * reports, turning focus changes and sink connects or disconnects into create, play, pause, volume
 * and release commands on a player callback. Three flags gate every command: create needs the
 * player not initialized, focus held and sink connected; play needs the player initialized, focus
 * held and sink connected; pause, release and volume need only the player initialized. register
 * must run before any event arrives, because it sets the callback and the audio manager, and
 * unregister has effect only after a register that was granted focus.
 */
package com.evvero.master.ui.screens.live.player.exoplayer.audiofocus;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.widget.Toast;

public class AudioEventManager implements AudioDeviceEventReceiver.Listener, AudioManager.OnAudioFocusChangeListener {
    private final String TAG = AudioEventManager.class.getSimpleName();
    /**
     * Volume level sent while ducking; unduck restores it to 1.0.
     */
    final float DUCKING_VOLUME = 0.5f;
    private final Context mContext;
    private AudioManager mAudioManager;
    private AudioEventManagerCallbackListener mAudioEventManagerCallback;
    private AudioDeviceEventReceiver mAudioDeviceEventReceiver;
    private AudioCapabilities mLastAudioCapabilities;
    /**
     * True from a create command until the next release.
     */
    private boolean mInitialized = false;
    private boolean mDucking = false;
    /**
     * Assumed connected until a capability report says otherwise.
     */
    private boolean mSinkConnected = true;
    private boolean mHasAudioFocus = false;
    private boolean DEBUG = false;
    /**
     * Set only when focus was granted, so unregister does nothing after a denied register or a
     * second unregister.
     */
    private boolean unregisterRequired = false;

    public AudioEventManager(Context context) {
        this.mContext = context;
    }

    /**
     * Throws on a null callback and returns whether focus was granted; on a grant, the receiver's
     * first report goes through the same handling as later changes.
     */
    public boolean register(AudioEventManagerCallbackListener callback) {
        if (callback == null) {
            throw new RuntimeException("Callback parameter must be set!");
        }

        mAudioEventManagerCallback = callback;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            unregisterRequired = true;
            toastAndLog("Audio Focus request granted");
            mHasAudioFocus = true;

            mAudioDeviceEventReceiver = new AudioDeviceEventReceiver(mContext, this);
            handleNewAudioCapabilities(mAudioDeviceEventReceiver.register());

            return true;
        } else {
            // Abandoning focus on denial stops further focus callbacks to this listener.
            mAudioManager.abandonAudioFocus(this);
            return false;
        }
    }

    public void unregister() {
        if (!unregisterRequired) {
            return;
        }

        // Cleared first so a repeated call returns early.
        unregisterRequired = false;

        mAudioDeviceEventReceiver.unregister();
        mAudioDeviceEventReceiver = null;

        mAudioEventManagerCallback = null;

        mAudioManager.abandonAudioFocus(this);
        mAudioManager = null;
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        Log.i(TAG, "onAudioCapabilitiesChanged callback");
        handleNewAudioCapabilities(audioCapabilities);
    }

    /**
     * A lost sink pauses without releasing; a connected sink with equal capabilities resumes play,
     * while different ones release (not intentional) and create again. Example: the first
     * connected report meets a null last value, so it is not equal, the release is skipped because
     * nothing is initialized, and create is sent.
     */
    private void handleNewAudioCapabilities(AudioCapabilities newAudioCapabilities) {
        if (!newAudioCapabilities.isSinkConnected()) {
            Log.i(TAG, "SINK (HDMI) DISCONNECTED");
            mSinkConnected = false;

            maybeSendPauseCommand();

            return;
        } else {
            mSinkConnected = true;
        }

        if (newAudioCapabilities.equals(mLastAudioCapabilities)) {
            maybeSendPlayCommand();
        } else {
            mLastAudioCapabilities = newAudioCapabilities;

            toastAndLog("Audio Capabilities changed! " + mLastAudioCapabilities);

            maybeSendReleaseCommand(false);
            maybeSendCreateCommand();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                toastAndLog("AUDIOFOCUS_GAIN");
                mHasAudioFocus = true;

                maybeSendCreateCommand();
                maybeSendUnduckCommand();
                maybeSendPlayCommand();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                toastAndLog("AUDIOFOCUS_LOSS");
                mHasAudioFocus = false;

                maybeSendReleaseCommand(true);
                mInitialized = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                toastAndLog("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                // Focus counts as lost while ducked, so play and create stay blocked until gain.
                mHasAudioFocus = false;

                maybeSendDuckCommand();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                toastAndLog("AUDIOFOCUS_LOSS_TRANSIENT");
                mHasAudioFocus = false;

                maybeSendPauseCommand();
                break;
        }
    }

    private void maybeSendPlayCommand() {
        if (mInitialized
                && mHasAudioFocus
                && mSinkConnected
        ) {
            mAudioEventManagerCallback.CommandPlay();
        }
    }

    private void maybeSendCreateCommand() {
        if (!mInitialized
                && mHasAudioFocus
                && mSinkConnected
        ) {
            mInitialized = true;

            mAudioEventManagerCallback.CommandCreate();
        }
    }

    /**
     * Only permanent focus loss passes true; capability changes pass false.
     */
    private void maybeSendReleaseCommand(boolean intentional) {
        if (!mInitialized) {
            return;
        }

        mAudioEventManagerCallback.CommandRelease(intentional);
        mInitialized = false;
    }

    private void maybeSendPauseCommand() {
        if (!mInitialized) {
            return;
        }

        mAudioEventManagerCallback.CommandPause();
    }

    private void maybeSendDuckCommand() {
        // mDucking prevents repeated volume commands on successive duck events.
        if (!mInitialized || mDucking) {
            return;
        }

        mAudioEventManagerCallback.CommandVolume(DUCKING_VOLUME);
        mDucking = true;
    }

    private void maybeSendUnduckCommand() {
        if (!mInitialized || !mDucking) {
            return;
        }

        mAudioEventManagerCallback.CommandVolume(1.0f);
        mDucking = false;
    }

    /**
     * Shows a toast only when DEBUG is set; the message is always logged.
     */
    private void toastAndLog(String message) {
        Log.i(TAG, message);
        if (DEBUG) {
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        }
    }
}
