/*
 * Callbacks DoubtsViewModel uses to drive the fragment's spinner and navigation.
 */
package com.evvero.master.ui.screens.doubts

import android.os.Bundle

interface DoubtsNavigator {
    fun showLoading(show: Boolean)

    fun openSubjectList(bundle: Bundle)

}
