/*
 * Handles the answer to a bookmark request: both outcomes hide the progress indicator and toast
 * the server text or error message.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import android.widget.Toast
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.resumableContent.Progress

internal class BookmarkResultCallback(val fragment: ContinueLearningFragment, val progress: Progress?) : CourseManager.CourseManagerCallback<String> {
    override fun onSuccess(data: String) {
        fragment.showProgress(false)
        Toast.makeText(fragment.context, data, Toast.LENGTH_SHORT).show()
        // The flag is set only on success, and only when a Progress was supplied.
        progress?.isBookmarked = true
    }

    override fun onFailure(error: ErrorData) {
        fragment.showProgress(false)
        Toast.makeText(fragment.context, error?.message, Toast.LENGTH_SHORT).show()
    }
}
