/*
 * Holds the selected course, subject, chapter and content ids and loads course data through
 * CaldeVioSDK's courseManager, publishing each response into a MutableLiveData. getCourseSubject
 * fetches the subjects and then passes the current subject's name, found by getSubject, to its
 * caller. getSubjectChapters and the chapter-content calls report loading through the given
 * DescriptionFragment's updateContentLoading. Chapter contents are paged: getChapterContents
 * restarts at offset 0 and posts to chapterContents, while getMoreChapterContents moves the offset
 * forward by contentsPageSize and posts to moreChapterContents. isChapterContentsLoading stops a
 * further page request from starting while one is still running.
 */
package com.evvero.master.ui.activity.white.digital

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.chapterContents.ChapterContents
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters

class DescriptionViewModel : ViewModel() {
    var subjectId: Int? = null

    var courseId: String? = null
    var chapterId: Int? = null
    var contentId: String? = null

    var contentDetails: DisplayContentDetails? = null

    // from APIs
    val subjects = MutableLiveData<GetCourseSubjects>()
    val chapters = MutableLiveData<GetSubjectChapters>()
    val chapterContents = MutableLiveData<ChapterContents>()
    val moreChapterContents = MutableLiveData<ChapterContents>()

    // contents paging
    var isChapterContentsLoading = false
    val contentsPageSize = 10
    var contentsOffset = 0
    private var chapterContentsRequest = 0

    fun getCourseSubject(fragment: DescriptionFragment, onSuccess: (String?) -> Unit) {
        CaldeVioSDK.getNewInstance(fragment.context)?.courseManager?.getCourseSubjects(courseId, object : CourseManager.CourseManagerCallback<GetCourseSubjects> {
            override fun onFailure(errorData: ErrorData) {

            }

            override fun onSuccess(value: GetCourseSubjects) {
                subjects.value = value
                // The name is sent only when subjectId is already set, and an id that no subject
                // has gives null from getSubject.
                subjectId?.let { onSuccess(getSubject(it)) }
            }
        })
    }

    fun getSubjectChapters(fragment: DescriptionFragment) {
        subjectId?.let {
            // A detached fragment gets no request and no loading update.
            if(!fragment.isAdded) return

            fragment.updateContentLoading(true)
            CaldeVioSDK.getInstance().courseManager.getSubjectChapters(it.toString(), object : CourseManager.CourseManagerCallback<GetSubjectChapters> {
                override fun onFailure(errorData: ErrorData) {
                    fragment.updateContentLoading()
                }

                override fun onSuccess(value: GetSubjectChapters) {
                    chapters.value = value
                    fragment.updateContentLoading()
                }
            })
        }
    }

    fun getChapterContents(fragment: DescriptionFragment) {
        if(chapterId == null) return

        isChapterContentsLoading = true
        fragment.updateContentLoading()

        contentsOffset = 0
        val request = ++chapterContentsRequest
        CaldeVioSDK.getInstance().courseManager.getChapterContents(chapterId?.toString()!!, contentsOffset, contentsPageSize, object : CourseManager.CourseManagerCallback<ChapterContents> {
            override fun onFailure(errorData: ErrorData) {
                if(request != chapterContentsRequest) return
                // A failed first page sets chapterContents to null, so observers get null instead
                // of keeping the earlier page.
                chapterContents.value = null

                isChapterContentsLoading = false
                fragment.updateContentLoading()
            }

            override fun onSuccess(value: ChapterContents?) {
                if(request != chapterContentsRequest) return
                chapterContents.value = value

                isChapterContentsLoading = false
                fragment.updateContentLoading()
            }
        })
    }

    fun getMoreChapterContents(fragment: DescriptionFragment) {
        // A paging call made while any contents load is running, including a first-page load, is
        // ignored.
        if(chapterId == null || isChapterContentsLoading) return

        isChapterContentsLoading = true
        fragment.updateContentLoading()

        contentsOffset += contentsPageSize
        val request = chapterContentsRequest
        CaldeVioSDK.getInstance().courseManager.getChapterContents(chapterId?.toString()!!, contentsOffset, contentsPageSize, object : CourseManager.CourseManagerCallback<ChapterContents> {
            override fun onFailure(errorData: ErrorData) {
                if(request != chapterContentsRequest) return
                // Rolling back keeps the offset on the last loaded page: after offsets 0 and 10, a
                // failed request for 20 restores 10, so the next call asks for 20 again.
                contentsOffset -= contentsPageSize

                isChapterContentsLoading = false
                fragment.updateContentLoading()
            }

            override fun onSuccess(value: ChapterContents?) {
                if(request != chapterContentsRequest) return
                // A null page leaves moreChapterContents unchanged, but the offset stays moved
                // forward.
                value?.let { moreChapterContents.value = it }

                isChapterContentsLoading = false
                fragment.updateContentLoading()
            }
        })
    }

    fun getSubject(subjectId: Int): String? {
        subjects.value?.subjects?.forEach {
            // The first subject with a matching id wins.
            if(it?.id == subjectId) return it?.name
        }
        return null
    }
}
