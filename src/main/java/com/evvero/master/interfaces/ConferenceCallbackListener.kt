/*
 * Conference callbacks: launch a teacher stream from a Bundle, teacher joined, stream in use,
 * stream list.
 */
package com.evvero.master.interfaces

import android.os.Bundle

interface ConferenceCallbackListener {
    fun launchTeacherStreamFromConf(bundle: Bundle)
    fun teacherJoined(joined: Boolean)
    fun streamAlreadyInUse(streamAlreadyUse: Boolean)
    fun conferenceStreams(streams: List<String>)
}
