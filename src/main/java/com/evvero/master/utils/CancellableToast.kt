/*
 * Shows one toast at a time: each show call first cancels the prior toast while holding the mutex
 * lock.
 */
package com.evvero.master.utils

import android.content.Context
import android.widget.Toast

class CancellableToast {
    var toast: Toast? = null
    val mutex = Any()

    fun show(context: Context?, message: String?, duration: Int) {
        synchronized(mutex) {
            toast?.cancel()
            toast = Toast.makeText(context, message, duration)
            toast?.show()
        }
    }
}
