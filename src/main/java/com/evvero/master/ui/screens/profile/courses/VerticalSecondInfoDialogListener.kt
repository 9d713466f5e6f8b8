/*
 * Callback for the package-card renew dialog; both item-click methods ignore their arguments and
 * do nothing.
 */
package com.evvero.master.ui.screens.profile.courses

import com.evvero.master.interfaces.DialogListener

class VerticalSecondInfoDialogListener : DialogListener {
    override fun itemClicked(status: Boolean, position: Int) {
    }

    override fun itemClicked(status: Boolean, position: Int, type: Int) {
    }
}
