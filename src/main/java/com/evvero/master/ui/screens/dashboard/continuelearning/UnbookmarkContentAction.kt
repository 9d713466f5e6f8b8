/*
 * A callable taking a list index that shows the fragment's progress indicator and asks a new SDK
 * course manager to unbookmark the content, with UnbookmarkResultCallback handling the reply.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.resumableContent.Progress
import kotlin.jvm.internal.Ref

internal class UnbookmarkContentAction(private val contentId:Ref.ObjectRef<Int?>, private val fragment: ContinueLearningFragment, private val progress: Progress) : (Int)->Unit {
    override fun invoke(index:Int) {
        // The id is read through the shared reference at call time; when it is null nothing
        // happens.
        contentId.element?.let {
            fragment.showProgress(true)
            CaldeVioSDK.getNewInstance(fragment.context).courseManager.unBookmarkContent(
                it.toLong(), UnbookmarkResultCallback(fragment,  progress)
            )
        }
    }
}
