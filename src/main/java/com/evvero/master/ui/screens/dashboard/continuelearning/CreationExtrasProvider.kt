/*
 * Chooses creation extras in this order: the explicit producer's result, else the owner's default
 * extras if it has a default factory, else CreationExtras.Empty.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(val extrasProducer: (()->CreationExtras)?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : ()->CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
