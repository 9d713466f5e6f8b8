/*
 * A question type extending ExampleQuestion, pairing one question string with a replaceable
 * OptionsInfo.
 */
package com.evvero.master.utils

class MultiChoice(
    val question: String,
    var options: OptionsInfo
) : ExampleQuestion() {
}
