/*
 * View model behind the order summary screen, reaching it through OrderSummaryNavigator.
 */
package com.evvero.master.ui.screens.order.summary

import com.evvero.master.ui.activity.base.BaseViewModel

class OrderSummaryViewModel : BaseViewModel<OrderSummaryNavigator>(){

    fun openPayNowClick() {

    }

}
