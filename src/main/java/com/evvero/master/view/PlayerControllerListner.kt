/*
 * Callbacks a player controller uses to report live, pause and audio-focus events.
 */
package com.evvero.master.view

interface PlayerControllerListner {
    fun onGoLiveButton(isLive:Boolean)
    fun updateAudioFocusRequest()
    fun isUserPaused(user:Boolean)
    fun setUserPauseTime(time:Long)
}
