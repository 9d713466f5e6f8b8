/*
 * Bundles the time-spent, subject-analysis, content-analysis and content-completion responses into
 * one value.
 */
package com.evvero.master.data.bean

import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse
import com.caldevio.sdk.model.progressSummary.timeSpent.TimeSpentResponse

/**
 * All four properties are non-null, so an instance can only be built once every response is
 * available.
 */
data class ProgressSummaryModel(var timeSpentResponse: TimeSpentResponse,
                                var subjectAnalysisResponse: SubjectAnalysisResponse,
                                var contentAnalysisResponse: ContentAnalysisResponse,
                                var contentCompletionResponse: ContentCompletionResponse)
