/*
 * Loads a course's class summary, its subject list and a paged class list through the
 * CaldeVioSDK course manager, and publishes each result in its own LiveData for the screen to
 * observe. Callers must set courseId before any request, and must also set
 * classesSummaryListRequest before either list call. Every request first turns loading on through
 * the navigator, and both the success and error callbacks turn it off. getClassesSummaryList
 * restarts paging at page 0. getMoreClassesSummaryList advances the same shared request by one
 * page and delivers its result to a separate LiveData.
 */
package com.evvero.master.ui.screens.classes

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.log
import com.evvero.master.utils.Util
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.classes.ClassesSummary
import com.caldevio.sdk.model.classes.ClassesSummaryList
import com.caldevio.sdk.model.classes.ClassesSummaryListRequest
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects

class ClassesViewModel : BaseViewModel<ClassesNavigator>() {

    var courseId: String? = null
    /**
     * Both list calls change this object in place, and its page field serves as the paging cursor,
     * so it must persist between calls.
     */
    var classesSummaryListRequest: ClassesSummaryListRequest? = null
    var classesSummary: MutableLiveData<ClassesSummary> = MutableLiveData()
    var classesSummaryList: MutableLiveData<ClassesSummaryList> = MutableLiveData()
    /**
     * Receives the pages after the first one and is kept apart from classesSummaryList, so
     * observers can append these results instead of replacing the list.
     */
    var moreClassesSummaryList: MutableLiveData<ClassesSummaryList> = MutableLiveData()
    var courseSubjects: MutableLiveData<GetCourseSubjects> = MutableLiveData()

    fun getClassesSummary(context: Context?) {
        navigator?.showLoading(true)

        // Nothing is requested when Util.isNull(context, courseId) returns true.
        if (Util.isNull(context, courseId)) { navigator?.showLoading(false); return }

        CaldeVioSDK.getNewInstance(context).courseManager.getClassesSummaryV2(
            courseId,
            Util.getCourseCallback(
                { classSummary ->
                    classesSummary.value = classSummary
                    navigator?.showLoading(false)
                },
                { error ->
                    navigator?.showLoading(false)
                }
            )
        )
    }

    fun getCourseSubjects(context: Context?) {
        navigator?.showLoading(true)

        if (Util.isNull(context, courseId)) { navigator?.showLoading(false); return }

        CaldeVioSDK.getNewInstance(context).courseManager.getCourseSubjects(
            courseId,
            Util.getCourseCallback(
                { courseSubjects ->
                    this.courseSubjects.value = courseSubjects
                    navigator?.showLoading(false)
                },
                { error ->
                    navigator?.showLoading(false)
                }
            )
        )
    }

    fun getClassesSummaryList(context: Context?) {
        navigator?.showLoading(true)

        if (Util.isNull(context, courseId, classesSummaryListRequest)) { navigator?.showLoading(false); return }

        // Resets the cursor so that a refresh always fetches the first page, whatever
        // getMoreClassesSummaryList had advanced it to.
        classesSummaryListRequest?.page = 0

        CaldeVioSDK.getNewInstance(context).courseManager.getClassesSummaryList(
            classesSummaryListRequest,
            Util.getCourseCallback(
                { classesSummaryList ->
                    log("LIST getClassesSummaryList success")
                    this.classesSummaryList.value = classesSummaryList
                    navigator?.showLoading(false)
                },
                { error ->
                    log("LIST getClassesSummaryList error ${error?.code} ${error?.message} ${error?.details} ${error?.type}")
                    navigator?.showLoading(false)
                }
            )
        )
    }

    fun getMoreClassesSummaryList(context: Context?) {
        navigator?.showLoading(true)

        if (Util.isNull(context, courseId, classesSummaryListRequest)) { navigator?.showLoading(false); return }

        // A null page counts as 0. For example, after getClassesSummaryList sets page to 0,
        // successive calls here request page 1, then page 2.
        val page = (classesSummaryListRequest?.page ?: 0) + 1
        classesSummaryListRequest?.page = page

        CaldeVioSDK.getNewInstance(context).courseManager.getClassesSummaryList(
            classesSummaryListRequest,
            Util.getCourseCallback(
                { classesSummaryList ->
                    moreClassesSummaryList.value = classesSummaryList
                    navigator?.showLoading(false)
                },
                { error ->
                    if (classesSummaryListRequest?.page == page) classesSummaryListRequest?.page = page - 1
                    navigator?.showLoading(false)
                }
            )
        )
    }
}
