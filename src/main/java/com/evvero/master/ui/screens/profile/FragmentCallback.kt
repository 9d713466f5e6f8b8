/*
 * Declares one callback that hands a Bundle to its implementer.
 */
package com.evvero.master.ui.screens.profile

import android.os.Bundle

interface FragmentCallback {
    fun updateGrade(detail: Bundle)
}
