/*
 * Holds a ChaptersItem with a nullable ChaptersProgress, showProgress flag and percentCompleted
 * value; unlike ChapterContentsCustom, it is not Parcelable.
 */
package com.evvero.master.data.bean

import com.caldevio.sdk.model.subjectChapters.ChaptersItem
import com.caldevio.sdk.model.subjectChapters.ChaptersProgress

data class ChaptersItemCustom(val chaptersItem: ChaptersItem, val chaptersProgress: ChaptersProgress?,val showProgress: Boolean?, val percentCompleted: Int?)
