/*
 * Navigator contract for the account creation view model; it declares no calls.
 */
package com.evvero.master.ui.screens.account.creation

interface AccountCreationNavigator {
}
