/*
 * Declares the course report queries: subject lists, a percentile graph, recent attempts, a
 * performance summary, per-subject test performance, and strong and weak chapters. Each query
 * answers asynchronously through a ReportsCallback.
 */
package com.caldevio.sdk.managers.reports

import com.caldevio.sdk.model.reports.baseSubject.BaseSubjectListResponse
import com.caldevio.sdk.model.reports.percentilegraph.PercentileGraphResponse
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse
import com.caldevio.sdk.model.reports.recentAtteptTest.RecentlyAttempTestResponse
import com.caldevio.sdk.model.reports.strengths.StrengthsReponse
import com.caldevio.sdk.model.reports.testperformance.TestPerformanceResponse

interface ReportsManager {
    fun getQuizBaseSubjectList(courseId: Int, testType: String, callback: ReportsCallback<BaseSubjectListResponse>);
    /**
     * Unlike the other methods, the callback is not the last parameter; subjectCode follows it.
     * ReportsManagerImpl sends null instead of an empty subjectCode.
     */
    fun getPercentileGraph(courseId: Int, startTime: Long, endTime: Long, testType: String, callback: ReportsCallback<PercentileGraphResponse>, subjectCode: String)
    /**
     * Paging comes from page and pageSize. A null subjectIds drops the subject filter from the
     * request.
     */
    fun getRecentlyAttemptTest(courseId: Int, testType: String, page: Int, pageSize: Int, subjectIds: List<Int>?, callback: ReportsCallback<RecentlyAttempTestResponse>)
    fun getPerformanceSummary(courseId: Int, testType: String, startTime: Long, endTime: Long, callback: ReportsCallback<PerformanceSummaryResponse>)
    fun getTestPerformance(courseId: Int, subjectBaseCode: String, testType: String, startTime: Long, endTime: Long, callback: ReportsCallback<TestPerformanceResponse>)
    fun getStrongAndWeakChapter(courseId: Int, subjectBaseCode: String, callback: ReportsCallback<StrengthsReponse>)
}
