/*
 * Holds one label and a value for display that can be changed.
 */
package com.evvero.master.ui.screens.cap.profilefragments

class KeyValue(
    val key: String,
    var value: CharSequence?
)
