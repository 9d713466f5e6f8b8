/*
 * Declares the error callback the order summary view model can invoke.
 */
package com.evvero.master.ui.screens.order.summary

interface OrderSummaryNavigator{
    fun handleError(throwable: Throwable?)
}
