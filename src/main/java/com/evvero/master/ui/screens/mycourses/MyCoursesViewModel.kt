/*
 * Empty view model for the courses host, typed over Any.
 */
package com.evvero.master.ui.screens.mycourses

import com.evvero.master.ui.activity.base.BaseViewModel

class MyCoursesViewModel : BaseViewModel<Any>() {


}
