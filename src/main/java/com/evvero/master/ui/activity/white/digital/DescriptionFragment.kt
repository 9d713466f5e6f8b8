/*
 * Finds the progress entry whose contentId equals this content's contentId, logs it and returns
 * the first match, or returns null when the list is empty or nothing matches.
 */
package com.evvero.master.ui.activity.white.digital

import com.evvero.master.utils.log
import com.caldevio.sdk.model.chapterContents.ContentsItem
import com.caldevio.sdk.model.chapterContents.ContentsProgressItem

fun ContentsItem.getProgress(progressList: ArrayList<ContentsProgressItem>): ContentsProgressItem? {
    if(progressList.isEmpty()) return null

    progressList.forEach {
        if(contentId == it?.contentId) {
            log("BOOKMARK id: ${it?.contentId} progress: ${it?.percentCompleted}")
            return it
        }
    }
    return null
}
