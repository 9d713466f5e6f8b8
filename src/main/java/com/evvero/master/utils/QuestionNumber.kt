/*
 * A mutable holder that pairs a question number and its numbering type with an example question.
 */
package com.evvero.master.utils

import com.evvero.master.utils.enums.QuestionNumberType

class QuestionNumber(
    var number: Int,
    var type: QuestionNumberType,
    var exampleQuestion: ExampleQuestion
) {
}
