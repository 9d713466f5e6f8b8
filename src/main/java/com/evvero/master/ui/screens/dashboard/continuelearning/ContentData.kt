/*
 * Pairs one resumable Content with its optional, replaceable Progress for adapter rows.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import com.caldevio.sdk.model.resumableContent.Content
import com.caldevio.sdk.model.resumableContent.Progress

class ContentData(val content: Content, var progress: Progress?)
