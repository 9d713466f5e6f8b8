/*
 * Backs the ask-tutor screen by calling the SDK application manager and publishing results through
 * LiveData fields that the screen can observe. Asking a question takes two chained calls:
 * createSession obtains an expert session id, then createSessionChannel sends the doubt with
 * currentStream and currentSubject, so those should be set first. Session history is paged through
 * the shared sessionReq: getSessions fills subscriptionSessions and getMoreSessions fills
 * moreSubscriptionSessions, with isLoading keeping page requests from overlapping. Stream, subject
 * and subscription lookups and an active-course check fill in the remaining state.
 */
package com.evvero.master.ui.screens.asktutor

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvero.master.utils.Util
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.asktutor.ActiveSubscriptions
import com.caldevio.sdk.model.asktutor.CreateExpertSessionRes
import com.caldevio.sdk.model.asktutor.CreateSessionChannelReq
import com.caldevio.sdk.model.asktutor.CreateSessionChannelRes
import com.caldevio.sdk.model.asktutor.Stream
import com.caldevio.sdk.model.asktutor.Subject
import com.caldevio.sdk.model.asktutor.sessions.SessionsRes
import com.caldevio.sdk.model.mycourses.ClusterCourse
import com.caldevio.sdk.model.mycourses.CourseList

class AskTutorViewModel : ViewModel() {

