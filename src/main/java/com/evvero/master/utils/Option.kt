/*
 * Holds one option's fixed text and a mutable selected flag.
 */
package com.evvero.master.utils

class Option(
    val text: String,
    var selected: Boolean
)
