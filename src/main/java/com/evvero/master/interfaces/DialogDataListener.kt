package com.evvero.master.interfaces

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Result of a filter or sort sheet: the chosen values keyed by filter, and the sheet's dialog.
 */
interface DialogDataListener {
    fun itemClicked(status: Boolean, data: HashMap<*, *>?, dialog: BottomSheetDialog?)
}
