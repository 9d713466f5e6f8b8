/*
 * Callbacks the test-time screen exposes for analytics events, loading state, navigation and the
 * instruction sheet.
 */
package com.evvero.master.ui.screens.testtime

import java.util.HashMap

interface TestTimeNavigator {
    fun addBasicCleverTapEvents(basicEventData: HashMap<String, Any>)
    fun showLoading(isDataLoading: Boolean)
    fun navigateFromSectionInstructionToTest()
    fun openInstructionBottomSheet()
    fun goBack()
}
