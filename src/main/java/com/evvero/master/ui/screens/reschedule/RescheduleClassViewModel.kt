/*
 * Loads reschedule data for the stored course and exposes it as LiveData: a monthly summary, a
 * paged list of rescheduled classes, and a load-more flag. It also sends withdraw requests. Every
 * call goes through a new CaldeVioSDK instance's course manager and answers in a callback.
 * Results are posted to LiveData, while loading state and errors go to the navigator. init runs
 * first so the course id is set, and the month, status, slot and role fields act as filters read
 * at request time.
 */
package com.evvero.master.ui.screens.reschedule

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.reschedule.RescheduleClassesRequest
import com.caldevio.sdk.model.reschedule.RescheduleClassesSummary
import com.caldevio.sdk.model.reschedule.RescheduledClassItem
import com.caldevio.sdk.model.reschedule.SearchTerms
import com.caldevio.sdk.model.reschedule.WithdrawRescheduleRequest

class RescheduleClassViewModel:BaseViewModel<RescheduleClassesNavigator>() {

    var reschduleClassesList = MutableLiveData<List<RescheduledClassItem>>()
    var reschduleClassesSummary = MutableLiveData<RescheduleClassesSummary>()
    var courseSubjects = MutableLiveData<GetCourseSubjects>()
    /**
     * Filled by init and stays null without a context. Requests call toString on it, so a null id
     * is sent as the text null.
     */
    var mCourseId: String? = null

    /**
     * Zero-based page of the next list request. It is reset by getRescheduleClassesSummary and
     * advanced after each non-empty result.
     */
    var page :Int =0
    var pageSize :Int =10
    private val mLoadMore:MutableLiveData<Boolean> = MutableLiveData()
    var monthStartTime : Long = 0
    var monthEndTime : Long = 0
    var requestStatus : String? = null
    var isDifferentSlot : String? = null
    var requestedByRole : String? = null

    fun init(mcontext: Context?) {
        mCourseId =  mcontext?.let { PreferencesUtils.getInstance(it).getStringPreference("course_id").toString() }
    }

    /**
     * Resets paging, requests the summary, then immediately requests the first list page; the two
     * run independently. The list request reads the monthStartTime and monthEndTime fields, not
     * these parameters, so callers set the fields to the same range beforehand.
     */
    fun getRescheduleClassesSummary(mcontext: Context?, monthStartTime: Long, monthEndTime: Long){
        AppLog.e("getRescheduleClassesSummary",DateUtils.getFullDateAndTime(monthStartTime).toString())
        AppLog.e("getRescheduleClassesSummary",DateUtils.getFullDateAndTime(monthEndTime).toString())
        page=0
        CaldeVioSDK.getNewInstance(mcontext).courseManager
            .getRescheduleClassesSummary(mCourseId.toString(),monthStartTime,monthEndTime,requestedByRole, object : CourseManager.CourseManagerCallback<RescheduleClassesSummary> {
            override fun onFailure(error: ErrorData) {
                AppLog.e("erroData",""+"++++++++++"+error?.message)
                // A failure posts null, replacing any earlier summary.
                reschduleClassesSummary.postValue(null)
            }

            override fun onSuccess(success: RescheduleClassesSummary) {
                AppLog.e("success", "getRescheduleClassesSummary : " + success)
                reschduleClassesSummary.postValue(success)

            }
        })

        getRescheduledClasses(mcontext)
    }


    fun getRescheduledClasses(mContext: Context?){
        navigator?.showLoading(true)
        // Filters travel in SearchTerms with the end time before the start time, both as strings.
        // A missing logged-in user id becomes the text null.
        val requestModel = RescheduleClassesRequest(SearchTerms(monthEndTime.toString(),monthStartTime.toString(),CaldeVioSDK.getNewInstance(mContext).preferenceManager?.loggedUser?.userId?.toString().toString(),mCourseId,requestedByRole,requestStatus,isDifferentSlot),page,pageSize)
        CaldeVioSDK.getNewInstance(mContext).courseManager
          .getRescheduleClassesList(requestModel, object : CourseManager.CourseManagerCallback<List<RescheduledClassItem>> {
              override fun onSuccess(success: List<RescheduledClassItem>) {
                    navigator?.showLoading(false)

                    reschduleClassesList.postValue(success)
                    // The page advances only on a non-empty result. Page 0 returning 10 items
                    // moves to page 1, while an empty page keeps the same number. The load-more
                    // flag is still set to true either way.
                    if(success.size>0)
                        page++
                    mLoadMore.value = true
                    AppLog.e("Succes", "getRescheduledClasses : " + success)
              }

              override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    navigator?.showError(error?.message.toString(),true)
                    // The load-more flag turns false only on failure.
                    mLoadMore.value = false
                  AppLog.e("error", "getRescheduledClasses :  "+ "Robin " +error?.message)
              }

          })
    }

    /**
     * Exposes the private load-more flag, and callers receive the mutable object itself.
     */
    fun getLoadMoreLiveData():MutableLiveData<Boolean>{
        return mLoadMore
    }

    /**
     * On failure the loading indicator is hidden and the message is toasted. On success the
     * indicator is not hidden here; a toast is shown and refreshcreen is called instead.
     */
    fun withdrawRescheduleRequest(context: Activity, withdrawRescheduleRequest: WithdrawRescheduleRequest) {
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(context).courseManager.withdrawRescheduleRequest(withdrawRescheduleRequest,object :CourseManager.CourseManagerCallback<String>{
            override fun onFailure(error: ErrorData) {
                Log.e("error","error ${error?.message}")
                Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
                navigator?.showLoading(false)
            }

            override fun onSuccess(success: String) {
                Log.e("sucess","withdrawn")
                UiUtils.showToast(context,context.resources.getString(R.string.reschedule_withdrawn))
                navigator?.refreshcreen()
            }
        })
    }

}
