/*
 * Groups a mutable list of Option entries with a nullable lastSelection that defaults to null.
 */
package com.evvero.master.utils

class OptionsInfo(
    var options: ArrayList<Option>,
    var lastSelection: Int? = null
)
