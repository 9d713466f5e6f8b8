/*
 * Wraps the fixed preference file named by preferenceName, with a shared instance available
 * through getInstance. One editor is created in init and reused by every setter, and each setter
 * calls commit, which writes to disk synchronously on the calling thread. Getters return an empty
 * string, 0 or false for missing keys.
 */
package com.evvero.master.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

class PreferencesUtils(mcontext: Context) {
    internal var mpreferences: SharedPreferences
    internal var preferenceName = "App_Preferences"

    private val editor: SharedPreferences.Editor

    init {
        mpreferences = mcontext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        editor = mpreferences.edit()
    }

    fun setStringPreference(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    fun getStringPreference(key: String): String {
        return mpreferences.getString(key, "").toString()
    }

    fun setLongPreference(key: String, value: Long) {
        editor.putLong(key, value).commit()
    }

    fun getLongPreference(key: String): Long {
        return mpreferences.getLong(key, 0)
    }

    fun setIntPreference(key: String, value: Int) {
        editor.putInt(key, value).commit()
    }

    fun getIntPreference(key: String): Int {
        return mpreferences.getInt(key, 0)
    }


    fun setBooleanPreference(key: String, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    fun getBooleanPreference(key: String): Boolean {
        return mpreferences.getBoolean(key, false)
    }

    companion object {
        @Volatile
        private var INSTANCE: PreferencesUtils? = null
        @Synchronized
        fun getInstance(context: Context): PreferencesUtils {
            // Only the first context passed is kept; later calls return the same instance whatever
            // context they pass.
            return INSTANCE ?: PreferencesUtils(context).also { INSTANCE = it }
        }
    }
}
