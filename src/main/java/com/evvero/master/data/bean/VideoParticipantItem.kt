package com.evvero.master.data.bean

/**
 * An occupant who publishes a stream into the conference: presence uuid, display name, stream id
 * and whether its microphone and camera are on.
 */
data class VideoParticipantItem(
        val uuid: String?,
        val name: String?,
        val streamID: String?,
        val micOn: Boolean,
        val videoOn: Boolean
)
