/*
 * Supplies the ViewModelStore of the lazily resolved owner; the first call resolves that owner
 * through the Lazy.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : ()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
