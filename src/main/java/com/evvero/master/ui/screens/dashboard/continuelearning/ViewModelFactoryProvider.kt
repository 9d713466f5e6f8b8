/*
 * Picks the ViewModel factory: the lazily resolved owner's default factory when that owner has
 * one, otherwise the fragment's own default factory.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(private val fragment: Fragment , private val ownerDelegate: Lazy<ViewModelStoreOwner>) : ()->ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // For example, when the owner is a plain ViewModelStoreOwner the cast yields null, so the
        // fragment's factory is used.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }
}
