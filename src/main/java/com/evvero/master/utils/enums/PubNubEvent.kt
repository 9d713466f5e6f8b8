/*
 * Event names for a live class session, such as hand raising, invites, mic, video, chat and screen
 * sharing, each with its string form in event.
 */
package com.evvero.master.utils.enums

enum class PubNubEvent(val event: String) {
    HAND_RAISED("hand-raised"),
    INVITE("invite"),
    INVITE_ACCEPTED("invite-accepted"),
    INVITE_DECLINED("invite-declined"),
    LEAVE_CLASS("leave"),
    MIC_ON("mic-on"),
    MIC_OFF("mic-off"),
    VIDEO_ON("video-on"),
    VIDEO_OFF("video-off"),
    TEACHER_STREAM_ID("teacher-stream-id"),
    MUTE_USER("mute-user"),
    MUTE_ALL("mute-all"),
    BLOCK_USER("block-user"),
    STOP_ALL_VIDEO_FEEDS("stop-all-video-feeds"),
    STOP_VIDEO("stop-video"),
    /**
     * Several strings differ from the constant names: this one is "user-talking", LEAVE_CLASS is
     * "leave", and the session events mix "session_start" with "end-session", so match on event,
     * not name().
     */
    USER_SPEAKING("user-talking"),
    SWITCH_TO_AUDIO("switch-to-audio"),
    CLEAR_ALL_RAISE_HANDS("clear-all-raise-hands"),
    REMOVE_RAISE_HAND("remove-raise-hand"),
    REMOVE_INVITE("remove-invite"),
    RAISE_HAND_SHOW("raise-hand-show"),
    RAISE_HAND_HIDE("raise-hand-hide"),
    SCREEN_SHARE_STARTED("screen-share-started"),
    SCREEN_SHARE_ENDED("screen-share-ended"),
    SHOW_CHAT("show-chat"),
    HIDE_CHAT("hide-chat"),
    USER_STOP_VIDEO("user-stop-video"),
    REMOVE_USER_FROM_CALL("remove-user-from-call"),
    USER_RAISE_HAND("user-raise-hand"),
    DISABLE_USER_VIDEO("disable-user-video"),
    SESSION_STARTED("session_start"),
    SESSION_ENDED("end-session")
}
