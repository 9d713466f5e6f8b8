/*
 * Behaves the same as CompletedClassesClickedFirstReference: a one-argument function object that
 * hands a Classes value to onCompletedClassesClicked on the fragment given to the constructor.
 */
package com.evvero.master.ui.screens.classes

import com.caldevio.sdk.model.classes.Classes
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CompletedClassesClickedSecondReference(fragment: ClassesFragment) :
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
