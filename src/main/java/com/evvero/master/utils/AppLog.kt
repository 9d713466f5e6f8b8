package com.evvero.master.utils

import android.util.Log

object AppLog {

    // Logging through this method is disabled.
    fun e(tag: String, string: String) {
    }

    /**
     * Always logs at error priority through android.util.Log, whatever the message, while e()
     * drops everything.
     */
    fun analyticsLog(tag: String, string: String) {
        Log.e(tag, string)
    }

}
