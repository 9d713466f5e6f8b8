/*
 * Shows a full-screen, title-less dialog whose only content is the dialog_no_mdm_error layout. It
 * holds no state or actions of its own, and TAG is a fixed name string for it.
 */
package com.evvero.master.ui.screens.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evvero.master.R

class OfflineNoMDMErrorDialog : DialogFragment() {

    companion object{
        val TAG = "OfflineNoMDMErrorDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the view to the dialog instead of adding it to container.
        return inflater.inflate(R.layout.dialog_no_mdm_error, container, false)
    }

}
