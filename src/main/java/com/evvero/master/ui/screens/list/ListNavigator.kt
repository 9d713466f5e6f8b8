/*
 * Callbacks the list view model invokes on its screen: going back, toggling a loading indicator,
 * and showing course content.
 */
package com.evvero.master.ui.screens.list

import com.evvero.master.utils.ListType
import com.caldevio.sdk.model.lms.content.GetCourseContent

import java.util.ArrayList

interface ListNavigator {
    fun goBack()
    fun showLoading(show: Boolean)
    fun loadCourseContent(courseList: ArrayList<GetCourseContent>, type: ListType, navFrom: String)
}
