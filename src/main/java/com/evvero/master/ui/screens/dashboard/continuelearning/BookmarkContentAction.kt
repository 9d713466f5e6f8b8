/*
 * A callable that shows the progress indicator and asks a new SDK course manager to bookmark the
 * content whose id is in the shared reference.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.resumableContent.Progress
import kotlin.jvm.internal.Ref

internal class BookmarkContentAction(private val fragment: ContinueLearningFragment, val contentId:Ref.ObjectRef<Int?>, val progress: Progress?) : (Int)->Unit{
    override fun invoke(position: Int) {
        fragment.showProgress(true)
        // The id must be non-null when invoked, or the !! throws after progress is shown.
        CaldeVioSDK.getNewInstance(fragment.context).courseManager.bookmarkContent(
            contentId.element!!.toLong(), BookmarkResultCallback(fragment, progress)
        )
    }
}
