/*
 * Wraps ClassesFragment.onClassClicked as a one-argument function object, so passing a class index
 * calls it on the captured fragment.
 */
package com.evvero.master.ui.screens.classes

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClassTabAdapterReference(fragment: ClassesFragment) :
    FunctionReferenceImpl(1, fragment, ClassesFragment::class.java, "onClassClicked", "onClassClicked(I)V", 0),
    Function1<Int, Any?> {
    override fun invoke(index: Int) {
        (this.receiver as ClassesFragment).onClassClicked(index)
    }
}
