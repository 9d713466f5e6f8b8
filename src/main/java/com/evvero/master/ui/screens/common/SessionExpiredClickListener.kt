/*
 * On any click, logs it and reports true with position 0 to the dialog fragment's listener, if
 * set.
 */
package com.evvero.master.ui.screens.common

import android.util.Log
import android.view.View

internal object SessionExpiredClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Log.e("On button clicked", "+++++++++")
        CustomDialogFragment.mListener?.itemClicked(true, 0)
    }

}
