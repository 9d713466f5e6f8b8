/*
 * Wraps ClassesFragment.onCompletedClassesClicked as a one-argument function object that takes a
 * Classes value and passes it unchanged to the fragment held as receiver. The signature string
 * names Classes by its full JVM descriptor.
 */
package com.evvero.master.ui.screens.classes

import com.caldevio.sdk.model.classes.Classes
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CompletedClassesClickedFirstReference(fragment: ClassesFragment) :
    FunctionReferenceImpl(
        1,
        fragment,
        ClassesFragment::class.java,
        "onCompletedClassesClicked",
        "onCompletedClassesClicked(Lcom/caldevio/sdk/model/classes/Classes;)V",
        0
    ),
    Function1<Classes, Any?> {
    override fun invoke(classes: Classes) {
        (this.receiver as ClassesFragment).onCompletedClassesClicked(classes)
    }
}
