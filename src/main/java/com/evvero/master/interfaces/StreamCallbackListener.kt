package com.evvero.master.interfaces

interface StreamCallbackListener {
    /**
     * Video and audio are switched by separate callbacks.
     */
    fun getStreamId(streamId: String)
    fun enableVideo(enable: Boolean)
    fun enableAudio(enable: Boolean)
}
