/*
 * Toasts the error's message in the same way as the first error callback, passing null through
 * when the error itself is null.
 */
package com.evvero.master.ui.screens.testtime

import com.evvero.master.utils.TestTimeUtils
import com.caldevio.sdk.model.ErrorData

internal class OnViewCreatedSecondErrorToast(private val fragment: TestQuestionsFragment) :
    Function1<ErrorData?, Unit> {
    override fun invoke(error: ErrorData?) {
        TestTimeUtils.toast(
            fragment.requireContext(),
            error?.message
        )
    }
}
