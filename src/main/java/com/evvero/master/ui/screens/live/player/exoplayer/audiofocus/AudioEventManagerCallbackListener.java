/*
 * Player commands that the audio event manager issues; release also reports whether it was
 * intentional.
 */
package com.evvero.master.ui.screens.live.player.exoplayer.audiofocus;

public interface AudioEventManagerCallbackListener {
    void CommandCreate();

    void CommandPlay();

    void CommandPause();

    void CommandVolume(float volume);

    void CommandRelease(boolean intentional);
}
