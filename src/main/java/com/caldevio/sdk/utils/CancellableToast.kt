/*
 * Keeps at most one toast visible by cancelling the previous one first.
 */
package com.caldevio.sdk.utils

import android.content.Context
import android.widget.Toast

object CancellableToast {
    val mutex = Object()
    var toast: Toast? = null

    // Cancels any toast still showing before showing the new one
    fun show(context: Context, text: String, time: Int) {
        // The lock makes cancel and replace one step across threads.
        synchronized(mutex) {
            toast?.cancel()
            toast = Toast.makeText(context, text, time)
            toast?.show()
        }
    }
}
