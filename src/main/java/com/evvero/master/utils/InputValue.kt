/*
 * A question type extending ExampleQuestion, holding one question string and an answer that starts
 * as null.
 */
package com.evvero.master.utils

class InputValue(
    val question: String,
    var answer: String? = null
) : ExampleQuestion() {
}
