/*
 * Handles the answer to a remove-resume request. On success it drops the adapter row of the item
 * that was at the stored position on the UI thread and hides the content area once the list
 * empties, while failures do nothing.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import android.widget.Toast
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData

internal class RemoveResumeResultCallback(private val fragment: ContinueLearningFragment, private val position:Int) : CourseManager.CourseManagerCallback<String> {
    private val item = fragment.adapter.list.elementAtOrNull(position)

    override fun onSuccess(data: String?) {
        fragment.activity?.runOnUiThread {
            val index = item?.let { fragment.adapter.list.indexOf(it) } ?: -1
            if (index >= 0) fragment.adapter.removeItem(index)
            if (fragment.adapter.list.isEmpty()) fragment.contentVisibility(false)
        }
        // This toast runs on the calling thread, outside the runOnUiThread block.
        Toast.makeText(fragment.activity, data, Toast.LENGTH_SHORT).show()

    }

    override fun onFailure(error: ErrorData) {}
}
