/*
 * A value holder that links an Int courseId to an optional package name.
 */
package com.evvero.master.data.bean

data class CustomPackages(val courseId: Int, val packageName: String?)
