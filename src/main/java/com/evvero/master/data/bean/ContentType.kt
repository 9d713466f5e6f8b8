/*
 * A plain value holder that pairs a name string with a type string.
 */
package com.evvero.master.data.bean

data class ContentType(val name: String, val type: String)
