/*
 * Declares two view callbacks: toggling a loading state and going back.
 */
package com.evvero.master.ui.screens.profile

interface ProfileNavigator {
        fun showLoading(loading: Boolean)
        fun goBack()
}
