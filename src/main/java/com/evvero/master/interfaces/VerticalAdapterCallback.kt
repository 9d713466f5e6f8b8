/*
 * Hooks to trigger the next load and ask whether one is in progress.
 */
package com.evvero.master.interfaces

interface VerticalAdapterCallback {
    fun loadNextApiCall()
    fun isLoading(): Boolean
}
