/*
 * Declares a typed key-value preference store with one setter and one getter each for String,
 * Boolean, Int, Long and Float. Every getter returns a nullable type, and every setter except the
 * String one accepts a nullable value.
 */
package com.evvero.master.data.local.prefs

interface PreferencesManager {
    fun setStringPreference(preferenceKey: String, preferenceValue: String)
    fun getStringPreference(preferenceKey: String): String?

    fun setBooleanPreference(preferenceKey: String, preferenceValue: Boolean?)
    fun getBooleanPreference(preferenceKey: String): Boolean?

    fun setIntPreference(preferenceKey: String, preferenceValue: Int?)
    fun getIntPreference(preferenceKey: String): Int?

    fun setLongPreference(preferenceKey: String, preferenceValue: Long?)
    fun getLongPreference(preferenceKey: String): Long?

    fun setFloatPreference(preferenceKey: String, preferenceValue: Float?)
    fun getFloatPreference(preferenceKey: String): Float?
}
