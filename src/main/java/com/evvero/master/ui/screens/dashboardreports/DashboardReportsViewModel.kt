/*
 * Loads dashboard report data for the course in courseId through the SDK's course manager. It
 * publishes each result in its own LiveData for the screen to observe. Every loader first shows
 * loading on the navigator and skips the request when Util.isNull reports courseId as null. Once a
 * request is sent, loading is hidden again on both success and failure.
 */
package com.evvero.master.ui.screens.dashboardreports

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.Util
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.classes.ClassesSummary
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.dashboardreports.ClassAttendanceSummary
import com.caldevio.sdk.model.dashboardreports.TestReports

class DashboardReportsViewModel : BaseViewModel<DashboardReportsNavigator>() {
    /**
     * Must be assigned before any loader runs, because every request is scoped to this course.
     */
    var courseId: String? = null

    var classesSummary = MutableLiveData<ClassesSummary>()
    var classesAttendanceSummary = MutableLiveData<ClassAttendanceSummary>()
    var testReports = MutableLiveData<TestReports>()
    var courseSubjects = MutableLiveData<GetCourseSubjects>()

    /**
     * subjectId, startTime and endTime are passed to the SDK as given, including null values.
     */
    fun getClassesSummary(context: Context, subjectId: String?, startTime: Long?, endTime: Long?) {
        // Inside each callback the navigator is looked up again rather than reusing this value, so
        // the callback uses the navigator attached when the response arrives.
        var navigator = getNavigator()
        navigator?.showLoading(true)
        if (Util.isNull(context, courseId)) return
        CaldeVioSDK.getNewInstance(context).courseManager.getClassesSummary(
            courseId,
            subjectId,
            startTime,
            endTime,

            Util.getCourseCallback({
                this.classesSummary.value = it
                navigator = getNavigator()
                navigator?.showLoading(false)
            }, {
                navigator = getNavigator()
                navigator?.showLoading(false)
            })
        )
    }

    fun getClassesAttendanceSummary(context: Context, startTime: Long?, endTime: Long?) {
        var navigator = getNavigator()
        navigator?.showLoading(true)
        if (Util.isNull(context, courseId)) return
        CaldeVioSDK.getNewInstance(context).courseManager.getClassesAttendanceSummary(
            courseId,
            startTime,
            endTime,

            Util.getCourseCallback({
                this.classesAttendanceSummary.value = it
                navigator = getNavigator()
                navigator?.showLoading(false)
            }, {
                navigator = getNavigator()
                navigator?.showLoading(false)
            })
        )
    }

    fun getTestReports(context: Context, startTime: Long?, endTime: Long?) {
        var navigator = getNavigator()
        navigator?.showLoading(true)
        if (Util.isNull(context, courseId)) return
        CaldeVioSDK.getNewInstance(context).courseManager.getTestReportsForDashboard(
            courseId, null, startTime, endTime,

            Util.getCourseCallback({
                this.testReports.value = it
                navigator = getNavigator()
                navigator?.showLoading(false)
            }, {
                // Unlike the other loaders, a failure here clears testReports, so observers
                // receive null and must handle it.
                this.testReports.value = null
                navigator = getNavigator()
                navigator?.showLoading(false)
            })
        )
    }

    /**
     * Fetches the course's subject list, with no subject filter or time range.
     */
    fun getCourseSubjects(context: Context) {
        var navigator = getNavigator()
        navigator?.showLoading(true)
        if (Util.isNull(context, courseId)) return
        CaldeVioSDK.getNewInstance(context).courseManager.getCourseSubjects(
            courseId,

            Util.getCourseCallback({
                this.courseSubjects.value = it
                navigator = getNavigator()
                navigator?.showLoading(false)
            }, {
                navigator = getNavigator()
                navigator?.showLoading(false)
            })
        )
    }
}
