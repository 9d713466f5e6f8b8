/*
 * Wraps ClassesFragment.onDateSelected as a three-argument function object. The start and end
 * values may be null, and the boolean is passed through untouched.
 */
package com.evvero.master.ui.screens.classes

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DateSelectedReference(fragment: ClassesFragment) :
    FunctionReferenceImpl(3, fragment, ClassesFragment::class.java, "onDateSelected", "onDateSelected(Ljava/lang/Long;Ljava/lang/Long;Z)V", 0),
    Function3<Long?, Long?, Boolean, Any?> {
    override fun invoke(startDate: Long?, endDate: Long?, flag: Boolean) {
        (this.receiver as ClassesFragment).onDateSelected(startDate, endDate, flag)
    }
}
