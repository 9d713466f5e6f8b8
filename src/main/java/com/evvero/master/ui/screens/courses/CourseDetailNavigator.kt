/*
 * Callbacks CourseDetailModel can invoke on CourseDetailFragment, which implements them.
 */
package com.evvero.master.ui.screens.courses

/**
 *
 * Interface for navigator actions performed in [CourseDetailFragment]
 *
 */
interface CourseDetailNavigator {
    fun showLoading(show: Boolean)
    fun goBack()
}
