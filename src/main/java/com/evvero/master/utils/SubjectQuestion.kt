/*
 * Groups a subject's question list with a visible flag that starts false.
 */
package com.evvero.master.utils

import java.util.ArrayList

class SubjectQuestion(
    val subject: String,
    var questions: ArrayList<QuestionNumber>,
    var visible: Boolean = false
)
