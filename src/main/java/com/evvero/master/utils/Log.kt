package com.evvero.master.utils

import android.util.Log

/**
 * Debug log lines of the app; the caller's class names the tag.
 */
fun log(message: Any?) {
    Log.d("CaldeVio", message.toString())
}

fun log(owner: Any, message: Any?) {
    Log.d(owner.javaClass.simpleName, message.toString())
}

@JvmName("logFrom")
fun Any?.log(message: Any?) {
    Log.d(this?.javaClass?.simpleName ?: "CaldeVio", message.toString())
}
