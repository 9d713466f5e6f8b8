/*
 * Handles the answer to an unbookmark request: either way it hides the fragment's progress
 * indicator and shows a short toast with the returned text or error message.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import android.widget.Toast
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.resumableContent.Progress

internal class UnbookmarkResultCallback(val fragment: ContinueLearningFragment, val progress: Progress) : CourseManager.CourseManagerCallback<String> {
    override fun onSuccess(data: String) {
        fragment.showProgress(false)
        // The local flag is cleared only on success, so a failed request leaves the item
        // bookmarked.
        progress.isBookmarked = false
        Toast.makeText(fragment.context, data, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(error: ErrorData) {
        fragment.showProgress(false)
        Toast.makeText(fragment.context, error?.message, Toast.LENGTH_SHORT).show()
    }
}
