package com.evvero.master.interfaces

interface StreamCallbackListener {
    /**
     * streamId is nullable; video and audio are switched by separate callbacks.
     */
    fun getStreamId(streamId: String?)
    fun enableVideo(enable: Boolean)
    fun enableAudio(enable: Boolean)
}
