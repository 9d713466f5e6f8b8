/*
 * Click handler for an audio icon. It flips the fragment's isAudioEnabled flag and then redraws
 * the icon through AudioIconUpdater, which reads the new value.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.view.View
import android.widget.ImageView

internal class InviteAudioClickListener(
        private val inviteAudioIV: ImageView,
        private val fragment: WhiteBoardFragment,
        private val updateAudioStatusIV: AudioIconUpdater,
        private val updateVideoStatusIV: VideoIconUpdater
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.isAudioEnabled = !fragment.isAudioEnabled
        updateAudioStatusIV(inviteAudioIV)
    }
}
