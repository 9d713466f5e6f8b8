/*
 * Callbacks the reschedule view model uses to drive its screen's loading, errors and refresh.
 */
package com.evvero.master.ui.screens.reschedule

interface RescheduleClassesNavigator {
    fun showError(msgs:String,show:Boolean);
    fun showLoading(show:Boolean);
    fun goBack();
    fun refreshcreen();

    fun resetSelectedItem()
}
