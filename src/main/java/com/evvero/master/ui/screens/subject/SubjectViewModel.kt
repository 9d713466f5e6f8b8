/*
 * Fetches a course's subjects and a subject's chapters from the CaldeVio SDK course manager and
 * publishes each result through LiveData for the screen to observe. seedStart reads the stored
 * course id and starts the subject request. The screen calls getSubjectChapters separately. The
 * navigator is read again inside each callback, so the view attached when the result arrives is
 * the one that sees the loader or expired-course changes. The adapter factories hand out empty
 * adapters for the screen to fill from the observed data.
 */
package com.evvero.master.ui.screens.subject

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvero.master.data.adapters.SubjectAdapter
import com.evvero.master.data.adapters.TitleSubAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters

class SubjectViewModel : BaseViewModel<SubjectNavigator>() {

    val mGetCourseSubjectsLiveData = MutableLiveData<GetCourseSubjects>()

    private val mGetSubjectChaptersLiveData = MutableLiveData<GetSubjectChapters>()

    fun seedStart(arguments: Bundle?, mContext: FragmentActivity?) {
        val sessionId = mContext?.let {
            PreferencesUtils.getInstance(it)
                .getStringPreference("course_id")
        }
        // Only an empty stored id counts as no course. A null context gives a null id, which is
        // not equal to "", so that case still requests subjects, passing a null id.
        if (sessionId != "") {
            getCourseSubjects(mContext, sessionId)
        } else {
            navigator?.showExpiredCoursesUI()
            navigator?.showLoading(false)
        }

    }

    private fun getCourseSubjects(mContext: FragmentActivity?, courseId: String?) {
        val navigator = navigator
        navigator?.showLoading(true)

        val sdk: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdk.getCourseManager().getCourseSubjects(courseId,
                object : CourseManager.CourseManagerCallback<GetCourseSubjects> {
                    // Assigning value calls LiveData.setValue, which LiveData allows only on the
                    // main thread, so this callback must arrive there.
                    override fun onSuccess(courseSubjects: GetCourseSubjects) {
                        mGetCourseSubjectsLiveData?.value = courseSubjects
                    }

                    override fun onFailure(error: ErrorData) {
                        Log.e("error","+++++"+error.toString())
                        // -111 means the course access has expired
                        if (error.code == -111) {
                            // Both branches hide the loader; only the expired case also switches
                            // to the expired-course UI.
                            this@SubjectViewModel.navigator?.showExpiredCoursesUI()
                            this@SubjectViewModel.navigator?.showLoading(false)
                        }else{
                            this@SubjectViewModel.navigator?.showLoading(false)
                        }
                    }
                })

    }

    fun getSubjectChapters(mContext: FragmentActivity?, subject_id: String) {
        val navigator = navigator
        if (navigator != null) {
            // Skips showing the loader again when an earlier request, such as the subject load,
            // already has it on screen.
            if (!navigator.isShowingLoader()) {
                this.navigator?.showLoading(true)
            }
        }

        val sdk: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdk.getCourseManager().getSubjectChapters(subject_id,
                object : CourseManager.CourseManagerCallback<GetSubjectChapters> {
                    override fun onSuccess(subjectChapters: GetSubjectChapters) {
                        mGetSubjectChaptersLiveData?.value = subjectChapters
                        // Hiding the loader here also ends any loader left on by the subject
                        // request.
                        this@SubjectViewModel.navigator?.showLoading(false)
                    }

                    override fun onFailure(error: ErrorData) {
                        this@SubjectViewModel.navigator?.showLoading(false)
                    }
                })

    }

    /**
     * Read-only view of the subject results for observers.
     */
    val getCourseSubjectsLiveData: LiveData<GetCourseSubjects>
        get() {
            return mGetCourseSubjectsLiveData
        }

    val getSubjectChaptersLiveData: LiveData<GetSubjectChapters>
        get() {
            return mGetSubjectChaptersLiveData
        }

    fun provideAdapter(mContext: FragmentActivity?): TitleSubAdapter? {
        // Throws NullPointerException on a null context, while provideSubjectAdapter passes a null
        // context through as is.
        return TitleSubAdapter(mContext!!, ArrayList())
    }

    fun provideSubjectAdapter(mContext: FragmentActivity?): SubjectAdapter? {
        return SubjectAdapter(mContext, ArrayList())
    }

}
