/*
 * Session callbacks for start and end, publish finish, whiteboard reset, blocking, raise hand, a
 * nullable teacher stream ID and screen sharing.
 */
package com.evvero.master.interfaces

import android.os.Bundle

interface FetchHistoryCallback {
    fun interactiveSessionEnded()
    fun sessionStarted()
    fun videoPublishFinished()
    fun resetValuesWhiteBoard()
    fun blockUser(isBlocked:Boolean)
    fun showRaiseHand(show:Boolean)
    fun teacherStreamID(streamID:String?)
    fun showTeacherScreenSharing(status: Boolean, bundle: Bundle?)
}
