/*
 * Finishes the hosting activity on dismissal, if the fragment is attached.
 */
package com.evvero.master.ui.screens.testtime

internal class TestTimeDialogDismissAction(private val fragment: TestTimeFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