    /**
     * Shows nothing and returns null when either the context or the message is null; otherwise
     * shows a short toast.
     */
    fun showToast(context: Context?, msg: String?): Unit? {
        return context?.let { ctx ->
            msg?.let {
                Toast.makeText(ctx, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds a fresh SDK instance from the fragment's context on every call instead of keeping
     * one.
     */
    fun appMan(fragment: AskTutorFragment): AppManager {
        return CaldeVioSDK.getNewInstance(fragment.context).applicationManager
    }

    val createSessionChannelRes = MutableLiveData<CreateSessionChannelRes>()
    /**
     * Set from the request before the channel call is sent, so it keeps that session id even if
     * the channel call then fails.
     */
    var newChannelSessionId: Int? = null
    /**
     * Progress stays on after the first call succeeds and is turned off by createSessionChannel,
     * so the indicator covers both calls; the attachment flag is true whenever the fragment holds
     * an attachment uri.
     */
    fun createSession(fragment: AskTutorFragment, doubt: String) {
        fragment.showProgress(true)
        appMan(fragment).createExpertSession(
            Util.getAppCallback({ res: CreateExpertSessionRes ->
                val req = CreateSessionChannelReq(
                    doubt, res.sessionId, this.currentStream,
                    this.currentSubject, fragment.attachmentUri != null
                )
                createSessionChannel(fragment, req)
            }, { data: ErrorData? ->
                fragment.showProgress(false)
                showToast(fragment.context, data?.message)
            })
        )
    }

    fun createSessionChannel(
        fragment: AskTutorFragment, createSessionChannelReq: CreateSessionChannelReq
    ) {
        this.newChannelSessionId = createSessionChannelReq.sessionId
        appMan(fragment).createExpertSessionChannel(createSessionChannelReq,
            Util.getAppCallback({ res: CreateSessionChannelRes ->
                fragment.showProgress(false)
                createSessionChannelRes.value = res
            }, {
                fragment.showProgress(false)
                showToast(fragment.context, it?.message)
            })
        )
    }

    /**
     * Failures are ignored, so activeSubscriptions keeps whatever value it had before.
     */
    fun getActiveSubscriptions(fragment: AskTutorFragment) {
        appMan(fragment).getActiveSubscriptions(
            Util.getAppCallback(
                { res: ActiveSubscriptions -> activeSubscriptions.value = res },
                { })
        )
    }

    val activeSubscriptions = MutableLiveData<ActiveSubscriptions>()

    val subscriptionSessions = MutableLiveData<SessionsRes>()
    val moreSubscriptionSessions = MutableLiveData<SessionsRes>()

    /**
     * Shared paging state: getSessions requests its current page and filters, and getMoreSessions
     * advances its page in place.
     */
    var sessionReq: SessionReq = SessionReq(0, 10, null, null, null)
    /**
     * Set while a page request is in flight; getMoreSessions returns early while it is true.
     */
    var isLoading = false
    fun getSessions(fragment: AskTutorFragment) {
        fragment.showProgress(true)
        isLoading = true
        appMan(fragment).getSubscriptionSessions(
            sessionReq.page,
            sessionReq.pageCount,
            sessionReq.stream,
            sessionReq.status,
            sessionReq.subject,
            Util.getAppCallback({ res: SessionsRes ->
                subscriptionSessions.value = res
                fragment.showProgress(false)
                isLoading = false
            }, {
                fragment.showProgress(false)
                isLoading = false
                // On failure an empty SessionsRes is posted so observers can clear the list.
                subscriptionSessions.value = SessionsRes(arrayListOf())
            })
        )
    }

    fun getMoreSessions(fragment: AskTutorFragment) {
        if (isLoading) return
        fragment.showProgress(true)
        isLoading = true
        // With the starting page of 0 the first extra request asks for page 1; a page of -1 would
        // become 0 and is then moved to 1, so page 0 is never asked for here.
        sessionReq.page++
        if (sessionReq.page == 0) sessionReq.page = 1
        appMan(fragment).getSubscriptionSessions(
            sessionReq.page,
            sessionReq.pageCount,
            sessionReq.stream,
            sessionReq.status,
            sessionReq.subject,
            Util.getAppCallback({ res: SessionsRes ->
                moreSubscriptionSessions.value = res
                isLoading = false
                fragment.showProgress(false)
            }, {
                // Rolls the page back so the next call asks for the same page again.
                sessionReq.page--
                fragment.showProgress(false)
                isLoading = false
            })
        )
    }

    val streamList = MutableLiveData<List<Stream>>()
    fun getStreamList(fragment: AskTutorFragment) {
        appMan(fragment).getExpertStreams(object : AppManager.AppManagerCallback<List<Stream>> {
            override fun onSuccess(streams: List<Stream>?) {
                // A null list leaves the previous streamList value unchanged.
                streams?.let { streamList.value = it }
            }

            override fun onFailure(errorData: ErrorData) {}
        })
    }

    val subjectList = MutableLiveData<List<Subject>>()
    /**
     * Reads currentStream at call time, so the subjects match whichever stream was set last.
     */
    fun getSubjectList(fragment: AskTutorFragment) {
        appMan(fragment).getExpertSubjects(
            currentStream,
            object : AppManager.AppManagerCallback<List<Subject>> {
                override fun onSuccess(subjects: List<Subject>?) {
                    subjects?.let { subjectList.value = it }
                }

                override fun onFailure(errorData: ErrorData) {}
            })
    }


    /**
     * Selected stream and subject, read when creating a session and when fetching subjects; both
     * stay null until assigned.
     */
    var currentStream: String? = null
    var currentSubject: String? = null


    /**
     * Calls onHasCourse only when some active cluster course has a package expiring after now; a
     * null context, a failed call or no match does nothing.
     */
    fun checkClusterCourses(context: Context?, onHasCourse: () -> Unit) {
        context ?: return
        CaldeVioSDK.getNewInstance(context).courseManager.getMyCoursesWithFilter("active",
            object : CourseManager.CourseManagerCallback<CourseList> {
                override fun onSuccess(cl: CourseList?) {
                    // A course with no package or no expiry date counts as expired, since a null
                    // expiry becomes 0 and 0 is never after the current time.
                    val course: ClusterCourse? =
                        (cl?.clusterCourses ?: arrayListOf()).find { clusterCourse ->
                            clusterCourse.packageX?.let { pack ->
                                (pack.expiryDate ?: 0L) > System.currentTimeMillis()
                            } ?: false
                        }
                    if (course != null) onHasCourse()
                }

                override fun onFailure(errorData: ErrorData) {

                }
            })
    }
}
