/*
 * A question type extending ExampleQuestion, holding question string parts and a replaceable
 * options list.
 */
package com.evvero.master.utils

class FillBlank(
    val question: ArrayList<String>,
    var options: ArrayList<String>
) : ExampleQuestion() {
}
