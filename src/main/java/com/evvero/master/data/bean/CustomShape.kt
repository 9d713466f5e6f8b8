/*
 * A value holder that pairs a color string with an Int line value.
 */
package com.evvero.master.data.bean

data class CustomShape(val color: String, val line: Int)
