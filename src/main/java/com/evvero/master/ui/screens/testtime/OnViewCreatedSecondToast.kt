/*
 * Shows the given message as a toast; requireContext throws when the fragment is detached.
 */
package com.evvero.master.ui.screens.testtime

import com.evvero.master.utils.TestTimeUtils

internal class OnViewCreatedSecondToast(private val fragment: TestQuestionsFragment) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        TestTimeUtils.toast(
            fragment.requireContext(),
            message
        )
    }
}
