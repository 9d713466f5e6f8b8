/*
 * Screen callbacks that the subject detail view model calls for loading, errors, meeting links and
 * navigation.
 */
package com.evvero.master.ui.activity.subjectdetail

import android.os.Bundle

interface SubjectDetailNavigator {

    fun handleError(throwable: Throwable)
    fun openZoom(url :String)
    fun showLoading(show : Boolean)
    fun openNavigation(bundle: Bundle)

}
