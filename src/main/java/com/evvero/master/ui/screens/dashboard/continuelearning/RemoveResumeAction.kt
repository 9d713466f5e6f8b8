/*
 * A callable that reads the adapter item at a position and, when it is ContentData with a course
 * id, asks the SDK to remove that resumable content. It passes the position on to
 * RemoveResumeResultCallback.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import android.util.Log
import com.caldevio.sdk.CaldeVioSDK

internal class RemoveResumeAction(private val fragment: ContinueLearningFragment) : (Int)->Unit{
    override fun invoke(position:Int) {
        // Any error in lookup or cast, such as an out-of-range index or another item type, ends
        // the call with no request sent.
        val item: ContentData = try {
            fragment.adapter.list[position] as ContentData
        } catch (e: Exception) {
            return
        }
        val courseId = item.content.course?.id ?: return
        val content = item.content.content
        // A null content id is sent as the string "null" by toString.
        val contentId: Int? = content?.contentId

        Log.d("TAG", "verticalView: $position")
        CaldeVioSDK.getNewInstance(fragment.activity).courseManager.removeResumeContent(courseId.toString()
            , contentId.toString(), RemoveResumeResultCallback(fragment, position))
    }
}
