/*
 * Defines the callback the view model uses to reset the hosting screen.
 */
package com.evvero.master.ui.screens.diagnostictest

interface DiagnosticTestNavigator {
    fun rollBackUI()
}
