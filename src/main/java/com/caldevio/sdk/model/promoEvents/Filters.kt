/*
 * Holds the program, grade and subject lists used for filtering; each stays null until set.
 */
package com.caldevio.sdk.model.promoEvents

class Filters(
    var programResList: List<ProgramRes>? = null,
    var gradeListRes: GradeListRes? = null,
    var subjectListRes: SubjectListRes? = null
)
