/*
 * Shows an error's message as a toast; a null error passes a null message on to
 * TestTimeUtils.toast.
 */
package com.evvero.master.ui.screens.testtime

import com.evvero.master.utils.TestTimeUtils
import com.caldevio.sdk.model.ErrorData

internal class OnViewCreatedErrorToast(private val fragment: TestQuestionsFragment) :
    Function1<ErrorData?, Unit> {
    override fun invoke(error: ErrorData?) {
        TestTimeUtils.toast(
            fragment.requireContext(),
            error?.message
        )
    }
}
