/*
 * Turns lists of performance report records into rows for charts and lists, one row per record and
 * in input order. Each extension builds a new ArrayList. A missing subject name becomes an empty
 * string and a missing number becomes zero, so no record is dropped except in the subject list.
 */
package com.evvero.master.ui.screens.reports

import com.evvero.master.utils.ClassUtil
import com.caldevio.sdk.model.reports.performance.AccuracyReport
import com.caldevio.sdk.model.reports.performance.AttemptPercentageReport
import com.caldevio.sdk.model.reports.performance.AttemptsReport
import com.caldevio.sdk.model.reports.performance.PercentileReport

private fun List<AccuracyReport>.barInfoAccuracyReport(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                it.accuracyPercentage?.toLong() ?: 0
            )
        )
    }
    return infoList
}

private fun List<AttemptPercentageReport>.barInfoAttemptPercentageReport(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                it.attemptPercentage?.toLong() ?: 0
            )
        )
    }
    return infoList
}

private fun List<AttemptPercentageReport>.toBarInfoListCalcCorrectPercent(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        // Share of correct answers out of all questions, in percent
        val percent = it.totalQuestions?.toInt()?.let { total ->
            it.correctQuestions?.toFloat()?.div(total)?.times(100)?.toLong()
        }
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                percent ?: 0
            )
        )
    }
    return infoList
}

private fun List<AccuracyReport>.toSubjectList(): ArrayList<Subject>{
    val subjectList = ArrayList<Subject>()
    this.forEach {
        // Records with no subject are skipped, so the result can be shorter than the input.
        it.subject?.let { subject ->
            subjectList.add(
                Subject(
                    subject.name,
                    subject.code,
                    subject.id
                )
            )
        }
    }
    return subjectList
}

private fun List<PercentileReport>.barInfoPercentileReport(): ArrayList<BarInfo>{
    val infoList = ArrayList<BarInfo>()
    this.forEach {
        infoList.add(
            BarInfo(
                it.subject?.name ?: "",
                it.percentile?.toLong() ?: 0
            )
        )
    }
    return infoList
}

private fun List<AttemptsReport>.toSubjectTestCountList(): ArrayList<SubjectTestCount>{
    var stc: SubjectTestCount
    // This is a running sum of every record's attempts, with null counted as 0.
    var count = 0
    val subjectTestCountList = ArrayList<SubjectTestCount>()
    this.forEach {
        stc = SubjectTestCount(
            subjectIcon = ClassUtil.getSubjectIcon(it.subject?.code),
            subjectName = it.subject?.name ?: "",
            attemptsCount = it.attemptedSubjectTests ?: 0
        )
        subjectTestCountList.add(stc)
        count += it.attemptedSubjectTests ?: 0
    }
    // The overall total is placed at the top of the list
    subjectTestCountList.add(
        0, SubjectTestCount(
            subjectIcon = ClassUtil.getSubjectIcon(null),
            subjectName = "Overall",
            attemptsCount = count
        )
    )
    // The list holds one more entry than the input, with the total first. For example, subject
    // attempts of 3 and null give Overall 3, then 3, then 0.
    return subjectTestCountList
}
