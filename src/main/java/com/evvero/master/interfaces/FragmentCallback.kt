/*
 * Single callback that receives a nullable title string.
 */
package com.evvero.master.interfaces

interface FragmentCallback {
    fun setTitle(title: String?)
}
