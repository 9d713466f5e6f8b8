/*
 * Runs CaldeVioSDK course manager requests for a document in the live player and returns results
 * in two ways. Page and content-detail data go into LiveData for observers, while bookmark
 * outcomes, loading state and arrow clicks go through the DocumentViewNavigator. Bookmark and page
 * requests show loading before calling the SDK and hide it in both success and failure callbacks,
 * but content details do not touch loading. Every navigator call is null-safe, so it is skipped
 * when no navigator is attached.
 */
package com.evvero.master.ui.screens.live.player.docs

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails
import com.caldevio.sdk.model.documentPages.GetDocumentPages

class DocumentViewModel : BaseViewModel<DocumentViewNavigator>() {

    /**
     * Holds the latest page response. Each successful getDocumentPages call replaces it, and
     * failures leave the previous value.
     */
    val documentPagesData: MutableLiveData<GetDocumentPages> = MutableLiveData<GetDocumentPages>()
    val documentContentDetails: MutableLiveData<DocumentContentDetails> = MutableLiveData<DocumentContentDetails>()


    fun getDocumentContentDetails(activity: FragmentActivity?, contentID: String) {
        val instance = CaldeVioSDK.getNewInstance(activity)
        instance.courseManager.getDocumentContentDetails(contentID, object : CourseManager.CourseManagerCallback<DocumentContentDetails> {
            override fun onSuccess(documentContentDetailsData: DocumentContentDetails) {
                documentContentDetails?.value = documentContentDetailsData
            }

            override fun onFailure(error: ErrorData) {

            }

        })
    }


    /**
     * Arrow clicks carry no logic here; the navigator decides what left and right mean.
     */
    fun onLeftClick() {
        navigator?.onLeftClick()
    }

    fun onRightClick() {
        navigator?.onRightClick()
    }

    /**
     * contentId must parse as a Long, since toLong() throws NumberFormatException otherwise. On
     * success the navigator is told the item is bookmarked and the SDK's message is toasted; on
     * failure the SDK error message is toasted.
     */
    fun bookmarkCourseContent(context: FragmentActivity?, contentId: String) {
        navigator?.showLoading(true)
        val instance = CaldeVioSDK.getNewInstance(context)
        instance.courseManager.bookmarkContent(contentId.toLong(), object : CourseManager.CourseManagerCallback<String> {
            override fun onSuccess(message: String) {
                navigator?.showLoading(false)
                navigator?.isBookmarked(true)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Mirror of bookmarkCourseContent that reports isBookmarked(false) on success.
     */
    fun unBookmarkCourseContent(context: FragmentActivity?, contentId: String) {
        navigator?.showLoading(true)
        val instance = CaldeVioSDK.getNewInstance(context)
        instance.courseManager.unBookmarkContent(contentId.toLong(), object : CourseManager.CourseManagerCallback<String> {
            override fun onSuccess(message: String) {
                navigator?.showLoading(false)
                navigator?.isBookmarked(false)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Fetches pages by pageNo for contentID. Unlike the other calls it takes no activity and uses
     * CaldeVioSDK.getInstance().
     */
    fun getDocumentPages(contentID: String, pageNo: Int) {
        navigator?.showLoading(true)
        val instance = CaldeVioSDK.getInstance()
        instance.courseManager.getDocumentPages(contentID, pageNo, object : CourseManager.CourseManagerCallback<GetDocumentPages> {
            override fun onSuccess(documentPages: GetDocumentPages) {
                navigator?.showLoading(false)
                documentPagesData?.value = documentPages
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
            }

        })
    }
}
