/*
 * Toggles the fragment's flag state, swaps the mark icon to match and shows the message. It is
 * passed as a Function1 callback, and requireContext throws if the fragment is detached.
 */
package com.evvero.master.ui.screens.testtime

import com.evvero.master.R
import com.evvero.master.utils.TestTimeUtils

internal class OnViewCreatedFlagToast(private val fragment: TestQuestionsFragment) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        fragment.isFlagged = !fragment.isFlagged

        fragment.markImageView?.setImageResource(if (fragment.isFlagged) R.drawable.ic_test_marked else R.drawable.ic_test_mark)
        TestTimeUtils.toast(
            fragment.requireContext(),
            message
        )
    }
}
