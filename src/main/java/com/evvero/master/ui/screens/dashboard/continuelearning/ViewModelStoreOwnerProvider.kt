/*
 * A function object that calls the given producer on every invocation and caches nothing.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(val ownerProducer: ()->ViewModelStoreOwner) : ()->ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
