/*
 * A function object that always returns the fragment it was built with.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import androidx.fragment.app.Fragment

internal class ThisFragmentProvider(val fragment: Fragment) : ()->Fragment {
    override fun invoke(): Fragment {
       return fragment
    }
}
