/*
 * Function object that sets an ImageView to the enabled or disabled invite-audio icon. It reads
 * the fragment's isAudioEnabled at call time, so callers flip the flag first and then invoke it.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.widget.ImageView
import com.evvero.master.R

internal class AudioIconUpdater(private val fragment: WhiteBoardFragment) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        if (fragment.isAudioEnabled) {
            view.setImageResource(R.drawable.ic_invite_audio_enabled)
        } else {
            view.setImageResource(R.drawable.ic_invite_audio_disabled)
        }
    }

}
