/*
 * Screen callbacks for a loading indicator, an error state and opening a join URL.
 */
package com.evvero.master.ui.screens.bookmark

interface BookMarkNavigator {
    fun showLoading(value: Boolean)

    fun showError()
    fun openZoom(url: String)
}
