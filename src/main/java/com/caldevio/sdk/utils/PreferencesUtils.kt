/*
 * Writes single values into a named SharedPreferences file of the SDK.
 */
package com.caldevio.sdk.utils

import android.content.Context

object PreferencesUtils {
    const val SDK_PREFERENCE_NAME = "caldevio_sdk_preferences"

    @JvmStatic
    fun putString(context: Context, preferenceName: String, key: String, value: String?) {
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
