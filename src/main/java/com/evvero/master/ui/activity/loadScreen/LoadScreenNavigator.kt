/*
 * Declares the callbacks that LoadScreenViewHolder uses to drive its activity's loading indicator
 * and list screen.
 */
package com.evvero.master.ui.activity.loadScreen

import android.os.Bundle

import com.evvero.master.utils.ListType

interface LoadScreenNavigator {
    fun showLoading(show: Boolean)
    fun openListFragment( bundle:Bundle,listType: ListType)
}
