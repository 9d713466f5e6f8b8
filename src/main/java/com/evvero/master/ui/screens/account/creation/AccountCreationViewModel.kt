/*
 * Stores the fragment's arguments and its host activity when seedStarting is called. A null bundle
 * leaves the lateinit mBundle unset, and reading it then throws
 * UninitializedPropertyAccessException.
 */
package com.evvero.master.ui.screens.account.creation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.activity.base.BaseViewModel

class AccountCreationViewModel: BaseViewModel<AccountCreationNavigator>() {
    lateinit var mBundle: Bundle
    var activity: FragmentActivity? = null

    fun seedStarting(bundle: Bundle?, activity: FragmentActivity?) {
        if (bundle != null) {
            mBundle = bundle
        }
        this.activity = activity
    }
}
