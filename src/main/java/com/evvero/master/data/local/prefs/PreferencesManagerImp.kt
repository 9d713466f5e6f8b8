/*
 * Implements the preference store on one SharedPreferences file, opened in the init block under
 * the given name. Each setter opens an editor, writes one key and calls apply, which updates
 * memory at once and writes to disk in the background. A missing key reads back as an empty
 * string, false, 0 or 0.0F, so a stored default and an absent key look the same to callers.
 */
package com.evvero.master.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

class PreferencesManagerImp(context: Context, prefFileName: String) : PreferencesManager {
    var mPrefs: SharedPreferences

    // Setters
    override fun setStringPreference(preferenceKey: String, preferenceValue: String) =
        mPrefs.edit().putString(preferenceKey, preferenceValue).apply()

    // Getters
    override fun getStringPreference(preferenceKey: String): String? =
        mPrefs.getString(preferenceKey, "")

    // Setters
    override fun setBooleanPreference(preferenceKey: String, preferenceValue: Boolean?) {
        // A null value skips the write instead of removing the key, so any earlier value stays;
        // the Int, Long and Float setters behave the same way.
        preferenceValue?.let { mPrefs.edit().putBoolean(preferenceKey, it).apply() }
    }

    // Getters
    override fun getBooleanPreference(preferenceKey: String): Boolean? =
        mPrefs.getBoolean(preferenceKey, false)

    // Setters
    override fun setIntPreference(preferenceKey: String, preferenceValue: Int?) {
        preferenceValue?.let { mPrefs.edit().putInt(preferenceKey, it).apply() }
    }

    // Getters
    override fun getIntPreference(preferenceKey: String): Int? =
        mPrefs.getInt(preferenceKey, 0)

    // Setters
    override fun setLongPreference(preferenceKey: String, preferenceValue: Long?) {
        preferenceValue?.let {
            mPrefs.edit().putLong(preferenceKey, it).apply()
        }
    }

    // Getters
    override fun getLongPreference(preferenceKey: String): Long? =
        mPrefs.getLong(preferenceKey, 0)


    // Setters
    override fun setFloatPreference(preferenceKey: String, preferenceValue: Float?) {
        preferenceValue?.let { mPrefs.edit().putFloat(preferenceKey, it).apply() }
    }

    // Getters
    override fun getFloatPreference(preferenceKey: String): Float? =
        mPrefs.getFloat(preferenceKey, 0.0F)


    init {
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
    }
}
