/*
 * Wraps ClassesFragment.refreshData as a no-argument function object; each invoke calls
 * refreshData on the fragment passed in.
 */
package com.evvero.master.ui.screens.classes

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RefreshDataReference(fragment: ClassesFragment) :
    FunctionReferenceImpl(0, fragment, ClassesFragment::class.java, "refreshData", "refreshData()V", 0),
    Function0<Any?> {
    override fun invoke() {
        (this.receiver as ClassesFragment).refreshData()
    }
}
