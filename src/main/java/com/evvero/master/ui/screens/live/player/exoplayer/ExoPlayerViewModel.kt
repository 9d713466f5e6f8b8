/*
 * Bookmarks and unbookmarks course content through the CaldeVio SDK's course manager, and reports
 * progress and outcome to the navigator and to analytics. Each request first shows loading. On
 * success it hides loading, sets the bookmark state, toasts the server message and tracks an event
 * with the caller's map. On failure it only hides loading and toasts the error. initData
 * separately copies an analytics map out of the launching bundle, and the chat-hide click is
 * passed straight to the navigator.
 */
package com.evvero.master.ui.screens.live.player.exoplayer

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.CTAnalytics
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData

class ExoPlayerViewModel : BaseViewModel<ExoPlayerNavigator>() {

    /**
     * Holds the analytics properties that initData copies from the bundle; the bookmark methods
     * track events with their own map parameter instead.
     */
    private val map: HashMap<String, Any?> = HashMap()

    fun initData(bundle: Bundle?, activity: FragmentActivity?) {
        bundle?.apply {
            if (containsKey("clever_tap_map")) {
                // The cast is unchecked, so a serializable under this key that is not a HashMap
                // throws ClassCastException. Clearing first makes each call replace the map's
                // contents rather than merge into them.
                getSerializable("clever_tap_map")?.let {
                    map.clear()
                    map.putAll(it as HashMap<String, Any?>)
                }
            }
        }
    }

    fun bookmarkCourseContent(context: FragmentActivity?, contentId: String, map: HashMap<String, Any?>) {
        navigator?.showLoading(true)
        // Each request gets its own SDK instance from the passed activity. contentId must parse as
        // a Long, or toLong throws NumberFormatException before the request is sent.
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        val courseManager = caldeVioSDK.courseManager
        courseManager.bookmarkContent(
            contentId.toLong(),
            object :
                CourseManager.CourseManagerCallback<String> {
                // Analytics fire only on success and use the map passed by the caller, not the
                // field; the toast shows the server's message text.
                override fun onSuccess(message: String) {
                    navigator?.showLoading(false)
                    navigator?.isBookmarked(true)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    CTAnalytics.getInstance().trackEvents("Bookmark_Add", map)
                }

                // On failure only the spinner and a toast change; the bookmark state and analytics
                // are left untouched.
                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Works like bookmarkCourseContent with the same loading and toast flow, except that success
     * reports isBookmarked(false) and tracks Bookmark_Remove.
     */
    fun unBookmarkCourseContent(context: FragmentActivity?, contentId: String, map: HashMap<String, Any?>) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        val courseManager = caldeVioSDK.courseManager
        courseManager.unBookmarkContent(
            contentId.toLong(),
            object :
                CourseManager.CourseManagerCallback<String> {
                override fun onSuccess(message: String) {
                    navigator?.showLoading(false)
                    navigator?.isBookmarked(false)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    CTAnalytics.getInstance().trackEvents("Bookmark_Remove", map)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * With no navigator attached the click does nothing.
     */
    fun onHideChatClick() {
        navigator?.onHideChatView()
    }
}
